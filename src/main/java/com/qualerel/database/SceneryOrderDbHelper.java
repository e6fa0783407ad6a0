/*
 * Stores scenery ticket orders from GetNewSceneryOrderDetailResBody objects in one SQLite table
 * keyed by order serial id, and reads them back as the same type. The constructor opens a writable
 * database into the shared db field and creates the table at once, so every other method relies on
 * that field being open; after close() sets it to null, only ensureDatabase() assigns it again.
 * insertOrder and updateOrder copy the same getters into columns, and queryOrder and
 * queryAllOrders map those columns back through the matching setters, so a new column must be
 * added in all four places plus createTable.
 */
package com.qualerel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class SceneryOrderDbHelper extends SQLiteOpenHelper {

    /**
     * Writable handle opened in the constructor and shared by every read and write; it is null
     * after close() until ensureDatabase() runs.
     */
    private SQLiteDatabase db;

    public SceneryOrderDbHelper(Context context) {
        // File name and version come from ToastUtil constants; TrainHistoryDbHelper passes the
        // same name, so both helpers open one file and each adds its own table to it.
        super(context, ToastUtil.DATABASE_NAME, null, ToastUtil.DATABASE_VERSION);
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
        db = getWritableDatabase();
        // Runs on every construction; IF NOT EXISTS leaves an existing table and its rows
        // untouched, which also means a changed column list here is not applied to a table that
        // already exists.
        createTable(db);
    }

    /**
     * Builds the CREATE statement piece by piece, with orderSerialId as the primary key, so SQLite
     * allows at most one row per order id.
     */
    private void createTable(SQLiteDatabase db) {

        // 景区订单表
        StringBuffer ticketPriceObject = new StringBuffer();
        ticketPriceObject.append("CREATE TABLE IF NOT EXISTS ");
        ticketPriceObject.append("TB_SceneryOrderObject_02");
        ticketPriceObject.append(" ( ");
        // Because this is the primary key, inserting an id already stored is rejected by SQLite;
        // changes to an existing order go through updateOrder.
        ticketPriceObject.append("orderSerialId  VARCHAR2(20) PRIMARY KEY, ");
        ticketPriceObject.append("sceneryId  VARCHAR2(20), ");
        ticketPriceObject.append("createTime  TEXT, ");
        ticketPriceObject.append("orderStatus  VARCHAR2(20), ");
        ticketPriceObject.append("orderValue  VARCHAR2(20), ");
        ticketPriceObject.append("sceneryName  VARCHAR2(50), ");
        ticketPriceObject.append("ticketType  VARCHAR2(20), ");
        ticketPriceObject.append("ticketNum  VARCHAR2(30), ");
        ticketPriceObject.append("travelDate  VARCHAR2(40), ");
        ticketPriceObject.append("travelName  VARCHAR2(40), ");
        ticketPriceObject.append("travelMobile  VARCHAR2(40), ");
        ticketPriceObject.append("bookName  VARCHAR2(40), ");
        ticketPriceObject.append("bookMobile  VARCHAR2(40), ");
        ticketPriceObject.append("totalAmount  VARCHAR2(20), ");
        ticketPriceObject.append("totalPrize VARCHAR2(20), ");
        ticketPriceObject.append("isCancelEnable VARCHAR2(20), ");
        ticketPriceObject.append("orderType VARCHAR2(20), ");
        ticketPriceObject.append("orderTypeDesc VARCHAR2(20), ");
        ticketPriceObject.append("getTicketWay  TEXT, ");
        // The last column has no trailing comma because the closing parenthesis follows directly.
        ticketPriceObject.append("priceTicketRemark  VARCHAR2(20)");
        ticketPriceObject.append(");");

        try {
            // 保存数据的表
            db.execSQL(ticketPriceObject.toString());
        } catch (SQLException e) {
            // A failed CREATE is only printed; construction still completes.
            e.printStackTrace();
        }

    }

    /**
     * Left empty because the table is made by createTable after getWritableDatabase returns, not
     * by this framework callback.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
    }

    /**
     * Empty, so raising DATABASE_VERSION runs no migration and existing tables keep their old
     * columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库的创建和升级在getWrite(Readable)Database的时候进行
    }

    /**
     * 检查数据库是否存在
     */
    public void ensureDatabase() {
        // Reassigns db from getWritableDatabase when the field is null, for example after close(),
        // and also while the current handle is open.
        if (db == null || db.isOpen()) {
            db = getWritableDatabase();
        }
    }

    /**
     * 保存数据
     *
     * @param orderObject
     */
    public void insertOrder(GetNewSceneryOrderDetailResBody orderObject) {

        // 插入景区订单表
        if (null != orderObject) {
            // Exceptions while building or inserting are printed and swallowed, so the caller is
            // not told whether the row was saved.
            try {
                ContentValues cv = new ContentValues();
                cv.put("orderSerialId", orderObject.getOrderSerialId());
                cv.put("sceneryId", orderObject.getSceneryId());
                cv.put("createTime", orderObject.getCreateTime());
                cv.put("orderStatus", orderObject.getOrderStatus());
                // Column names differ from getter names: orderValue holds getIfNeedPay, ticketNum
                // getTickets, totalPrize getReturnCashMoney and priceTicketRemark getBeforeTime;
                // the query methods reverse this same mapping.
                cv.put("orderValue", orderObject.getIfNeedPay());
                cv.put("sceneryName", orderObject.getSceneryName());
                cv.put("ticketType", orderObject.getTicketTypeName());
                cv.put("ticketNum", orderObject.getTickets());
                cv.put("travelDate", orderObject.getTravelDate());
                cv.put("travelName", orderObject.getTravelMan());
                cv.put("travelMobile", orderObject.getTravelMobile());
                cv.put("bookName", orderObject.getBookMan());
                cv.put("bookMobile", orderObject.getBookMobile());
                cv.put("totalAmount", orderObject.getAmount());
                cv.put("totalPrize", orderObject.getReturnCashMoney());
                cv.put("getTicketWay", orderObject.getGetTicketMode());
                cv.put("isCancelEnable", orderObject.getIfCanCancel());
                cv.put("priceTicketRemark", orderObject.getBeforeTime());
                // orderType also receives getOrderStatus, so after an insert the orderStatus and
                // orderType columns hold the same value.
                cv.put("orderType", orderObject.getOrderStatus());
                cv.put("orderTypeDesc", orderObject.getOrderStatusDesc());

                // If a row with this orderSerialId already exists, db.insert returns -1 instead of
                // throwing, so the catch block does not see the conflict and the old row stays.
                db.insert("TB_SceneryOrderObject_02", null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除数据
     *
     * @param orderSerialId
     */
    public void deleteOrder(String orderSerialId) {
        // A null id skips the delete; an id that matches no row deletes nothing.
        if (null != orderSerialId) {
            String where = "orderSerialId = ?";

            // The id is bound as a selection argument, so it is matched literally as a value.
            db.delete("TB_SceneryOrderObject_02", where, new String[]{orderSerialId});
        }
    }

    /**
     * 查询数据
     *
     * @param where
     * @return
     */
    public GetNewSceneryOrderDetailResBody queryOrder(String where) {
        // Stays null when the id is null or empty, when no row matches, or when the read fails
        // before any row is mapped, so callers must null-check the result.
        GetNewSceneryOrderDetailResBody order = null;
        if (null != where && !where.equals("")) {
            try {
                // The parameter called where is the order serial id itself, bound to the
                // placeholder; it is not a SQL clause.
                Cursor cursor = db.rawQuery("select * from TB_SceneryOrderObject_02 where  orderSerialId =?", new String[]{where});
                // A new object is built for each row; with orderSerialId as primary key at most
                // one row matches, so the result is that row.
                while (cursor.moveToNext()) {
                    order = new GetNewSceneryOrderDetailResBody();
                    order.setSceneryId(cursor.getString(cursor.getColumnIndex("sceneryId")));
                    order.setOrderSerialId(cursor.getString(cursor
                            .getColumnIndex("orderSerialId")));
                    order.setCreateTime(cursor.getString(cursor
                            .getColumnIndex("createTime")));
                    order.setOrderStatus(cursor.getString(cursor
                            .getColumnIndex("orderStatus")));
                    order.setIfNeedPay(cursor.getString(cursor
                            .getColumnIndex("orderValue")));
                    order.setSceneryName(cursor.getString(cursor
                            .getColumnIndex("sceneryName")));
                    order.setTicketTypeName(cursor.getString(cursor
                            .getColumnIndex("ticketType")));
                    order.setTickets(cursor.getString(cursor
                            .getColumnIndex("ticketNum")));
                    order.setTravelDate(cursor.getString(cursor
                            .getColumnIndex("travelDate")));
                    order.setTravelMan(cursor.getString(cursor
                            .getColumnIndex("travelName")));
                    order.setTravelMobile(cursor.getString(cursor
                            .getColumnIndex("travelMobile")));
                    order.setBookMan(cursor.getString(cursor
                            .getColumnIndex("bookName")));
                    order.setBookMobile(cursor.getString(cursor
                            .getColumnIndex("bookMobile")));
                    order.setAmount(cursor.getString(cursor
                            .getColumnIndex("totalAmount")));
                    order.setReturnCashMoney(cursor.getString(cursor
                            .getColumnIndex("totalPrize")));
                    order.setGetTicketMode(cursor.getString(cursor
                            .getColumnIndex("getTicketWay")));
                    order.setIfCanCancel(cursor.getString(cursor
                            .getColumnIndex("isCancelEnable")));
                    order.setBeforeTime(cursor.getString(cursor
                            .getColumnIndex("priceTicketRemark")));

                    // Overwrites the status just read from orderStatus with the orderType column;
                    // for rows written by insertOrder or updateOrder both columns hold the same
                    // value.
                    order.setOrderStatus(cursor.getString(cursor
                            .getColumnIndex("orderType")));
                    order.setOrderStatusDesc(cursor.getString(cursor.getColumnIndex("orderTypeDesc")));

                }

                cursor.close();
            } catch (Exception e) {
                // Errors only print a message; if one occurs mid-row, order keeps the partly
                // filled object already assigned.
                System.err.println("读取数据出错");
            }
        }

        return order;
    }

    /**
     * 查询所有订单
     *
     * @return
     */
    public ArrayList<GetNewSceneryOrderDetailResBody> queryAllOrders() {
        // Returned empty, never null, when the table has no rows or the query fails.
        ArrayList<GetNewSceneryOrderDetailResBody> alAllOrders = new ArrayList<GetNewSceneryOrderDetailResBody>();
        try {
            // No ORDER BY, so rows come back in SQLite's scan order.
            Cursor cursor = db.rawQuery("select * from TB_SceneryOrderObject_02", null);
            while (cursor.moveToNext()) {
                GetNewSceneryOrderDetailResBody order = new GetNewSceneryOrderDetailResBody();

                order.setSceneryId(cursor.getString(cursor.getColumnIndex("sceneryId")));
                order.setOrderSerialId(cursor.getString(cursor.getColumnIndex("orderSerialId")));
                order.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                order.setOrderStatus(cursor.getString(cursor.getColumnIndex("orderStatus")));
                order.setIfNeedPay(cursor.getString(cursor.getColumnIndex("orderValue")));
                order.setSceneryName(cursor.getString(cursor.getColumnIndex("sceneryName")));
                order.setTicketTypeName(cursor.getString(cursor.getColumnIndex("ticketType")));
                order.setTickets(cursor.getString(cursor.getColumnIndex("ticketNum")));
                order.setTravelDate(cursor.getString(cursor.getColumnIndex("travelDate")));
                order.setTravelMan(cursor.getString(cursor.getColumnIndex("travelName")));
                order.setTravelMobile(cursor.getString(cursor.getColumnIndex("travelMobile")));
                order.setBookMan(cursor.getString(cursor.getColumnIndex("bookName")));
                order.setBookMobile(cursor.getString(cursor.getColumnIndex("bookMobile")));
                order.setAmount(cursor.getString(cursor.getColumnIndex("totalAmount")));
                order.setReturnCashMoney(cursor.getString(cursor.getColumnIndex("totalPrize")));
                order.setGetTicketMode(cursor.getString(cursor.getColumnIndex("getTicketWay")));
                order.setIfCanCancel(cursor.getString(cursor.getColumnIndex("isCancelEnable")));
                order.setBeforeTime(cursor.getString(cursor.getColumnIndex("priceTicketRemark")));

                // As in queryOrder, orderType is read last and replaces the status set from
                // orderStatus.
                order.setOrderStatus(cursor.getString(cursor.getColumnIndex("orderType")));
                order.setOrderStatusDesc(cursor.getString(cursor.getColumnIndex("orderTypeDesc")));

                alAllOrders.add(order);
            }

            cursor.close();
        } catch (Exception e) {
            // On failure the orders mapped so far are kept and returned.
            e.printStackTrace();
        }
        return alAllOrders;
    }

    /**
     * 更新指定数据的数据
     *
     * @param orderObject
     */
    public void updateOrder(GetNewSceneryOrderDetailResBody orderObject) {
        // Null input is ignored; unlike insertOrder there is no try/catch here, so a database
        // error reaches the caller.
        if (null != orderObject) {

            ContentValues cv = new ContentValues();
            // The key is written back with the same value the where clause below uses to find the
            // row.
            cv.put("orderSerialId", orderObject.getOrderSerialId());
            cv.put("sceneryId", orderObject.getSceneryId());
            cv.put("createTime", orderObject.getCreateTime());
            cv.put("orderStatus", orderObject.getOrderStatus());
            cv.put("orderValue", orderObject.getIfNeedPay());
            cv.put("sceneryName", orderObject.getSceneryName());
            cv.put("ticketType", orderObject.getTicketTypeName());
            cv.put("ticketNum", orderObject.getTickets());
            cv.put("travelDate", orderObject.getTravelDate());
            cv.put("travelName", orderObject.getTravelMan());
            cv.put("travelMobile", orderObject.getTravelMobile());
            cv.put("bookName", orderObject.getBookMan());
            cv.put("bookMobile", orderObject.getBookMobile());
            cv.put("totalAmount", orderObject.getAmount());
            cv.put("totalPrize", orderObject.getReturnCashMoney());
            cv.put("getTicketWay", orderObject.getGetTicketMode());
            cv.put("isCancelEnable", orderObject.getIfCanCancel());
            cv.put("priceTicketRemark", orderObject.getBeforeTime());

            cv.put("orderType", orderObject.getOrderStatus());
            cv.put("orderTypeDesc", orderObject.getOrderStatusDesc());
            // The affected-row count is discarded; an id not in the table updates nothing and
            // inserts no new row.
            db.update("TB_SceneryOrderObject_02", cv, "orderSerialId =?", new String[]{orderObject.getOrderSerialId()});
        }
    }

    @Override
    public void close() {
        // Closes the shared handle and nulls the field, so ensureDatabase() must run before this
        // helper is used again.
        if (db != null) {
            db.close();
            db = null;
        }
    }

}
