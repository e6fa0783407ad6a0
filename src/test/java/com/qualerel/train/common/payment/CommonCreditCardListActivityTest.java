/*
 * Tests the saved-card pickers against the stub service. setUp creates a member, whose id becomes
 * the user token, and saves three cards through the same request the card screens send: two under
 * product 5 and one under product 4. Each test opens a picker, polls until its list shows the
 * expected rows, then picks a card or deletes one by long press. Results are checked against the
 * service through savedCards.
 */
package com.qualerel.train.common.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyFlight.SaveCommonCreditCardReqBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.train.payment.CommonCardListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Job: saved cards: list them, pick one for a payment, delete one. */
@RunWith(RobolectricTestRunner.class)
public class CommonCreditCardListActivityTest {

	@Before
	public void setUp() throws Exception {
		TravelServiceStub.start(0);
		// The stub store's memberId serves as AppConfig.userToken, and both save and savedCards
		// send it as the member id.
		AppConfig.userToken = TravelServiceStub.running().store().addMember("13800000000", "abc123").get("memberId")
				.getAsString();
		save("5", "招商银行", "6225881234567890");
		save("5", "交通银行", "6222001111222233");
		save("4", "中信银行", "6226901234560001");
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		AppConfig.userToken = null;
	}

	private static String encrypted(String text) {
		// The text is DES-encrypted with the given key, then Base64-encoded, and the bytes are
		// turned back into a String.
		return new String(StreamUtils.encodeBase64(DesEncryptor.encrypt(text, "DES_KEY_PLACEHOLDER")));
	}

	/** A card saved at a payment, as the card screens send it. */
	private static void save(String productId, String bank, String number) throws Exception {
		SaveCommonCreditCardReqBody body = new SaveCommonCreditCardReqBody();
		body.setProductId(productId);
		body.setMemberId(AppConfig.userToken);
		body.setCardTypeName(encrypted(bank));
		body.setCreditCardNumber(encrypted(number));
		body.setCardHolder(encrypted("张三"));
		// creditCardApiTable entry 2 saves a card and entry 1 lists them; the save reply is
		// ignored.
		RequestHelper.request(AppConfig.creditCardApiTable[2], body, new TypeToken<ResponseTObject<String>>() {
		}.getType());
	}

	private static ArrayList<CreditCardTypeListObject> savedCards(String productId) throws Exception {
		GetCommonCreditCardListReqBody body = new GetCommonCreditCardListReqBody();
		body.setProductId(productId);
		body.setMemberId(AppConfig.userToken);
		ResponseTObject<GetCommonCreditCardListResBody> reply = RequestHelper.request(AppConfig.creditCardApiTable[1],
				body, new TypeToken<ResponseTObject<GetCommonCreditCardListResBody>>() {
				}.getType());
		GetCommonCreditCardListResBody list = reply.getResBodyTObject();
		// A missing body or list is returned as an empty list, so callers can check the size
		// directly.
		return list == null || list.getCreditCardTypeList() == null ? new ArrayList<CreditCardTypeListObject>()
				: list.getCreditCardTypeList();
	}

	private static void awaitRows(ListView list, int rows) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// The main looper is idled in a loop because the list reply is posted back to it. Polling
		// stops at the expected count or after 10 s.
		while ((list.getAdapter() == null || list.getAdapter().getCount() != rows) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// After a timeout, this assertion reports the actual count; if the adapter is still null,
		// it throws a NullPointerException instead.
		assertEquals(rows, list.getAdapter().getCount());
	}

	private static <A extends Activity> A open(Class<A> screen, String extra, Object value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("index", 0);
		// The value's type picks the putExtra overload, so the screen reads an int or a String
		// extra; any other type fails the cast.
		if (value instanceof Integer) {
			intent.putExtra(extra, (Integer) value);
		} else {
			intent.putExtra(extra, (String) value);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void savedCardsOfTheProductAreListedAndOneIsPicked() throws Exception {
		CommonCreditCardListActivity activity = open(CommonCreditCardListActivity.class, "TYPE",
				CommonCreditCardListActivity.VACATION);
		ListView list = (ListView) activity.findViewById(R.id.lv_filter_list);
		// The VACATION list shows the two cards saved under product 5.
		awaitRows(list, 2);

		// Position 1 is the second card saved under product 5, 交通银行. It comes back with result
		// code 15 and index 1, and the screen finishes.
		list.performItemClick(null, 1, 0);
		assertEquals(15, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("交通银行", ((CreditCardTypeListObject) result.getSerializableExtra("CommonCardObject"))
				.getCreditCardTypeName());
		assertEquals(1, result.getIntExtra("index", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLongPressDeletesTheCardFromItsProductOnly() throws Exception {
		CommonCreditCardListActivity activity = open(CommonCreditCardListActivity.class, "TYPE",
				CommonCreditCardListActivity.VACATION);
		ListView list = (ListView) activity.findViewById(R.id.lv_filter_list);
		awaitRows(list, 2);

		// The long-click listener is called with a null view and returns true, meaning the press
		// was consumed.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_dialog_right).performClick();
		// After the delete is confirmed, the list reloads down to one row while the screen stays
		// open.
		awaitRows(list, 1);
		assertTrue(!activity.isFinishing());

		ArrayList<CreditCardTypeListObject> left = savedCards("5");
		assertEquals(1, left.size());
		assertEquals("交通银行", left.get(0).getCreditCardTypeName());
		// The product 4 card is untouched, so the delete applied to product 5 only.
		assertEquals(1, savedCards("4").size());
	}

	@Test
	public void travelCardPickerListsAndDeletesTheTravelCards() throws Exception {
		// Product 4 has one saved card, so the travel card picker lists one row.
		CommonCardListActivity activity = open(CommonCardListActivity.class, "productId", 4);
		ListView list = (ListView) activity.findViewById(R.id.lv_filter_list);
		awaitRows(list, 1);

		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		((MessageDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_dialog_right).performClick();
		// Deleting that card empties both the list and the service's cards for product 4.
		awaitRows(list, 0);
		assertEquals(0, savedCards("4").size());
	}
}
