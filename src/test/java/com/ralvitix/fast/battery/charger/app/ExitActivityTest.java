/*
 * Robolectric checks of Activity_Exit. Once the activity is built and its list is filled, the
 * tests read each row the adapter produces, click a row to open its summary dialog, and press the
 * back control. The setup method leaves exit and list ready, and each test reads them only after
 * the wait for the adapter has ended.
 */
package com.ralvitix.fast.battery.charger.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
	private Activity_Exit exit;
	private ListView list;

	@Before
	public void startExit() throws Exception {
		exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
		list = (ListView) exit.findViewById(R.id.exit_list);
		// Polls up to 50 times, about five seconds in all, sleeping and then draining the main
		// looper, because the adapter is not yet set right after setup. If the limit is reached
		// first, the tests see a null adapter.
		for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void listsEachEntryOnceWithItsName() {
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.exit_page_appname)).getText().toString());
			assertEquals(View.VISIBLE, row.findViewById(R.id.exit_page_rating).getVisibility());
		}
		// Sorting first makes the check ignore row order while still failing on a missing, extra
		// or repeated name.
		Collections.sort(names);
		assertEquals(Arrays.asList("Notes", "Timer", "Torch"), names);
	}

	@Test
	public void tappingARowShowsItsSummaryUntilTheButton() {
		// The item is taken before the click so the dialog text can be compared with the same
		// adapter item at position 1.
		DataStore entry = (DataStore) list.getAdapter().getItem(1);
		list.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(entry.getSummary(), shadowOf(dialog).getMessage().toString());
		// Idling after the click lets the dismissal run before isShowing is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backButtonReturnsToMain() {
		exit.findViewById(R.id.exit_back).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
	}
}
