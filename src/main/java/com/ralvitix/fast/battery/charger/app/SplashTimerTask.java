/*
 * Timer task that finishes the splash activity and starts MainActivity from it; run executes on
 * the Timer's own thread, not the main thread.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask
{
    final SplashActivity splashActivity;


    SplashTimerTask(SplashActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    public void run() {
        splashActivity.finish();
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
    }
}
