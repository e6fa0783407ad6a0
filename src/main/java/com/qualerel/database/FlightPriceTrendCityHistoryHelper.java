/*
 * Keeps one row per start/arrive city-name pair in TB_FlightPriceTrendCity_History, stamped with
 * the time the pair was last saved. The connection is opened by the field initializer, and the
 * constructor then ensures the table exists. getLatestHistory returns the pair with the greatest
 * Time, and saveHistory either adds a pair or refreshes its Time. Each of the two methods closes
 * the connection in finally, so one instance handles one call.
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

public class FlightPriceTrendCityHistoryHelper extends SQLiteOpenHelper {
	/**
	 * Runs once super(...) has returned, so the open uses the file name and version given there
	 * and may trigger onUpgrade.
	 */
	private SQLiteDatabase database = this.getWritableDatabase();

	public FlightPriceTrendCityHistoryHelper(Context context) {
		super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		// Created here rather than in onCreate because FlightDynamicCityHistoryHelper shares this
		// database file, and onCreate fires only for the helper that first creates the file.
		createTable(database);
	}

	private void createTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS TB_FlightPriceTrendCity_History ( ID INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "StartCityId  VARCHAR2(20), ArriveCityId VARCHAR2(20), StartCityName VARCHAR2(100), "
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
		// Never null: an empty table or a failed query yields an object whose fields were never
		// set.
		FlightCityHistory history = new FlightCityHistory();
		Cursor cursor = null;
		try {

			// Time is stored as text, so "newest" means greatest string; this holds only while
			// Time values sort in the same order as time.
			cursor = database.rawQuery("select * from TB_FlightPriceTrendCity_History order by Time desc limit 0,1", null);

			while (cursor.moveToNext()) {
				history.setStartCityName(cursor.getString(cursor.getColumnIndex("StartCityName")));
				history.setArriveCityName(cursor.getString(cursor.getColumnIndex("ArriveCityName")));
				history.setTime(cursor.getString(cursor.getColumnIndex("Time")));
			}
			cursor.close();

		} catch (Exception e) {
		} finally {
			// This closes the shared connection, so this instance is done after the call.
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
		// Lookup is by the exact pair of names; ID is not used.
		String sql = "select * from TB_FlightPriceTrendCity_History where StartCityName=? and ArriveCityName=?";
		// This query sits outside the try, so its errors propagate to the caller.
		Cursor cursor = database.rawQuery(sql, new String[] { bean.getStartCityName(), bean.getArriveCityName() });
		if (cursor.getCount() == 0) {
			try {
				// 若未有历史记录，则存一条新的
				ContentValues values = new ContentValues();
				// A new row gets only the names and Time; the other columns remain NULL.
				values.put("StartCityName", bean.getStartCityName());
				values.put("ArriveCityName", bean.getArriveCityName());
				values.put("Time", bean.getTime());
				database.insert("TB_FlightPriceTrendCity_History", null, values);
			} catch (Exception e) {
			} finally {
				cursor.close();
				database.close();
			}
		} else {
			try {
				// 若已有历史记录，则修改
				ContentValues values = new ContentValues();
				// Only Time is updated, on every row with this pair, so the pair becomes the
				// result of the next getLatestHistory.
				values.put("Time", bean.getTime());

				database.update("TB_FlightPriceTrendCity_History", values, "StartCityName=? and ArriveCityName=?",
						new String[] { bean.getStartCityName(), bean.getArriveCityName() });

			} catch (Exception e) {
			} finally {
				cursor.close();
				database.close();
			}

		}

	}
	

	@Override
	public void close() {
		// A repeated close is ignored once the field is null.
		if (null != database) {
			database.close();
			database = null;
		}
	}

}
