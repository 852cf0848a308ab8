/*
 * Background task that asks the exit activity to load its ads, then rebuilds shuffledAds as a
 * random ordering of allAds and records the chosen indexes in pickedIndexes, writing these
 * activity fields from the worker thread. It then posts message 0 to the activity's handler, or 99
 * if any exception was thrown, including one from loadAds. doInBackground and onPostExecute only
 * cast and forward to shuffleAds and finishShuffle.
 */
package com.ralvitix.fast.battery.charger.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class AdShuffleTask extends AsyncTask
{
    final Activity_Exit exitActivity;


    AdShuffleTask(Activity_Exit exitActivity)
    {
        this.exitActivity = exitActivity;
    }

    protected Void shuffleAds(Void[] params) {
        try
        {
            exitActivity.loadAds();
            if(exitActivity.allAds.size() > 0)
            {
                Random random = new Random();
                exitActivity.shuffledAds = new ArrayList(exitActivity.allAds.size());
                exitActivity.pickedIndexes = new ArrayList(exitActivity.allAds.size());
                // pick every ad exactly once, in random order
                int k = 0;
                // Draws until every index is taken, skipping a repeat without advancing k; with
                // three ads, draws 2, 2, 0, 1 give the order [2, 0, 1]. An empty allAds skips this
                // block, keeps the previous lists and still sends 0.
                while(k < exitActivity.allAds.size())
                {
                    int j = random.nextInt(exitActivity.allAds.size());
                    if(exitActivity.pickedIndexes.contains(j))
                        continue;
                    exitActivity.pickedIndexes.add(j);
                    exitActivity.shuffledAds.add(exitActivity.allAds.get(j));
                    k++;
                }

            }
            exitActivity.handler.sendMessage(exitActivity.handler.obtainMessage(0));
        }
        catch(Exception e)
        {
            exitActivity.handler.sendMessage(exitActivity.handler.obtainMessage(99));
        }
        return null;
    }

    protected void finishShuffle(Void result) {
        super.onPostExecute(result);
    }

    protected Object doInBackground(Object[] params)
    {
        return shuffleAds((Void[])params);
    }

    protected void onPostExecute(Object result)
    {
        finishShuffle((Void)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }
}
