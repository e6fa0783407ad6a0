/*
 * register first copies each seeded account's records into the cashRecords table, under the member
 * found by that account's mobile, and stores their sum as the member's totalAmount; it then binds
 * each service name to a handler that reads a Call and answers with a Reply. Several handlers
 * refuse a memberId that names no member before they touch the store, while others look rows up by
 * id and, for receivers, also by owner. Rows are kept and changed in place in the shared Store, so
 * an update edits the same JsonObject that later lists return. balance works the total out again
 * from the records on each call, subtracting type 2 and adding any other type, so 10.00 of income
 * and 3.50 of expense give 6.50. Cash records and wishes come out in reverse store order, and
 * marking a receiver default clears the flag on the member's other receivers.
 */
package com.qualerel.stub.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the travel service (test scope): the member centre's services outside the common and
 * notice tables: passengers (contacts), mailing addresses (receivers), the bonus account and its
 * records, holiday and cruise favourites, and the flight assistant's travel wishes (requireApiTable).
 * Store tables: "contacts" (a row per passenger, with its credentialList), "receivers",
 * "cashRecords" (memberId, type 1 income / 2 expense, amount, amountType: what for, createDate), "requires"; the
 * seed member's records come from data/member_accounts.json.
 */
final class MemberServices implements ServiceModule {
	private static final String FAILED = CommonServices.FAILED;
	/** Credential type ids and names as the app lists them (R.array.contactCredentialType). */
	private static final List<String> CREDENTIAL_IDS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8");
	private static final List<String> CREDENTIAL_NAMES = Arrays.asList("身份证", "护照", "军官证", "回乡证", "台胞证",
			"港澳通行证", "台湾通行证", "其他证件");
	private static final String[] CONTACT_FIELDS = { "contactType", "name", "firstname", "lastname", "gender",
			"birthday", "mobile", "national", "productId" };
	private static final String[] RECEIVER_FIELDS = { "reciverName", "reciverMobileNumber", "reciverProvinceId",
			"reciverProvinceName", "reciverCityId", "reciverCityName", "reciverDistrictId", "reciverDistrictName",
			"reciverStreetAddress", "phone", "isDefault" };

	@Override
	public void register(TravelServiceStub stub) {
		for (JsonObject account : stub.data().list("member_accounts")) {
			JsonObject m = stub.store().memberByLogin(DataSet.text(account, "mobile"));
			if (m == null) {
				continue;
			}
			for (JsonObject r : DataSet.objects(account.get("records"))) {
				JsonObject row = r.deepCopy();
				row.addProperty("memberId", DataSet.text(m, "memberId"));
				stub.store().table("cashRecords").add(row);
			}
			m.addProperty("totalAmount", balance(stub.store(), DataSet.text(m, "memberId")).toPlainString());
		}

		stub.register("GetContactList", this::contacts);
		stub.register("AddContact", this::addContact);
		stub.register("RemoveContact", this::removeContact);
		stub.register("updatecontact", this::updateContact);

		stub.register("QueryReciver", this::receivers);
		stub.register("AddReciver", this::addReceiver);
		stub.register("UpdateReciver", this::updateReceiver);
		stub.register("RemoveReciver", this::removeReceiver);

		stub.register("GetMemberCashAccountInfo", this::cashAccount);
		stub.register("GetMemberCashAccountDetail", this::cashRecords);

		stub.register("GetMembershipHolidayFavarite", this::holidayFavourites);

		stub.register("RequireActivityControl", this::wishActivity);
		stub.register("QueryRequire", this::wishes);
	}

	// ---- passengers

	private Reply contacts(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<String> types = call.has("cTypes") ? Arrays.asList(call.str("cTypes").split(",")) : null;
		List<Object> list = new ArrayList<Object>();
		for (JsonObject c : call.store().rows("contacts", "memberId", call.str("memberId"))) {
			JsonObject o = c.deepCopy();
			if (types != null) {
				JsonArray kept = new JsonArray();
				for (JsonObject cred : DataSet.objects(c.get("credentialList"))) {
					if (types.contains(DataSet.text(cred, "credentialType"))) {
						kept.add(cred);
					}
				}
				o.add("credentialList", kept);
			}
			list.add(o);
		}
		return Reply.ok(body("contactList", list));
	}

