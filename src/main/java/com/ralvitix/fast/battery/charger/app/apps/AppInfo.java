/*
 * Holds the details of one installed package, filled field by field through setters by
 * AppUtils.listInstalledApps. setSize keeps the display text and also parses it into a kilobyte
 * figure, so getSizeKb reads 0 until setSize has run. The two-argument constructor sets only the
 * score and the name, and selected stays false until setSelected changes it.
 */
package com.ralvitix.fast.battery.charger.app.apps;

import java.util.Date;

public class AppInfo {

	/**
	 * The number from the size text, still in whatever unit that text names; only setSize writes
	 * it.
	 */
	private double sizeValue;
	private String appName;
	private String packageName;
	private int versionCode;
	private String versionName;
	private String publicSourcePath;
	private String sourcePath;
	private String updateDateText;
	boolean selected = false;
	private String description;
	private Date installTime;
	private String installDateText;
	private double score;
	private double sizeKb;
	private String size;

	public AppInfo() {

	}

	public AppInfo(double score, String title) {
		this.setScore(score);
		this.appName = title;
	}

	public String getPublicSourcePath() {
		return publicSourcePath;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setPublicSourcePath(String publicSourcePath) {
		this.publicSourcePath = publicSourcePath;
	}

	public void setInstallTime(Date installTime) {
		this.installTime = installTime;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getAppName() {
		return appName;
	}

	public void setUpdateDateText(String updateDateText) {
		this.updateDateText = updateDateText;
	}

	public Date getInstallTime() {
		return installTime;
	}

	public void setInstallDateText(String installDateText) {
		this.installDateText = installDateText;
	}

	public String getUpdateDateText() {
		return updateDateText;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getInstallDateText() {
		return installDateText;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public double getScore() {
		return score;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setSize(String size) {
		this.size = size;
		// The number is everything before the first space, so text with no space makes substring
		// throw StringIndexOutOfBoundsException, and null text throws NullPointerException.
		String newSize = size.substring(0, size.indexOf(" "));
		// A comma is dropped as a separator and only the first two pieces are joined: "1,234 MB"
		// gives 1234. "1," splits into a single piece, so the caught index error falls back to
		// "1".
		if (newSize.contains(",")) {
			String[] fsize = newSize.split(",");
			String joined;
			try {
				joined = fsize[0] + fsize[1];
			} catch (ArrayIndexOutOfBoundsException e) {
				joined = fsize[0];
				e.printStackTrace();
			} catch (Exception e) {
				joined = fsize[0];
				e.printStackTrace();
			}
			sizeValue = Double.parseDouble(joined);
		} else {
			sizeValue = Double.parseDouble(size.substring(0,
					size.indexOf(" ")));
		}

		// Converts by powers of 1024, so "12.50 MB" becomes 12800 KB. Text that names no unit,
		// such as the "Bytes" text from AppUtils.getFileSize, is divided by 1024, so "512.00
		// Bytes" becomes 0.5 KB.
		if (size.contains("KB")) {
			sizeKb = sizeValue;
		} else if (size.contains("MB")) {
			sizeKb = sizeValue * 1024;
		} else if (size.contains("GB")) {
			sizeKb = sizeValue * 1024 * 1024;
		} else {
			sizeKb = sizeValue / 1024;
		}
	}

	public String getDescription() {
		return description;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public String getSize() {
		return size;
	}

	public double getSizeKb() {
		return sizeKb;
	}

	public boolean isSelected() {
		return selected;
	}

}
