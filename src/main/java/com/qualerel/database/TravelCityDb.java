package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Travel.TravelCityObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * Keeps the travel city list in the travel_city table, with every column stored as TEXT. The
 * database file name is passed as a literal here, while the other helpers use
 * ToastUtil.DATABASE_NAME.
 */
public class TravelCityDb extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public TravelCityDb(Context paramContext) {
		super(paramContext, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
		// The table is created here rather than in onCreate, which is empty. CREATE IF NOT EXISTS
		// makes this safe to repeat on every construction.
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase paramSQLiteDatabase) {
		try {
			paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS travel_city ( cName TEXT, cId TEXT, title TEXT, pinyin TEXT, py TEXT );");
			return;
		} catch (SQLException ex) {
		}
	}

	/**
	 * Returns rows in the order the cursor yields them. On an empty table, or on any exception,
	 * the result is an empty or partial list and nothing is thrown.
	 */
	public ArrayList<TravelCityObject> getCities() {
		Cursor localCursor = null;
		ArrayList localArrayList = new ArrayList(0);
		this.db.beginTransaction();
		try {
			localCursor = this.db.rawQuery(
					"select * from travel_city", null);
			while (localCursor.moveToNext()) {
				TravelCityObject localTravelCityObject = new TravelCityObject();
				localTravelCityObject.setcName(localCursor
						.getString(localCursor.getColumnIndex("cName")));
				localTravelCityObject.setcId(localCursor.getString(localCursor
						.getColumnIndex("cId")));
				localTravelCityObject.setTitle(localCursor.getString(localCursor
						.getColumnIndex("title")));
				localTravelCityObject.setPinyin(localCursor.getString(localCursor
						.getColumnIndex("pinyin")));
				localTravelCityObject.setPy(localCursor.getString(localCursor
						.getColumnIndex("py")));
				localArrayList.add(localTravelCityObject);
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
			// This commits only when setTransactionSuccessful was reached; otherwise the read-only
			// transaction rolls back.
			this.db.endTransaction();

		}
		return localArrayList;
	}

	/**
	 * Replaces the whole list. clearCities runs before and outside this transaction, so if an
	 * insert throws, the inserts roll back and the table is left empty.
	 */
	public void saveCities(ArrayList<TravelCityObject> paramArrayList) {
		clearCities();
		this.db.beginTransaction();
		try {
			for (int i = 0;; i++) {
				// Success is marked only after every row is inserted. An empty list commits
				// nothing and leaves the table empty.
				if (i >= paramArrayList.size()) {
					this.db.setTransactionSuccessful();
					return;
				}
				TravelCityObject localTravelCityObject = (TravelCityObject) paramArrayList
						.get(i);
				ContentValues localContentValues = new ContentValues();
				localContentValues.put("cName",
						localTravelCityObject.getcName());
				localContentValues.put("cId", localTravelCityObject.getcId());
				localContentValues
						.put("title", localTravelCityObject.getTitle());
				localContentValues.put("pinyin",
						localTravelCityObject.getPinyin());
				localContentValues.put("py", localTravelCityObject.getPy());
				this.db.insert("travel_city", null, localContentValues);
			}
		} catch (Exception localException) {
		} finally {
			this.db.endTransaction();
		}
	}

	public void clearCities() {
		try {
			this.db.execSQL("delete from travel_city");
			return;
		} catch (Exception localException) {
		}
	}

	/**
	 * After close, db is null and the other methods must not be called on this instance.
	 */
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
