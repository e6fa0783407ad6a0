/*
 * Keeps a short list of searched train routes, each a start and end city pair, in the
 * TB_Train_History table. insertHistory skips a pair already stored, and when five or more rows
 * exist it first deletes the row queryAllHistory returns first, so rows added through
 * insertHistory never exceed five. The table shares its file with SceneryOrderDbHelper, and every
 * method uses the handle opened in the constructor.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Train.TrainHistoryObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class TrainHistoryDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public TrainHistoryDbHelper(Context context) {
        // Same file name constant as SceneryOrderDbHelper, so TB_Train_History lives in that
        // database.
        super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
        db = getWritableDatabase();
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {

        // 火车查询历史表
        StringBuffer buyTicketPhotoObject = new StringBuffer();
        buyTicketPhotoObject.append("CREATE TABLE IF NOT EXISTS ");
        buyTicketPhotoObject.append("TB_Train_History");
        buyTicketPhotoObject.append(" ( ");
        // No key or unique constraint; each pair stays unique only through the check in
        // insertHistory.
        buyTicketPhotoObject.append("startCity TEXT, ");
        buyTicketPhotoObject.append("endCity TEXT");
        buyTicketPhotoObject.append(");");

        try {
            // 保存数据的表
            db.execSQL(buyTicketPhotoObject.toString());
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

    public ArrayList<TrainHistoryObject> queryAllHistory() {

        // Empty, never null, when nothing is stored or the query throws.
        ArrayList<TrainHistoryObject> trainHistoryObjects = new ArrayList<TrainHistoryObject>(0);
        Cursor cursor = null;
        db.beginTransaction();
        try {
            // No ORDER BY, so rows come in SQLite's scan order; insertHistory treats the first of
            // them as the oldest.
            cursor = db.rawQuery("select * from TB_Train_History", null);
            while (cursor.moveToNext()) {
                TrainHistoryObject trainHistoryObject = new TrainHistoryObject();
                trainHistoryObject.setStartCity(cursor.getString(cursor.getColumnIndex("startCity")));
                trainHistoryObject.setEndCity(cursor.getString(cursor.getColumnIndex("endCity")));
                trainHistoryObjects.add(trainHistoryObject);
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
        return trainHistoryObjects;
    }

    public void insertHistory(TrainHistoryObject trainHistoryObject) {
        // Looks for the same pair first; a non-zero count means the route is already stored and
        // nothing is written.
        Cursor cursor = db.rawQuery("select * from TB_Train_History where startCity=? and endCity=?", new String[]{trainHistoryObject.getStartCity(), trainHistoryObject.getEndCity()});
        if (cursor.getCount() == 0) {
            ArrayList<TrainHistoryObject> trainHistoryObjects = queryAllHistory();
            // 最多保留5条记录，超出时删除最早的一条
            if (trainHistoryObjects.size() >= 5) {
                // Example: with five routes stored, the first returned is deleted and the new one
                // added, so the count stays at five.
                deleteHistory(trainHistoryObjects.get(0));
            }
            try {

                ContentValues cv = new ContentValues();
                cv.put("startCity", trainHistoryObject.getStartCity());
                cv.put("endCity", trainHistoryObject.getEndCity());

                // Insert errors are ignored, so a failure after the delete above leaves one route
                // fewer.
                db.insert("TB_Train_History", null, cv);

            } catch (Exception e) {
            }
        }

        // Reached in both branches, after any insert.
        cursor.close();
    }

    public void deleteHistory(TrainHistoryObject trainHistoryObject) {

        db.beginTransaction();
        try {
            // Deletes every row with this exact pair; since insertHistory avoids duplicates, that
            // is normally one row.
            db.delete("TB_Train_History", "startCity=? and endCity=?", new String[]{trainHistoryObject.getStartCity(), trainHistoryObject.getEndCity()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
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
