/*
 * List adapter over the activity's sendLogs that renders each SendLog as a dated message row and
 * reuses rows through PushLogViewHolder. Each getView also parses the log's hidden key=value
 * string into a new map stored on the activity. After any bind, the activity's map therefore holds
 * the values of the row bound last, not necessarily the one the user sees.
 */
package com.qualerel.train.assistant.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.assistant.flight.SendLog;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.util.HashMap;

class PushLogDetailAdapter extends BaseAdapter {

	final AssistantPushLogDetailActivity activity;

	PushLogDetailAdapter(AssistantPushLogDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.sendLogs.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.sendLogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushLogViewHolder holder;
		// Inflating and finding views happens only for a new row; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			holder = new PushLogViewHolder();
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.list_item_assistant_push_log_detail, parent, false);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.infoContainer);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.msgView = (TextView) convertView.findViewById(R.id.msg);
			convertView.setTag(holder);
		} else {
			holder = (PushLogViewHolder) convertView.getTag();
		}
		SendLog sendLog = (SendLog) getItem(position);
		// A value "D T" sets date D and time T. With no space, only the date view is set and the
		// time view is not touched.
		String[] dateTime = sendLog.getCreatedOn().split(" ");
		holder.dateView.setText(dateTime[0]);
		if (dateTime.length > 1) {
			holder.timeView.setText(dateTime[1]);
		}
		holder.msgView.setText(AppUtils.toHalfWidth(sendLog.getMessage()));

		// hideValue has the form k=v#k=v, so "mType=3#x" yields {mType: "3"}. Pieces without a
		// value are skipped, a repeated key keeps its last value, and in "a=b=c" only b is kept.
		String[] pairs = sendLog.getHideValue().split("#");
		activity.map = new HashMap<String, String>();
		for (String pair : pairs) {
			String[] keyValue = pair.split("=");
			if (keyValue.length > 1) {
				activity.map.put(keyValue[0], keyValue[1]);
			}
		}
		// mType must be present and numeric, or parseInt throws. Types 1 to 4 and 10 get the right
		// arrow.
		int mType = Integer.parseInt(activity.map.get("mType"));
		boolean showArrow = (1 == mType || 2 == mType || 3 == mType
				|| 4 == mType || 10 == mType);
		// Only the first row shows the plane icon; other rows clear it, because a recycled view
		// may still carry it.
		if (position == 0) {
			holder.image.setBackgroundResource(R.drawable.icon_seatselection_plane);
		} else {
			holder.image.setBackgroundDrawable(null);
		}
		holder.container.setSelected(true);
		if (!showArrow) {
			holder.arrow.setBackgroundDrawable(null);
		} else {
			holder.arrow.setBackgroundResource(R.drawable.icon_rightarrow);
		}
		return convertView;
	}

}
