package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A view that can be pulled past its start to refresh and past its end to load more. The
 * refreshable view sits between a header and a footer (LoadingLayout), which are kept out of sight
 * by negative padding and scrolled into view while pulling and refreshing.
 * <p>
 * Modes: 0 none, 1 pull from the start, 2 pull from the end, 3 both, 4 both with the end loading on
 * its own when reached. The listener gets 1 for a refresh from the start and 2 for one from the
 * end; it returns false when it started nothing (and then has completed the refresh itself).
 */
public abstract class PullToRefreshBase extends LinearLayout {

	public static final int MODE_NONE = 0;
	public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
	public static final int MODE_PULL_UP_TO_REFRESH = 2;
	public static final int MODE_BOTH = 3;
	public static final int MODE_BOTH_AUTO_END = 4;

	static final int REFRESH_FROM_START = 1;
	static final int REFRESH_FROM_END = 2;

	private static final int STATE_PULL_TO_REFRESH = 0;
	private static final int STATE_RELEASE_TO_REFRESH = 1;
	private static final int STATE_REFRESHING = 2;

	private static final float FRICTION = 2.0f;

	View refreshableView;
	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	private int headerHeight;

	private int mode = MODE_PULL_DOWN_TO_REFRESH;
	private int currentPullPosition = 0;
	private int state = STATE_PULL_TO_REFRESH;
	private boolean pullToRefreshEnabled = true;
	boolean bottomAutoRefresh = false;

	private OnRefreshListener onRefreshListener;

	private final Handler handler = new Handler();
	private SmoothScrollRunnable currentSmoothScrollRunnable;

