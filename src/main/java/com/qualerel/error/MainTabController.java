/*
 * Runs the main activity's bottom tab bar of five buttons: chat, main, order, personal page and
 * more. Each select method marks one button selected with the selected color and sets the other
 * four to the normal color. It then shows that tab's pane and hides the others through the
 * activity's accessors. onClick logs an analytics event through AppUtils and then calls the
 * matching select method. The constructor wires all listeners and opens on the chat tab.
 */
package com.qualerel.error;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

public class MainTabController implements View.OnClickListener {
	private TongchengMainUIActivity activity;
	public Button chatButton;
	private Button mainButton, orderButton, mytcButton, helpButton;
	private RelativeLayout helpLayout;
	private int selectedColor, normalColor;
	private boolean firstTab = true;

	/**
	 * Every button gets this controller as its listener before the end of the constructor, because
	 * the performClick there relies on it.
	 */
	public MainTabController(TongchengMainUIActivity _activity) {
		activity = _activity;
		chatButton = (Button) activity.findViewById(R.id.btn_home_chat);
		chatButton.setOnClickListener(this);
		mainButton = (Button) activity.findViewById(R.id.btn_home_main);
		mainButton.setOnClickListener(this);
		orderButton = (Button) activity.findViewById(R.id.btn_home_order);
		orderButton.setOnClickListener(this);
		mytcButton = (Button) activity.findViewById(R.id.btn_home_mytc);
		mytcButton.setOnClickListener(this);
		helpButton = (Button) activity.findViewById(R.id.btn_home_help);
		helpButton.setOnClickListener(this);
		helpLayout = (RelativeLayout) activity
				.findViewById(R.id.rl_home_help);
		helpLayout.setOnClickListener(this);

		// Resolved once here; the selected color marks the active tab's text, and the normal color
		// marks the other four.
		selectedColor = activity.getResources().getColor(R.color.green);
		normalColor = activity.getResources().getColor(
				R.color.c_tcolor_dark_grey);

		// The chat tab is hidden when AppConfig.adImageUrl is the string "0" or the device is
		// below API level 8.
		int osSdk = android.os.Build.VERSION.SDK_INT;
		if ("0".equals(AppConfig.adImageUrl) || osSdk < 8) {
			chatButton.setVisibility(View.GONE);
		}

		chatButton.setSelected(true);
		// performClick calls the registered listener, this onClick, so startup logs the chat event
		// and runs selectChat even if the button was just hidden.
		chatButton.performClick();
		chatButton.setTextColor(selectedColor);

	}

	/**
	 * 选中聊天
	 *
	 */
	public void selectChat() {
		// Like every selector except selectMain, this hides the menu item; unlike the others, it
		// leaves firstTab unchanged.
		activity.setMenuItemVisible(false);
		chatButton.setSelected(true);
		mainButton.setSelected(false);
		orderButton.setSelected(false);
		mytcButton.setSelected(false);
		helpButton.setSelected(false);
		chatButton.setTextColor(selectedColor);
		mainButton.setTextColor(normalColor);
		orderButton.setTextColor(normalColor);
		mytcButton.setTextColor(normalColor);
		helpButton.setTextColor(normalColor);
		// Only this tab shows the train search layout's tab.
		activity.hideHome();
		activity.getTrainSearchLayout().showTab();
		activity.getMyOrderListActivity().hide();
		activity.getMyTcActivity().hidePage();
		activity.getMoreView().hide();
	}

	/**
	 * 选中主页
	 */
	public void selectMain() {
		// Starts true and is cleared by every selector except selectChat, so it stays true until a
		// non-chat tab is chosen.
		firstTab = false;

		activity.setMenuItemVisible(true);
		chatButton.setSelected(false);
		mainButton.setSelected(true);
		orderButton.setSelected(false);
		mytcButton.setSelected(false);
		helpButton.setSelected(false);
		chatButton.setTextColor(normalColor);
		mainButton.setTextColor(selectedColor);
		orderButton.setTextColor(normalColor);
		mytcButton.setTextColor(normalColor);
		helpButton.setTextColor(normalColor);

		// Only selectMain calls showHome and shows the menu item; the other selectors call
		// hideHome.
		activity.showHome();
		activity.getTrainSearchLayout().hideTab();
		activity.getMyOrderListActivity().hide();
		activity.getMyTcActivity().hidePage();
		activity.getMoreView().hide();
	}

	/**
	 * 选中订单列表
	 *
	 */
	public void selectOrder() {
		firstTab = false;
		activity.setMenuItemVisible(false);
		chatButton.setSelected(false);
		mainButton.setSelected(false);
		orderButton.setSelected(true);
		mytcButton.setSelected(false);
		helpButton.setSelected(false);
		chatButton.setTextColor(normalColor);
		mainButton.setTextColor(normalColor);
		orderButton.setTextColor(selectedColor);
		mytcButton.setTextColor(normalColor);
		helpButton.setTextColor(normalColor);
		activity.hideHome();
		activity.getTrainSearchLayout().hideTab();
		activity.getMyOrderListActivity().show();
		activity.getMyTcActivity().hidePage();
		activity.getMoreView().hide();
	}

	/**
	 * 选中个人中心
	 */
	public void selectMyTc() {
		firstTab = false;
		activity.setMenuItemVisible(false);
		chatButton.setSelected(false);
		mainButton.setSelected(false);
		orderButton.setSelected(false);
		mytcButton.setSelected(true);
		helpButton.setSelected(false);
		chatButton.setTextColor(normalColor);
		mainButton.setTextColor(normalColor);
		orderButton.setTextColor(normalColor);
		mytcButton.setTextColor(selectedColor);
		helpButton.setTextColor(normalColor);

		activity.hideHome();
		activity.getTrainSearchLayout().hideTab();
		activity.getMyOrderListActivity().hide();
		activity.getMyTcActivity().showMyTcPage();
		activity.getMoreView().hide();
	}

	/**
	 * 选中更多
	 */
	public void selectMore() {
		firstTab = false;
		activity.setMenuItemVisible(false);
		chatButton.setSelected(false);
		mainButton.setSelected(false);
		orderButton.setSelected(false);
		mytcButton.setSelected(false);
		helpButton.setSelected(true);
		chatButton.setTextColor(normalColor);
		mainButton.setTextColor(normalColor);
		orderButton.setTextColor(normalColor);
		mytcButton.setTextColor(normalColor);
		helpButton.setTextColor(selectedColor);
		activity.hideHome();
		activity.getTrainSearchLayout().hideTab();
		activity.getMyOrderListActivity().hide();
		activity.getMyTcActivity().hidePage();
		// The more view is tied to helpButton, which gets the selected state and color here.
		activity.getMoreView().show();
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by reference; helpLayout also uses this listener but matches no
		// branch, so its taps do nothing.
		if (v == chatButton) {
			// Four tabs log id 1098 with a label via logEventType3; only the main tab uses
			// logEventType1, with id 1076 and no label.
			AppUtils.logEventType3(activity, 1098, "yuyin");
			selectChat();
		} else if (v == mainButton) {
			AppUtils.logEventType1(activity, 1076, null);
			selectMain();
		} else if (v == orderButton) {
			AppUtils.logEventType3(activity, 1098, "dingdan");
			selectOrder();
		} else if (v == mytcButton) {
			AppUtils.logEventType3(activity, 1098, "wode");
			selectMyTc();
		} else if (v == helpButton) {
			AppUtils.logEventType3(activity, 1098, "gengduo");
			selectMore();
		}
	}
}
