/*
 * Exercises a spot's comment list and its picture screens. The camera tests write a small JPEG to
 * the cache directory, set the system property sdk.camera.image before HostDriver.camera builds
 * the camera's answer, and clear it afterwards. Gallery picks come back as result extras, and the
 * nested Gallery provider, registered under authority "media", serves the album rows that
 * ImageBroswerActivity reads. An upload counts as done when uploadStates holds 1 for the picture's
 * path and the service's sceneryPictures table has one row for the member.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A spot's comments; uploading a picture of it and seeing it among the visitors' pictures. */
@RunWith(RobolectricTestRunner.class)
public class SceneryPicturesTest {

	@Before
	public void setUp() {
		// Starts a fresh service and clears the sign-in before each test.
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		// Stops the service and resets the shared static sign-in fields after each test.
		SceneryTestKit.stopService();
	}

	@Test
	public void commentsOfASpotByKind() throws Exception {
		// As the detail's comment entry opens them.
		Scenery scenery = new Scenery();
		scenery.setSceneryId("20001");
		scenery.setSceneryName("东方明珠广播电视塔");
		Intent intent = new Intent();
		intent.putExtra("scenery", scenery);
		// Both extras match what the spot detail sends, so the screen loads the comments of this
		// spot.
		intent.putExtra("isSceneryDetail", true);
		SceneryCommentActivity comments = AppScreens.open(SceneryCommentActivity.class, intent);
		ListView list = ((PullToRefreshListView) comments.findViewById(R.id.scenery_listview_of_scenery_comment))
				.getRefreshableView();
		// Passes once the list's adapter holds all three comments of the spot.
		AppScreens.until(() -> shown(list).size() == 3);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("3", comments.getCountByType(0));
		// The counts come back as strings: type 0 gives "3" and type 2 gives "1".
		assertEquals("1", comments.getCountByType(2));

		// The kind tab: neutral comments only.
		comments.findViewById(R.id.ll_comment_sort).performClick();
		// onItemClick is called directly with position 2, which picks one kind and leaves a single
		// comment in the list.
		comments.onItemClick(null, null, 2, 2);
		AppScreens.until(() -> shown(list).size() == 1);
		assertEquals("人太多了，体验一般。", shown(list).get(0).getContent());
		assertEquals("中评", AppScreens.text(comments, R.id.tv_comment_sort));
	}

	/** The comments the list shows. */
	static List<Comment> shown(ListView list) {
		// The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, so the wrapped
		// one is taken first.
		Object adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		// Gives an empty list when the comment adapter is not there yet, so the waits can keep
		// checking without failing.
		return adapter instanceof SceneryCommentAdapter ? ((SceneryCommentAdapter) adapter).comments
				: new ArrayList<Comment>();
	}

	@Test
	public void memberTakesAPictureWithTheCameraAndUploadsIt() throws Exception {
		// logIn returns AppConfig.userToken, which is the value the store files pictures under as
		// memberId.
		String member = SceneryTestKit.logIn();
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lens.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		// A 40 by 30 JPEG at quality 80 is enough for a decodable picture file.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		System.setProperty("sdk.camera.image", picture.getPath());
		// The property is cleared in finally so that no later test sees this file.
		try {
			// As the picture screen's upload (camera) opens it; the camera answers.
			Intent upload = new Intent();
			upload.putExtra("sceneryId", "20001");
			// Action 0 makes the screen start the camera for a result as soon as it opens.
			upload.putExtra("action", 0);
			MyImageHomeActivity home = AppScreens.open(MyImageHomeActivity.class, upload);
			Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
			// The camera's answer is handed back to the screen as the result of the capture intent
			// it started.
			AppScreens.giveBack(home, capture, HostDriver.camera(capture), null);
			AppScreens.until(() -> home.rawUris.size() == 1);

			home.findViewById(R.id.btn_upload).performClick();
			// uploadStates is keyed by the raw uri; its value reaches 1 once this picture is
			// uploaded.
			AppScreens.until(() -> Integer.valueOf(1).equals(home.uploadStates.get(home.rawUris.get(0))));
			// Exactly one stored picture row is expected for the member.
			assertEquals(1, TravelServiceStub.running().store().rows("sceneryPictures", "memberId", member).size());
		} finally {
			System.clearProperty("sdk.camera.image");
		}
	}

