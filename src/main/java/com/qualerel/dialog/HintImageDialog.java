/*
 * Shows one explanatory image chosen by a type string, and closes when the image is tapped,
 * notifying an optional ButtonClickListener first. The layout and image are set up in onCreate, so
 * the type has to come through the constructor before the first show. showCenter centers the
 * window and shows it.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qualerel.train.R;

public class HintImageDialog extends Dialog implements View.OnClickListener {
	
	public HintImageDialog(Context context) {
		super(context, R.style.flightHintDialogStyle);
		this.context = context;
	}

	/**
	 * Stores the type that initImage matches and the listener called when the image is tapped. The
	 * Context-only constructor leaves both null.
	 */
	public HintImageDialog(Context context, String type, ButtonClickListener listener) {
		this(context);
		this.type = type;
		this.listener = listener;
	}
	
	
	private void initImage() {
		imageView = (ImageView) this.findViewById(R.id.img_search_hint);
		// The type "cvv2", "validity" or "safe" picks one of three drawables. Any other value, or
		// null, keeps the image the layout defines.
		if (!TextUtils.isEmpty(type) && "cvv2".equals(type)) {
			imageView.setImageResource(R.drawable.bg_cardcvv);
		} else if (!TextUtils.isEmpty(type) && "validity".equals(type)) {
			imageView.setImageResource(R.drawable.bg_cardvalid);
		} else if (!TextUtils.isEmpty(type) && "safe".equals(type)) {
			imageView.setImageResource(R.drawable.bg_safe);
		}
		imageView.setOnClickListener(this);
	}

	/**
	 * Centers the window with a transparent background and the center animation, allows cancelling
	 * by touching outside, then shows it.
	 */
	public void showCenter() {
		this.getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
		this.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		this.getWindow().setAttributes(layoutParams);
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		this.show();
	}

	@Override
	public void onClick(View v) {
		// The listener, if set, is called before cancel().
		if (imageView == v) {
			if (listener != null) {
				listener.onButtonClick("BTN_LEFT");
			}
			cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.flight_hint_dialog_info);
		initImage();
	}

	private Context context;
	
	private ImageView imageView;
	
	private String type;
	
	private ButtonClickListener listener;
}
