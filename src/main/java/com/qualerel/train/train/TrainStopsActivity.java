/*
 * Lists the stops of one train: the train number comes from the "no" extra and is sent to API row
 * 0 behind a loading dialog. A success reply passes its stop list to setResult, and an error reply
 * passes null. setResult adds one row per stop, marks the rows outside the "from"-to-"to" segment
 * with a distinct background, and then starts ScrollStopRunnable on a new thread.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetTrainScheduleByNoReqBody;
import com.qualerel.entity.ResBody.GetTrainScheduleByNoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.CCItemObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TrainStopsActivity extends MyBaseActivity<Object , Object> {
	
	// 停靠站点container
	private LinearLayout stopsContainer;
	
	// 停靠站点列表
	private ArrayList<CCItemObject> stops ;
	
	// 从哪里开始
	private String fromStation ;
	
	// 到哪里结束
	private String toStation ;
	
	// 所选车次
	private String trainNo ;
	
	private void initialize (){
		this.setActionBarTitle("停靠站点");
		stopsContainer = (LinearLayout) findViewById(R.id.ll_parent);
		
	}

	private void loadStops (){
		GetTrainScheduleByNoReqBody reqBody = new GetTrainScheduleByNoReqBody();
		// The extra is stored in trainNo as well as sent in the request.
		trainNo = getIntent().getStringExtra("no");
		reqBody.setTrainNo(trainNo);
		Type type = new TrainScheduleTypeToken(this).getType() ;
		getData(AppConfig.trainApiTable[0], reqBody, type , R.string.loading_train_stops, RequestMode.DIALOG);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.train_stops);
		initialize ();
		loadStops ();
	}
	
	@Override
	public void setData(Object resObj, String tag) {
		super.setData(resObj, tag);
		// Replies for other tags are left to the base class alone.
		if(AppConfig.trainApiTable[0][0].equals(tag)){
			GetTrainScheduleByNoResBody res = (GetTrainScheduleByNoResBody) ((ResponseTObject) resObj).getResBodyTObject();
			stops = res.getCcTrainList().getCcItem();
			setResult(stops);
		}
	}
	
	@Override
	public void setErrData(Object resObj, String tag) {
		super.setErrData(resObj, tag);
		if(AppConfig.trainApiTable[0][0].equals(tag)){
			// A null list makes setResult show the "暂无数据" placeholder instead of stop rows.
			setResult(null);
		}
	}
	
	/**
	 * 显示数据(第一次加载）
	 * @param stops
	 */
	public void setResult (ArrayList<CCItemObject> stops ){
		
		// Null and empty lists both end here with one placeholder row, and no scroll thread is
		// started.
		if ( stops == null || stops .isEmpty ()){
			View errorLayout = layoutInflater.inflate(R.layout.train_price_item, null);
			TextView errText = (TextView) errorLayout.findViewById(R.id.tv_total_price);
			errText.setText("暂无数据");
			stopsContainer.addView(errorLayout);
			return;
		}
		
		// Both extras must be non-null, because equals is called on them for every stop.
		fromStation = getIntent().getStringExtra("from");
		toStation = getIntent().getStringExtra("to");
		int index2 = -1 ;
		int index1 = -1;
		// Because of the else-if, a stop matching "from" is never also taken as "to", and the last
		// match of each name wins. A name that never matches leaves its index at -1.
		for (int i = 0 ; i < stops .size(); i ++){
			if(fromStation.equals(stops .get(i).getPlace())){
				index1 =i;
			}
			else if(toStation.equals(stops .get(i).getPlace())){
				index2 =i;
			}
		}
		
		for ( int i = 0 ; i < stops .size(); i ++){
			LinearLayout stopItem = (LinearLayout) layoutInflater.inflate(R.layout.trian_cc_list_item, null);
			
			// 站名
			TextView stopNo = (TextView) stopItem.findViewById(R.id.tv_siteNo);
			// 到达
			TextView fromTime = (TextView) stopItem.findViewById(R.id.tv_fromTime);
			// 开车
			TextView toTime = (TextView) stopItem.findViewById(R.id.tv_toTime);
			// 停车时间
			TextView stopTime = (TextView) stopItem.findViewById(R.id.tv_waitTime);
			
			CCItemObject item = stops .get(i);
			stopNo.setText(item.getPlace());
			fromTime.setText(item.getFromTime());
			toTime .setText(item.getToTime());
			stopTime.setText(item.getWaitTime());
			
			// Rows before "from" or after "to" get the train_stops_ng background. For example,
			// with stops A, B, C, D, E, from B and to D, index1 is 1 and index2 is 3, so rows 0
			// and 4 are marked. If "to" is missing, index2 is -1 and every row is marked.
			if(i < index1 || i > index2){
				if(i == 0){
					stopItem.setBackgroundResource(R.drawable.train_stops_ng);
				}else if(i == stops.size() - 1){
					stopItem.setBackgroundResource(R.drawable.train_stops_ng);
				}else{
					stopItem.setBackgroundResource(R.drawable.train_stops_ng);
					stopItem.setBackgroundResource(R.drawable.train_stops_ng);
				}
			}
			stopsContainer.addView(stopItem);
		}
		
		float density = getResources().getDisplayMetrics().density ;
		// Hands index1 and the display density to ScrollStopRunnable, run on a separate thread
		// once all rows have been added.
		new Thread(new ScrollStopRunnable(new LocationHolder(this, index1, density))).start();
		
	}
      
}
