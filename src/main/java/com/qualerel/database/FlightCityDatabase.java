/*
 * Caches airport and city records in a flight_city table and answers lookups by airport code, by
 * city name and by hot flag. The constructor creates the table if it is absent. saveCities
 * replaces the whole content, getAllCities returns it unfiltered, and getHotCities filters the hot
 * entries and sorts them with FlightCityHotComparator. The single-value lookups return an empty
 * string or null when nothing matches, and the last matching row when several match.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.util.FlightCityHotComparator;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps the flight city list in its own database file, apart from the file the history helpers
 * share. Each instance opens one writable connection and holds it in the field below. The lookups
 * close it when done, so every method first takes it again from getWritableDatabase (saveCities
 * through clearCities), which reopens it if it was closed.
 */
public class FlightCityDatabase extends SQLiteOpenHelper
{
	
	private SQLiteDatabase database;
	
	public FlightCityDatabase(Context context)
	{
		super(context, "tongchengdata_620.db", null, ToastUtil.DB_VERSION);
		database = getWritableDatabase();
		// onCreate and onUpgrade are empty, so createTable runs on each construction. IF NOT
		// EXISTS keeps it from failing when the table is already there.
		createTable(database);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		
	}
	
	/**
	 * 创建数据表
	 */
	private void createTable(SQLiteDatabase db)
	{
		try
		{
			// All nine columns are TEXT with no key or unique constraint, so the table never
			// rejects duplicate cities. Because hot is text, the hot query compares it against the
			// string '0'.
			String sql = "CREATE TABLE IF NOT EXISTS flight_city ( "
					+"cityName TEXT, "
					+"cityCode TEXT, "
					+"airportName TEXT, "
					+"airportShortName TEXT, "
					+"airportCode TEXT, "
					+"hot TEXT, "
					+"cityPY TEXT, "
					+"cityPYS TEXT, "
					+"cityPYF TEXT"
					+");";
			db.execSQL(sql);
		}
		catch (SQLException e)
		{
			
		}
	}
	
	/**
	 * 获取所有数据
	 */
	public ArrayList<FlightCityObject> getAllCities()
	{
		ArrayList<FlightCityObject> cityList = new ArrayList<FlightCityObject>(0);
		// This call reopens the connection in case an earlier lookup closed it. This method and
		// getHotCities leave the connection open afterwards.
		database = getWritableDatabase();
		// Ending the transaction without success rolls it back, which has no effect because the
		// block only reads. An exception in the middle of the loop is swallowed, and the rows read
		// so far are returned.
		database.beginTransaction();
		Cursor cursor = null;
		try
		{
			String sql = "select * from flight_city";
			cursor = database.rawQuery(sql, null);
			while (cursor.moveToNext())
			{
				FlightCityObject city = new FlightCityObject();
				city.setCityName(cursor.getString(cursor
						.getColumnIndex("cityName")));
				city.setCityCode(cursor.getString(cursor
						.getColumnIndex("cityCode")));
				city.setAirportName(cursor.getString(cursor
						.getColumnIndex("airportName")));
				city.setAirportShortName(cursor.getString(cursor
						.getColumnIndex("airportShortName")));
				city.setAirportCode(cursor.getString(cursor
						.getColumnIndex("airportCode")));
				city.setHot(cursor.getString(cursor
						.getColumnIndex("hot")));
				city.setCityPY(cursor.getString(cursor
						.getColumnIndex("cityPY")));
				city.setCityPYS(cursor.getString(cursor
						.getColumnIndex("cityPYS")));
				city.setCityPYF(cursor.getString(cursor
						.getColumnIndex("cityPYF")));
				cityList.add(city);
			}
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			database.endTransaction();
		}
		return cityList;
	}
	
