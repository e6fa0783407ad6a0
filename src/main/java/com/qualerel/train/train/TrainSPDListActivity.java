/*
 * Lists the train ticket agents for one district chosen on the search screen. onCreate reads the
 * district from the Intent extra "data", binds an adapter to listData, and then requests the
 * agents by district id. setData turns each returned agent into a row map and refreshes the
 * adapter. The adapter has to exist before the response arrives, because setData notifies it.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.qualerel.entity.ReqBody.GetTrainTicketAgentsByDistrictReqBody;
import com.qualerel.entity.ResBody.GetTrainTicketAgentsByDistrictResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainSPDItemObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.NamedItem;
import com.qualerel.train.myWidget.ListCellAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用于显示指定地区的火车票代售点
 */
public class TrainSPDListActivity extends MyBaseActivity implements
		View.OnClickListener {
	ListCellAdapter adapter;
	ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();

	NamedItem districtInfo;
	ArrayList<TrainSPDItemObject> agents;

	private ListView listView;
	
	/**
	 * Records whether the latest touch passed to updateRightSideTouched fell in the rightmost
	 * fifth of the screen width.
	 */
	boolean rightSideTouched = false;

	private void initialize() {
		districtInfo = (NamedItem) getIntent().getExtras().getSerializable(
				"data");
	}
	
	final void updateRightSideTouched(MotionEvent event) {
		// Integer arithmetic: on a 1080-pixel-wide screen the boundary is 864, so a touch at x=900
		// counts as the right side and one at exactly 864 does not.
		int boundaryX = dm.widthPixels * 4 / 5;
		if (boundaryX < event.getX()) {
			rightSideTouched = true;
		} else {
			rightSideTouched = false;
		}
	}

	private void initListView() {
		listView = (ListView) findViewById(R.id.lv_train);
		// The keys here are the same ones setData puts into each row map, so renaming one means
		// renaming both.
		adapter = new ListCellAdapter(this, listView, 
				listData, R.layout.train_spd_list_item, new String[] {
				"name", "address", "time", "phone_number", "icon" }, new int[] {
				R.id.tv_name, R.id.tv_address, R.id.tv_time,
				R.id.tv_phone_number, R.id.img_telephone });
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new SpdListItemClickListener(this));

		// 该方式可以进行点击手机直接访问
		listView.setOnTouchListener(new SpdListTouchListener(this));
	}
	
	
	private void requestTicketAgents() {
		GetTrainTicketAgentsByDistrictReqBody requestBody = new GetTrainTicketAgentsByDistrictReqBody();
		requestBody.setDistrictId(districtInfo.getKey());
		Type type = new AgentsTypeToken(this).getType();
		getData(AppConfig.trainApiTable[2], requestBody, type);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_spd_list);
		setActionBarTitle("售票点");

		initialize();

		initListView();

		requestTicketAgents();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// The constant is on the left, so a null tag compares false instead of throwing.
		if (AppConfig.trainApiTable[2][0].equals(tag)) {
			ResponseTObject resTObject = (ResponseTObject) result;
			GetTrainTicketAgentsByDistrictResBody resBody = (GetTrainTicketAgentsByDistrictResBody) resTObject
					.getResBodyTObject();
			agents = resBody.getTrainWicketList().getTrainWicketInfo();
			HashMap<String, Object> map;
			for (TrainSPDItemObject agent : agents) {
				map = new HashMap<String, Object>();
				String name = agent.getTrainWicketName();
				String address = agent.getTrainWicketAddress();
				String businessTime = agent.getBusinessHours();
				String phone_number = agent.getContact();
				map.put("name", name);
				// Each field gets a label prefix; for example, address "X" becomes "地址：X".
				map.put("address", "地址：" + address);
				map.put("time", "营业时间:" + businessTime);
				// An empty contact stores the marker "gone" instead of a drawable and puts no
				// phone_number entry in the row.
				if (!"".equals(phone_number)) {
					map.put("icon", R.drawable.icon_bus_lansephone);
					map.put("phone_number", "电话:" + phone_number);
				} else {
					map.put("icon", "gone");
				}
				// Rows are appended to listData, so each response adds to any rows already shown.
				listData.add(map);
			}
			adapter.notifyDataSetChanged();
		}
	}

}
