package com.ralvitix.fast.battery.charger.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements android.content.DialogInterface.OnClickListener
{
    final Activity_Exit exitActivity;

    private final AlertDialog dialog;

    ExitDialogDismissListener(Activity_Exit activity_Exit, AlertDialog alertdialog)
    {
        exitActivity = activity_Exit;
        dialog = alertdialog;
    }

    /**
     * Every button only dismisses the stored dialog. Which button was pressed, and the dialog
     * passed in, are ignored.
     */
    public void onClick(DialogInterface dialogi, int j) {
        dialog.dismiss();
    }
}
