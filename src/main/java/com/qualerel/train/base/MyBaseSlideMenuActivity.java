/*
 * Base screen for activities that combine a right-side sliding menu, a custom action bar and
 * network requests. onCreate runs three steps in order: it fills the shared context fields, image
 * loaders and request controller, then inflates the action bar, then sets up the sliding menu and
 * the two frame layouts that setContent and setRightMenu fill. Request, dialog and phone methods
 * delegate to the RequestController built in the first step, so none may run before onCreate. The
 * setData, setDataMore and header-taking error hooks are empty here, so a subclass must override
 * them to act on results.
 */
package com.qualerel.train.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.qualerel.dialog.LoadingDialog;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

public class MyBaseSlideMenuActivity<T, T1> extends SlidingFragmentActivity implements DataView<T, T1>
{
	/**
	 * The default action-bar layout; back and title wiring happens only when actionBarLayoutId
	 * still equals it.
	 */
	private final int actionBarLayout = R.layout.main_action_bar;
	private int actionBarLayoutId = actionBarLayout;

	public Context mContext;

	public Activity activity;

	public LoadingDialog alertDialog;

	public LayoutInflater layoutInflater;

	public BitmapLoader imageLoader;

	public BitmapLoader imageLoaderForList;

	public DisplayMetrics dm;

	/**
	 * Package-private so the title click listener can click it; it stays null with a custom
	 * action-bar layout.
	 */
	ImageView backButton;

	private ActionBar actionBar;

	private View actionBarView;

	private TextView titleView;
	private TextView iconView;

	private RequestController<T, T1> requestHelper;

	public void setmActionBar(ActionBar mActionBar)
	{
		this.actionBar = mActionBar;
	}

	/**
	 * The dialog stays non-cancelable afterwards, since nothing here resets that flag.
	 */
	public void showMyProcess()
	{
		alertDialog.setCancelable(false);
		requestHelper.showDialog();
	}

	public void setActionBarTitle(String title)
	{
		if (titleView != null)
			titleView.setText(title);
	}

	public void displayDialPhoneDialog(String mCalledPhone)
	{
		requestHelper.showPhoneDialog(mCalledPhone);
	}

	public void openDialActivity(String mCalledPhone)
	{
		requestHelper.callPhone(mCalledPhone);
	}

	@Override
	public Dialog getDialog()
	{
		return this.alertDialog;
	}

	/**
	 * T must be a ResponseTObject or the cast throws; isMore "1" routes the header to setErrData,
	 * any other value to setErrDataMore, and a null isMore throws.
	 */
	@Override
	public void setErrData(T data, String requestCode, String isMore)
	{
		if (isMore.equals("1"))
		{
			setErrData(((ResponseTObject) data).getResHeaderObject(), requestCode);
		}
		else
		{
			setErrDataMore(((ResponseTObject) data).getResHeaderObject(), requestCode);
		}
	}

	public void setErrData(ResponseHeaderObject data, String requestCode)
	{
	}

	public void setErrDataMore(ResponseHeaderObject data, String requestCode)
	{
	}

	@Override
	public void setData(T data, String requestCode)
	{
	}

	@Override
	public void setDataMore(T data, String requestCode)
	{
	}

	@Override
	public void setProcessContentText(String content, String requestCode)
	{
		if (content != null)
			alertDialog.setMessage(content);
	}

	@Override
	public void getFromBundle(RequestInfo requestMode)
	{
		requestHelper.resumeRequest(requestMode);
	}

	public void cancelMyProcess()
	{
		requestHelper.dismissDialog();
	}

