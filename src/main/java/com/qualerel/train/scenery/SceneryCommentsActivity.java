package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.GetOrderDetailReqBody;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ReqBodyScenery.OrderCommentReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetTrafficToolResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.TrafficToolListObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CommentFailureActivity;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.ItemInfo;
import com.qualerel.train.common.ValueBean;
import com.qualerel.train.dialog.BottomPickerDialog;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

/**
 * 景区订单点评：四项评分、四段可选短语的文字、交通工具与同行人，提交后到点评成功页
 */
public class SceneryCommentsActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {

	// 点评标题、交通描述、服务评论、游玩感受的可选短语
	final String[] firstOptions = new String[] { "不虚此行", "值得一去", "一般般", "不推荐" };
	final String[] secondOptions = new String[] { "交通方便", "自驾方便", "公交可达", "交通不便" };
	final String[] thirdOptions = new String[] { "服务热情", "入园快捷", "服务一般", "服务较差" };
	final String[] fourthOptions = new String[] { "风景优美", "适合亲子", "人比较多", "性价比高" };
	// 同行人
	final String[] companions = new String[] { "独自一人", "情侣", "家庭", "朋友", "商务" };
	final String[] companionIds = new String[] { "1", "2", "3", "4", "5" };

	String orderId;
	GetNewSceneryOrderDetailResBody orderDetail;
	ArrayList<TrafficToolListObject> trafficTools = new ArrayList<TrafficToolListObject>();

