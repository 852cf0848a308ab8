/*
 * Drives MainActivity's charger page under Robolectric. Each test posts a sticky battery broadcast
 * and sets the write-settings app-op through start, which builds and resumes MainActivity. Then it
 * clicks views and checks system settings, radio states and icons. icon identifies a drawable by
 * the resource it was created from, so assertions compare against R.drawable constants. Timed UI
 * is awaited by sleeping and idling the main looper in bounded loops.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class ChargerFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	/**
	 * Runs before every test, so a sticky battery intent already exists when MainActivity is
	 * created.
	 */
	@Before
	public void stickyBattery() {
		app.sendStickyBroadcast(MainActivityTest.battery(50, 300, 4000));
	}

	/**
	 * The app-op is set before the activity is built so that setup sees it. With canWrite false
	 * the write-settings prompt appears, which the last test relies on.
	 */
	private ActivityController<MainActivity> start(boolean canWrite) {
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
				canWrite ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/**
	 * Compares by source resource id rather than by drawable instance.
	 */
	private static int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Bluetooth, Wi-Fi and sync start on, so the boost must switch them off and stop must bring
	 * them back. This exercises the saveConnectionStates and restoreConnectionStates round trip.
	 */
	@Test
	public void boostRunSwitchesOffRunsTheWheelAndStopRestores() throws Exception {
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		bluetooth.enable();
		wifi.setWifiEnabled(true);
		ContentResolver.setMasterSyncAutomatically(true);
		ChargerFragment charger = start(true).get().chargerFragment;

		charger.startButton.performClick();
		assertFalse(charger.startButton.isClickable());
		assertFalse(bluetooth.isEnabled());
		assertFalse(wifi.isWifiEnabled());
		assertFalse(ContentResolver.getMasterSyncAutomatically());

		boolean percentShown = false;
		// Polls for up to 300 × 100 ms = 30 s until the stop button appears.
		for (int i = 0; i < 300 && charger.stopButton.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			// Matches a percentage without a leading zero, e.g. "42%", but not "0%" or "07%".
			percentShown |= charger.startButton.getText().toString().matches("[1-9][0-9]*%");
		}
		assertTrue(percentShown);
		assertEquals(View.VISIBLE, charger.stopButton.getVisibility());
		assertEquals(View.GONE, charger.startButton.getVisibility());
		assertEquals(360, charger.chargeProgressBar.progress);

		// Stopping must restore each radio to the state saved before the boost, here all on.
		charger.stopButton.performClick();
		assertEquals(View.VISIBLE, charger.startButton.getVisibility());
		assertEquals("START", charger.startButton.getText().toString());
		assertTrue(charger.startButton.isClickable());
		assertTrue(bluetooth.isEnabled());
		assertTrue(wifi.isWifiEnabled());
		assertTrue(ContentResolver.getMasterSyncAutomatically());
	}

	@Test
	public void togglesFlipSettingsAndIcons() {
		// Starts from rotation off and brightness automatic, so each of the two clicks below flips
		// the value, and the second one returns to the start.
		Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		MainActivity activity = start(true).get();
		View page = activity.chargerFragment.getView();
		ChargerFragment charger = activity.chargerFragment;

		page.findViewById(R.id.fun_guru_brightnessLayout).performClick();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
				Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertEquals(R.drawable.bright_low, icon(charger.brightnessIcon));
		page.findViewById(R.id.fun_guru_brightnessLayout).performClick();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
				Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
		assertEquals(R.drawable.bright_auto, icon(charger.brightnessIcon));

		page.findViewById(R.id.fun_guru_rotateLayout).performClick();
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
		assertEquals(R.drawable.rotation_on, icon(charger.rotateIcon));
		page.findViewById(R.id.fun_guru_rotateLayout).performClick();
		assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
		assertEquals(R.drawable.rotation_off, icon(charger.rotateIcon));

		// The GPS control does not toggle anything; it only opens the location settings screen.
		page.findViewById(R.id.fun_guru_gpsLayout).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void iconsFollowTheSettingsOnResume() {
		ShadowLocationManager location = shadowOf(
				(LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ActivityController<MainActivity> controller = start(true);
		ChargerFragment charger = controller.get().chargerFragment;
		assertEquals(R.drawable.rotation_off, icon(charger.rotateIcon));
		assertEquals(R.drawable.airplane_off, icon(charger.airplaneIcon));
		assertEquals(R.drawable.gps_off, icon(charger.gpsIcon));

		Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		// updateAirplaneIcon reads Settings.System on every API level, so writing System here is
		// what changes the icon.
		Settings.System.putInt(resolver, Settings.System.AIRPLANE_MODE_ON, 1);
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Pausing and resuming makes the page re-read each setting and redraw the four icons.
		controller.pause().resume();
		assertEquals(R.drawable.rotation_on, icon(charger.rotateIcon));
		assertEquals(R.drawable.bright_low, icon(charger.brightnessIcon));
		assertEquals(R.drawable.airplane_on, icon(charger.airplaneIcon));
		assertEquals(R.drawable.gps_on, icon(charger.gpsIcon));
	}

	/**
	 * Without write access the prompt shows a three-page pager that advances on its own. YES
	 * starts the system write-settings screen. A result that still lacks access brings the prompt
	 * back, and NO closes the main screen.
	 */
	@Test
	public void writeSettingsPromptTurnsAsksAgainAndClosesOnNo() throws Exception {
		MainActivity activity = start(false).get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewPager pager = (ViewPager) dialog.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// Waits up to 80 × 100 ms = 8 s for the pager to leave page 0.
		for (int i = 0; i < 80 && pager.getCurrentItem() == 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(pager.getCurrentItem() != 0);

		dialog.findViewById(R.id.btn_yes).performClick();
		assertFalse(dialog.isShowing());
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
		// Only the low 16 bits are compared, because FragmentActivity may put a fragment index in
		// the upper bits of request codes started from fragments.
		assertEquals(5678, request.requestCode & 0xffff);
		// Result code 0 is a cancel, and write access is still errored, so a new prompt dialog,
		// not the first one, must be showing.
		shadowOf(activity).receiveResult(request.intent, 0, null);
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());

		again.findViewById(R.id.btn_no).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(again.isShowing());
	}
}
