package com.qualerel.train.myWidget;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.R;

import java.util.ArrayList;

/**
 * The ad banner: a looping gallery of ad images with index dots, moving on every 3 s while more
 * than one ad is shown and held while touched. A tap opens the ad's link.
 */
public class AdvertisementControlLayout extends RelativeLayout {
	/** The ads shown (the adapter and the click read them). */
	ArrayList<AdvertismentObject> adList = new ArrayList<AdvertismentObject>();
	/** The same list, as the selection listener reads it. */
	ArrayList<AdvertismentObject> advertisements = adList;
	AdGalleryAdapter adapter;
	Runnable autoScrollRunnable = new AdAutoScrollRunnable(this);
	int clickEventId = 0;
	Activity context;
	MyInfiniteGallery gallery;
	Handler handler = new Handler();
	/** Hands the image download progress to the item's progress bar. */
	Handler imageLoadOptions = new AdvertisementProgressHandler(this);
	ImageIndexUtilVertical indicator;
	LayoutInflater inflater;
	int selectedPosition = 0;

	private LinearLayout indexLayout;
	private boolean autoScrolling = false;

	public AdvertisementControlLayout(Activity activity) {
		super(activity);
		context = activity;
		inflater = LayoutInflater.from(activity);
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.advertisement_control_layout, this);
		gallery = (MyInfiniteGallery) rootView.findViewById(R.id.vPager_ads);
		indexLayout = (LinearLayout) rootView.findViewById(R.id.ad_img_index);
		indicator = new ImageIndexUtilVertical(activity);
		indexLayout.addView(indicator);
		adapter = new AdGalleryAdapter(this);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new AdClickListener(this));
		gallery.setOnItemSelectedListener(new AdvertisementSelectionListener(this));
		gallery.setOnTouchListener(new AdTouchListener(this));
	}

	/** The event logged on a tap (0 logs none). */
	public void setEventId(int eventId) {
		clickEventId = eventId;
	}

	/** Shows these ads from the first one on; an empty list hides the banner. */
	public void setAdvertismentlistData(ArrayList<AdvertismentObject> list) {
		stopAutoScroll();
		adList.clear();
		if (list != null) {
			adList.addAll(list);
		}
		setVisibility(adList.isEmpty() ? View.GONE : View.VISIBLE);
		adapter = new AdGalleryAdapter(this);
		gallery.setAdapter(adapter);
		gallery.setGalleryCount(adList.size());
		indicator.setTotal(adList.size());
		indicator.setSelectIndex(0);
		indexLayout.setVisibility(adList.size() > 1 ? View.VISIBLE : View.GONE);
		if (adList.size() > 1) {
			// Starts in the middle of the endless count so the ads can be swiped both ways.
			int middle = Integer.MAX_VALUE / 2;
			gallery.setSelection(middle - middle % adList.size());
		}
		startAutoScroll();
	}

	public void startAutoScroll() {
		if (!autoScrolling && adList.size() > 1) {
			autoScrolling = true;
			handler.postDelayed(autoScrollRunnable, 3000L);
		}
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable);
		autoScrolling = false;
	}

	public void startScroll() {
		startAutoScroll();
	}

	public void stopScroll() {
		stopAutoScroll();
	}
}
