/*
 * Holds a hotel city list in hotel_city, inside tongchengdata_620.db, which
 * FlightInterCityDatabase also opens. saveCities replaces every row in one transaction.
 * findCityByName, getAllCities and getHotCities read rows back as HotelCityObject, copying all
 * eight text columns as strings. Ordering uses sortId cast to an integer. onUpgrade rewrites two
 * sortId values when the version moves to 2. The connection stays open across calls until close().
 */
package com.qualerel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class HotelCityDatabase extends SQLiteOpenHelper {
	/**
	 * Opening here, after super(...), is what runs onUpgrade, so any upgrade happens before
	 * createTable runs in the constructor.
	 */
	private SQLiteDatabase database = this.getWritableDatabase();

	public HotelCityDatabase(Context context) {
		super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
		// IF NOT EXISTS lets this run on every construction, whether or not another helper created
		// the file.
		createTable(database);
	}

	private void createTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS hotel_city ( " + "ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "cId  VARCHAR2(100), kId VARCHAR2(100),"
					+ " cName VARCHAR2(100), sName  VARCHAR2(50), cPY  VARCHAR2(50),"
					+ " cType VARCHAR2(50), cPYS VARCHAR2(50), sortId VARCHAR2(50));");
		} catch (SQLException e) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both helpers on this file pass ToastUtil.DATABASE_VERSION, and the stored version is
		// raised by whichever helper opens the file first at the new version; these updates run
		// only if this helper is that one. A SQL error, such as a missing table, is printed and
		// the version is still raised.
		if (newVersion > oldVersion && newVersion == 2) {
			try {
				db.execSQL("update hotel_city set sortId =21 where cId=395");
				db.execSQL("update hotel_city set sortId =34 where cId=388");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public HotelCityObject findCityByName(String cityName) {
		Cursor cursor = null;
		// Stays null when no row matches or the query throws, so callers must check for null.
		HotelCityObject temp = null;
		try {
			// This is an exact, case-sensitive match; with several matches only the first returned
			// row is used.
			String sql = "select * from hotel_city where cName=?";
			cursor = database.rawQuery(sql, new String[] { cityName });

			if (cursor.moveToFirst()) {
				temp = new HotelCityObject();
				temp.setcId(cursor.getString(cursor.getColumnIndex("cId")));
				temp.setkId(cursor.getString(cursor.getColumnIndex("kId")));
				temp.setcName(cursor.getString(cursor.getColumnIndex("cName")));
				temp.setsName(cursor.getString(cursor.getColumnIndex("sName")));
				temp.setcPY(cursor.getString(cursor.getColumnIndex("cPY")));
				temp.setcType(cursor.getString(cursor.getColumnIndex("cType")));
				temp.setcPYS(cursor.getString(cursor.getColumnIndex("cPYS")));
				temp.setSortId(cursor.getString(cursor.getColumnIndex("sortId")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return temp;
	}

	public ArrayList<HotelCityObject> getAllCities() {
		database.beginTransaction();
		Cursor cursor = null;
		ArrayList<HotelCityObject> cities = new ArrayList<HotelCityObject>(0);
		try {
			// The cast sorts numerically, so "9" comes before "21" where a text sort would put
			// "21" first; a non-numeric sortId casts to 0, and NULL sorts ahead of everything.
			cursor = database.rawQuery("select * from hotel_city order by cast(sortId as int) asc", null);

			while (cursor.moveToNext()) {
				HotelCityObject temp = new HotelCityObject();
				temp.setcId(cursor.getString(cursor.getColumnIndex("cId")));
				temp.setkId(cursor.getString(cursor.getColumnIndex("kId")));
				temp.setcName(cursor.getString(cursor.getColumnIndex("cName")));
				temp.setsName(cursor.getString(cursor.getColumnIndex("sName")));
				temp.setcPY(cursor.getString(cursor.getColumnIndex("cPY")));
				temp.setcType(cursor.getString(cursor.getColumnIndex("cType")));
				temp.setcPYS(cursor.getString(cursor.getColumnIndex("cPYS")));
				temp.setSortId(cursor.getString(cursor.getColumnIndex("sortId")));
				cities.add(temp);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			database.endTransaction();
		}

		return cities;
	}

	public void saveCities(ArrayList<HotelCityObject> objects) {
		// Clearing happens before and outside the transaction, so a failed insert rolls back only
		// the new rows and leaves the table empty.
		clearCities();

		database.beginTransaction();
		try {
			for (int i = 0; i < objects.size(); i++) {
				HotelCityObject cityInfo = objects.get(i);
				// Values are passed as bind arguments, so quotes in names need no escaping.
				database.execSQL("insert into hotel_city(cId, kId, cName, sName, cPY, cType, cPYS, sortId) values(?,?,?,?,?,?,?,?)",
						new Object[] { cityInfo.getcId(), cityInfo.getkId(), cityInfo.getcName(), cityInfo.getsName(), cityInfo.getcPY(), cityInfo.getcType(),
								cityInfo.getcPYS(), cityInfo.getSortId(), });
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			// setTransactionSuccessful is skipped here, so endTransaction undoes every insert of
			// this call.
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	public ArrayList<HotelCityObject> getHotCities() {
		Cursor cursor = null;
		database.beginTransaction();
		ArrayList<HotelCityObject> hotCites = new ArrayList<HotelCityObject>(0);
		try {
			// Hot cities are rows with cType '1', capped at 21 and ordered by numeric sortId.
			cursor = database.rawQuery("select * from hotel_city where cType='1' order by cast(sortId as int) asc limit 21", null);

			// moveToFirst guards the do-while, so an empty result adds nothing and an empty list
			// is returned.
			if (cursor.moveToFirst()) {
				do {
					HotelCityObject temp = new HotelCityObject();
					temp.setcId(cursor.getString(cursor.getColumnIndex("cId")));
					temp.setkId(cursor.getString(cursor.getColumnIndex("kId")));
					temp.setcName(cursor.getString(cursor.getColumnIndex("cName")));
					temp.setsName(cursor.getString(cursor.getColumnIndex("sName")));
					temp.setcPY(cursor.getString(cursor.getColumnIndex("cPY")));
					temp.setcType(cursor.getString(cursor.getColumnIndex("cType")));
					temp.setcPYS(cursor.getString(cursor.getColumnIndex("cPYS")));
					temp.setSortId(cursor.getString(cursor.getColumnIndex("sortId")));
					hotCites.add(temp);
				} while (cursor.moveToNext());
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			database.endTransaction();
		}

		return hotCites;
	}

	public void clearCities() {
		try {
			// Failures are ignored, so the caller cannot tell whether the delete ran.
			database.execSQL("delete from hotel_city");
		} catch (Exception e) {
		}
	}

	@Override
	public void close() {
		// Nulling the field makes a second close harmless; the other methods have no null check
		// and must not run after close.
		if (null != database) {
			database.close();
			database = null;
		}
	}

}
