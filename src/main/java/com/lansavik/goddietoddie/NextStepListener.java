/*
 * Advances LessonActivity to the next step, wrapping from the last step back to 0 (with 5 steps,
 * index 4 goes to 0), then reloads the step image.
 */
package com.lansavik.goddietoddie;

import android.view.View;

class NextStepListener implements View.OnClickListener{

    final LessonActivity lessonActivity;

    NextStepListener(LessonActivity lessonActivity){
        this.lessonActivity = lessonActivity;
    }

    @Override
    public void onClick(View v) {
        lessonActivity.stepIndex++;
        if (lessonActivity.stepIndex >= lessonActivity.stepsCount) {
            lessonActivity.stepIndex = 0;
        }
        lessonActivity.stepName = lessonActivity.formatStepName(lessonActivity.stepIndex);
        lessonActivity.loadStepImage();
    }
}
