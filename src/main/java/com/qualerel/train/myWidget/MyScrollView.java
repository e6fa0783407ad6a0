/*
 * ScrollView with an elastic edge. A drag scrolls by half the finger distance. Once the scroll
 * sits at the top or bottom, the single child is also shifted by that amount, and its original
 * bounds are recorded on the first shift. On release the child animates back over 400 ms and is
 * laid out at the recorded bounds. A non-empty originalBounds is the flag that an offset is
 * pending.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	
	//是否松了手
	private boolean touchReleased = true;
	//上次Touch时的y值
	private float lastTouchY;
	//子控件
	private View childView;
	//需要恢复为原始位置的位置范围
	private Rect originalBounds = new Rect();
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public boolean isAtScrollEdge(){
		int currentScroll = getScrollY();
		// For example, a 1500 px child in a 1000 px view gives a maximum of 500. childView must be
		// set, which onTouchEvent ensures before calling handleTouch.
		int maxScroll = childView.getMeasuredHeight() - getHeight();
		return (currentScroll == 0 || currentScroll == maxScroll)? true: false;
	}
	
	public boolean hasOffset(){
		return !originalBounds.isEmpty();
	}
	
	/**
	 * 恢复子控件为原始位置
	 */
	public void resetChildPosition(){
		TranslateAnimation tAni =  new TranslateAnimation(0, 0,
				childView.getTop(), originalBounds.top);
		tAni.setDuration(400);//设置恢复时间为400毫秒
		childView.startAnimation(tAni);
		//更新child的位置
		childView.layout(originalBounds.left, originalBounds.top, 
				originalBounds.right, originalBounds.bottom);
		// Emptying the rect is what makes hasOffset false again.
		originalBounds.setEmpty();
	}
	
	@Override
	protected void onFinishInflate(){
		if(getChildCount() > 0){
			childView = getChildAt(0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Without a child, no elastic handling is done.
		if(childView == null){
			return super.onTouchEvent(event);
		}
		
		//事件处理
		handleTouch(event);
		
		return super.onTouchEvent(event);
	}
	
	/**
	 * 处理Touch事件
	 * @param event
	 */
	public void handleTouch(MotionEvent event){
		int action = event.getAction();
		
		switch (action) {
		//按下
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			touchReleased = false;
			break;
		//移动
		case MotionEvent.ACTION_MOVE:
			// A move that arrives without a preceding down restarts tracking here, so its delta is
			// zero.
			if(touchReleased){
				lastTouchY = event.getY();
				touchReleased = false;
			}
			float currentY = event.getY();
			//滚动内容
			int deltaY = (int) (lastTouchY - currentY) * 1/2;//控件移动访问缩小为1/2
			scrollBy(0, deltaY);
			lastTouchY = currentY;
			
			if(isAtScrollEdge()){
				// Bounds are recorded only on the first edge move, so later moves do not overwrite
				// the resting position.
				if(originalBounds.isEmpty()){
					originalBounds.set(childView.getLeft(), childView.getTop(),
							childView.getRight(), childView.getBottom());
				}
				//移动child的位置
				childView.layout(childView.getLeft(), childView.getTop()-deltaY, 
						childView.getRight(), childView.getBottom()-deltaY);
			}
			break;
		//松手
		case MotionEvent.ACTION_UP:
			touchReleased = true;
			// The child is reset only if it was actually shifted.
			if(hasOffset()){
				resetChildPosition();
			}
			break;

		default:
			break;
		}
	}

}
