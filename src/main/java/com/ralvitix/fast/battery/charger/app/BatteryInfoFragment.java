/*
 * Shows battery level, temperature and voltage. onCreateView binds the views and fills them once
 * from the sticky battery broadcast. After that, the BatteryReceiver registered between onResume
 * and onPause refreshes the same fields on each ACTION_BATTERY_CHANGED. The views are
 * package-visible fields so the receiver can write to them directly. Tapping the status label
 * opens the system power-usage screen through PowerUsageClickListener.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;

public class BatteryInfoFragment extends Fragment {
	/**
	 * Registered in onResume() and unregistered in onPause(); keep the two paired so the receiver
	 * is never left registered or removed twice.
	 */
	BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	SeekArc batterySeekArc;
	TextView batteryPercentText;
	TextView temperatureText;
	TextView voltageText;
	@Override
	public void onResume() {
		super.onResume();
		getActivity().registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onPause() {        
		getActivity().unregisterReceiver(batteryReceiver);
		super.onPause();
	}
	
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                    Bundle savedInstanceState) {
    	
        View root = inflater.inflate(R.layout.battery_fragment, container, false);
        
        TextView batteryStatus = (TextView)root.findViewById(R.id.fun_guru_battery_status);
		
		batteryStatus.setOnClickListener(new PowerUsageClickListener(this));
		
		batteryPercentText=(TextView)root.findViewById(R.id.fun_guru_seek_Progress);
		batteryPercentText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "AMERSN.ttf"));
		batterySeekArc = (SeekArc) root.findViewById(R.id.fun_guru_seek_round);
		temperatureText=(TextView)root.findViewById(R.id.fun_guru_temperature);
		voltageText=(TextView)root.findViewById(R.id.fun_guru_battery_voltage);
        // Fills the views at once so they do not stay blank until the first broadcast arrives.
        updateBatteryInfo();
		return root;
    }
    
    
    public void updateBatteryInfo() {    	
        // Passing a null receiver registers nothing; the call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        Intent intent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));        
        // A missing level extra falls back to -1, which would show as "-1%".
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);        
        float volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        
        // The temperature extra is in tenths of a degree Celsius, so 315 is shown as "31.5".
        if(temperatureText!=null)temperatureText.setText(String.valueOf(temp / 10f));
        
        // The voltage extra is in millivolts, so 4123 is formatted as "4.12"; the default locale
        // chooses the decimal separator.
        if(voltageText!=null)voltageText.setText(String.format("%.2f", volt/1000));
    	
        // Unlike the two fields above, these are used without null checks, so this method must run
        // only after onCreateView has bound them.
        batterySeekArc.setProgress(level);
        
        batteryPercentText.setText(level + "%");
    }
}
