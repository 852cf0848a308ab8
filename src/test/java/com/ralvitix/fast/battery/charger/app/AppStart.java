/*
 * Walks the app from its launcher activity onward under Robolectric. It seeds device state, then
 * repeatedly builds the activity named by the current intent, answers any permission request, and
 * drains the main looper. It then captures the window and any showing dialog through screen, and
 * moves on to the activity that one started. The shot counter numbers the PNGs in capture order
 * across the whole walk.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: runs the launcher activity in its host, Robolectric, doing only the device's
 * part, and writes a PNG of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	private int shot;

	@Test
	public void start() throws Exception {
		// Battery temperature is in tenths of a degree Celsius, so 297 reads as 29.7 °C; level 76
		// of scale 100 is 76%.
		Application app = RuntimeEnvironment.getApplication();
		// A fresh device: a sticky battery broadcast, and no write-settings access.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 76)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 297)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4087));
		// MODE_ERRORED makes write-settings access read as denied, the same setup that
		// ChargerFragmentTest.start(false) uses to bring up the write-settings prompt.
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
				AppOpsManager.MODE_ERRORED);

		// The loop ends once an activity starts nothing, or starts an intent with no component
		// such as a settings action. So only explicit activities are followed.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Each activity of the app's own that the one before started, in turn.
		while (intent != null && intent.getComponent() != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() takes the activity through create, start, resume and visible, so its views
			// have a size before they are drawn.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
			if (request != null) {
				// The user grants fine location.
				shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
				activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
						new int[] { PackageManager.PERMISSION_GRANTED });
			}
			// Runs the tasks already posted to the main thread, so layout and queued work finish
			// before the capture.
			shadowOf(Looper.getMainLooper()).idle();
			screen(activity.getWindow().getDecorView(), type.getSimpleName());
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				screen(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
			}
			// Lets the splash's 2 s timer run.
			Thread.sleep(2500);
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * The view must already be laid out, because createBitmap rejects a zero width or height.
	 */
	private void screen(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The pre-increment starts numbering at 1, so the first capture of an activity named X is
		// saved as 1-X.png.
		File file = new File("target/screens", ++shot + "-" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