	private Reply addContact(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		if (!call.has("name") && !call.has("lastname")) {
			return Reply.error(FAILED, "姓名不能为空");
		}
		JsonObject c = new JsonObject();
		c.addProperty("contactId", call.store().nextId("C"));
		c.addProperty("memberId", call.str("memberId"));
		c.add("credentialList", new JsonArray());
		fill(call, c);
		call.store().table("contacts").add(c);
		call.log("contact " + DataSet.text(c, "contactId") + " added for member " + call.str("memberId"));
		return Reply.ok("添加成功", body("contactId", DataSet.text(c, "contactId")));
	}

	private Reply updateContact(Call call) {
		JsonObject c = call.store().row("contacts", "contactId", call.str("contactId"));
		if (c == null || (call.has("memberId") && !call.str("memberId").equals(DataSet.text(c, "memberId")))) {
			return Reply.error(FAILED, "该旅客不存在");
		}
		fill(call, c);
		return Reply.ok("修改成功", null);
	}

	private Reply removeContact(Call call) {
		JsonObject c = call.store().row("contacts", "contactId", call.str("contactId"));
		if (c == null) {
			return Reply.error(FAILED, "该旅客不存在");
		}
		call.store().table("contacts").remove(c);
		return Reply.ok("删除成功", null);
	}

	/** Copies the request's fields; a credential replaces the contact's one of the same type. */
	private static void fill(Call call, JsonObject c) {
		for (String f : CONTACT_FIELDS) {
			if (call.has(f)) {
				c.addProperty(f, call.str(f));
			}
		}
		if (call.has("national")) {
			c.addProperty("nation", call.str("national"));
		}
		if (call.has("lastname") && !call.has("name")) {
			// a contact added by English names (the international screens) is named as they join it: given/surname
			c.addProperty("name", call.str("firstname") + "/" + call.str("lastname"));
		}
		if (!call.has("credentialType") || !call.has("credentialNo")) {
			return;
		}
		String type = call.str("credentialType");
		int index = CREDENTIAL_IDS.indexOf(type);
		JsonObject cred = new JsonObject();
		cred.addProperty("credentialType", type);
		cred.addProperty("credentialName", index < 0 ? "" : CREDENTIAL_NAMES.get(index));
		cred.addProperty("credentialNo", call.str("credentialNo"));
		JsonArray list = new JsonArray();
		for (JsonObject old : DataSet.objects(c.get("credentialList"))) {
			if (!type.equals(DataSet.text(old, "credentialType"))) {
				list.add(old);
			}
		}
		list.add(cred);
		c.add("credentialList", list);
		c.addProperty("credentialType", type);
		c.addProperty("credentialName", DataSet.text(cred, "credentialName"));
		c.addProperty("credentialNo", call.str("credentialNo"));
		c.addProperty("defaultCert", type);
	}

	// ---- mailing addresses

	private Reply receivers(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<Object> list = new ArrayList<Object>(call.store().rows("receivers", "memberId", call.str("memberId")));
		return Reply.ok(body("reciverList", list));
	}

	private Reply addReceiver(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		Reply refused = checkReceiver(call);
		if (refused != null) {
			return refused;
		}
		JsonObject r = new JsonObject();
		r.addProperty("id", call.store().nextId("R"));
		r.addProperty("memberId", call.str("memberId"));
		r.addProperty("isDefault", "0");
		fillReceiver(call, r);
		call.store().table("receivers").add(r);
		return Reply.ok("添加成功", body("reciverId", DataSet.text(r, "id")));
	}

	private Reply updateReceiver(Call call) {
		JsonObject r = receiver(call);
		if (r == null) {
			return Reply.error(FAILED, "该地址不存在");
		}
		Reply refused = checkReceiver(call);
		if (refused != null) {
			return refused;
		}
		fillReceiver(call, r);
		return Reply.ok("修改成功", null);
	}

	private Reply removeReceiver(Call call) {
		JsonObject r = receiver(call);
		if (r == null) {
			return Reply.error(FAILED, "该地址不存在");
		}
		call.store().table("receivers").remove(r);
		return Reply.ok("删除成功", null);
	}

	private static JsonObject receiver(Call call) {
		JsonObject r = call.store().row("receivers", "id", call.str("reciverId"));
		return r != null && call.str("memberId").equals(DataSet.text(r, "memberId")) ? r : null;
	}

	private static Reply checkReceiver(Call call) {
		if (!call.has("reciverName") || !call.has("reciverStreetAddress")) {
			return Reply.error(FAILED, "请填写收件人姓名和详细地址");
		}
		if (!CommonServices.isMobile(call.str("reciverMobileNumber"))) {
			return Reply.error(FAILED, "手机号码输入错误");
		}
		return null;
	}

