package com.lansavik.goddietoddie;

import android.view.View;

/**
 * Moves to the previous step and wraps from the first step to the last.
 */
class PrevStepListener implements View.OnClickListener{
    final LessonActivity lessonActivity;

    PrevStepListener(LessonActivity lessonActivity){
        this.lessonActivity = lessonActivity;
    }

    @Override
    public void onClick(View v) {
        // With stepsCount 5, index 0 becomes -1 and then 4.
        lessonActivity.stepIndex--;
        if (lessonActivity.stepIndex < 0) {
            // Wrap around to the last step; with 0 steps it stays 0, as in the next listener.
            lessonActivity.stepIndex = Math.max(lessonActivity.stepsCount - 1, 0);
        }
        lessonActivity.stepName = lessonActivity.formatStepName(lessonActivity.stepIndex);
        lessonActivity.loadStepImage();
    }
}