	RatingBar scoreBar, serviceBar, trafficBar, shiGouYuBar;
	ImageView scoreFace, serviceFace, trafficFace, shiGouYuFace;
	EditText firstText, secondText, thirdText, fourthText;
	ViewGroup firstOptionGroup, secondOptionGroup, thirdOptionGroup, fourthOptionGroup;
	int firstIndex = -1, secondIndex = -1, thirdIndex = -1, fourthIndex = -1;
	TextView firstPickerText, secondPickerText;
	int firstPickerIndex = -1, secondPickerIndex = -1;
	EditText contentText;
	CheckBox recommendBox;
	TextView sceneryNameText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_order_comment_layout);
		setActionBarTitle("我要点评");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			orderId = extras.getString("orderId");
			orderDetail = (GetNewSceneryOrderDetailResBody) extras.getSerializable("orderDetail");
		}
		initViews();
		if (orderDetail == null) {
			requestOrderDetail();
		} else {
			showOrder();
			requestTrafficTools();
		}
	}

	private void initViews() {
		sceneryNameText = (TextView) findViewById(R.id.tv_comment_scenery_name);
		RatingBar.OnRatingBarChangeListener ratingListener = new SceneryRatingChangeListener(this);
		scoreBar = (RatingBar) findViewById(R.id.rb_score);
		serviceBar = (RatingBar) findViewById(R.id.rb_service);
		trafficBar = (RatingBar) findViewById(R.id.rb_traffic);
		shiGouYuBar = (RatingBar) findViewById(R.id.rb_shigouyu);
		scoreFace = (ImageView) findViewById(R.id.iv_score_face);
		serviceFace = (ImageView) findViewById(R.id.iv_service_face);
		trafficFace = (ImageView) findViewById(R.id.iv_traffic_face);
		shiGouYuFace = (ImageView) findViewById(R.id.iv_shigouyu_face);
		RatingBar[] bars = new RatingBar[] { scoreBar, serviceBar, trafficBar, shiGouYuBar };
		for (RatingBar bar : bars) {
			bar.setRating(5);
			bar.setOnRatingBarChangeListener(ratingListener);
		}

		firstText = (EditText) findViewById(R.id.et_comment_first);
		secondText = (EditText) findViewById(R.id.et_comment_second);
		thirdText = (EditText) findViewById(R.id.et_comment_third);
		fourthText = (EditText) findViewById(R.id.et_comment_fourth);
		firstOptionGroup = (ViewGroup) findViewById(R.id.ll_comment_first_options);
		secondOptionGroup = (ViewGroup) findViewById(R.id.ll_comment_second_options);
		thirdOptionGroup = (ViewGroup) findViewById(R.id.ll_comment_third_options);
		fourthOptionGroup = (ViewGroup) findViewById(R.id.ll_comment_fourth_options);
		for (int i = 0; i < firstOptions.length; i++) {
			addOption(firstOptionGroup, firstOptions[i]).setOnClickListener(new SceneryFirstOptionClickListener(this, i));
		}
		for (int i = 0; i < secondOptions.length; i++) {
			addOption(secondOptionGroup, secondOptions[i]).setOnClickListener(new SceneryCommentSecondOptionClickListener(this, i));
		}
		for (int i = 0; i < thirdOptions.length; i++) {
			addOption(thirdOptionGroup, thirdOptions[i]).setOnClickListener(new SceneryThirdOptionClickListener(this, i));
		}
		for (int i = 0; i < fourthOptions.length; i++) {
			addOption(fourthOptionGroup, fourthOptions[i]).setOnClickListener(new SceneryFourthOptionClickListener(this, i));
		}

		firstPickerText = (TextView) findViewById(R.id.tv_comment_traffic_tool);
		secondPickerText = (TextView) findViewById(R.id.tv_comment_companion);
		firstPickerText.setOnClickListener(this);
		secondPickerText.setOnClickListener(this);
		contentText = (EditText) findViewById(R.id.et_comment_content);
		recommendBox = (CheckBox) findViewById(R.id.cb_comment_recommend);
		recommendBox.setChecked(true);
	}

	private TextView addOption(ViewGroup group, String text) {
		TextView option = (TextView) layoutInflater.inflate(R.layout.scenery_comment_option_item, group, false);
		option.setText(text);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		group.addView(option, params);
		return option;
	}

	private void showOrder() {
		if (orderDetail != null) {
			sceneryNameText.setText(orderDetail.getSceneryName());
			if (TextUtils.isEmpty(orderId)) {
				orderId = orderDetail.getOrderSerialId();
			}
		}
	}

	private void requestOrderDetail() {
		GetOrderDetailReqBody reqBody = new GetOrderDetailReqBody();
		reqBody.setOrderSerialId(orderId);
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setRuleType("1");
		getData(AppConfig.sceneryApiTable[2], reqBody, new SceneryOrderDetailTypeToken(this).getType());
	}

	private void requestTrafficTools() {
		getDataNoDialog(AppConfig.sceneryApiTable[38], new EmptyReqBody(), new SceneryTrafficToolTypeToken(this).getType());
	}

	/**
	 * 文字框里是用户自己写的内容时，先确认再换成所选短语
	 */
	final void showOptionDialog(int group, int index) {
		MessageDialog2 dialog = new MessageDialog2(this, new SceneryDialogActionListener(this, group, index),
				View.VISIBLE, "选择后将替换您已输入的内容，确定吗？", "取消", "确定");
		dialog.showWithGravity(Gravity.CENTER);
	}

	final void applyOption(int group, int index) {
		switch (group) {
		case 0:
			firstIndex = index;
			firstText.setText(firstOptions[index]);
			updateView(firstOptionGroup, index);
			break;
		case 1:
			secondIndex = index;
			secondText.setText(secondOptions[index]);
			updateView(secondOptionGroup, index);
			break;
		case 2:
			thirdIndex = index;
			thirdText.setText(thirdOptions[index]);
			updateView(thirdOptionGroup, index);
			break;
		case 3:
			fourthIndex = index;
			fourthText.setText(fourthOptions[index]);
			updateView(fourthOptionGroup, index);
			break;
		default:
			break;
		}
	}

	/**
	 * 选中的短语高亮，其余取消
	 */
	final void updateView(ViewGroup group, int index) {
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).setSelected(i == index);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == firstPickerText) {
			if (trafficTools.isEmpty()) {
				showToast("暂无交通方式可选", false);
				return;
			}
			String[] names = new String[trafficTools.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = trafficTools.get(i).getTrafficName();
			}
			BottomPickerDialog dialog = new BottomPickerDialog(this, names, "交通方式",
					firstPickerIndex < 0 ? 0 : firstPickerIndex);
			dialog.setListener(new SceneryFirstPickerCallback(this));
			dialog.show();
		} else if (v == secondPickerText) {
			BottomPickerDialog dialog = new BottomPickerDialog(this, companions, "同行人",
					secondPickerIndex < 0 ? 0 : secondPickerIndex);
			dialog.setListener(new ScenerySecondPickerCallback(this));
			dialog.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.hotel_commont, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.hotel_comment_submit) {
			submitComment();
		}
		return super.onOptionsItemSelected(item);
	}

	final void submitComment() {
		String content = contentText.getText().toString().trim();
		if (content.length() < 10) {
			showToast("点评内容至少10个字", false);
			return;
		}
		OrderCommentReqBody reqBody = new OrderCommentReqBody();
		reqBody.setOrderId(orderId);
		if (orderDetail != null) {
			reqBody.setRefId(orderDetail.getOrderId());
		}
		reqBody.setCreatorId(AppConfig.userToken);
		reqBody.setResultPoint(String.valueOf((int) scoreBar.getRating()));
		reqBody.setServicePoint(String.valueOf((int) serviceBar.getRating()));
		reqBody.setConvenientPoint(String.valueOf((int) trafficBar.getRating()));
		reqBody.setDiscountPoint(String.valueOf((int) shiGouYuBar.getRating()));
		reqBody.setDestinationTitle(firstText.getText().toString().trim());
		reqBody.setTrafficContent(secondText.getText().toString().trim());
		reqBody.setServiceComment(thirdText.getText().toString().trim());
		reqBody.setfSEContent(fourthText.getText().toString().trim());
		reqBody.setCommentContent(content);
		reqBody.setIsRecommend(recommendBox.isChecked() ? "1" : "0");
		if (firstPickerIndex >= 0 && firstPickerIndex < trafficTools.size()) {
			reqBody.setTrafficTool(trafficTools.get(firstPickerIndex).getTrafficCode());
		}
		if (secondPickerIndex >= 0) {
			reqBody.setTogetherTraveler(companionIds[secondPickerIndex]);
		}
		getData(AppConfig.sceneryApiTable[12], reqBody, new SceneryOrderCommentTypeToken(this).getType());
	}

	@Override
	public void setData(Object resBody, String apiName) {
		super.setData(resBody, apiName);
		if (AppConfig.sceneryApiTable[2][0].equals(apiName)) {
			orderDetail = (GetNewSceneryOrderDetailResBody) ((ResponseTObject) resBody).getResBodyTObject();
			showOrder();
			requestTrafficTools();
		} else if (AppConfig.sceneryApiTable[12][0].equals(apiName)) {
			ItemInfo info = new ItemInfo();
			String bonus = orderDetail != null ? orderDetail.getCommentBonus() : null;
			if (!TextUtils.isEmpty(bonus) && !"0".equals(bonus)) {
				info.setTitle("点评成功，审核通过后将返还奖金¥" + bonus);
			} else {
				info.setTitle("点评已成功。");
			}
			info.setPosition(3);
			Intent intent = new Intent(this, CommentSuccessActivity.class);
			intent.putExtra("bundle", info);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void setDataMore(Object resBody, String apiName) {
		super.setDataMore(resBody, apiName);
		if (AppConfig.sceneryApiTable[38][0].equals(apiName)) {
			GetTrafficToolResBody body = (GetTrafficToolResBody) ((ResponseTObject) resBody).getResBodyTObject();
			trafficTools.clear();
			if (body != null && body.getTrafficToolList() != null) {
				trafficTools.addAll(body.getTrafficToolList());
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String apiName) {
		super.setErrData(header, apiName);
		if (AppConfig.sceneryApiTable[12][0].equals(apiName)) {
			Intent intent = new Intent(this, CommentFailureActivity.class);
			intent.putExtra("bundle", new ValueBean());
			startActivity(intent);
		} else if (AppConfig.sceneryApiTable[2][0].equals(apiName)) {
			showToast("未获取到订单详情", false);
			finish();
		}
	}
}
