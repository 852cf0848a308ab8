/*
 * Drives the charging screen. onCreateView binds the progress wheel, the START and STOP labels and
 * four toggle rows, each wired to a small listener class that reads this fragment's
 * package-visible fields. START runs ChargeProgressRunnable on a worker thread, which counts
 * progress up to 360 and posts UI updates; when it ends, STOP is shown. STOP's listener brings
 * START back. On Android M and later, if the app may not write system settings, a dialog with an
 * auto-advancing image pager asks the user to grant it, and onActivityResult shows it again while
 * the permission is still missing.
 */
package com.ralvitix.fast.battery.charger.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;

public class ChargerFragment extends Fragment {

	ImageView brightnessIcon;

	ImageView airplaneIcon;

	ImageView gpsIcon;

	ImageView statusIcon;

	ImageView rotateIcon;

	TextView startButton;

	TextView stopButton;

	TextView statusText;

	/**
	 * Step counter shared by the worker thread and the UI runnables. It runs from 0 to 360 and is
	 * reset to 0 when a run finishes, or on pause while START is clickable.
	 */
	int progress;

	ProgressWheel chargeProgressBar;

	/**
	 * Built once in the constructor and reused for every START, so each run works on this
	 * fragment's single progress counter.
	 */
	Runnable progressRunnable;

	/**
	 * Images for the permission dialog's pager; the array length becomes pageCount, which is where
	 * PagerAdvanceRunnable wraps back to the first page.
	 */
	int[] screenDrawables = { R.drawable.screen_1,
			R.drawable.screen_2, R.drawable.screen_3 };

	ViewPager pager;

	/**
	 * Static, so every ChargerFragment instance shares it with PagerAdvanceRunnable.
	 */
	static int currentPage = 0;

	static int pageCount = 0;

	public ChargerFragment() {
		try {
			progress = 0;
			progressRunnable = new ChargeProgressRunnable(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showWriteSettingsDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.custom_dialog);

		ImagePagerAdapter adapter = new ImagePagerAdapter(this, getActivity());

		pager = (ViewPager) dialog.findViewById(R.id.pager);
		pager.setAdapter(adapter);

		// Fixed from the image array so the pager's wrap point matches the number of pages.
		pageCount = screenDrawables.length;

		// Advance the pager every 3 seconds on the UI thread
		final Handler handler = new Handler();
		Runnable update = new PagerAdvanceRunnable(this);

		// The Timer fires on its own background thread, first after 3000 ms and then every 3000
		// ms. The handler, created here on the UI thread, carries each page change back to that
		// thread.
		new Timer().schedule(new PagerTimerTask(this, handler, update), 3000,
				3000);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		btn_yes.setOnClickListener(new WriteSettingsConfirmListener(this,
				dialog));

		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setOnClickListener(new ExitClickListener(this, dialog));

		dialog.show();
	}

	@Override
	public void onResume() {
		// All steps share one try, so a failure is only logged, skips the remaining steps and
		// still lets super.onResume() run.
		try {
			// Takes a fresh snapshot of the connection states on each resume, before the four
			// toggle icons are refreshed.
			SettingsController.saveConnectionStates(getActivity());

			SettingsController.updateRotationIcon(getActivity(), rotateIcon);

			SettingsController.updateBrightnessIcon(getActivity(), brightnessIcon);

			SettingsController.updateAirplaneIcon(getActivity(), airplaneIcon);

			SettingsController.updateGpsIcon(getActivity(), gpsIcon);

			ProgressWheel.initPaints();

			chargeProgressBar.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Resets the step count so the next run starts from zero, but not under a running worker:
		// START is not clickable while a run is in progress.
		if (startButton.isClickable()) {
			progress = 0;
		}
		super.onPause();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.charger_fragment, container,
				false);
		// The dialog is shown before any view is bound, and only on API 23+ when WRITE_SETTINGS
		// has not been granted; any exception is dropped so the layout still inflates.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(getActivity())) {
				try {
					showWriteSettingsDialog();
				} catch (Exception e) {
					e.toString();
				}
			}
		}
		chargeProgressBar = (ProgressWheel) root
				.findViewById(R.id.fun_guru_charge_progress_bar);
		startButton = (TextView) root.findViewById(R.id.fun_guru_charge_start);

		airplaneIcon = (ImageView) root.findViewById(R.id.fun_guru_airplaneIcon);

		statusText = (TextView) root.findViewById(R.id.fun_guru_show_usbText);

		statusIcon = (ImageView) root.findViewById(R.id.fun_guru_show_chargerIcon);

		LinearLayout airplaneLayout = (LinearLayout) root
				.findViewById(R.id.fun_guru_airplaneLayout);

		LinearLayout gpsLayout = (LinearLayout) root
				.findViewById(R.id.fun_guru_gpsLayout);

		LinearLayout rotateLayout = (LinearLayout) root
				.findViewById(R.id.fun_guru_rotateLayout);

		LinearLayout brightnessLayout = (LinearLayout) root
				.findViewById(R.id.fun_guru_brightnessLayout);

		rotateIcon = (ImageView) root.findViewById(R.id.fun_guru_rotateIcon);

		gpsIcon = (ImageView) root.findViewById(R.id.fun_guru_gpsIcon);

		brightnessIcon = (ImageView) root
				.findViewById(R.id.fun_guru_brightnessIcon);

		brightnessLayout.setOnClickListener(new BrightnessClickListener(this));

		rotateLayout.setOnClickListener(new RotateClickListener(this));

		gpsLayout.setOnClickListener(new LocationClickListener(this));

		airplaneLayout.setOnClickListener(new AirplaneClickListener(this));

		stopButton = (TextView) root.findViewById(R.id.fun_guru_charge_stop);

		stopButton.setText("STOP");

		stopButton.setOnClickListener(new StopClickListener(this));

		startButton.setText("START");

		startButton.setOnClickListener(new StartClickListener(this));

		return root;
	}

	public void requestWriteSettings() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(getActivity())) {
				Intent intent = new Intent(
						Settings.ACTION_MANAGE_WRITE_SETTINGS);
				// 5678 is the request code that onActivityResult matches to recognise this
				// screen's return.
				startActivityForResult(intent, 5678);
			}
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5678) {

			// If the user came back without granting, the dialog is shown again, so the prompt
			// repeats until permission is given or the user leaves through No.
			if (!Settings.System.canWrite(getActivity())) {
				showWriteSettingsDialog();
			}
		}
	}

	/**
	 * Hides START and shows STOP with the given label; StopProgressRunnable calls this with "STOP"
	 * when a run completes.
	 */
	public void showStatus(String text) {
		try {
			startButton.setVisibility(View.GONE);
			stopButton.setVisibility(View.VISIBLE);
			stopButton.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
