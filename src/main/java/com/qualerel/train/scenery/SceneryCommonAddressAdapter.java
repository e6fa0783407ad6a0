/*
 * Lists the activity's saved receiver addresses, one row per entry in reciverList, reusing rows
 * through a holder kept in the row tag. Each row shows name, phone and an address joined from
 * province, city, district and street with no separators. The entry whose id equals the activity's
 * addressId gets a tick. Each row gets a top, middle or bottom cell background depending on its
 * position. Rows read the activity's list directly, so changes to that list need a
 * notifyDataSetChanged, which the handler sends on message 3.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.train.R;

class SceneryCommonAddressAdapter extends BaseAdapter {

    final SceneryCommonAddressActivity activity;

    SceneryCommonAddressAdapter(SceneryCommonAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows before the list exists.
        return activity.reciverList == null ? 0 : activity.reciverList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneryCommonAddressHolder holder = null;
        if (convertView == null) {
            holder = new SceneryCommonAddressHolder();
            // Inflated with a null parent, and the holder caches the child views so later binds
            // skip findViewById.
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.scenerycommonaddress_item, null);
            // 联系人名字
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_user_name);
            // 联系人地址
            holder.address = (TextView) convertView
                    .findViewById(R.id.tv_user_address);

            // 联系人手机号
            holder.phone = (TextView) convertView
                    .findViewById(R.id.tv_user_phone);

            /*
             * 选中状态
			 */
            holder.selectIcon = (ImageView) convertView
                    .findViewById(R.id.img_user_select_icon);

            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.re_common_item);

            convertView.setTag(holder);
        } else {
            holder = (SceneryCommonAddressHolder) convertView.getTag();
        }

        // The position is at most size minus one because getCount returned the list size.
        GetReciverListObject info = activity.reciverList
                .get(position);
        holder.name.setText(info.getReciverName());
        holder.phone.setText(info.getReciverMobileNumber());
        // Parts are concatenated directly. Example: province A, city B, district C and street D
        // display as ABCD.
        String address_text = info.getReciverProvinceName()
                + info.getReciverCityName() + info.getReciverDistrictName()
                + info.getReciverStreetAddress();
        holder.address.setText(address_text);

        // The tick is only updated when an address id is set: the matching row shows the tick
        // image and every other row hides the icon.
        if (!TextUtils.isEmpty(activity.addressId)) {
            if (activity.addressId.equals(activity.reciverList
                    .get(position).getId())) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(R.drawable.icon_gou);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
            }
        }

        // Position 0 is checked first, so a single-entry list gets the top background. Example:
        // with three entries, positions 0, 1 and 2 get top, middle and bottom.
        if (position == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
        } else if (position == activity.reciverList.size() - 1) {
            holder.itemLayout
                    .setBackgroundResource(R.drawable.selector_cell_bottom);
        } else {
            holder.itemLayout
                    .setBackgroundResource(R.drawable.selector_cell_middle);
        }

        return convertView;
    }


}
