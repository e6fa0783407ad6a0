/*
 * Checks plain rules in the util classes under Robolectric with a bare Application: ID card
 * numbers and birth dates, ages, date keys, phone and name formats, DES encryption and pinyin.
 */
package com.qualerel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoreRulesTest {

	@Test
	public void idCardNumberNeedsARealBirthDateAndItsCheckCharacter() {
		IdCardValidator validator = new IdCardValidator();
		// The first and third numbers differ only in the check character, and a lower-case x
		// passes too. The fourth carries February 30 as its birth date, and the 15-character form
		// has no check character.
		assertTrue(validator.isValid("11010519491231002X"));
		assertTrue(validator.isValid("11010519491231002x"));
		assertFalse(validator.isValid("110105194912310021"));
		assertFalse(validator.isValid("110105194902300027"));
		assertTrue(validator.isValid("110105491231002"));
		assertFalse(validator.isValid("12345"));
		assertFalse(validator.isValid(null));
	}

	@Test
	public void birthDatesAndAges() {
		IdCardValidator validator = new IdCardValidator();
		// Dates must be yyyy-MM-dd and real, so 29 February passes only in a leap year, and one
		// far in the future is rejected.
		assertTrue(validator.isValidDate("2000-02-29"));
		assertFalse(validator.isValidDate("2001-02-29"));
		assertFalse(validator.isValidDate("20010101"));
		assertFalse(validator.isValidDate("2999-01-01"));
		Calendar departure = new GregorianCalendar(2026, Calendar.JUNE, 1);
		// Age counts whole years up to the departure day: born one day later in the year gives 11,
		// born on the same day gives 12, and unreadable input gives -1.
		assertEquals(11, validator.getAgeAt("2014-06-02", departure));
		assertEquals(12, validator.getAgeAt("2014-06-01", departure));
		assertEquals(-1, validator.getAgeAt("not a date", departure));
	}

	@Test
	public void dateKeysPhonesAndNames() {
		// The key packs year, month and day as yyyyMMdd digits, with the month counted from 1
		// though Calendar's January is 0.
		assertEquals(20260105, ToastUtil.toDateKey(new GregorianCalendar(2026, Calendar.JANUARY, 5).getTime()));
		assertEquals("138 1234 5678", ToastUtil.formatMobile("13812345678"));
		// Masking stars the middle four digits of an 11-digit mobile, while the dashed number
		// stays as given.
		assertEquals("138****5678", ToastUtil.maskMobile("13812345678"));
		assertEquals("0571-1234", ToastUtil.maskMobile("0571-1234"));
		// Names need two or more Chinese characters, or Latin capitals with a slash; a digit or a
		// single character fails.
		assertTrue(ToastUtil.isValidName("张三"));
		assertTrue(ToastUtil.isValidName("ZHANG/SAN"));
		assertFalse(ToastUtil.isValidName("张3"));
		assertFalse(ToastUtil.isValidName("张"));
		assertTrue(ToastUtil.isEnglishLetters("Mary Ann"));
		assertFalse(ToastUtil.isEnglishLetters("Mary1"));
	}

	@Test
	public void desEncryptionUsesTheNamedKey() throws Exception {
		byte[] secret = DesEncryptor.encrypt("pass1234", "YOUR_DES_KEY");
		// The ciphertext decrypts with standard DES/ECB/PKCS5Padding under the UTF-8 bytes of the
		// named key, and another key gives other bytes.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_DES_KEY".getBytes("UTF-8"))));
		assertEquals("pass1234", new String(cipher.doFinal(secret), "UTF-8"));
		assertFalse(Arrays.equals(secret, DesEncryptor.encrypt("pass1234", "DES_KEY_PLACEHOLDER")));
	}

	@Test
	public void namesOfOneSoundHaveOnePinyin() {
		// Pinyin is lower case with no separator, and homophones map to the same string.
		assertEquals("zhangsan", PinyinUtil.toPinyin("张三"));
		assertEquals(PinyinUtil.toPinyin("张三"), PinyinUtil.toPinyin("章三"));
		assertFalse(PinyinUtil.toPinyin("张三").equals(PinyinUtil.toPinyin("李四")));
	}
}
