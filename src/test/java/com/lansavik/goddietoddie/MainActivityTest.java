/*
 * Robolectric tests for the main lesson list. They check that the list has one row per line of
 * lessons.txt and what the second row shows. They check that clicking a row starts the lesson
 * screen with that lesson's number and step count. They also check that Back asks for confirmation
 * and only finishes the activity on Yes. JUnit makes a new instance for each test, so every test
 * gets a freshly set-up activity and list.
 */
package com.lansavik.goddietoddie;

import static com.lansavik.goddietoddie.LessonActivityTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = main.findViewById(R.id.lvLessons);

    @Test
    public void listShowsOneRowForEachLineOfLessonsTxt() throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(main.getAssets().open("lessons.txt")))) {
            // Each line of the asset, including the last even without a trailing newline, must
            // match exactly one row.
            assertEquals(reader.lines().count(), list.getCount());
        }
        // Position 1 is the second line of lessons.txt; a null convertView makes the adapter
        // inflate a fresh row.
        View row = list.getAdapter().getView(1, null, list);
        // The trailing space is part of the expected text, so the name is not trimmed.
        assertEquals("Big House ", ((TextView) row.findViewById(R.id.tvLesson)).getText().toString());
        assertEquals("4 steps", ((TextView) row.findViewById(R.id.tvSteps)).getText().toString());
        assertEquals("normal", ((TextView) row.findViewById(R.id.tvRate)).getText().toString());
        assertShows("lesson02/icon.png", row.findViewById(R.id.imvIcon));
        assertShows("rate3.png", row.findViewById(R.id.imvRate));
    }

    @Test
    public void clickOnRowOpensThatLesson() {
        // Row 1 is expected to give lesson_number 2, one more than its position, and the 4 steps
        // its row shows.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing extra fail rather than pass.
        assertEquals(2, intent.getIntExtra("lesson_number", 0));
        assertEquals(4, intent.getIntExtra("steps_number", 0));
    }

    private AlertDialog pressBack() {
        // The handler must report the key as consumed, otherwise the system's own Back handling
        // would finish the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit the game?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backAsksAndYesFinishes() {
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets the button's handler and dialog dismissal
        // take effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAsksAndNoKeepsTheListOpen() {
        AlertDialog dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
