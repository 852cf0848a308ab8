/*
 * Handles taps on the exit screen's list of promoted apps. Activity_Exit installs one instance on
 * its ListView, and each tap reads the tapped entry from the list's adapter and opens a dialog
 * about it.
 */
package com.ralvitix.fast.battery.charger.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

class ExitItemClickListener implements AdapterView.OnItemClickListener
{
    final Activity_Exit exitActivity;

    ExitItemClickListener(Activity_Exit exitActivity)
    {
        this.exitActivity = exitActivity;
    }

    /**
     * Shows the tapped entry's title and summary in a dialog whose one button dismisses it.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast relies on the adapter holding only DataStore objects, which is what loadAds
        // builds.
        DataStore dataStore = (DataStore)parent.getItemAtPosition(position);
        AlertDialog dialog = new AlertDialog.Builder(exitActivity).create();
        dialog.setTitle(dataStore.getTitle());
        dialog.setMessage(dataStore.getSummary());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new ExitDialogDismissListener(exitActivity, dialog));
        dialog.show();
    }
}
