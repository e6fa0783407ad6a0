/*
 * Hosts a PushLogView built with the launching intent's fromPush flag and reacts to results
 * reported back to this activity. Request code 11 with RESULT_OK makes the view refresh, and
 * request code 12 with RESULT_OK makes it request activity control again. When the response for
 * requireApiTable row 5 arrives, setData stores the first advertisement's redirect URL in the
 * shared AppConfig.pendingTitle. It then either asks the view to query requires or opens that URL
 * in a WebViewActivity.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.wish.RequireActivityControlResponseBody;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

public class AssistantPushLogActivity extends MyBaseActivity<Object, Object> {

	private PushLogView pushLogView;
	private AdvertismentObject advertisement;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Other request codes are ignored, and any result other than RESULT_OK leaves the view
		// unchanged.
		if(requestCode==11){
			if(resultCode== RESULT_OK ){
				pushLogView.refresh();
			}
		}else if(requestCode==12){
			EmptyUtil.ignore("AssistantPushLogActivity", "resultCode:"+resultCode);
			if(resultCode== RESULT_OK ){
				pushLogView.requestActivityControl();
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitle("行程助手");
		Intent intent = getIntent();
		boolean b = intent.getBooleanExtra("fromPush", false);
		pushLogView = new PushLogView(this,b);
		setContentView(pushLogView);
	}
	
	@Override
	public void setData(Object result, String action) {
		super.setData(result, action);
		// Only the action equal to the first entry of requireApiTable row 5 is handled here; other
		// actions reach only the base class.
		if(action.equals(AppConfig.requireApiTable[5][0])){
			ResponseTObject response = (ResponseTObject) result;
			RequireActivityControlResponseBody body = (RequireActivityControlResponseBody) response.getResBodyTObject();
			String isOpen = body.getIsOpen();
			ArrayList<AdvertismentObject> objList = body.getAdvertismentList();
			// With a null or empty list, AppConfig.pendingTitle keeps its earlier value, so the
			// page opened below may come from a previous response.
			if(objList!=null && objList.size()>0){
				advertisement = objList.get(0);
				AppConfig.pendingTitle = advertisement.getRedirectUrl();
			}
			if("1".equals(isOpen)){
				pushLogView.requestQueryRequire();
			}else{
				// A web page opens only when isOpen is not "1" and a URL is stored.
				if(!TextUtils.isEmpty(AppConfig.pendingTitle)){
					startActivity(new Intent(mContext,WebViewActivity.class).putExtra("url", AppConfig.pendingTitle));
				}
			}
		}
	}
	
	@Override
	public void setErrData(ResponseHeaderObject errObject, String action) {
		super.setErrData(errObject, action);
	}

	
	
}
