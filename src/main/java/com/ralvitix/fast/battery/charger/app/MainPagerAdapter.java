/*
 * Supplies the two main tabs, creating each fragment on first request and caching it on the
 * activity so other code can reach the same instance.
 */
package com.ralvitix.fast.battery.charger.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * The order of this array fixes both the tab order and the page count.
	 */
	private final String[] titles = { "CHARGER", "BATTERY" };

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {

		// Position 0 gives the charger fragment and 1 the battery fragment; any other position
		// falls back to the charger fragment.
		switch (position) {

		case 0:
			if (activity.chargerFragment == null) {
				activity.chargerFragment = new ChargerFragment();
			}
			return activity.chargerFragment;
		case 1:
			if (activity.batteryInfoFragment == null) {
				activity.batteryInfoFragment = new BatteryInfoFragment();
			}
			return activity.batteryInfoFragment;

		}
		if (activity.chargerFragment == null) {
			activity.chargerFragment = new ChargerFragment();
		}
		return activity.chargerFragment;

	}
}
