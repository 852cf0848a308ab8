/*
 * Names fixed integer ids for array resources. They are compile-time constants, so Java inlines
 * their values into any code that reads them.
 */
package com.ralvitix.fast.battery.charger.app;

public final class ThemeIds {

	// Array resource ids
	public static final int custom_theme_1 = 2131492864;
	public static final int custom_theme_2 = 2131492865;

	/**
	 * Declaration order does not follow numeric order here: sand's value is one below orange's,
	 * and the same holds for candy and blossom.
	 */
	public static final int orange = 2131492867;
	public static final int sand = 2131492866;

	public static final int blossom = 2131492869;
	public static final int candy = 2131492868;
	public static final int grape = 2131492870;

	public static final int deep = 2131492871;
	public static final int sky = 2131492872;
	public static final int grass = 2131492873;

	public static final int dark = 2131492874;
	public static final int snow = 2131492875;

	public static final int sea = 2131492876;
	public static final int blood = 2131492877;

	public static final int feature_array = 2131492878;

	public static final int tabs = 2131492879;

}
