/*
 * Robolectric checks of SplashActivity's start-up permission flow. Setup must request fine
 * location, and each test then feeds a grant or a denial back through onRequestPermissionsResult
 * with the captured request code. A grant leads to MainActivity after a delay, while a denial
 * shows a dialog when the rationale flag is set, or only a toast when it is not.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
	private SplashActivity splash;
	private ShadowActivity.PermissionsRequest request;

	@Before
	public void startSplash() {
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		request = shadowOf(splash).getLastRequestedPermission();
		assertEquals(FINE, request.requestedPermissions[0]);
	}

	/**
	 * Reuses the request code from setup so the answer matches the activity's own request, and
	 * idling runs whatever the result posts.
	 */
	private void answer(int result) {
		splash.onRequestPermissionsResult(request.requestCode, new String[] { FINE },
				new int[] { result });
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void grantedOpensMainAfterTwoSeconds() throws Exception {
		// The permission is also granted in the shadow, so any later check of it agrees with the
		// reported result.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
		answer(PackageManager.PERMISSION_GRANTED);
		assertFalse(splash.isFinishing());
		// Not finishing right after the grant shows the move is delayed; sleeping in real time
		// past two seconds before idling lets it run.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void deniedWithRationaleAsksAgainOrCloses() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(FINE, true);
		answer(PackageManager.PERMISSION_DENIED);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A different request object means the positive button asked for the permission again.
		assertNotSame(request, shadowOf(splash).getLastRequestedPermission());
		assertFalse(splash.isFinishing());

		// The second denial again finds the rationale flag set, so another dialog appears, and its
		// negative button closes the splash.
		answer(PackageManager.PERMISSION_DENIED);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void deniedWithoutRationaleOnlyToasts() {
		answer(PackageManager.PERMISSION_DENIED);
		// With the rationale flag left false, no dialog is built at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());
	}
}
