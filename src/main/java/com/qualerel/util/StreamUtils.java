/*
 * Base64-encodes streams and byte arrays by copying the input in 1 KB reads through a
 * Base64OutputStream.
 */
package com.qualerel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

	private static void copy(InputStream in, OutputStream out)
			throws IOException {
		// 1k的数据缓冲
		byte[] bs = new byte[1024];
		// 读取到的数据长度
		int len;
		// 开始读取
		while ((len = in.read(bs)) != -1) {
			out.write(bs, 0, len);
		}
	}

	public static void copyEncoded(InputStream in, OutputStream out,
			int lineLimit) throws IOException {
		Base64OutputStream base64Out = new Base64OutputStream(out, lineLimit);
		copy(in, base64Out);
		// Calling encodeBlock rather than close pads out the last one or two bytes while leaving
		// the caller's stream open.
		base64Out.encodeBlock();
	}

	public static byte[] encodeBase64(byte[] data) {
		// A line limit of 0 puts all output on one line.
		return encodeBase64(data, 0);
	}

	public static byte[] encodeBase64(byte[] input, int lineLimit) {
		ByteArrayInputStream bin = new ByteArrayInputStream(input);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try {
			copyEncoded(bin, bout, lineLimit);
		} catch (IOException ioe) {
			// Byte-array streams are not expected to fail, so an IOException becomes unchecked.
			throw new RuntimeException("Unexpected I/O error", ioe);
		} finally {
			try {
				bin.close();
			} catch (Throwable ignore) {
			}
			try {
				bout.close();
			} catch (Throwable ignore) {
			}
		}
		return bout.toByteArray();
	}
}
