package com.qualerel.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the key the caller names: the first 8 bytes of its UTF-8 form.
 * Callers Base64-encode the result. Returns null when the text or key is unusable.
 */
public class DesEncryptor {

	public static byte[] encrypt(String text, String key) {
		try {
			DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
			Key secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			return cipher.doFinal(text.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
