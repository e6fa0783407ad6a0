/*
 * Drives the detail screen of a scenic spot that is shown without booking, against a stub service
 * started and stopped around each test. Each test opens the activity with the intent a list row
 * sends and waits on its detailLoaded and isFavorite flags. The favourite is toggled through the
 * action bar's more menu, whose dialog's first item reads add or delete depending on the current
 * state. Counting the stub's favourites rows for the member confirms each change. Guests get no
 * weather and are sent to login, and a start without a spot closes the screen.
 */
package com.qualerel.train.scenery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.scenery.SceneryTestKit;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** A scenic spot that can't be booked: its information, weather and the member's favourite. */
@RunWith(RobolectricTestRunner.class)
public class SceneryDetailNoBuyTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	/** As a list row opens it. */
	private static Intent opening() {
		// Only the id and name are set here; the address, description and weather asserted later
		// come from the service.
		Scenery scenery = new Scenery();
		scenery.setSceneryId("20004");
		scenery.setSceneryName("朱家角古镇");
		Intent intent = new Intent();
		// sceneryObject is the key the activity reads; a start without it takes the closing path
		// tested below.
		intent.putExtra("sceneryObject", scenery);
		return intent;
	}

	@Test
	public void memberSeesTheSpotAndItsWeatherAndAddsThenDeletesItAsFavourite() throws Exception {
		String member = SceneryTestKit.logIn();
		SceneryDetailNoBuyActivity detail = AppScreens.open(SceneryDetailNoBuyActivity.class, opening());
		// Waits for both the detail and the weather, which load separately, before any text is
		// read.
		AppScreens.until(() -> detail.detailLoaded && detail.findViewById(R.id.weatherContainer).getVisibility() == View.VISIBLE);
		assertEquals("上海市青浦区朱家角镇", AppScreens.text(detail, R.id.address));
		assertEquals("朱家角是上海保存最完整的江南水乡古镇之一。", AppScreens.text(detail, R.id.sceneryInfo));
		// Only the unit is checked, because the temperature value comes from the service.
		assertTrue(AppScreens.text(detail, R.id.weather).endsWith("℃"));
		List<String> shown = AppScreens.texts(detail.findViewById(R.id.scrollView));
		assertTrue(shown.contains("同类景点"));
		assertTrue(shown.contains("豫园"));
		assertFalse(detail.isFavorite);

		more(detail, "收藏");
		AppScreens.until(() -> detail.isFavorite);
		// The flag alone is not enough: the stub must also hold exactly one favourite row for this
		// member.
		assertEquals(1, favourites(member));

		more(detail, "取消收藏");
		AppScreens.until(() -> !detail.isFavorite);
		assertEquals(0, favourites(member));
	}

	@Test
	public void aSpotTheMemberKeepsAsFavouriteOpensAsAFavourite() throws Exception {
		String member = SceneryTestKit.logIn();
		SceneryDetailNoBuyActivity first = AppScreens.open(SceneryDetailNoBuyActivity.class, opening());
		AppScreens.until(() -> first.detailLoaded);
		more(first, "收藏");
		AppScreens.until(() -> first.isFavorite);

		// A second open of the same spot reaches isFavorite true without any tap, so the new
		// screen learns the state at start and does not depend on the first instance.
		SceneryDetailNoBuyActivity detail = AppScreens.open(SceneryDetailNoBuyActivity.class, opening());
		AppScreens.until(() -> detail.isFavorite);
		more(detail, "取消收藏");
		AppScreens.until(() -> !detail.isFavorite);
		assertEquals(0, favourites(member));
	}

	@Test
	public void guestIsSentToLoginForAFavourite() throws Exception {
		SceneryDetailNoBuyActivity detail = AppScreens.open(SceneryDetailNoBuyActivity.class, opening());
		AppScreens.until(() -> detail.detailLoaded);
		// Guests get no weather.
		assertEquals(View.GONE, detail.findViewById(R.id.weatherContainer).getVisibility());
		more(detail, "收藏");
		// For a guest the menu still offers the add label, but tapping it starts LoginActivity.
		AppScreens.started(detail, LoginActivity.class);
	}

	@Test
	public void openedWithoutItsSpotTheScreenCloses() throws Exception {
		// A start that names no spot: the screen closes instead of reading it.
		SceneryDetailNoBuyActivity detail = AppScreens.open(SceneryDetailNoBuyActivity.class, new Intent());
		// isFinishing is already true right after open, so finish is called during creation.
		assertTrue(detail.isFinishing());
	}

	/** The "more" menu of the action bar, and the item of its dialog with this label. */
	private static void more(SceneryDetailNoBuyActivity detail, String label) {
		detail.getWindow().getDecorView().findViewById(R.id.scenery_detail_more).performClick();
		// The latest dialog is the one the more button just showed; checking its first label also
		// checks the favourite state the screen is in before the click.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(label, dialog.getListView().getAdapter().getItem(0).toString());
		shadowOf(dialog).clickOnItem(0);
	}

	private static int favourites(String member) {
		// Counts the stub's stored rows for the member, independent of what the screen shows.
		return TravelServiceStub.running().store().rows("favourites", "memberId", member).size();
	}
}
