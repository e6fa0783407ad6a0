package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualerel.entity.Scenery.RealNameModelObj;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * Travellers of a real-name order on the refund screen. The first refundCount travellers are
 * marked as the ones whose tickets are refunded.
 */
class RefundPeopleAdapter extends BaseAdapter {
    final SceneryRefundActivity activity;
    final ArrayList<RealNameModelObj> people;

    RefundPeopleAdapter(SceneryRefundActivity activity) {
        this.activity = activity;
        ArrayList<RealNameModelObj> list = activity.orderDetail == null ? null
                : activity.orderDetail.getRealNameModel();
        this.people = list == null ? new ArrayList<RealNameModelObj>() : list;
    }

    @Override
    public int getCount() {
        return people.size();
    }

    @Override
    public Object getItem(int position) {
        return people.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneryRefundItemHolder holder;
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.scenery_refund_people_item, parent, false);
            holder = new SceneryRefundItemHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_refund_people_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_refund_people_mobile);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_refund_people);
            convertView.setTag(holder);
        } else {
            holder = (SceneryRefundItemHolder) convertView.getTag();
        }
        RealNameModelObj person = people.get(position);
        holder.titleView.setText(person.getName());
        holder.subtitleView.setText(person.getMobile());
        holder.checkBox.setChecked(position < activity.refundCount);
        return convertView;
    }
}
