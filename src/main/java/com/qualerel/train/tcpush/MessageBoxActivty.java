/*
 * Lists stored push messages and lets the user open or delete them, or toggle push delivery.
 * onCreate builds the views and prompts to enable push when the saved switch is "0". It then loads
 * every stored message into the messages field and attaches a MessageAdapter that reads that
 * field. Tapping a row dispatches the message and marks it read in memory, and long-pressing opens
 * a dialog whose DeleteMessageCallback removes the message from storage and from the list. Tapping
 * the switch row flips and saves the push setting.
 */
package com.qualerel.train.tcpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class MessageBoxActivty extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	ArrayList<PushMessage> messages;
	MessageAdapter adapter;
	private ListView listView;

	private RelativeLayout pushSwitchLayout;
	private CheckBox pushSwitchBox;

	private void initialize() {
		setActionBarTitle("我的消息");
		listView = (ListView) findViewById(R.id.lv_message_box);
		// The empty view is added to the list's parent because setEmptyView only toggles
		// visibility and needs a view that is already in the layout.
		View empty = layoutInflater.inflate(R.layout.empty_message_box, null,
				false);
		((ViewGroup) listView.getParent()).addView(empty);
		listView.setEmptyView(empty);

		pushSwitchLayout = (RelativeLayout) findViewById(R.id.rl_push_switch);
		pushSwitchBox = (CheckBox) findViewById(R.id.cb_switch);
		pushSwitchLayout.setOnClickListener(this);

		PushInfo pushInfo = TcPushManager.loadConfig(getApplicationContext());
		String pushSwitch = pushInfo.getPushSwitch();
		// Only the exact value "1" counts as on; null or empty leaves the box unchecked.
		if (TextUtils.isEmpty(pushSwitch) || !pushSwitch.equals("1")) {
			pushSwitchBox.setChecked(false);
		} else {
			pushSwitchBox.setChecked(true);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (pushSwitchLayout == v) {
			// The box is flipped first and the saved value is taken from it, so the stored switch
			// matches what the user now sees.
			pushSwitchBox.setChecked(!pushSwitchBox.isChecked());
			TcPushManager.loadConfig(getApplicationContext()).setPushSwitch(
					pushSwitchBox.isChecked() ? "1" : "0");
			TcPushManager.saveConfig(getApplicationContext());
			TcPushManager.maintainChannelInfo();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_message_box);
		initialize();

		/* prompt push switch */
		PushInfo pushInfo = TcPushManager.loadConfig(getApplicationContext());
		String pushSwitch = pushInfo.getPushSwitch();
		// Only an explicit "0" prompts; a null or empty switch shows an unchecked box but no
		// dialog.
		if ("0".equals(pushSwitch)) {
			new MessageDialog2(
					this,
					new EnablePushCallback(this),
					View.VISIBLE,
					"您的推送开关未开启，将无法收到优惠信息", "取消",
					"立即开启").showWithGravity(Gravity.CENTER);
		}

		messages = MessageStore.loadMessages(getApplicationContext(),
				new PushMessage());
		adapter = new MessageAdapter(this);

		listView.setAdapter(adapter);

		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			PushMessage message = messages.get(position);
			TcPushManager.dispatchPushMessage(this, message);
			// Updates only the in-memory copy, which makes MessageAdapter hide the read icon on
			// redraw. Exceptions, such as a stale position, are swallowed.
			message.setReadStatus("1");
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		new MessageDialog2(this, new DeleteMessageCallback(this, position),
				View.VISIBLE, "确定要删除该消息？", "取消", "确认")
				.showCentered();
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;

	}

}
