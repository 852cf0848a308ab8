/*
 * Holds a single int constant, main, equal to 2131558400.
 */
package com.ralvitix.fast.battery.charger.app;

public final class MainIds {
    public static final int main = 2131558400;
}
