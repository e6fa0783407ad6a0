/*
 * Holds a city list in flight_international_city, inside tongchengdata_620.db, which
 * HotelCityDatabase also opens. saveCities replaces the whole table. getAllCities returns every
 * row. getHotCities returns rows whose hot flag is not '0', drops a few airports and sorts the
 * rest. Each row becomes a FlightCityObject with cityCode and airportName set to empty strings and
 * cityENName carried in airportShortName. Unlike the history helpers, these methods leave the
 * connection open until close().
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.FlightInterCityObject;
import com.qualerel.util.FlightCityHotComparator;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

public class FlightInterCityDatabase extends SQLiteOpenHelper {
	/**
	 * Runs after super(...), so the connection uses the file name and version given in the
	 * constructor.
	 */
	private SQLiteDatabase database = this.getWritableDatabase();

	public FlightInterCityDatabase(Context context) {
		super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
		// Made here with IF NOT EXISTS because HotelCityDatabase shares this file and onCreate is
		// empty.
		createTable(database);
	}

	private void createTable(SQLiteDatabase db) {
		try {
			// The table has no key, so repeated inserts would duplicate rows; saveCities clears it
			// first.
			db.execSQL("CREATE TABLE IF NOT EXISTS flight_international_city ( " + "cityName TEXT, cityENName TEXT, " + "airportCode TEXT, hot TEXT, "
					+ "cityPY TEXT, cityPYS TEXT, cityPYF TEXT);");
		} catch (SQLException e) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<FlightCityObject> getAllCities() {
		// If an exception occurs, setTransactionSuccessful is skipped and the list is returned
		// holding only the rows added before the failure.
		database.beginTransaction();
		Cursor cursor = null;
		ArrayList<FlightCityObject> cities = new ArrayList<FlightCityObject>(0);
		try {
			cursor = database.rawQuery("select * from flight_international_city", null);

			while (cursor.moveToNext()) {
				FlightCityObject temp = new FlightCityObject();
				temp.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
				// Empty strings rather than null, so equals calls on these fields do not throw.
				temp.setCityCode("");
				temp.setAirportName("");
				// The English name column is carried in airportShortName.
				temp.setAirportShortName(cursor.getString(cursor.getColumnIndex("cityENName")));
				temp.setAirportCode(cursor.getString(cursor.getColumnIndex("airportCode")));
				temp.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				temp.setCityPY(cursor.getString(cursor.getColumnIndex("cityPY")));
				temp.setCityPYS(cursor.getString(cursor.getColumnIndex("cityPYS")));
				temp.setCityPYF(cursor.getString(cursor.getColumnIndex("cityPYF")));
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

	public void saveCities(ArrayList<FlightInterCityObject> objects) {
		// The delete runs on its own before the transaction begins, so if an insert throws and the
		// inserts are rolled back, the table stays empty and the old rows are not restored.
		clearCities();
		database.beginTransaction();
		try {
			// A null list throws inside the try, so the error is swallowed and the transaction
			// ends without a commit.
			for (int i = 0; i < objects.size(); i++) {
				FlightInterCityObject cityInfo = objects.get(i);
				ContentValues values = new ContentValues();
				values.put("cityName", cityInfo.getCityName());
				values.put("cityENName", cityInfo.getCityENName());
				values.put("airportCode", cityInfo.getAirportCode());
				values.put("hot", cityInfo.getHot());
				values.put("cityPY", cityInfo.getCityPY());
				values.put("cityPYS", cityInfo.getCityPYS());
				values.put("cityPYF", cityInfo.getCityPYF());
				database.insert("flight_international_city", null, values);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			database.endTransaction();
		}
	}

	// 读取热门城市，去掉北京南苑、上海虹桥机场及城市名为"134"的记录后排序
	public ArrayList<FlightCityObject> getHotCities() {
		Cursor cursor = null;
		database.beginTransaction();
		ArrayList<FlightCityObject> hotCites = new ArrayList<FlightCityObject>(0);
		try {
			// hot <> '0' also drops rows whose hot is NULL, because a comparison with NULL is
			// never true in SQL.
			cursor = database.rawQuery("select * from flight_international_city " + "where hot <> '0'", null);

			while (cursor.moveToNext()) {
				FlightCityObject temp = new FlightCityObject();
				temp.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
				temp.setCityCode("");
				temp.setAirportName("");
				temp.setAirportShortName(cursor.getString(cursor.getColumnIndex("cityENName")));
				temp.setAirportCode(cursor.getString(cursor.getColumnIndex("airportCode")));
				temp.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				temp.setCityPY(cursor.getString(cursor.getColumnIndex("cityPY")));
				temp.setCityPYS(cursor.getString(cursor.getColumnIndex("cityPYS")));
				temp.setCityPYF(cursor.getString(cursor.getColumnIndex("cityPYF")));
				hotCites.add(temp);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			database.endTransaction();
		}

		// Because airportName was set to empty above, rows are removed here by airportCode NAY or
		// SHA, or by cityName "134". Decrementing i after a removal keeps the index on the element
		// that shifted into this slot: for [A, NAY, B], i=1 removes NAY and drops i to 0, the loop
		// steps to 1, and B is checked.
		for (int i = 0; i < hotCites.size(); i++) {
			FlightCityObject cityObject = hotCites.get(i);
			if (cityObject.getAirportName().equals("北京南苑机场") || cityObject.getAirportCode().equals("NAY")) {
				hotCites.remove(cityObject);
				i--;
			} else if (cityObject.getAirportName().equals("上海虹桥国际机场") || cityObject.getAirportCode().equals("SHA")
					|| cityObject.getCityName().equals("134")) {
				hotCites.remove(cityObject);
				i--;
			}
		}

		// The final order comes only from FlightCityHotComparator, since the query has no ORDER
		// BY.
		Collections.sort(hotCites, new FlightCityHotComparator());
		return hotCites;
	}

	public void clearCities() {
		try {
			// This runs outside any transaction, and failures are ignored.
			database.execSQL("delete from flight_international_city");
		} catch (Exception e) {
		}
	}

	@Override
	public void close() {
		if (null != database) {
			// Other methods use the field without a null check, so none of them may be called
			// after close.
			database.close();
			database = null;
		}
	}
}
