/*
 * Lists coach lines between the start and arrival cities taken from the intent. onCreate finds the
 * views and reads the cities, then requests the lines. setData stores the response's list in lines
 * and attaches the adapter; setErrData shows an error page. A tap opens the detail page for that
 * line's id. A long press builds a summary into selectedMessage and offers copy or share. The
 * close icon only hides the notice bar.
 */
package com.qualerel.train.coach;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.entity.Coach.CoachGetLinesReqBody;
import com.qualerel.entity.Coach.CoachGetLinesResBody;
import com.qualerel.entity.Coach.CoachLineObject;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 班次列表
 *
 */
public class CoachTicketListActivity extends MyBaseActivity implements OnClickListener,
		OnItemClickListener,  OnItemLongClickListener {
	private LoadStateHelper errorHelper;
	private RelativeLayout errorLayout;
	private LinearLayout contentLayout;
	private ListView resultListView;
	private LinearLayout noticeLayout;
	private ImageView closeButton;
	private String startCityName;
	private String arriveCityName;
	private CoachLineAdapter resultAdapter;
	/**
	 * Replaced by the response list in setData; item clicks and getMsg index into it by position.
	 */
	ArrayList<CoachLineObject> lines = new ArrayList<CoachLineObject>();
	private final int stateIdle = 0;
	private final int stateReady = 1;
	private Context context;
	ShareHelper shareHelper;
	private final String bizCode = "7";

	/**
	 * Used on the error page's retry button for every response type except 55, so that button
	 * closes this page.
	 */
	private OnClickListener closeErrorListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	/**
	 * Repeats the lines request with the same two cities.
	 */
	private OnClickListener retryListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			requestLines();
		}
	};

	private void initialize() {
		resultListView = (ListView) findViewById(R.id.lv_coach_search_result);
		resultListView.setOnItemClickListener(this);
		resultListView.setOnItemLongClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		noticeLayout = (LinearLayout) findViewById(R.id.ll_notice);
		closeButton = (ImageView) findViewById(R.id.img_icon_close);
		closeButton.setOnClickListener(this);

		this.errorLayout = (RelativeLayout)this.findViewById(R.id.rl_err);
	}

	/**
	 * 复制到剪贴板
	 * @param str
	 */
	final void copyToClipboard(String str){
			// Before Honeycomb the text clipboard is used; later versions store a ClipData
			// labelled "content". Both show the same toast.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager copy = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				copy.setText(str);
				ToastUtil.show("复制成功", context);
			} else {
				android.content.ClipboardManager copy = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("content", str);
				copy.setPrimaryClip(clip);
				ToastUtil.show("复制成功", context);
			}
		
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		startCityName = intent.getStringExtra("startCityName");
		// Either value is null if its extra is absent; it is then sent as is and shown in the
		// error text.
		arriveCityName = intent.getStringExtra("arriveCityName");
	}
	
	final void requestLines() {
		CoachGetLinesReqBody body = new CoachGetLinesReqBody();
		// Only the two cities are sent, so every line between them is asked for.
		body.setSrcCity(startCityName);
		body.setDestCity(arriveCityName);
		
		Type type = new LinesResponseType(this).getType();
		// Row 0 of coachApiTable; setData and setErrData pick this response by element [0][0].
		getData(AppConfig.coachApiTable[0], body, type, R.string.coach_loading_ticket_list, RequestMode.SHOW_DIALOG);
	}
	

	/**
	 * Example: "A->B\n发车站点S\n发车时间08:00" for the row at index.
	 */
	public String getMsg(int index) {
		StringBuffer sb = new StringBuffer();
		CoachLineObject item = lines.get(index);
		sb.append(item.getSrcCity() + "->" + item.getDestCity() + "\n");
		sb.append("发车站点" + item.getSrcStnName() + "\n");
		sb.append("发车时间" + item.getSrcTime());
		return sb.toString();
	}

	/**
	 * Filled on long press before the dialog opens, for the dialog listener to use.
	 */
	String selectedMessage;

	@Override
	public void onClick(View v) {
		// Only the close icon is handled; it hides the notice without any request.
		if (v.getId() == closeButton.getId()) {
			noticeLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logEventType0(this, 1053, null);
		// Views are found and the cities read before requestLines, which sends them and fills the
		// views on reply.
		setContentView(R.layout.coach_ticket_list_layout);
		shareHelper = new ShareHelper(this);
		shareHelper.initShare();
		context = this;
		setActionBarTitle("汽车票");
		initialize();
		readIntentExtras();
		requestLines();
	}


	@Override
	public void setData(Object json, String rspCode) {
		super.setData(json, rspCode);
		if (AppConfig.coachApiTable[0][0].equals(rspCode)) {
			ResponseTObject<CoachGetLinesResBody> lineObj = (ResponseTObject<CoachGetLinesResBody>)json;
			// A null response is ignored. The adapter is created once but set on the list again
			// each time, so the list is rebuilt after lines has been replaced.
			if (lineObj != null) {
				CoachGetLinesResBody obj = lineObj.getResBodyTObject();
				contentLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				lines = obj.getLinesList();
				if (resultAdapter == null) {
					resultAdapter = new CoachLineAdapter(this);
				}
				resultListView.setAdapter(resultAdapter);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headerObj, String url) {
		super.setErrData(headerObj, url);
		if (AppConfig.coachApiTable[0][0].equals(url)) {
			if(this.errorHelper == null) {
				this.errorHelper = new LoadStateHelper(errorLayout,this);
			}
			this.errorHelper.showResult(headerObj, "抱歉,暂无" + startCityName + "至"
					+ arriveCityName + "的车票信息!");
			int type = 0;
			try {
				// A null or non-numeric response type leaves 0 through the catch.
				type = Integer.parseInt(headerObj.getRspType());
			} catch (Exception e) {
			}
			// Type 55 makes the refresh button request again; any other type makes the retry
			// button close this page.
			if (type == 55) {
				this.errorHelper.refreshNetButton.setOnClickListener(retryListener);
			} else {
				this.errorHelper.retryButton.setOnClickListener(closeErrorListener);
			}
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.shareHelper.stopShare();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		Intent intent = new Intent(this, CoachTicketDetailActivity.class);
		// The chosen line's id is the only extra the detail page reads.
		intent.putExtra("lineId", lines.get(position).getLineId());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		selectedMessage = getMsg(position);
		final String[] items = {"复制", "分享"};
		new AlertDialog.Builder(this).setTitle("更多").setItems(items, moreDialogListener).create().show();
		// Returning true consumes the long press.
		return true;
	}

	/**
	 * Acts on the dialog's copy or share choice for the row whose text is in selectedMessage.
	 */
	private DialogInterface.OnClickListener moreDialogListener = new DialogClickListener(this);
	
}
