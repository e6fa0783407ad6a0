package com.qualerel.stub.service;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the travel service (test scope): the in-memory store, new at each start. It holds
 * named tables of JSON rows ("members", "favourites", "feedback", "crashes", and whatever a
 * product keeps: "contacts", "addresses", "orders"...), the verification codes sent, and the
 * payments a test has marked paid.
 *
 * Orders of every product go in table "orders" so the member's order summary can list them; a row
 * carries at least: orderType ("1" hotel, "2" scenery, "3" flight, "4" self-trip, "5" holiday,
 * "6" cruise, "7" train, "8" coach), orderId, orderSerialId, memberId, orderName, createTime
 * ("yyyy-MM-dd HH:mm"), travelTime ("yyyy-MM-dd"), totalAmount, orderFlag (the state as shown) and
 * canComment ("1" while a review is awaited), plus the product's own fields.
 */
public final class Store {
	/** How long a verification code stays valid. */
	public static final long CODE_MILLIS = 10 * 60 * 1000L;

	public enum CodeCheck { OK, MISMATCH, EXPIRED }

	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	private final Map<String, String[]> codes = new HashMap<String, String[]>();
	private final Set<String> paid = new HashSet<String>();
	private final SecureRandom random = new SecureRandom();
	private final TravelServiceStub stub;
	private long lastId = 100000;

	Store(TravelServiceStub stub) {
		this.stub = stub;
	}

	/** A named table, created empty when first asked for. */
	public synchronized List<JsonObject> table(String name) {
		List<JsonObject> t = tables.get(name);
		if (t == null) {
			t = new ArrayList<JsonObject>();
			tables.put(name, t);
		}
		return t;
	}

	/** The rows of a table whose field equals value. */
	public synchronized List<JsonObject> rows(String table, String field, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : table(table)) {
			if (value != null && value.equals(DataSet.text(o, field))) {
				out.add(o);
			}
		}
		return out;
	}

	/** The first row of a table whose field equals value, or null. */
	public synchronized JsonObject row(String table, String field, String value) {
		List<JsonObject> found = rows(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** A new unique id: prefix + digits. */
	public synchronized String nextId(String prefix) {
		lastId++;
		return prefix + lastId;
	}

	/** Now, as the service writes times: yyyy-MM-dd HH:mm:ss. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	// ---- members

	public synchronized JsonObject member(String memberId) {
		return memberId == null || memberId.length() == 0 ? null : row("members", "memberId", memberId);
	}

	/** The member whose loginName or mobile is the given text. */
	public synchronized JsonObject memberByLogin(String loginNameOrMobile) {
		if (loginNameOrMobile == null || loginNameOrMobile.length() == 0) {
			return null;
		}
		for (JsonObject m : table("members")) {
			if (loginNameOrMobile.equalsIgnoreCase(DataSet.text(m, "loginName"))
					|| loginNameOrMobile.equals(DataSet.text(m, "mobile"))) {
				return m;
			}
		}
		return null;
	}

	/** Registers a member with a mobile number as login name and a password in any form the app sends. */
	public synchronized JsonObject addMember(String mobile, String password) {
		JsonObject m = new JsonObject();
		m.addProperty("memberId", nextId(""));
		m.addProperty("loginName", mobile);
		m.addProperty("mobile", mobile);
		m.addProperty("password", Passwords.canonical(password));
		m.addProperty("userName", mobile.length() >= 4 ? "会员" + mobile.substring(mobile.length() - 4) : mobile);
		m.addProperty("trueName", "");
		m.addProperty("email", "");
		m.addProperty("sex", "");
		m.addProperty("isBlack", "0");
		m.addProperty("memberLevel", "1");
		m.addProperty("memberGrovalue", "0");
		m.addProperty("totalAmount", "0.00");
		m.addProperty("userScore", "0");
		m.addProperty("registerTime", now());
		table("members").add(m);
		return m;
	}

	// ---- verification codes (they stand in for the text message: each is written to the log)

	/** Makes a new six-digit code for a purpose ("register", "password", "mobile") and number. */
	public synchronized String issueCode(String purpose, String mobile) {
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		codes.put(purpose + "|" + mobile, new String[] { code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS) });
		stub.log("SMS to " + mobile + " (" + purpose + "): verification code " + code);
		return code;
	}

	/** The last code sent for a purpose and number, or null (for tests and the host driver). */
	public synchronized String lastCode(String purpose, String mobile) {
		String[] c = codes.get(purpose + "|" + mobile);
		return c == null ? null : c[0];
	}

	/** Checks a code; a matching code is used up unless keep is set. */
	public synchronized CodeCheck checkCode(String purpose, String mobile, String code, boolean keep) {
		String[] c = codes.get(purpose + "|" + mobile);
		if (c == null || code == null || !c[0].equals(code.trim())) {
			return CodeCheck.MISMATCH;
		}
		if (System.currentTimeMillis() > Long.parseLong(c[1])) {
			return CodeCheck.EXPIRED;
		}
		if (!keep) {
			codes.remove(purpose + "|" + mobile);
		}
		return CodeCheck.OK;
	}

	// ---- payments: nothing is paid unless a test says so

	public synchronized void setPaid(String orderId, boolean isPaid) {
		if (isPaid) {
			paid.add(orderId);
		} else {
			paid.remove(orderId);
		}
	}

	public synchronized boolean isPaid(String orderId) {
		return paid.contains(orderId);
	}
}
