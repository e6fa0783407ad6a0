/*
 * Keeps a history of showName and dest pairs in one table of the shared database, created at
 * construction if missing. addKeyword reads the current rows through getKeywords, skips an entry
 * already present by equals, evicts an old entry once ten are stored, and then inserts. addKeyword
 * and clearKeywords close the connection when they finish, so later calls need a new instance.
 */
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

public class HolidayKeywordDb extends SQLiteOpenHelper
{
	private SQLiteDatabase db;

	public HolidayKeywordDb(Context context)
	{
		super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		this.db = getWritableDatabase();
		createTable(this.db);
	}

	private void createTable(SQLiteDatabase database)
	{
		try
		{
			database.execSQL("CREATE TABLE IF NOT EXISTS TB_Vacation_Keyword_History ( showName TEXT, dest TEXT);");
			return;
		}
		catch (SQLException e)
		{
		}
	}

	public ArrayList<HolidayKeywordObject> getKeywords()
	{
		Cursor cursor = null;
		ArrayList keywords = new ArrayList(0);
		// The read runs inside a transaction. A failing query or getter is caught, and the method
		// returns whatever rows were collected before the failure, possibly none.
		this.db.beginTransaction();
		try
		{
			cursor = this.db.rawQuery("select * from TB_Vacation_Keyword_History", null);
			while (cursor.moveToNext())
			{
				HolidayKeywordObject keyword = new HolidayKeywordObject();
				keyword.setShowName(cursor.getString(cursor.getColumnIndex("showName")));
				keyword.setDest(cursor.getString(cursor.getColumnIndex("dest")));
				keywords.add(keyword);
			}
			db.setTransactionSuccessful();
			if (null != cursor)
			{
				cursor.close();
			}
		}
		catch (Exception e)
		{
			if (null != cursor)
			{
				cursor.close();
			}
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
			}
			db.endTransaction();
		}
		return keywords;
	}

	public void addKeyword(HolidayKeywordObject keyword)
	{
		ArrayList keywords = getKeywords();
		if (keywords.contains(keyword))
		{
			return;
		}
		try
		{
			if (keywords.size() >= 10)
			{
				// Deletes every row whose dest matches the first row in cursor order, which can be
				// more than one row.
				db.delete("TB_Vacation_Keyword_History", "dest=?", new String[] { ((HolidayKeywordObject) keywords.get(0)).getDest() });
			}
			ContentValues values = new ContentValues();
			values.put("showName", keyword.getShowName());
			values.put("dest", keyword.getDest());
			this.db.insert("TB_Vacation_Keyword_History", null, values);
			return;
		}
		catch (Exception e)
		{
		}
		finally
		{
			this.db.close();
		}
	}

	public void clearKeywords()
	{
		try
		{
			this.db.execSQL("DROP TABLE IF EXISTS TB_Vacation_Keyword_History");
			// onCreate is empty, so the dropped table comes back only when a new instance runs
			// createTable.
			onCreate(this.db);
			return;
		}
		catch (Exception e)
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
			// Setting db to null means this instance cannot be used after close.
			this.db = null;
		}
	}

	public void onCreate(SQLiteDatabase database)
	{
	}

	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
	}
}
