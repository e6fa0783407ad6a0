package com.qualerel.train.scenery;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class InputLengthWatcher implements TextWatcher {
	final SceneryCustomActivity activity;
	final EditText editText;

	InputLengthWatcher(SceneryCustomActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Input is capped at 50 characters. Longer text is cut to its first 50, a toast is shown,
		// and the cursor goes to the end.
		if (arg0.length() > 50) {
			activity.showToast("最多可输入50个字", false);
			editText.setText(arg0.subSequence(0, 50));
			editText.setSelection(50);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

}