	/**
	 * commitAllowingStateLoss lets the swap run even after state was saved, at the cost of losing
	 * it if the activity is then recreated.
	 */
	protected void setContent(Fragment vContent)
	{
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, vContent)
				.commitAllowingStateLoss();
	}

	protected void setRightMenu(Fragment vMenu)
	{
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, vMenu).commitAllowingStateLoss();
	}

	/**
	 * Reuses the fragment already registered under tag; otherwise it builds one by reflection,
	 * which needs a public no-argument constructor.
	 */
	protected void setRightMenu(final String tag, final Class<? extends Fragment> clazz)
	{
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		Fragment menuFragment = fm.findFragmentByTag(tag);
		if (menuFragment == null)
		{
			// If instantiation fails, the error is only printed and the menu frame is left
			// unchanged.
			try
			{
				Fragment newFragment = clazz.newInstance();
				transaction.add(newFragment, tag);
				transaction.replace(R.id.menu_frame, newFragment).commitAllowingStateLoss();
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			transaction.replace(R.id.menu_frame, menuFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Pops the fragment back stack first; only when nothing is popped does the activity finish,
	 * with a slide-out-right exit animation.
	 */
	@Override
	public void onBackPressed()
	{
		if (!getSupportFragmentManager().popBackStackImmediate())
		{
			finish();
			activity.overridePendingTransition(0, R.anim.slide_out_right);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		initContextAndImageLoaders();
		initActionBar();
		configureSlidingMenu(savedInstanceState);
	}

	/**
	 * Same setup, but with a caller-chosen action-bar layout, stored before initActionBar so that
	 * step inflates it.
	 */
	protected void onCreate(Bundle savedInstanceState, int supportActionBarLayoutId)
	{

		super.onCreate(savedInstanceState);

		this.actionBarLayoutId = supportActionBarLayoutId;
		initContextAndImageLoaders();
		initActionBar();
		configureSlidingMenu(savedInstanceState);
	}

	/**
	 * Stops both bitmap loaders and dismisses the dialog so that none of them outlives the
	 * activity.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (imageLoader != null)
		{
			imageLoader.stop();
		}
		if (imageLoaderForList != null)
		{
			imageLoaderForList.stop();
		}
		if (alertDialog != null)
		{
			alertDialog.dismiss();
		}
	}

	/**
	 * Display metrics are measured once and kept in ToastUtil.displayMetrics for every later
	 * activity.
	 */
	private void initContextAndImageLoaders()
	{
		mContext = this;
		activity = this;
		if (ToastUtil.displayMetrics == null)
		{
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			ToastUtil.displayMetrics = dm;
		}
		else
		{
			dm = ToastUtil.displayMetrics;
		}
		layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		alertDialog = new LoadingDialog(this);
		// An empty cachePath marks first use, so ToastUtil.init runs once; ImageLoader builds its
		// disk paths from that value.
		if ("".equals(ToastUtil.cachePath))
		{
			ToastUtil.init(getApplication());
			if (AppConfig.lastOrderNo.equals(""))
			{
				AppConfig.lastOrderNo = AppUtils.getLocalIpAddress();
			}
		}
		imageLoader = new BitmapLoader(activity.getApplicationContext());
		imageLoaderForList = new BitmapLoader(activity.getApplicationContext(), R.drawable.bg_huisetupian,
				R.drawable.bg_huisetupian);
		requestHelper = new RequestController<T, T1>(activity);
	}

	/**
	 * Any exception while inflating or fetching the action bar is swallowed; if actionBar ends up
	 * null, no custom view is installed.
	 */
	private void initActionBar()
	{
		try
		{
			// Actionbar
			actionBarView = getLayoutInflater().inflate(actionBarLayoutId, null);
			actionBar = getSupportActionBar();
		}
		catch (Exception e)
		{
		}

		if (actionBar != null)
		{
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_home));

			// Only the default layout is known to contain the back, icon and title ids, so a
			// custom layout gets no listeners.
			if (actionBarLayoutId == actionBarLayout)
			{
				backButton = (ImageView) actionBarView.findViewById(R.id.actionbar_back);
				backButton.setOnClickListener(new BackClickListener(this));
				iconView = (TextView) actionBarView.findViewById(R.id.actionbar_icon);
				iconView.setVisibility(View.GONE);
				titleView = (TextView) actionBarView.findViewById(R.id.actionbar_title);
				titleView.setOnClickListener(new TitleIconClickListener(this));
			}

			ActionBar.LayoutParams lParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			actionBar.setCustomView(actionBarView, lParams);
		}
	}

	/**
	 * Puts the menu on the right, scales the content with ScaleCanvasTransformer as it opens, and
	 * keeps the menu still during the slide with a behind scroll scale of 0; the two layouts set
	 * last provide menu_frame and content_frame.
	 */
	private void configureSlidingMenu(Bundle savedInstanceState)
	{
		// configure the SlidingMenu
		SlidingMenu menu = getSlidingMenu();
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		SlidingMenu.CanvasTransformer ct = new ScaleCanvasTransformer(this);

		setSlidingActionBarEnabled(true);
		menu.setBehindScrollScale(0.0f);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setBehindCanvasTransformer(ct);
		setBehindContentView(R.layout.menu_frame);
		setContentView(R.layout.content_frame);
	}

	public void showToast(String content, boolean isLong)
	{
		if (isLong)
		{
			Toast.makeText(this, content, Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
		}
	}

	public ActionBar getmActionBar()
	{
		return actionBar;
	}

	public View getActionBarTitleView()
	{
		return actionBarView;
	}

	/**
	 * The four getData variants differ only in the RequestController method they call: with or
	 * without a dialog, and with a request code or a page mode.
	 */
	public void getData(String[] urls, T1 param, Type dataType)
	{
		requestHelper.loadData(urls, param, dataType);
	}

	public void getData(String[] urls, T1 param, Type dataType, int requestCode, String mode)
	{
		requestHelper.startRequest(urls, param, dataType, requestCode, mode);
	}

	public void getDataNoDialog(String[] urls, T1 param, Type dataType)
	{
		requestHelper.loadDataSilently(urls, param, dataType);
	}

	public void getDataNoDialog(String[] urls, T1 param, Type dataType, String mode)
	{
		requestHelper.startPageRequest(urls, param, dataType, mode);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		// Reports the pause to the Umeng analytics agent.
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
