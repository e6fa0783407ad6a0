// Stand-in for the SlidingMenu library's SlidingFragmentActivity: an ActionBarSherlock fragment activity with a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * The menu (setBehindContentView) and the activity's content are joined in onPostCreate; after
 * that, setContentView replaces the content inside the menu. findViewById also finds the menu's
 * views, so fragments can be placed in the menu before it is joined.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private SlidingMenu slidingMenu;
	private boolean attached;
	private boolean slidingActionBarEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingMenu.attachToActivity(this,
				slidingActionBarEnabled ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
		attached = true;
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void setBehindContentView(int layoutResId) {
		setBehindContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public void setSlidingActionBarEnabled(boolean enabled) {
		slidingActionBarEnabled = enabled;
	}

	@Override
	public void setContentView(int layoutResId) {
		if (attached) {
			slidingMenu.setContent(getLayoutInflater().inflate(layoutResId, null));
		} else {
			super.setContentView(layoutResId);
		}
	}

	@Override
	public void setContentView(View view) {
		if (attached) {
			slidingMenu.setContent(view);
		} else {
			super.setContentView(view);
		}
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (attached) {
			view.setLayoutParams(params);
			slidingMenu.setContent(view);
		} else {
			super.setContentView(view, params);
		}
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingMenu != null) {
			view = slidingMenu.findViewById(id);
		}
		return view;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	public void showContent() {
		slidingMenu.showContent();
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}
}
