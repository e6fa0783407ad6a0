/*
 * Receives the chosen position and the full item array when a BottomPickerDialog selection is
 * made.
 */
package com.qualerel.train.dialog;

public interface CommentSelectCallback {

	public void onSelect(int index, String[] items);
}
