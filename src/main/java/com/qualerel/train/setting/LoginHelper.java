/*
 * Holds static login data and two entry points. Called with type "2", autoLogin stores the token
 * and member together with the current AppConfig memberName and memberId. Called with type "1" in
 * the fake-login state, it sends a login request through getDataNoDialog. showBindPhoneDialog
 * checks that the stored type is "2", the state is still fake login, and the stored values still
 * match AppConfig; only then does it show a two-button dialog handled by LoginDialogListener. The
 * dialog can therefore appear only after autoLogin has run with "2".
 */
package com.qualerel.train.setting;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.LoginReqBody;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.lang.reflect.Type;

public class LoginHelper {
    /**
     * Package-private so LoginDialogListener can read it.
     */
    static String loginToken;
    private static String loginType;
    private static String memberId;
    private static String socialType;
    private static String userId;

    // Suggests binding a phone number when the remembered social login is still the active one.
    public static void showBindPhoneDialog(MyBaseActivity activity) {
        // Any exception is swallowed, so a failure shows no dialog and reports nothing.
        try {
            // userId and socialType were copied from AppConfig.memberName and memberId in
            // autoLogin, so the dialog appears only while those AppConfig values are unchanged.
            if ("2".equals(loginType) && AppConfig.getLoginStatus() == LoginState.EFakeLogin
                    && !TextUtils.isEmpty(userId) && userId.equals(AppConfig.memberName)
                    && !TextUtils.isEmpty(socialType) && socialType.equals(AppConfig.memberId)) {
                (new MessageDialog2(activity, new LoginDialogListener(activity), View.VISIBLE, "\u8ba2\u5355\u9884\u5b9a\u6210\u529f\uff0c\u4e3a\u4e86\u65b9\u9762\u60a8\u67e5\u770b\u8ba2\u5355\u3002<br>\u5efa\u8bae\u60a8\u7ed1\u5b9a\u624b\u673a\u53f7\u3002", "\u6682\u4e0d\u7ed1\u5b9a", "\u9a6c\u4e0a\u7ed1\u5b9a")).showCenteredHideClose();
            }
        } catch (Exception exception) {
            // ignored
        }
    }

    // Type "2" remembers the login data; type "1" logs the member in without a dialog.
    public static void autoLogin(String type, String token, String member, MyBaseActivity activity) {
        try {
            // A type "2" call overwrites the login data of any earlier call.
            if ("2".equals(type)) {
                loginType = type;
                loginToken = token;
                memberId = member;
                userId = AppConfig.memberName;
                socialType = AppConfig.memberId;
            }
            // The request takes its social type and user id from AppConfig, as the stored data
            // does, and always sends isUserLogin as "0".
            if ("1".equals(type) && !TextUtils.isEmpty(member) && AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
                LoginReqBody body = new LoginReqBody();
                body.setMemberId(member);
                body.setSocialType(AppConfig.memberId);
                body.setUserId(AppConfig.memberName);
                body.setIsUserLogin("0");
                // LoginResponseType supplies ResponseTObject<LoginResBody> as the type for parsing
                // the reply.
                Type responseType = (new LoginResponseType()).getType();
                // Entry 4 of AppConfig.commonApiTable is passed on. When it has more than one
                // element, its first element is upper-cased in the shared array before the call.
                String[] api = AppConfig.commonApiTable[4];
                if (api.length > 1) {
                    api[0] = api[0].toUpperCase();
                }
                activity.getDataNoDialog(api, body, responseType);
            }
        } catch (Exception exception) {
            // ignored
        }
    }
}