	private static void fillReceiver(Call call, JsonObject r) {
		for (String f : RECEIVER_FIELDS) {
			if (call.has(f)) {
				r.addProperty(f, call.str(f));
			}
		}
		if (call.has("reciverPostCode")) {
			r.addProperty("zCode", call.str("reciverPostCode"));
		}
		if ("1".equals(DataSet.text(r, "isDefault"))) {
			for (JsonObject other : call.store().rows("receivers", "memberId", DataSet.text(r, "memberId"))) {
				if (other != r) {
					other.addProperty("isDefault", "0");
				}
			}
		}
	}

	// ---- bonus account

	private static BigDecimal balance(Store store, String memberId) {
		BigDecimal sum = BigDecimal.ZERO.setScale(2);
		for (JsonObject r : store.rows("cashRecords", "memberId", memberId)) {
			BigDecimal amount = new BigDecimal(DataSet.text(r, "amount"));
			sum = "2".equals(DataSet.text(r, "type")) ? sum.subtract(amount) : sum.add(amount);
		}
		return sum;
	}

	/** The balance; withdrawing isn't offered by this service (its text says so). */
	private Reply cashAccount(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String amount = balance(call.store(), call.str("memberId")).toPlainString();
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("mid", call.str("memberId"));
		body.put("totalAmount", amount);
		body.put("activeAmount", amount);
		body.put("cashAmount", amount);
		body.put("freezeAmount", "0.00");
		body.put("cashEnable", "0");
		body.put("withdrawUrl", "");
		body.put("withdrawBtn", "提现");
		body.put("withdrawBtnInfo", "奖金账户暂不支持提现，可在预订时抵用");
		body.put("qunarActiveAmount", "0.00");
		body.put("qunarWithdrawUrl", "");
		body.put("qunarWithdrawBtn", "提现");
		body.put("qunarWithdrawBtnInfo", "立返账户暂不支持提现");
		return Reply.ok(body);
	}

	/** One page of income (type 1) or expense (type 2) records, newest first; the rebate account has none. */
	private Reply cashRecords(Call call) {
		if (call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		List<JsonObject> list = new ArrayList<JsonObject>();
		if (!"1".equals(call.str("getQunar"))) {
			for (JsonObject r : call.store().rows("cashRecords", "memberId", call.str("memberId"))) {
				if (call.str("type").equals(DataSet.text(r, "type"))) {
					list.add(0, r);
				}
			}
		}
		if (list.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "未找到相关明细");
		}
		Reply page = Reply.page(call, "maList", list);
		return page;
	}

	// ---- holiday and cruise favourites (the favourites the common services keep, the lines of
	// data/holiday.json)

	private Reply holidayFavourites(Call call) {
		List<Object> list = new ArrayList<Object>();
		List<JsonObject> lines = DataSet.objects(call.data().object("holiday").get("lines"));
		for (JsonObject f : CommonServices.favourites(call.store(), call.str("memberId"), call.str("productType"))) {
			JsonObject line = null;
			for (JsonObject l : lines) {
				if (DataSet.text(l, "lId").equals(DataSet.text(f, "itemId"))) {
					line = l;
				}
			}
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("lId", DataSet.text(f, "itemId"));
			o.put("title", line != null ? DataSet.text(line, "title") : DataSet.text(f, "itemName"));
			o.put("sTitle", DataSet.text(line, "sTitle"));
			o.put("tcPrice", DataSet.text(line, "tcPrice"));
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.error(Reply.NO_RESULT, "暂无收藏");
		}
		return Reply.ok(body("holidayLineList", list));
	}

	// ---- travel wishes (the flight assistant's)

	/** The wish campaign isn't running: no advertisement, not open. */
	private Reply wishActivity(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("isOpen", "0");
		body.put("advertismentList", new ArrayList<Object>());
		return Reply.ok(body);
	}

	/** The member's newest wishes, at most topNum. */
	private Reply wishes(Call call) {
		List<Object> list = new ArrayList<Object>();
		List<JsonObject> rows = call.store().rows("requires", "memberId", call.str("memberId"));
		int top = call.integer("topNum", rows.size());
		for (int i = rows.size() - 1; i >= 0 && list.size() < top; i--) {
			list.add(rows.get(i));
		}
		if (list.isEmpty()) {
			return Reply.noResult();
		}
		return Reply.ok(body("requireList", list));
	}

	private static Map<String, Object> body(String name, Object value) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(name, value);
		return body;
	}
}
