/*
 * Checks two static Validator rules with plain JUnit and no Android runtime.
 */
package com.qualerel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

	@Test
	public void mobileNumbersNeedElevenDigitsWithAKnownPrefix() {
		assertTrue(Validator.isMobileNumber("13812345678"));
		// 147 is a known prefix and 148 is not, and ten digits fail.
		assertTrue(Validator.isMobileNumber("14712345678"));
		assertFalse(Validator.isMobileNumber("14812345678"));
		assertFalse(Validator.isMobileNumber("1381234567"));
	}

	@Test
	public void repeatedCharsMeansFourInARow() {
		// Four of the same character in a row counts as repeated; three does not.
		assertTrue(Validator.hasRepeatedChars("ab1111c"));
		assertFalse(Validator.hasRepeatedChars("aaab"));
	}
}
