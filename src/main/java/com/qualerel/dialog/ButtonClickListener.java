/*
 * Callback through which dialogs report a pressed button as a text tag such as BTN_RIGHT.
 */
package com.qualerel.dialog;

public interface ButtonClickListener {
	public void onButtonClick(String text);
}
