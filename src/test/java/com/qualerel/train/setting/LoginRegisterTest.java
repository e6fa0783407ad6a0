/*
 * Runs the member's sign-up, sign-in and password screens against the service, each test starting
 * from a fresh service with no member signed in or saved. Most tests begin on the my tab of the
 * main screen, follow each screen a tap starts, and type and tap as a member would. They then
 * check AppConfig's login state, the saved preferences or the service's store. Codes the member
 * would receive by text are read from the store with lastCode, and anything that waits on the
 * service is polled with until.
 */
package com.qualerel.train.setting;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.setting.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginMode;
import com.qualerel.util.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: register, log in and out, book without an account, forgot and change the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

	@Before
	public void setUp() {
		start();
	}

	@After
	public void tearDown() {
		stop();
	}

	@Test
	public void registerInThreeStepsFromTheMyTab() {
		// On a fresh start the my tab shows the login button, which opens the login screen.
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		tap(main, R.id.btn_mytc_login);
		LoginActivity login = follow(main, LoginActivity.class);
		tap(login, R.id.login_new_account);
		RegisterFirstStepActivity first = follow(login, RegisterFirstStepActivity.class);

		// A phone that already has an account is told so.
		type(first, R.id.register_account, MOBILE);
		// The seed number is taken, so step one answers with a dialog instead of moving on; its
		// left button dismisses it.
		tap(first, R.id.register_commit_btn);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("新手机号已注册示例应用，请使用其他手机号",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();

		String mobile = "13911112222";
		type(first, R.id.register_account, mobile);
		tap(first, R.id.register_commit_btn);
		// Step two sets the password and step three checks the texted code.
		RegisterActivity second = follow(first, RegisterActivity.class);
		type(second, R.id.register_password, "abc123");
		tap(second, R.id.register_commit_btn);
		RegisterSecondStepActivity third = follow(second, RegisterSecondStepActivity.class);
		type(third, R.id.register_account, store().lastCode("register", mobile));
		tap(third, R.id.register_commit_btn);

		// A correct code signs the new member in: the token becomes their memberId and the status
		// becomes ELogin.
		until(() -> AppConfig.loggedIn);
		assertEquals(store().memberByLogin(mobile).get("memberId").getAsString(), AppConfig.userToken);
		assertEquals(LoginState.ELogin, AppConfig.getLoginStatus());
		// The last step starts the main screen; handing that intent to the open main activity
		// refreshes its my tab.
		Intent back = shadowOf(third).getNextStartedActivity();
		assertEquals(TongchengMainUIActivity.class.getName(), back.getComponent().getClassName());
		// back on the main screen, its "my" tab shows the new member
		newIntent(main, back);
		// The tab is judged by its text: the member's view shows 成长值, while the guest's prompt
		// 登录/注册 must be gone.
		until(() -> shows(main, "成长值"));
		assertFalse(shows(main, "登录/注册"));
	}

	@Test
	public void logInThenAutoLoginOnTheNextStartThenLogOut() {
		TongchengMainUIActivity main = logIn();
		String memberId = store().memberByLogin(MOBILE).get("memberId").getAsString();
		assertEquals(memberId, AppConfig.userToken);
		// The balance line fills in with a ¥ amount once the member's data has arrived.
		until(() -> text(main, R.id.tv_login_center).contains("¥"));
		assertEquals("示例会员", text(main, R.id.tv_login_name));

		// The next start: nothing in memory, the member saved on the device.
		AppConfig.userToken = null;
		// Memory is cleared but the device's saved member is kept, so opening the main screen must
		// log the same member in by itself.
		AppConfig.loggedIn = false;
		TongchengMainUIActivity next = main(R.id.btn_home_mytc);
		until(() -> AppConfig.loggedIn);
		assertEquals(memberId, AppConfig.userToken);
		// Switching to the order tab and back redraws the my tab, after which the logged-in row
		// shows.
		tap(next, R.id.btn_home_order);
		tap(next, R.id.btn_home_mytc);
		until(() -> view(next, R.id.rl_mytc_login).getVisibility() == View.VISIBLE);

		tap(next, R.id.rl_mytc_login);
		MyAccountActivity account = follow(next, MyAccountActivity.class);
		tap(account, R.id.btn_login_out);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		// settle gives logout time to finish. Afterwards the login flag is off, the status is
		// ENoLogin and the saved password is blank.
		settle(300);
		assertFalse(AppConfig.loggedIn);
		assertEquals(LoginState.ENoLogin, AppConfig.getLoginStatus());
		assertEquals("", prefs().getString("password", ""));
	}

	@Test
	public void threeFailedLoginsOfferAPasswordReset() {
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		tap(main, R.id.btn_mytc_login);
		LoginActivity login = follow(main, LoginActivity.class);
		type(login, R.id.login_account, MOBILE);
		type(login, R.id.login_password, "wrong1");
		// Each failed attempt ends with the wrong-credentials toast; two failures bring no reset
		// offer yet.
		failLogin(login);
		failLogin(login);
		assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
		// The third failure brings a MessageDialog whose right button opens the forgotten-password
		// screen.
		failLogin(login);
		until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(200);
		assertEquals(ForgetPasswordActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertFalse(AppConfig.loggedIn);
	}

	/**
	 * Resetting the toasts first makes the wait below see this attempt's toast, not the one left
	 * by the previous failure.
	 */
	private static void failLogin(LoginActivity login) {
		ShadowToast.reset();
		tap(login, R.id.login_commit_btn);
		until(() -> "用户名或密码错误".equals(lastToast()));
	}

	@Test
	public void aBookingScreenLetsTheGuestBookWithoutAnAccount() {
		// As the order screens open the login when a guest submits.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// TAG submit together with ELoginForNoMemberOrder is the request a booking screen sends
		// when a guest submits.
		intent.putExtra("TAG", "submit");
		intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
		LoginActivity login = open(LoginActivity.class, intent);
		assertEquals(View.VISIBLE, view(login, R.id.ll_nomember_booking_layout).getVisibility());
		// The guest button finishes the login with NO_MEMBER_FLAG as its result code.
		tap(login, R.id.btn_nomember_book);
		assertTrue(login.isFinishing());
		assertEquals(LoginActivity.NO_MEMBER_FLAG, shadowOf(login).getResultCode());

		// Without that tag the login screen doesn't offer it.
		LoginActivity plain = open(LoginActivity.class, null);
		// Opened with no extras, the login screen keeps the guest block hidden.
		assertEquals(View.GONE, view(plain, R.id.ll_nomember_booking_layout).getVisibility());
	}

	@Test
	public void forgotPasswordResetsItWithTheTextedCodeThenChangePassword() {
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		tap(main, R.id.btn_mytc_login);
		LoginActivity login = follow(main, LoginActivity.class);
		tap(login, R.id.login_lostpwd_btn);
		ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
		type(forget, R.id.forgetpwd_account, MOBILE);
		// Submitting the number brings a dialog; confirming it opens the reset screen, and a reset
		// code is issued under the password purpose.
		tap(forget, R.id.forgetpwd_commit_btn);
		until(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(200);
		ResetPasswordActivity reset = follow(forget, ResetPasswordActivity.class);
		type(reset, R.id.resetpwd_verify, store().lastCode("password", MOBILE));
		type(reset, R.id.resetpwd_newPwd, "newpass1");
		type(reset, R.id.resetpwd_repassword, "newpass1");
		tap(reset, R.id.resetpwd_commit_btn);
		until(() -> reset.isFinishing());
		// The reset screen finishes, and the login screen under it is used again with the new
		// password.
		assertEquals("密码修改成功!", lastToast());

		// The new password logs in; then it is changed from the account page.
		type(login, R.id.login_account, MOBILE);
		type(login, R.id.login_password, "newpass1");
		tap(login, R.id.login_commit_btn);
		until(() -> AppConfig.loggedIn);
		// The change-password screen takes the old password. A successful change logs the member
		// out and starts another screen.
		UpdatePasswordActivity update = open(UpdatePasswordActivity.class, null);
		type(update, R.id.update_oldpwd, "newpass1");
		type(update, R.id.update_newPwd, "newpass2");
		type(update, R.id.update_repassword, "newpass2");
		tap(update, R.id.updatepwd_commit_btn);
		until(() -> !AppConfig.loggedIn);
		assertEquals("密码修改成功!", lastToast());
		assertNotNull(shadowOf(update).getNextStartedActivity());
	}

	@Test
	public void aWrongRegistrationCodeIsToldSo() {
		String mobile = "13911113333";
		// Opened straight at step two, with the number in the phone extra, so step one's check is
		// skipped.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
		intent.putExtra("phone", mobile);
		RegisterActivity second = open(RegisterActivity.class, intent);
		type(second, R.id.register_password, "abc123");
		tap(second, R.id.register_commit_btn);
		RegisterSecondStepActivity third = follow(second, RegisterSecondStepActivity.class);
		String code = store().lastCode("register", mobile);
		// Picks a code that cannot be the issued one: if the store holds 000000 it types 111111,
		// otherwise 000000.
		type(third, R.id.register_account, code.equals("000000") ? "111111" : "000000");
		tap(third, R.id.register_commit_btn);
		until(() -> "验证码不匹配".equals(lastToast()));
		// A mismatched code leaves the member signed out.
		assertFalse(AppConfig.loggedIn);
	}
}
