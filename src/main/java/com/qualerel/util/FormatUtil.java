package com.qualerel.util;

/**
 * Text for the ticket price list: ticket names and prices.
 */
public class FormatUtil {

	/**
	 * A ticket name as shown in a price row: surrounding blanks dropped, null shown as empty.
	 */
	public static String formatName(String name) {
		return name == null ? "" : name.trim();
	}

	/**
	 * A price with at most two decimals and no trailing zeros, e.g. 78.0 gives "78".
	 */
	public static String formatPrice(double price) {
		return AppUtils.formatDecimal(price);
	}
}
