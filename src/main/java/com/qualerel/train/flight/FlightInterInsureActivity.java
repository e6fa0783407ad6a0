/*
 * Lets the user pick one insurance product from a list handed in by the calling screen, and
 * optionally a delay cover, then returns the choice. onCreate inflates the layout, runs initialize
 * to read the list, the selected index and the delay extras from the intent, and then runs
 * initViews to wire the views and show the summary and hint for the current entry. initialize must
 * run first because initViews reads the fields it fills. Tapping a list row updates selectedIndex
 * and the summary, and the header rows fold and unfold the summary and segment text. The confirm
 * menu item sends the index and the delay checkbox state back with result code 1.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Flight.InsuranceProductObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * 服务：国际选择保险页面
 *
 */
public class FlightInterInsureActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private RelativeLayout segmentDetailLayout;
	private LinearLayout segmentHintLayout, insureHintLayout;
	private LinearLayout insureDelayLayout;
	private TextView noneHintText;
	private RelativeLayout insureDetailLayout, insureDetailBottomDelay,insureDetailDelay;
	private ListView insuranceListView;
	/**
	 * Built with this activity as its context; onItemClick calls notifyDataSetChanged on it after
	 * selectedIndex changes.
	 */
	private InsuranceListAdapter insuranceAdapter;
	private ImageView segmentRightIcon,insureRightIcon;
	private TextView htmlText,segmentDetailText;
	private CheckBox delayCheckBox;
	private String delayContent;
	/**
	 * Copied from the checkbox only on confirm; tapping the delay row changes only the checkbox.
	 */
	private Boolean delayChecked = false;
	/**
	 * These track only the arrow direction. Both start true, so the first tap shows the down
	 * arrow, while onClick flips the text views' visibility separately.
	 */
	private Boolean segmentDetailExpanded = true, insureDetailExpanded = true;
	/**
	 * Set from the "isBack" extra; when true, the delay section stays hidden even if delayContent
	 * is present.
	 */
	private boolean delayHidden = false;
	
	/**
	 * Index into insuranceList of the chosen product; it comes from the intent and is returned as
	 * "index" on confirm.
	 */
	int selectedIndex = 0;
	ArrayList<InsuranceProductObject> insuranceList = new ArrayList<InsuranceProductObject>();

    private void initialize() {
		
    	// The list and index extras are required. A missing "Insure_index" fails when the null
    	// Integer is unboxed. The index must also lie inside insuranceList, because initViews reads
    	// that entry directly. Without the delay extras the delay section stays hidden and unchecked.
    	insuranceList = (ArrayList<InsuranceProductObject>)getIntent().getSerializableExtra("insuranceList");
		selectedIndex = (Integer)getIntent().getSerializableExtra("Insure_index");
		delayContent = getIntent().getStringExtra("delayContent");
		delayChecked = getIntent().getBooleanExtra("delayResult", false);
		delayHidden = getIntent().getBooleanExtra("isBack", false);
		
	}
    
    private void initViews() {
    	
    	insuranceListView = (ListView) findViewById(R.id.flight_insure_lv);
		insuranceListView.setOnItemClickListener(this);
		insuranceAdapter = new InsuranceListAdapter(this);
		insuranceListView.setAdapter(insuranceAdapter);
		insureDetailLayout = (RelativeLayout) findViewById(R.id.insure_detail);
		insureDetailLayout.setOnClickListener(this);
		insureRightIcon = (ImageView) findViewById(R.id.insure_right_icon);
		insureHintLayout=(LinearLayout)findViewById(R.id.insure_ll_hint);
		insureDelayLayout=(LinearLayout)findViewById(R.id.insure_ll_delay);
		insureHintLayout.setOnClickListener(this);
		insureDelayLayout.setOnClickListener(this);
		segmentDetailLayout = (RelativeLayout) findViewById(R.id.segment_detail);
		segmentDetailLayout.setOnClickListener(this);
		segmentRightIcon = (ImageView) findViewById(R.id.segment_right_icon);
		segmentHintLayout=(LinearLayout)findViewById(R.id.segment_ll_hint);
		segmentHintLayout.setOnClickListener(this);
		delayCheckBox = (CheckBox) findViewById(R.id.insure_checkbox_delay);

		insureDetailBottomDelay=(RelativeLayout) findViewById(R.id.insure_detail_bottom_delay);
		insureDetailBottomDelay.setOnClickListener(this);
		insureDetailDelay=(RelativeLayout) findViewById(R.id.insure_detail_delay);
		insureDetailDelay.setOnClickListener(this);
		segmentDetailText = (TextView) findViewById(R.id.tv_segment_detail);

		// The delay section is shown only when there is delay text and the caller did not set
		// isBack.
		if(TextUtils.isEmpty(delayContent) || delayHidden)
		{
			insureDelayLayout.setVisibility(View.GONE);
		}
		else
		{
			insureDelayLayout.setVisibility(View.VISIBLE);
		}
		if(delayChecked){
			delayCheckBox.setChecked(true);
		}else{
			delayCheckBox.setChecked(false);
		}
		htmlText = (TextView) findViewById(R.id.tv_html);
		noneHintText = (TextView)findViewById(R.id.tv_none_hint);
		// A type id of "-1" marks the entry where no insurance is bought, so the summary block is
		// swapped for a hint suggesting insurance.
		if("-1".equals(insuranceList.get(selectedIndex).getInsuracneTypeId()))
		{
			insureHintLayout.setVisibility(View.GONE);
			noneHintText.setVisibility(View.VISIBLE);
			noneHintText.setText("亲爱的用户，为了您的出行安全，建议您购买一份保险，如需修改请重新选择。");
		}
		else
		{
			noneHintText.setVisibility(View.GONE);
			insureHintLayout.setVisibility(View.VISIBLE);
		}
		// The summary uses '|' as a line separator. replaceAll takes a regex, so the pipe is
		// escaped; for example "A|B|C" becomes three lines.
		String summary =insuranceList.get(selectedIndex).getInsuracneSummary().replaceAll("\\|", "\n");
		htmlText.setText(summary);
		
    }

    /**
     * 点击事件
     */
     @Override
	 public void onClick(View v) {

		// The header and hint rows both toggle the summary text; the arrow follows
		// insureDetailExpanded rather than the text's current visibility.
		if (v == insureDetailLayout || v == insureHintLayout) {
			htmlText.setVisibility(htmlText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			if (insureDetailExpanded) {
				insureRightIcon.setImageResource(R.drawable.icon_arrow_new_down);
				insureDetailExpanded = false;
			} else {
				insureRightIcon.setImageResource( R.drawable.icon_rightarrow);
				insureDetailExpanded = true;
			}
			
		} else if (v == insureDetailBottomDelay) {
			// Opens a separate screen that receives the full delay text passed in by the caller.
			Intent intent = new Intent(FlightInterInsureActivity.this, FlightContentActivity.class);
			intent.putExtra("delayContent", delayContent);
			startActivity(intent);
		}else if (v == insureDetailDelay) {
			// Tapping the delay row flips the checkbox; the result is read from the checkbox only
			// when the user confirms.
			AppUtils.logEventType0(this, 3052, null);
			if (delayCheckBox.isChecked()) {
				delayCheckBox.setChecked(false);
			} else {
				delayCheckBox.setChecked(true);
			}
		} else if (v == segmentDetailLayout || v==segmentHintLayout) {
			segmentDetailText.setVisibility(segmentDetailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			if (segmentDetailExpanded) {
				segmentRightIcon.setImageResource(R.drawable.icon_arrow_new_down);
				segmentDetailExpanded = false;
			} else {
				segmentRightIcon.setImageResource(R.drawable.icon_rightarrow);
				segmentDetailExpanded = true;
			}
		}
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.flight_inter_insure);
		 setActionBarTitle("选择保险");
    	 initialize();
    	 initViews();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		/** 确定 */
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			AppUtils.logEventType0(this, 3053, null);
			// The toast does not end the handler: the index and delay flag are still returned
			// after it.
			if(insuranceList.size() == 0){
				ToastUtil.show("请选择保险", FlightInterInsureActivity.this);
			}
			if (delayCheckBox.isChecked()) {
				delayChecked = true;
			} else {
				delayChecked = false;
			}
			
			// The caller receives "index" and "delayResult" with result code 1 before this screen
			// finishes.
			Intent intent = new Intent();
			Bundle bd = new Bundle();
			bd.putInt("index", selectedIndex);
			bd.putBoolean("delayResult", delayChecked);
			intent.putExtras(bd);
			this.setResult(1, intent);
			this.finish();
			break;
		default:
			break;
		}
			
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// position is used directly as an index into insuranceList, so the adapter's rows must
		// follow the same order as the list.
		InsuranceProductObject insuranceProductObject = insuranceList.get(position);
		// An insurance id of "-1" selects the none option, which swaps the summary block for the
		// buy-insurance hint.
		if("-1".equals(insuranceProductObject.getInsuranceId()))
		{
			insureHintLayout.setVisibility(View.GONE);
			noneHintText.setVisibility(View.VISIBLE);
			noneHintText.setText("亲爱的用户，为了您的出行安全，建议您购买一份保险，如需修改请重新选择。");
		}
		else
		{
			noneHintText.setVisibility(View.GONE);
			insureHintLayout.setVisibility(View.VISIBLE);
		}
		// selectedIndex is updated before the list is told to redraw, and a later confirm returns
		// this new row.
		selectedIndex = position;
		insuranceAdapter.notifyDataSetChanged();
		
		String summary = insuranceProductObject.getInsuracneSummary().replaceAll("\\|", "\n");
		htmlText.setText(summary);
	}
	
}
