/*
 * Lists guest comments for a group-buy deal in a pull-to-refresh list. onCreate stores the
 * "comment" extra, a serializable ArrayList of GroupBuyComment sent by the detail screen, before
 * initialize builds the list, so the field is already set when the adapter is created from this
 * activity.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.view.View;

import com.qualerel.entity.Hotel.GroupBuyComment;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 团购评论页面
 */
public class HotelTuangouCommentActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {
	ArrayList<GroupBuyComment> comments;
	private PullToRefreshListView commentListView;
	private HotelTuangouCommentAdapter commentAdapter;

	private void initialize() {
		setActionBarTitle("住客点评");
		commentListView = (PullToRefreshListView) findViewById(R.id.lv_hotel_comment);
		commentListView.setMode(0);
		// The list is hidden here and shown again at once by loadComments.
		commentListView.setVisibility(View.GONE);
		loadComments();
	}

	private void loadComments() {
		commentListView.setVisibility(View.VISIBLE);
		commentAdapter = new HotelTuangouCommentAdapter(this);
		commentListView.setOnRefreshListener(new HotelCommentRefreshListener(this));
		commentListView.setAdapter(commentAdapter);
		commentAdapter.notifyDataSetChanged();
		// Closes the refresh indicator right after the adapter is attached.
		commentListView.onRefreshComplete();
	}
	
	public void onClick(View view) {

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_tuangou_comment_layout);
		comments = (ArrayList<GroupBuyComment>) getIntent().getSerializableExtra("comment");
		initialize();
	}
}
