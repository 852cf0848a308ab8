/*
 * On click, starts MainActivity using the application context, then finishes the exit activity, so
 * Back from MainActivity does not return to it.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;
import android.view.View;

class ExitToMainClickListener implements View.OnClickListener
{
    final Activity_Exit exitActivity;

    ExitToMainClickListener(Activity_Exit exitActivity)
    {
        this.exitActivity = exitActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(exitActivity.getApplicationContext(), MainActivity.class);
        exitActivity.startActivity(intent);
        exitActivity.finish();
    }


}
