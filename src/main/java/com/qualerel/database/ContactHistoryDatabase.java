/*
 * Stores contact rows in the TB_Flight_Contact_History table, inside the database file named by
 * ToastUtil.DB_NAME, which FlightCityHistoryDatabase also opens. The constructor opens one
 * writable connection, keeps it in a field and creates the table if it is absent, and every method
 * works through that field. getContacts reads all rows back into ContactListObject instances,
 * saveContacts appends rows, and resetTable drops the table. saveContacts and resetTable close the
 * held connection when they finish, and close() closes it and clears the field.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class ContactHistoryDatabase extends SQLiteOpenHelper
{
	
	private SQLiteDatabase database;
	
	public ContactHistoryDatabase(Context context)
	{
		super(context, ToastUtil.DB_NAME, null, ToastUtil.DB_VERSION);
		database = getWritableDatabase();
		// Table creation runs here on every construction, not in onCreate, because onCreate runs
		// only when the file is first made, and that may already have happened through the other
		// helper that shares this file. CREATE TABLE IF NOT EXISTS makes the repeat runs harmless.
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
			String sql = "CREATE TABLE IF NOT EXISTS TB_Flight_Contact_History ( "
					+"contactId TEXT, "
					+"memberId TEXT, "
					+"name TEXT, "
					+"contactType TEXT, "
					+"birthday TEXT, "
					+"licenseDate TEXT, "
					+"mobile TEXT, "
					+"gender TEXT, "
					+"credentialType TEXT, "
					+"credentialName TEXT, "
					+"credentialNo TEXT"
					+");";
			db.execSQL(sql);
		}
		catch (SQLException e)
		{
			
		}
	}
	
	/**
	 * 获取联系人
	 */
	public ArrayList<ContactListObject> getContacts()
	{
		ArrayList<ContactListObject> contacts = new ArrayList<ContactListObject>(0);
		Cursor cursor = null;
		// The transaction changes nothing in the table, since the block only reads. An exception
		// in the middle of the loop is swallowed, and the rows read before it are still returned.
		// An empty table gives an empty list.
		database.beginTransaction();
		try
		{
			String sql = "select * from TB_Flight_Contact_History";
			cursor = database.rawQuery(sql, null);
			while (cursor.moveToNext())
			{
				ContactListObject contact = new ContactListObject();
				contact.setContactId(cursor.getString(cursor.getColumnIndex("contactId")));
				contact.setMemberId(cursor.getString(cursor.getColumnIndex("memberId")));
				contact.setName(cursor.getString(cursor.getColumnIndex("name")));
				contact.setContactType(cursor.getString(cursor.getColumnIndex("contactType")));
				contact.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
				contact.setLicenseDate(cursor.getString(cursor.getColumnIndex("licenseDate")));
				contact.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
				contact.setGender(cursor.getString(cursor.getColumnIndex("gender")));
				contact.setCredentialType(cursor.getString(cursor.getColumnIndex("credentialType")));
				contact.setCredentialName(cursor.getString(cursor.getColumnIndex("credentialName")));
				contact.setCredentialNo(cursor.getString(cursor.getColumnIndex("credentialNo")));
				contacts.add(contact);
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
		return contacts;
	}
	
	/**
	 * 保存联系人
	 */
	public void saveContacts(ArrayList<ContactListObject> cityList)
	{
		// No transaction is open, so each insert commits on its own and rows inserted before a
		// failure remain. Nothing is matched against existing rows, so saving the same contact
		// twice stores it twice.
		try
		{
			for (int i = 0; i < cityList.size(); i++)
			{
				ContactListObject contact = cityList.get(i);
				ContentValues cv = new ContentValues();
				cv.put("contactId", contact.getContactId());
				cv.put("memberId", contact.getMemberId());
				cv.put("name", contact.getName());
				cv.put("contactType", contact.getContactType());
				cv.put("birthday", contact.getBirthday());
				cv.put("licenseDate", contact.getLicenseDate());
				cv.put("mobile", contact.getMobile());
				cv.put("gender", contact.getGender());
				cv.put("credentialType", contact.getCredentialType());
				cv.put("credentialName", contact.getCredentialName());
				cv.put("credentialNo", contact.getCredentialNo());
				database.insert("TB_Flight_Contact_History", null, cv);
			}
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
	 * 重建数据表
	 */
	public void resetTable()
	{
		try
		{
			String sql = "DROP TABLE IF EXISTS TB_Flight_Contact_History";
			database.execSQL(sql);
			onCreate(database);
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
	 * 关闭数据库
	 */
	@Override
	public void close()
	{
		if (database != null)
		{
			database.close();
			// Clearing the field makes a second close() call do nothing.
			database = null;
		}
	}
}
