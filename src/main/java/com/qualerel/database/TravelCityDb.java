/*
 * Caches a city list in its own database file, separate from the one the other helpers share, in a
 * travel_city table created at construction if missing. saveCities replaces the whole list, and
 * getCities returns every row in cursor order. Neither method closes the connection, so an
 * instance can be reused until close is called.
 */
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

public class TravelCityDb extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public TravelCityDb(Context context) {
		super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase database) {
		try {
			database.execSQL("CREATE TABLE IF NOT EXISTS travel_city ( cName TEXT, cId TEXT, title TEXT, pinyin TEXT, py TEXT );");
			return;
		} catch (SQLException ex) {
		}
	}

	public ArrayList<TravelCityObject> getCities() {
		Cursor cursor = null;
		ArrayList cities = new ArrayList(0);
		this.db.beginTransaction();
		try {
			cursor = this.db.rawQuery(
					"select * from travel_city", null);
			while (cursor.moveToNext()) {
				TravelCityObject city = new TravelCityObject();
				city.setcName(cursor
						.getString(cursor.getColumnIndex("cName")));
				city.setcId(cursor.getString(cursor
						.getColumnIndex("cId")));
				city.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				city.setPinyin(cursor.getString(cursor
						.getColumnIndex("pinyin")));
				city.setPy(cursor.getString(cursor
						.getColumnIndex("py")));
				cities.add(city);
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
		return cities;
	}

	public void saveCities(ArrayList<TravelCityObject> cities) {
		// This delete runs outside the transaction below and takes effect at once. If the inserts
		// are rolled back, the table is left empty rather than holding the old list.
		clearCities();
		this.db.beginTransaction();
		try {
			// The transaction is marked successful only when i reaches the list size. An exception
			// from a null list or null element skips that step, and endTransaction then rolls back
			// every insert. insert reports SQL failures by returning -1 instead of throwing, so
			// such a row is simply missing.
			for (int i = 0;; i++) {
				if (i >= cities.size()) {
					this.db.setTransactionSuccessful();
					return;
				}
				TravelCityObject city = cities
						.get(i);
				ContentValues values = new ContentValues();
				values.put("cName",
						city.getcName());
				values.put("cId", city.getcId());
				values
						.put("title", city.getTitle());
				values.put("pinyin",
						city.getPinyin());
				values.put("py", city.getPy());
				this.db.insert("travel_city", null, values);
			}
		} catch (Exception e) {
		} finally {
			this.db.endTransaction();
		}
	}

	public void clearCities() {
		try {
			this.db.execSQL("delete from travel_city");
			return;
		} catch (Exception e) {
		}
	}

	public void close() {
		if (this.db != null) {
			this.db.close();
			this.db = null;
		}
	}

	public void onCreate(SQLiteDatabase database) {
	}

	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
	}
}
