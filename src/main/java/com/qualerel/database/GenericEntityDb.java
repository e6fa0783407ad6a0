/*
 * Stores plain objects as rows of TEXT columns by reflection. The constructor takes a table name
 * from the entity's class, reads its non-static declared fields as column names, opens the shared
 * database and creates the table if it is missing. Queries project the columns in that same order,
 * so cursor column i is copied into field columnNames.get(i) through ToastUtil.setFieldValue, and
 * writes read fields through ToastUtil.getFieldValue. The key column given at construction drives
 * the key-based lookup, update and delete, and close releases the connection the constructor
 * opened.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.util.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * 描述：支持泛型的实体，即自定义对象的增，删，改，查
 * */
public class GenericEntityDb<T> extends SQLiteOpenHelper
{

	private ArrayList<String> columnNames = new ArrayList<String>();
	private String keyColumn = "";
	private String tableName = "SCENERYDETAIL";
	private SQLiteDatabase database;
	private T entity;
	private Context context;

	public GenericEntityDb(Context context, T entity, String keyColumn)
	{
		super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
		this.context = context;
		this.entity = entity;
		// The name is the part after the last dot, upper-cased. For example,
		// com.qualerel.entity.Travel.TravelOrderObject gives the table TRAVELORDEROBJECT.
		this.tableName = this.entity.getClass().getName().substring(this.entity.getClass().getName().lastIndexOf(".") + 1).toUpperCase();
		this.keyColumn = keyColumn;
		readColumns(this.entity);
		this.database = getWritableDatabase();
		createTable(database);
	}

