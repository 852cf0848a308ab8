/*
 * Holds one compile-time constant, debugEnabled, which is set to false.
 */
package com.ralvitix.fast.battery.charger.app;

/**
 * Build flags.
 */
public final class BuildFlags {
	public static final boolean debugEnabled = false;
}
