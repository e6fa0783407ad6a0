/*
 * Reads FlightDynamicAirDataBase records through a GenericEntityDb built with "zt" as its key
 * argument. It fetches either all records or those selected by key and value arrays, and closes
 * the helper after each read.
 */
package com.qualerel.database;

import android.content.Context;

import com.qualerel.entity.Flight.dynamic.FlightDynamicAirDataBase;

import java.util.ArrayList;

public class FlightDynamicDao {




    //查询所有机场数据
    public static ArrayList<FlightDynamicAirDataBase> queryAirData(Context context, FlightDynamicAirDataBase db) {
        GenericEntityDb<FlightDynamicAirDataBase> baseDb = new GenericEntityDb<FlightDynamicAirDataBase>(context, db, "zt");
        ArrayList<FlightDynamicAirDataBase> airDataBases = baseDb.queryAll();
        baseDb.close();
        return airDataBases;
    }

    // select all * from dbName where key = value
    public static ArrayList<FlightDynamicAirDataBase> queryAirData(Context context, FlightDynamicAirDataBase db, String[] key,String[] value) {
        GenericEntityDb<FlightDynamicAirDataBase> baseDb = new GenericEntityDb<FlightDynamicAirDataBase>(context, db, "zt");
        // The key and value arrays reach queryWhere unchanged, and the list it returns is passed
        // back as is.
        ArrayList<FlightDynamicAirDataBase> airDataBases = baseDb.queryWhere(key, value);
        baseDb.close();
        return airDataBases;
    }
}
