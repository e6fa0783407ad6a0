/*
 * Drives the my-pictures screen against the stub service. A helper uploads two pictures of one
 * spot for a logged-in member, using the request the upload screen sends. Each test then opens
 * SceneryMyUploadImageActivity, waits for its spot grid to list that spot, and taps it so the same
 * container swaps in the picture fragment. One test selects and deletes a picture, then checks the
 * stub's stored rows and the fragment's list. The other recreates the activity and checks that the
 * picture fragment reloads both pictures. setUp starts the service before each test and tearDown
 * stops it afterwards.
 */
package com.qualerel.train.scenery.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Scenery.UploadImageInfo;
import com.qualerel.entity.ReqBodyScenery.UploadImageReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.train.scenery.SceneryMyUploadImageActivity;
import com.qualerel.train.scenery.SceneryTestKit;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** My pictures: the spots I uploaded pictures of, the pictures of one, and deleting some. */
@RunWith(RobolectricTestRunner.class)
public class SceneryMyPicturesTest {

	@Before
	public void setUp() {
		// Started before the member logs in or uploads, because both go through the service.
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	/** Two pictures of the tower, uploaded as the upload screen sends them. */
	private static void uploadTwoPictures(String member) throws Exception {
		// Two passes with one request each, so the store holds two pictures of spot 20001 for this
		// member; both tests wait for exactly that count.
		for (String name : new String[] { "a.jpg", "b.jpg" }) {
			UploadImageReqBody body = new UploadImageReqBody();
			body.setMemberid(member);
			body.setSceneryID("20001");
			body.setPictureType("2");
			UploadImageInfo info = new UploadImageInfo();
			info.setImgStream("YQ==");
			info.setImgExt(".jpg");
			info.setImgName(name);
			ArrayList<UploadImageInfo> infos = new ArrayList<UploadImageInfo>();
			infos.add(info);
			// Each request carries a one-element list holding a short fixed image stream, not a
			// real photo.
			body.setsPicUpload(infos);
			// The reply is parsed into a generic ResponseTObject and discarded; the tests rely
			// only on the rows it leaves in the store.
			RequestHelper.request(AppConfig.sceneryApiTable[29], body, new TypeToken<ResponseTObject<Object>>() {
			}.getType());
		}
	}

	@Test
	public void memberOpensASpotOfMyPicturesAndDeletesOne() throws Exception {
		String member = SceneryTestKit.logIn();
		uploadTwoPictures(member);

		SceneryMyUploadImageActivity mine = AppScreens.open(SceneryMyUploadImageActivity.class, new Intent());
		SceneryUploadImageFragment spots = (SceneryUploadImageFragment) mine.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_container);
		// Both uploads name the same spot, so the spot grid holds one entry, not two.
		AppScreens.until(() -> spots.images.size() == 1);
		assertEquals("东方明珠广播电视塔", spots.images.get(0).getSceneryName());

		// Clicking position 0 opens that spot's pictures by replacing the fragment in the same
		// container; no other activity is started.
		spots.gridView.performItemClick(null, 0, 0);
		AppScreens.until(() -> mine.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SceneryImageFragment);
		SceneryImageFragment pictures = (SceneryImageFragment) mine.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_container);
		AppScreens.until(() -> pictures.pictures.size() == 2);

		// A long press starts the selection, a tap selects the first picture, delete removes it.
		pictures.gridView.getOnItemLongClickListener().onItemLongClick(pictures.gridView, null, 0, 0);
		pictures.gridView.performItemClick(null, 0, 0);
		assertEquals(1, pictures.selectedImageIds.size());
		pictures.actionModeCallback.onActionItemClicked(pictures.actionMode,
				pictures.actionMode.getMenu().findItem(R.id.delete));
		// Confirms that the delete reached the service: this member's rows in the stub's
		// sceneryPictures table drop from two to one.
		AppScreens.until(() -> TravelServiceStub.running().store().rows("sceneryPictures", "memberId", member).size() == 1);
		// The fragment's own list must also shrink to match the store.
		AppScreens.until(() -> pictures.pictures.size() == 1);
	}

	@Test
	public void thePicturesOfASpotAreShownAgainAfterThePhoneTurns() throws Exception {
		String member = SceneryTestKit.logIn();
		uploadTwoPictures(member);
		// Built with a controller instead of AppScreens.open so the test can recreate it, which
		// means the test must also destroy it itself.
		ActivityController<SceneryMyUploadImageActivity> screen = HostDriver.show(Robolectric.buildActivity(
				SceneryMyUploadImageActivity.class, AppScreens.intent(SceneryMyUploadImageActivity.class)));
		try {
			SceneryUploadImageFragment spots = (SceneryUploadImageFragment) screen.get().getSupportFragmentManager()
					.findFragmentById(R.id.fragment_container);
			AppScreens.until(() -> spots.images.size() == 1);
			spots.gridView.performItemClick(null, 0, 0);
			AppScreens.until(() -> screen.get().getSupportFragmentManager()
					.findFragmentById(R.id.fragment_container) instanceof SceneryImageFragment);

			// The phone turns: the screen and its fragment are made again from the saved state.
			SceneryMyUploadImageActivity mine = screen.recreate().get();
			// The fragment is looked up on the new activity, because the reference taken before
			// recreation belongs to the destroyed one.
			SceneryImageFragment pictures = (SceneryImageFragment) mine.getSupportFragmentManager()
					.findFragmentById(R.id.fragment_container);
			// Both pictures come back, so the restored screen is the picture fragment rather than
			// the spot grid.
			AppScreens.until(() -> pictures.pictures.size() == 2);
		} finally {
			// Runs even when an assertion fails, so the activity never outlives the test.
			screen.pause().stop().destroy();
		}
	}
}
