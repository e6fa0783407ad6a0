/*
 * Sends member jobs through RequestHelper.request to the running TravelServiceStub and reads typed
 * ResponseTObject answers. Each job is picked by its index in AppConfig's api tables, and the body
 * is built and the password encoded as in each test's steps. Success is read from the header
 * message "0". Refusals are checked through the header's rspType or rspCode. Verification codes
 * are read from the service's store, and one test signs in the data set's sample member to add and
 * list a hotel favourite.
 */
package com.qualerel.train.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBody.GetVerificationCodeRegisterReqBody;
import com.qualerel.entity.ReqBody.LoginReqBody;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ReqBody.RegisterReqBody;
import com.qualerel.entity.ResBody.GetMembershipHotelFavariteResBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResBody.RegisterResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member jobs sent through the app's request layer (RequestHelper, ResponseFetcher,
 * NetworkHelper) to the travel service stand-in, with the request bodies and password forms the
 * member screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRequestsTest {

	@Before
	public void startService() {
		// Each test gets a freshly started service, and it is stopped after the test.
		TravelServiceStub.start(0);
	}

	@After
	public void stopService() {
		TravelServiceStub.stop();
	}

	@Test
	public void registerWithTheTextedCodeThenLogInWithThatPassword() throws Exception {
		String mobile = "13912345678";
		GetVerificationCodeRegisterReqBody codeBody = new GetVerificationCodeRegisterReqBody();
		codeBody.setMobile(mobile);
		// Entry 18 of commonApiTable is the job that sends the registration code to the mobile.
		ResponseTObject<Object> sent = RequestHelper.request(AppConfig.commonApiTable[18], codeBody,
				new TypeToken<ResponseTObject<Object>>() { }.getType());
		assertEquals("0", sent.getResHeaderObject().getMessage());
		// The code sent is read back from the service's store for that mobile and the register
		// purpose.
		String code = TravelServiceStub.running().store().lastCode("register", mobile);

		// As RegisterActivity hands the password on and RegisterSecondStepActivity sends it.
		RegisterReqBody register = new RegisterReqBody();
		register.setLoginName(mobile);
		// The register password is DES-encrypted with the key passed here and then Base64-encoded,
		// with no MD5 step first.
		register.setPassword(new String(StreamUtils.encodeBase64(DesEncryptor.encrypt("abc123", "ENCRYPTION_KEY_PLACEHOLDER"))));
		register.setVerifyCode(code);
		ResponseTObject<RegisterResBody> registered = RequestHelper.request(AppConfig.commonApiTable[5], register,
				new TypeToken<ResponseTObject<RegisterResBody>>() { }.getType());
		assertEquals("0", registered.getResHeaderObject().getMessage());
		// The member id from registration must match the one login returns below.
		String memberId = registered.getResBodyTObject().getMemberId();
		assertNotNull(memberId);

		// As LoginActivity sends it: the upper-case MD5, DES-encrypted.
		ResponseTObject<LoginResBody> loggedIn = login(mobile, "abc123");
		assertEquals("0", loggedIn.getResHeaderObject().getMessage());
		assertEquals(memberId, loggedIn.getResBodyTObject().getMemberId());
		assertEquals(mobile, loggedIn.getResBodyTObject().getMobile());

		// A password one character off is refused, and the header's rspType is "1".
		ResponseTObject<LoginResBody> refused = login(mobile, "abc124");
		assertEquals("1", refused.getResHeaderObject().getRspType());
	}

	@Test
	public void registeringWithAWrongCodeIsRefused() throws Exception {
		GetVerificationCodeRegisterReqBody codeBody = new GetVerificationCodeRegisterReqBody();
		codeBody.setMobile("13912345679");
		RequestHelper.request(AppConfig.commonApiTable[18], codeBody, new TypeToken<ResponseTObject<Object>>() { }.getType());
		// Reads the code the service sent, so the one sent below can be made to differ from it.
		String code = TravelServiceStub.running().store().lastCode("register", "13912345679");

		RegisterReqBody register = new RegisterReqBody();
		register.setLoginName("13912345679");
		register.setPassword("abc123");
		// Always sends a code unlike the real one: 111111 if the sent code is 000000, otherwise
		// 000000.
		register.setVerifyCode(code.equals("000000") ? "111111" : "000000");
		ResponseTObject<RegisterResBody> refused = RequestHelper.request(AppConfig.commonApiTable[5], register,
				new TypeToken<ResponseTObject<RegisterResBody>>() { }.getType());
		// The test expects rspCode 1202 for the refused registration.
		assertEquals("1202", refused.getResHeaderObject().getRspCode());
	}

	@Test
	public void aHotelAddedToFavouritesIsListed() throws Exception {
		// Logs in the data set's sample member, so the favourite is added to an existing member
		// id.
		String memberId = login("13800138000", "test123").getResBodyTObject().getMemberId();

		PublicMembershipFavariteReqBody add = new PublicMembershipFavariteReqBody();
		add.setMemberId(memberId);
		add.setProductType("1");
		add.setHotelId("90001");
		// Entry 8 of noticeApiTable adds the hotel favourite for product type "1".
		ResponseTObject<Object> added = RequestHelper.request(AppConfig.noticeApiTable[8], add,
				new TypeToken<ResponseTObject<Object>>() { }.getType());
		assertEquals("0", added.getResHeaderObject().getMessage());

		PublicMembershipFavariteReqBody list = new PublicMembershipFavariteReqBody();
		list.setMemberId(memberId);
		list.setProductType("1");
		ResponseTObject<GetMembershipHotelFavariteResBody> listed = RequestHelper.request(AppConfig.noticeApiTable[10],
				list, new TypeToken<ResponseTObject<GetMembershipHotelFavariteResBody>>() { }.getType());
		assertEquals("0", listed.getResHeaderObject().getMessage());
		// Exactly one favourite is listed, and it is hotel 90001, the one just added.
		assertEquals(1, listed.getResBodyTObject().getHotelFavariteList().size());
		assertEquals("90001", listed.getResBodyTObject().getHotelFavariteList().get(0).getHotelId());

		// Entry 12 takes the same body as the add; for a hotel already in the favourites, its
		// answer header does not carry "0".
		ResponseTObject<Object> check = RequestHelper.request(AppConfig.noticeApiTable[12], add,
				new TypeToken<ResponseTObject<Object>>() { }.getType());
		assertTrue("a favourite is reported through the error path", !"0".equals(check.getResHeaderObject().getMessage()));
	}

	private ResponseTObject<LoginResBody> login(String loginName, String password) throws Exception {
		LoginReqBody login = new LoginReqBody();
		login.setLoginName(loginName);
		// The password is hashed to MD5, upper-cased, DES-encrypted with the key passed here and
		// then Base64-encoded, in that order.
		login.setPassword(new String(StreamUtils.encodeBase64(DesEncryptor.encrypt(AppUtils.md5(password).toUpperCase(), "YOUR_DES_KEY"))));
		login.setIsUserLogin("1");
		return RequestHelper.request(AppConfig.commonApiTable[4], login,
				new TypeToken<ResponseTObject<LoginResBody>>() { }.getType());
	}
}
