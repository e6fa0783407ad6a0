/*
 * Records flight searches as start and arrival city name pairs with a time, in
 * TB_FlightCity_History. The table lives in the same file as the contact table because both
 * helpers pass ToastUtil.DB_NAME. The constructor opens one writable connection and creates the
 * table if it is absent. saveHistory inserts a new pair or refreshes the Time of an existing one,
 * and getHistory and getLatestHistory read pairs in descending Time order. clearHistory,
 * saveHistory and both readers close the held connection when they finish.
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

import java.util.ArrayList;

public class FlightCityHistoryDatabase extends SQLiteOpenHelper
{
	
	private SQLiteDatabase database;
	
	public FlightCityHistoryDatabase(Context context)
	{
		super(context, ToastUtil.DB_NAME, null, ToastUtil.DB_VERSION);
		database = getWritableDatabase();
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
			// SQLite fills in ID through AUTOINCREMENT. The id and airport columns are never
			// written by saveHistory.
			String sql = "CREATE TABLE IF NOT EXISTS "
					+"TB_FlightCity_History ( "
					+"ID INTEGER PRIMARY KEY AUTOINCREMENT, "
					+"StartCityId  VARCHAR2(20), "
					+"ArriveCityId VARCHAR2(20), "
					+"StartCityName VARCHAR2(100), "
					+"ArriveCityName  VARCHAR2(100), "
					+"StartAirport VARCHAR2(50), "
					+"ArriveAirport VARCHAR2(50), "
					+"Time VARCHAR2(30)"
					+");";
			db.execSQL(sql);
		}
		catch (SQLException e)
		{
			
		}
	}
	
	/**
	 * 清除历史记录
	 */
	public void clearHistory()
	{
		try
		{
			database.delete("TB_FlightCity_History", null, null);
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			database.close();
		}
	}
	
	/**
	 * 保存历史记录
	 */
	public void saveHistory(FlightCityHistory history)
	{
		// This lookup by name pair decides between insert and update, so saveHistory never adds a
		// second row for a pair that is already present.
		Cursor cursor = database.rawQuery("select * from TB_FlightCity_History where StartCityName=? and ArriveCityName=?", 
				new String[] { history.getStartCityName(), history.getArriveCityName() });
		if (cursor.getCount() == 0)
		{
			try
			{
				ContentValues cv = new ContentValues();
				cv.put("StartCityName", history.getStartCityName());
				cv.put("ArriveCityName", history.getArriveCityName());
				cv.put("Time", history.getTime());
				database.insert("TB_FlightCity_History", null, cv);
			}
			catch (Exception e)
			{
				
			}
			finally
			{
				cursor.close();
				database.close();
			}
		}
		else
		{
			try
			{
				// Only Time changes for an existing pair, which moves that pair to the top of the
				// Time-descending reads.
				ContentValues cv = new ContentValues();
				cv.put("Time", history.getTime());
				database.update("TB_FlightCity_History", cv, "StartCityName=? and ArriveCityName=?", 
						new String[] { history.getStartCityName(), history.getArriveCityName() });
			}
			catch (Exception e)
			{
				
			}
			finally
			{
				cursor.close();
				database.close();
			}
		}
	}
	
	/**
	 * 获取历史记录
	 */
	public ArrayList<FlightCityHistory> getHistory()
	{
		ArrayList<FlightCityHistory> historyList = new ArrayList<FlightCityHistory>(0);
		try
		{
			// The ordering compares Time as text, so it follows real time only when all values
			// share one fixed-width, most-significant-first format. For example, '9:30' sorts
			// above '10:00'.
			Cursor cursor = database.rawQuery("select * from TB_FlightCity_History order by Time desc", null);
			if (cursor.moveToFirst())
			{
				do
				{
					FlightCityHistory history = new FlightCityHistory();
					history.setStartCityName(cursor.getString(cursor.getColumnIndex("StartCityName")));
					history.setArriveCityName(cursor.getString(cursor.getColumnIndex("ArriveCityName")));
					history.setTime(cursor.getString(cursor.getColumnIndex("Time")));
					historyList.add(history);
				} while (cursor.moveToNext());
			}
            cursor.close();
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			database.close();
		}
		return historyList;
	}
	
	public FlightCityHistory getLatestHistory()
	{
		// The object is created before the query, so an empty table yields an object with no
		// fields set rather than null.
		FlightCityHistory history = new FlightCityHistory();
		try
		{
			// limit 0,1 means offset 0 and one row, which is the row with the greatest Time text.
			Cursor cursor = database.rawQuery("select * from TB_FlightCity_History order by Time desc limit 0,1", null);
			while (cursor.moveToNext())
			{
				history.setStartCityName(cursor.getString(cursor.getColumnIndex("StartCityName")));
				history.setArriveCityName(cursor.getString(cursor.getColumnIndex("ArriveCityName")));
				history.setTime(cursor.getString(cursor.getColumnIndex("Time")));
			}
            cursor.close();
		}
		catch (Exception e)
		{
			
		}
		finally
		{
			database.close();
		}
		return history;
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
			database = null;
		}
	}
}
