/*
 * Declares a final class with no members; it cannot be subclassed.
 */
package com.ralvitix.fast.battery.charger.app;

public final class EmptyUtils {
}
