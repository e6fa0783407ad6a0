package com.qualerel.stub.service;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the travel service (test scope): the service side of the app's password forms.
 * The app sends a password plain (change and reset), as Base64 of DES/ECB/PKCS5 of the plain text
 * (register), or as Base64 of DES of the upper-case MD5 (log in, and the silent re-login with the
 * stored one), each screen with the placeholder key its code names (DesEncryptor uses the key's
 * first 8 bytes). A member's password is kept as the upper-case MD5 of the plain text.
 */
final class Passwords {
	private static final String[] KEYS = { "YOUR_DES_KEY", "ENCRYPTION_KEY_PLACEHOLDER", "DES_KEY_PLACEHOLDER",
			"CHANGE_ME_KEY_16" };

	private Passwords() {
	}

	/** The stored form of a password sent in any of the app's forms. */
	static String canonical(String sent) {
		List<String> forms = forms(sent);
		return hashed(forms.get(forms.size() > 1 ? 1 : 0));
	}

	/** Whether a password sent in any of the app's forms is the stored one. */
	static boolean matches(String stored, String sent) {
		if (stored == null || sent == null || sent.length() == 0) {
			return false;
		}
		for (String form : forms(sent)) {
			if (stored.equalsIgnoreCase(hashed(form))) {
				return true;
			}
		}
		return false;
	}

	/** The text as sent, then what it decrypts to under each key that opens it. */
	private static List<String> forms(String sent) {
		List<String> out = new ArrayList<String>();
		out.add(sent);
		byte[] raw;
		try {
			raw = Base64.getMimeDecoder().decode(sent);
		} catch (IllegalArgumentException e) {
			return out;
		}
		if (raw.length == 0 || raw.length % 8 != 0) {
			return out;
		}
		for (String key : KEYS) {
			try {
				Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
						.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
				String plain = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
				if (plain.length() > 0 && plain.matches("[\\x21-\\x7e]+")) {
					out.add(plain);
				}
			} catch (Exception e) {
				// not this key
			}
		}
		return out;
	}

	/** An upper-case MD5 stays as it is; any other text is hashed. */
	private static String hashed(String text) {
		if (text.matches("[0-9a-fA-F]{32}")) {
			return text.toUpperCase(Locale.ROOT);
		}
		return md5(text);
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
