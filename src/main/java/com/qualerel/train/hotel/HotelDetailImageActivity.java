/*
 * Shows a hotel's photos in a gallery. initialize reads the hotelImageList extra into imageList,
 * finds the title view and gallery, and attaches an adapter and a selection listener that both
 * hold this activity, while a handler holding the activity takes progress messages.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelImage;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyGallery;

import java.util.ArrayList;

public class HotelDetailImageActivity extends MyBaseActivity<Object, Object> {

	/**
	 * 画廊控件
	 */
	private MyGallery gallery;
	/**
	 * 画廊Adapter
	 */
	HotelDetailImageGalleryAdapter imageAdapter;
	/**
	 * 标题
	 */
	TextView titleView;
	/**
	 * 酒店图片列表
	 */
	ArrayList<HotelImage> imageList;
	/**
	 * 消息处理Handler
	 */
	Handler handler = new HotelDetailImageProgressHandler(this);

	/**
	 * Must run after setContentView in onCreate, since it looks up views from that layout.
	 */
	private void initialize() {
		this.setActionBarTitle("酒店图片");
		// 获取上一个页面的数据
		imageList = (ArrayList<HotelImage>) this.getIntent().getSerializableExtra("hotelImageList");
		// 标题

		titleView = (TextView) findViewById(R.id.hotel_image_title);
		gallery = (MyGallery) findViewById(R.id.hotel_gallery_image);

		imageAdapter = new HotelDetailImageGalleryAdapter(HotelDetailImageActivity.this);
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemSelectedListener(new HotelDetailImageSelectListener(this));// 图片选中监听
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_hotel_picture);
		initialize();

	}
}
