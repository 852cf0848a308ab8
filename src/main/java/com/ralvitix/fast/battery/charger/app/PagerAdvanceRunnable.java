/*
 * Runs on the UI thread at each timer tick and moves the dialog's pager forward one page.
 */
package com.ralvitix.fast.battery.charger.app;

import android.support.v4.view.ViewPager;

class PagerAdvanceRunnable implements Runnable {
	final ChargerFragment owner;

	PagerAdvanceRunnable(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// With pageCount 3, the items shown go 0, 1, 2. currentPage then equals 3 and is reset, so
		// the next item is 0 again.
		if (owner.currentPage == owner.pageCount) {
			owner.currentPage = 0;
		}
		owner.pager.setCurrentItem(owner.currentPage++, true);
	}
}
