/*
 * Shows a scenic spot's introduction from a detail response passed in the launching Intent.
 * onCreate binds the views, gives the five body texts long-press popups and hands the response to
 * showSceneryDetail, which fills each section or hides it when its text is too short. A tap on the
 * more-description link and a back press are each logged before the link opens or the screen
 * closes.
 */
package com.qualerel.train.scenery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

/***
 * 景点详情界面
 */
public class SceneryDetailIntroduceActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Read once from the "sceneryDetailResBody" Intent extra; both showSceneryDetail and the
	 * more-description click use it.
	 */
	private NewGetSceneryDetailResBody sceneryDetail;
	
	private LinearLayout deserveLayout;
	private LinearLayout descLayout;
	private LinearLayout foodLayout;
	private LinearLayout trafficLayout;
	private LinearLayout buyLayout;
	
	private TextView deserveText;
	private TextView descText;
	private TextView foodText;
	private TextView trafficText;
	private TextView buyText;
	private TextView nameText;
	private TextView addressText;
	
	/**
	 * The only view registered with this activity's onClick.
	 */
	private TextView moreDescView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenery_introduce);
		sceneryDetail =(NewGetSceneryDetailResBody) getIntent().getSerializableExtra("sceneryDetailResBody");
		setActionBarTitle("简介");
		
		deserveLayout = (LinearLayout) findViewById(R.id.deserveContainer);
		descLayout = (LinearLayout) findViewById(R.id.descContainer);
		foodLayout = (LinearLayout) findViewById(R.id.foodContainer);
		trafficLayout = (LinearLayout) findViewById(R.id.trafficContainer);
		buyLayout = (LinearLayout) findViewById(R.id.buyContainer);

		deserveText = (TextView) findViewById(R.id.deserve);
		descText  = (TextView) findViewById(R.id.desc);
		foodText = (TextView) findViewById(R.id.food);
		trafficText  = (TextView) findViewById(R.id.traffic);
		buyText = (TextView) findViewById(R.id.buy);
		nameText  = (TextView) findViewById(R.id.tv_name);
		addressText= (TextView) findViewById(R.id.tv_address);
		// Only the five body texts get a long-press popup; the name and address lines do not.
		deserveText.setOnLongClickListener(new LongPressPopup(mContext,"4"));
		descText.setOnLongClickListener(new LongPressPopup(mContext,"4"));
		foodText.setOnLongClickListener(new LongPressPopup(mContext,"4"));
		trafficText.setOnLongClickListener(new LongPressPopup(mContext,"4"));
		buyText.setOnLongClickListener(new LongPressPopup(mContext,"4"));
		
		moreDescView = (TextView) findViewById(R.id.moreDesc);
		moreDescView.setOnClickListener(this);
		// Called last, because showSceneryDetail writes to and hides every view bound above.
		showSceneryDetail(sceneryDetail);
	}
	/**
	 * Each getter except the name is dereferenced directly, so those values must be non-null; the
	 * name goes through TextUtils.isEmpty, which also accepts null.
	 */
	private void showSceneryDetail(NewGetSceneryDetailResBody sceneryDetail) {
		// Trimmed, so a value of only spaces hides the section.
		if(sceneryDetail.getNeedTodo().trim().length()>0){
			deserveText.setText(sceneryDetail.getNeedTodo());
		}else{
			deserveLayout.setVisibility(View.GONE);
		}
		// Requires at least two characters: a one-character value hides the food section, like an
		// empty one.
		if(sceneryDetail.getEating().length()>1){
			foodText.setText(sceneryDetail.getEating());
		}else{
			foodLayout.setVisibility(View.GONE);
		}
		
		if(sceneryDetail.getTraffic().length()>1){
			trafficText.setText(sceneryDetail.getTraffic());
		}else{
			trafficLayout.setVisibility(View.GONE);
		}
		// Unlike food and traffic, a single character is enough to show the shopping section.
		if(sceneryDetail.getShopping().length()>0){
			buyText.setText(sceneryDetail.getShopping());
		}else{
			buyLayout.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(sceneryDetail.getAddress().trim())){
			addressText.setText("地址："+sceneryDetail.getAddress());
		}else{
			addressText.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(sceneryDetail.getSceneryName())){
			nameText.setText("名称："+sceneryDetail.getSceneryName());
		}else{
			nameText.setVisibility(View.GONE);
		}
		// Must run after the address and name checks, because it reads the visibility they set.
		if(sceneryDetail.getBrief().length()>1){
			descText.setText("简介："+sceneryDetail.getBrief());
		}else{
			// The description box also holds the name and address lines, so a short brief hides it
			// only when both of those are already hidden.
			if(addressText.getVisibility() == View.GONE &&nameText.getVisibility() == View.GONE){
				descLayout.setVisibility(View.GONE);
			}
		}
	}
	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moreDesc:
			// Logged before the URL opens.
			AppUtils.logEventType0(mContext, 4132, null);
			UrlRouter.openUrl(activity, sceneryDetail.getnBigReasonUrl(), "");
			break;
		default:
			break;
		}
	}
	
	

	@Override
	public void onBackPressed() {
		// Logged before the default back handling closes the screen.
		AppUtils.logEventType0(mContext, 4131, null);
		super.onBackPressed();
	}

}
