/*
 * Dismisses the AlertDialog given to the constructor on any click, whichever button was pressed;
 * the dialogInterface passed to onClick is ignored.
 */
package com.ralvitix.fast.battery.charger.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnClickListener
{
    final Activity_Exit exitActivity;

    private final AlertDialog dialog;

    ExitDialogDismissListener(Activity_Exit exitActivity, AlertDialog dialog)
    {
        this.exitActivity = exitActivity;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
