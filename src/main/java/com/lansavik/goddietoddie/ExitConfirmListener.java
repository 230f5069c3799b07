/*
 * Handles the positive button of the exit dialog built by MainActivity by finishing that activity;
 * the dialog and button id are ignored.
 */
package com.lansavik.goddietoddie;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    ExitConfirmListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, close
        // current activity
        mainActivity.finish();
    }
}
