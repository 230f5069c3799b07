/*
 * Lists the lessons described in the lessons.txt asset and opens one in LessonActivity when
 * tapped, with the back key guarded by an exit dialog. onCreate requests an ad, attaches the click
 * listener, then parses the file into LessonInfo entries and hands that same list to the adapter.
 * The lessons field is shared with LessonClickListener, which indexes it by row position, so list
 * order follows the order of lines in the file.
 */
package com.lansavik.goddietoddie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Difficulty labels indexed by level minus one, so a file level of 1 maps to simple and 5 to
     * expert.
     */
    private final String[] difficulties = { "simple", "easy", "normal", "hard", "expert" };

    private ListView lessonList;
    private LessonListAdapter adapter;
    private Context appContext;
    ArrayList lessons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Lookup the AdView in the layout
        AdView adView = this.findViewById(R.id.adView);

        // Request an ad
        adView.loadAd(new AdRequest.Builder().build());

        appContext = this.getApplicationContext();

        lessonList = findViewById(R.id.lvLessons);
        lessonList.setOnItemClickListener(new LessonClickListener(this));

        setupLessonList();
    }

    private void setupLessonList() {
        loadLessons();

        // Setup lesson list adapter
        adapter = new LessonListAdapter(this, lessons);
        lessonList.setAdapter(adapter);
    }

    private void loadLessons() {

        // Created before reading, so if the file cannot be opened or a read fails partway the list
        // still exists, holding the lessons parsed so far.
        lessons = new ArrayList();

        InputStream stream = null;

        try {
            stream = this.getAssets().open("lessons.txt");

            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            int i = 0;
            while ((line = reader.readLine()) != null) {
                i++;
                LessonInfo lesson = new LessonInfo();

                // The n-th line gets folder lessonNN, zero-padded below 10, the same form
                // LessonActivity rebuilds from the lesson number.
                String folder = "lesson";
                if (i < 10){
                    folder += "0" + Integer.toString(i);
                } else {
                    folder += Integer.toString(i);
                }
                // Space delimited line: <lesson_name (may contain spaces)> <steps_number_str> <difficulty_number_str>
                String[] parts = line.split(" ");
                // Get difficulty rate by number and form icon name
                int length = parts.length;
                // Trace of the line "Tiny cat 12 3": level 3, icon rate3, label normal, steps
                // label "12 steps", count 12, title "Tiny cat " with a trailing space. Each line
                // needs at least two tokens, the last two numeric, and a level from 1 to 5.
                int level = Integer.valueOf(parts[length-1]);
                String rateIcon = "rate" + parts[length-1];
                String rate = difficulties[level -1];
                String stepsNumber = parts[length-2] + " steps";
                int stepCount = Integer.valueOf(parts[length-2]);
                String name = "";
                for (int j = 0; j<length-2; j++){
                    name += parts[j] + " ";
                }
                lesson.setFolder(folder);
                lesson.setTitle(name);
                lesson.setRateName(rateIcon);
                lesson.setDifficulty(rate);
                lesson.setStepsLabel(stepsNumber);
                lesson.setStepCount(stepCount);

                lessons.add(lesson);
            }
            reader.close();
        }
        catch (FileNotFoundException fe)
        {
            Log.e("login activity", "File not found: " + fe.toString());
        }
        catch (IOException e)
        {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
    }

    /**
     * Lesson numbers start at 1 and select the folder; stepsNumber bounds the step navigation in
     * LessonActivity.
     */
    final void openLesson(int lessonNumber, int stepsNumber) {
        Intent intent = new Intent();
        intent.setClass(appContext, LessonActivity.class);
        intent.putExtra("lesson_number", lessonNumber);
        intent.putExtra("steps_number", stepsNumber);
        startActivity(intent);
    }

    /**
     * Not cancelable, so touching outside or pressing back cannot dismiss it; only Yes, which
     * finishes the activity, or No closes it.
     */
    private void showExitDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle("Game Exit");

        // set dialog message
        alertDialogBuilder
                .setMessage("Do you really want to exit the game?")
                .setCancelable(false)
                .setPositiveButton("Yes",new ExitConfirmListener(this))
                .setNegativeButton("No", new ExitCancelListener(this));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until Yes is chosen in
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("===BACK BUTTON PRESSED===", "BACK BUTTON");
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
