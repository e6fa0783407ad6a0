/*
 * Lists the booking notices passed in the "buyNoticeList" extra, one inflated title-and-content
 * row per notice. onCreate reads the extras and finds the container, then renderNotices adds a row
 * for each notice that has both a title and content.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Travel.BuyNoticeObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 预订须知页面
 * 
 * */
public class TravelBuyNoticeActivity extends MyBaseActivity {

	private final String sourceType = "5";
	private ArrayList<BuyNoticeObject> buyNotices = new ArrayList<BuyNoticeObject>();
	private LinearLayout noticeLayout;
	private boolean isFromLine = false;

	private void initialize() {
		Intent i = getIntent();
		// Replaces the empty default list with the caller's serialized list.
		buyNotices = (ArrayList<BuyNoticeObject>) i.getSerializableExtra("buyNoticeList");
		isFromLine = i.getBooleanExtra("isFromLine", false);
	}

	private void initViews() {
		noticeLayout = (LinearLayout) findViewById(R.id.ll_content_linearlayout_at_notice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_notice_layout);
		setActionBarTitle("预订须知");
		initialize();
		initViews();
		renderNotices();
	}

	private void renderNotices() {
		// Clears the container so that rendering again does not duplicate rows.
		noticeLayout.removeAllViews();
		int count = buyNotices.size();
		if (count == 0) {
			return;
		}
		for (int i = 0; i < count; i++) {
			// A failure while building one row skips only that notice.
			try {
				LinearLayout layout = createNoticeItem(buyNotices.get(i).getTitle(), buyNotices.get(i).getContent());
				if (layout != null) {
					noticeLayout.addView(layout);
				}
			} catch (Exception e) {
			}
		}
	}

	private LinearLayout createNoticeItem(String title, String content) {
		LinearLayout layout = null;
		// Rows with an empty title or content are not created; the method then returns null, which
		// renderNotices skips.
		if (title.length() != 0 && content.length() != 0) {
			layout = (LinearLayout) layoutInflater.inflate(R.layout.scenery_introduce_item_layout, null);
			TextView introduceTitle = (TextView) layout.findViewById(R.id.tv_scenery_introduce_title);
			TextView introduceContent = (TextView) layout.findViewById(R.id.tv_scenery_introduce_content);
			introduceTitle.setText(title);
			introduceContent.setText(content);
			// Attaches a LongPressPopup listener built with this page's source type.
			introduceContent.setOnLongClickListener(new LongPressPopup(this, sourceType));
		}
		return layout;
	}

}
