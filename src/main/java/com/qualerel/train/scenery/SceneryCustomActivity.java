/*
 * Lets the user write one custom message per ticket of an order and submit them. The ticket count
 * from the "tickets" extra bounds a picker, and its 0-based selectedIndex decides how many input
 * rows are shown (selectedIndex + 1). Rows are inflated lazily and cached in two parallel lists.
 * Only the shown rows are read when checking for content or building the request to
 * sceneryApiTable[45]. Leaving or submitting with nothing typed goes through MessageDialog2
 * confirmations whose listeners get this activity, and backWithoutConfirm lets them skip the check
 * in onBackPressed.
 */
package com.qualerel.train.scenery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.GetOrderContentReqBody;
import com.qualerel.entity.ResBodyScenery.GetOrderContentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.OrderContentObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.dialog.BottomPickerDialog;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryCustomActivity extends MyBaseActivity implements
		View.OnClickListener {

	private String orderId;// 订单号
	/**
	 * Filled in initViews with labels "1张" to "N张" for N tickets, so picker position i means i + 1
	 * rows.
	 */
	private String[] ticketOptions = {};
	TextView ticketsText;
	private RelativeLayout ticketsLayout;
	private int ticketCount;// 购票数
	int selectedIndex = 0;
	private LinearLayout ticketListLayout;
	private ArrayList<EditText> editTexts = new ArrayList<EditText>();
	/**
	 * Parallel to editTexts: index i holds the inflated row whose input is editTexts[i]. Rows are
	 * only ever added, never removed.
	 */
	private ArrayList<View> itemViews = new ArrayList<View>();

	private void initialize() {
		orderId = getIntent().getStringExtra("orderId");
		// The extra arrives as a string and must parse as a decimal integer. A value of 0 would
		// leave ticketOptions empty, and initViews would then fail when reading index 0.
		ticketCount = Integer
				.parseInt(getIntent().getStringExtra("tickets"));
	}

	private void addTextWatcher(EditText edt) {
		edt.addTextChangedListener(new InputLengthWatcher(this, edt));

	}

	private void initViews() {
		setActionBarTitle("私人订制门票");
		ticketsText = (TextView) findViewById(R.id.tv_tickets);
		ticketsLayout = (RelativeLayout) findViewById(R.id.rl_tickets);
		ticketListLayout = (LinearLayout) findViewById(R.id.ll_list);
		ticketsLayout.setOnClickListener(this);
		ticketOptions = new String[ticketCount];
		for (int i = 0; i < ticketOptions.length; i++) {
			ticketOptions[i] = (i + 1) + "张";
		}
		ticketsText.setText(ticketOptions[selectedIndex]);
	}

	final void refreshItemViews() {
		// Missing rows are inflated up to the needed count, and rows beyond it are kept, so text
		// typed there comes back if a larger count is picked again. For example, picking 3 and
		// then 1 leaves three cached rows with one displayed.
		if (itemViews.size() < selectedIndex + 1) {
			for (int i = itemViews.size(); i < selectedIndex + 1; i++) {
				LinearLayout reciverView = (LinearLayout) layoutInflater
						.inflate(R.layout.scenery_custom_list_item, null);
				EditText edt = (EditText) reciverView
						.findViewById(R.id.et_custom);
				addTextWatcher(edt);
				itemViews.add(reciverView);
				editTexts.add(edt);
			}
		}
		// The container is rebuilt from the cache on every call, so the shown rows match
		// selectedIndex exactly.
		ticketListLayout.removeAllViews();
		for (int i = 0; i < (selectedIndex + 1); i++) {
			ticketListLayout.addView(itemViews.get(i));
		}
	}

	// Lets the dialog listener leave the screen without asking again
	static void backWithoutConfirm(SceneryCustomActivity activity) {
		activity.superOnBackPressed();
	}

	private boolean hasAnyContent() {
		boolean hasContent = false;
		// Only displayed rows count; text in cached rows beyond the selection is ignored.
		for (int i = 0; i < (selectedIndex + 1); i++) {
			String content = editTexts.get(i).getText().toString();
			if (!TextUtils.isEmpty(content)) {
				hasContent = true;
				break;
			}
		}
		return hasContent;
	}

	/***
	 * @Description: 提交内容
	 */
	public void getOrderContent() {
		ArrayList<OrderContentObject> orderContentObjectList = new ArrayList<OrderContentObject>();
		// Each displayed row becomes one entry in row order, blank rows included.
		for (int i = 0; i < (selectedIndex + 1); i++) {
			OrderContentObject orderContentObject = new OrderContentObject();
			String content = editTexts.get(i).getText().toString();
			orderContentObject.setContent(content);
			orderContentObjectList.add(orderContentObject);
		}
		GetOrderContentReqBody getOrderContentReqBody = new GetOrderContentReqBody();
		getOrderContentReqBody.setOrderId(orderId);
		getOrderContentReqBody.setContentList(orderContentObjectList);
		Type type = new OrderContentTypeToken(this).getType();
		getData(AppConfig.sceneryApiTable[45], getOrderContentReqBody, type);
	}

	@Override
	public void onBackPressed() {
		// The confirmation appears only when a shown row has text; otherwise back behaves as
		// usual.
		if (hasAnyContent()) {
			// 提醒用户
			MessageDialog2 dialog = new MessageDialog2(
					this,
					new CustomConfirmListener(
							this),
					View.VISIBLE, "返回后已经输入的留言信息将被清空，您确定吗？",
					"取消", "确定");
			dialog.showCentered();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ticketsLayout.getId()) {
			AppUtils.logEventType2(SceneryCustomActivity.this, 4196, null);//私人订单点击右侧下拉列表
			BottomPickerDialog dialog = new BottomPickerDialog(
					SceneryCustomActivity.this, ticketOptions,
					"请选择", selectedIndex);

			dialog.setListener(new ChoiceSelectListener(
					SceneryCustomActivity.this));
			dialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_custom);
		initialize();
		initViews();
		refreshItemViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_scenery_custom, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.scenery_custom_submit:
				AppUtils.logEventType2(SceneryCustomActivity.this, 4195, null);//私人订单点击右上角提交
				// With no text in any shown row, submission waits until the user confirms sending
				// blanks.
				if (hasAnyContent()) {
					getOrderContent();
				} else {
					// 提醒用户
					MessageDialog2 dialog = new MessageDialog2(
							this,
							new CustomFinishListener(
									this),
							View.VISIBLE, "你还没有填写任何信息，确定提交吗?",
							"取消", "确定");
					dialog.showCentered();
				}

				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setData(Object result, String dataTag) {
		super.setData(result, dataTag);

		if (dataTag.equals(AppConfig.sceneryApiTable[45][0])) {
			ResponseTObject mResponseTObject = (ResponseTObject) result;
			if (mResponseTObject != null) {
				GetOrderContentResBody getOrderContentResBody = (GetOrderContentResBody) mResponseTObject
						.getResBodyTObject();
				// Success is reported with a single-button notice, and what follows its dismissal
				// is up to SuccessResultListener.
				MessageDialog2 dialog = new MessageDialog2(this, new SuccessResultListener(this),
						View.VISIBLE,
						"恭喜你，提交成功，请在游玩当天到示例旅行自助取票机进行取票", "", "我知道了");
				dialog.showCentered();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject result, String dataTag) {
		super.setErrData(result, dataTag);
		if (dataTag.equals(AppConfig.sceneryApiTable[45][0])) {
			// A failed submission offers back and resubmit buttons, handled by
			// CustomButtonListener.
			MessageDialog2 dialog = new MessageDialog2(this,
					new CustomButtonListener(this), View.VISIBLE,
					"对不起，提交失败", "返回", "重新提交");
			dialog.showCentered();
		}
	}

	/**
	 * Runs the base class's back handling directly and skips this class's content check. The
	 * static backWithoutConfirm wraps it because a listener class cannot call super on the
	 * activity.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
