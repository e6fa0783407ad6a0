/*
 * Shows a list of sceneries or hotels passed in by the intent as markers on a Baidu map, with a
 * popup view for the tapped item. The "tag" extra picks the mode: "s11" builds the hotel overlay
 * and popup, and tags not starting with "s" build the scenery ones; each mode posts a runnable 100
 * ms later. showScenerySpots and showHotelSpots fill the shared overlay, then center and zoom the
 * map on the bounding box of the parsed coordinates. Lifecycle calls are passed on to the MapView.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.ItemOverlay;
import com.qualerel.train.map.SceneryOverlayItem;
import com.qualerel.util.BitmapUtils;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SceneryListMapActivity extends MyBaseActivity<Object, Object>{

	protected TongChengApplication app;
	MapController mapController;
	private GeoPoint center;
	private Drawable bubbleDrawable;
	ItemOverlay mapOverlay;
	SceneryOverlayItem sceneryItem;
	HotelOverlayItem hotelItem;
	private String tag;
	MapView mapView;
	View scenePopupView;
	View hotelPopupView;
	Scenery selectedScenery;
	
	TextView popupNameView;
	RatingBar popupRatingBar;	
	TextView hotelPopupNameView;
	TextView hotelPopupAddressView;

	ArrayList<Scenery> sceneryList = new ArrayList<Scenery>();
	ArrayList<HotelListItemObject> hotelList = new ArrayList<HotelListItemObject>();
	/**
	 * Starting zoom, applied in initialize before any markers are placed.
	 */
	private int zoomLevel = 12;
	
	/**
	 * Marker drawable for each tag value, filled in onCreate; showScenerySpots looks up the
	 * current tag here for every scenery marker.
	 */
	private HashMap<String, Integer> markerIconMap = new HashMap<String, Integer>();

	private Drawable loadDrawable(int resId) {
		return this.getResources().getDrawable(resId);
	}
	Handler handler = new Handler();
	
	/**
	 * Needs the content view to be set, because it looks up the MapView. The bubble drawable gets
	 * bounds of its own natural size and becomes the overlay's default marker.
	 */
	private void initialize() {
		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(zoomLevel);
		mapController.enableClick(true);

		bubbleDrawable = getResources().getDrawable(R.drawable.map_bubble_price);
		bubbleDrawable.setBounds(0, 0, bubbleDrawable.getIntrinsicWidth(),
				bubbleDrawable.getIntrinsicHeight());
	}

	@SuppressWarnings("unchecked")
	private void handleIntent(Intent intent) {
		tag = intent.getStringExtra("tag");

		sceneryList = (ArrayList<Scenery>) intent.getSerializableExtra("sceneryList");

		
		hotelList = (ArrayList<HotelListItemObject>) intent
				.getSerializableExtra("hotelList");
		// s11: 住宿
		if ("s11".equals(tag)) {
			initHotelOverlay();
			initHotelPopup();
			// Delays the first draw by 100 ms through the handler instead of running it inside
			// onCreate.
			handler.postDelayed(new ListMapLoadRunnable(SceneryListMapActivity.this), 100L);
		} else if (!tag.startsWith("s")) {

			initSceneOverlay();

			initScenePopup();
			handler.postDelayed(new ListMapUpdateRunnable(SceneryListMapActivity.this),
					100L);
		}
	}

	/**
	 * Places one marker per scenery and fits the map to them. Coordinates are strings in degrees,
	 * turned into whole microdegrees, e.g. 31.2 becomes 31200000. The bounds start at the first
	 * scenery's point and widen with each item; an item whose coordinates do not parse is placed
	 * at (0, 0) and leaves the bounds unchanged.
	 */
	final void showScenerySpots() {
		mapOverlay.removeAll();

		// With "s11" this runs only when the hotel list is not empty; for tags not starting with
		// "s", only when the scenery list is not empty.
		if ((!"s11".equals(tag) || hotelList.size() >= 1) && (tag.startsWith("s") || sceneryList.size() >= 1)) {
			Scenery first = sceneryList.get(0);
			double minLat, maxLat, minLng, maxLng;
			minLat = maxLat = minLng = maxLng = 0.0;
			try {
				minLat = maxLat = Double.valueOf(first.getLatitude());
				minLng = maxLng = Double.valueOf(first.getLongitude());
			} catch (Exception e) {
				minLat = maxLat = minLng = maxLng = 0.0;
			}
			for (Scenery s : sceneryList) {
				GeoPoint point;
				double lng, lat;
				try {
					lat = Double.parseDouble(s.getLatitude());
					lng = Double.parseDouble(s.getLongitude());
					point = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
					if (lat < minLat) {
						minLat = lat;
					} else {
						if (lat > maxLat) {
							maxLat = lat;
						}
					}
					if (lng > maxLng) {
						maxLng = lng;
					} else if (lng < minLng) {
						minLng = lng;
					}

				} catch (NumberFormatException e) {
					point = new GeoPoint(0, 0);
				}
				SceneryOverlayItem item = new SceneryOverlayItem(point, s);
				item.setMarker(loadDrawable(markerIconMap.get(tag)));
				mapOverlay.addItem(item);
			}
			// Centers on the middle of the box and zooms to its span; e.g. points at latitudes
			// 30.0 and 31.0 give a center latitude of 30500000 and a span of 1000000.
			GeoPoint middlepoint = new GeoPoint((int)((minLat + maxLat)/2 * 1E6),(int)((minLng + maxLng)/2 * 1E6));
			mapController.setCenter(middlepoint);
			mapController.zoomToSpan((int)((maxLat - minLat)*1E6), (int)((maxLng - minLng)*1E6));
			mapView.refresh();
		}
	}

	/**
	 * 住宿列表地图显示
	 */
	final void showHotelSpots() {
		mapOverlay.removeAll();

		if (hotelList.size() >= 1) {

			HotelListItemObject first = hotelList.get(0);

			double minLat, maxLat, minLng, maxLng;
			minLat = maxLat = minLng = maxLng = 0.0;
			minLat = maxLat = Double.valueOf(first.getLatitude());
			minLng = maxLng = Double.valueOf(first.getLongitude());
			
			Resources r = getResources();
			DisplayMetrics dm = r.getDisplayMetrics();
			float density = dm.density;
			for (HotelListItemObject s : hotelList) {
				GeoPoint point;
				double lng, lat;
				try {
					lat = Double.parseDouble(s.getLatitude());
					lng = Double.parseDouble(s.getLongitude());
					point = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
					if (lat < minLat) {
						minLat = lat;
					} else {
						if (lat > maxLat) {
							maxLat = lat;
						}
					}
					if (lng > maxLng) {
						maxLng = lng;
					} else if (lng < minLng) {
						minLng = lng;
					}
				} catch (NumberFormatException e) {
					point = new GeoPoint(0, 0);
				}
				HotelOverlayItem item = new HotelOverlayItem(point, s);
				Drawable pd = BitmapUtils.getPriceDrawable(SceneryListMapActivity.this,
						s.getLowestPrice(), density);

				item.setMarker(pd);
				mapOverlay.addItem(item);
			}
			GeoPoint middlepoint = new GeoPoint((int)((minLat + maxLat)/2 * 1E6),(int)((minLng + maxLng)/2 * 1E6));
			mapController.setCenter(middlepoint);
			mapController.zoomToSpan((int)((maxLat - minLat)*1E6), (int)((maxLng - minLng)*1E6));
			mapView.refresh();
		}
	}

	/**
	 * Creates the scenery popup once, hidden, and adds it to the map view; a click on its popup
	 * area goes to MapSceneryDetailClickListener.
	 */
	private void initScenePopup() {
		if (scenePopupView == null) {
			scenePopupView = layoutInflater.inflate(
					R.layout.scenery_other_map_popup_view, null);
			scenePopupView.setVisibility(View.GONE);
			popupNameView = (TextView) scenePopupView.findViewById(R.id.sceneryNameTextView);
			popupRatingBar = (RatingBar) scenePopupView.findViewById(R.id.ratingBar);
			View mPopClick = scenePopupView.findViewById(R.id.popup);
			mapView.addView(scenePopupView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					81));
			mPopClick
					.setOnClickListener(new MapSceneryDetailClickListener(SceneryListMapActivity.this));

		}
	}

	/**
	 * Creates the shared overlay once, with scenery tap handling. Whichever of this method and
	 * initHotelOverlay runs first decides the tap listener.
	 */
	private void initSceneOverlay() {
		if (mapOverlay == null) {
			mapOverlay = new ItemOverlay(bubbleDrawable, mapView);
			mapOverlay
					.setOnItemTapListener(new MapSceneryItemTapListener(SceneryListMapActivity.this));
			mapView.getOverlays().add(mapOverlay);

		}
	}
	/** Hotel Popup View */
	private void initHotelPopup() {
		if (hotelItem == null) {
			hotelPopupView = layoutInflater.inflate(
					R.layout.hotel_pop_detail_layout, null);
			hotelPopupNameView = (TextView) hotelPopupView.findViewById(R.id.tv_pop_name);
			hotelPopupAddressView = (TextView) hotelPopupView.findViewById(R.id.tv_pop_address);
			View mPopClick = hotelPopupView.findViewById(R.id.ll_popclick);
			mapView.addView(hotelPopupView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					81));
			mPopClick
					.setOnClickListener(new MapHotelDetailClickListener(SceneryListMapActivity.this));

		}
	}

	private void initHotelOverlay() {
		if (mapOverlay == null) {
			mapOverlay = new ItemOverlay(bubbleDrawable, mapView);
			mapOverlay
					.setOnItemTapListener(new MapHotelItemTapListener(SceneryListMapActivity.this));
			mapView.getOverlays().add(mapOverlay);
		}
	}

	/**
	 * Starts the application's map engine; onCreate calls it before the layout holding the MapView
	 * is inflated.
	 */
	protected void initMapAppInfo() {

		app = (TongChengApplication) getApplication();
		// 初始化地图
		app.initMap();
		app.startMap();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMapAppInfo();
		setCanFlip(false);

		markerIconMap.put("20314", R.drawable.icon_yule_blue);
		markerIconMap.put("20304", R.drawable.icon_meishi_blue);
		markerIconMap.put("20313", R.drawable.icon_shopping_blue);
		setContentView(R.layout.activity_scenery_list_map);
		setActionBarTitle("地图");
		initialize();

		handleIntent(getIntent());
		// Stores the last known position from ToastUtil as microdegrees, but only when both values
		// are non-zero.
		if(ToastUtil.latitude != 0.0 && ToastUtil.longitude != 0.0)
		center = new GeoPoint((int)(ToastUtil.latitude * 1E6),(int)(ToastUtil.longitude*1E6));
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the base teardown; the other lifecycle methods pass the
		// call on to it when it exists.
		if (mapView != null) {
			mapView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The pause is passed on only for API levels above 7.
		if (mapView != null && Build.VERSION.SDK_INT > 7) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapView != null) {
			mapView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (mapView != null) {
			mapView.onSaveInstanceState(savedInstanceState);
		}
	}
}
