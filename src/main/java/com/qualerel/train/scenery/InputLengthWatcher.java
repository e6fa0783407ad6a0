/*
 * Keeps an edit field at no more than 50 characters. When text grows past 50, it shows a toast
 * saying at most 50 characters may be entered, cuts the text back to its first 50, and puts the
 * cursor at the end.
 */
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
	public void afterTextChanged(Editable s) {
		if (s.length() > 50) {
			activity.showToast("最多可输入50个字", false);
			// setText fires this watcher again, but the trimmed text has exactly 50 characters and
			// fails the test, so it does not loop.
			editText.setText(s.subSequence(0, 50));
			editText.setSelection(50);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
