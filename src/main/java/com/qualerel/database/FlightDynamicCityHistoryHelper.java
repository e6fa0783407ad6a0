/*
 * Keeps one row per start/arrive city-name pair in TB_FlightDynamicCity_History, with the time
 * that pair was last saved. The field initializer opens a writable connection and the constructor
 * then makes sure the table exists. getLatestHistory reads the row with the greatest Time, and
 * saveHistory inserts a new pair or refreshes the Time of an existing one. Both methods close the
 * shared connection when they finish, so each instance serves a single read or save.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.common.FlightCityHistory;
import com.qualerel.util.ToastUtil;

public class FlightDynamicCityHistoryHelper extends SQLiteOpenHelper {
	/**
	 * Field initializers run after super(...) returns, so this opens the file with the name and
	 * version passed there; this open is also what triggers onCreate or onUpgrade.
	 */
	private SQLiteDatabase database = this.getWritableDatabase();

	public FlightDynamicCityHistoryHelper(Context context) {
		super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		// The table is made here with IF NOT EXISTS rather than in onCreate because
		// FlightPriceTrendCityHistoryHelper opens the same file, and onCreate runs only for
		// whichever helper creates it first.
		createTable(database);
	}

	private void createTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS TB_FlightDynamicCity_History ( ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "StartCityId  VARCHAR2(20), ArriveCityId VARCHAR2(20), StartCityName VARCHAR2(100), "
					+ "ArriveCityName  VARCHAR2(100), StartAirport VARCHAR2(50), ArriveAirport VARCHAR2(50), Time VARCHAR2(30));");
		} catch (SQLException e) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public FlightCityHistory getLatestHistory() {
		// A fresh object is returned even when the table is empty or the query throws, so callers
		// get unset fields rather than null.
		FlightCityHistory history = new FlightCityHistory();
		Cursor cursor = null;
		try {

			// Time is a text column, so desc orders by string; the first row is the newest only if
			// Time strings sort in time order, such as zero-padded year-first values.
			cursor = database.rawQuery(
					"select * from TB_FlightDynamicCity_History order by Time desc limit 0,1", null);

			while (cursor.moveToNext()) {
				history.setStartCityName(cursor.getString(cursor.getColumnIndex("StartCityName")));
				history.setArriveCityName(cursor.getString(cursor.getColumnIndex("ArriveCityName")));
				history.setTime(cursor.getString(cursor.getColumnIndex("Time")));
			}
			cursor.close();

		} catch (Exception e) {
		} finally {
			// After this the field still refers to a closed database, so this instance should not
			// be used for another call.
			database.close();
		}

		return history;
	}

	/**
	 * 处理历史记录
	 * 
	 * @param bean
	 */
	public void saveHistory(FlightCityHistory bean) {
		// Rows are matched by the two city names only; ID plays no part.
		String sql = "select * from TB_FlightDynamicCity_History where StartCityName=? and ArriveCityName=?";
		// This query runs outside the try, so an error here reaches the caller instead of being
		// swallowed.
		Cursor cursor = database.rawQuery(sql,
				new String[] { bean.getStartCityName(), bean.getArriveCityName() });
		if (cursor.getCount() == 0) {
			try {
				// 若未有历史记录，则存一条新的
				ContentValues values = new ContentValues();
				// Only the names and Time are written; the Id and Airport columns stay NULL.
				values.put("StartCityName", bean.getStartCityName());
				values.put("ArriveCityName", bean.getArriveCityName());
				values.put("Time", bean.getTime());
				database.insert("TB_FlightDynamicCity_History", null, values);
			} catch (Exception e) {
			} finally {
				cursor.close();
				database.close();
			}
		} else {
			try {
				// 若已有历史记录，则修改
				ContentValues values = new ContentValues();
				// Only Time changes, on every row with this name pair, which moves the pair to the
				// top of getLatestHistory.
				values.put("Time", bean.getTime());

				database.update("TB_FlightDynamicCity_History", values,
						"StartCityName=? and ArriveCityName=?", new String[] {
								bean.getStartCityName(), bean.getArriveCityName() });

			} catch (Exception e) {
			} finally {
				cursor.close();
				database.close();
			}

		}

	}

	@Override
	public void close() {
		// The null check makes a second close do nothing.
		if (null != database) {
			database.close();
			database = null;
		}
	}

}
