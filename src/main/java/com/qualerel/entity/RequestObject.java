package com.qualerel.entity;

import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The request envelope that RequestHelper fills and ResponseFetcher serialises whole with gson, POSTed
 * as UTF-8 JSON to AppConfig.mobileApiUrl + the api row's path:
 * <pre>
 * {"request": {
 *     "header": {"serviceName": "GetXxx", "reqTime": "2015-01-31 08:00:00",
 *                "version": "6.3.0", "clientInfo": "..."},
 *     "body": { ...the non-empty fields of the caller's ReqBody, by field name... }
 * }}
 * </pre>
 * serviceName is the api row's first element (AppConfig.*ApiTable[n][0], case kept as written);
 * body values keep their JSON types (strings, numbers, lists, objects).
 */
public class RequestObject {
	private Request request = new Request();

	/** Names the service this request calls. */
	public void PartParameter(String serviceName) {
		request.header.serviceName = serviceName;
		request.header.reqTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		request.header.version = AppConfig.appVersion;
		request.header.clientInfo = ToastUtil.clientInfo;
	}

	public void appendMaptoBody(Map<String, Object> map) {
		request.body.putAll(map);
	}

	static class Request {
		Header header = new Header();
		Map<String, Object> body = new LinkedHashMap<String, Object>();
	}

	static class Header {
		String serviceName;
		String reqTime;
		String version;
		String clientInfo;
	}
}
