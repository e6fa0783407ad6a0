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

/**
 * Travel search history. addKeyword keeps it at about six entries by deleting one before each
 * insert once the limit is reached.
 */
public class TravelKeywordDb extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public TravelKeywordDb(Context paramContext) {
		super(paramContext, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase paramSQLiteDatabase) {
		try {
			paramSQLiteDatabase
					.execSQL("CREATE TABLE IF NOT EXISTS TB_Travel_Keyword_History ( acCId TEXT, acKw TEXT, acLbId TEXT, acSw TEXT);");
			return;
		} catch (SQLException ex) {
		}
	}

	public ArrayList<TravelackwObject> getKeywords() {
		Cursor localCursor = null;
		ArrayList localArrayList1 = new ArrayList(0);
		if (!this.db.isOpen()) {
			this.db = getWritableDatabase();
		}
		this.db.beginTransaction();
		try {
			localCursor = this.db.rawQuery(
					"select * from TB_Travel_Keyword_History", null);
			while (localCursor.moveToNext()) {
				TravelackwObject localTravelackwObject = new TravelackwObject();
				localTravelackwObject.setAcCId(localCursor
						.getString(localCursor.getColumnIndex("acCId")));
				localTravelackwObject.setAcKw(localCursor
						.getString(localCursor.getColumnIndex("acKw")));
				localTravelackwObject.setAcLbId(localCursor
						.getString(localCursor.getColumnIndex("acLbId")));
				localTravelackwObject.setAcSw(localCursor
						.getString(localCursor.getColumnIndex("acSw")));
				localArrayList1.add(localTravelackwObject);
			}
			this.db.setTransactionSuccessful();
			if (null != localCursor)
				localCursor.close();
		} catch (Exception localException) {
			if (null != localCursor) {
				localCursor.close();
			}
		} finally {
			if (null != localCursor) {
				localCursor.close();
			}
			this.db.endTransaction();

		}
		// 倒序返回，最后写入的记录在前
		ArrayList localArrayList2 = new ArrayList(0);
		if (!localArrayList1.isEmpty()) {
			// For example, with three rows read as a, b, c, i runs 2, 1, 0 and the result is c, b,
			// a.
			for (int i = -1 + localArrayList1.size();; i--) {
				if (i < 0) {
					return localArrayList2;
				}
				localArrayList2.add((TravelackwObject) localArrayList1.get(i));
			}
		}
		return localArrayList2;
	}

	public void addKeyword(TravelackwObject paramTravelackwObject) {
		ArrayList localArrayList = getKeywords();
		// The duplicate check uses the element type's equals. A duplicate returns before the try,
		// so the close in finally is not reached.
		if (localArrayList.contains(paramTravelackwObject)) {
			return;
		}
		try {
			// The last element is the oldest entry, because getKeywords reverses the order. Every row
			// sharing its acSw is deleted, which can be more than one.
			if (localArrayList.size() >= 6) {
				this.db.delete(
						"TB_Travel_Keyword_History",
						"acSw=?",
						new String[] { ((TravelackwObject) localArrayList
								.get(localArrayList.size() - 1)).getAcSw() });
			}
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("acCId",
					paramTravelackwObject.getAcCId());
			localContentValues.put("acKw", paramTravelackwObject.getAcKw());
			localContentValues.put("acLbId",
					paramTravelackwObject.getAcLbId());
			localContentValues.put("acSw", paramTravelackwObject.getAcSw());
			this.db.insert("TB_Travel_Keyword_History", null,
					localContentValues);
			return;
		} catch (Exception localException) {
		} finally {
			// This closes db but does not null it; getKeywords reopens it when this instance
			// runs further queries after an add.
			this.db.close();
		}
	}

	/**
	 * onCreate is empty, so the dropped table comes back only when a new TravelKeywordDb is
	 * constructed.
	 */
	public void resetTable() {
		try {
			this.db.execSQL("DROP TABLE IF EXISTS TB_Travel_Keyword_History");
			onCreate(this.db);
			return;
		} catch (Exception localException) {
		} finally {
			this.db.close();
		}
	}

	public void close() {
		if (this.db != null) {
			this.db.close();
			this.db = null;
		}
	}

	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
	}

	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1,
			int paramInt2) {
	}
}
