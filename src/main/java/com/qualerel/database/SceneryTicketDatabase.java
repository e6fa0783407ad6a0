/*
 * Stores scenic electronic tickets in table scenery_electron_ticket of a separate database file at
 * version 1, every field kept as TEXT and rows matched by orderId. The read methods turn rows into
 * SceneryElectronTicketObject and return one ticket by orderId, all tickets, or those with isEnter
 * '1' and isSubmit '0'. saveTicket inserts only when no row has the orderId, while upsertTicket
 * inserts or overwrites the row and then closes the connection. Every method except upsertTicket
 * wraps its work in a transaction on the shared field.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.Scenery.SceneryElectronTicketObject;

import java.util.ArrayList;

/*****************************************
 * 景区电子票数据库
 */

public class SceneryTicketDatabase extends SQLiteOpenHelper{

    /**
     * Single connection shared by all methods. upsertTicket and close() both close it, so every
     * method first takes it again from getWritableDatabase, which reopens it if it was closed.
     */
    private SQLiteDatabase database;

    public SceneryTicketDatabase(Context context){
        // The version is fixed at 1 rather than taken from ToastUtil, and the empty onUpgrade
        // means no schema change ever runs on this file.
        super(context, "tongchengticket.db", null, 1);
        database = this.getWritableDatabase();
        createTable(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void close(){
        if(database!=null){
            database.close();
            database=null;
        }
    }

    /**
     * IF NOT EXISTS lets every construction run this, because onCreate never creates the table.
     */
    private void createTable(SQLiteDatabase database){
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS scenery_electron_ticket ( orderId TEXT, sceneryName TEXT, price TEXT, date TEXT, sceneryId TEXT, memberId TEXT, mobile TEXT, shortNumber TEXT, isEnter TEXT, isSubmit TEXT );");
        } catch (SQLException e) {
        }
    }

    /**
     * 根据订单ID查询电子票
     */
    public SceneryElectronTicketObject findTicketByOrderId(String orderId){
        // Stays null when no row matches or when the query throws.
        SceneryElectronTicketObject ticket = null;
        database = getWritableDatabase();
        database.beginTransaction();
        Cursor c = null;
        try {
            String sql = "select * from scenery_electron_ticket where orderId=?";
            c = database.rawQuery(sql, new String[]{orderId});
            // Each matching row overwrites ticket, so when orderId has duplicates the last row in
            // scan order is returned.
            while (c.moveToNext()) {
                ticket = new SceneryElectronTicketObject();
                ticket.setOrderId(c.getString(c.getColumnIndex("orderId")));
                ticket.setSceneryName(c.getString(c.getColumnIndex("sceneryName")));
                ticket.setPrice(c.getString(c.getColumnIndex("price")));
                ticket.setDate(c.getString(c.getColumnIndex("date")));
                ticket.setSceneryId(c.getString(c.getColumnIndex("sceneryId")));
                ticket.setMemberId(c.getString(c.getColumnIndex("memberId")));
                ticket.setMobile(c.getString(c.getColumnIndex("mobile")));
                ticket.setShortNumber(c.getString(c.getColumnIndex("shortNumber")));
                ticket.setIsEnter(c.getString(c.getColumnIndex("isEnter")));
                ticket.setIsSubmit(c.getString(c.getColumnIndex("isSubmit")));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return ticket;
    }

    /**
     * 获取所有电子票
     */
    public ArrayList<SceneryElectronTicketObject> getAllTickets(){
        Cursor c = null;
        ArrayList<SceneryElectronTicketObject> tickets = new ArrayList<SceneryElectronTicketObject>();
        database = getWritableDatabase();
        database.beginTransaction();
        try {
            String sql = "select * from scenery_electron_ticket";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                SceneryElectronTicketObject ticket = new SceneryElectronTicketObject();
                ticket.setOrderId(c.getString(c.getColumnIndex("orderId")));
                ticket.setSceneryName(c.getString(c.getColumnIndex("sceneryName")));
                ticket.setPrice(c.getString(c.getColumnIndex("price")));
                ticket.setDate(c.getString(c.getColumnIndex("date")));
                ticket.setSceneryId(c.getString(c.getColumnIndex("sceneryId")));
                ticket.setMemberId(c.getString(c.getColumnIndex("memberId")));
                ticket.setMobile(c.getString(c.getColumnIndex("mobile")));
                ticket.setShortNumber(c.getString(c.getColumnIndex("shortNumber")));
                ticket.setIsEnter(c.getString(c.getColumnIndex("isEnter")));
                ticket.setIsSubmit(c.getString(c.getColumnIndex("isSubmit")));
                tickets.add(ticket);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return tickets;
    }

    /**
     * 保存电子票，已存在的订单不做改动
     */
    public void saveTicket(SceneryElectronTicketObject ticket){
        // The existence check and the insert share one transaction, so they commit together.
        database = getWritableDatabase();
        database.beginTransaction();
        try{
            // The orderId is bound as a parameter. A null ticket or a null orderId throws inside
            // the try, and the exception is swallowed with nothing inserted.
            Cursor c = database.rawQuery("select * from scenery_electron_ticket where orderId=?",new String[]{ticket.getOrderId()});
            ContentValues values = new ContentValues();
            values.put("orderId", ticket.getOrderId());
            values.put("sceneryName", ticket.getSceneryName());
            values.put("price", ticket.getPrice());
            values.put("date", ticket.getDate());
            values.put("sceneryId", ticket.getSceneryId());
            values.put("memberId", ticket.getMemberId());
            values.put("mobile", ticket.getMobile());
            values.put("shortNumber", ticket.getShortNumber());
            values.put("isEnter", ticket.getIsEnter());
            values.put("isSubmit", ticket.getIsSubmit());
            if (c.getCount() == 0) {
                database.insert("scenery_electron_ticket", null, values);
            }
            database.setTransactionSuccessful();
        }catch(Exception e){
        }finally {
            database.endTransaction();
        }
    }

    /**
     * 获取已进入且未提交状态的所有电子票
     */
    public ArrayList<SceneryElectronTicketObject> getUnsubmittedTickets(){
        Cursor c = null;
        ArrayList<SceneryElectronTicketObject> tickets = new ArrayList<SceneryElectronTicketObject>();
        database = getWritableDatabase();
        database.beginTransaction();
        try {
            // The flags are compared as text, so only rows that store exactly "1" and "0" match. A
            // row with isEnter "1" and isSubmit null is left out.
            String sql = "select * from scenery_electron_ticket where isEnter='1' and isSubmit='0'";
            c = database.rawQuery(sql, null);
            while (c.moveToNext()) {
                SceneryElectronTicketObject ticket = new SceneryElectronTicketObject();
                ticket.setOrderId(c.getString(c.getColumnIndex("orderId")));
                ticket.setSceneryName(c.getString(c.getColumnIndex("sceneryName")));
                ticket.setPrice(c.getString(c.getColumnIndex("price")));
                ticket.setDate(c.getString(c.getColumnIndex("date")));
                ticket.setSceneryId(c.getString(c.getColumnIndex("sceneryId")));
                ticket.setMemberId(c.getString(c.getColumnIndex("memberId")));
                ticket.setMobile(c.getString(c.getColumnIndex("mobile")));
                ticket.setShortNumber(c.getString(c.getColumnIndex("shortNumber")));
                ticket.setIsEnter(c.getString(c.getColumnIndex("isEnter")));
                ticket.setIsSubmit(c.getString(c.getColumnIndex("isSubmit")));
                tickets.add(ticket);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            database.endTransaction();
        }
        return tickets;
    }

    /**
     * 保存或者更新订单状态，完成后关闭数据库
     */
    public void upsertTicket(SceneryElectronTicketObject ticket){
        // Unlike the other methods, this one uses no explicit transaction, so the lookup and the
        // insert or update each run on their own.
        database = getWritableDatabase();
        try{
            Cursor c = database.rawQuery("select * from scenery_electron_ticket where orderId=?", new String[]{ticket.getOrderId()});
            ContentValues values = new ContentValues();
            values.put("orderId", ticket.getOrderId());
            values.put("sceneryName", ticket.getSceneryName());
            values.put("price", ticket.getPrice());
            values.put("date", ticket.getDate());
            values.put("sceneryId", ticket.getSceneryId());
            values.put("memberId", ticket.getMemberId());
            values.put("mobile", ticket.getMobile());
            values.put("shortNumber", ticket.getShortNumber());
            values.put("isEnter", ticket.getIsEnter());
            values.put("isSubmit", ticket.getIsSubmit());
            // With no row for the orderId, a new row is inserted. Otherwise every row with that
            // orderId has all ten columns replaced by the ticket's values.
            if(c.getCount()==0){
                database.insert("scenery_electron_ticket", null, values);
            }else{
                database.update("scenery_electron_ticket", values, "orderId=?",new String[]{ticket.getOrderId()});
            }
        }catch(Exception e){
        }finally {
            // Closes the shared connection even on success; the next call on this instance reopens
            // it.
            database.close();
        }
    }
}
