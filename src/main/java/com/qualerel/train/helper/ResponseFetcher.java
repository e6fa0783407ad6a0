/*
 * Sends a request's JSON to the server, or reads the reply from the cache file, and parses it with
 * Gson into the caller's type. A fresh cache entry is used instead of the network. When the
 * network call fails, any cached text for the key serves as a fallback. A reply is written to the
 * cache only when a key was given, the reply did not come from the fresh cache, and its header
 * message is "0".
 */
package com.qualerel.train.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qualerel.entity.RequestObject;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.base.RequestException;
import com.qualerel.util.BitmapUtils;

import java.lang.reflect.Type;

public class ResponseFetcher {

	private static ResponseFetcher instance = null;
	private ResponseFetcher(){
		
	}
	
	/**
	 * Creates one instance lazily; synchronized so that concurrent first calls share the same
	 * object.
	 */
	synchronized public static ResponseFetcher getInstance(){
		if(instance==null) instance = new ResponseFetcher();
		
		return instance;
	}
	
	private <T> T fetchResponse(String cachekey, String serverAddr, String jsonData, Type typeOfT) throws RequestException {
		Gson gson = new GsonBuilder().create();

		String response = "";
		String bCache = "";
		boolean isUsingCache = false;

		isUsingCache = CacheFileChecker.isCacheFresh(cachekey);

		try {

			// An empty key never reads the cache, which CacheFileChecker also reports as stale.
			if (!isUsingCache || cachekey.equals("")) {
				response = NetworkHelper.postJson(serverAddr, jsonData);
			} else {
				try {
					response = BitmapUtils.readTextFromSdCard(cachekey);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (RequestException requestError) {
			// A failed network call falls back to whatever cached text exists for the key, even if
			// it is stale.
			if (!cachekey.equals("")) {
				try {
					response = BitmapUtils.readTextFromSdCard(cachekey);
					bCache = response;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (response.equals("")) {

				// Codes of 100 and above are rethrown as they are; lower codes are replaced by a
				// generic no-response message that keeps the same code.
				if (requestError.getErrorCode() >= 100) {
					throw requestError;
				} else {
					throw new RequestException(requestError.getErrorCode(), "服务器暂无响应，请稍后再试。", null);
				}
			} else {
				try {
					T returnValue = gson.fromJson(response, typeOfT);
					if (isUsingCache || cachekey.equals("")) {
						return returnValue;
					}
					try {

						@SuppressWarnings("unchecked")
						ResponseTObject<T> responseObject = (ResponseTObject<T>) returnValue;

						if (responseObject.getResHeaderObject().getMessage().equals("0")) {
							BitmapUtils.writeTextToSdCard(cachekey, bCache);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return returnValue;
				} catch (Exception e) {
					
					throw new RequestException("服务器暂无响应，请稍后再试！", e);
				}
			}
		}

		if (response.equals("")) {

			throw new RequestException("服务器暂无响应，请稍后再试。", new Exception());
		} else {
			// A short reply loses an empty-string body field before parsing, e.g. {...,"body":""}
			// becomes {...}, so body is left unset instead of parsed from an empty string.
			if (response.length() < 100) {
				response = response.replace(",\"body\":\"\"", "");
			}
			try {
				T returnValue = gson.fromJson(response, typeOfT);
				if (isUsingCache || cachekey.equals("")) {
					return returnValue;
				}

				try {
					// The cast fails for types that are not ResponseTObject; that exception is
					// caught, so such replies are returned but never cached.
					@SuppressWarnings("unchecked")
					ResponseTObject<T> responseObject = (ResponseTObject<T>) returnValue;

					if (responseObject.getResHeaderObject().getMessage().equals("0")) {
						BitmapUtils.writeTextToSdCard(cachekey, response);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return returnValue;
			} catch (Exception e) {
				// Any parse failure becomes a RequestException with a generic retry message.
				throw new RequestException("服务器暂无响应，请稍后再试！", e);
			}

		}

	}

	public <T> T fetch(String cachekey, String serverAddr, RequestObject requestObject, Type typeOfT) throws RequestException {
		final GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		// The whole RequestObject is serialized with default Gson settings, and that JSON is the
		// POST body.
		String jsonData = gson.toJson(requestObject);

		return fetchResponse(cachekey, serverAddr, jsonData, typeOfT);
	}
	
}
