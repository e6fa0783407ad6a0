/*
 * Caches a list of train number items as one-column rows in the train_nos table. saveItems clears
 * the table and inserts each item inside one transaction, and queryAllItems reads every row back
 * as a TrainNosItemObject. The file is shared with TrainCityDbHelper and TrainPCityDbHelper.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Train.TrainNosItemObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class TrainNosDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public TrainNosDbHelper(Context context) {
        // Fixed file name shared with the other train helpers; only the version comes from
        // ToastUtil.
        super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
        db = getWritableDatabase();
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {

        // 车次表
        StringBuffer trainNosItemObject = new StringBuffer();
        trainNosItemObject.append("CREATE TABLE IF NOT EXISTS ");
        trainNosItemObject.append("train_nos");
        trainNosItemObject.append(" ( ");
        // A single text column with no key, so duplicate items are kept.
        trainNosItemObject.append("item TEXT");
        trainNosItemObject.append(");");

        try {
            // 保存数据的表
            db.execSQL(trainNosItemObject.toString());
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

    public ArrayList<TrainNosItemObject> queryAllItems() {

        // Empty, never null, when nothing is stored or the query throws.
        ArrayList<TrainNosItemObject> trainNosItemObjects = new ArrayList<TrainNosItemObject>(0);
        Cursor cursor = null;
        // Read wrapped in a transaction that finally always ends, committing only if the loop
        // finished.
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from train_nos", null);
            while (cursor.moveToNext()) {

                TrainNosItemObject trainNosItemObject = new TrainNosItemObject();

                trainNosItemObject.setItem(cursor.getString(cursor.getColumnIndex("item")));

                trainNosItemObjects.add(trainNosItemObject);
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

        return trainNosItemObjects;
    }

    public void saveItems(ArrayList<TrainNosItemObject> items) {
        // Runs outside the transaction below, so a failed insert rolls back only the new rows and
        // leaves the table empty.
        clearItems();
        db.beginTransaction();
        try {
            // A null list throws here and is swallowed by the catch.
            for (int i = 0; i < items.size(); i++) {
                TrainNosItemObject item = items.get(i);

                ContentValues cv = new ContentValues();

                cv.put("item", item.getItem());

                db.insert("train_nos", null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    public void clearItems() {
        try {
            // Deletes all rows; failures are ignored.
            db.execSQL("delete from train_nos");
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
        if (db != null) {
            db.close();
            // Nulls the shared handle after closing; the other methods need a new helper
            // afterwards.
            db = null;
        }
    }

}
