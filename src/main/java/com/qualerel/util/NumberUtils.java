/*
 * Compares two integer strings by value; unparseable text throws NumberFormatException.
 */
package com.qualerel.util;

public class NumberUtils {

	public static boolean isLessThan(String a, String b) {
		int n1 = Integer.valueOf(a).intValue();
		int n2 = Integer.valueOf(b).intValue();
		return n1 < n2;
	}
}
