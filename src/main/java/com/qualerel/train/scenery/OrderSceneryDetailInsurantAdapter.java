/*
 * Feeds the order's list of booking people into a list view, one row per person showing a label,
 * the name with a formatted mobile number, and an insured marker. The marker comes from matching
 * each person's name against the detail screen's insurantList, so that shared list is read on
 * every getView. Row padding depends on position, which gives the list extra outer spacing.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Scenery.InsurantModelObj;
import com.qualerel.entity.Scenery.RealNameModelObj;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

class OrderSceneryDetailInsurantAdapter extends BaseAdapter{
	final OrderSceneryDetail detail;
	ArrayList<RealNameModelObj> insurants;

	/**
	 * The list is stored as given, and getCount treats a null list as empty.
	 */
	public OrderSceneryDetailInsurantAdapter(OrderSceneryDetail detail, ArrayList list) {
		this.detail = detail;
		insurants = list;
	}
	@Override
	public int getCount() {
		return insurants == null ? 0 : insurants.size();
	}
	@Override
	public Object getItem(int position) {
		return insurants.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final InsurantViewHolder holder; 
		if(convertView==null){
			holder=new InsurantViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.item_scenery_order_insurant, null);
			holder.bookingNameText=(TextView)convertView.findViewById(R.id.tv_order_bookingname);
			holder.bookingMobileText=(TextView)convertView.findViewById(R.id.tv_order_bookingmobile);
			holder.insuredText=(TextView)convertView.findViewById(R.id.tv_order_isinsurant);
			convertView.setTag(holder);
		}else {
			holder=(InsurantViewHolder)convertView.getTag();
		}
		RealNameModelObj rnmModelObj=insurants.get(position);
		// The numbered label, such as "预订人2：" for position 1, is set first; position 0 then
		// replaces it with an unnumbered label.
		holder.bookingNameText.setText("预订人"+(position+1)+"：");
		if(position==0){
			holder.bookingNameText.setText("预订人： ");
			holder.bookingMobileText.setText(rnmModelObj.getName()+"  "+ToastUtil.formatMobile(rnmModelObj.getMobile()));
		}else if(position<10&&position>=100){
			holder.bookingMobileText.setText(rnmModelObj.getName()+"  "+ToastUtil.formatMobile(rnmModelObj.getMobile()));
		}else{
			holder.bookingMobileText.setText(rnmModelObj.getName()+"  "+ToastUtil.formatMobile(rnmModelObj.getMobile()));
		}
		// The text is cleared first because the row may be recycled from an insured person; it is
		// set to " 已参保" on the first insurant whose name equals this person's name.
		if(detail.insurantList!=null){
			holder.insuredText.setText("");
			int i=detail.insurantList.size();
			for(int j=0;j<i;j++){
				InsurantModelObj imObj=detail.insurantList.get(j);
				if(rnmModelObj.getName().equals(imObj.getInsName())){
					holder.insuredText.setText(" 已参保");
					break;
				}
			}
		}else{
			holder.insuredText.setText("");
		}
		
		// 设置Padding
		int paddingBottomOrTop = detail.dip2px(detail.getApplicationContext(), 10);
		int paddingMiddle = detail.dip2px(detail.getApplicationContext(), 4);
		if (position == 0) {
			convertView.setPadding(0, paddingBottomOrTop, 0, paddingMiddle);
		} else if (position == insurants.size() - 1) {
			convertView.setPadding(0, paddingMiddle, 0, paddingBottomOrTop);
		} else {
			convertView.setPadding(0, paddingMiddle, 0, paddingMiddle);
		}
		return convertView;
	}

}
