package com.qualerel.stub.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): one answer in the envelope that the app's
 * ResponseTObject reads,
 * <pre>
 * {"response": {"header": {"rspType": "0", "rspCode": "0000", "rspDesc": "..."}, "body": {...}}}
 * </pre>
 * rspType "0" is success; rspType "0" with rspCode "0001" is the "no result" answer that the lists
 * and FailureView treat as empty; rspType "1" is a refusal whose rspDesc the screens show.
 */
public final class Reply {
	public static final String OK = "0000";
	public static final String NO_RESULT = "0001";

	final String rspType;
	final String rspCode;
	final String rspDesc;
	final Object body;

	private Reply(String rspType, String rspCode, String rspDesc, Object body) {
		this.rspType = rspType;
		this.rspCode = rspCode;
		this.rspDesc = rspDesc;
		this.body = body;
	}

	/** Success with a body (a Map, JsonObject or any object Gson writes by its fields). */
	public static Reply ok(Object body) {
		return new Reply("0", OK, "成功", body == null ? new LinkedHashMap<String, Object>() : body);
	}

	public static Reply ok(String desc, Object body) {
		return new Reply("0", OK, desc, body == null ? new LinkedHashMap<String, Object>() : body);
	}

	/** Nothing found for the request. */
	public static Reply noResult() {
		return new Reply("0", NO_RESULT, "查无结果", null);
	}

	public static Reply noResult(String desc) {
		return new Reply("0", NO_RESULT, desc, null);
	}

	/** A refusal: rspType "1" with the service's code and the text the screen shows. */
	public static Reply error(String code, String desc) {
		return new Reply("1", code, desc, null);
	}

	/** A refusal that also answers a body (e.g. the order already placed, for a duplicate). */
	public static Reply error(String code, String desc, Object body) {
		return new Reply("1", code, desc, body);
	}

	/** Payment and card-charging services: billing isn't rebuilt, so nothing is ever paid. */
	public static Reply notPaid() {
		return error("3001", "未支付：支付服务暂不可用，订单仍为待支付");
	}

	/** Third-party sign-in and binding. */
	public static Reply refusedSignIn() {
		return error("5000", "暂不支持第三方账号登录或绑定");
	}

	/**
	 * One page of a list: the body holds the page under listName and a "pageInfo" block (page,
	 * pageSize, totalPage, totalCount) read from the request's "page"/"pageIndex" and "pageSize"
	 * (defaults 1 and 10); an empty list answers "no result".
	 */
	public static Reply page(Call call, String listName, List<?> all) {
		if (all.isEmpty()) {
			return noResult();
		}
		int page = Math.max(1, call.integer("page", call.integer("pageIndex", 1)));
		int size = Math.max(1, call.integer("pageSize", 10));
		int from = Math.min(all.size(), (page - 1) * size);
		int to = Math.min(all.size(), from + size);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(listName, new ArrayList<Object>(all.subList(from, to)));
		Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
		pageInfo.put("page", String.valueOf(page));
		pageInfo.put("pageSize", String.valueOf(size));
		pageInfo.put("totalPage", String.valueOf((all.size() + size - 1) / size));
		pageInfo.put("totalCount", String.valueOf(all.size()));
		body.put("pageInfo", pageInfo);
		return ok(body);
	}

	Map<String, Object> toEnvelope() {
		Map<String, Object> header = new LinkedHashMap<String, Object>();
		header.put("rspType", rspType);
		header.put("rspCode", rspCode);
		header.put("rspDesc", rspDesc);
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		response.put("header", header);
		if (body != null) {
			response.put("body", body);
		}
		Map<String, Object> envelope = new LinkedHashMap<String, Object>();
		envelope.put("response", response);
		return envelope;
	}

	public String getRspType() {
		return rspType;
	}

	public String getRspCode() {
		return rspCode;
	}

	public String getRspDesc() {
		return rspDesc;
	}
}
