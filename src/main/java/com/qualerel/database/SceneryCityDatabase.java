/*
 * Keeps a local SQLite table of scenic-ticket destination cities, each row holding city and
 * province ids, names, pinyin forms and a count, all stored as TEXT. The constructor opens one
 * writable connection into the shared field and creates the table if it is absent, because
 * onCreate and onUpgrade do nothing; every other method works through that field. replaceAllCities
 * empties the table and refills it from a list. The readers turn each row into a SceneryCityObject
 * and return a full list, the top 20 by numeric count, the first city of each province, an
 * exact-name match, or up to two names found by pinyin prefix. findCityByName closes the shared
 * connection when it finishes.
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

/**
 * 景区门票：目的地数据库接口
 * 城市相关常用方法
 *
 */
public class SceneryCityDatabase extends SQLiteOpenHelper{

    /**
     * Opened once in the constructor. close() and findCityByName close it, and no method in this
     * class opens it again.
     */
    private SQLiteDatabase database;

    /* ###################### 注 册 类 准 备 ###################### */

    public SceneryCityDatabase(Context context){
        super(context, "tongchengdata_620.db", null, ToastUtil.DATABASE_VERSION);
        // getWritableDatabase creates or opens the file and may call onCreate or onUpgrade, but
        // both are empty, so createTable is what makes sure the table exists.
        database = this.getWritableDatabase();
        createTable(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * When ToastUtil.DATABASE_VERSION changes, the schema and rows stay as they were, because
     * nothing runs here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void close(){
        // The null check makes a second close() do nothing. The field is set to null and not just
        // closed, so later calls cannot reuse the closed handle.
        if(database!=null){
            database.close();
            database=null;
        }
    }

    /* ###################### 业 务 方 法 ###################### */


    private void createTable(SQLiteDatabase database){
        try {
            // IF NOT EXISTS lets this run on every construction without error when the table is
            // already there. A swallowed SQLException shows up only as empty results, because
            // every query below also swallows its exceptions.
            database.execSQL("CREATE TABLE IF NOT EXISTS scenery_city ( cityId TEXT, cityName TEXT, cityPY TEXT, cityPYS TEXT, proId TEXT, proName TEXT, proPY TEXT, proPYS TEXT, count TEXT);");
        } catch (SQLException e) {
        }
    }

    /**
     * 根据城市名查询城市，查询后关闭数据库
     * @param cityName 城市名
     * @return 第一个匹配的城市，没有则为null
     */
    public SceneryCityObject findCityByName(String cityName){
        // All matching rows are collected, but only the first is returned.
        ArrayList<SceneryCityObject> scenerys = new ArrayList<SceneryCityObject>(0);
        Cursor c = null;
        try {
            // The name is bound as a parameter and compared with =, so the match is exact and
            // case-sensitive under SQLite's default BINARY collation.
            String sql = "select * from scenery_city WHERE cityName=?";
            c = database.rawQuery(sql, new String[]{cityName});
            while (c.moveToNext()) {
                SceneryCityObject city = new SceneryCityObject();
                city.setCityId(c.getString(c.getColumnIndex("cityId")));
                city.setCityName(c.getString(c.getColumnIndex("cityName")));
                city.setCityPY(c.getString(c.getColumnIndex("cityPY")));
                city.setCityPYS(c.getString(c.getColumnIndex("cityPYS")));
                city.setProId(c.getString(c.getColumnIndex("proId")));
                city.setProName(c.getString(c.getColumnIndex("proName")));
                city.setProPY(c.getString(c.getColumnIndex("proPY")));
                city.setProPYS(c.getString(c.getColumnIndex("proPYS")));
                city.setCount(c.getString(c.getColumnIndex("count")));
                scenerys.add(city);
            }
        } catch (Exception e) {
        } finally{
            if(c!=null){
                c.close();
            }
            // The shared connection is closed on success and on failure alike, so this call ends
            // the instance's use of the database.
            this.database.close();
        }

        // The result is null both when nothing matches and when the query threw. Otherwise it is
        // the first row in table scan order, since the query has no ORDER BY.
        return scenerys.size()>0?scenerys.get(0):null;
    }

    /**
     * 获取所有城市
     */
    public ArrayList<SceneryCityObject> getAllCities(){
        Cursor c = null;
        ArrayList<SceneryCityObject> cities = new ArrayList<SceneryCityObject>(0);
        // The read runs inside a transaction. If it throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back, which changes nothing because nothing was written, and
        // the list so far is returned.
        database.beginTransaction();
        try {
            String sql = "select * from scenery_city";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                SceneryCityObject city = new SceneryCityObject();
                city.setCityId(c.getString(c.getColumnIndex("cityId")));
                city.setCityName(c.getString(c.getColumnIndex("cityName")));
                city.setCityPY(c.getString(c.getColumnIndex("cityPY")));
                city.setCityPYS(c.getString(c.getColumnIndex("cityPYS")));
                city.setProId(c.getString(c.getColumnIndex("proId")));
                city.setProName(c.getString(c.getColumnIndex("proName")));
                city.setProPY(c.getString(c.getColumnIndex("proPY")));
                city.setProPYS(c.getString(c.getColumnIndex("proPYS")));
                city.setCount(c.getString(c.getColumnIndex("count")));
                cities.add(city);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return cities;
    }


    /**
     * 更新所有目的地
     * @param cities 新的城市列表
     */
    public void replaceAllCities(ArrayList<SceneryCityObject> cities){
        // clearCities deletes and commits on its own, before this transaction begins. If the loop
        // throws, for example on a null list or element, only the inserts roll back and the table
        // is left empty.
        clearCities();
        database.beginTransaction();
        try {
            for (int i = 0; i < cities.size(); i++) {
                SceneryCityObject city = cities.get(i);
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
                // insert reports a failed row by returning -1 rather than throwing, so a bad row
                // is skipped and the other rows still commit.
                database.insert("scenery_city", null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }

    }

    /**
     * 取门票热门城市列表
     * @return 20条热门城市
     */
    public ArrayList<SceneryCityObject> getTopCities(){
        Cursor c = null;
        ArrayList<SceneryCityObject> cities = new ArrayList<SceneryCityObject>(0);
        database.beginTransaction();
        try {
            // Casting sorts count as a number instead of as text. Counts "9", "100" and "25" come
            // out as 100, 25, 9, whereas a text sort descending would give "9", "25", "100". A
            // non-numeric count casts to 0 and sorts last.
            String sql = "select * from scenery_city order by cast(count as int) desc limit 20";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                SceneryCityObject city = new SceneryCityObject();
                city.setCityId(c.getString(c.getColumnIndex("cityId")));
                city.setCityName(c.getString(c.getColumnIndex("cityName")));
                city.setCityPY(c.getString(c.getColumnIndex("cityPY")));
                city.setCityPYS(c.getString(c.getColumnIndex("cityPYS")));
                city.setProId(c.getString(c.getColumnIndex("proId")));
                city.setProName(c.getString(c.getColumnIndex("proName")));
                city.setProPY(c.getString(c.getColumnIndex("proPY")));
                city.setProPYS(c.getString(c.getColumnIndex("proPYS")));
                city.setCount(c.getString(c.getColumnIndex("count")));
                cities.add(city);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return cities;
    }

    /**
     * 根据城市拼音的首字母查找城市列表
     * @return 最多两个城市名，没有匹配时为null
     */
    public ArrayList<String>  findCityNamesByPinyin(String PY){
        ArrayList<String> names = new ArrayList<String>();
        Cursor c = null;
        try {
            String sql = "select * from scenery_city where cityPY like ?";
            // The prefix is lower-cased and given a trailing %, so "BJ" becomes the pattern "bj%".
            // A null PY throws inside the try; the exception is caught and an empty list is
            // returned, not null.
            c = database.rawQuery(sql, new String[]{PY.toLowerCase() + "%"});
            // When nothing matches, the result is null rather than an empty list, so callers have
            // to check for null.
            if (c == null || c.getCount() == 0) {
                return null;
            }
            c.moveToFirst();
            names.add(c.getString(c.getColumnIndex("cityName")));
            // A single match returns at once with a one-name list.
            if (c.getCount() == 1) {
                c.close();
                return names;
            }
            // Only the second row is read. Any further matches are ignored, which caps the list at
            // two names.
            if (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("cityName")));
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return names;

    }

    /**
     * 获取根据省份区分城市列表
     * @return 每个省份的第一个城市
     */
    public ArrayList<SceneryCityObject> getCitiesDistinctByProvince(){
        Cursor c = null;
        ArrayList<SceneryCityObject> cities = new ArrayList<SceneryCityObject>(0);
        ArrayList<String> proNames = new ArrayList<String>(0);
        database.beginTransaction();
        try {
            String sql = "select * from scenery_city";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                String proName = c.getString(c.getColumnIndex("proName"));
                // The first row seen for each proName wins, in table scan order. Rows A(p1),
                // B(p2), C(p1) give A and B. A null proName is grouped once like any other value,
                // and contains scans the list for every row.
                if(!proNames.contains(proName)){
                    proNames.add(proName);
                    SceneryCityObject city = new SceneryCityObject();
                    city.setCityId(c.getString(c.getColumnIndex("cityId")));
                    city.setCityName(c.getString(c.getColumnIndex("cityName")));
                    city.setCityPY(c.getString(c.getColumnIndex("cityPY")));
                    city.setCityPYS(c.getString(c.getColumnIndex("cityPYS")));
                    city.setProId(c.getString(c.getColumnIndex("proId")));
                    // Reuses the proName already read for the duplicate check instead of reading
                    // the column again.
                    city.setProName(proName);
                    city.setProPY(c.getString(c.getColumnIndex("proPY")));
                    city.setProPYS(c.getString(c.getColumnIndex("proPYS")));
                    city.setCount(c.getString(c.getColumnIndex("count")));
                    cities.add(city);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return cities;
    }


    /**
     * 清空城市字典
     */
    public void clearCities(){
        try {
            // Removes every row outside any explicit transaction, so the delete commits on its
            // own. Errors are swallowed.
            database.execSQL("delete from scenery_city");
        } catch (Exception e) {
        }
    }


}
