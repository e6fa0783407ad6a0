package com.qualerel.stub.service;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the travel service (test scope): the shared card and pay services of
 * AppConfig.creditCardApiTable (the same names stand in flightApiTable too): the banks a product
 * takes, the member's saved cards per product (table "creditCards", seeded from
 * data/credit_cards.json: list, save, delete, check by the last four digits), card payment and the
 * WeChat pay request. The card screens send the card fields as Base64 of DES/ECB/PKCS5 under the
 * placeholder key their code names (DesEncryptor uses the key's first 8 bytes); the stand-in keeps
 * the plain card type, holder and last four digits, never the whole number or the security code.
 * Billing isn't rebuilt: a card payment answers "not paid" unless a test marked the order paid
 * (store().setPaid); the WeChat pay request hands out parameters that the WeChat stand-in, which
 * finds no client, never pays.
 */
final class PaymentServices implements ServiceModule {
	static final String FAILED = "1001";

	private static final String[] KEYS = { "DES_KEY_PLACEHOLDER", "YOUR_DES_KEY", "YOUR_ENCRYPTION_KEY",
			"CHANGE_ME_KEY_16", "ENCRYPTION_KEY_PLACEHOLDER", "CARD_TYPE_KEY_PLACEHOLDER", "ENCRYPT_KEY_HERE" };

	@Override
	public void register(TravelServiceStub stub) {
		for (JsonObject seed : stub.data().list("credit_cards")) {
			JsonObject m = stub.store().memberByLogin(DataSet.text(seed, "memberMobile"));
			if (m != null) {
				seed.remove("memberMobile");
				seed.addProperty("memberId", DataSet.text(m, "memberId"));
				stub.store().table("creditCards").add(seed);
			}
		}
		stub.register("GetCreditCardTypeList", call -> Reply.ok(body("bank", banks(call, "creditBanks"))));
		stub.register("GetPayBank", call -> Reply.ok(body("bank", banks(call, "creditBanks"))));
		stub.register("GetAliMobileWapBank", this::wapBanks);
		stub.register("GetCommonCreditCardList", this::cardList);
		stub.register("SaveCommonCreditCard", this::saveCard);
		stub.register("DeleteCommonCreditCard", this::deleteCard);
		stub.register("CheckCreditCardExist", this::checkCard);
		stub.register("CreditCardPayment", this::cardPayment);
		stub.register("NonMemberCreditCardPayment", this::cardPayment);
		stub.register("weixinpayment", this::weixinPay);
	}

	// ---- banks

	private static List<JsonObject> banks(Call call, String name) {
		return DataSet.objects(call.data().object("banks").get(name));
	}

	private Reply wapBanks(Call call) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("debitBankList", banks(call, "wapDebitBanks"));
		body.put("cerditBankList", banks(call, "wapCreditBanks"));
		return Reply.ok(body);
	}

	// ---- saved cards

	/** The member's saved cards of a product (all products when none is named). */
	private List<JsonObject> cards(Call call) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		String product = call.str("productId");
		for (JsonObject c : call.store().rows("creditCards", "memberId", call.str("memberId"))) {
			if (product.length() == 0 || product.equals(DataSet.text(c, "productId"))) {
				out.add(c);
			}
		}
		return out;
	}

	private Reply cardList(Call call) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (JsonObject c : cards(call)) {
			Map<String, Object> o = new LinkedHashMap<String, Object>();
			o.put("creditCardTypeId", DataSet.text(c, "creditCardTypeId"));
			o.put("creditCardTypeName", DataSet.text(c, "cardTypeName"));
			list.add(o);
		}
		if (list.isEmpty()) {
			return Reply.noResult("您还没有常用信用卡");
		}
		return Reply.ok(body("creditCardTypeList", list));
	}

	/** Saves a card for the member and product; a card of the same type replaces the older one. */
	private Reply saveCard(Call call) {
		if (!call.has("memberId") || call.store().member(call.str("memberId")) == null) {
			return Reply.error(FAILED, "请先登录");
		}
		String type = plain(call.str("cardTypeName"));
		String number = plain(call.str("creditCardNumber")).replace(" ", "");
		if (type.length() == 0 || number.length() < 4) {
			return Reply.error(FAILED, "信用卡信息不完整");
		}
		removeCards(call, type);
		JsonObject bank = null;
		for (JsonObject b : banks(call, "creditBanks")) {
			if (type.equals(DataSet.text(b, "cardName"))) {
				bank = b;
			}
		}
		JsonObject c = new JsonObject();
		c.addProperty("memberId", call.str("memberId"));
		c.addProperty("productId", call.str("productId"));
		c.addProperty("creditCardTypeId", bank != null ? DataSet.text(bank, "cardId") : call.store().nextId("C"));
		c.addProperty("cardTypeName", type);
		c.addProperty("cardLastFourNumber", number.substring(number.length() - 4));
		c.addProperty("cardHolder", plain(call.str("cardHolder")));
		c.addProperty("hotelGuanranteeType", call.str("hotelGuanranteeType"));
		c.addProperty("savedTime", Store.now());
		call.store().table("creditCards").add(c);
		call.log("saved card " + type + " *" + DataSet.text(c, "cardLastFourNumber") + " for member "
				+ call.str("memberId") + ", product " + call.str("productId"));
		return Reply.ok("保存成功", "");
	}

	private int removeCards(Call call, String type) {
		int removed = 0;
		List<JsonObject> mine = cards(call);
		for (Iterator<JsonObject> it = call.store().table("creditCards").iterator(); it.hasNext();) {
			JsonObject c = it.next();
			if (mine.contains(c) && type.equals(DataSet.text(c, "cardTypeName"))) {
				it.remove();
				removed++;
			}
		}
		return removed;
	}

	private Reply deleteCard(Call call) {
		call.log("delete card " + plain(call.str("cardTypeName")) + " of member " + call.str("memberId") + ", product "
				+ call.str("productId"));
		if (removeCards(call, plain(call.str("cardTypeName"))) == 0) {
			return Reply.error(FAILED, "未找到该常用信用卡");
		}
		return Reply.ok("删除成功", "");
	}

	/** A saved card of this type whose number ends in the given four digits. */
	private Reply checkCard(Call call) {
		String type = plain(call.str("cardTypeName"));
		String lastFour = plain(call.str("cardLastFourNumber"));
		for (JsonObject c : cards(call)) {
			if (type.equals(DataSet.text(c, "cardTypeName")) && lastFour.equals(DataSet.text(c, "cardLastFourNumber"))) {
				return Reply.ok("");
			}
		}
		return Reply.error(FAILED, "信用卡后四位与常用信用卡不符，请重新填写");
	}

	// ---- payment

	/** Card payments are charged by the service: not paid unless a test marked the order paid. */
	private Reply cardPayment(Call call) {
		String order = call.first("orderSerialId", "orderId");
		if (order.length() == 0) {
			return Reply.error(FAILED, "未找到该订单");
		}
		if (!call.store().isPaid(order)) {
			call.log("card payment of " + order + " not made");
			return Reply.notPaid();
		}
		return Reply.ok("支付成功", "");
	}

	private Reply weixinPay(Call call) {
		String order = call.first("orderId", "orderSerialId");
		if (order.length() == 0) {
			return Reply.error(FAILED, "未找到该订单");
		}
		return weixinPayRequest(order, order);
	}

	/** The WeChat pay request of an order (prepay id "wx" + prepay), which the WeChat stand-in never pays. */
	static Reply weixinPayRequest(String prepay, String nonceSeed) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("appId", "YOUR_WX_APP_ID");
		body.put("partnerId", "1900000109");
		body.put("prepayId", "wx" + prepay);
		body.put("nonceStr", Integer.toHexString(nonceSeed.hashCode()));
		body.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
		body.put("packageValue", "Sign=WXPay");
		body.put("sign", "stand-in");
		return Reply.ok(body);
	}

	/** Puts the order text and its signature that the Alipay secure-pay plug-in is handed. */
	static void putAliSecurePayOrder(Map<String, Object> body, String serial, String subject, String fee) {
		body.put("content", "partner=\"2088000000000000\"&out_trade_no=\"" + serial + "\"&subject=\"" + subject
				+ "\"&total_fee=\"" + fee + "\"");
		body.put("sign", "stand-in");
	}

	/** The UnionPay plug-in's order XML, the amount in fen. */
	static String unionPayOrder(String serial, long fen) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Req\">"
				+ "<merchantId>898000000000000</merchantId><merchantOrderId>" + serial
				+ "</merchantOrderId><merchantOrderAmt>" + fen + "</merchantOrderAmt><sign>stand-in</sign></upomp>";
	}

	// ---- helpers

	private static Map<String, Object> body(String name, Object value) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put(name, value);
		return body;
	}

	/** A card field as the screen typed it: decrypted when it was sent encrypted, else as sent. */
	static String plain(String sent) {
		byte[] raw;
		try {
			raw = Base64.getMimeDecoder().decode(sent);
		} catch (IllegalArgumentException e) {
			return sent;
		}
		if (raw.length == 0 || raw.length % 8 != 0) {
			return sent;
		}
		for (String key : KEYS) {
			try {
				Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
						.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
				String text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
						.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(cipher.doFinal(raw)))
						.toString();
				if (text.length() > 0 && !text.matches(".*\\p{Cntrl}.*")) {
					return text.trim();
				}
			} catch (CharacterCodingException e) {
				// not this key
			} catch (Exception e) {
				// not this key
			}
		}
		return sent;
	}
}
