/*
 * Refund progress screen for a scenery order. onCreate reads the order detail, TAG and isShowOver
 * from the extras, fills the name and notice views, and requests the progress without a dialog.
 * setDataMore takes the reply, shows the refund amount from the last progress entry, trims the
 * step list and reveals the progress panel. A back press with TAG "1" returns to
 * OrderSceneryDetail with real-time data and the showOver flag; with any other TAG it behaves
 * normally.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetRefundProgressReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetRefundProgressResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.ProgressContentObj;
import com.qualerel.entity.Scenery.RefundProgressObj;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 退款进度页面;
 * 
 */

public class SceneryRefundProgressActivity extends MyBaseActivity {
	private TextView nameView;// 景点名称;
	private TextView priceView;// 退款金额;
	
	private TextView noticeView;
	private ListView progressListView;// 进度情况;
	private SceneryRefundProgressAdapter adapter;// 进度情况适配器;
	private GetNewSceneryOrderDetailResBody orderDetail;// 订单信息;
	private String tag;
	ProgressContentObj lastProgress;
	private FrameLayout progressContainer;
	/**
	 * Replaced, not appended to, by the reply's step list in setDataMore.
	 */
	ArrayList<RefundProgressObj> progressList = new ArrayList<RefundProgressObj>();
	/**
	 * Zero-based step index: the server's refundStep minus 1, lowered from 3 to 2 in setDataMore.
	 */
	int refundStep = 0;

	private boolean showOver = false;// 是否显示结束字样;

	private void initIntent() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		orderDetail = (GetNewSceneryOrderDetailResBody) bundle.getSerializable("GetNewSceneryOrderDetailResBody");
		tag = bundle.getString("TAG");
		showOver = bundle.getBoolean("isShowOver", false);
	}

	private void findViews() {
		nameView = (TextView) findViewById(R.id.tv_name);
		priceView = (TextView) findViewById(R.id.tv_price);
		noticeView = (TextView) findViewById(R.id.tv_notice);
		progressListView = (ListView) findViewById(R.id.lv_progress);
		progressContainer = (FrameLayout) findViewById(R.id.fl_progress);
		// The panel stays hidden until a reply with a non-empty step list arrives.
		progressContainer.setVisibility(View.GONE);
		adapter = new SceneryRefundProgressAdapter(SceneryRefundProgressActivity.this);
		progressListView.setAdapter(adapter);

		nameView.setText(orderDetail.getTicketTypeName());
		noticeView.setText(orderDetail.getNoticeContent());
	}

	public void getRefundProgress() {
		GetRefundProgressReqBody reqBody = new GetRefundProgressReqBody();
		// The request identifies the member by the stored user token and the order by its id and
		// serial id.
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderId(orderDetail.getOrderId());
		reqBody.setSerialId(orderDetail.getOrderSerialId());
		Type ty = new SceneryRefundProgressResponseType(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[43], reqBody, ty);
	}

	public void onBackPressed() {
		if ("1".equals(tag)) {
			Intent i = new Intent();
			i.setClass(this, OrderSceneryDetail.class);
			// CLEAR_TOP with SINGLE_TOP reuses an OrderSceneryDetail already in the task and
			// removes the screens above it, instead of stacking a new copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle b = new Bundle();
			b.putString("TAG", "1");
			// isRealTimeData is put on the intent directly, and the bundle's TAG and isShowOver
			// are merged in after it.
			i.putExtra("isRealTimeData", "1");
			b.putBoolean("isShowOver", showOver);
			i.putExtras(b);
			startActivity(i);
			this.finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_refund_progress_layout);
		setActionBarTitle("申请退款");
		initIntent();
		findViews();
		getRefundProgress();
	}

	public void setDataMore(Object result, String method) {
		super.setDataMore(result, method);
		if (method.equals(AppConfig.sceneryApiTable[43][0])) {
			ResponseTObject<GetRefundProgressResBody> mBody = (ResponseTObject<GetRefundProgressResBody>) result;
			if (mBody != null) {
				GetRefundProgressResBody body = mBody.getResponse().getBody();
				// This local list of content entries shadows the progressList field; only its last
				// entry is used, for the amount.
				ArrayList<ProgressContentObj> progressList = body.getProgressList();
				if (progressList.size() > 0) {
					lastProgress = progressList.get(progressList.size() - 1);
					// Errors while reading the amount are caught, so the rest of the reply is
					// still applied.
					try {
						priceView.setText("¥" + lastProgress.getOrderMoney());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The step must parse as an integer. Example: a step of "4" gives index 3, which
				// becomes 2, and the list's third entry is removed. A step of "2" gives 1, and the
				// fourth entry is removed instead. The list therefore needs at least three entries
				// in the first case and four in the second.
				refundStep = Integer.parseInt(body.getRefundStep()) - 1;
				this.progressList = body.getRefundProgressList();
				if (refundStep == 3) {
					refundStep = 2;
					this.progressList.remove(2);
				} else {
					this.progressList.remove(3);
				}
				adapter.notifyDataSetChanged();
				if (this.progressList.size() > 0) {
					progressContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
