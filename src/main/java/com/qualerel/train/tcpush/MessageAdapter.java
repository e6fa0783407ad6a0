/*
 * Binds the activity's message list to list rows. It reads MessageBoxActivty.messages directly on
 * every call, so changes to that list show after notifyDataSetChanged. Rows are recycled through a
 * MessageViewHolder stored as the view tag.
 */
package com.qualerel.train.tcpush;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class MessageAdapter extends BaseAdapter {
	final MessageBoxActivty activity;

	MessageAdapter(MessageBoxActivty activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list, as before onCreate has loaded messages, shows as empty.
		return (activity.messages == null) ? 0 : activity.messages.size();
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
		MessageViewHolder holder;
		// Only a fresh row is inflated and has its views looked up; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new MessageViewHolder(activity);
			convertView = MyBaseActivity.layoutInflater.inflate(
					R.layout.listitem_messagebox, parent, false);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.readIcon = (ImageView) convertView
					.findViewById(R.id.iv_isread);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		PushMessage message = activity.messages.get(position);
		holder.contentView.setText(message.getContent());
		// Only readStatus "1" hides the read icon; "0", which is the default, or any other value
		// shows it.
		if (message.getReadStatus().equals("1")) {
			holder.readIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.readIcon.setVisibility(View.VISIBLE);
		}

		holder.timeView.setText(message.getTime());

		return convertView;
	}
}
