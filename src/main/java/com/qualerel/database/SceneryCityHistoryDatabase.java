/*
 * Keeps the history of cities chosen for scenic tickets in table scenery_city_history, in the
 * database named by ToastUtil.DATABASE_NAME, with the same nine TEXT columns as the destination
 * table. addHistory reads the current rows through getHistory and skips a city already contained
 * in that list. Once five or more rows exist, it deletes by the cityId of the first row returned,
 * then inserts the new city and closes the shared connection. getHistory reopens the connection
 * when it finds it closed, so repeated addHistory calls on one instance keep working.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/***********************************
 * 保存门票的历史记录城市
 */

public class SceneryCityHistoryDatabase extends SQLiteOpenHelper {

    /**
     * Shared connection. addHistory closes it after an insert; getHistory reopens it when needed.
     */
    private SQLiteDatabase database;

    public SceneryCityHistoryDatabase(Context context){
        super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
        // onCreate and onUpgrade are empty, so the table exists only because createTable runs
        // right after the connection opens.
        database = this.getWritableDatabase();
        createTable(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void createTable(SQLiteDatabase db){
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS scenery_city_history ( cityId TEXT, cityName TEXT, cityPY TEXT, cityPYS TEXT, proId TEXT, proName TEXT, proPY TEXT, proPYS TEXT, count TEXT);");
        } catch (SQLException e) {
        }
    }

    /**
     * Rows come back in table scan order, because the query has no ORDER BY.
     */
    public ArrayList<SceneryCityObject> getHistory(){
        Cursor c = null;
        ArrayList<SceneryCityObject> city = new ArrayList<SceneryCityObject>(0);
        // This reopens the connection that addHistory closed. The check calls isOpen on the field,
        // which close() sets to null.
        if (!database.isOpen()) {
            database = this.getWritableDatabase();
        }
        database.beginTransaction();
        try {
            String sql = "select * from scenery_city_history";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                SceneryCityObject history = new SceneryCityObject();
                history.setCityId(c.getString(c.getColumnIndex("cityId")));
                history.setCityName(c.getString(c.getColumnIndex("cityName")));
                history.setCityPY(c.getString(c.getColumnIndex("cityPY")));
                history.setCityPYS(c.getString(c.getColumnIndex("cityPYS")));
                history.setProId(c.getString(c.getColumnIndex("proId")));
                history.setProName(c.getString(c.getColumnIndex("proName")));
                history.setProPY(c.getString(c.getColumnIndex("proPY")));
                history.setProPYS(c.getString(c.getColumnIndex("proPYS")));
                history.setCount(c.getString(c.getColumnIndex("count")));
                city.add(history);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return city;
    }

    /**
     * 添加历史城市，已有5条时先删除最早的一条，完成后关闭数据库
     */
    public void addHistory(SceneryCityObject city){
        ArrayList<SceneryCityObject> history = getHistory();
        // contains uses SceneryCityObject.equals. When it reports a match, nothing is written and
        // the connection stays open.
        if(!history.contains(city)){
            try{
                // With five rows, the delete removes every row that shares the first row's cityId,
                // and the insert brings the count back to five when that cityId was unique.
                if(history.size()>=5){
                    database.delete("scenery_city_history", "cityId=?", new String[]{history.get(0).getCityId()});
                }
                ContentValues values = new ContentValues();
                values.put("cityId", city.getCityId());
                values.put("cityName", city.getCityName());
                values.put("cityPY", city.getCityPY());
                values.put("cityPYS", city.getCityPYS());
                values.put("proId", city.getProId());
                values.put("proName", city.getProName());
                values.put("proPY", city.getProPY());
                values.put("proPYS", city.getProPYS());
                values.put("count", city.getCount());
                database.insert("scenery_city_history", null, values);
            }catch(Exception e){

            }finally {
                // Closes the shared connection; the next getHistory call reopens it.
                database.close();
            }
        }
    }

    @Override
    public void close(){
        if(database!=null){
            database.close();
            database=null;
        }
    }
}
