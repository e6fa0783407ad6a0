/*
 * Opens the full-screen picture viewer the way a scenic spot's picture grid does: image URIs on
 * the stub service, one uploader record per picture, and a start index. The test then checks the
 * counter, the uploader and time labels, and the loading spinner on the current page. It swipes
 * forward and jumps back, checking that the bottom bar is hidden for a picture with no uploader
 * and shown for one that has an uploader.
 */
package com.qualerel.train.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job: the pictures of a product full screen, swiped through. */
@RunWith(RobolectricTestRunner.class)
public class CommonImageShowActivityTest {
	private String base;

	@Before
	public void setUp() {
		// start returns the stub's base address, from which the image URIs are built so that the
		// pictures load from the stub.
		base = TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	private static ImagePictureObject picture(String user, String time) {
		ImagePictureObject picture = new ImagePictureObject();
		picture.setImgUser(user);
		picture.setCreateTime(time);
		return picture;
	}

	private static String text(CommonImageShowActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void picturesShowFullScreenWithTheirUploaderAndSwipe() throws Exception {
		// As a scenic spot's picture grid opens it on its second picture.
		ArrayList<String> uris = new ArrayList<String>();
		ArrayList<ImagePictureObject> pictures = new ArrayList<ImagePictureObject>();
		// Three URIs, .../1.jpg to .../3.jpg, match the three uploader records by index.
		for (int i = 1; i <= 3; i++) {
			uris.add(base + "/img/scenery/" + i + ".jpg");
		}
		pictures.add(picture("官方", ""));
		pictures.add(picture("张三", "2024-05-01"));
		pictures.add(picture("", ""));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonImageShowActivity.class);
		intent.putExtra("image_uris", uris);
		intent.putExtra("image_obj", pictures);
		// Index 1 opens the second picture; the counter is 1-based, so it reads "2/3".
		intent.putExtra("image_index", 1);
		CommonImageShowActivity screen = Robolectric.buildActivity(CommonImageShowActivity.class, intent).setup().get();
		HostDriver.runMainLooper(1500);

		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", text(screen, R.id.image_indexer));
		assertEquals("张三", text(screen, R.id.name));
		assertEquals("2024-05-01", text(screen, R.id.time));
		// The shown page's picture has come from the service: its spinner is gone.
		View page = pager.getChildAt(0);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = pager.getChildAt(i);
			}
		}
		assertEquals(View.GONE, page.findViewById(R.id.pb_img_loading).getVisibility());

		// A swipe to the left shows the next picture, which has no uploader.
		pager.beginFakeDrag();
		// Dragging left by 60% of the width moves forward one page, from 1 to 2.
		pager.fakeDragBy(-pager.getWidth() * 0.6f);
		pager.endFakeDrag();
		HostDriver.runMainLooper(1000);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("3/3", text(screen, R.id.image_indexer));
		// The third picture has an empty uploader, so the whole bottom bar is hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.rl_bottom).getVisibility());

		// And back to the first, whose uploader shows without a time.
		pager.setCurrentItem(0);
		HostDriver.runMainLooper(500);
		assertEquals("1/3", text(screen, R.id.image_indexer));
		// The first picture has an uploader but an empty time, and its bar shows again.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
		assertEquals("官方", text(screen, R.id.name));
	}
}
