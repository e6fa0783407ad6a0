package com.qualerel.util;

/**
 * DateUtils under the name UrlRouter calls it by.
 */
public class CalendarUtil extends DateUtils {
}
