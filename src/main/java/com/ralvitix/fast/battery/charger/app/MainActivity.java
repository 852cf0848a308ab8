package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Hosts the CHARGER and BATTERY pages, the plug-in status receiver and the interstitial ad.
 */
public class MainActivity extends FragmentActivity {
	/**
	 * The running main screen; the write-settings prompt's NO finishes it.
	 */
	static MainActivity instance;

	ChargerFragment chargerFragment;

	BatteryInfoFragment batteryInfoFragment;

	InterstitialAd interstitialAd;

	/**
	 * True while the main screen is in front, so a loaded ad is shown only then.
	 */
	boolean showInterstitial;

	private PowerReceiver powerReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));

		powerReceiver = new PowerReceiver(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
		filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
		registerReceiver(powerReceiver, filter);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new AdLoadListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		showInterstitial = true;
	}

	@Override
	protected void onPause() {
		showInterstitial = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(powerReceiver);
		super.onDestroy();
	}

	/**
	 * Shows the loaded ad, whose closing opens the exit screen; without one the exit screen opens
	 * at once.
	 */
	@Override
	public void onBackPressed() {
		interstitialAd.setAdListener(new AdExitListener(this));
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(this, Activity_Exit.class));
			finish();
		}
	}
}
