package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the data set, one JSON file per name in
 * stubs/service/data/ (e.g. "cities" is data/cities.json), read from the file system when first
 * asked for. "${base}" in any text becomes the stand-in's base URL, so image and page links point
 * at it. The folder is found from the working directory upwards, or named by the system property
 * travel.stub.data.
 */
public final class DataSet {
	private final File dir;
	private final String base;
	private final Map<String, JsonElement> cache = new HashMap<String, JsonElement>();

	DataSet(String base) {
		this.dir = findDir();
		this.base = base;
	}

	static File findDir() {
		String named = System.getProperty("travel.stub.data");
		if (named != null && new File(named).isDirectory()) {
			return new File(named);
		}
		File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
		while (d != null) {
			File candidate = new File(d, "stubs/service/data");
			if (candidate.isDirectory()) {
				return candidate;
			}
			d = d.getParentFile();
		}
		throw new IllegalStateException("stubs/service/data not found above " + System.getProperty("user.dir"));
	}

	/** The whole file, as parsed; null when there is no such file. */
	public synchronized JsonElement json(String name) {
		if (!cache.containsKey(name)) {
			File f = new File(dir, name + ".json");
			JsonElement e = null;
			if (f.isFile()) {
				try {
					String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
					e = JsonParser.parseString(text.replace("${base}", base));
				} catch (IOException ex) {
					throw new IllegalStateException("cannot read " + f, ex);
				}
			}
			cache.put(name, e);
		}
		JsonElement e = cache.get(name);
		return e == null ? null : e.deepCopy();
	}

	/** A file holding one object (an empty object when absent). */
	public JsonObject object(String name) {
		JsonElement e = json(name);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/** A file holding an array of objects (empty when absent). */
	public List<JsonObject> list(String name) {
		return objects(json(name));
	}

	/** The objects of a list-file whose field equals value (ignoring case). */
	public List<JsonObject> where(String name, String field, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : list(name)) {
			if (value != null && value.equalsIgnoreCase(text(o, field))) {
				out.add(o);
			}
		}
		return out;
	}

	/** The first object of a list-file whose field equals value, or null. */
	public JsonObject find(String name, String field, String value) {
		List<JsonObject> found = where(name, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The objects of a JSON array (other elements skipped). */
	public static List<JsonObject> objects(JsonElement e) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (e != null && e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (JsonElement x : a) {
				if (x.isJsonObject()) {
					out.add(x.getAsJsonObject());
				}
			}
		}
		return out;
	}

	/** The first of the objects whose field is value, or null. */
	public static JsonObject first(List<JsonObject> objects, String field, String value) {
		for (JsonObject o : objects) {
			if (text(o, field).equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** A field of an object as text, "" when absent. */
	public static String text(JsonObject o, String field) {
		if (o == null) {
			return "";
		}
		JsonElement e = o.get(field);
		if (e == null || e.isJsonNull()) {
			return "";
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** The day of c at midnight (c itself, set back). */
	public static Calendar startOfDay(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** Today at midnight. */
	public static Calendar today() {
		return startOfDay(Calendar.getInstance());
	}
}
