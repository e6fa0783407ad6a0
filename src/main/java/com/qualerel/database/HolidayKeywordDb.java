package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.resbodyvacation.HolidayKeywordObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * Vacation search history. addKeyword keeps it at about ten entries.
 */
public class HolidayKeywordDb extends SQLiteOpenHelper
{
	private SQLiteDatabase db;

	public HolidayKeywordDb(Context paramContext)
	{
		super(paramContext, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase paramSQLiteDatabase)
	{
		try
		{
			paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS TB_Vacation_Keyword_History ( showName TEXT, dest TEXT);");
			return;
		}
		catch (SQLException localSQLException)
		{
		}
	}

	/**
	 * Unlike TravelKeywordDb, this list is not reversed, so index 0 is the first row the cursor
	 * returns.
	 */
	public ArrayList<HolidayKeywordObject> getKeywords()
	{
		Cursor localCursor = null;
		ArrayList localArrayList = new ArrayList(0);
		this.db.beginTransaction();
		try
		{
			localCursor = this.db.rawQuery("select * from TB_Vacation_Keyword_History", null);
			while (localCursor.moveToNext())
			{
				HolidayKeywordObject localHolidayKeywordObject = new HolidayKeywordObject();
				localHolidayKeywordObject.setShowName(localCursor.getString(localCursor.getColumnIndex("showName")));
				localHolidayKeywordObject.setDest(localCursor.getString(localCursor.getColumnIndex("dest")));
				localArrayList.add(localHolidayKeywordObject);
			}
			db.setTransactionSuccessful();
			if (null != localCursor)
			{
				localCursor.close();
			}
		}
		catch (Exception localException)
		{
			if (null != localCursor)
			{
				localCursor.close();
			}
		}
		finally
		{
			if (null != localCursor)
			{
				localCursor.close();
			}
			db.endTransaction();
		}
		return localArrayList;
	}

	public void addKeyword(HolidayKeywordObject paramHolidayKeywordObject)
	{
		ArrayList localArrayList = getKeywords();
		if (localArrayList.contains(paramHolidayKeywordObject))
		{
			return;
		}
		try
		{
			// At ten or more entries, every row sharing the dest of the first row is deleted
			// before the insert.
			if (localArrayList.size() >= 10)
			{
				db.delete("TB_Vacation_Keyword_History", "dest=?", new String[] { ((HolidayKeywordObject) localArrayList.get(0)).getDest() });
			}
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("showName", paramHolidayKeywordObject.getShowName());
			localContentValues.put("dest", paramHolidayKeywordObject.getDest());
			this.db.insert("TB_Vacation_Keyword_History", null, localContentValues);
			return;
		}
		catch (Exception localException)
		{
		}
		finally
		{
			// db is closed but not nulled, so this instance cannot be used again after an add.
			this.db.close();
		}
	}

	public void clearKeywords()
	{
		try
		{
			// onCreate is empty, so the table returns only when a new HolidayKeywordDb is
			// constructed.
			this.db.execSQL("DROP TABLE IF EXISTS TB_Vacation_Keyword_History");
			onCreate(this.db);
			return;
		}
		catch (Exception localException)
		{
		}
		finally
		{
			this.db.close();
		}
	}

	public void close()
	{
		if (this.db != null)
		{
			this.db.close();
			this.db = null;
		}
	}

	public void onCreate(SQLiteDatabase paramSQLiteDatabase)
	{
	}

	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
	{
	}
}
