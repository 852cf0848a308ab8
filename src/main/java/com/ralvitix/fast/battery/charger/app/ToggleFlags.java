/*
 * Mutable holder of four battery state flags, each with a setter and getter. All start false, and
 * no method links one flag to another, so full and charging can both be true.
 */
package com.ralvitix.fast.battery.charger.app;

public class ToggleFlags {

	private boolean isUsbConnected;
	private boolean isCharging;
	private boolean isFull;
	private boolean isLowBattery;

	public void setUsbConnected(boolean usbConnected) {
		this.isUsbConnected = usbConnected;
	}

	public boolean isUsbConnected() {
		return isUsbConnected;
	}

	public void setCharging(boolean charging) {
		this.isCharging = charging;
	}

	public boolean isCharging() {
		return isCharging;
	}

	public void setFull(boolean full) {
		this.isFull = full;
	}

	public boolean isFull() {
		return isFull;
	}

	public void setLowBattery(boolean lowBattery) {
		this.isLowBattery = lowBattery;
	}

	public boolean isLowBattery() {
		return isLowBattery;
	}
}
