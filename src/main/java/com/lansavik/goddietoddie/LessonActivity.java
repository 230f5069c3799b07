/*
 * Shows one lesson as a series of step images read from the assets, in portrait with an ad view.
 * onCreate reads the lesson number and step count from the launching Intent, builds the lesson
 * folder and the first step name, and wires the previous and next buttons to their listeners.
 * Those listeners change stepIndex and stepName directly and then call loadStepImage, so the name
 * must be rebuilt before each load.
 */
package com.lansavik.goddietoddie;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class LessonActivity extends Activity {

    /**
     * Package-visible so the previous and next listeners can move it; their wrapping keeps it from
     * 0 to stepsCount-1, or at 0 when there are no steps.
     */
    int stepIndex;
    int stepsCount;
    private int lessonNumber;
    private String lessonFolder;
    String stepName;
    private ImageView stepImage;
    private Button prevButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lesson_activity);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Lookup the AdView in the layout
        AdView adView = this.findViewById(R.id.adView);

        // Request an ad
        adView.loadAd(new AdRequest.Builder().build());

        // Get steps quantity from Intent
        stepIndex = 0;
        // Defaults to 0 when the extra is absent, and with 0 steps both listeners stay on index 0.
        stepsCount = getIntent().getIntExtra("steps_number", 0);
        stepName = formatStepName(stepIndex);

        // Get lesson number from Intent
        this.lessonNumber = getIntent().getIntExtra("lesson_number", 1);
        this.lessonFolder = formatLessonFolder(lessonNumber);

        stepImage = findViewById(R.id.imvDraw);

        this.prevButton = findViewById(R.id.btnPrev);
        this.prevButton.setOnClickListener(new PrevStepListener(this));

        this.nextButton = findViewById(R.id.btnNext);
        this.nextButton.setOnClickListener(new NextStepListener(this));

        loadStepImage();
    }

    /**
     * Zero-pads numbers below 10 to two digits: 7 gives lesson07 and 12 gives lesson12, the same
     * folder names MainActivity assigns.
     */
    private String formatLessonFolder(int lessonNumber){
        String folder = "lesson";
        if (lessonNumber < 10){
            folder += "0" + Integer.toString(lessonNumber);
        } else {
            folder += Integer.toString(lessonNumber);
        }
        return folder;
    }

    final String formatStepName(int stepIndex){
        String name = "step_";
        if (stepIndex < 10){
            name += "0" + Integer.toString(stepIndex);
        } else {
            name += Integer.toString(stepIndex);
        }
        return name;
    }

    /**
     * Opens lessonFolder/stepName.png, e.g. lesson07/step_03.png; if the asset cannot be opened
     * the stream stays null, decoding yields null and the image view is cleared.
     */
    final void loadStepImage() {
        InputStream streamImg = null;
        try {
            streamImg = getResources().getAssets().open(lessonFolder + "/" + stepName + ".png");
        }
        catch (IOException ie){
            Log.w("LA", ie);
        }
        Bitmap bitmapImg = BitmapFactory.decodeStream(streamImg);
        try {
            if (streamImg != null) streamImg.close();
        }
        catch (IOException ie){
            Log.w("LA", ie);
        }
        stepImage.setImageBitmap(bitmapImg);
    }
}
