package com.ralvitix.fast.battery.charger.app;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer callback that runs on the Timer's thread and only posts the given runnable to the handler,
 * so the page change happens on the handler's thread.
 */
class PagerTimerTask extends TimerTask {
	final ChargerFragment owner;
	private final Handler handler;
	private final Runnable task;

	PagerTimerTask(final ChargerFragment owner, final Handler handler,
			final Runnable task) {
		this.owner = owner;
		this.handler = handler;
		this.task = task;
	}

	@Override
	public void run() {
		handler.post(task);
	}
}
