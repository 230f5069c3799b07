/*
 * Groups the five views of one lesson row filled by LessonListAdapter.
 */
package com.lansavik.goddietoddie;

import android.widget.ImageView;
import android.widget.TextView;

class LessonRowHolder {
    ImageView rateIcon;
    ImageView icon;
    TextView titleView;
    TextView stepsView;
    TextView rateView;
}
