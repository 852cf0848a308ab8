/*
 * Shows a full-screen splash and schedules SplashTimerTask two seconds later. On Android M and
 * later it first checks fine location permission. The timer starts at once only if the permission
 * is already held; otherwise onRequestPermissionsResult starts it after a grant. A denial shows
 * either a rationale dialog or a toast pointing to settings.
 */
package com.ralvitix.fast.battery.charger.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class SplashActivity extends Activity {
	private static final int PERMISSION_REQUEST_CODE = 102;

	/**
	 * The listener receives clicks from both OK and Cancel, and the which argument tells them
	 * apart.
	 */
	private void showAlert(String message,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener).create().show();

	}

	private void scheduleSplash() {

		// java.util.Timer runs the task on its own background thread after 2000 ms.
		new Timer().schedule(new SplashTimerTask(SplashActivity.this), 2000);
	}

	public boolean checkLocationPermission() {
		int result = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);

		List<String> listPermissionsNeeded = new ArrayList<String>();
		if (result != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		// Returning false after sending the request tells onCreate not to start the timer; the
		// permission callback starts it instead.
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded
					.toArray(new String[listPermissionsNeeded.size()]),
					PERMISSION_REQUEST_CODE);

			return false;
		}
		return true;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The title bar is removed and fullscreen set before setContentView, since
		// requestWindowFeature must come before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		// Below M, permissions are granted at install time, so no runtime request is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			scheduleSplash();
		} else {
			if (checkLocationPermission()) {
				scheduleSplash();
			}
			
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case PERMISSION_REQUEST_CODE:
			// If request is cancelled, the result arrays are empty.

			Map<String, Integer> perms = new HashMap<String, Integer>();
			// Initial
			perms.put(Manifest.permission.ACCESS_FINE_LOCATION,
					PackageManager.PERMISSION_GRANTED);

			// Fill with results
			if (grantResults.length > 0) {
				// Each returned result overwrites the granted value seeded above for its
				// permission.
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);

				if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					// process the normal flow
					scheduleSplash();
					Toast.makeText(this, "Please wait App Start...",
							Toast.LENGTH_LONG).show();

				} else {
					// The system reports that a rationale should be shown after a plain denial.
					// Once the user has chosen not to be asked again, only the settings hint
					// appears.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.ACCESS_FINE_LOCATION)) {
						showAlert("Storage Permission required for this app",
								new SplashDialogClickListener(this));
					} else {
						Toast.makeText(this,
								"Go to settings and enable permissions",
								Toast.LENGTH_LONG).show();
					}

				}

			}

			break;

		}

	}

}
