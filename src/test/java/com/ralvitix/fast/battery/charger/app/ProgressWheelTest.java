/*
 * Inflates the charger layout and checks the ProgressWheel found in it: that each XML attribute
 * arrives in the matching getter, how progress wraps, and how spinning starts and stops.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressWheelTest {
	private ProgressWheel inflate() {
		Context context = RuntimeEnvironment.getApplication();
		return (ProgressWheel) LayoutInflater.from(context).inflate(R.layout.charger_fragment, null)
				.findViewById(R.id.fun_guru_charge_progress_bar);
	}

	@Test
	public void xmlAttributesReachTheWheelByIndex() {
		ProgressWheel wheel = inflate();
		float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// Each size is expected as the value times screen density, truncated by the int cast; for
		// example, density 1.5 turns 14 into 21. The delay and the colours carry no scaling.
		assertEquals((int) (14 * density), wheel.getBarWidth());
		assertEquals((int) (60 * density), wheel.getBarLength());
		assertEquals((int) (14 * density), wheel.getRimWidth());
		assertEquals((int) (3 * density), wheel.getSpinSpeed());
		assertEquals(5, wheel.getDelayMillis());
		assertEquals(0xFF00C853, wheel.getBarColor());
		assertEquals(0xFFDDDDDD, wheel.getRimColor());
	}

	@Test
	public void progressGrowsWrapsAndSpins() {
		ProgressWheel wheel = inflate();
		wheel.setProgress(359);
		wheel.incrementProgress();
		// 359 plus one reaches 360 and is kept, and only the next step wraps to 0, so 360 is a
		// valid value.
		assertEquals(360, wheel.progress);
		wheel.incrementProgress();
		assertEquals(0, wheel.progress);

		wheel.startSpinning();
		assertTrue(wheel.isSpinning());
		wheel.incrementProgress();
		// Any increment ends spinning, and stopSpinning also resets progress to 0.
		assertFalse(wheel.isSpinning());
		wheel.startSpinning();
		wheel.stopSpinning();
		assertFalse(wheel.isSpinning());
		assertEquals(0, wheel.progress);
	}
}
