/*
 * Parses, formats and compares dates, mostly as yyyy-MM-dd HH:mm:ss text in the default time zone,
 * and truncates Calendars to midnight by formatting the day and parsing it back.
 */
package com.qualerel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static long parseTime(String userTime) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.parse(userTime).getTime();
	}

	/**
	 * Returns start minus end in milliseconds, positive when start is later; if either string
	 * fails to parse, a null Date reaches the subtraction and throws NullPointerException.
	 */
	public static long getTimeDifference(String startTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date start = null;
		Date end = null;
		try {
			start = sdf.parse(startTime);
			end = sdf.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return start.getTime() - end.getTime();
	}

	public static String currentDateTime() {
		SimpleDateFormat dateformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		return dateformat.format(calendar.getTime());
	}

	/**
	 * Days are computed but not printed, so only the time within the day shows: 90061000 ms is 1
	 * day 1 h 1 min 1 s and gives 01:01:01.
	 */
	public static String formatDuration(long timeMillis) {

		// 计算出相差天数
		long days = timeMillis / (1000 * 60 * 60 * 24);
		// 计算出小时数
		long hours = (timeMillis - days * 24 * 3600 * 1000) / (3600000);
		// 计算出分钟
		long minutes = (timeMillis - 24 * 3600 * 1000 * days - hours * 3600000) / (60000);
		// 计算出秒
		long seconds = (timeMillis - 24 * 3600 * 1000 * days - hours * 3600000 - minutes * 60000) / (1000);

		// 输出结果
		String result = "";
		if (String.valueOf(hours).length() == 1) {
			result += "0" + hours + ":";
		} else {
			result += hours + ":";
		}
		if (String.valueOf(minutes).length() == 1) {
			result += "0" + minutes + ":";
		} else {
			result += minutes + ":";
		}
		if (String.valueOf(seconds).length() == 1) {
			result += "0" + seconds;
		} else {
			result += seconds;
		}
		return result;
	}

	/**
	 * A negative span is taken as crossing midnight: 23:30 to 01:15 on the same date is -1335
	 * minutes, plus 1440 gives 105, printed as 1小时45分钟; zero yields an empty string.
	 */
	public static String formatSpan(Calendar start, Calendar end) {
		// 相差分钟
		long span = (end.getTimeInMillis() - start.getTimeInMillis()) / (60 * 1000);
		// 跨天时加上一天的分钟数
		if (span < 0) {
			span = 24 * 60 + span;
		}
		// 输出结果
		String result = "";
		if (span >= 60) {
			// 小时数
			long hour = span / 60;
			// 分钟数
			long minute = span % 60;
			result = (hour + "小时") + (minute > 0 ? (minute + "分钟") : "");
		} else if (span > 0) {
			result = span + "分钟";
		}
		return result;
	}

	public static Calendar startOfDay(Calendar date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// Works on a clone, so the caller's Calendar keeps its time.
		date = (Calendar) date.clone();
		String str = formatter.format(date.getTime());
		try {
			date.setTime(formatter.parse(str));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int daysBetween(Calendar a, Calendar b) {
		// Raw elapsed time divided by a day, truncated toward zero, so 23 hours apart counts as 0;
		// see daysBetweenStartOfDay for calendar days.
		return (int) ((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000));
	}

	public static String toDateOnly(String dateText) {
		// Text that fails to parse is returned unchanged.
		String result = dateText;
		Date day = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			day = format1.parse(dateText);
			result = format2.format(day);
		} catch (ParseException e) {
		}
		return result;
	}

	public static Calendar today() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		String dffString = formatter.format(calendar.getTime());
		try {
			calendar.setTime(formatter.parse(dffString));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	public static boolean isToday(Calendar date) {
		Calendar today = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = formatter.format(date.getTime());
		String todayStr = formatter.format(today.getTime());
		return dateStr.equals(todayStr);
	}

	/**
	 * Both sides are truncated to midnight first, so 23:00 to 01:00 the next day counts as 1.
	 */
	public static int daysBetweenStartOfDay(Calendar a, Calendar b) {
		b = (Calendar) b.clone();
		b = DateUtils.startOfDay(b);
		a = DateUtils.startOfDay(a);
		return (int) ((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000));
	}

	/**
	 * Keeps only HH:mm; unparseable input comes back unchanged.
	 */
	public static String toTimeOfDay(String oldFormat) {
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
		try {
			Date date = format1.parse(oldFormat);
			oldFormat = format2.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return oldFormat;
	}

	public static boolean isBeforeToday(String someday) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar today = DateUtils.today();
		Calendar calendar = DateUtils.today();
		try {
			calendar.setTime(formatter.parse(someday));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If the text fails to parse, the calendar stays at today, and a day is never before
		// itself, so the result is false.
		return calendar.before(today);
	}
	
}