	private int touchSlop;
	private float initialMotionY;
	private float lastMotionX;
	private float lastMotionY;
	private boolean isBeingDragged = false;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, int mode) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/** Makes the view that is refreshed (a list, a scroll view...). */
	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its very start, so a pull down may begin. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its very end, so a pull up may begin. */
	protected abstract boolean isReadyForPullEnd();

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

		headerLayout = new LoadingLayout(context, MODE_PULL_DOWN_TO_REFRESH, "松开即可刷新", "下拉可以刷新", "正在加载...");
		addView(headerLayout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		footerLayout = new LoadingLayout(context, MODE_PULL_UP_TO_REFRESH, "松开加载更多", "上拉加载更多", "正在加载...");
		addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		measureLoadingLayout(headerLayout);
		headerHeight = headerLayout.getMeasuredHeight();
		updateUIForMode();
	}

	private void measureLoadingLayout(View child) {
		int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	private void updateUIForMode() {
		headerLayout.setVisibility(hasStart() ? View.VISIBLE : View.GONE);
		footerLayout.setVisibility(hasEnd() ? View.VISIBLE : View.GONE);
		setPadding(0, hasStart() ? -headerHeight : 0, 0, hasEnd() ? -headerHeight : 0);
	}

	private boolean hasStart() {
		return mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH || mode == MODE_BOTH_AUTO_END;
	}

	boolean hasEnd() {
		return mode == MODE_PULL_UP_TO_REFRESH || mode == MODE_BOTH || mode == MODE_BOTH_AUTO_END;
	}

	public View getRefreshableView() {
		return refreshableView;
	}

	public final LoadingLayout getFooterLayout() {
		return footerLayout;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public final void setMode(int mode) {
		this.mode = mode;
		if (mode == MODE_BOTH_AUTO_END) {
			bottomAutoRefresh = true;
		}
		updateUIForMode();
	}

	public final void setPullToRefreshEnabled(boolean enabled) {
		pullToRefreshEnabled = enabled;
	}

	/** Lets reaching the end of the list start a refresh from the end without a pull; mode 4 turns it on. */
	public final void setCurrentBottomAutoRefreshAble(boolean autoRefresh) {
		bottomAutoRefresh = autoRefresh;
	}

	/** True while a refresh that started from the start (a pull down) runs. */
	public final boolean isHeaderRefreshing() {
		return state == STATE_REFRESHING && currentPullPosition == REFRESH_FROM_START;
	}

	public final boolean isHeaderRefresh() {
		return isHeaderRefreshing();
	}

	public final boolean isRefreshingFromStart() {
		return isHeaderRefreshing();
	}

	/** Ends the refresh: the header and footer slide back out of sight. */
	public final void onRefreshComplete() {
		if (state != STATE_PULL_TO_REFRESH) {
			resetHeader();
		}
	}

	/** Ends any refresh or pull and shows the refreshable view alone. */
	public final void refresh() {
		resetHeader();
	}

	final void startRefreshing(int position) {
		if (state == STATE_REFRESHING) {
			return;
		}
		currentPullPosition = position;
		state = STATE_REFRESHING;
		if (position == REFRESH_FROM_START) {
			headerLayout.showRefreshingState();
			smoothScrollTo(-headerHeight);
		} else {
			footerLayout.showRefreshingState();
			smoothScrollTo(headerHeight);
		}
		if (onRefreshListener != null && !onRefreshListener.onRefresh(position)) {
			// The listener started nothing (it has completed the refresh, or there is nothing to
			// load): leave the refreshing state.
			if (state == STATE_REFRESHING) {
				resetHeader();
			}
		}
	}

	private void resetHeader() {
		state = STATE_PULL_TO_REFRESH;
		isBeingDragged = false;
		headerLayout.showPullLabel();
		footerLayout.showPullLabel();
		smoothScrollTo(0);
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	protected final void smoothScrollTo(int y) {
		if (currentSmoothScrollRunnable != null) {
			currentSmoothScrollRunnable.stop();
		}
		if (getScrollY() != y) {
			currentSmoothScrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(currentSmoothScrollRunnable);
		}
	}

	private boolean isReadyForPull() {
		switch (mode) {
		case MODE_PULL_DOWN_TO_REFRESH:
			return isReadyForPullStart();
		case MODE_PULL_UP_TO_REFRESH:
			return isReadyForPullEnd();
		case MODE_BOTH:
		case MODE_BOTH_AUTO_END:
			return isReadyForPullStart() || isReadyForPullEnd();
		default:
			return false;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!pullToRefreshEnabled || mode == MODE_NONE) {
			return false;
		}
		if (state == STATE_REFRESHING) {
			return true;
		}
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			if (isReadyForPull()) {
				final float y = event.getY();
				final float dy = y - lastMotionY;
				final float yDiff = Math.abs(dy);
				final float xDiff = Math.abs(event.getX() - lastMotionX);
				if (yDiff > touchSlop && yDiff > xDiff) {
					if (hasStart() && dy >= 0.0001f && isReadyForPullStart()) {
						lastMotionY = y;
						isBeingDragged = true;
						currentPullPosition = REFRESH_FROM_START;
					} else if (hasEnd() && dy <= -0.0001f && isReadyForPullEnd()) {
						lastMotionY = y;
						isBeingDragged = true;
						currentPullPosition = REFRESH_FROM_END;
					}
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				lastMotionX = event.getX();
				isBeingDragged = false;
			}
			break;
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!pullToRefreshEnabled || mode == MODE_NONE) {
			return false;
		}
		if (state == STATE_REFRESHING) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (isBeingDragged) {
				lastMotionY = event.getY();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				return true;
			}
			return false;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				isBeingDragged = false;
				if (state == STATE_RELEASE_TO_REFRESH && onRefreshListener != null) {
					startRefreshing(currentPullPosition);
				} else {
					smoothScrollTo(0);
				}
				return true;
			}
			break;
		}
		return false;
	}

	/** Follows the finger (at half its speed) and switches the label at the header's height. */
	private void pullEvent() {
		final int oldHeight = getScrollY();
		final int newHeight;
		if (currentPullPosition == REFRESH_FROM_END) {
			newHeight = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
		} else {
			newHeight = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
		}
		setHeaderScroll(newHeight);
		LoadingLayout layout = currentPullPosition == REFRESH_FROM_END ? footerLayout : headerLayout;
		if (newHeight != 0) {
			if (state == STATE_PULL_TO_REFRESH && headerHeight < Math.abs(newHeight)) {
				state = STATE_RELEASE_TO_REFRESH;
				layout.showReleaseLabel();
			} else if (state == STATE_RELEASE_TO_REFRESH && headerHeight >= Math.abs(newHeight)) {
				state = STATE_PULL_TO_REFRESH;
				layout.showPullLabelFromRelease();
			}
		}
		if (oldHeight == newHeight && newHeight == 0) {
			isBeingDragged = false;
		}
	}
}
