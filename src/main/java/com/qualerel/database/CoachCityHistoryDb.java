/*
 * Keeps up to three recent coach start/arrival city pairs in the TB_CoachCity_History table, each
 * stamped with the time it was saved. The constructor opens a writable handle and creates the
 * table. saveHistory asks existsHistory whether the pair is stored; if it is, only its time is
 * refreshed, and if not, getHistory supplies the entry to evict before the insert. getHistory
 * returns pairs newest first. clearHistory and saveHistory close the held handle when they finish,
 * so each is the last call made through an instance.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Coach.CoachCityHistory;
import com.qualerel.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class CoachCityHistoryDb extends SQLiteOpenHelper{
	private SQLiteDatabase database;
	private final int version = 3;

	public CoachCityHistoryDb(Context context) {
		super(context, ToastUtil.DB_NAME, null, ToastUtil.DB_VERSION);
		this.database = this.getWritableDatabase();
		// The table is created here rather than in onCreate because the helpers in this package
		// open the same database name and version. onCreate would run only for whichever helper
		// first creates the file. IF NOT EXISTS lets this run again on every construction.
		createTable(database);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	
	}
	
	
	private void createTable(SQLiteDatabase db)
	{
		try
		{
		     db.execSQL("CREATE TABLE IF NOT EXISTS TB_CoachCity_History" +
		        		" ( CarStartCityName TEXT, CarArriveCityName TEXT, Time Text );");
		}
		catch (SQLException e)
		{
		}
	}
	
	/**
	 * 方法名：clearHistory
	 * 功  能：清除历史乘车城市
	 * 参  数：
	 * 返回值：
	*/
	public void clearHistory()
	{
		try 
		{
		    String whereClauses = null;
			// A null where clause makes delete remove every row.
			database.delete("TB_CoachCity_History", whereClauses, null);
		}
		catch (Exception e) {
		}
		finally
		{
			database.close();
		}
	}
	
	/**
	 * 方法名：saveHistory
	 * 功  能：保存历史乘车城市
	 * 参  数：CoachCityHistory city
	 * 返回值：
	*/
	public void saveHistory(final CoachCityHistory city)
	{
		ArrayList<CoachCityHistory>  array;
		// A stored pair only gets its Time refreshed, which moves it to the front of getHistory
		// without adding a row.
		if(!existsHistory(city))
		{
			array = getHistory();
		    try
		    {
		    	// Index 2 is the third newest entry, since getHistory sorts by Time descending.
		    	// Example: with history [A, B, C], saving D deletes C and inserts D, giving [D, A,
		    	// B].
		    	if(array.size() >= 3)
		    	{
		    	   database.delete("TB_CoachCity_History", 
		    			           "CarStartCityName = ? and CarArriveCityName = ? ", 
		    			           new String[]{array.get(2).getStartCityName(),array.get(2).getArriveCityName()});
		    	}
		        ContentValues values = new ContentValues();
		        values.put("CarStartCityName", city.getStartCityName());
				values.put("CarArriveCityName", city.getArriveCityName());
		        // The fixed-width, zero-padded pattern makes text order of Time match time order,
		        // which getHistory's order by depends on. Pinning the zone to GMT+8 keeps stamps
		        // independent of the device zone.
		        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		    	values.put("Time", dateFormat.format(new Date()));
		        database.insert("TB_CoachCity_History", null, values);	
		     }		
		    catch (Exception e) 
		    {
			} 
		}	
		else
		{
			try
			{
				ContentValues values = new ContentValues();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				values.put("Time", dateFormat.format(new Date()));//只更新1个字段
				database.update(	"TB_CoachCity_History", 
									values, 
									"CarStartCityName = ? and CarArriveCityName = ?",
									new String[]{city.getStartCityName(),city.getArriveCityName()});
			}
			catch(Exception e)
			{
				
			}			
		}
		database.close();
	}
	
	/**
	 * 方法名：getHistory
	 * 功  能：获取历史乘车城市
	 * 参  数：
	 * 返回值：ArrayList<CoachCityHistory>
	*/
	public ArrayList<CoachCityHistory> getHistory() 
	{
		ArrayList<CoachCityHistory> city_history = new ArrayList<CoachCityHistory>();
		Cursor cursor = null;
		// Only reads run inside the transaction. It is marked successful only when the whole loop
		// finishes; on an exception, the rows read so far are still returned.
		database.beginTransaction();
		try 
		{	
		    cursor = database.rawQuery("select * from TB_CoachCity_History order by Time desc", null);
	        String startCity;
	        String arriveCity;
		    while(cursor.moveToNext()) 
		    {
		    	CoachCityHistory city = new CoachCityHistory();
		    	startCity = cursor.getString(cursor.getColumnIndex("CarStartCityName"));
		    	city.setStartCityName(startCity);
		    	
		    	arriveCity = cursor.getString(cursor.getColumnIndex("CarArriveCityName"));
		    	city.setArriveCityName(arriveCity);	    	
		    	city_history.add(city);	    		    
		    } 
		    database.setTransactionSuccessful();
		}
		catch (Exception e) 
	    {
		}finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
			database.endTransaction();
		}	
		return city_history;
	}
	
	/**
	 * 方法名：existsHistory
	 * 功  能：判断要插入数据是否已存在
	 * 参  数：CoachCityHistory city
	 * 返回值：boolean
	*/
	public boolean existsHistory(CoachCityHistory city)
	{
		int ret = -1;
		Cursor cursor = null;
	    try 
	    {
	    	cursor = database.rawQuery("select * from TB_CoachCity_History where CarStartCityName = ? and CarArriveCityName = ?", new String[]{city.getStartCityName(),city.getArriveCityName()});
	    	ret = cursor.getCount();
	    }
	    catch (Exception e) 
	    {
		}
	    finally
	    {
	    	if(cursor != null)
	    	{
	    		cursor.close();
	    	}
	    }
	  // If the query throws, ret stays -1 and the method reports false, so saveHistory then treats
	  // the pair as new.
	  return ret <= 0 ? false:true;
	}
	
	public void close() {
		// Nulling the field makes a second close do nothing.
		if (this.database != null) {
			this.database.close();
			this.database=null;
		}
	}


}
