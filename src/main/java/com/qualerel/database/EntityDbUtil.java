/*
 * Runs one database operation per call. Each method builds a GenericEntityDb for the given entity,
 * which opens the shared database and creates the entity's table if it is missing. The method then
 * runs a single query or write and closes the helper before returning. The order methods key on
 * the orderId column, while queryList takes its key column from the caller.
 */
package com.qualerel.database;

import android.content.Context;

import com.qualerel.entity.Travel.TravelOrderObject;

import java.util.ArrayList;

/**
 * 描述：封装 GenericEntityDb 的常用操作，每次操作后关闭数据库
 * 
 * **/
public class EntityDbUtil {
	/**
	 * 功能：根据订单号查询旅游订单
	 * 
	 */
	public static TravelOrderObject findOrder(Context context,
			TravelOrderObject order, String orderId) {
		// The order argument supplies the table and columns and also receives the result.
		// queryByKey fills this same object in place, so findOrder returns order itself, left
		// unchanged when no row has that orderId.
		GenericEntityDb<TravelOrderObject> genericEntityDb = new GenericEntityDb<TravelOrderObject>(
				context, order, "orderId");
		TravelOrderObject tobj = genericEntityDb.queryByKey(orderId);
		genericEntityDb.close();
		return tobj;
	}

	/**
	 * 功能：查询某类实体的全部记录
	 * 
	 */
	public static <T> ArrayList<T> queryList(Context context, T t, String keyId) {
		GenericEntityDb<T> genericEntityDb = new GenericEntityDb<T>(context, t,
				keyId);
		ArrayList<T> list = genericEntityDb.queryAll();
		genericEntityDb.close();
		return list;
	}

	public static void saveOrder(Context context, TravelOrderObject order) {
		GenericEntityDb<TravelOrderObject> genericEntityDb = new GenericEntityDb<TravelOrderObject>(
				context, order, "orderId");
		genericEntityDb.save(order);
		genericEntityDb.close();
	}

	public static boolean updateOrderField(Context context,
			TravelOrderObject order, String key, String field, String value) {
		GenericEntityDb<TravelOrderObject> genericEntityDb = new GenericEntityDb<TravelOrderObject>(
				context, order, "orderId");
		boolean flag = genericEntityDb.updateField(key, field, value);
		genericEntityDb.close();
		return flag;
	}

	public static void deleteOrder(Context context, TravelOrderObject object,
			String id) {
		GenericEntityDb<TravelOrderObject> genericEntityDb = new GenericEntityDb<TravelOrderObject>(
				context, object, "orderId");
		genericEntityDb.deleteByKey(id);
		genericEntityDb.close();

	}
}
