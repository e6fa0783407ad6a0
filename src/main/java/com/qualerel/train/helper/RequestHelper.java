/*
 * Turns a request object into a server call. Its non-empty fields become body parameters, and the
 * serverInfo array chooses the cache key and server address. ResponseFetcher then performs the
 * request and parses the reply into typeOfT.
 */
package com.qualerel.train.helper;

import com.qualerel.entity.RequestObject;
import com.qualerel.train.base.RequestException;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

public class RequestHelper {

	private static <T> T sendWithParams(String cachekey, String serverAddr, RequestObject requestObject, HashMap<String, Object> map, Type typeOfT) throws RequestException {
		requestObject.appendMaptoBody(map);
		return ResponseFetcher.getInstance().fetch(cachekey, serverAddr, requestObject, typeOfT);
	}
	
	public static <T,T1> T request(String[] serverInfo, T1 requestObject, Type typeOfT) throws RequestException {
		RequestObject request = new RequestObject();
		request.PartParameter(serverInfo[0]);
		HashMap<String, Object> paramsMap = RequestHelper.toParamMap(requestObject);

		String cachekey = "";
		
		// serverInfo[2] selects the mode: "1" or "4" enables caching, and "3" or "4" prefixes
		// AppConfig.mobileApiUrl. Example: {"P","/q","4"} caches and posts to mobileApiUrl + "/q",
		// while {"P","/q","2"} posts to "/q" with an empty key, so the cache is neither read nor
		// written.
		if (serverInfo[2].equals("1") || serverInfo[2].equals("4"))
			cachekey = RequestHelper.buildCacheKey(serverInfo[0], paramsMap);

		String serverAddr = "";

		if (serverInfo[2].equals("3") || serverInfo[2].equals("4"))
			serverAddr = AppConfig.mobileApiUrl;

		serverAddr += serverInfo[1];

		return sendWithParams(cachekey, serverAddr, request, paramsMap, typeOfT);
	}
	
	private static String buildCacheKey(String partParam, HashMap<String, Object> paramsMap) {
		String cachekey = partParam;
		for (Iterator<String> iterator = paramsMap.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			// Each entry adds _key_value. The joined text goes through AppUtils.md5 and is
			// appended after partParam, so every key starts with the request's part parameter.
			cachekey = cachekey + "_" + key + "_" + paramsMap.get(key).toString();
		}
		return partParam + AppUtils.md5(cachekey);
	}
	
	private static <T> HashMap<String, Object> toParamMap(T object) {
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// Only fields declared by the object's own class are read, not inherited ones; null values
		// and empty strings are left out.
		Field[] fields = object.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String fieldName = fields[i].getName();
			Object fieldValue = ToastUtil.getFieldValue(object, fieldName);
			if (fieldValue == null || fieldValue.equals("") ) {
				continue;
			}
			paramsMap.put(fieldName, fieldValue);
		}
		return paramsMap;
	}
	
}