	/**
	 * 根据机场代码查询所有城市
	 */
	public ArrayList<FlightCityObject> getCitiesByAirportCode(String airportCode)
	{
		ArrayList<FlightCityObject> cityList = new ArrayList<FlightCityObject>(
				0);
		database = getWritableDatabase();
		Cursor cursor = null;
		try
		{
			String sql = "select * from flight_city WHERE airportCode=?";
			// The code is bound as a parameter rather than spliced into the SQL text. Every row
			// with that code is returned, so one code stored under two cities gives two entries.
			cursor = database.rawQuery(sql, new String[] { airportCode });
			while (cursor.moveToNext())
			{
				FlightCityObject city = new FlightCityObject();
				city.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
				city.setCityCode(cursor.getString(cursor.getColumnIndex("cityCode")));
				city.setAirportName(cursor.getString(cursor.getColumnIndex("airportName")));
				city.setAirportShortName(cursor.getString(cursor.getColumnIndex("airportShortName")));
				city.setAirportCode(cursor.getString(cursor.getColumnIndex("airportCode")));
				city.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				city.setCityPY(cursor.getString(cursor.getColumnIndex("cityPY")));
				city.setCityPYS(cursor.getString(cursor.getColumnIndex("cityPYS")));
				city.setCityPYF(cursor.getString(cursor.getColumnIndex("cityPYF")));
				cityList.add(city);
			}
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			// Closes the connection held in the field after this single lookup. The other lookups
			// below do the same in their finally blocks; the next call on this instance reopens it.
			database.close();
		}
		return cityList;
	}
	
	/**
	 * 保存城市数据
	 */
	public void saveCities(ArrayList<FlightCityObject> cityList)
	{
		// clearCities must run first. Besides deleting the rows, it refreshes the field through
		// getWritableDatabase, which the transaction below needs if a previous lookup closed the
		// connection.
		clearCities();
		// The delete has already committed on its own, so only the inserts are grouped here. If
		// anything in the loop throws, endTransaction rolls back those inserts and the table is
		// left empty. SQLiteDatabase.insert reports a rejected row by returning -1 instead of
		// throwing, so that row is skipped and the rest still commit.
		database.beginTransaction();
		try
		{
			for (int i = 0; i < cityList.size(); i++)
			{
				FlightCityObject city = cityList.get(i);
				ContentValues cv = new ContentValues();
				cv.put("cityName", city.getCityName());
				cv.put("cityCode", city.getCityCode());
				cv.put("airportName", city.getAirportName());
				cv.put("airportShortName", city.getAirportShortName());
				cv.put("airportCode", city.getAirportCode());
				cv.put("hot", city.getHot());
				cv.put("cityPY", city.getCityPY());
				cv.put("cityPYS", city.getCityPYS());
				cv.put("cityPYF", city.getCityPYF());
				database.insert("flight_city", null, cv);
			}
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			database.endTransaction();
		}
	}
	
	/**
	 * 根据城市名称获取该城市
	 */
	public FlightCityObject getCityByName(String cityName)
	{
		FlightCityObject city = null;
		database = getWritableDatabase();
		Cursor cursor = null;
		try
		{
			String sql = "select * from flight_city WHERE cityName=?";
			cursor = database.rawQuery(sql, new String[] { cityName });
			// Each matching row overwrites city, so with duplicate names the last row read wins.
			// With no match the method returns null.
			while (cursor.moveToNext())
			{
				city = new FlightCityObject();
				city.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
				city.setCityCode(cursor.getString(cursor.getColumnIndex("cityCode")));
				city.setAirportName(cursor.getString(cursor.getColumnIndex("airportName")));
				city.setAirportShortName(cursor.getString(cursor.getColumnIndex("airportShortName")));
				city.setAirportCode(cursor.getString(cursor.getColumnIndex("airportCode")));
				city.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				city.setCityPY(cursor.getString(cursor.getColumnIndex("cityPY")));
				city.setCityPYS(cursor.getString(cursor.getColumnIndex("cityPYS")));
				city.setCityPYF(cursor.getString(cursor.getColumnIndex("cityPYF")));
			}
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			database.close();
		}
		return city;
	}
	
