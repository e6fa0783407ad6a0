/*
 * Builds a new APK by applying a bsdiff patch, through jbsdiff's Patch.patch, to the bytes of the
 * installed APK, and writes the result to apkSavePath. It then compares the MD5 hex of that file
 * with the expected one and, on a match, broadcasts an install intent carrying the file's path. A
 * null expected MD5, a mismatch or any exception deletes the output and returns false. getInstance
 * makes a fresh object on each call, so no state is shared between calls.
 */
package com.qualerel.util;

import android.content.Context;
import android.content.Intent;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 增量更新：把下载的差分包(bsdiff)合并到当前安装包上，校验 MD5 后交给安装
 */
public class UpatePatchUtil {

	/**
	 * Supplies the installed APK's location through sourceDir and sends the install broadcast.
	 */
	private final Context context;
	private final String apkSavePath;

	private UpatePatchUtil(Context context, String apkSavePath) {
		this.context = context;
		this.apkSavePath = apkSavePath;
	}

	public static UpatePatchUtil getInstance(Context context, String apkSavePath) {
		return new UpatePatchUtil(context, apkSavePath);
	}

	/**
	 * 合并差分包，新包的 MD5 与 md5 一致时发出安装广播并返回 true；否则删除新包并返回 false
	 */
	public boolean applyPatch(String patchPath, String md5) {
		File newApk = new File(apkSavePath);
		try {
			// Both files are read whole into memory; the base for the patch is the APK the app is
			// running from.
			byte[] oldBytes = readAll(new File(context.getApplicationInfo().sourceDir));
			byte[] patchBytes = readAll(new File(patchPath));
			// Creates missing parent directories so the FileOutputStream below can open the file.
			newApk.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(newApk);
			try {
				Patch.patch(oldBytes, patchBytes, out);
			} finally {
				out.close();
			}
			// A null md5 counts as a mismatch; case is ignored because fileMd5 yields lowercase
			// hex.
			if (md5 == null || !md5.equalsIgnoreCase(fileMd5(newApk))) {
				newApk.delete();
				return false;
			}
		} catch (Exception e) {
			newApk.delete();
			return false;
		}
		// Reached only after the hash matched; the path goes in the extra "filePath" of this
		// broadcast action.
		Intent intent = new Intent("com.qualerel.android.install");
		intent.putExtra("filePath", newApk.getAbsolutePath());
		context.sendBroadcast(intent);
		return true;
	}

	private static byte[] readAll(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			// The buffer is sized from the length at open time; if the stream ends early, the loop
			// breaks and the remaining bytes stay zero.
			byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			while (read < bytes.length) {
				// read may return fewer bytes than asked for, so the loop continues until the
				// buffer is full or the stream ends.
				int n = in.read(bytes, read, bytes.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return bytes;
		} finally {
			in.close();
		}
	}

	private static String fileMd5(File file) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(readAll(file));
		// Signum 1 makes the digest a positive number, and %032x zero-pads it, so a digest whose
		// first byte is 0x0a still gives 32 characters beginning "0a".
		return String.format("%032x", new BigInteger(1, digest.digest()));
	}
}
