/*
 * Fills each list row from a DataStore item: the activity's imageLoader displays getLabel() into
 * the icon, the name shows getSubtitle() at size 18, and the rating view is made visible. Row
 * views are found once per inflated row and kept in the row's tag. The holder is also written to
 * exitActivity.viewHolder, so that field always refers to the row bound last.
 */
package com.ralvitix.fast.battery.charger.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ExitAdsAdapter extends ArrayAdapter
{
    final Activity_Exit exitActivity;

    Context context;

    ArrayList items;

    int layoutResId;

    /**
     * Keeps the caller's list itself. context must be an Activity, because getView casts it to get
     * the inflater.
     */
    public ExitAdsAdapter(Activity_Exit exitActivity, Context context, int layoutResId, ArrayList items)
    {
        super(context, layoutResId, items);
        this.exitActivity = exitActivity;
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        if (convertView == null)
           {
               Activity activity = (Activity)context;
               // attachToRoot is false because the list attaches the returned row itself.
               row = activity.getLayoutInflater().inflate(layoutResId, parent, false);
               exitActivity.viewHolder = new ViewHolder();
               exitActivity.viewHolder.icon = (ImageView)row.findViewById(R.id.exit_page_appicon);

               exitActivity.viewHolder.name = (TextView)row.findViewById(R.id.exit_page_appname);

               exitActivity.viewHolder.rating = (TextView)row.findViewById(R.id.exit_page_rating);
               row.setTag(exitActivity.viewHolder);
           } else
           {
               // A recycled row reuses the holder stored in its tag, skipping the findViewById
               // lookups.
               exitActivity.viewHolder = (ViewHolder)row.getTag();
           }
        // Every element of items must be a DataStore; anything else throws ClassCastException
        // here.
        DataStore dataStore = (DataStore)items.get(position);
        exitActivity.imageLoader.displayImage(dataStore.getLabel(), exitActivity.viewHolder.icon);
        exitActivity.viewHolder.rating.setVisibility(View.VISIBLE);
        exitActivity.viewHolder.name.setText(dataStore.getSubtitle());
        exitActivity.viewHolder.name.setTextSize(18.0F);
        return row;
    }


}
