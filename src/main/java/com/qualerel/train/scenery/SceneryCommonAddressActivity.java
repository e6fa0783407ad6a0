/*
 * Shows the member's saved mailing addresses for scenic-spot tickets and returns the tapped one to
 * the caller. The list is requested in onCreate and again in every onResume. The reply comes back
 * through setDataMore or setErrDataMore, matched by the tag of API entry flightApiTable[23]. A
 * successful reply replaces reciverList and toggles the list, spinner and add button. A failure
 * with no addresses opens SceneryNewAddressActivity automatically, but only until some screen
 * started for result has returned, which hasReturned records.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.entity.ReqBody.GetReciverListReqBody;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 
 * @ClassName SceneryCommonAddressActivity
 * @Description 景区门票->常用邮寄地址
 */
public class SceneryCommonAddressActivity extends MyBaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView listView; 
	SceneryCommonAddressAdapter adapter;
	private ProgressBar progressBar;
	private Button addButton;
	/**
	 * Replaced wholesale by each successful response rather than appended to; onItemClick reads it
	 * by list position.
	 */
	ArrayList<GetReciverListObject> reciverList=new ArrayList<GetReciverListObject>();
	String addressId="";
	/**
	 * Set once any activity started for result comes back. After that, a failed load with an empty
	 * list no longer auto-opens the new-address screen, so the reload in onResume cannot reopen it
	 * again and again.
	 */
	private boolean hasReturned=false;

	Handler handler = new SceneryCommonAddressHandler(this);

	private void initialize(){
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			addressId=bundle.getString("addressid");
		}
		
	}
	private void initViews() {

		listView = (ListView) this.findViewById(R.id.common_address_lv);
		addButton=(Button) this.findViewById(R.id.common_address_add);
		adapter=new SceneryCommonAddressAdapter(this);
		listView.setAdapter(adapter);
		progressBar=(ProgressBar) this.findViewById(R.id.pb_loading);
		// Stays hidden until a reply arrives; setDataMore always shows it, while setErrDataMore
		// shows it only in the empty-list case.
		addButton.setVisibility(View.GONE);
		addButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	
	/***
	 * @Description: 根据用户ID获取常用邮寄地址
	 */
	public void getReciverList(){
		GetReciverListReqBody getReciverListReqBody=new GetReciverListReqBody();
		// The member is identified by the stored user token, and the reply is parsed into the type
		// from SceneryReceiverListTypeToken without a blocking dialog.
		getReciverListReqBody.setMemberId(AppConfig.userToken);
		Type type=	new SceneryReceiverListTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[23],getReciverListReqBody,type,RequestMode.TYPE_SECOND);
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		hasReturned=true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_address_add:
			if (v==addButton) {
				Intent intent = new Intent(this, SceneryNewAddressActivity.class);
				startActivityForResult(intent, 3);  
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenerycommonaddress);
		setActionBarTitle("常用邮寄地址");
		initialize();
		initViews();
		getReciverList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GetReciverListObject reciverObj=reciverList.get(position);
		Intent intent=new Intent();
		intent.setClass(SceneryCommonAddressActivity.this, SceneryOrderSubmitActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("reciverObj", reciverObj); 
		intent.putExtras(bundle);
		// The caller receives result code 100 with the chosen receiver under "reciverObj"; the
		// class set on the intent does not launch anything here.
		setResult(100, intent);
		finish();
	}
	@Override
	protected void onResume() {
	  	super.onResume();
	  	// Every return to the screen, including from the new-address form, hides the old list and
	  	// reloads it.
	  	listView.setVisibility(View.GONE);
	  	progressBar.setVisibility(View.VISIBLE);
	  	getReciverList();
	  }
	@Override
	public void setDataMore(Object result, String dataTag) {
		super.setData(result, dataTag);
		if (dataTag.equals(AppConfig.flightApiTable[23][0])) {
			ResponseTObject mResponseTObject = (ResponseTObject) result;
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
			if (mResponseTObject != null) {
				GetReciverListResBody getReciverListResBody=(GetReciverListResBody) mResponseTObject.getResponse().getBody();
				reciverList=getReciverListResBody.getReciverList();
				// An empty reply hides the list while the add button stays visible, leaving adding
				// as the only action.
				if(reciverList.size()==0){
					listView.setVisibility(View.GONE);

				}else{
					listView.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
			} 
		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject result, String dataTag) {
		super.setErrData(result, dataTag);
		if (dataTag.equals(AppConfig.flightApiTable[23][0])) {
			progressBar.setVisibility(View.GONE);
			// Addresses from an earlier successful load stay on screen when a refresh fails.
			if(reciverList.size()!=0){
				listView.setVisibility(View.VISIBLE);
			}else{
				if (!hasReturned) {
				addButton.setVisibility(View.VISIBLE);  
				listView.setVisibility(View.GONE);
				Intent intent=new Intent();
				intent.setClass(this, SceneryNewAddressActivity.class);
				startActivityForResult(intent, 3);  
				}
				
			}
		}
	}
}
