/*
 * Shows a hotel's introduction from a GetHotelInfoResBody passed in the intent: name, address and
 * description, the opening and renovation years, dining, leisure and credit-card lists, nearby
 * traffic and a facility grid. onCreate pulls the base info, traffic list and facilities out of
 * that body. initialize then finds the views and wires the long-press and back handlers before
 * bindHotelInfo fills them, and this order is needed because bindHotelInfo writes to the views
 * that initialize found. If the body is missing, neither runs and only a toast is shown.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Hotel.HotelFacility;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.HotelTrafficInfo;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class HotelDetailIntroductionActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {
	private HotelInfoObject hotelInfo;
	private GetHotelInfoResBody resBody;

	// 交通信息
	private ArrayList<HotelTrafficInfo> trafficInfoList;
	private HotelFacility facility;

	TextView oneWordView;
	private TextView creditCardLabelView;// 信用卡
	private TextView repastServiceView;// 餐饮设施
	private TextView serviceView;// 基本信息
	private TextView amusementView;
	private TextView amusementAvailableView;
	private TextView creditCardAvailableView;
	private Button backButton10;
	private GridView gridView;
	/**
	 * One long-press handler is shared by the basic-info, name/intro, dining and credit-card text
	 * views.
	 */
	private LongPressPopup longClickListener;

	private LinearLayout switcherDescLayout;// 切换提示布局

	TextView switcherDescView;// 切换提示文字

	private void initialize() {
		longClickListener = new LongPressPopup(this, "1");
		this.setActionBarTitle("酒店简介");
		// 餐饮设施
		repastServiceView = (TextView) findViewById(R.id.tv_hotel_repast_service);
		repastServiceView.setOnLongClickListener(longClickListener);

		creditCardAvailableView = (TextView) findViewById(R.id.tv_hotel_credit_card_available);
		creditCardAvailableView.setOnLongClickListener(longClickListener);
		creditCardLabelView = (TextView) findViewById(R.id.tv_hotel_credit_card_label);
		// 酒店一句话文字
		oneWordView = (TextView) findViewById(R.id.tv_hotel_oneword);
		amusementAvailableView = (TextView) findViewById(R.id.tv_hotel_amusement_available);
		amusementView = (TextView) findViewById(R.id.tv_hotel_amusement);
		oneWordView.setOnLongClickListener(longClickListener);
		// 基本信息文字
		serviceView = (TextView) findViewById(R.id.tv_hotel_service);
		serviceView.setOnLongClickListener(longClickListener);
		// 切换提示文字
		switcherDescView = (TextView) findViewById(R.id.tv_switcher_desc);
		// 切换提示布局
		switcherDescLayout = (LinearLayout) findViewById(R.id.ll_switcher_desc);

		gridView = (GridView) findViewById(R.id.gridview);
		backButton10 = (Button) findViewById(R.id.hotel_detail_backButton);
		backButton10.setOnClickListener(this);

		// 判断是否是行程里面的调用
		if (this.getIntent().getBooleanExtra("travel", false)) {
			backButton10.setVisibility(View.GONE);
		}
	}

	private void bindHotelInfo() {
		// 日期
		serviceView.setText("基本信息：" + hotelInfo.getYearOpen() + "年开业" + hotelInfo.getYearFix()
				+ "年装修");
		// A non-empty location detail is wrapped in parentheses after the street address; an empty
		// one adds nothing.
		String tempLocationDetail = hotelInfo.getLocationDetail();

		if (tempLocationDetail.length() > 0) {
			tempLocationDetail = "(" + tempLocationDetail + ")";
		}
		String hotelStr = "名称：" + hotelInfo.getHotelName() + " \n\n地址：" + hotelInfo.getSectionsName()
				+ hotelInfo.getStreet() + hotelInfo.getStreetAddress() + tempLocationDetail + " \n\n简介："
				+ hotelInfo.getOneWord() + hotelInfo.getIntro();
		oneWordView.setText(hotelStr);

		// The show/hide link appears only once data is bound; its click listener holds this
		// activity.
		this.switcherDescLayout.setVisibility(View.VISIBLE);
		this.switcherDescView.setOnClickListener(new HotelDetailIntroToggleClickListener(this));// 展示或隐藏详情内容

		// 餐饮
		StringBuffer sb = new StringBuffer();
		// Names are joined with 、 and no trailing separator, so three items give A、B、C; an empty
		// list hides the dining line.
		for (int i = 0; i < facility.getRepastList().size(); i++) {
			sb.append(facility.getRepastList().get(i).getRepastName());
			if (i != facility.getRepastList().size() - 1) {
				sb.append("、");
			}
		}

		if (sb.toString().length() > 0) {
			repastServiceView.setText("餐饮设施：" + sb.toString());
		} else {
			repastServiceView.setVisibility(View.GONE);
		}
		// 娱乐设施
		sb = new StringBuffer();
		for (int i = 0; i < facility.getAmusementList().size(); i++) {
			sb.append(facility.getAmusementList().get(i).getAmusementName());
			if (i != facility.getAmusementList().size() - 1) {
				sb.append("、");
			}
		}
		// With no leisure names, both the label and the value view are hidden.
		if (sb.toString().length() > 0) {
			amusementAvailableView.setVisibility(View.VISIBLE);
			amusementAvailableView.setText(sb.toString());
			amusementAvailableView.setVisibility(View.VISIBLE);
		} else {
			amusementAvailableView.setVisibility(View.GONE);
			amusementView.setVisibility(View.GONE);
		}
		// 信用卡
		sb = new StringBuffer();
		for (int i = 0; i < facility.getCreditCardList().size(); i++) {
			sb.append(facility.getCreditCardList().get(i).getCreditCardName());
			if (i != facility.getCreditCardList().size() - 1) {
				sb.append("、");
			}
		}
		if (sb.toString().length() > 0) {
			creditCardAvailableView.setVisibility(View.VISIBLE);
			creditCardAvailableView.setText(sb.toString());
			creditCardLabelView.setVisibility(View.VISIBLE);
		} else {
			creditCardLabelView.setVisibility(View.GONE);
			creditCardAvailableView.setVisibility(View.GONE);
		}
		// The traffic block appears only when there are entries; distances are divided by 1000
		// before display, so a value of 1500 shows as 1.5公里.
		if (!trafficInfoList.isEmpty()) {
			TextView trafficDetaill = (TextView) (findViewById(R.id.tag_hotel_detail_traffic_detail));
			trafficDetaill.setVisibility(View.VISIBLE);
			StringBuilder sbBuilder = new StringBuilder();
			// A distance that fails to parse stops the loop before setText, so the view stays
			// visible with no traffic text.
			try {
				for (int index = 0; index < trafficInfoList.size(); index++) {
					HotelTrafficInfo trafficinfo = trafficInfoList.get(index);
					double HowFar = Double.valueOf(trafficinfo.getHowFar()) / 1000;
					sbBuilder.append("【").append(trafficinfo.getLocationName()).append("】 距离酒店约")
							.append(HowFar).append("公里，").append(trafficinfo.getHowToGetto())
							.append("\n\n");
				}
				trafficDetaill.setText(sbBuilder.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// 酒店服务设施，gridview绑定
		final float scale = getResources().getDisplayMetrics().density;
		HotelDetailFacilitiesAdapter adapter = new HotelDetailFacilitiesAdapter(this,
				resBody.getEstList());
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// With a null facility list, the grid keeps its existing layout height.
		if (resBody.getEstList()!=null) {
			int hasNice = resBody.getEstList().size();
			if (hasNice % 2 == 0) {
				params.height = (int) (scale * 25 * (hasNice / 2));
			} else {
				params.height = (int) (scale * 25 * ((hasNice / 2) + 1));
			}
		}
		gridView.setLayoutParams(params);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Only the back button uses this listener, and it closes the screen; initialize hides that
		// button when the travel extra is true.
		if (v == backButton10) {
			this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_hotel_detail);
		// 获取上一个页面的数据
		resBody = (GetHotelInfoResBody) this.getIntent().getSerializableExtra("resBody");
		if (resBody != null) {
			hotelInfo = resBody.getHotelBaseInfo();
			trafficInfoList = resBody.getHotelTrafficInfo();
			facility = resBody.getHotelFacility();
			this.initialize();
			this.bindHotelInfo();
		} else {
			showToast("抱歉,未获取到酒店相关信息", false);
		}
	}

}
