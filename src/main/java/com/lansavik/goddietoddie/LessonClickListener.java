/*
 * Opens the tapped lesson: reads its step count from MainActivity's shared lessons list and passes
 * position+1 as the lesson number, so row 0 opens lesson01.
 */
package com.lansavik.goddietoddie;

import android.view.View;
import android.widget.AdapterView;

class LessonClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    LessonClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView a, View v, int position, long id) {
        // Open lesson
        int stepsNumber = ((LessonInfo) mainActivity.lessons.get(position)).getStepCount();
        mainActivity.openLesson(position+1, stepsNumber);
    }
}
