/*
 * Drives the train-number entry screen against a freshly started TravelServiceStub. The screen
 * loads its number suggestions, and an empty entry only raises a toast while the screen stays
 * open. A typed number finishes the screen with RESULT_OK and hands back the number, trimmed and
 * upper-cased, under the "name" extra.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;

import android.widget.ListAdapter;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The train-number screen: suggestions fetched when the local table is empty, and what it hands back. */
@RunWith(RobolectricTestRunner.class)
public class TrainNumberInputTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		// signOut closes the screens first, so no activity is left talking to the service after it
		// stops.
		signOut();
		TravelServiceStub.stop();
	}

	@Test
	public void withAnEmptyTableTheNumbersAreFetchedAndTheTypedNumberComesBack() {
		TrainCCWriteActivity numbers = open(TrainCCWriteActivity.class, intent(TrainCCWriteActivity.class));
		// The adapter is set later than the screen opens, so it is null until the suggestions
		// arrive.
		until(() -> numbers.trainInput.getAdapter() != null);
		ListAdapter suggestions = numbers.trainInput.getAdapter();
		assertEquals(60, suggestions.getCount());

		tap(numbers, R.id.train_cc_ok);
		assertEquals("请输入车次", lastToast());
		assertFalse(numbers.isFinishing());

		// Padded lower-case input checks the trim and the upper-casing: " t109 " must come back as
		// "T109".
		numbers.trainInput.setText(" t109 ");
		tap(numbers, R.id.train_cc_ok);
		assertTrue(numbers.isFinishing());
		ShadowActivity shadow = shadowOf(numbers);
		assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("T109", shadow.getResultIntent().getStringExtra("name"));
	}
}
