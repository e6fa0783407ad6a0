/*
 * Keeps a short history of travel search keywords in one table of the shared database, created at
 * construction if missing. getKeywords returns the rows newest first, and addKeyword relies on
 * that order to evict the oldest entry once six are stored before it inserts. addKeyword and
 * resetTable close the connection when they finish, and getKeywords opens a new one when it finds
 * it closed.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Travel.TravelackwObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class TravelKeywordDb extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public TravelKeywordDb(Context context) {
		super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase database) {
		try {
			database
					.execSQL("CREATE TABLE IF NOT EXISTS TB_Travel_Keyword_History ( acCId TEXT, acKw TEXT, acLbId TEXT, acSw TEXT);");
			return;
		} catch (SQLException ex) {
		}
	}

	public ArrayList<TravelackwObject> getKeywords() {
		Cursor cursor = null;
		ArrayList storedKeywords = new ArrayList(0);
		if (!this.db.isOpen()) {
			this.db = getWritableDatabase();
		}
		this.db.beginTransaction();
		try {
			cursor = this.db.rawQuery(
					"select * from TB_Travel_Keyword_History", null);
			while (cursor.moveToNext()) {
				TravelackwObject keyword = new TravelackwObject();
				keyword.setAcCId(cursor
						.getString(cursor.getColumnIndex("acCId")));
				keyword.setAcKw(cursor
						.getString(cursor.getColumnIndex("acKw")));
				keyword.setAcLbId(cursor
						.getString(cursor.getColumnIndex("acLbId")));
				keyword.setAcSw(cursor
						.getString(cursor.getColumnIndex("acSw")));
				storedKeywords.add(keyword);
			}
			this.db.setTransactionSuccessful();
			if (null != cursor)
				cursor.close();
		} catch (Exception e) {
			if (null != cursor) {
				cursor.close();
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			this.db.endTransaction();

		}
		// 倒序返回，最后写入的记录在前
		ArrayList newestFirst = new ArrayList(0);
		if (!storedKeywords.isEmpty()) {
			// Copies from the last index down to zero, so stored A, B, C are returned as C, B, A.
			// An empty list skips the loop and returns empty.
			for (int i = -1 + storedKeywords.size();; i--) {
				if (i < 0) {
					return newestFirst;
				}
				newestFirst.add((TravelackwObject) storedKeywords.get(i));
			}
		}
		return newestFirst;
	}

	public void addKeyword(TravelackwObject keyword) {
		ArrayList keywords = getKeywords();
		// Duplicates are judged by TravelackwObject.equals. This early return happens before the
		// try, so the connection stays open.
		if (keywords.contains(keyword)) {
			return;
		}
		try {
			// The last element is the oldest entry, because getKeywords reverses the order. Every row
			// sharing its acSw is deleted, which can be more than one.
			if (keywords.size() >= 6) {
				this.db.delete(
						"TB_Travel_Keyword_History",
						"acSw=?",
						new String[] { ((TravelackwObject) keywords
								.get(keywords.size() - 1)).getAcSw() });
			}
			ContentValues values = new ContentValues();
			values.put("acCId",
					keyword.getAcCId());
			values.put("acKw", keyword.getAcKw());
			values.put("acLbId",
					keyword.getAcLbId());
			values.put("acSw", keyword.getAcSw());
			this.db.insert("TB_Travel_Keyword_History", null,
					values);
			return;
		} catch (Exception e) {
		} finally {
			// This closes db but does not null it; getKeywords reopens it when this instance
			// runs further queries after an add.
			this.db.close();
		}
	}

	public void resetTable() {
		try {
			// onCreate is empty, so the table stays dropped until a new instance runs createTable.
			// Until then getKeywords catches the failed query and returns an empty list, and
			// insert returns -1 without adding the keyword.
			this.db.execSQL("DROP TABLE IF EXISTS TB_Travel_Keyword_History");
			onCreate(this.db);
			return;
		} catch (Exception e) {
		} finally {
			this.db.close();
		}
	}

	public void close() {
		if (this.db != null) {
			this.db.close();
			// db is set to null here, so close is the only method of this instance that still
			// works afterwards.
			this.db = null;
		}
	}

	public void onCreate(SQLiteDatabase database) {
	}

	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
	}
}
