/*
 * Feeds the list of saved receiver addresses to a ListView straight from the activity's addresses
 * list. Each row view is inflated once, and its child views are cached in an AddressItemHolder
 * stored as the view's tag. Later calls reuse the recycled view and only rebind the text and
 * background. The list is read live on every call, so after any change to addresses the activity
 * must call notifyDataSetChanged.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class CommonAddressAdapter extends BaseAdapter {
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
    public CommonAddressAdapter(final CommonAddressActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() { return this.activity.addresses.size(); }
    @Override
    public Object getItem(int position) { return null; }
    @Override
    public long getItemId(int position) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressItemHolder holder;
        // A null convertView means no recycled row exists, so a new one is inflated and its holder
        // is attached; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new AddressItemHolder(this.activity);
            convertView = inflater.inflate(R.layout.commonaddress_item,null);
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.nickname = (TextView)convertView.findViewById(R.id.nickname);
            holder.address = (TextView)convertView.findViewById(R.id.address);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_common_address);
            convertView.setTag(holder);
        } else {
            holder = (AddressItemHolder) convertView.getTag();
        }
        // 设置选中效果
        int pressBg = R.drawable.selector_cell_middle;
        // The first row gets the top-cell selector and every other row the middle one; the
        // background is reset on every bind because recycled rows may have held either.
        if (position == 0) {
            pressBg = R.drawable.selector_cell_top;
        }
        holder.container.setBackgroundResource(pressBg);
        String nickname=this.activity.addresses.get(position).getReciverName();
        holder.nickname.setText(nickname);
        // The four parts are joined with no separators, so province "A", city "B", district "C"
        // and street "D" show as "ABCD".
        String address=this.activity.addresses.get(position).getReciverProvinceName()
                +this.activity.addresses.get(position).getReciverCityName()
                +this.activity.addresses.get(position).getReciverDistrictName()
                +this.activity.addresses.get(position).getReciverStreetAddress();
        holder.address.setText(address);
        return convertView;
    }

    /**
     * Shared with the activity: the adapter only reads addresses from it and never changes the
     * list.
     */
    final CommonAddressActivity activity;
}//end class
