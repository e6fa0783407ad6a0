/*
 * A LinearLayout that shows one lodging entry of a travel package. The constructor inflates the
 * item layout into this view and caches its children. setHotelData then fills title, subtitle,
 * price, extra-bed price, bed width, bathroom and area from an LrDetailsObject, showing
 * placeholder text for each empty value. It also starts loading the icon through BitmapLoader, and
 * loadHandler reports the loading progress to progressBar. Callers can hide the arrow and the
 * more-pictures link through the protected methods.
 */
package com.qualerel.train.travel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.entity.Travel.LrDetailsObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BitmapLoader;

/**
 * 产品详情页-住宿-item视图
 * 
 */
public class TravelPackageHotelItemView extends LinearLayout {
	protected ImageView iconView;
	protected ImageView arrowView;
	private TextView titleView;
	private TextView subTitleView;
	private TextView priceAddBedView;
	private TextView bathRoomView;
	private TextView bedWidthView;
	private TextView areaView;
	private TextView valueView;
	private TextView viewMorePicView;
	private ProgressBar progressBar;
	/**
	 * Passed to BitmapLoader with progressBar; its messages carry the bar and the progress value,
	 * which TravelPackageHotelItemHandler applies.
	 */
	private Handler loadHandler = new TravelPackageHotelItemHandler(this);

	/**
	 * Must be an Activity, because loadImage casts it before displaying the image.
	 */
	private Context context;

	public TravelPackageHotelItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * 设置住宿icon
	 * 
	 * @param url
	 *            图片URL
	 */
	private void loadImage(String url) {
		// A null URL skips loading, so the icon keeps whatever the layout gives it.
		if (url != null) {
			// The same grey drawable is passed for both image arguments.
			BitmapLoader iLoader = new BitmapLoader(context,
					R.drawable.bg_huisetupian, R.drawable.bg_huisetupian);
			iLoader.displayImage(url, (Activity) context, iconView,
					progressBar, loadHandler);
		}
	}

	private void initViews() {
		// Inflating with this as the parent attaches the item layout directly under this view, so
		// rootView is this view itself.
		View rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.travel_package_detail_hotel_item, this);

		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		subTitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
		priceAddBedView = (TextView) rootView
				.findViewById(R.id.tv_price_addbed);
		bathRoomView = (TextView) rootView.findViewById(R.id.tv_bath);
		bedWidthView = (TextView) rootView.findViewById(R.id.tv_bed_width);
		areaView = (TextView) rootView.findViewById(R.id.tv_area);
		valueView = (TextView) rootView.findViewById(R.id.tv_value);
		viewMorePicView = (TextView) rootView
				.findViewById(R.id.tv_view_more_pic);
		arrowView = (ImageView) rootView.findViewById(R.id.img_arrow);
		iconView = (ImageView) rootView.findViewById(R.id.img_travel_set_icon);
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_img_loading);
	}

	/**
	 * 设置住宿-房屋面积
	 * 
	 * @param area
	 *            设置住宿-房屋面积内容
	 */
	private void setArea(String area) {
		areaView.setText(area);
	}

	/**
	 * 设置住宿-卫生间信息
	 * 
	 * @param bathRoom
	 *            设置住宿-卫生间信息内容
	 */
	private void setBathRoomInfo(String bathRoom) {
		bathRoomView.setText(bathRoom);
	}

	/**
	 * 设置住宿-床宽
	 * 
	 * @param bedWidth
	 *            设置住宿-床宽内容
	 */
	private void setBedWidth(String bedWidth) {
		bedWidthView.setText(bedWidth);
	}

	/**
	 * 设置加床费用
	 * 
	 */
	private void setPriceAddBed(String priceAddBed) {
		priceAddBedView.setText(priceAddBed);
	}

	private void setSubTitle(String subTitle) {
		subTitleView.setText(subTitle);
	}

	private void setTitle(String title) {
		titleView.setText(title);
	}

	private void setValue(String value) {
		valueView.setText(value);
	}

	/**
	 * 隐藏查看更多酒店图片
	 */
	protected void hideViewMorePic() {
		viewMorePicView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏箭头
	 */
	protected void hideArrow() {
		arrowView.setVisibility(View.GONE);
	}

	/**
	 * A null hotelData leaves every field unchanged. For each empty value the placeholder text is
	 * shown. Otherwise a unit is added, so pqPrice "80" shows as ¥80, bedWidth "1.8" as 1.8m and
	 * roomArea "25" as 25㎡.
	 */
	protected void setHotelData(LrDetailsObject hotelData) {
		if (null != hotelData) {
			setTitle(hotelData.getrName());
			// No empty check here, so a null part appears as "null" inside the subtitle, as in
			// "name(null)".
			setSubTitle(hotelData.getRpName() + "(" + hotelData.gethPolicyName()
					+ ")");
			setValue(TextUtils.isEmpty(hotelData.getPqPrice()) ? "暂无数据"
					: "¥" + hotelData.getPqPrice());
			setPriceAddBed(TextUtils.isEmpty(hotelData.getExtraBedPrice()) ? "暂无数据"
					: "¥" + hotelData.getExtraBedPrice());
			setBedWidth(TextUtils.isEmpty(hotelData.getBedWidth()) ? "暂无数据"
					: hotelData.getBedWidth() + "m");
			setBathRoomInfo(TextUtils.isEmpty(hotelData.getBathRoom()) ? "暂无数据"
					: hotelData.getBathRoom());
			setArea(TextUtils.isEmpty(hotelData.getRoomArea()) ? "暂无数据"
					: hotelData.getRoomArea() + "㎡");
			loadImage(hotelData.getFirstpic());
		}
	}
}
