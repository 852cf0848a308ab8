/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvitix.fast.battery.charger.app;

public class EmptyHolder {
}
