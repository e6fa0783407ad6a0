/*
 * Turns the popup's red packet list into checkable rows. A packet with a serial number shows its
 * description, or its price followed by 元 when the description is empty. A packet without a serial
 * number shows the no-selection string. The check mark follows the popup's selectedIndex.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

public class RedPacketAdapter extends BaseAdapter {
	final RedPacketPopupWindow popup;
	private LayoutInflater inflater;

	public RedPacketAdapter(RedPacketPopupWindow popup, Context context) {
		this.popup = popup;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return popup.packets.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is returned; callers work with positions into the popup's packet list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedPacketViewHolder holder = null;

		if (convertView == null) {
			holder = new RedPacketViewHolder(popup);
			convertView = inflater.inflate(R.layout.flight_history_list_item_check, null);

			holder.label = (TextView) convertView.findViewById(R.id.filter_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.filter_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (RedPacketViewHolder) convertView.getTag();
		}

		FightRedPacketInfoObject packet = popup.packets.get(position);
		StringBuffer buffer = new StringBuffer();
		// The serial number decides whether the row is a real packet or the choice to use no
		// packet.
		if (!TextUtils.isEmpty(packet.getFzrPSerialNumber())) {
			// 有红包
			if (!TextUtils.isEmpty(packet.getRedPacketDesc())) {
				// When the description is empty, the row shows whatever AppUtils.parseIntSafe
				// returns for the price, followed by 元.
				buffer.append(packet.getRedPacketDesc());
			} else {
				// 无描述时显示金额
				buffer.append(AppUtils.parseIntSafe(packet.getFzrPPrice())).append("元");
			}
		} else {
			// 没红包
			buffer.append(popup.context.getString(R.string.red_packet_noselect));
		}
		holder.label.setText(buffer.toString());

		// The other branch resets the colour and hides the check icon, because a recycled row can
		// still carry an earlier check.
		if (popup.selectedIndex == position) {
			holder.label.setTextColor(popup.context.getResources().getColor(R.color.green));
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			holder.label
			        .setTextColor(popup.context.getResources().getColor(R.color.c_tcolor_dark));
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
