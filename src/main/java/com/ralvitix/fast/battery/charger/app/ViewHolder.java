/*
 * Caches a list row's icon, name and rating views for ExitAdsAdapter.
 */
package com.ralvitix.fast.battery.charger.app;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    ImageView icon;

    TextView name;

    TextView rating;
}
