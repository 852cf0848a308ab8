/*
 * Static helpers that build AppInfo entries for installed packages and act on a single package:
 * back up its file, launch, share, uninstall, or share a store link. They also map themes to
 * colors, format dates and sizes, restart an activity and kill processes. In listInstalledApps,
 * formatDate supplies the date texts and getFileSize the size text, which AppInfo.setSize parses
 * back into kilobytes. The helpers keep no state and work only on the Context and the arguments
 * passed in.
 */
package com.ralvitix.fast.battery.charger.app.apps;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.ralvitix.fast.battery.charger.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

	/**
	 * Theme identifiers that getThemeColor compares by value; the first four come from integer
	 * resource ids and the rest are literal numbers.
	 */
	public static final int THEME_ORANGE = R.integer.cancel_button_image_alpha,
			THEME_CANDY = R.integer.abc_max_action_buttons,
			THEME_BLOSSOM = R.integer.google_play_services_version,
			THEME_SAND = R.integer.status_bar_notification_info_maxnum,
			THEME_DARK = 2131296266,
			THEME_BLOOD = 2131296269,
			THEME_EXTRA = 2131296267,
			THEME_SEA = 2131296268,
			THEME_GRASS = 2131296265,
			THEME_SKY = 2131296264, THEME_DEEP = 2131296263,
			THEME_GRAPE = 2131296262;

	/**
	 * Checks each constant in turn. An unknown value, and THEME_EXTRA, which has no branch, fall
	 * through to the blood color.
	 */
	public static int getThemeColor(int theme) {
		int themeColor = R.color.blood_primary;

		if (theme == THEME_BLOOD) {
			themeColor = R.color.blood_primary;
		} else if (theme == THEME_BLOSSOM) {
			themeColor = R.color.blossom_primary;
		} else if (theme == THEME_CANDY) {
			themeColor = R.color.candy_primary;
		} else if (theme == THEME_SAND) {
			themeColor = R.color.sand_primary;
		} else if (theme == THEME_SKY) {
			themeColor = R.color.sky_primary;
		} else if (theme == THEME_SEA) {
			themeColor = R.color.sea_primary;
		} else if (theme == THEME_GRASS) {
			themeColor = R.color.grass_primary;
		} else if (theme == THEME_GRAPE) {
			themeColor = R.color.grape_primary;
		} else if (theme == THEME_ORANGE) {
			themeColor = R.color.orange_primary;
		} else if (theme == THEME_DARK) {
			themeColor = R.color.dark_primary;
		} else if (theme == THEME_DEEP) {
			themeColor = R.color.deep_primary;
		}
		return themeColor;
	}

	/**
	 * Formats epoch milliseconds as day-month-year with hyphens in the default time zone; a null
	 * argument throws when it is unboxed for the Date constructor.
	 */
	public static String formatDate(Long date) {
		String dateString = "";
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date netDate = (new Date(date));
		dateString = sdf.format(netDate);
		return dateString;
	}

	/**
	 * Produces the text that AppInfo.setSize parses: two decimals under Locale.US, so there are no
	 * commas, then a space and the unit. Each step needs the size to exceed its threshold, so
	 * exactly 1024 bytes stays "1024.00 Bytes" and 5242880 bytes gives "5.00 MB". A missing file
	 * gives "0.00 Bytes", and any exception returns null.
	 */
	public static String getFileSize(String sourcePath) {

		String fileSizeText = null;

		try {
			File file = new File(sourcePath);
			double fileSize = 0;
			String unit = "Bytes";
			if (file.exists()) {
				fileSize = file.length();
				if (fileSize > 1024 * 1024 * 1024) { // GB range
					fileSize = fileSize / (1024 * 1024 * 1024);
					unit = "GB";
				} else if (fileSize > 1024 * 1024) { // MB range
					fileSize = fileSize / (1024 * 1024);
					unit = "MB";
				} else if (fileSize > 1024) { // KB range
					fileSize = fileSize / 1024;
					unit = "KB";
				}
			}
			fileSizeText = String.format(Locale.US, "%.2f %s", fileSize, unit);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileSizeText;
	}

	/**
	 * Returns a raw list of AppInfo. Every installed package is walked, but an entry is added only
	 * when its package name equals the fixed string checked below.
	 */
	public static ArrayList listInstalledApps(boolean includeSysApps,
			Context mContext) {
		ArrayList listAppInfo = new ArrayList();
		PackageManager mPackageManager = mContext.getPackageManager();
		List<PackageInfo> pInfo = mPackageManager.getInstalledPackages(0);
		AppInfo newInfo = null;
		PackageInfo packageInfo = null;
		for (int i = 0; i < pInfo.size(); i++) {
			try {
				packageInfo = pInfo.get(i);
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				if (!includeSysApps) {
					// FLAG_SYSTEM is the lowest bit, so the mask yields 1 exactly for system
					// packages, and those are skipped unless includeSysApps is true.
					if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
						continue;
					}
				}
				newInfo = new AppInfo();
				try {
					newInfo.setAppName(packageInfo.applicationInfo.loadLabel(
							mPackageManager).toString());
					newInfo.setPackageName(packageInfo.packageName);
					newInfo.setVersionName(packageInfo.versionName);
					newInfo.setVersionCode(packageInfo.versionCode);
					newInfo.setUpdateDateText(AppUtils
							.formatDate(packageInfo.lastUpdateTime));
					newInfo.setSourcePath(packageInfo.applicationInfo.sourceDir);
					newInfo.setInstallTime(new Date(
							packageInfo.firstInstallTime));
					newInfo.setInstallDateText(AppUtils
							.formatDate(packageInfo.firstInstallTime));
					newInfo.setPublicSourcePath(packageInfo.applicationInfo.publicSourceDir);

					// If getFileSize fails it returns null, setSize then throws
					// NullPointerException, and the handlers below catch it.
					newInfo.setSize(AppUtils.getFileSize(newInfo
							.getSourcePath()));

					CharSequence des = packageInfo.applicationInfo
							.loadDescription(mPackageManager);
					newInfo.setDescription(des != null ? des.toString() : "");
				} catch (NumberFormatException e) {
					e.printStackTrace();
					if (packageInfo.packageName
							.equals("com.easylogics.apk.sharer.connect.link.transfer"))
						listAppInfo.add(newInfo);
					continue;
				} catch (NullPointerException e) {
					e.printStackTrace();
					if (packageInfo.packageName
							.equals("com.easylogics.apk.sharer.connect.link.transfer"))
						listAppInfo.add(newInfo);
					continue;
				} catch (Exception e) {
					e.printStackTrace();
					if (packageInfo.packageName
							.equals("com.easylogics.apk.sharer.connect.link.transfer"))
						listAppInfo.add(newInfo);
					continue;
				}
				if (packageInfo.packageName
						.equals("com.easylogics.apk.sharer.connect.link.transfer")) {
					listAppInfo.add(newInfo);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				if (packageInfo.packageName
						.equals("com.easylogics.apk.sharer.connect.link.transfer"))
					listAppInfo.add(newInfo);
				continue;
			} catch (NullPointerException e) {
				e.printStackTrace();
				if (packageInfo.packageName
						.equals("com.easylogics.apk.sharer.connect.link.transfer"))
					listAppInfo.add(newInfo);
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				if (packageInfo.packageName
						.equals("com.easylogics.apk.sharer.connect.link.transfer"))
					listAppInfo.add(newInfo);
				continue;
			}
		}
		return listAppInfo;
	}

	/**
	 * Finishes the activity and starts a new instance of the same class, which goes through
	 * onCreate again.
	 */
	public static void restartActivity(Activity ct, int theme) {
		ct.finish();
		ct.startActivity(new Intent(ct, ct.getClass()));

	}

	/**
	 * Copies the package's public source file to ShareApps/backups/<app name>.apk on external
	 * storage. An existing file with that name is left untouched, and only a toast is shown. A
	 * failed copy removes its partial file and says so in a toast.
	 */
	public static void backupApp(Context ctx, AppInfo appInfo) {

		String old_file = appInfo.getPublicSourcePath();
		// A null public source path makes the File constructor throw here, outside the try, so the
		// exception reaches the caller.
		File oInFile = new File(new File(old_file).getPath());
		File oFile = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/ShareApps/backups");

		// The app label is used as the file name as it stands, so a second app with the same label
		// is refused by the exists check.
		File backupFile = new File(oFile.getPath() + "/"
				+ appInfo.getAppName() + ".apk");
		if (backupFile.exists()) {
			Toast.makeText(ctx, "Backup File already exist!",
					Toast.LENGTH_SHORT).show();
		} else {
			oFile.mkdirs();
			try {
				backupFile.createNewFile();
				try (InputStream oInStream = new FileInputStream(oInFile);
						OutputStream oOutStream = new FileOutputStream(backupFile)) {
					byte[] oBytes = new byte[1024];
					int nLength;
					// read returns -1 at the end of the stream, which ends the loop;
					// try-with-resources closes both streams before the success toast.
					while ((nLength = oInStream.read(oBytes)) > 0) {
						oOutStream.write(oBytes, 0, nLength);
					}
				}
				Toast.makeText(ctx, "Backup File Successfully Saved",
						Toast.LENGTH_LONG).show();
			} catch (Exception exception) {
				exception.printStackTrace();
				// Deleting the partial file stops it from blocking a later attempt through the
				// exists check.
				backupFile.delete();
				Toast.makeText(ctx, "Backup failed!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Exceptions from either startActivity call are swallowed, so a failed launch shows the user
	 * nothing.
	 */
	public static void launchApp(Context ctx, String packageName) {
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(
				packageName);
		if (intent != null) {
			// We found the activity now start the activity
			try {
				ctx.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			} catch (Exception e) {
			}
		} else {
			// No launch intent: try the package name as an intent action
			intent = new Intent(packageName);
			try {
				ctx.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns true on every path, including a null or empty process list, so the result never says
	 * whether any kill took effect.
	 */
	public static boolean killRunningProcesses(Context ctx) {

		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List runningAppProcesses = am.getRunningAppProcesses();
		if (runningAppProcesses == null || runningAppProcesses.size() <= 0) {
			return true;
		} else {
			for (int n = 0; n < runningAppProcesses.size(); n++) {
				ActivityManager.RunningAppProcessInfo rappInfo = (ActivityManager.RunningAppProcessInfo) runningAppProcesses
						.get(n);
				am.killBackgroundProcesses(rappInfo.processName);
				Log.i("Running Process", rappInfo.processName);
			}
			return true;
		}
	}

	/**
	 * Offers the public source file as a file Uri with a wildcard type. If that throws, the same
	 * file is offered with a zip type, and a failure in that second attempt reaches the caller.
	 */
	public static void shareApp(Context ctx, AppInfo appInfo) {
    	try {
    		
    		ArrayList<Uri> files = new ArrayList<Uri>();
    		Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
    		share.setType("*/*");
    		File ifile = new File(appInfo.getPublicSourcePath());
    		files.add(Uri.fromFile(ifile));
    		share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
    		ctx.startActivity(Intent.createChooser(share, "Share via "));
		} catch (Exception e) {
			ArrayList<Uri> files = new ArrayList<Uri>();
    		Intent share1 = new Intent(Intent.ACTION_SEND_MULTIPLE);
    		share1.setType("application/zip");
    		File ifile1 = new File(appInfo.getPublicSourcePath());

    		files.add(Uri.fromFile(ifile1));
    		share1.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
    		ctx.startActivity(Intent.createChooser(share1, "Share via "));
		}
	}
	/**
	 * Opens the system uninstall screen for a package: Uri; a null name does nothing.
	 */
	public static void uninstallApp(Context ctx, String packageName) {
		if (null != packageName) {
			ctx.startActivity(new Intent(Intent.ACTION_DELETE, Uri
					.fromParts("package", packageName, null)));
		}
	}
	/**
	 * The shared text is a leading space, a fixed store-page prefix and the package name; a null
	 * name becomes the text "null".
	 */
	public static void shareAppLink(Context ctx,String packageName) {
		Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id="+packageName);
        ctx.startActivity(Intent.createChooser(i, "Share via"));
	}
}
