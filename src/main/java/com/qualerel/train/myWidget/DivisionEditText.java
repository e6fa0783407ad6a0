/*
 * Reformats the text after every edit by stripping the separators, regrouping the digits in fours
 * and moving the cursor back behind the same number of digits it followed before. A focus listener
 * is attached as well, and getResult strips the separators again for the caller.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A card number field that shows its digits in groups of four ("6222 0212 3456 7890") while
 * getResult gives the digits alone.
 */
public class DivisionEditText extends EditText {
	private static final int GROUP = 4;
	private static final char SEPARATOR = ' ';
	private boolean formatting = false;

	public DivisionEditText(Context context) {
		super(context);
		init();
	}

	public DivisionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DivisionEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setInputType(InputType.TYPE_CLASS_NUMBER);
		setOnFocusChangeListener(new DivisionEditTextFocusListener(this));
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The replace below fires this watcher again; the flag makes that nested call
				// return at once.
				if (formatting) {
					return;
				}
				formatting = true;
				int cursor = getSelectionStart();
				int digitsBeforeCursor = 0;
				// Counts only digits before the cursor, so the count survives separators moving; a
				// cursor of -1 counts none.
				for (int i = 0; i < cursor && i < s.length(); i++) {
					if (s.charAt(i) != SEPARATOR) {
						digitsBeforeCursor++;
					}
				}
				String grouped = group(s.toString().replace(String.valueOf(SEPARATOR), ""));
				// Skips the replace when the text is already grouped, since that edit would change
				// nothing.
				if (!grouped.equals(s.toString())) {
					s.replace(0, s.length(), grouped);
				}
				updateCursor(digitsBeforeCursor);
				formatting = false;
			}
		});
	}

	private static String group(String digits) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// Adds a separator before every fourth digit after the first group: "123456789"
			// becomes "1234 5678 9".
			if (i > 0 && i % GROUP == 0) {
				builder.append(SEPARATOR);
			}
			builder.append(digits.charAt(i));
		}
		return builder.toString();
	}

	/**
	 * Puts the cursor after the given number of digits, past their separators; 0 (as on focus)
	 * puts it at the end of the text.
	 */
	void updateCursor(int digits) {
		int length = getText().length();
		if (digits <= 0) {
			setSelection(length);
			return;
		}
		// Adds one separator per full group before the last digit: 9 digits give 9 + 8 / 4 = 11,
		// just after the '9' in "1234 5678 9"; min keeps the cursor within shorter text.
		int position = digits + (digits - 1) / GROUP;
		setSelection(Math.min(position, length));
	}

	/** The digits without their separators. */
	public String getResult() {
		return getText().toString().replace(String.valueOf(SEPARATOR), "");
	}
}