	@Test
	public void thePictureTakenWhileThePhoneTurnsIsKept() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turn.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		System.setProperty("sdk.camera.image", picture.getPath());
		Intent upload = new Intent(RuntimeEnvironment.getApplication(), MyImageHomeActivity.class);
		upload.putExtra("sceneryId", "20001");
		upload.putExtra("action", 0);
		// Built through a controller rather than AppScreens, so that the screen can be recreated
		// below.
		ActivityController<MyImageHomeActivity> screen = HostDriver.show(Robolectric.buildActivity(MyImageHomeActivity.class, upload));
		try {
			Intent capture = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
			// Takes the other started activity off the queue, so that the null check below only
			// sees what the recreated screen starts.
			shadowOf(screen.get()).getNextStartedActivity();
			// The phone turns while the camera is open: the screen is made again from its saved state.
			MyImageHomeActivity home = screen.recreate().get();
			// The recreated screen must not start the camera a second time.
			assertNull(shadowOf(home).peekNextStartedActivityForResult());
			// The capture intent of the first instance is answered to the new one, and its picture
			// must still arrive in rawUris.
			AppScreens.giveBack(home, capture, HostDriver.camera(capture), null);
			AppScreens.until(() -> home.rawUris.size() == 1);
		} finally {
			// The controller takes the screen down itself, since AppScreens did not open it.
			screen.pause().stop().destroy();
			System.clearProperty("sdk.camera.image");
		}
	}

	@Test
	public void memberLogsInOnThePicturesUploadsOneAndItIsShownOnBothTabs() throws Exception {
		// Only registers the member; the sign-in happens through the pictures screen.
		TravelServiceStub.running().store().addMember(SceneryTestKit.MOBILE, SceneryTestKit.PASSWORD);
		// As the spot's detail opens its pictures, signed out: the member's tab asks for a login.
		Intent pictures = new Intent();
		pictures.putExtra("image_list", new ArrayList<ImageObject>());
		pictures.putExtra("sceneryId", "20001");
		SceneryImageMainActivity main = AppScreens.open(SceneryImageMainActivity.class, pictures);
		// The member's tab, while signed out, shows a "登录" entry that leads to LoginActivity.
		AppScreens.tap(main, R.id.btn_mine);
		AppScreens.tapText(main, "登录");
		LoginActivity login = AppScreens.follow(main, LoginActivity.class);
		AppScreens.type(login, R.id.login_account, SceneryTestKit.MOBILE);
		AppScreens.type(login, R.id.login_password, SceneryTestKit.PASSWORD);
		AppScreens.tap(login, R.id.login_commit_btn);
		// Returns the login screen's result to the pictures screen, which then shows the member's
		// tab signed in.
		AppScreens.giveBack(main, login);
		String member = AppConfig.userToken;

		// The upload from the gallery.
		main.onOptionsItemSelected(new ActionMenuItem(main, 0, R.id.scenery_image, 0, 0, "上传图片"));
		// Item 1 of the upload chooser starts the picture screen, which opens the image browser at
		// once.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		MyImageHomeActivity home = AppScreens.follow(main, MyImageHomeActivity.class);
		Intent pick = AppScreens.started(home, ImageBroswerActivity.class).intent;

		// What the picker hands back: one photo of the gallery.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tower.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(photo.getAbsolutePath());
		Intent result = new Intent();
		result.putExtra("rawUris", picked);
		// Both rawUris and uris carry the same path, and saveDegrees is empty, so no rotation is
		// given.
		result.putExtra("uris", picked);
		result.putExtra("saveDegrees", new ArrayList<String>());
		shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, result);
		// The upload screen's grid adapter and rawUris must both reflect the one picked photo.
		AppScreens.until(() -> home.adapter.getCount() >= 1 && home.rawUris.size() == 1);

		home.findViewById(R.id.btn_upload).performClick();
		// Here the key in uploadStates is the absolute path handed back by the picker.
		AppScreens.until(() -> Integer.valueOf(1).equals(home.uploadStates.get(photo.getAbsolutePath())));
		assertEquals(1, TravelServiceStub.running().store().rows("sceneryPictures", "memberId", member).size());
		home.onBackPressed();
		AppScreens.giveBack(main, home);
		// After the upload screen returns, the member's tab reloads and must hold the one picture.
		AppScreens.until(() -> main.memberImages.size() == 1);

		// The visitors' tab shows it too, and a tap opens the viewer.
		AppScreens.tapText(main, "游客图片");
		// The visitors' tab button must have a laid-out, non-zero height.
		assertTrue(main.findViewById(R.id.btn_friend).getHeight() > 0);
		AppScreens.until(() -> main.sceneryImages.size() == 1);
		// The cell is built from the grid's adapter at position 0 so its click can be fired
		// directly.
		View cell = main.sceneryGrid.getAdapter().getView(0, null, main.sceneryGrid);
		cell.findViewById(R.id.show_pic).setVisibility(View.GONE);
		main.sceneryGrid.performItemClick(cell, 0, 0);
		Intent viewer = AppScreens.started(main, CommonImageShowActivity.class).intent;
		assertEquals(0, viewer.getIntExtra("image_index", -1));
		// The viewer gets index 0 and a list of uris whose first one is the uploaded picture's
		// "/img/upload/" address.
		assertTrue(viewer.getStringArrayListExtra("image_uris").get(0).contains("/img/upload/"));
	}

	@Test
	public void aPhotoPickedAfterAnEmptyOneIsHandedBackWithItsOwnThumbnail() throws Exception {
		// The album's newest photo is an empty file with no thumbnail; the next one is a picture.
		File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
		// The empty file is listed first in the album, ahead of the real photo.
		empty.createNewFile();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "garden.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		// photos is static, so it is set before the provider is created and read at each query.
		Gallery.photos = new String[] { empty.getPath(), photo.getPath() };
		// Registers Gallery under the "media" authority, so the browser's media queries reach it.
		Robolectric.buildContentProvider(Gallery.class).create("media");

		ImageBroswerActivity browser = AppScreens.open(ImageBroswerActivity.class, null);
		browser.changeView(Gallery.ALBUM);
		AppScreens.until(() -> browser.gridAdapter.getCount() == 2);
		// Clicks position 1, the real photo, right after the empty file.
		browser.imageGrid.performItemClick(browser.gridAdapter.getView(1, null, browser.imageGrid), 1, 0);
		assertEquals(photo.getPath(), browser.selectedImages.get(0));
		// Both the selected image and its key must be the photo's own path, not the empty file's.
		assertEquals(photo.getPath(), browser.selectedImageKeys.get(0));
	}

	/** The device's media store: one album of the photos given, newest first, with no thumbnails. */
	public static class Gallery extends ContentProvider {
		/**
		 * Every row reports this bucket_id, and the browser switches to it, so all photos fall in
		 * one album.
		 */
		static final String ALBUM = "7";
		static String[] photos;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// A null projection gets the five default columns the browser reads.
			String[] columns = projection != null ? projection : new String[] { "_id", "_data", "orientation",
					"bucket_id", "bucket_display_name" };
			MatrixCursor cursor = new MatrixCursor(columns);
			// Any thumbnails uri gets an empty cursor, so no photo ever has a thumbnail.
			if (uri.getPath().contains("thumbnails")) {
				return cursor;
			}
			for (int i = 0; i < photos.length; i++) {
				Object[] row = new Object[columns.length];
				for (int c = 0; c < columns.length; c++) {
					String column = columns[c];
					// Each row gets _id i+1, its path as _data, "0" for orientation, ALBUM for
					// bucket_id, and "相机" for any other column; two photos give ids "1" and "2" in
					// the order given.
					row[c] = "_id".equals(column) ? String.valueOf(i + 1) : "_data".equals(column) ? photos[i]
							: "orientation".equals(column) ? "0" : "bucket_id".equals(column) ? ALBUM : "相机";
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true lets Robolectric's provider creation finish.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * The browser only reads the store, so writes return null or 0 and change nothing.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
