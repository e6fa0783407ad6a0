/*
 * Follows each third-party sign-in route from the login screen through to its refusal toast, and
 * checks that no sign-in is recorded. fromLogin taps a provider icon on a fresh LoginActivity and
 * checks that the started intent carries LoginActivity as fromclass. It then opens the provider
 * screen with that same intent. setUp clears the static AppConfig sign-in fields and the toast
 * record before each test, so the loggedIn and lastWxResp checks see only what the test did. The
 * SDK-switching system property used in one test is cleared in its finally block.
 */
package com.qualerel.train.setting.thirdlogin;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.wxapi.WXEntryActivity;
import com.qualerel.util.AppConfig;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: third-party sign-in (WeChat, Weibo, QQ, Alipay) from the login screen. Each reaches its
 * screen; the sign-in services aren't rebuilt, so the stand-ins refuse and the screens say so.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
	/**
	 * The refusal toast that these routes end on; tests compare against it by equality.
	 */
	private static final String REFUSED = "暂不支持第三方账号登录或绑定";

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		// These static fields outlive a test. If they were not cleared, a sign-in left over from
		// another test would spoil the loggedIn checks.
		AppConfig.userToken = null;
		AppConfig.memberId = null;
		AppConfig.loggedIn = false;
		AppConfig.lastWxResp = null;
		// Clearing the toast record stops getTextOfLatestToast from returning a toast raised by an
		// earlier test.
		ShadowToast.reset();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	/** The login screen's icon for the provider, and the screen it starts. */
	private static <T extends Activity> T fromLogin(int icon, Class<T> expected) throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(icon).performClick();
		Intent next = started(login, expected).intent;
		// The provider screen receives the caller's class itself as a serializable extra.
		assertEquals(LoginActivity.class, next.getSerializableExtra("fromclass"));
		// Opening with the same intent gives the provider screen exactly the extras the login
		// screen set.
		return open(expected, next);
	}

	@Test
	public void alipaySignInIsRefused() throws Exception {
		AlipayLoginActivity alipay = fromLogin(R.id.third_login_alipay, AlipayLoginActivity.class);
		// The Alipay screen finishes by itself after showing the refusal.
		until(() -> alipay.isFinishing());
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
		assertFalse(AppConfig.loggedIn);
	}

	@Test
	public void weiboSignInShowsTheAuthorisePageAndTheBindingIsRefused() throws Exception {
		SinaLoginWebActivity sina = fromLogin(R.id.third_login_sina, SinaLoginWebActivity.class);
		WebView page = (WebView) sina.findViewById(R.id.wv_third_login);
		// The Weibo screen first loads the OAuth authorise URL with its client_id.
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://api.weibo.com/oauth2/authorize?client_id="));
		// The screen's alertDialog must be closed before the redirect is fed in.
		until(() -> !sina.alertDialog.isShowing());
		// The user signs in on Weibo's page, which sends the page on to the app's redirect with a code.
		page.loadUrl("https://openapi.baidu.com/social/oauth/2.0/receiver?code=WB-CODE");
		// Loading the redirect carrying the code leads to the binding request, which is refused;
		// the screen then finishes.
		until(() -> sina.isFinishing());
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
		assertFalse(AppConfig.loggedIn);
	}

	@Test
	public void qqSignInShowsTheAuthorisePageAndTheBindingIsRefused() throws Exception {
		QQLoginWebActivity qq = fromLogin(R.id.third_login_qq, QQLoginWebActivity.class);
		WebView page = (WebView) qq.findViewById(R.id.wv_third_login);
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://openmobile.qq.com/oauth2.0/m_authorize?"));
		// The user signs in on QQ's page, which sends the page on to the redirect with the token.
		page.loadUrl("http://open.z.qq.com/moc2/success.jsp?#access_token=QQ-TOKEN&expires_in=7776000");
		until(() -> qq.isFinishing());
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatNeedsTheClientAndItsAnswerIsRefused() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.findViewById(R.id.btn_login_weixin).performClick();
		// Without the sdk.wechat.app property there is no WeChat client, so the button only shows
		// a toast.
		assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

		// WeChat's sign-in answer reaches the app through its callback page.
		SendAuth.Resp answer = new SendAuth.Resp();
		answer.code = "WX-CODE";
		// Only create() is run; that is enough for the entry activity to receive onResp.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
		entry.onResp(answer);
		assertTrue(entry.isFinishing());
		// The entry activity hands the answer on through the static AppConfig.lastWxResp and
		// finishes. WeixinLoginActivity picks it up from there.
		assertEquals(answer, AppConfig.lastWxResp);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinLoginActivity.class);
		intent.putExtra("fromclass", LoginActivity.class);
		WeixinLoginActivity weixin = open(WeixinLoginActivity.class, intent);
		until(() -> weixin.isFinishing());
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
		// After the refusal, lastWxResp is cleared, so the same answer cannot be used by a later
		// sign-in.
		assertEquals(null, AppConfig.lastWxResp);
	}

	@Test
	public void weChatOnTheDeviceRefusesTheSignIn() throws Exception {
		// The property makes a WeChat client count as installed. The finally block clears it even
		// when an assertion fails.
		System.setProperty("sdk.wechat.app", "true");
		try {
			WeixinLoginActivity weixin = fromLogin(R.id.btn_login_weixin, WeixinLoginActivity.class);
			WXEntryActivity entry = follow(weixin, WXEntryActivity.class);
			// The entry screen's outcome goes back to the sign-in screen, which reports the send
			// as refused and finishes.
			giveBack(weixin, entry);
			assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
			assertTrue(weixin.isFinishing());
			assertFalse(AppConfig.loggedIn);
		} finally {
			System.clearProperty("sdk.wechat.app");
		}
	}

	@Test
	public void bindingAPhoneToAThirdPartyAccountIsRefused() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBinderActivity.class);
		intent.putExtra("id", "2001");
		intent.putExtra("socialType", "2");
		intent.putExtra("fromclass", LoginActivity.class);
		UserBinderActivity binder = open(UserBinderActivity.class, intent);
		((TextView) binder.findViewById(R.id.et_user_binder_phone)).setText("1391111");
		binder.findViewById(R.id.btn_user_binder_next).performClick();
		// "1391111" has only 7 digits and fails the phone check before any request is sent.
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		((TextView) binder.findViewById(R.id.et_user_binder_phone)).setText("13911114444");
		binder.findViewById(R.id.btn_user_binder_next).performClick();
		// An 11-digit number passes the check. The binding request is refused, and the binder
		// stays open for another try.
		until(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(binder.isFinishing());

		intent = new Intent(RuntimeEnvironment.getApplication(), LoginCheckActivity.class);
		intent.putExtra("phone", "13800138000");
		intent.putExtra("socialType", "2");
		intent.putExtra("fromclass", LoginActivity.class);
		LoginCheckActivity check = open(LoginCheckActivity.class, intent);
		((TextView) check.findViewById(R.id.et_login_check_password)).setText("test123");
		// The binder step above already left the same refusal toast. Without this reset, the wait
		// below would pass at once.
		ShadowToast.reset();
		check.findViewById(R.id.btn_login_check_commit).performClick();
		until(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
		// One refused commit raises checkFailCount from 0 to 1.
		assertEquals(1, check.checkFailCount);
		assertFalse(AppConfig.loggedIn);
	}
}
