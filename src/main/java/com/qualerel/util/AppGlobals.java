package com.qualerel.util;

/**
 * The "my" tab's switches that the service's GetAllTips reply sets (the main screen applies
 * them): the gift entry's title and page, the rebate and voucher switches ("0" hides the entry),
 * the flight-assistant entry (shown when not empty), and the home state the tab leaves behind.
 * The member and the login state are AppConfig's.
 */
public class AppGlobals {
	public static String giftTitle = "";
	public static String giftUrl = "";
	public static String rebateSwitch = "";
	public static String bonusEntrySwitch = "";
	public static String assistantEntry = "";
	public static int homeTabState = 0;
	public static int homePageState = 0;
}
