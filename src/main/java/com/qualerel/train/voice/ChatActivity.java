/*
 * Voice-search panel, a RelativeLayout, that inflates its own layout, starts hidden and owns a
 * VoiceDialogManager built with itself. Touches on the speak button are logged, resize the
 * progress bar and go to that manager. The public show methods switch between the ready layout
 * (speak button), the volume animation and the decoding progress bar. Four category buttons change
 * which icon looks pressed and which three example phrases appear.
 */
package com.qualerel.train.voice;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

public class ChatActivity extends RelativeLayout implements View.OnClickListener,
		View.OnTouchListener {

	private LayoutInflater inflater = null;
	private ViewGroup contentView = null;
	public ImageView speakButton = null;// 按住说话按钮
	private ProgressBar progressBar = null;// 进度条
	public TextView resultText = null;// 识别结果
	public TextView resultHintText = null;// 提示信息
	public TextView resultHelpText = null;// 长按说话的提示
	public LinearLayout leftLayout = null;// 音量动画的背景

	private MyBaseActivity activity = null;
	private VoiceDialogManager speechRecognizer = null;

	public ChatActivity(MyBaseActivity activity) {
		super(activity);
		this.activity = activity;
		this.activity.setCanFlip(false);
		initViews();
		// initViews runs first, so every view exists before VoiceDialogManager is given this
		// panel.
		speechRecognizer = new VoiceDialogManager(ChatActivity.this);
		// The panel stays GONE until showTab makes it visible.
		setVisibility(View.GONE);
	}

	private ImageView leftButton = null;
	private ImageView middleButton = null;
	private ImageView rightButton = null;
	private ImageView trainButton = null;
	private TextView firstHintText = null;
	private TextView secondHintText = null;
	private TextView thirdHintText = null;

	private void initViews() {
		inflater = LayoutInflater.from(activity);
		// Inflating with this as root attaches the layout's views under this panel, so each
		// findViewById below searches them.
		contentView = (ViewGroup) inflater.inflate(R.layout.chat_activity,
				this);
		speakButton = (ImageView) contentView.findViewById(R.id.mClickMeToSpeak);
		speakButton.setOnTouchListener(this);

		progressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);
		leftButton = (ImageView) contentView.findViewById(R.id.btn_chat_left);
		middleButton = (ImageView) contentView.findViewById(R.id.btn_chat_middle);
		rightButton = (ImageView) contentView.findViewById(R.id.btn_chat_right);
		trainButton = (ImageView) contentView.findViewById(R.id.btn_chat_train);
		firstHintText = (TextView) contentView.findViewById(R.id.tv_chat_one);
		secondHintText = (TextView) contentView.findViewById(R.id.tv_chat_two);
		thirdHintText = (TextView) contentView.findViewById(R.id.tv_chat_three);
		/** 识别的内容 */
		resultText = (TextView) contentView.findViewById(R.id.tv_chat_result);
		/** 提示信息 */
		resultHintText = (TextView) contentView.findViewById(R.id.tv_chat_result_hint);
		/** 长按说话的提示 */
		resultHelpText = (TextView) contentView.findViewById(R.id.tv_chat_result_help);
		// The left scenery button starts in its pressed image, matching what the left branch of
		// onClick sets.
		leftButton.setImageResource(R.drawable.icon_voice_scenerydown);
		leftButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		trainButton.setOnClickListener(this);
		leftLayout = (LinearLayout) contentView.findViewById(R.id.ll_chat_left);
	}

	/** 使ProgressBar的大小和说话按钮的一样 */
	private void adjustProgressSize() {
		// Measured sizes are 0 until the speak button has been measured; onTouch calls this on
		// each touch, after layout.
		final int width = speakButton.getMeasuredWidth();
		final int height = speakButton.getMeasuredHeight();
		// New LinearLayout params give the bar the button's exact width and height, and
		// forceLayout marks it for a fresh layout pass.
		LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				width, height);
		progressBar.forceLayout();
		progressBar.setLayoutParams(params);
	}

	/** 显示进度 */
	public void showProgress() {
		speakButton.setVisibility(GONE);
		resultHelpText.setVisibility(GONE);
		progressBar.setVisibility(VISIBLE);
	}

	/** 最大音量 */
	private float maxVolume = 0;

	/** 按音量更新背景图片 */
	public void updateVolume(float per) {
		// Levels above 100 are capped to 100 before they can raise maxVolume.
		if (per > 100) {
			per = 100;
		}
		if (maxVolume < per) {
			maxVolume = per;
		}
		// Five backgrounds by share of maxVolume: with maxVolume 80, level 15 (≤16) gives sonic1,
		// 18 (≤20) sonic2, 25 (≤26.7) sonic3, 35 (≤40) sonic4, 50 sonic5. The first non-zero level
		// becomes the max itself, so it shows sonic5.
		if (per <= 0f) {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic1);
		} else if (per <= maxVolume / 5) {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic1);
		} else if (per <= maxVolume / 4) {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic2);
		} else if (per <= maxVolume / 3) {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic3);
		} else if (per <= maxVolume / 2) {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic4);
		} else {
			leftLayout.setBackgroundResource(R.drawable.bg_voice_sonic5);
		}
	}

	public void onRecognizeStatus(int recognizeResult) {

	}

	/**
	 * Bound to the Looper of the thread that builds this panel, since the no-argument Handler
	 * constructor is used.
	 */
	public Handler handler = new Handler();

	/** 显示初始默认状态 */
	public void showReadyState() {
		// resultHelpText is made visible and then hidden again by hideResultViews, so after this
		// method both it and leftLayout are GONE.
		progressBar.setVisibility(GONE);
		speakButton.setVisibility(VISIBLE);
		resultHelpText.setVisibility(View.VISIBLE);
		speakButton.setEnabled(true);
		hideResultViews();
	}

	public void hideResultViews() {
		leftLayout.setVisibility(GONE);
		resultHelpText.setVisibility(GONE);
	}

	/** 显示音量动画，隐藏文字 */
	public void showResultState() {
		// Shows leftLayout, whose background updateVolume changes, and hides the recognized, hint
		// and help texts.
		leftLayout.setVisibility(VISIBLE);
		resultText.setVisibility(GONE);
		resultHintText.setVisibility(GONE);
		resultHelpText.setVisibility(GONE);
	}

	public void enableSpeakButton() {
		speakButton.setEnabled(true);
	}

	/** 显示初始状态 */
	public void showStartState() {
		// The start, error and finished states all render this same ready layout.
		showReadyState();
	}

	/** 显示错误状态 */
	public void showErrorState() {
		showReadyState();
	}

	/** 显示结束状态 */
	public void showFinishedState() {
		showReadyState();
	}

	/** 显示音量动画的布局 */
	public void showResultLayout() {
		showResultState();
	}

	/** 显示解码进度 */
	public void resetView() {
		hideResultViews();
		showProgress();
	}

	public MyBaseActivity getActivity() {
		return activity;
	}

	public void showTab() {
		// Sets the activity's home bar title to "语音" (voice) before showing the panel.
		activity.setHomeBar("语音");
		setVisibility(View.VISIBLE);
	}

	public void hideTab() {
		setVisibility(View.GONE);
	}

	public VoiceDialogManager getHVSCloudITA() {
		return speechRecognizer;
	}

	@Override
	public void onClick(View v) {
		// Each branch logs event 1080 with its own tag, gives the tapped button its pressed icon
		// and the other three their plain ones, and fills the three hint views with example
		// queries for that category.
		int leftId = leftButton.getId();
		int middleId = middleButton.getId();
		int rightId = rightButton.getId();
		int trainId = trainButton.getId();
		if (v.getId() == leftId) {
			AppUtils.logEventType1(activity, 1080, "jingqu");
			leftButton.setImageResource(R.drawable.icon_voice_scenerydown);
			middleButton.setImageResource(R.drawable.icon_voice_planeup);
			rightButton.setImageResource(R.drawable.icon_voice_hotel);
			trainButton.setImageResource(R.drawable.icon_voice_time);
			firstHintText.setText("\"预订三亚的景点门票\"");
			secondHintText.setText("\"订一张北京欢乐谷的门票\"");
			thirdHintText.setText("\"苏州最有特色的园林\"");
		} else if (v.getId() == middleId) {
			AppUtils.logEventType1(activity, 1080, "jipiao");
			leftButton.setImageResource(R.drawable.icon_voice_scenery);
			middleButton.setImageResource(R.drawable.icon_voice_planedown);
			rightButton.setImageResource(R.drawable.icon_voice_hotel);
			trainButton.setImageResource(R.drawable.icon_voice_time);
			firstHintText.setText("\"北京到上海的特价机票\"");
			secondHintText.setText("\"9月15号从北京到上海的机票\"");
			thirdHintText.setText("\"明天晚上从北京飞往上海的机票\"");
		} else if (v.getId() == rightId) {
			AppUtils.logEventType1(activity, 1080, "jiudian");
			leftButton.setImageResource(R.drawable.icon_voice_scenery);
			middleButton.setImageResource(R.drawable.icon_voice_planeup);
			rightButton.setImageResource(R.drawable.icon_voice_hoteldown);
			trainButton.setImageResource(R.drawable.icon_voice_time);
			firstHintText.setText("\"我附近的酒店\"");
			secondHintText.setText("\"上海陆家嘴附近的酒店\"");
			thirdHintText.setText("\"北京中关村附近的如家酒店\"");
		} else if (v.getId() == trainId) {
			AppUtils.logEventType1(activity, 1080, "gaotie");
			leftButton.setImageResource(R.drawable.icon_voice_scenery);
			middleButton.setImageResource(R.drawable.icon_voice_planeup);
			rightButton.setImageResource(R.drawable.icon_voice_hotel);
			trainButton.setImageResource(R.drawable.icon_voice_timedown);
			firstHintText.setText("\"从上海到北京的高铁\"");
			secondHintText.setText("\"G7080的时刻表\"");
			thirdHintText.setText("\"从上海飞往北京的航班起飞了吗\"");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch event, not only the first press, logs event 1079 and resizes the progress
		// bar; the manager's return value tells Android whether the touch is consumed.
		AppUtils.logEventType1(activity, 1079, null);
		adjustProgressSize();
		return speechRecognizer.handleTouch(v, event);
	}
}
