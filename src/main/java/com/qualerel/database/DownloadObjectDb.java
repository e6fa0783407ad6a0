/*
 * Stores download records in TB_DownloadObject, one row per fileName, which is the key that every
 * lookup, update and delete matches on. DownloadInfo fields map to columns under other names:
 * folderName to fileName, tag to showName, displayName to dateString, zipPath to filePath and
 * unzipState to uncompressedState. findDownload, insertDownload and getAllDownloads close the held
 * handle in their finally blocks. reopenDatabase gets a handle again once it is closed.
 * deleteDownload and updateDownload use the handle as they find it.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.train.vacation.download.DownloadInfo;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class DownloadObjectDb extends SQLiteOpenHelper {
	private SQLiteDatabase database;

	public DownloadObjectDb(Context context) {
		super(context, ToastUtil.DB_NAME, null, ToastUtil.DB_VERSION);
		this.database = this.getWritableDatabase();
		// The table is created here rather than in onCreate because other helpers open the same
		// database name and version, so onCreate fires only for whichever creates the file first.
		createTable(database);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 方法名：createTable
	 * 功 能：创建数据库表
	 * 参 数：
	 * 返回值：
	 */
	private void createTable(SQLiteDatabase db) {
		try {
			// fileName is the primary key and the only column the lookups match on.
			db.execSQL("CREATE TABLE IF NOT EXISTS TB_DownloadObject ("
					+ " fileSize  integer,"
					+ " strFileSize  text,"
					+ " showName  text,"
					+ " downloadSize  integer,"
					+ " fileName  VARCHAR2(50) PRIMARY KEY ,"
					+ " downloadUrl  text ,"
					+ "dateString  text ,"
					+ "filePath  text ,"
					+ "uncompressedState  text ,"
					+ "downloadState text);");
		} catch (SQLException e) {
		}

	}

	/**
	 * 方法名：findDownload 功 能：查找指定数据 参 数：String fileName 返回值：
	 */
	public DownloadInfo findDownload(String fileName) {
		DownloadInfo info = null;
		// Null or empty names return null before the try block, so the handle stays open in that
		// case.
		if (fileName == null || fileName.equals("")) {
			return null;
		}
		try {
			String sql = "select * from TB_DownloadObject where fileName=?";
			Cursor cursor = database.rawQuery(sql, new String[] { fileName });
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor
						.getColumnIndex("fileName"));
				// The name check repeats the where clause. info stays null when no row matches,
				// and is filled from the last matching row otherwise.
				if (name.equals(fileName)) {
					info = new DownloadInfo();
					int downloadSize = cursor.getInt(cursor
							.getColumnIndex("downloadSize"));
					info.setDownloadedSize(downloadSize);

					String folder = cursor.getString(cursor
							.getColumnIndex("fileName"));
					info.setFolderName(folder);

					int totalSize = cursor.getInt(cursor
							.getColumnIndex("fileSize"));
					info.setTotalSize(totalSize);

					String strTotalSize = cursor.getString(cursor
							.getColumnIndex("strFileSize"));
					info.setSizeText(strTotalSize);

					String name2 = cursor.getString(cursor
							.getColumnIndex("showName"));
					info.setTag(name2);

					String status = cursor.getString(cursor
							.getColumnIndex("downloadState"));
					info.setStatus(status);

					String url = cursor.getString(cursor
							.getColumnIndex("downloadUrl"));
					info.setUrl(url);

					String path = cursor.getString(cursor
							.getColumnIndex("filePath"));
					info.setZipPath(path);

					String dateString = cursor.getString(cursor
							.getColumnIndex("dateString"));
					info.setDisplayName(dateString);

					String state = cursor.getString(cursor
							.getColumnIndex("uncompressedState"));
					info.setUnzipState(state);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The handle is closed whether or not the lookup succeeds. Further calls on this
			// instance need reopenDatabase first.
			database.close();
		}

		return info;
	}
	public void reopenDatabase() {
		try {
			// A closed handle is replaced by a writable one; if that throws, a readable handle is
			// taken instead.
			if (!database.isOpen()) {
				database = getWritableDatabase();
			}
		} catch (Exception e) {
			database = getReadableDatabase();
		}
	}
	/**
	 * 方法名：insertDownload 功 能：插入表数据 参 数：DownloadInfo info 返回值：
	 */
	public void insertDownload(DownloadInfo info) {
		// Null input returns before the handle is touched, so it stays open.
		if (info == null) {
			return;
		}
		try {
			ContentValues values = new ContentValues();
			values.put("fileSize", info.getTotalSize());
			values.put("strFileSize", info.getSizeText());
			values.put("showName", info.getTag());
			values.put("downloadSize", info.getDownloadedSize());
			values.put("fileName", info.getFolderName());
			values.put("downloadState", info.getStatus());
			values.put("downloadUrl", info.getUrl());
			values.put("dateString", info.getDisplayName());
			values.put("filePath", info.getZipPath());
			values.put("uncompressedState", info.getUnzipState());

			// insert returns -1 rather than throwing when the fileName already exists, so a
			// repeated insert leaves the stored row unchanged.
			database.insert("TB_DownloadObject", null, values);
		} catch (Exception e) {
		} finally {
			database.close();
		}
	}

	/**
	 * 方法名：getAllDownloads 功 能：获取所有下载记录 参 数： 返回值：ArrayList<DownloadInfo>
	 */
	public ArrayList<DownloadInfo> getAllDownloads() {
		// Rows come back in table order, since the query has no order by. An exception returns
		// whatever records were read before it.
		ArrayList<DownloadInfo> downLoad_arr = new ArrayList<DownloadInfo>();

		try {
			Cursor cursor = database.rawQuery(
					"select * from TB_DownloadObject", null);
			while (cursor.moveToNext()) {
				DownloadInfo downInfo = new DownloadInfo();
				int downloadSize = cursor.getInt(cursor
						.getColumnIndex("downloadSize"));
				downInfo.setDownloadedSize(downloadSize);

				String folder = cursor.getString(cursor
						.getColumnIndex("fileName"));
				downInfo.setFolderName(folder);

				int totalSize = cursor.getInt(cursor.getColumnIndex("fileSize"));
				downInfo.setTotalSize(totalSize);

				String strTotalSize = cursor.getString(cursor
						.getColumnIndex("strFileSize"));
				downInfo.setSizeText(strTotalSize);

				String name = cursor.getString(cursor.getColumnIndex("showName"));
				downInfo.setTag(name);

				String status = cursor.getString(cursor
						.getColumnIndex("downloadState"));
				downInfo.setStatus(status);

				String url = cursor.getString(cursor
						.getColumnIndex("downloadUrl"));
				downInfo.setUrl(url);

				String path = cursor.getString(cursor
						.getColumnIndex("filePath"));
				downInfo.setZipPath(path);

				String dateString = cursor.getString(cursor
						.getColumnIndex("dateString"));
				downInfo.setDisplayName(dateString);

				String state = cursor.getString(cursor
						.getColumnIndex("uncompressedState"));
				downInfo.setUnzipState(state);

				downLoad_arr.add(downInfo);
			}
			cursor.close();
		} catch (Exception e) {
		} finally {
			database.close();
		}

		return downLoad_arr;
	}

	/**
	 * 方法名：deleteDownload 功 能：删除指定的下载记录 参 数：DownloadInfo fileName 返回值：
	 */
	public void deleteDownload(DownloadInfo info) {
		if (info == null) {
			return;
		}
		String whereClauses = "fileName=?";
		// String.valueOf turns a null folder name into the text "null", which is then used as the
		// key.
		database.delete("TB_DownloadObject", whereClauses,
				new String[] { String.valueOf(info.getFolderName()) });
	}

	/**
	 * 方法名：updateDownload 功 能：更新指定的下载记录 参 数：DownloadInfo 返回值：
	 */
	public void updateDownload(DownloadInfo info) {
		// Every column is overwritten from info, fileName included, with the same value it is
		// matched on.
		ContentValues values = new ContentValues();
		values.put("fileSize", info.getTotalSize());
		values.put("strFileSize", info.getSizeText());
		values.put("showName", info.getTag());
		values.put("downloadSize", info.getDownloadedSize());
		values.put("fileName", info.getFolderName());
		values.put("downloadState", info.getStatus());
		values.put("downloadUrl", info.getUrl());
		values.put("dateString", info.getDisplayName());
		values.put("filePath", info.getZipPath());
		values.put("uncompressedState", info.getUnzipState());
		database.update("TB_DownloadObject", values, "fileName=?",
				new String[] { String.valueOf(info.getFolderName()) });
	}

	public void close() {
		// Nulling the field makes a second close do nothing.
		if (this.database != null) {
			this.database.close();
			this.database = null;
		}
	}

}
