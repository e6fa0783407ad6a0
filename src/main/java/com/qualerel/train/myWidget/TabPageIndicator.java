/*
 * Mirrors a ViewPager as a horizontally scrolling row of tabs. setViewPager must come first: it
 * makes this view the pager's page-change listener and builds one tab per adapter page through
 * notifyDataSetChanged. Tab taps go to the pager, the pager reports onPageSelected back, and
 * setCurrentItem marks and centres the tab; each page callback is then passed on to the listener
 * from setOnPageChangeListener.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page and the selected tab follows the pager.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	/** The widest a tab may be (0 or less: no cap); worked out from the width and the tab count. */
	int maxTabWidth;

	/**
	 * The scroll view's only child; child i is the tab for page i.
	 */
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * Kept across rebuilds and clamped there when pages are removed.
	 */
	private int selectedIndex;

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int index = ((TabView) view).getIndex();
			// The pager then calls onPageSelected, which updates the tabs.
			viewPager.setCurrentItem(index);
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Filling the viewport on an exact width lets the weighted tabs stretch to the full width.
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);
		final int childCount = tabLayout.getChildCount();
		if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			// A 1000 px width gives 400 with three or more tabs and 500 with two.
			maxTabWidth = childCount > 2 ? (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f)
					: MeasureSpec.getSize(widthMeasureSpec) / 2;
		} else {
			maxTabWidth = -1;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setViewPager(ViewPager pager) {
		// The same pager is not rebuilt; a null pager would fail at the listener call below.
		if (viewPager == pager) {
			return;
		}
		if (viewPager != null) {
			// Detaches from the old pager so it stops driving these tabs.
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		final int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			TabView tabView = new TabView(this, getContext());
			tabView.index = i;
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
			tabView.setText(title == null ? "" : title);
			// Zero width with weight 1 splits the row equally among the tabs.
			tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		// With 3 pages a stored 4 becomes 2; with none it becomes -1, and the max below turns that
		// into 0.
		if (selectedIndex >= count) {
			selectedIndex = count - 1;
		}
		setCurrentItem(Math.max(selectedIndex, 0));
		requestLayout();
	}

	public void setCurrentItem(int item) {
		selectedIndex = item;
		// The guard stops a loop when this call comes from onPageSelected.
		if (viewPager != null && viewPager.getCurrentItem() != item) {
			viewPager.setCurrentItem(item);
		}
		final int tabCount = tabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				// Centres the tab: left 600, view 1000 and tab 200 scroll to 200.
				smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Tabs are updated before the outside listener hears of the page.
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
