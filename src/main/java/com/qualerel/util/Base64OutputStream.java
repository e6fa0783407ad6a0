/*
 * Base64-encodes written bytes: each write packs a byte into a 24-bit buffer, and every third
 * byte, or close(), emits four characters to the wrapped stream, padding a short final group.
 */
package com.qualerel.util;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {
	private OutputStream out = null;
	private int buffer = 0;
	private int pendingCount = 0;
	private int lineLength = 0;
	private int lineLimit = 0;

	public Base64OutputStream(OutputStream out, int lineLimit) {
		this.out = out;
		this.lineLimit = lineLimit;
	}

	protected void encodeBlock() throws IOException {
		if (this.pendingCount > 0) {
			// Breaks only when lineLength hits lineLimit exactly; it grows by 4, so 76 breaks
			// every 76 characters and 0 disables breaks.
			if ((this.lineLimit > 0) && (this.lineLength == this.lineLimit)) {
				this.out.write("\r\n".getBytes());
				this.lineLength = 0;
			}

			// Each character takes 6 bits, high to low; bytes 0x4D 0x61 give indexes 19, 22, 4 and
			// one pad.
			char first = Base64Util.ALPHABET.charAt(this.buffer << 8 >>> 26);
			char second = Base64Util.ALPHABET.charAt(this.buffer << 14 >>> 26);
			char third = (this.pendingCount < 2) ? Base64Util.PAD_CHAR
					: Base64Util.ALPHABET.charAt(this.buffer << 20 >>> 26);
			char fourth = (this.pendingCount < 3) ? Base64Util.PAD_CHAR
					: Base64Util.ALPHABET.charAt(this.buffer << 26 >>> 26);
			this.out.write(first);
			this.out.write(second);
			this.out.write(third);
			this.out.write(fourth);
			this.lineLength += 4;

			this.pendingCount = 0;
			this.buffer = 0;
		}
	}

	@Override
	public void close() throws IOException {
		encodeBlock();
		this.out.close();
	}

	@Override
	public void write(int b) throws IOException {
		this.buffer = (0xFF & b) << 16 - this.pendingCount * 8 | this.buffer;
		this.pendingCount += 1;
		if (this.pendingCount == 3)
			encodeBlock();
	}
}
