package com.qualerel.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Writes Chinese names in pinyin (lower case, no tone marks, no spaces), e.g. "张三" gives
 * "zhangsan", so that names written with different characters of one sound compare equal.
 */
public class PinyinUtil {
	private static Transliterator transliterator;

	public static synchronized String toPinyin(String text) {
		if (text == null) {
			return "";
		}
		if (transliterator == null) {
			transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
		}
		return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.US);
	}
}
