package com.qualerel.stub.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the travel service (test scope): one request as RequestObject wrote it,
 * <pre>
 * {"request": {"header": {"serviceName": "...", "reqTime": "...", "version": "...", "clientInfo": "..."},
 *              "body": {...the non-empty fields of the caller's ReqBody...}}}
 * </pre>
 * with the stand-in's store and data set at hand.
 */
public final class Call {
	/** The service name as sent (its case varies; dispatch ignores case). */
	public final String service;
	/** The request body; an absent field was empty on the app's side. */
	public final JsonObject body;
	/** The request path (the api row's path), for the log. */
	public final String path;
	private final TravelServiceStub stub;

	Call(TravelServiceStub stub, String service, JsonObject body, String path) {
		this.stub = stub;
		this.service = service;
		this.body = body == null ? new JsonObject() : body;
		this.path = path;
	}

	/** A body field as text: "" when absent or null; numbers and booleans as written. */
	public String str(String name) {
		JsonElement e = body.get(name);
		if (e == null || e.isJsonNull()) {
			return "";
		}
		if (e.isJsonPrimitive()) {
			return e.getAsString().trim();
		}
		return e.toString();
	}

	public boolean has(String name) {
		return str(name).length() > 0;
	}

	/** A body field as a number, or def when absent or not a number. */
	public int integer(String name, int def) {
		try {
			return Integer.parseInt(str(name));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The first non-empty of the named fields, or "". */
	public String first(String... names) {
		for (String n : names) {
			if (has(n)) {
				return str(n);
			}
		}
		return "";
	}

	public Store store() {
		return stub.store();
	}

	public DataSet data() {
		return stub.data();
	}

	/** The stand-in's base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
	public String base() {
		return stub.baseUrl();
	}

	public void log(String message) {
		stub.log(service + ": " + message);
	}
}
