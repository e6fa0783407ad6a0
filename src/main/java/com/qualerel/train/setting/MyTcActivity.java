/*
 * Builds the "My" page as a custom view inside the host activity: it inflates the layout, wires
 * every clickable row to a single click handler, and switches between the logged-in, third-party
 * and not-logged-in headers. On construction it tries a silent login from credentials saved in the
 * "myPreferences_pro" preferences. Network results come back through the host activity's
 * getDataNoDialog using the response types built here. applyMemberInfo stores the member fields
 * and refreshes the header. The loginRedirectPending flag makes refreshPageState re-fetch member
 * info when the page is shown again after certain screens were opened.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetMemberInfoReqBody;
import com.qualerel.entity.ReqBody.LoginReqBody;
import com.qualerel.entity.ResBody.GetMemberInfoResBody;
import com.qualerel.train.R;
import com.qualerel.train.assistant.flight.AssistantPushLogActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.SceneryMyUploadImageActivity;
import com.qualerel.train.tcpush.MessageBoxActivty;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppGlobals;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DailySignHelper;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.LoginMode;
import com.qualerel.util.LoginState;
import com.qualerel.util.StreamUtils;

import java.lang.reflect.Type;

public class MyTcActivity extends RelativeLayout implements View.OnClickListener{
	/**
	 * Host activity used as context, request sender and launcher for every screen this view opens.
	 */
	private MyBaseActivity activity;
	/**
	 * Assigned in initViews, so every method that reads preferences depends on initViews having
	 * run first.
	 */
	private SharedPreferences preferences;
	private ViewGroup root;// 布局文件
	private LayoutInflater inflater;
	private ImageView logoImage, levelIcon;// 头像图标，等级图标
	private TextView signInText, messageText, loginNameText, loginCenterText, loginBottomText, fakeLoginTypeText, fakeLoginCenterText, inviteText;// 签到，消息，登陆用户名
	private LinearLayout collectionLayout, bondCashLayout, rebateLayout, bonusLayout, picLayout, // 我的收藏，奖金账户，立返账户，代金券，我的看图
	passengerLayout, addressLayout, loginLayout, giftLayout, assistantLayout;// 常用功能：常用乘客，常用地址，未登陆按钮
	private RelativeLayout loggedInLayout, fakeLoginLayout;// 显示登录的布局，第三方登陆布局
	RelativeLayout loadingLayout;// 登录加载中UI
	private Button loginButton;
	private String memberLevel, growthValue, bonusAmount;
	private String gender;
	/**
	 * Set to true before opening screens that may change account data, and flipped by
	 * refreshLoginView while logged in; refreshPageState reads it to decide whether to reload
	 * member info.
	 */
	private boolean loginRedirectPending = false;
	private ImageView  assistantNewImage; // 助手new图标
	/**
	 * Static, so the badge state is shared by all instances; it is cleared when the assistant row
	 * is clicked and re-read by initViews and updateAssistantBadge.
	 */
	public static boolean assistantNewFlag = false; // 标记是否有新信息
    /**
     * Receives message 1 from applyMemberInfo after the member fields are stored.
     */
    Handler messageHandler = new MyTcHandler(this);

	/**
	 * The order matters: initViews must run first because autoLogin reads the preferences it
	 * assigns and refreshLoginView uses the views it looks up.
	 */
	public MyTcActivity(MyBaseActivity act){
		super(act);
		activity = act;
    	activity.setCanFlip(false);
		initViews();
		autoLogin();
		refreshLoginView();
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * 用户名密码登陆接口 
	 */
	private void loginWithPassword(String loginName, String password) {
		// The password is encrypted, then Base64-encoded into a String before being put in the
		// request body.
		byte[] encryptedBytes = DesEncryptor.encrypt(password,
				"ENCRYPTION_KEY");
		String encryptedPassword = new String(StreamUtils.encodeBase64(encryptedBytes));
		LoginReqBody loginBody = new LoginReqBody();
		loginBody.setLoginName(loginName);
		loginBody.setPassword(encryptedPassword);
		loginBody.setIsUserLogin("0");
		Type resType = new MyTcLoginResponseType(this).getType(); 
		// Password and third-party login both call commonApiTable[4]; only the response type
		// differs, and each one is bound to this view.
		activity.getDataNoDialog(AppConfig.commonApiTable[4], loginBody, resType);
	}
	
	/**
	 * 第三方登陆接口 
	 */
	private void loginWithThirdParty(String socialType, String memberId, String userId) {
		// Member and user ids come straight from preferences and may be null if they were never
		// saved.
		LoginReqBody loginBody = new LoginReqBody();
		loginBody.setMemberId(memberId);
		loginBody.setSocialType(socialType);
		loginBody.setUserId(userId);
		loginBody.setIsUserLogin("0");
		Type resType = new MyTcLoginRetryResponseType(this).getType();
		activity.getDataNoDialog(AppConfig.commonApiTable[4], loginBody, resType);
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Inflating with this as the root attaches the layout to this view, so root is this view
		// itself.
		inflater = LayoutInflater.from(activity);
		root = (ViewGroup)inflater.inflate(R.layout.my_tc, this);
		// 获取用户信息
		preferences = activity.getSharedPreferences("myPreferences_pro",Context.MODE_PRIVATE);
		// 账户功能区
		collectionLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_collection);// 我的收藏
		bondCashLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_jiangjin);// 奖金账户
		rebateLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_lifan);// 立返账户
		bonusLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_hongbao);// 我的代金券
		
		picLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_pic);// 图片上传
		// 常用功能区
		passengerLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_passenger);// 常用乘客
		addressLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_address);// 常用地址
		loginLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_login);// 未登录按钮
		
		giftLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_liwu);// 礼物
		
		assistantLayout = (LinearLayout)root.findViewById(R.id.ll_mytc_assistant); // 助手
		
		// 获取控件
		signInText = (TextView)root.findViewById(R.id.tv_mytc_qiandao);
		messageText = (TextView)root.findViewById(R.id.tv_mytc_message);
		loginNameText = (TextView) root.findViewById(R.id.tv_login_name);
		loginCenterText = (TextView) root.findViewById(R.id.tv_login_center);
		loginBottomText = (TextView) root.findViewById(R.id.tv_login_bottom);
		
		loggedInLayout = (RelativeLayout) root.findViewById(R.id.rl_mytc_login);//显示登录的布局
		
		loginButton = (Button) root.findViewById(R.id.btn_mytc_login);
		levelIcon = (ImageView) root.findViewById(R.id.img_login_dengji);
		logoImage = (ImageView) root.findViewById(R.id.img_mytc_logo);
		// 登录加载中显示
		loadingLayout = (RelativeLayout)root.findViewById(R.id.rl_loading);
		
		inviteText = (TextView)root.findViewById(R.id.tv_mytc_invite);
		
		// 第三方用户登陆标识，共用上方UI
		fakeLoginLayout = (RelativeLayout)root.findViewById(R.id.rl_mytc_fake_login);// 第三方登陆布局
		
		fakeLoginTypeText = (TextView)root.findViewById(R.id.tv_fake_login_type_name);//显示第三方名称 
		fakeLoginCenterText = (TextView)root.findViewById(R.id.tv_login_fake_center);
			
		fakeLoginLayout.setOnClickListener(this);// 第三方登陆布局监听
		
		// For a user already logged in, the loading overlay starts visible. refreshLoginView does
		// not hide it in that state; showLoginFailure and the third-party and logged-out branches
		// do.
		if (AppConfig.loggedIn) {// 用户已经登录
			loadingLayout.setVisibility(View.VISIBLE);// 显示加载UI
		}
		
		// The voucher row is hidden only when the global switch is exactly "0"; any other value,
		// including null, keeps it.
		if ("0".equals(AppGlobals.bonusEntrySwitch)) {
			bonusLayout.setVisibility(View.GONE);
		}
		
		// 设置监听器
		collectionLayout.setOnClickListener(this);// 我的收藏
		bondCashLayout.setOnClickListener(this);// 奖金账户
		rebateLayout.setOnClickListener(this);// 立返账户
		bonusLayout.setOnClickListener(this);// 我的代金券
		picLayout.setOnClickListener(this);// 我的看图

		passengerLayout.setOnClickListener(this);// 常用乘客
		addressLayout.setOnClickListener(this);// 常用地址
		
		signInText.setOnClickListener(this);// 签到按钮
		messageText.setOnClickListener(this);// 消息按钮
		loggedInLayout.setOnClickListener(this);// 登陆按钮所在布局
		loginButton.setOnClickListener(this);// 登陆按钮
		
		giftLayout.setOnClickListener(this);
		
		assistantLayout.setOnClickListener(this);
		
		// 获取控件
		assistantNewImage = (ImageView) root.findViewById(R.id.img_assistant_xin);
		// Matches the initial badge to the static flag, in the same way as updateAssistantBadge.
		if(assistantNewFlag)// 获取new标志位
		{
			assistantNewImage.setVisibility(View.VISIBLE);
		}
		else
		{
			assistantNewImage.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 刷新登陆栏信息
	 */
	private void refreshLoginView() {
		// Shows exactly one of three headers: logged in, third-party login, or the login button.
		if (AppConfig.loggedIn) {// 用户已登陆
			fakeLoginLayout.setVisibility(View.GONE);// 隐藏第三方登陆布局
			loginLayout.setVisibility(View.GONE);// 隐藏登陆按钮
			loggedInLayout.setVisibility(View.VISIBLE);// 显示用户登陆UI
			
			// Toggles rather than sets the flag. For example, it goes false→true in the
			// constructor, then true→false when applyMemberInfo calls this method after a reload.
			loginRedirectPending = !loginRedirectPending;
		} else if(AppConfig.getLoginStatus() == LoginState.EFakeLogin){// 第三方登陆
			// Ids "1" to "4" pick the label; any other id leaves the label's previous text
			// unchanged.
			if("1".equals(AppConfig.memberId)) {
				fakeLoginTypeText.setText("QQ用户");
			} else if("2".equals(AppConfig.memberId)) {
				fakeLoginTypeText.setText("新浪微博用户");
			} else if("3".equals(AppConfig.memberId)) {
				fakeLoginTypeText.setText("支付宝用户");
			} else if("4".equals(AppConfig.memberId)) {
				fakeLoginTypeText.setText("微信用户");
			}
			
			fakeLoginLayout.setVisibility(View.VISIBLE);// 显示第三方登陆布局
			loginLayout.setVisibility(View.GONE);// 隐藏登陆按钮
			loggedInLayout.setVisibility(View.GONE);// 隐藏用户登陆UI
			loadingLayout.setVisibility(View.GONE);// 隐藏登陆状态ui
		} else {
			fakeLoginLayout.setVisibility(View.GONE);// 隐藏第三方登陆布局
			loginLayout.setVisibility(View.VISIBLE);// 显示登陆按钮
			loggedInLayout.setVisibility(View.GONE);// 隐藏用户登陆UI
			loadingLayout.setVisibility(View.GONE);// 隐藏登陆状态ui
		}
	}
	/**
	 * 自动登陆，获取用户信息，进行登陆
	 */
	private void autoLogin() {
		// All three keys default to "", so a missing entry counts as empty.
		String socialType = preferences.getString("third_socialtype", "");
		String loginName = preferences.getString("loginName", "");
		String password = preferences.getString("password", "");
		// A password login happens only when both name and password are stored and no social type
		// is saved.
		if(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password) && TextUtils.isEmpty(socialType)) {
			loginWithPassword(loginName, password);
		} else if(!"".equals(socialType)) {
			String memberId = preferences.getString("third_member_id", null);
			String userId = preferences.getString("third_user_id", null);
			loginWithThirdParty(socialType, memberId, userId);
		}
	}
	
	/**
	 * 刷新登陆用户信息
	 */
	final void refreshUserInfo() {
		// 获取手机号或邮箱
		String loginName = preferences.getString("userName", "");
			
		// 用户登陆的话显示用户登陆信息
		if (!TextUtils.isEmpty(loginName)) {
			// The display name comes from the "userName" key, while getMemberInfoNoDialog sends
			// the "loginName" key.
			loginNameText.setText(loginName + "");
		}
		// 金额只显示整数部分
		if(!TextUtils.isEmpty(bonusAmount)) {
			// Truncates rather than rounds, and writes back into the field: for example, "12.99"
			// becomes "12". A second call leaves it as "12".
			if(bonusAmount.contains(".")) {
				bonusAmount = bonusAmount.substring(0, bonusAmount.indexOf("."));
			}
		}
		
		// Uses the fields stored by applyMemberInfo, so it shows current data only after that
		// method has run.
		loginCenterText.setText("奖金账户金额：¥" + bonusAmount);
		loginBottomText.setText("成长值：" + growthValue);
		
		if (!TextUtils.isEmpty(memberLevel)) {
			if ("1".equals(memberLevel)) {
				levelIcon.setImageResource(R.drawable.icon_personal_yiji);
				logoImage.setImageResource(R.drawable.icon_personal_yi);
			} else if ("2".equals(memberLevel)) {
				levelIcon.setImageResource(R.drawable.icon_personal_erji);
				logoImage.setImageResource(R.drawable.icon_personal_er);
			} else if ("3".equals(memberLevel)) {
				levelIcon.setImageResource(R.drawable.icon_personal_sanji);
				logoImage.setImageResource(R.drawable.icon_personal_san);
			} else if ("4".equals(memberLevel)) {
				levelIcon.setImageResource(R.drawable.icon_personal_siji);
				logoImage.setImageResource(R.drawable.icon_personal_si);
			} else if ("5".equals(memberLevel)) {
				levelIcon.setImageResource(R.drawable.icon_personal_wuji);
				logoImage.setImageResource(R.drawable.icon_personal_wu);
			}
		}	
	}
	
	/**
	 * 更新助手小标，若助手资讯有更新则显示红标
	 */
	public void updateAssistantBadge() {
		// The static flag is set outside this view, so callers invoke this method to sync the
		// badge after changing it.
		if(assistantNewFlag) {
			assistantNewImage.setVisibility(View.VISIBLE);
		} else {
			assistantNewImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 应用登陆成功后返回的用户信息
	 */
	public void applyMemberInfo(GetMemberInfoResBody memberInfoResBody) {
		// The rebate row is hidden only when the withdraw URL is empty and the rebate switch is
		// "0". Nothing here shows it again later.
		if (TextUtils.isEmpty(memberInfoResBody.getQunarWithdrawUrl()) &&"0".equals(AppGlobals.rebateSwitch)) {
			rebateLayout.setVisibility(View.GONE);
		}
		memberLevel = memberInfoResBody.getMemberLevel();
		growthValue = memberInfoResBody.getMemberGrovalue();
		bonusAmount = memberInfoResBody.getTotalAmount();
		gender = memberInfoResBody.getSex();
		String isWA =  memberInfoResBody.getIswa();
		// 更新本地用户信息		
		preferences = activity.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("sex", gender);// 用户性别
		editor.putString("iswa", isWA);
		// commit writes synchronously, so the values are on disk before the header is refreshed.
		editor.commit(); 
		// 刷新登陆栏信息
		refreshLoginView();
		// Header visibility is updated first; the user-info text is left to whatever handles
		// message 1.
		messageHandler.sendEmptyMessage(1);
	}
	

	/**
	 * 礼物入口
	 */
	public void refreshGiftEntry() {
		// The gift row appears only when both title and URL are non-empty. The click handler
		// repeats the same check.
		if(!TextUtils.isEmpty(AppGlobals.giftTitle) && !TextUtils.isEmpty(AppGlobals.giftUrl)) {
			giftLayout.setVisibility(View.VISIBLE);
			inviteText.setText(AppGlobals.giftTitle);
		} else {
			giftLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置助手显示入口
	 */
	public void refreshAssistantEntry() {
		// The passenger row's background changes with the assistant row's visibility, so the two
		// cells keep matching corner styles.
		if(!TextUtils.isEmpty(AppGlobals.assistantEntry)) {
			assistantLayout.setVisibility(View.VISIBLE);
			passengerLayout.setBackgroundResource(R.drawable.selector_cell_middle);
		} else {
			assistantLayout.setVisibility(View.GONE);
			passengerLayout.setBackgroundResource(R.drawable.selector_cell_top);
		}
	}
	
	/**
	 * 显示我的页面
	 */
	public void showMyTcPage() {
		// Marks the home tab and page state as 1 and re-evaluates the header before making the
		// page visible.
		activity.setHomeBar("我的");
		AppGlobals.homeTabState = 1;
		AppGlobals.homePageState = 1;
		refreshPageState();
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * While logged in, the member info is fetched again only if the logged-in header is hidden. A
	 * pending redirect forces that by hiding it first. For example, after the bonus-account screen
	 * sets the flag, this shows the loading overlay and sends a request.
	 */
	public void refreshPageState() {
		if(AppConfig.loggedIn) {
			if(loginRedirectPending) {
				loggedInLayout.setVisibility(View.GONE); // 隐藏已登陆界面
			}
			// Also reached when no redirect is pending but the header was never shown, for example
			// while the constructor's loading overlay is still up.
			if(loggedInLayout.getVisibility() == View.GONE) {
				fakeLoginLayout.setVisibility(View.GONE);// 隐藏第三方登陆布局
				loginLayout.setVisibility(View.GONE);// 隐藏登陆按钮
				loadingLayout.setVisibility(View.VISIBLE);// 显示加载UI
				
				getMemberInfoNoDialog();// 后台获取用户信息
			}
		} else if(AppConfig.getLoginStatus() == LoginState.EFakeLogin){
				if("1".equals(AppConfig.memberId)) {
					fakeLoginTypeText.setText("QQ用户");
				} else if("2".equals(AppConfig.memberId)) {
					fakeLoginTypeText.setText("新浪微博用户");
				} else if("3".equals(AppConfig.memberId)) {
					fakeLoginTypeText.setText("支付宝用户");
				} else if("4".equals(AppConfig.memberId)) {
					fakeLoginTypeText.setText("微信用户");
				}
				fakeLoginLayout.setVisibility(View.VISIBLE);// 显示第三方登陆布局
				loginLayout.setVisibility(View.GONE);// 隐藏登陆按钮
				loggedInLayout.setVisibility(View.GONE);// 隐藏用户登陆UI
				loadingLayout.setVisibility(View.GONE);// 隐藏登陆状态ui
		} else {
				fakeLoginLayout.setVisibility(View.GONE);// 隐藏第三方登陆布局
				loginLayout.setVisibility(View.VISIBLE);// 显示登陆按钮
				loggedInLayout.setVisibility(View.GONE);// 隐藏用户登陆UI
				loadingLayout.setVisibility(View.GONE);// 隐藏登陆状态ui
		}
	}
	
	/**
	 * 隐藏我的页面
	 */
	public void hidePage() {
		setVisibility(View.GONE);
	}
	
	/**
	 * 显示登陆按钮界面
	 */
	public void showLoginLayout() {
		// Only these two views change; the other headers keep their current visibility.
		loginLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 后台获取用户信息
	 */
	public void getMemberInfoNoDialog() {
		// The request uses the stored loginName together with AppConfig.userToken and is sent to
		// noticeApiTable[16].
		String loginName = preferences.getString("loginName", "");// 用户名
		
		// The response is parsed with MemberInfoResponseType bound to this view, and no progress
		// dialog is shown.
		GetMemberInfoReqBody reqBody = new GetMemberInfoReqBody();
		reqBody.setLoginName(loginName);
		reqBody.setMemberId(AppConfig.userToken);
		
		Type resType = new MemberInfoResponseType(MyTcActivity.this).getType();
		activity.getDataNoDialog(AppConfig.noticeApiTable[16], reqBody, resType);
	}
	
	/**
	 * Keeps the logged-in header but fills it with the auth code and failure text in place of
	 * member data, and hides the loading overlay.
	 */
	public void showLoginFailure() {
		loginLayout.setVisibility(View.GONE);
		loggedInLayout.setVisibility(View.VISIBLE);
		loginNameText.setText(AppConfig.authCode + "");
		loginCenterText.setText("奖金账户金额：获取失败");
		loginBottomText.setText("成长值：获取失败");
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per click, and every target screen receives the same needLoginType
		// extra.
		Intent intent = new Intent();
		intent.putExtra("needLoginType", LoginMode.ELoginForMyTc);
		switch (v.getId()) {
			case R.id.tv_mytc_qiandao:
				// 自动签到
				AppUtils.logEventType0(activity, 1014, null);
				// Logged-in users open daily sign-in and mark the page for reload. Others go to
				// login with request code 7.
				if (AppConfig.loggedIn) {// 已经登陆
					loginRedirectPending = true;
					DailySignHelper.openDailySign(activity);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆界面
					activity.startActivityForResult(intent, 7);
				}
				break;
			
			case R.id.tv_mytc_message:
				// 消息推送
				AppUtils.logEventType0(activity, 1015, null);
				intent.setClass(activity, MessageBoxActivty.class);
				activity.startActivity(intent);
				break;
				
			case R.id.rl_mytc_login:
				// 跳转到登陆后界面
				AppUtils.logEventType0(activity, 1013, null);
				// When not logged in, this header click does nothing. When logged in, it opens the
				// account screen with the stored gender and request code 10.
				if(AppConfig.loggedIn)
				{	
                    intent.setClass(activity, MyAccountActivity.class);
                    loginRedirectPending = true; 
                    intent.putExtra("sex",gender);
                    activity.startActivityForResult(intent,10);
				}
				break;
			// Opens the collection screen without checking login state.
			case R.id.ll_mytc_collection:
				// 我的收藏
				AppUtils.logEventType0(activity, 1016, null);
				intent.setClass(activity, MyCollectionActivity.class);
				activity.startActivity(intent);
				break;
			
			case R.id.ll_mytc_jiangjin:
				// 奖金账户
				AppUtils.logEventType0(activity, 1017, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					loginRedirectPending = true;
					intent.setClass(activity, NewBondCashActivity.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 2);
				}
				
				break;
			
			// Opens the same screen as the bonus account, but with the cashMinus extra set.
			// Logged-out users go to login with request code 9.
			case R.id.ll_mytc_lifan:
				// 立返账户
				AppUtils.logEventType0(activity, 1018, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					loginRedirectPending = true;
					intent.setClass(activity, NewBondCashActivity.class);
                    intent.putExtra("cashMinus", true);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 9);
				}
				break;
			
			// Unlike the bonus and rebate rows, this row and the following ones do not set the
			// reload flag.
			case R.id.ll_mytc_hongbao:
				// 我的代金券
				AppUtils.logEventType0(activity, 1021, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					intent.setClass(activity, MyBonusActivity.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 3);
				}
				break;
			
			case R.id.ll_mytc_pic:
				// 我的看图
				AppUtils.logEventType0(activity, 1022, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					intent.setClass(activity, SceneryMyUploadImageActivity.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 4);
				}
				break;
			// Clears the shared badge flag before opening the assistant log, but does not hide the
			// badge view itself; no event is logged for this row.
			case R.id.ll_mytc_assistant:
				// 助手
				assistantNewFlag = false;
				intent.setClass(activity, AssistantPushLogActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.ll_mytc_passenger:
				// 常用乘客
                AppUtils.logEventType0(activity, 1023, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					intent.setClass(activity, CommonPassengerListActivity.class);
					intent.putExtra("activityType", "mytc");
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 5);
				}
				break;
			
			case R.id.ll_mytc_address:
				// 常用地址
				AppUtils.logEventType0(activity, 1024, null);
				if(AppConfig.loggedIn) {// 用户已经登录
					intent.setClass(activity, CommonAddressActivity.class);
					activity.startActivity(intent);
				} else {
					intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
					activity.startActivityForResult(intent, 6);
				}
				break;
			// Each login entry point uses its own request code, except code 10, which both the
			// account screen and the third-party header use.
			case R.id.btn_mytc_login:
				// 登陆
				intent.setClass(activity, LoginActivity.class);// 跳转到登陆页
				activity.startActivityForResult(intent, 8);
				break;
			case R.id.ll_mytc_liwu:
				// 礼物入口，标题或地址为空时不跳转
				AppUtils.logEventType0(activity, 1025, null);
				// The early return skips the break; the outcome is the same because nothing
				// follows the switch.
				if(TextUtils.isEmpty(AppGlobals.giftTitle) || TextUtils.isEmpty(AppGlobals.giftUrl)) {
					return;
				}
				intent.setClass(activity, WebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", AppGlobals.giftTitle);
				bundle.putString("url",  AppGlobals.giftUrl);
				intent.putExtras(bundle);
				activity.startActivity(intent);
				break;
				
			// Third-party users are sent to the login screen, not to an account screen.
			case R.id.rl_mytc_fake_login:
				// 第三方登陆用户跳转到登陆页
				intent.setClass(activity, LoginActivity.class);
				activity.startActivityForResult(intent, 10);
				break;
			default:
				break;
		}
	}
}
