/*
 * Shows the group-buy hotel photos in a gallery. initialize reads the URL list from the "data"
 * extra and attaches an adapter built from this activity, plus a selection listener that is given
 * the title view. setContentView has to run first so the view lookups succeed.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyGallery;

import java.util.ArrayList;

public class HotelTuanGouDetailImageActivity extends MyBaseActivity<Object, Object> {
	HotelImageGalleryAdapter galleryAdapter;
	private MyGallery gallery;
	ArrayList<String> imageUrls;
	Handler imageHandler = new ImageProgressHandler(this);
	
	private void initialize() {
		setActionBarTitle("团购酒店图片");
		// The extra must be a serializable ArrayList of strings; any other type fails this cast.
		imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("data");
		TextView title = (TextView) findViewById(R.id.hotel_image_title);
		gallery = (MyGallery) findViewById(R.id.hotel_gallery_image);
		galleryAdapter = new HotelImageGalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(new ImagePageSelectedListener(this, title));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_hotel_picture);
	    setCanFlip(false);
	    initialize();
	}
}
