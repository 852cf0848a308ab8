package com.ralvitix.fast.battery.charger.app;

import android.content.DialogInterface;

class SplashDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    final SplashActivity splashActivity;


    SplashDialogClickListener(SplashActivity splashaty)
    {
        splashActivity = splashaty;
    }

    /**
     * Positive goes on to the location-permission check. Negative requests a garbage collection
     * and closes the splash. Any other button is ignored.
     */
    public void onClick(DialogInterface dialogi, int j) {
        switch (j) {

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
