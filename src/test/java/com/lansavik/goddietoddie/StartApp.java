/*
 * Starts whatever activity the package manager reports as the app's launcher, passing the real
 * launch intent. It then prints each row of the lesson list as name, steps and rate. Its output is
 * read by eye: the test has no asserts, so it fails only if a call throws.
 */
package com.lansavik.goddietoddie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app's launcher activity on Robolectric and prints each row of its list.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = activity.findViewById(R.id.lvLessons);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The name field's own trailing space, as in "Big House ", supplies the space before
            // the first bar.
            System.out.println(text(row, R.id.tvLesson) + "| " + text(row, R.id.tvSteps) + " | " + text(row, R.id.tvRate));
        }
    }

    private static CharSequence text(View row, int id) {
        // The cast assumes every given id is a TextView in the row layout.
        return ((TextView) row.findViewById(id)).getText();
    }
}
