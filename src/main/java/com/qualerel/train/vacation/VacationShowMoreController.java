/*
 * Drives a "show all" / "collapse" toggle under a list. The caller supplies the click listener and
 * calls updateState with the expanded flag and the item count after each change. The controller
 * shows the toggle only when the count exceeds collapsedCount, sets the label text and points the
 * arrow down, or up by rotating the down icon. It does not expand or collapse the list itself.
 */
package com.qualerel.train.vacation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 组件“显示全部”和“收起”。
 */
public class VacationShowMoreController {

	/**
	 * Used only for its resources when the arrow icon is decoded.
	 */
	private Activity activity;

    private LinearLayout toggleLayout;    
    private TextView showMoreText;    
    private ImageView arrowImage;
    
    /**
     * Last expanded flag passed to updateState; it is stored only when the toggle is visible.
     */
    private boolean expanded;
    
    /** 收起时的项目数 */
    private int collapsedCount = 4;
    
	/**
	 * All three views are looked up in parentView by fixed ids, so that view must contain the
	 * bottom toggle layout.
	 */
	public VacationShowMoreController(View parentView, Activity activity) {
		this.activity = activity;
		
		this.showMoreText = (TextView) parentView.findViewById(R.id.tv_packages_bottom);
		this.arrowImage = (ImageView) parentView.findViewById(R.id.img_packages_bottom);
		this.toggleLayout = (LinearLayout) parentView.findViewById(R.id.ll_packages_bottom);
	}

	/**
	 * 把图片旋转180度。
	 */
	private void rotateArrow() {
        // A fresh bitmap is decoded and rotated on each expand.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_vacation_show_more_down);
        Matrix matrix = new Matrix();
        // 旋转180度
        matrix.postRotate(180);
        // Applying the matrix over the full source bounds gives an upside-down copy; filter true
        // smooths the resampling.
        Bitmap upArrow = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        arrowImage.setImageBitmap(upArrow);
	}
	
	/**
	 * Takes effect on the next updateState call.
	 */
	public void setCollapsedCount(int collapsedCount) {
		this.collapsedCount = collapsedCount;
	}

	public void setToggleListener(View.OnClickListener listener) {
		this.toggleLayout.setOnClickListener(listener);
	}

	public void updateState(boolean expanded, int totalItems) {
		// 至少要超过collapsedCount个项目才显示组件。例如：收起项目数为 4，则最小项目数至少为 5，才显示。
		if (totalItems - collapsedCount > 0) {
			this.expanded = expanded;
			this.toggleLayout.setVisibility(View.VISIBLE);
			if (this.expanded) {
				this.showMoreText.setText("收起");
				rotateArrow();
	        } else {
	            this.showMoreText.setText("显示全部");
	            // Collapsing sets the original down icon again rather than rotating back.
	            this.arrowImage.setImageResource(R.drawable.icon_vacation_show_more_down);
	        }
		} else {
			this.toggleLayout.setVisibility(View.GONE);
		}
	}

}
