/*
 * Robolectric tests for the lesson screen. They open a lesson the way the app does, by clicking a
 * row in the main list and reusing the intent that click starts. They then check the picture after
 * each Next and Prev click by comparing its pixels with PNG assets. assertShows is package-visible
 * so the main-list tests can reuse the same pixel check.
 */
package com.lansavik.goddietoddie;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {

    /** Fails unless the image view shows the pixels of the given asset. */
    static void assertShows(String asset, ImageView view) throws Exception {
        Bitmap expected;
        // The try-with-resources closes the asset stream once decoding has read it. A missing
        // asset throws here and fails the test.
        try (InputStream stream = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            expected = BitmapFactory.decodeStream(stream);
        }
        // The cast assumes the view holds a BitmapDrawable. Differing sizes make the arrays differ
        // in length, so a resized image fails as well as a repainted one.
        assertArrayEquals(asset, pixels(expected), pixels(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }

    private static int[] pixels(Bitmap bitmap) {
        // One packed ARGB int per pixel, for example 4 for a 2x2 bitmap.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows sit back to back with no gaps and two equal images
        // give equal arrays.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void nextAndPrevStepThroughTheOpenedLessonAndWrap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lvLessons);
        // Position 0 is the first row, which opens lesson01 according to the assets checked below.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();

        LessonActivity lesson = Robolectric.buildActivity(LessonActivity.class, intent).setup().get();
        ImageView picture = lesson.findViewById(R.id.imvDraw);
        assertShows("lesson01/step_00.png", picture);
        // Three Next clicks from step_00 walk through step_01 and step_02 and then wrap back to
        // step_00.
        String[] afterNext = { "step_01", "step_02", "step_00" };
        for (String step : afterNext) {
            lesson.findViewById(R.id.btnNext).performClick();
            assertShows("lesson01/" + step + ".png", picture);
        }
        // Prev from step_00 wraps backwards to the last step, step_02.
        lesson.findViewById(R.id.btnPrev).performClick();
        assertShows("lesson01/step_02.png", picture);
    }

    @Test
    public void withoutExtrasNextStaysOnFirstStepOfLessonOne() throws Exception {
        // No intent is passed, so the activity has no lesson extras. The test shows that Next then
        // leaves step_00 on screen.
        LessonActivity lesson = Robolectric.buildActivity(LessonActivity.class).setup().get();
        lesson.findViewById(R.id.btnNext).performClick();
        assertShows("lesson01/step_00.png", lesson.findViewById(R.id.imvDraw));
    }
}
