package com.qualerel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland identity card numbers (18 characters with the ISO 7064 check character, or the
 * old 15 digits) and birth dates (yyyy-MM-dd), and works out ages.
 */
public class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/** An 18-character number with a valid birth date and check character, or 15 digits with a valid date. */
	public boolean isValid(String idNumber) {
		if (idNumber == null) {
			return false;
		}
		String id = idNumber.trim().toUpperCase(Locale.US);
		if (id.length() == 15) {
			return id.matches("\\d{15}") && isValidDate("19" + id.substring(6, 8) + "-" + id.substring(8, 10) + "-" + id.substring(10, 12));
		}
		if (id.length() != 18 || !id.matches("\\d{17}[\\dX]")) {
			return false;
		}
		if (!isValidDate(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
	}

	public boolean isValidIdCard(String idNumber) {
		return isValid(idNumber);
	}

	public boolean isValidIdNumber(String idNumber) {
		return isValid(idNumber);
	}

	/** A real calendar day written yyyy-MM-dd, after 1900-01-01 and not after today. */
	public boolean isValidDate(String date) {
		Date parsed = parse(date);
		if (parsed == null) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parsed);
		return calendar.get(Calendar.YEAR) >= 1900 && !parsed.after(new Date());
	}

	public boolean isValidBirthday(String date) {
		return isValidDate(date);
	}

	/** Full years from the birth date (yyyy-MM-dd) to today; -1 for a date that can't be read. */
	public int getAge(String birthday) {
		return getAgeAt(birthday, Calendar.getInstance());
	}

	/** Full years from the birth date (yyyy-MM-dd) to the given day; -1 for a date that can't be read. */
	public int getAgeAt(String birthday, Calendar at) {
		Date parsed = parse(birthday);
		if (parsed == null || at == null) {
			return -1;
		}
		Calendar birth = Calendar.getInstance();
		birth.setTime(parsed);
		int age = at.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (at.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (at.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
				&& at.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	private Date parse(String date) {
		if (date == null || !date.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		format.setLenient(false);
		try {
			return format.parse(date.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
