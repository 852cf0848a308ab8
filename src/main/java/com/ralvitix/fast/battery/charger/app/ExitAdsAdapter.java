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
     * Starts from an empty list but then keeps the caller's list itself. context1 must be an
     * Activity, because getView casts it to get the inflater.
     */
    public ExitAdsAdapter(Activity_Exit actExit, Context context1, int l, ArrayList arraylist)
    {
        super(context1, l, arraylist);
        exitActivity = actExit;
        items = new ArrayList();
        layoutResId = l;
        context = context1;
        items = arraylist;
    }
    /**
     * The row holder lives in the shared exitActivity.viewHolder and is replaced on every call, so
     * it is valid only within this call. getLabel is passed as the image URI and getSubtitle as
     * the name; the rating is made visible but given no text here.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View view2 = view;

        if (view == null)
           {
               Activity activity = (Activity)context;
               view2 = activity.getLayoutInflater().inflate(layoutResId, viewgroup, false);
               exitActivity.viewHolder = new ViewHolder();
               ViewHolder viewholder = exitActivity.viewHolder;
               viewholder.icon = (ImageView)view2.findViewById(R.id.exit_page_appicon);

               ViewHolder viewholder1 = exitActivity.viewHolder;
               viewholder1.name = (TextView)view2.findViewById(R.id.exit_page_appname);

               ViewHolder viewholder2 = exitActivity.viewHolder;
               viewholder2.rating = (TextView)view2.findViewById(R.id.exit_page_rating);
               view2.setTag(exitActivity.viewHolder);
           } else
           {
               exitActivity.viewHolder = (ViewHolder)view2.getTag();
           }
        DataStore dataStore = (DataStore)items.get(i);
        exitActivity.imageLoader.displayImage(dataStore.getLabel(), exitActivity.viewHolder.icon);
        exitActivity.viewHolder.rating.setVisibility(View.VISIBLE);
        exitActivity.viewHolder.name.setText(dataStore.getSubtitle());
        exitActivity.viewHolder.name.setTextSize(18.0F);
        return view2;
    }


}
