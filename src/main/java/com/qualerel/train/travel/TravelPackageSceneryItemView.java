/*
 * A LinearLayout that shows one scenery-ticket entry of a travel package. The constructor inflates
 * the item layout into this view and caches its children. setSceneryData fills title, subtitle,
 * price, ticket-collection mode and required ID from an LrDetailsObject, and starts loading the
 * icon through BitmapLoader. loadHandler reports loading progress to progressBar. Callers can hide
 * the arrow and the more-pictures link.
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
 * 产品详情页-景点门票-item视图
 * 
 */
public class TravelPackageSceneryItemView extends LinearLayout {
	protected ImageView iconView;
	protected ImageView arrowView;
	private TextView titleView;
	private TextView subTitleView;
	private TextView getTicketView;
	private TextView valueView;
	private TextView necessaryCardView;
	private TextView viewMorePicView;
	private ProgressBar progressBar;
	/**
	 * Given to BitmapLoader together with progressBar, so load progress messages reach
	 * TravelPackageSceneryItemHandler.
	 */
	private Handler loadHandler = new TravelPackageSceneryItemHandler(this);

	/**
	 * Must be an Activity, since loadImage casts it for displayImage.
	 */
	private Context context;

	public TravelPackageSceneryItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * 设置景点门票icon
	 * 
	 * @param url
	 *            图片URL
	 */
	private void loadImage(String url) {
		// A null URL skips loading, and the icon stays as the layout set it.
		if (url != null) {
			BitmapLoader iLoader = new BitmapLoader(context,
					R.drawable.bg_huisetupian, R.drawable.bg_huisetupian);
			iLoader.displayImage(url, (Activity) context, iconView,
					progressBar, loadHandler);
		}
	}

	private void initViews() {
		View rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.travel_package_detail_scenery_item, this);

		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		subTitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
		valueView = (TextView) rootView.findViewById(R.id.tv_value);
		getTicketView = (TextView) rootView.findViewById(R.id.tv_get_ticket);
		viewMorePicView = (TextView) rootView
				.findViewById(R.id.tv_view_more_pic);
		iconView = (ImageView) rootView.findViewById(R.id.img_travel_set_icon);
		necessaryCardView = (TextView) rootView
				.findViewById(R.id.tv_necessary_card);
		arrowView = (ImageView) rootView.findViewById(R.id.img_arrow);
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_img_loading);
	}

	/**
	 * 设置景点门票-取票方式
	 * 
	 * @param getTicket
	 *            取票方式内容
	 */
	private void setGetTicketMode(String getTicket) {
		getTicketView.setText(getTicket);
	}

	/**
	 * 设置必要证件
	 * 
	 * @param necessaryCardInfo
	 *            证件信息
	 */
	private void setNecessaryCard(String necessaryCardInfo) {
		// An empty value hides the row entirely, while a value shows it with a label prefix.
		if (TextUtils.isEmpty(necessaryCardInfo)) {
			necessaryCardView.setVisibility(View.GONE);
		} else {
			necessaryCardView.setVisibility(View.VISIBLE);
			necessaryCardView.setText("必要证件：" + necessaryCardInfo);
		}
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
	 * 隐藏箭头
	 */
	protected void hideArrow() {
		arrowView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏查看更多景点图片
	 */
	protected void hideViewMorePic() {
		viewMorePicView.setVisibility(View.GONE);
	}

	/**
	 * sceneryData must be non-null, because its getters are called without a check.
	 */
	protected void setSceneryData(LrDetailsObject sceneryData) {
		setTitle(sceneryData.getrName());
		setSubTitle(sceneryData.getRpName());
		setValue(TextUtils.isEmpty(sceneryData.getPqPrice()) ? "暂无数据" : "¥"
				+ sceneryData.getPqPrice());
		// The label is always kept. Only the value falls back to the placeholder when the mode is
		// empty.
		setGetTicketMode("景点取票方式："
				+ (TextUtils.isEmpty(sceneryData.getGetTicketMode()) ? "暂无数据"
						: sceneryData.getGetTicketMode()));
		loadImage(sceneryData.getFirstpic());
		// Runs after loadImage, so the ID row's visibility is set last. An empty mustCard leaves
		// the row gone.
		setNecessaryCard(sceneryData.getMustCard());
	}
}
