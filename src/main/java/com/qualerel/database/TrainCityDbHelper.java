/*
 * Caches a list of train cities in the train_city table and reads it back whole. saveCities
 * replaces the table contents by clearing it and then inserting each city inside one transaction,
 * while queryAllCities returns every row as a TrainCityObject. All methods use the handle opened
 * in the constructor until close() nulls it.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Train.TrainCityObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class TrainCityDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public TrainCityDbHelper(Context context) {
        // Uses a fixed file name instead of ToastUtil.DATABASE_NAME; TrainNosDbHelper and
        // TrainPCityDbHelper open the same file, so their tables sit side by side in it.
        super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
        db = getWritableDatabase();
        // The table is created here on every construction; IF NOT EXISTS keeps rows already
        // stored.
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {

        // 火车城市表
        StringBuffer trainCityObject = new StringBuffer();
        trainCityObject.append("CREATE TABLE IF NOT EXISTS ");
        trainCityObject.append("train_city");
        trainCityObject.append(" ( ");
        // No primary key or unique constraint, so duplicate cities are stored as given.
        trainCityObject.append("cName TEXT, ");
        trainCityObject.append("cPY TEXT, ");
        trainCityObject.append("cPYS TEXT, ");
        trainCityObject.append("cNum TEXT, ");
        trainCityObject.append("title TEXT");
        trainCityObject.append(");");

        try {
            // 保存数据的表
            db.execSQL(trainCityObject.toString());
        } catch (SQLException e) {
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行

    }

    public ArrayList<TrainCityObject> queryAllCities() {

        // Returned empty, never null, when the table is empty or the query throws.
        ArrayList<TrainCityObject> trainCityObjects = new ArrayList<TrainCityObject>(0);
        Cursor cursor = null;
        // The read is wrapped in a transaction that finally always ends; setTransactionSuccessful
        // is reached only when every row was read.
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from train_city", null);
            while (cursor.moveToNext()) {

                TrainCityObject trainCityObject = new TrainCityObject();

                trainCityObject.setcName(cursor.getString(cursor.getColumnIndex("cName")));
                // 拼音全拼
                trainCityObject.setcPY(cursor.getString(cursor.getColumnIndex("cPY")));
                // 拼音首拼
                trainCityObject.setcPYS(cursor.getString(cursor.getColumnIndex("cPYS")));
                trainCityObject.setcNum(cursor.getString(cursor.getColumnIndex("cNum")));
                trainCityObject.setTitle(cursor.getString(cursor.getColumnIndex("title")));

                trainCityObjects.add(trainCityObject);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }

        return trainCityObjects;
    }

    public void saveCities(ArrayList<TrainCityObject> cities) {
        // Clearing runs before and outside the transaction, so if an insert then fails only the
        // new rows are rolled back and the table is left empty.
        clearCities();
        db.beginTransaction();
        try {
            // A null list throws here inside the try and is swallowed; an empty list just leaves
            // the table cleared.
            for (int i = 0; i < cities.size(); i++) {
                TrainCityObject city = cities.get(i);

                ContentValues cv = new ContentValues();
                cv.put("cName", city.getcName());
                // 拼音全拼
                cv.put("cPY", city.getcPY());
                // 拼音首拼
                cv.put("cPYS", city.getcPYS());
                cv.put("cNum", city.getcNum());
                cv.put("title", city.getTitle());

                db.insert("train_city", null, cv);
            }
            // Marks the batch for commit; all inserts since beginTransaction are written together
            // when endTransaction runs.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void clearCities() {
        try {
            // Removes every row; errors are ignored.
            db.execSQL("delete from train_city");
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
        if (db != null) {
            db.close();
            // Closes the shared handle and nulls it; the other methods need a new helper
            // afterwards.
            db = null;
        }
    }

}
