/*
 * Handles the splash dialog's buttons: positive calls checkLocationPermission, negative requests
 * garbage collection and then finishes the activity, and any other button does nothing.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener
{
    final SplashActivity splashActivity;


    SplashDialogClickListener(SplashActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                splashActivity.checkLocationPermission();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                System.gc();
                splashActivity.finish();
                break;

            default:
                break;
        }
    }
}
