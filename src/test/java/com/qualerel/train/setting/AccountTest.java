/*
 * Drives the member account screens against the service started in setUp, checking each change
 * both on screen and in the service's member record. The shared helpers start a fresh service with
 * no member signed in, and logIn signs in the seed member through the my tab. From there the
 * account page is reached from the main screen, each edit page is followed, and its result is
 * given back to the account page. Checks that wait on a service reply are polled with until rather
 * than asserted at once.
 */
package com.qualerel.train.setting;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.setting.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job: the member's account page: nickname, real name, email, gender, phone, linked accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		start();
	}

	@After
	public void tearDown() {
		stop();
	}

	/**
	 * Reads one field of the signed-in member's record from the store, keyed by
	 * AppConfig.userToken, so it works only after logIn has set the token. An absent field makes
	 * getAsString throw.
	 */
	private static String member(String field) {
		return store().member(AppConfig.userToken).get(field).getAsString();
	}

	@Test
	public void editTheAccountFromTheMyTab() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.rl_mytc_login);
		MyAccountActivity account = follow(main, MyAccountActivity.class);
		assertEquals("示例会员", text(account, R.id.myaccount_nickname));

		// Nickname and email go through the edit page and come back with result 1.
		tap(account, R.id.ll_nickName);
		AlterAccountActivity edit = follow(account, AlterAccountActivity.class);
		type(edit, R.id.et_alter_account, "旅行家");
		// menu_tixian is the edit page's save action; the text is validated before it is sent.
		shadowOf(edit).clickMenuItem(R.id.menu_tixian);
		giveBack(account, edit);
		assertEquals("旅行家", text(account, R.id.myaccount_nickname));
		// The new nickname is stored as userName in the member record.
		assertEquals("旅行家", member("userName"));

		tap(account, R.id.ll_email);
		edit = follow(account, AlterAccountActivity.class);
		type(edit, R.id.et_alter_account, "not-an-email");
		shadowOf(edit).clickMenuItem(R.id.menu_tixian);
		// A bad address is refused with a toast and the page stays open, so the same editor is
		// retyped and saved again.
		assertEquals("请填写正确的邮箱", lastToast());
		type(edit, R.id.et_alter_account, "new@example.com");
		shadowOf(edit).clickMenuItem(R.id.menu_tixian);
		giveBack(account, edit);
		assertEquals("new@example.com", member("email"));

		// Gender: the seed member is a woman; the dialog's first choice is 男.
		tap(account, R.id.ll_sex);
		// The gender choice is a list dialog on the account page itself, not a separate screen.
		AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(sex).clickOnItem(0);
		// The man choice is stored as sex 0; the store is polled until the reply has been applied.
		until(() -> "0".equals(member("sex")));
		assertEquals("男", text(account, R.id.myaccount_sex));

		// Linked accounts: none bound yet, each offers binding.
		tap(account, R.id.ll_mytc_bind);
		ThirdAccountActivity linked = follow(account, ThirdAccountActivity.class);
		// An unbound provider row reads 去绑定.
		assertEquals("去绑定", text(linked, R.id.tv_third_tencent));
		tap(linked, R.id.ll_third_sina);
		// Tapping an unbound provider starts another screen and passes the linked-accounts class
		// under fromclass.
		assertEquals(ThirdAccountActivity.class,
				shadowOf(linked).getNextStartedActivity().getSerializableExtra("fromclass"));
	}

	@Test
	public void changeThePhoneWithTheTextedCode() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.rl_mytc_login);
		MyAccountActivity account = follow(main, MyAccountActivity.class);
		tap(account, R.id.ll_phone);
		// The phone row first asks for confirmation; its right button goes on to the change page,
		// whose hint says a code was texted to the current number.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		AlterPhoneActivity phone = follow(account, AlterPhoneActivity.class);
		assertEquals("已经发送短信验证码到" + MOBILE, text(phone, R.id.tv_alter_hint));

		// lastCode returns the last code the service issued for this purpose and number, which is
		// what the member would have received.
		type(phone, R.id.tv_code, store().lastCode("mobile", MOBILE));
		// Seven digits fail the new-number format check with a toast; the 11-digit number below
		// passes.
		type(phone, R.id.tv_phone, "1360000");
		tap(phone, R.id.btn_alter_phone);
		assertEquals("新手机号格式不正确", lastToast());
		type(phone, R.id.tv_phone, "13600001111");
		tap(phone, R.id.btn_alter_phone);
		// A second confirmation comes before the change is sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		until(() -> phone.isFinishing());
		assertEquals("13600001111", member("mobile"));
		// On success the page finishes and starts a screen tagged alterPhone.
		Intent back = shadowOf(phone).getNextStartedActivity();
		assertEquals("alterPhone", back.getStringExtra("tag"));

		// The device keeps the new number: the account page shows it, and the next start logs in with it.
		assertEquals("13600001111", AppConfig.memberPhone);
		// A newly opened account page shows the new number, not only the page that made the
		// change.
		assertEquals("13600001111", text(open(MyAccountActivity.class, intent(MyAccountActivity.class)), R.id.myaccount_phone));
		// Clearing the in-memory token and flag makes the main screen act as on a cold start, so
		// the login that follows can only come from what the device saved.
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
		main(R.id.btn_home_mytc);
		until(() -> AppConfig.loggedIn);
	}

	@Test
	public void aRealNameIsOnlyChineseOrLetters() {
		// The title extra selects the real-name rules on the shared edit page.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterAccountActivity.class);
		intent.putExtra("title", "姓名");
		AlterAccountActivity edit = open(AlterAccountActivity.class, intent);
		// The space in this name is neither a Chinese character nor a letter, so the save is
		// refused with the rule's toast.
		type(edit, R.id.et_alter_account, "Li Lei");
		shadowOf(edit).clickMenuItem(R.id.menu_tixian);
		assertEquals("真实姓名仅支持最大26位中文、英文", lastToast());
		// Twenty-seven characters, one over the limit of 26. The counter reacts while typing,
		// without a save.
		type(edit, R.id.et_alter_account, "一二三四五六七八九十一二三四五六七八九十一二三四五六七");
		assertTrue(((TextView) edit.findViewById(R.id.tv_number)).getText().toString().startsWith("字数超过"));
	}
}
