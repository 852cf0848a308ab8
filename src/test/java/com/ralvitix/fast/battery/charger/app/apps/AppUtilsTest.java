/*
 * Robolectric checks of the AppUtils helpers and AppInfo size parsing. They cover size formatting
 * on real temporary files, turning size text back into kilobytes, theme colour lookup, APK backup
 * to external storage, filtering of installed packages, and the uninstall and share intents. Files
 * come from a TemporaryFolder rule, so each test gets a fresh folder.
 */
package com.ralvitix.fast.battery.charger.app.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.ralvitix.fast.battery.charger.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	private static final String NAMED = "com.easylogics.apk.sharer.connect.link.transfer";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Creates a file of the given length with setLength, without writing its bytes, so large sizes
	 * are cheap to make.
	 */
	private String file(long length) throws Exception {
		File file = folder.newFile();
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			raf.setLength(length);
		}
		return file.getPath();
	}

	@Test
	public void fileSizeThresholdsAreStrict() throws Exception {
		// A missing file is reported as zero bytes rather than as an error.
		assertEquals("0.00 Bytes", AppUtils.getFileSize("/no/such/file"));
		// Each unit switch needs more than 1024 of the smaller unit: 1024 stays in bytes, 1025 /
		// 1024 = 1.0009 shows as 1.00 KB, and 1572864 / 1048576 gives 1.50 MB.
		assertEquals("1024.00 Bytes", AppUtils.getFileSize(file(1024)));
		assertEquals("1.00 KB", AppUtils.getFileSize(file(1025)));
		assertEquals("1024.00 KB", AppUtils.getFileSize(file(1024 * 1024)));
		assertEquals("1.50 MB", AppUtils.getFileSize(file(1572864)));
		assertEquals("1.00 GB", AppUtils.getFileSize(file(1024L * 1024 * 1024 + 1)));
	}

	@Test
	public void sizeTextBecomesKilobytes() {
		AppInfo info = new AppInfo();
		info.setSize("1,024.50 KB");
		// Commas are dropped before parsing, so 1,024.50 gives 1024.5. MB is multiplied by 1024
		// (1.5 to 1536), GB by 1024 twice, and Bytes is divided by 1024 (512 to 0.5).
		assertEquals(1024.5, info.getSizeKb(), 1e-9);
		info.setSize("1.50 MB");
		assertEquals(1536, info.getSizeKb(), 1e-9);
		info.setSize("2.00 GB");
		assertEquals(2 * 1024 * 1024, info.getSizeKb(), 1e-9);
		info.setSize("512, Bytes");
		assertEquals(0.5, info.getSizeKb(), 1e-9);
		// getSize returns the text as it was set; only getSizeKb converts it.
		assertEquals("512, Bytes", info.getSize());
	}

	@Test
	public void themeMapsToItsColourElseBlood() {
		assertEquals(R.color.sky_primary, AppUtils.getThemeColor(AppUtils.THEME_SKY));
		assertEquals(R.color.orange_primary, AppUtils.getThemeColor(AppUtils.THEME_ORANGE));
		assertEquals(R.color.sand_primary, AppUtils.getThemeColor(AppUtils.THEME_SAND));
		assertEquals(R.color.deep_primary, AppUtils.getThemeColor(AppUtils.THEME_DEEP));
		assertEquals(R.color.blood_primary, AppUtils.getThemeColor(AppUtils.THEME_EXTRA));
		// THEME_EXTRA and an unknown 0 both fall back to the blood colour.
		assertEquals(R.color.blood_primary, AppUtils.getThemeColor(0));
	}

	@Test
	public void backupCopiesTheApkAndLeavesNoFileWhenTheCopyFails() throws Exception {
		// The backup is expected in this folder under external storage, named after the app name
		// with .apk added.
		File backups = new File(Environment.getExternalStorageDirectory(), "ShareApps/backups");
		AppInfo info = new AppInfo();
		info.setAppName("Copied");
		info.setPublicSourcePath(file(3000));
		AppUtils.backupApp(RuntimeEnvironment.getApplication(), info);
		assertArrayEquals(Files.readAllBytes(new File(info.getPublicSourcePath()).toPath()),
				Files.readAllBytes(new File(backups, "Copied.apk").toPath()));
		assertEquals("Backup File Successfully Saved", ShadowToast.getTextOfLatestToast());

		info.setAppName("Missing");
		info.setPublicSourcePath("/no/such/base.apk");
		// A missing source must not leave a partial Missing.apk behind and must report failure by
		// toast.
		AppUtils.backupApp(RuntimeEnvironment.getApplication(), info);
		assertFalse(new File(backups, "Missing.apk").exists());
		assertEquals("Backup failed!", ShadowToast.getTextOfLatestToast());
	}

	private static PackageInfo installed(String name) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.sourceDir = "/data/app/" + name + ".apk";
		return info;
	}

	@Test
	public void listsOnlyTheNamedPackage() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed(NAMED));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.installPackage(installed("org.example.other"));
		// Of the two installed packages, only NAMED comes back.
		ArrayList apps = AppUtils.listInstalledApps(true, RuntimeEnvironment.getApplication());
		assertEquals(1, apps.size());
		AppInfo app = (AppInfo) apps.get(0);
		assertEquals(NAMED, app.getPackageName());
		// Its source APK path does not exist, so the size falls to the missing-file case of 0.00
		// Bytes.
		assertEquals("0.00 Bytes", app.getSize());
	}

	@Test
	public void uninstallAndShareLinkStartTheirScreens() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// A null package starts nothing.
		AppUtils.uninstallApp(activity, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		AppUtils.uninstallApp(activity, "org.example.app");
		Intent delete = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals(Uri.parse("package:org.example.app"), delete.getData());

		AppUtils.shareAppLink(activity, "org.example.app");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the store link for the package with a leading space, wrapped in a
		// chooser whose EXTRA_INTENT holds the send intent.
		assertEquals(" https://play.google.com/store/apps/details?id=org.example.app",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
