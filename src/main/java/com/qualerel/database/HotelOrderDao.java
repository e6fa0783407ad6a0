/*
 * Wraps GenericEntityDb for hotel order bodies. Each method builds a helper for one entity type
 * and key field, performs a single load, save, update or delete, then closes it. Order details are
 * keyed by "orderId" and left order details by "serialId"; loadAll takes its key field from the
 * caller.
 */
package com.qualerel.database;

import android.content.Context;

import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;

import java.util.ArrayList;

public class HotelOrderDao {

	public static GetHotelOrderDetailResBody loadOrderDetail(Context context,
			GetHotelOrderDetailResBody object, String keyword) {
		GenericEntityDb<GetHotelOrderDetailResBody> baseDb = new GenericEntityDb<GetHotelOrderDetailResBody>(
				context, object, "orderId");
		// The passed object only goes to the constructor; the method returns what queryByKey finds
		// for keyword instead.
		object = baseDb.queryByKey(keyword);
		baseDb.close();
		return object;
	}

	public static <T> ArrayList<T> loadAll(Context context, T object,
			String keyword) {
		// Here keyword is the key field name given to the constructor, in the same position as
		// "orderId" elsewhere, not a value to search for.
		GenericEntityDb<T> baseDb = new GenericEntityDb<T>(context, object,
				keyword);
		ArrayList<T> objectList = baseDb.queryAll();
		baseDb.close();
		return objectList;
	}

	public static void saveOrderDetail(Context context,
			GetHotelOrderDetailResBody object) {
		GenericEntityDb<GetHotelOrderDetailResBody> baseDb = new GenericEntityDb<GetHotelOrderDetailResBody>(
				context, object, "orderId");
		baseDb.save(object);
		baseDb.close();

	}

	public static void saveLeftOrderDetail(Context context,
			HotelLeftOrderDetailResBody object) {
		GenericEntityDb<HotelLeftOrderDetailResBody> baseDb = new GenericEntityDb<HotelLeftOrderDetailResBody>(
				context, object, "serialId");
		// Left order details use serialId as their key field, unlike the other saves in this
		// class.
		baseDb.save(object);
		baseDb.close();

	}

	/**
	 * 功能描述：在保存某对象的某个字段时，订单ID相同时，更新某字段的值为目标字段值，否则不执行操作
	 * 
	 * @param 待操作的数据库表结构
	 * @param objectId对象标识
	 * @param key字段标识
	 * @param value字段值
	 * @return 订单ID存在返回true，否则返回false
	 */
	public static boolean matchOrderDetail(Context context,
			GetHotelOrderDetailResBody object, String objectId, String key,
			String value) {
		GenericEntityDb<GetHotelOrderDetailResBody> baseDb = new GenericEntityDb<GetHotelOrderDetailResBody>(
				context, object, "orderId");
		boolean hasMatch = baseDb.updateField(objectId, key, value);
		baseDb.close();
		return hasMatch;
	}

	public static void deleteOrderDetail(Context context,
			GetHotelOrderDetailResBody object, String orderId) {
		GenericEntityDb<GetHotelOrderDetailResBody> baseDb = new GenericEntityDb<GetHotelOrderDetailResBody>(
				context, object, "orderId");
		baseDb.deleteByKey(orderId);
		baseDb.close();
	}

	public static boolean updateOrderDetail(Context context,
			GetHotelOrderDetailResBody object, String orderId) {
		boolean ret = false;
		GenericEntityDb<GetHotelOrderDetailResBody> baseDb = new GenericEntityDb<GetHotelOrderDetailResBody>(
				context, object, "orderId");
		// object serves as both the constructor argument and the content written under orderId.
		ret = baseDb.updateEntity(orderId, object);
		baseDb.close();
		return ret;
	}
}
