/*
 * Robolectric checks of MainActivity. A sticky battery broadcast is in place before each activity
 * starts, so the battery page can be read straight after start(), and later broadcasts sent
 * through the same application show how each screen reacts. The tests cover the two-page pager,
 * the battery readout and its power-usage link, the plug-in status, and where the back button
 * leads depending on whether the interstitial ad reports itself loaded.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds a battery-changed intent with the scale fixed at 100, so the level reads directly as
	 * a percent. Temperature and voltage are passed as raw integers, and the tests show how they
	 * are scaled.
	 */
	static Intent battery(int level, int temperature, int voltage) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
	}

	@Before
	public void stickyBattery() {
		// Sent sticky so that a receiver registered later for battery changes is handed these
		// values at once, without a further broadcast.
		app.sendStickyBroadcast(battery(57, 301, 4012));
	}

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains work posted to the main looper during setup before any view is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(android.view.View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the next started intent, which also takes it off the queue, and requires the activity
	 * to be finishing, so the screen is replaced rather than stacked.
	 */
	private static void assertStarts(MainActivity activity, Class<?> type) {
		assertEquals(type.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void twoPagesHoldTheActivitysFragments() {
		MainActivity activity = start();
		PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("CHARGER", adapter.getPageTitle(0));
		assertEquals("BATTERY", adapter.getPageTitle(1));
		assertTrue(activity.chargerFragment.isAdded());
		assertTrue(activity.batteryInfoFragment.isAdded());
		assertSame(activity.chargerFragment, ((MainPagerAdapter) adapter).getItem(0));
		assertSame(activity.batteryInfoFragment, ((MainPagerAdapter) adapter).getItem(1));
	}

	@Test
	public void batteryPageShowsEachBroadcastAndOpensPowerUsage() {
		MainActivity activity = start();
		android.view.View page = activity.batteryInfoFragment.getView();
		// With 57 of 100, 301 and 4012, the page shows 57%, then 30.1 (tenths divided by ten),
		// then 4.01 (4012 divided by 1000, to two places).
		assertEquals("57%", text(page, R.id.fun_guru_seek_Progress));
		assertEquals("30.1", text(page, R.id.fun_guru_temperature));
		assertEquals("4.01", text(page, R.id.fun_guru_battery_voltage));

		// A second sticky broadcast replaces the first, and the same page view must update, so the
		// receiver is expected to stay registered after the first delivery.
		app.sendStickyBroadcast(battery(58, 315, 3987));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("58%", text(page, R.id.fun_guru_seek_Progress));
		assertEquals("31.5", text(page, R.id.fun_guru_temperature));
		// 3987 / 1000 = 3.987 shows as 3.99, so the voltage is rounded rather than cut off.
		assertEquals("3.99", text(page, R.id.fun_guru_battery_voltage));

		page.findViewById(R.id.fun_guru_battery_status).performClick();
		assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void plugInStatusFollowsPower() {
		MainActivity activity = start();
		// These are plain, non-sticky broadcasts, and each is followed by idling so the status is
		// read after delivery.
		app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		shadowOf(Looper.getMainLooper()).idle();
		// The connected state is expected to show the USB text and icon even though the intent
		// carries no plug type.
		assertEquals("USB", activity.chargerFragment.statusText.getText().toString());
		assertEquals(R.drawable.usb,
				shadowOf(activity.chargerFragment.statusIcon.getDrawable()).getCreatedFromResId());

		app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("NOT CHARGE", activity.chargerFragment.statusText.getText().toString());
		assertEquals(R.drawable.battery_icon,
				shadowOf(activity.chargerFragment.statusIcon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void adLoadedInFrontIsShownAndBackThenOpensExitAtOnce() {
		MainActivity activity = start();
		// After a full setup the ad reports not loaded, so back must start Activity_Exit and
		// finish at once.
		assertFalse(activity.interstitialAd.isLoaded());
		activity.onBackPressed();
		assertStarts(activity, Activity_Exit.class);
	}

	@Test
	public void backShowsTheLoadedAdThenOpensExit() {
		// Stopping at start rather than setup, then idling, gives the case where the ad is
		// expected to report loaded.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.create().start();
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity activity = controller.get();
		assertTrue(activity.interstitialAd.isLoaded());
		activity.onBackPressed();
		// InterstitialAd.show clears the loaded flag and calls onAdClosed straight away, so a
		// false flag here shows back went through the ad before Activity_Exit was started.
		assertFalse(activity.interstitialAd.isLoaded());
		assertStarts(activity, Activity_Exit.class);
	}
}
