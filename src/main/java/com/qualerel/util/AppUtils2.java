package com.qualerel.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppUtils2 {
	/**
	 * The user cannot cancel the dialog, so the caller must dismiss the returned dialog.
	 */
	public static ProgressDialog showProgressDialog(Context paramContext,
			CharSequence paramCharSequence1, CharSequence paramCharSequence2,
			boolean paramBoolean1, boolean paramBoolean2) {
		ProgressDialog pd = new ProgressDialog(paramContext);

		pd.setTitle(paramCharSequence1);
		pd.setMessage(paramCharSequence2);
		pd.setIndeterminate(paramBoolean1);
		pd.setCancelable(false);
		pd.setOnCancelListener(new NoOpCancelListener());
		pd.show();

		return pd;
	}

	public static void ignore(String b, String indeterminate) {

	}

	/**
	 * readLine drops line terminators, so lines are joined with no separator. Uses the platform
	 * charset; on IOException the text read so far is returned. Always closes the stream.
	 */
	public static String readStreamToString(InputStream inputStream) {
		BufferedReader br = new BufferedReader(new InputStreamReader(
				inputStream));
		StringBuilder sb = new StringBuilder();
		try {
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return sb.toString();

	}

	/**
	 * exec splits the command on whitespace and returns without waiting, so the mode may not be
	 * applied yet.
	 */
	public static void chmod(String paramString1, String paramString2) {
		try {
			String str = "chmod " + paramString1 + " " + paramString2;
			Runtime.getRuntime().exec(str);

		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
	}
}