	/**
	 * 获取热门数据
	 */
	public ArrayList<FlightCityObject> getHotCities()
	{
		ArrayList<FlightCityObject> cityList = new ArrayList<FlightCityObject>(0);
		database = getWritableDatabase();
		database.beginTransaction();
		Cursor cursor = null;
		try
		{
			// Rows whose hot is exactly the text '0' are excluded. SQL evaluates NULL <> '0' as
			// unknown, so rows with a null hot are excluded too.
			String sql = "select * from flight_city where hot <> '0'";
			cursor = database.rawQuery(sql, null);
			while (cursor.moveToNext())
			{
				FlightCityObject city = new FlightCityObject();
				city.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
				city.setCityCode(cursor.getString(cursor.getColumnIndex("cityCode")));
				city.setAirportName(cursor.getString(cursor.getColumnIndex("airportName")));
				city.setAirportShortName(cursor.getString(cursor.getColumnIndex("airportShortName")));
				city.setAirportCode(cursor.getString(cursor.getColumnIndex("airportCode")));
				city.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				city.setCityPY(cursor.getString(cursor.getColumnIndex("cityPY")));
				city.setCityPYS(cursor.getString(cursor.getColumnIndex("cityPYS")));
				city.setCityPYF(cursor.getString(cursor.getColumnIndex("cityPYF")));
				
				cityList.add(city);
			}
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			database.endTransaction();
		}
		// Drops entries for either of the two airports named here, matched by airport name or
		// code, and entries whose city name is the literal 134. After a removal the next item
		// shifts into index i, so i-- makes the loop test it. For example, with [A, B] and A
		// removed at i = 0, i becomes -1, the loop raises it to 0, and B, now at index 0, is
		// tested.
		for (int i = 0; i < cityList.size(); i++)
		{
			FlightCityObject city = cityList.get(i);
			if(city.getAirportName().equals("北京南苑机场") || city.getAirportCode().equals("NAY"))
			{
				cityList.remove(city);
				i--;
				continue;
			}
			else if(city.getAirportName().equals("上海虹桥国际机场") || city.getAirportCode().equals("SHA"))
			{
				cityList.remove(city);
				i--;
				continue;
			}
			else if(city.getCityName().equals("134"))
			{
				cityList.remove(city);
				i--;
				continue;
			}
		}
		// The query has no ORDER BY, so the returned order comes entirely from this comparator.
		Collections.sort(cityList, new FlightCityHotComparator());
		return cityList;
	}
	
	/**
	 * 根据机场代码获取城市名称
	 */
	public String getCityNameByAirportCode(String airportCode)
	{
		String airportName = "";
		database = getWritableDatabase();
		Cursor cursor = null;
		try
		{
			String sql = "select cityName "
					+" from flight_city WHERE airportCode=?";
			cursor = database.rawQuery(sql, new String[] { airportCode });
			// If several rows share the code, the city name of the last row read is returned. With
			// no match, the initial empty string is returned.
			while (cursor.moveToNext())
			{
				airportName = cursor.getString(cursor.getColumnIndex("cityName"));
			}
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			database.close();
		}
		return airportName;
	}

	/**
	 * Works like getCityNameByAirportCode but reads airportName. It returns an empty string on no
	 * match and the last row's value when several rows match.
	 */
	public String getAirportNameByCode(String airportCode)
	{
		String airportName = "";
		database = getWritableDatabase();
		Cursor cursor = null;
		try
		{
			String sql = "select airportName "
					+" from flight_city WHERE airportCode=?";
			cursor = database.rawQuery(sql, new String[] { airportCode });
			while (cursor.moveToNext())
			{
				airportName = cursor.getString(cursor.getColumnIndex("airportName"));
			}
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			database.close();
		}
		return airportName;
	}
	
	
	/**
	 * 清空数据表
	 */
	public void clearCities()
	{
		// Refreshes the field because this method may run after a lookup closed it. Unlike the
		// lookups, it leaves the connection open, which saveCities depends on.
		database = getWritableDatabase();
		try
		{
			String sql = "delete from flight_city";
			// The delete runs outside any transaction and commits at once. A failure is swallowed
			// and the rows stay in place.
			database.execSQL(sql);
		}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * 关闭数据库
	 */
	@Override
	public void close()
	{
		if (database != null)
		{
			database.close();
			// Clearing the field makes repeated close() calls do nothing; the next lookup still
			// reopens the connection through getWritableDatabase.
			database = null;
		}
	}
}
