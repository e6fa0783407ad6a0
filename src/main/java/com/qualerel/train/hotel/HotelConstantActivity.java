/*
 * Builds a full-screen, scrollable text page in code during onCreate, then fills the text in
 * onStart. If the caller passes plain text in the "content" extra, that text is shown. Otherwise
 * the "witch" extra picks one of two built-in HTML explanations of room types. The action bar
 * title comes from the "title" extra.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class HotelConstantActivity extends MyBaseActivity<Object, Object> {

	private int witch;

	/**
	 * Values the caller passes as the "witch" extra to choose which built-in explanation is shown.
	 */
	public static final int HOTEL_LEFT_MID_NIGHT = 0x0f000001, // 午夜房
			HOTEL_LEFT_HOUR = 0x0f000002;// 钟点房

	TextView contentView;

	/**
	 * This is HTML markup, not plain text, so it displays properly only after Html.fromHtml in
	 * onStart.
	 */
	final String lateNightRoomIntro = "<b><span style='font-size: 20pt'>什么叫午夜房?</span></b><br/>▪午夜房一般是酒店在深夜，优惠出售剩余的空房。<br/>▪午夜房一般须在深夜才能入住，并在第二天中午12点前办理离店。<br/>▪入住午夜房也需要提供个人有效的身份证件，按照统一规范办理入住。<br/><br/><br/><b><span style='font-size: 20pt'>1. 深夜入住：</span></b><br/>午夜房，需要您在酒店规定的最早入住时间之后（该酒店最早入住时间为:2013-12-03 18:00）到店入住，酒店可能不允许提前入住，若您提前到店，可能需要在酒店前台等待。"
			+ "<br/><br/><b><span style='font-size: 20pt'>2.中午12点前离店：</span></b><br/>入住午夜房后，您在第二天中午12点前必须离店，酒店不允许连住。<br/><br/><b><span style='font-size: 20pt'>3.库存有限：</span></b><br/>因库存有限，您在填写此页面信息时，房间可能会被他人预订，从而导致您无法成功提交订单，还望谅解。<br/><br/><b><span style='font-size: 20pt'>4.酒店处理：</span></b><br/>您提交的订单直接由酒店处理，并确认您的订房结果，即：订单的确认结果直接由酒店负责，请您在下单后及时联系酒店。<br/><br/><b><span style='font-size: 20pt'> 5.畅途假日帮助：</span></b><br/>订单提交成功后，请及时联系酒店；若您遇到问题，也可以致电畅途假日告知，畅途假日竭诚为您服务！";
	final String hourlyRoomIntro = "<b><span style='font-size: 20pt'>什么叫“钟点房”?</span></b><br/>▪钟点房是按小时收费的房型，区别于普通按天收费的房型。<br/>▪钟点房主要为客人提供一个舒适的环境做短暂的休息。<br/>▪入住钟点房也需要提供个人有效的身份证件，按照统一规范办理入住。<br/><br/><br/><b><span style='font-size: 20pt'>1.不得超时：</span></b><br/>您所选择的钟点房N小时，需要您在入住酒店后的N小时内离店，不得延时或延住（若延时，酒店可能需要向您再加收费用）。<br/><br/><b><span style='font-size: 20pt'>2.库存有限：</span></b><br/>因库存有限，您在填写此页面信息时，房间可能会被他人预订，由此可能导致您无法提交订单，还望谅解。<br/><br/><b><span style='font-size: 20pt'>3.酒店处理：</span></b><br/>您提交的订单直接由酒店处理，并确认您的订房结果，即：订单的确认结果直接由酒店负责，请您在下单后及时联系酒店。<br/><br/><b><span style='font-size: 20pt'> 4.畅途假日帮助：</span></b><br/>订单提交成功后，请及时联系酒店；若您遇到问题，也可以致电畅途假日告知，畅途假日竭诚为您服务！";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		LinearLayout contentLayout = new LinearLayout(this);

		// Converts 10 density-independent pixels to raw pixels; for example, a density of 2.0
		// gives a 20-pixel margin on each side.
		final int margins = (int) (getResources().getDisplayMetrics().density * 10);

		contentView = new TextView(this);

		// Makes the TextView scroll its own content, since no ScrollView wraps it and long text
		// would otherwise be cut off.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		llp.setMargins(margins, margins, margins, margins);

		contentLayout.addView(contentView, llp);
		contentLayout.setBackgroundResource(R.drawable.cell_dancell_up);

		LinearLayout linearlayoutMain = new LinearLayout(this);
		linearlayoutMain.setBackgroundResource(R.color.bg_bg);
		// Reuses the margined params, so the card sits inset from the background just as the text
		// sits inset from the card.
		linearlayoutMain.addView(contentLayout, llp);

		setContentView(linearlayoutMain, lp);

		setActionBarTitle(getIntent().getStringExtra("title"));

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Because this runs in onStart, the text is set again each time the activity becomes
		// visible.
		String content = getIntent().getStringExtra("content");

		if (null != content) {

			contentView.setText(content);

		} else {

			// Defaults to 0 when the extra is missing, which matches neither constant, so the text
			// view stays empty.
			witch = getIntent().getIntExtra("witch", 0);

			switch (witch) {
			case HOTEL_LEFT_MID_NIGHT:
				contentView.setText(Html.fromHtml(lateNightRoomIntro));
				break;

			case HOTEL_LEFT_HOUR:
				contentView.setText(Html.fromHtml(hourlyRoomIntro));

				break;
			}

		}
	}

}