	/** 创建表 */
	private void createTable(SQLiteDatabase database)
	{
		String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ( ";
		String column = "";
		for (String cName : columnNames)
		{
			if (column.equals(""))
			{
				column = column + cName + " TEXT";
			}
			else
			{
				column = column + ", " + cName + " TEXT";
			}
		}
		sql = sql + column + " )";
		try
		{
			database.execSQL(sql);
		}
		catch (SQLException e)
		{
		}
	}

	/** 将实体中的非静态字段名读取出来放到字段集合中 */
	private void readColumns(T entity)
	{
		columnNames.clear();
		// getDeclaredFields covers only the class itself, not its superclasses. Static fields are
		// skipped, so inherited fields and constants are neither stored nor read back.
		Field[] fieldArray = entity.getClass().getDeclaredFields();
		for (int i = 0; i < fieldArray.length; i++)
		{
			if (!Modifier.isStatic(fieldArray[i].getModifiers()))
			{
				String cName = fieldArray[i].getName();
				columnNames.add(cName);
			}
		}

	}

	/** 查出表中的全部记录，最后写入的在前 */
	@SuppressWarnings("unchecked")
	public ArrayList<T> queryAll()
	{
		String projection = "";
		for (String column : columnNames)
		{
			projection += column + " , ";
		}
		ArrayList<T> list = new ArrayList<T>();
		// Trims the trailing comma and space. Fields a and b give "a , b ", which splits into "a "
		// and " b ", and SQLite ignores the spaces. With no non-static fields the projection is
		// empty and this substring throws.
		projection = projection.substring(0, projection.length() - 2);
		try
		{
			Cursor cursor = database.query(tableName, projection.split(","), null, null, null, null, null);
			// Walking from the last row back to before the first returns rows in reverse cursor
			// order. On an empty result moveToLast leaves the cursor before the first row, so the
			// loop is skipped and an empty list is returned.
			cursor.moveToLast();
			Object t;
			while (!cursor.isBeforeFirst())
			{
				try
				{
					t = entity.getClass().newInstance();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
					t = null;
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
					t = null;
				}
				for (int i = 0; i < columnNames.size(); i++)
				{
					ToastUtil.setFieldValue(t, columnNames.get(i), String.class, cursor.getString(i));
				}
				cursor.moveToPrevious();
				list.add((T) t);
			}
			cursor.close();
		}
		catch (SQLException e)
		{
		}
		return list;
	}

	/** 根据条件查出field所包含的值 */
	@SuppressWarnings("unchecked")
	public ArrayList<T> queryWhere(String[] where, String[] contrast)
	{
		String projection = "";
		for (String column : columnNames)
		{
			projection += column + " , ";
		}
		ArrayList<T> list = new ArrayList<T>();
		projection = projection.substring(0, projection.length() - 2);

		/** 加条件 */
		String whereString = where[0] + " = ?";
		// where and contrast pair up by position. For example, where {"a","b"} gives "a = ? and b
		// = ?", and contrast must then hold two values. where cannot be empty, because where[0] is
		// read first.
		for (int i = 1; i < where.length; i++)
		{
			whereString = whereString + " and " + where[i] + " = ?";
		}

		try
		{
			Cursor cursor = database.query(tableName, projection.split(","), whereString, contrast, null, null, null);
			cursor.moveToLast();
			Object t;
			while (!cursor.isBeforeFirst())
			{
				try
				{
					t = entity.getClass().newInstance();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
					t = null;
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
					t = null;
				}
				for (int i = 0; i < columnNames.size(); i++)
				{
					ToastUtil.setFieldValue(t, columnNames.get(i), String.class, cursor.getString(i));
				}
				cursor.moveToPrevious();
				list.add((T) t);
			}
			cursor.close();
		}
		catch (SQLException e)
		{
		}
		return list;
	}

	/** 以field所包含的值作为实体的值保存 */
	public void save(T entity)
	{
		this.entity = entity;
		String string1 = "";
		String string2 = "";
		ArrayList<Object> bindArgs = new ArrayList<Object>();

		for (String column : columnNames)
		{
			string1 += column + " , ";
			if (string2.equals(""))
			{
				string2 = string2 + "?";
			}
			else
			{
				string2 = string2 + ",?";
			}
			// String.valueOf stores a null field as the text "null". The table has no key
			// constraint, so saving the same key twice stores two rows.
			bindArgs.add(String.valueOf(ToastUtil.getFieldValue(this.entity, column)));
		}
		string1 = string1.substring(0, string1.length() - 2);
		String sql = "insert into " + tableName + " (" + string1 + " ) values ( " + string2 + ")";
		try
		{
			database.execSQL(sql, bindArgs.toArray());
		}
		catch (SQLException e)
		{
		}
	}

	/** 根据key删除 */
	public void deleteByKey(String key)
	{
		String selectionArgs[] = { key };
		try
		{
			database.delete(tableName, keyColumn + " = ?", selectionArgs);
		}
		catch (SQLException e)
		{
		}
	}

	/** 根据key 更新实体 */
	public boolean updateEntity(String key, T entity)
	{
		synchronized (this)
		{
			ContentValues values = new ContentValues();
			for (String column : columnNames)
			{
				values.put(column, (String) ToastUtil.getFieldValue(entity, column));
			}
			String where = keyColumn + " = ?";
			// This call is not inside a try, so an SQL error reaches the caller. The result is
			// true when at least one row with that key changed.
			return database.update(tableName, values, where, new String[] { String.valueOf(key) }) > 0;
		}
	}

	/** 根据key 更新实体 */
	public boolean updateField(String key, String field, String value)
	{
		synchronized (this)
		{
			ContentValues values = new ContentValues();
			values.put(field, value);
			String where = keyColumn + " = ?";
			return database.update(tableName, values, where, new String[] { String.valueOf(key) }) > 0;
		}
	}

	/** 使用主键在数据库中查询field值 */
	public T queryByKey(String key)
	{
		String projection = "";
		for (String column : columnNames)
		{
			projection += column + " , ";
		}
		projection = projection.substring(0, projection.length() - 2);
		String selectionArgs[] = { key };
		try
		{
			Cursor cursor = database.query(tableName, projection.split(","), keyColumn + " = ?", selectionArgs, null, null, null);
			cursor.moveToFirst();
			// Every matching row is copied into the same held entity, so with duplicate keys the
			// last row wins. With no match, the entity is returned as it was.
			while (!cursor.isAfterLast())
			{
				for (int i = 0; i < columnNames.size(); i++)
				{
					ToastUtil.setFieldValue(entity, columnNames.get(i), String.class, cursor.getString(i));
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		catch (SQLException e)
		{

		}
		return entity;
	}

	/** 根据条件对数据进行删除操作 */
	public void deleteWhere(String[] where, String[] contrast)
	{

		/** 加条件 */
		String whereString = where[0] + " = ?";
		for (int i = 1; i < where.length; i++)
		{
			whereString = whereString + " and " + where[i] + " = ?";
		}
		try
		{
			database.delete(tableName, whereString, contrast);
		}
		catch (SQLException e)
		{
		}
	}

	/***
	 * 关闭数据库链接
	 */
	public void close()
	{
		if (database != null)
		{
			database.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	/***
	 * 数据库更新时执行相关的操作
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (newVersion > oldVersion)
		{
			// The switch looks only at newVersion, so the ALTER runs only on an upgrade to exactly
			// version 2. Other helpers open the same ToastUtil.DATABASE_NAME, and SQLiteOpenHelper
			// calls onUpgrade only on the helper that first opens the file after a version change.
			switch (newVersion)
			{
			case 2: //增加酒店币种字段
				try
				{
					db.execSQL("alter table GETHOTELORDERDETAILRESBODY ADD COLUMN currency TEXT");
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
				break;
			}
		}
	}
}
