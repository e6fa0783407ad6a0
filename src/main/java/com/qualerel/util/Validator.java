package com.qualerel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	/**
	 * Requires exactly 11 digits starting with 13x, 15x, 18x or 147; null throws
	 * NullPointerException.
	 */
	public static boolean isMobileNumber(String phoneNo) {
		Pattern pattern = Pattern
				.compile("^(13[0-9]|15[0-9]|18[0-9]|147)\\d{8}$");
		Matcher matcher = pattern.matcher(phoneNo);
		return matcher.matches();
	}

	public static boolean isEmail(String email) {
		Pattern pattern = Pattern
				.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	public static boolean isChineseOrAlpha(String value) {
		// A letter or double-byte character first, then those, spaces or the name dot: "张三",
		// "Tom Smith" and "买买提·艾力" pass, a plain number or punctuation does not.
		Pattern pattern = Pattern.compile("[[^\\x00-\\xff][a-zA-Z]][[^\\x00-\\xff][a-zA-Z] \u00b7]*");
		Matcher matcher = pattern.matcher(value);
		return matcher.matches();
	}

	public static boolean hasRepeatedChars(String value) {
		// True if any character appears four times in a row anywhere, e.g. "aaaa" but not "aaa".
		Pattern pattern = Pattern.compile("(.)\\1{3}");
		Matcher matcher = pattern.matcher(value);
		return matcher.find();
	}

	public static boolean isChineseOrWordText(String value) {
		// Every part is optional, so the empty string matches.
		Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5\\w\\s]*$");
		Matcher matcher = pattern.matcher(value);
		return matcher.matches();
	}
}
