package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.qualerel.database.TrainNosDbHelper;
import com.qualerel.entity.ReqBody.GetACTrainNosReqBody;
import com.qualerel.entity.ResBody.GetACTrainNosResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainNosItemObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

/**
 * 车次输入：输入或从本地车次表中选择车次号，以 name 返回
 */
public class TrainCCWriteActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	AutoCompleteTextView trainInput;// 车次输入框
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_cc_write);
		setActionBarTitle("车次查询");
		trainInput = (AutoCompleteTextView) findViewById(R.id.train_cc_input);
		trainInput.setThreshold(1);
		trainInput.setOnItemClickListener(new TrainCCWriteItemClickListener(this));
		okButton = (Button) findViewById(R.id.train_cc_ok);
		okButton.setOnClickListener(this);

		TrainNosDbHelper dbHelper = new TrainNosDbHelper(getApplicationContext());
		ArrayList<TrainNosItemObject> items = dbHelper.queryAllItems();
		dbHelper.close();
		if (items.isEmpty()) {
			// 本地车次表为空时从服务端获取
			GetACTrainNosReqBody reqBody = new GetACTrainNosReqBody();
			reqBody.setDataVersion("0");
			getDataNoDialog(AppConfig.trainApiTable[4], reqBody, new CCWriteResponseType(this).getType());
		} else {
			setTrainNos(items);
		}
	}

	private void setTrainNos(ArrayList<TrainNosItemObject> items) {
		ArrayList<String> names = new ArrayList<String>();
		for (TrainNosItemObject item : items) {
			names.add(item.getItem());
		}
		trainInput.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, names));
	}

	/** 返回车次号 */
	void returnTrainName(String name) {
		if (TextUtils.isEmpty(name.trim())) {
			showToast("请输入车次", false);
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("name", name.trim().toUpperCase());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			returnTrainName(trainInput.getText().toString());
		}
	}

	@Override
	public void setDataMore(Object response, String tag) {
		// The silent request's reply arrives here.
		super.setDataMore(response, tag);
		if (AppConfig.trainApiTable[4][0].equals(tag)) {
			GetACTrainNosResBody body = (GetACTrainNosResBody) ((ResponseTObject) response).getResBodyTObject();
			if (body.getItemList() != null) {
				TrainNosDbHelper dbHelper = new TrainNosDbHelper(getApplicationContext());
				dbHelper.saveItems(body.getItemList());
				dbHelper.close();
				setTrainNos(body.getItemList());
			}
		}
	}
}
