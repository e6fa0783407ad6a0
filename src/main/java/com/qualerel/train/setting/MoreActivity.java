/*
 * Builds the "more" page as a layout view that lives inside TongchengMainUIActivity, not as a
 * screen of its own. The constructor inflates R.layout.more into this view, wires every row to
 * onClick and leaves the page hidden until show() is called. onClick logs a usage event for most
 * rows, then either opens a settings, scanner, web, feedback or about screen, or asks the host to
 * check for updates. The update...Visibility methods show or hide the consulting and invite rows
 * from AppConfig values. refreshNewVersion and the two public setters set the version hint and the
 * new-version badge.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.Zxing.view.CaptureActivity;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MoreActivity extends RelativeLayout implements View.OnClickListener {
	private TongchengMainUIActivity activity;
	private LayoutInflater inflater;
	private ViewGroup root;

	private LinearLayout inviteLayout, setLayout, saoyisaoLayout, helpLayout, feedbackLayout, consultingLayout,
			updateLayout, aboutLayout;

	private ImageView newVersionImage;
	private TextView versionHint;
	private TextView inviteText;


	/**
	 * 签名：对 userToken + 时间戳 + 盐 做 MD5
	 */
	private String sign(String postdata){
		//return MD5数字签名
		String mstr = AppConfig.userToken + postdata + "YOUR_SIGN_SALT";
		// Joins the user token, the given data (the timestamp in onClick) and a fixed salt, in
		// that order, and returns AppUtils.md5 of the result.
		return AppUtils.md5(mstr);

	}

	/**
	 * Takes the concrete host type because the page calls setCanFlip, setHomeBar and getUpdate on
	 * it. The view ends hidden, so nothing appears until show().
	 */
	public MoreActivity(TongchengMainUIActivity activity) {
		super(activity);
		this.activity = activity;
		activity.setCanFlip(false);
		initViews();
		setVisibility(View.GONE);
	}

	private void initViews() {
		inflater = LayoutInflater.from(activity);
		// Inflating with this as parent attaches the layout's contents to this view, so root is
		// this same view and the findViewById calls below search the inflated rows.
		root = (ViewGroup) inflater.inflate(R.layout.more, this);

		setLayout = (LinearLayout) root.findViewById(R.id.ll_more_set);
		saoyisaoLayout = (LinearLayout) root.findViewById(R.id.ll_more_saoyisao);
		helpLayout = (LinearLayout) root.findViewById(R.id.ll_more_help);
		feedbackLayout = (LinearLayout) root.findViewById(R.id.ll_more_yijian);
		consultingLayout = (LinearLayout) root.findViewById(R.id.ll_more_consulting);
		updateLayout = (LinearLayout) root.findViewById(R.id.ll_more_update);
		aboutLayout = (LinearLayout) root.findViewById(R.id.ll_more_about);
		inviteLayout = (LinearLayout) root.findViewById(R.id.ll_more_invite);
		
		versionHint = (TextView) root.findViewById(R.id.tv_version_hint);
		inviteText = (TextView)root.findViewById(R.id.tv_more_invite);

		setLayout.setOnClickListener(this);
		saoyisaoLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		consultingLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		
		newVersionImage = (ImageView) root.findViewById(R.id.img_xin);
		// Runs last because it writes into versionHint and newVersionImage, which must already be
		// looked up.
		refreshNewVersion();
	}
	
	/**
	 * @return 返回时间戳
	 */
	private String getTimeStamp(){
		SimpleDateFormat formatSDF = new SimpleDateFormat();
		formatSDF.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Returns whole seconds since the epoch as a decimal string; integer division drops the
		// milliseconds, e.g. 12,345,678 ms gives "12345".
		long time = new Date().getTime();
		return time/1000 + "";
	}

	public void refreshNewVersion() {
		// Resets to the up-to-date state: the hint shows the isnewVersionText string and the
		// new-version badge is hidden.
		setNewVersionText(activity.getString(R.string.isnewVersionText));
		setNewVersionImage(false);
	}

	public void updateConsultingVisibility() {
		// The row appears only when adTitle is non-empty, because onClick uses that same value as
		// the base URL of the consulting page.
		if (!TextUtils.isEmpty(AppConfig.adTitle)) {
			consultingLayout.setVisibility(View.VISIBLE);
		} else {
			consultingLayout.setVisibility(View.GONE);
			
		}
	}

	
	public void updateInviteVisibility() {		
		// Both values are required: bannerUrl becomes the row label and the web page title, and
		// noticeUrl is the page that opens. If either is empty the row is hidden.
		if (TextUtils.isEmpty(AppConfig.bannerUrl)
				|| TextUtils.isEmpty(AppConfig.noticeUrl)) {
			inviteLayout.setVisibility(View.GONE);
		} else {
			inviteLayout.setVisibility(View.VISIBLE);
			inviteText.setText(AppConfig.bannerUrl);
		}
		
	}

	public void show() {
		// Sets the host's title bar before the page becomes visible.
		activity.setHomeBar("更多");
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent and Bundle are built on each click, so extras from one row never carry
		// over to another.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.ll_more_set:
			// Each event id stands for one row; the consulting and invite rows log nothing.
			AppUtils.logEventType0(activity, 1027, null);
			intent.setClass(activity, MoreSettingActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.ll_more_saoyisao:
			AppUtils.logEventType0(activity, 1028, null);
			intent.setClass(activity, CaptureActivity.class);
			activity.startActivity(intent);
			break;

		// 帮助
		case R.id.ll_more_help:
			AppUtils.logEventType0(activity, 1029, null);
			intent.setClass(activity, WebViewActivity.class);
			bundle.putString("title", getResources().getString(R.string.more_help_center));
			bundle.putString("url", AppConfig.helpPageUrl);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;

		// 意见
		case R.id.ll_more_yijian:
			AppUtils.logEventType0(activity, 1030, null);
			intent.setClass(activity, ClientFeedBackActivity.class);
			activity.startActivity(intent);
			break;

		// 在线咨询
		case R.id.ll_more_consulting:

			intent.setClass(activity, WebViewActivity.class);
			String urlStr = AppConfig.adTitle;
			// Without a token the bare adTitle URL is opened. With one, mid, ts and sign are
			// appended, where sign is the MD5 of token + ts + salt, so the same stamps string must
			// feed both the ts parameter and sign().
			if(AppConfig.userToken != null){
				String stamps = getTimeStamp();
				urlStr =AppConfig.adTitle+"?mid="+AppConfig.userToken+"&ts="+stamps+"&sign="+sign(stamps);
			}
			bundle.putString("title", "在线咨询");
			bundle.putString("url", urlStr);
			bundle.putInt("flag", 1);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;

		// 检查更新
		case R.id.ll_more_update:
			AppUtils.logEventType0(activity, 1032, null);
			// Version checking is handed to the host activity, with true as its argument.
			activity.getUpdate(true);
			break;

		// 关于
		case R.id.ll_more_about:
			AppUtils.logEventType0(activity, 1033, null);
			intent.setClass(activity, MoreAboutActivity.class);
			activity.startActivity(intent);
			break;

		// 我要邀请
		case R.id.ll_more_invite:
			intent.setClass(activity, WebViewActivity.class);
			bundle.putString("title", AppConfig.bannerUrl);
			bundle.putString("url", AppConfig.noticeUrl);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;

		default:
			break;
		}

	}

	public void setNewVersionImage(boolean isVisibility) {
		// GONE rather than INVISIBLE, so the hidden badge takes no space in the row.
		if (isVisibility) {
			newVersionImage.setVisibility(View.VISIBLE);
		} else {
			newVersionImage.setVisibility(View.GONE);
		}
	}

	public void setNewVersionText(String string) {
		versionHint.setText(string);
	}

}
