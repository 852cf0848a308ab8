package com.ralvitix.fast.battery.charger.app;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 shows exit.shuffledAds only when it is non-empty. Other codes are ignored.
 */
class ExitHandler extends Handler {
	final Activity_Exit exit;

	ExitHandler(Activity_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			if (exit.shuffledAds.size() > 0) {
				exit.showItems(exit.shuffledAds);
			}
			break;
		}
		}
	}

}
