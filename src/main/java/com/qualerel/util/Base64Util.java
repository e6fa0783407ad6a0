package com.qualerel.util;

/**
 * The standard Base64 alphabet and pad character.
 */
public class Base64Util {
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	public static final char PAD_CHAR = '=';
}
