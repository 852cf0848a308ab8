/*
 * Each message redraws the wheel and, while spinning, adds spinSpeed to progress (358 + 5 = 363
 * wraps to 0) before queueing another step.
 */
package com.ralvitix.fast.battery.charger.app;

import android.os.Handler;
import android.os.Message;

class ProgressSpinHandler extends Handler {
	final ProgressWheel wheel;

	ProgressSpinHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.invalidate();
		if (wheel.spinning) {
			wheel.progress += wheel.spinSpeed;
			if (wheel.progress > 360) {
				wheel.progress = 0;
			}
			wheel.spinHandler.sendEmptyMessageDelayed(0, wheel.delayMillis);
		}
	}
}
