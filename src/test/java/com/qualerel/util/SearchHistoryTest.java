/*
 * Checks SearchHistory's keyword store, kept under the name given to its constructor: newest
 * first, no repeats, at most MAX_COUNT entries, with remove, load and a static clear.
 */
package com.qualerel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchHistoryTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void keywordsAreKeptNewestFirstWithoutRepeatsUpToTheLimit() {
		SearchHistory history = new SearchHistory("oldSearchKeys");
		// The loop adds key0 up to key(MAX_COUNT+1), and re-adding key5 moves it to the front. The
		// asserts hold for a MAX_COUNT of 10: key5, then key11, with key0 and key1 dropped.
		for (int i = 0; i < SearchHistory.MAX_COUNT + 2; i++) {
			history.addHistory(app, "key" + i);
		}
		history.addHistory(app, "key5");
		ArrayList<String> list = history.getHistoryList(app);
		assertEquals(SearchHistory.MAX_COUNT, list.size());
		assertEquals("key5", list.get(0));
		assertEquals("key11", list.get(1));
		assertTrue(!list.contains("key0"));
		history.remove(app, "key5");
		assertEquals("key11", history.load(app).get(0));
		// clearHistory is static and takes no store name, yet it empties this store too.
		SearchHistory.clearHistory(app);
		assertTrue(history.getHistoryList(app).isEmpty());
	}

	@Test
	public void blankKeywordIsNotStored() {
		// A separate store name keeps the first test's keys out of this check.
		SearchHistory history = new SearchHistory("otherKeys");
		history.addHistory(app, "  ");
		assertTrue(history.getHistoryList(app).isEmpty());
	}
}
