/*
 * Input filter that keeps a login field's text frozen.
 */
package com.qualerel.train.setting;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 登录界面的输入过滤器：拒绝任何输入，删除时保留原内容，使输入框内容保持不变
 * 
 *
 */
class LoginInputFilter implements InputFilter {
	
	LoginActivity activity;
	
	LoginInputFilter(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Non-empty source text is replaced by nothing. A deletion has an empty source and returns
		// the span being removed, so that span is put back.
		return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
	}

}
