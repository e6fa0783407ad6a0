/*
 * Copies database files bundled as raw resources into the app's database folder, once per file,
 * using a Context stored statically by the constructor, which must run before installDatabases.
 */
package com.qualerel.util;

import android.content.Context;
import android.os.Environment;

import com.qualerel.train.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DatabaseInstaller {
	private static Context context;
	private static final String databaseDir = Environment.getDataDirectory()
			.getAbsolutePath() + "/data/com.qualerel.train/databases";

	public DatabaseInstaller(Context context) {
		DatabaseInstaller.context = context;
	}

	// 安装数据库
	public static void installDatabases() {
		copyRawResource("tongchengdata_620.db", R.raw.tongchengdata);
		copyRawResource(LocationHolder.databaseName, R.raw.tongcheng);
	}

	/**
	 * Skips any file already present, so a bundled update never replaces an installed copy; a
	 * failed copy deletes the partial file so the next call retries, and every exception,
	 * including a null context, is swallowed.
	 */
	public static void copyRawResource(String newDatabaseName, int resourceId) {
		try {
			// The app's own database folder (databaseDir on a device), where SQLiteOpenHelper opens it.
			String databaseFilename = context.getDatabasePath(newDatabaseName).getPath();
			File dir = new File(databaseFilename).getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!(new File(databaseFilename)).exists()) {
				InputStream is = context.getResources().openRawResource(
						resourceId);
				FileOutputStream fos = new FileOutputStream(databaseFilename);
				try {
					byte[] buffer = new byte[81920];
					int count;
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
					fos.close();
				} catch (Exception e) {
					fos.close();
					new File(databaseFilename).delete();
					is.close();
					throw e;
				}
				is.close();
			}
		} catch (Exception e) {
		}
	}

}
