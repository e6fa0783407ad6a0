/*
 * Shows a page of titled notice entries taken from a serializable list in the intent, with the
 * page title also read from the intent. onCreate reads the extras, binds the container, and then
 * renders the items. Each entry with a non-empty title and content becomes an inflated item whose
 * two texts are parsed as HTML. Entries with an empty part are left out.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.IntroItem;

import java.util.ArrayList;

/**
 * 预订须知
 */
public class VacationBookingNoticeActivity extends MyBaseActivity implements View.OnClickListener{
	
	private LinearLayout contentLayout;// 总的容器
	private ArrayList<IntroItem> introList = new ArrayList<IntroItem>();// bundle传过来的所有信息列表
	private String title;// 页面标题

	/**
	 * 创建每一项的view对象
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            详情
	 * @return 标题或详情为空时返回null
	 */
	private LinearLayout createItemView(String title, String content) {
		// Only empty strings are filtered here, so title and content must not be null.
		if (title.length() == 0 || content.length() == 0) {
			return null;
		}
		LinearLayout itemLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.scenery_introduce_item_layout, null);
		TextView titleView = (TextView) itemLayout
				.findViewById(R.id.tv_scenery_introduce_title);
		TextView contentView = (TextView) itemLayout
				.findViewById(R.id.tv_scenery_introduce_content);
		// Trimmed before HTML parsing so leading and trailing whitespace is not shown.
		titleView.setText(Html.fromHtml(title.trim()));
		contentView.setText(Html.fromHtml(content.trim()));
		return itemLayout;
	}

	private void initialize() {
		Intent intent = this.getIntent();
		// Replaces the empty default list. It becomes null when the extra is absent, a case
		// renderItems checks.
		introList = (ArrayList<IntroItem>) intent
				.getSerializableExtra("vacationIntroBundleList");
		title = intent.getStringExtra("title");
	}

	private void initViews() {
		/*******************************Header*******************************/
		// 标题
		setActionBarTitle(title);
		/*******************************Header*******************************/
		// 容器布局
		contentLayout = (LinearLayout) findViewById(R.id.ll_content_linearlayout_at_notice);
		
	}

	private void renderItems() {
		// Clears the container first so rendering again does not duplicate items.
		contentLayout.removeAllViews();
		LinearLayout itemLayout;
		if (introList == null || introList.size() == 0) {
			return;
		}
		for (IntroItem introItem : introList) {
			itemLayout = this.createItemView(introItem.getTitle(), introItem
					.getContent());
			if (itemLayout != null) {
				contentLayout.addView(itemLayout);
			}
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_notice_layout);
		this.initialize();
		this.initViews();
		this.renderItems();
	}
}
