/*
 * Reads city rows from the TRAINPCITYOBJECT table into TrainPCityObject lists, filtered either by
 * level alone or by level and cId together. The class creates the table but has no method that
 * writes rows. Both queries map the same six columns through the handle opened in the constructor,
 * in the file shared with the other train helpers.
 */
package com.qualerel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Train.TrainPCityObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class TrainPCityDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public TrainPCityDbHelper(Context context) {
        // Same fixed file name as TrainCityDbHelper and TrainNosDbHelper.
        super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
        db = getWritableDatabase();
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {

        StringBuffer trainPCityObject = new StringBuffer();
        trainPCityObject.append("CREATE TABLE IF NOT EXISTS ");
        trainPCityObject.append("TRAINPCITYOBJECT");
        trainPCityObject.append(" ( ");
        // All six columns are TEXT, so level and cId are compared as strings in the queries below.
        trainPCityObject.append("id TEXT, ");
        trainPCityObject.append("cId TEXT, ");
        trainPCityObject.append("city TEXT, ");
        trainPCityObject.append("level TEXT, ");
        trainPCityObject.append("version TEXT, ");
        trainPCityObject.append("modifyType TEXT");
        trainPCityObject.append(");");

        try {
            // 保存数据的表
            db.execSQL(trainPCityObject.toString());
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

    /**
     * Returns every row whose level equals the argument exactly; the list is empty if none match
     * or the read throws.
     */
    public ArrayList<TrainPCityObject> queryCitiesByLevel(String level) {
        ArrayList<TrainPCityObject> trainPCityObjects = new ArrayList<TrainPCityObject>(0);
        Cursor cursor = null;
        // Transaction opened for the read and always ended in finally; setTransactionSuccessful is
        // reached only when every row was mapped.
        db.beginTransaction();
        try {
            String sql = "select * from TRAINPCITYOBJECT WHERE level=?";
            cursor = db.rawQuery(sql, new String[]{level});
            while (cursor.moveToNext()) {
                TrainPCityObject trainPCityObject = new TrainPCityObject();
                trainPCityObject.setId(cursor.getString(cursor.getColumnIndex("id")));
                trainPCityObject.setcId(cursor.getString(cursor.getColumnIndex("cId")));
                trainPCityObject.setCity(cursor.getString(cursor.getColumnIndex("city")));
                trainPCityObject.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                trainPCityObject.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                trainPCityObject.setModifyType(cursor.getString(cursor.getColumnIndex("modifyType")));
                trainPCityObjects.add(trainPCityObject);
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
        return trainPCityObjects;
    }

    /**
     * Both conditions must hold, so a row with the right level but another cId is left out; empty
     * on no match or on error.
     */
    public ArrayList<TrainPCityObject> queryCitiesByLevelAndCid(String level, String cId) {
        ArrayList<TrainPCityObject> trainPCityObjects = new ArrayList<TrainPCityObject>(0);
        Cursor cursor = null;
        db.beginTransaction();
        try {
            String sql = "select * from TRAINPCITYOBJECT WHERE level=? and cId=?";
            // Arguments are bound in order: level to the first placeholder, cId to the second.
            cursor = db.rawQuery(sql, new String[]{level, cId});
            while (cursor.moveToNext()) {
                TrainPCityObject trainPCityObject = new TrainPCityObject();
                trainPCityObject.setId(cursor.getString(cursor.getColumnIndex("id")));
                trainPCityObject.setcId(cursor.getString(cursor.getColumnIndex("cId")));
                trainPCityObject.setCity(cursor.getString(cursor.getColumnIndex("city")));
                trainPCityObject.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                trainPCityObject.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                trainPCityObject.setModifyType(cursor.getString(cursor.getColumnIndex("modifyType")));
                trainPCityObjects.add(trainPCityObject);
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
        return trainPCityObjects;
    }

    @Override
    public void close() {
        if (db != null) {
            db.close();
            // Nulls the shared handle after closing; the query methods then throw on
            // beginTransaction, so build a new helper to read again.
            db = null;
        }
    }

}
