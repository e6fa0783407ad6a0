package com.qualerel.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into an English name field in capitals, as names appear on passports;
 * the text itself keeps what was typed.
 */
public class InputTransformationMethod extends ReplacementTransformationMethod {
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
