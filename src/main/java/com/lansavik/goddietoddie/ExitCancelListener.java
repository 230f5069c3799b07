package com.lansavik.goddietoddie;

import android.content.DialogInterface;

/**
 * Negative button of the exit dialog.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    ExitCancelListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, just close
        // the dialog box and do nothing
        dialog.cancel();
    }
}
