/*
 * Shows a toast on each text change once the comment field holds 500 or more characters; it only
 * warns and does not trim the text.
 */
package com.qualerel.train.vacation;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
	final VacationSubmitCommentActivity activity;

	CommentTextWatcher(VacationSubmitCommentActivity parent) {
		activity = parent;
	}

	@Override
	public void afterTextChanged(Editable value) {
	}

	@Override
	public void beforeTextChanged(CharSequence value, int startIndex, int limit,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence value, int startIndex, int limit,
			int count) {
		// Length is read from the whole field, not the changed span, so going from 499 to 500
		// characters warns, and so does every later edit at that length or above.
		if (500 <= activity.commentContent.getText().toString().length())
			activity.showToast("辛苦啦，亲点评不要超过500字哦。", false);
	}
}
