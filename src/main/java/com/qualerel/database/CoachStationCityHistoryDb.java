/*
 * Keeps up to three recent coach station city names in TB_CoachStationCity_History, one name per
 * row with a save timestamp. The constructor creates the table on a writable handle. saveCity
 * refreshes the time of a name already stored, or for a new name evicts the third newest entry
 * from getCityHistory and then inserts. getCityHistory returns names newest first. clearHistory
 * and saveCity close the handle at the end, so each is the last call made through an instance.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class CoachStationCityHistoryDb extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private final int version = 3;

    public CoachStationCityHistoryDb(Context context) {
        super(context, ToastUtil.DB_NAME, null, ToastUtil.DB_VERSION);
        this.database = this.getWritableDatabase();
        // The table is created here rather than in onCreate because several helpers share this
        // database name and version, so onCreate runs only for the first of them. IF NOT EXISTS
        // lets this repeat on every construction.
        createTable(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }


    private void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_CoachStationCity_History" +
                    " ( CityName TEXT, Time Text );");
        } catch (SQLException e) {
        }
    }

    /**
     * 方法名：clearHistory
     * 功  能：清除历史乘车城市
     * 参  数：
     * 返回值：
     */
    public void clearHistory() {
        try {
            String whereClauses = null;
            // A null where clause deletes every row.
            database.delete("TB_CoachStationCity_History", whereClauses, null);
        } catch (Exception e) {
        } finally {
            database.close();
        }
    }

    public boolean existsCity(String name) {
        int ret = -1;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from TB_CoachStationCity_History where CityName = ?", new String[]{name});
            ret = cursor.getCount();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Any matching row makes getCount positive. A failing query leaves ret at -1, so the name
        // counts as absent.
        return ret <= 0 ? false : true;
    }

    public ArrayList<String> getCityHistory() {
        ArrayList<String> city_history = new ArrayList<>();
        Cursor cursor = null;
        // The transaction is marked successful only if the whole loop completes. Names read before
        // an exception are still returned.
        database.beginTransaction();
        try {
            cursor = database.rawQuery("select * from TB_CoachStationCity_History order by Time desc", null);
            String cityName;
            while (cursor.moveToNext()) {
                cityName = cursor.getString(cursor.getColumnIndex("CityName"));
                city_history.add(cityName);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
        }
        return city_history;
    }

    /**
     * 方法名：saveCity
     * 功  能：保存历史乘车城市
     * 参  数：String name
     */
    public void saveCity(final String name) {

        ArrayList<String> array;
        // A known name only gets a new Time, which moves it to the front of getCityHistory.
        if (!existsCity(name)) {
            array = getCityHistory();
            try {
                // Example: with [X, Y, Z], saving W deletes Z, the third newest, then inserts W,
                // giving [W, X, Y]. A failed delete is ignored and the insert still runs.
                if (array.size() >= 3) {
                    try {
                        database.delete("TB_CoachStationCity_History",
                                "CityName = ? ",
                                new String[]{array.get(2)});
                    } catch (Exception e) {
                    }
                }
                ContentValues values = new ContentValues();
                values.put("CityName", name);
                // The same pattern and GMT+8 zone as the pair history keep text order of Time
                // equal to time order for the order by in getCityHistory.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                values.put("Time", dateFormat.format(new Date()));
                database.insert("TB_CoachStationCity_History", null, values);
            } catch (Exception e) {
            }
        } else {
            try {
                ContentValues values = new ContentValues();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                values.put("Time", dateFormat.format(new Date()));//只更新1个字段
                database.update("TB_CoachStationCity_History",
                        values,
                        "CityName =?",
                        new String[]{name});
            } catch (Exception e) {
            }
        }
        database.close();
    }


    public void close() {
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }
}
