/*
 * Covers password and SMS login, registration and password recovery, driven from the home page and
 * checked against the server's users and the SMS codes it records. LoginActivity holds two
 * fragments, one for password and one for SMS, which page finds by type; passwordLogin and
 * fillRegister fill the shared fields before a tap. Countdown timing is advanced by idling the
 * main looper for set durations.
 */
package com.jaltato.x5;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.RegisterActivity;
import com.jaltato.x5.mvp.ui.UserAlertPwdActivity;
import com.jaltato.x5.mvp.ui.fragment.LoginPwdFragment;
import com.jaltato.x5.mvp.ui.fragment.LoginSmsCodeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5–J8: log in with password or SMS code, register, recover the password; and their input rules. */
public class LoginTest extends AppTest {

    /**
     * An existing user's phone: SMS login greets with it, and registering with it is refused.
     */
    private static final String PHONE = "13800000001";

    /** The home page's login tile opens the login screen. */
    private LoginActivity openLogin(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.content4_layout));
        return follow(main, LoginActivity.class);
    }

    /** One of the login screen's two pages. */
    private static View page(LoginActivity login, Class<? extends Fragment> page) throws Exception {
        // Both pages are added asynchronously, so the search waits until the manager holds two
        // fragments.
        waitFor(() -> login.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static void passwordLogin(View pwd, String user, String password) {
        type(pwd, R.id.et_username, user);
        type(pwd, R.id.et_pwd, password);
        tap(pwd.findViewById(R.id.bt_login));
    }

    /** J5: password login greets the user on the home page; the ticked boxes restore account and password next time. */
    @Test
    public void passwordLoginGreetsAndIsRemembered() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        View pwd = page(login, LoginPwdFragment.class);
        ((CheckBox) pwd.findViewById(R.id.checkbox_remember_account)).setChecked(true);
        ((CheckBox) pwd.findViewById(R.id.checkbox_remember_pwd)).setChecked(true);
        // driver0101 has ten letters and digits, inside the 8-20 rule.
        passwordLogin(pwd, "driver01", "driver0101");
        waitFor(login::isFinishing);
        assertEquals("您好，driver01!", text(main, R.id.title_name_n));

        // A fresh login screen restores both fields and the ticked box from what the first login
        // saved.
        View again = page(Robolectric.buildActivity(LoginActivity.class).setup().get(), LoginPwdFragment.class);
        assertEquals("driver01", text(again, R.id.et_username));
        assertEquals("driver0101", text(again, R.id.et_pwd));
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_remember_pwd)).isChecked());
    }

    /** J5 refused: a short password is stopped on the screen, a wrong one by the server. */
    @Test
    public void wrongOrShortPasswordIsRefused() throws Exception {
        LoginActivity login = openLogin(startApp());
        View pwd = page(login, LoginPwdFragment.class);
        // A five-character password is refused on the screen with no request, so the toast can be
        // read at once; the wrong password needs toastIs to wait for the server's reply.
        passwordLogin(pwd, "driver01", "short");
        assertEquals("请输入8-20位的字母数字密码", ShadowToast.getTextOfLatestToast());
        passwordLogin(pwd, "driver01", "wrongpassword");
        toastIs("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    /** J6: the SMS page fetches the client token, sends the code, counts down, also after its view is made again, and logs in with the code. */
    @Test
    public void smsCodeLogin() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        tap(login.findViewById(R.id.login_fast_layout));
        View sms = page(login, LoginSmsCodeFragment.class);
        // Ten digits fail the phone check before any request is sent.
        type(sms, R.id.et_phone, "1380000000");
        tap(sms.findViewById(R.id.bt_send_verifycode));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.et_phone, PHONE);
        tap(sms.findViewById(R.id.bt_send_verifycode));
        toastIs(login.getString(R.string.send_sms_success_tip));
        View button = sms.findViewById(R.id.bt_send_verifycode);
        assertFalse(button.isEnabled());
        // While counting, the button shows the seconds left and stays disabled.
        assertTrue(text(sms, R.id.bt_send_verifycode).matches("\\d+秒"));
        // The page's view taken down while the countdown runs, and put up again: the countdown goes on.
        LoginSmsCodeFragment page = (LoginSmsCodeFragment) login.getSupportFragmentManager().getFragments().get(1);
        login.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Two seconds pass while the page is detached; after attaching, the new view must still
        // show the running count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(button.isEnabled());
        assertTrue(text(sms, R.id.bt_send_verifycode).matches("\\d+秒"));

        // The code is the last one the server sent to this phone.
        type(sms, R.id.et_phone_code, server.sms.last(PHONE));
        tap(sms.findViewById(R.id.bt_login));
        waitFor(login::isFinishing);
        assertEquals("您好，" + PHONE + "!", text(main, R.id.title_name_n));

        // Idling 91 more seconds ends the countdown, and the button is enabled again with the
        // retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("重新获取", text(sms, R.id.bt_send_verifycode));
        assertTrue(button.isEnabled());
    }

    /** J7: register from the login page: code, agreement, notice confirmed; the server keeps the new user. */
    @Test
    public void register() throws Exception {
        LoginActivity login = openLogin(startApp());
        tap(page(login, LoginPwdFragment.class).findViewById(R.id.register_fast_txt));
        RegisterActivity register = follow(login, RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        fillRegister(root, "newdriver9", "newpass99", "newpass99", "13900000009");
        tap(root.findViewById(R.id.bt_send_verifycode));
        toastIs(register.getString(R.string.send_sms_success_tip));
        type(root, R.id.et_phone_code, server.sms.last("13900000009"));
        // The agreement is accepted here; ticking the notice box opens a dialog that must be
        // confirmed.
        tap(root.findViewById(R.id.protocol_img));
        ((CheckBox) root.findViewById(R.id.notice_checkbox)).setChecked(true);
        Dialog notice = ShadowDialog.getLatestDialog();
        tap(notice.findViewById(R.id.confirm_btn));
        tap(root.findViewById(R.id.bt_register));
        toastIs("注册成功，请去登录");
        assertTrue(register.isFinishing());
        JsonObject user = server.find("users", "loginUsername", "newdriver9");
        assertEquals("13900000009", user.get("phoneNumber").getAsString());
        // The server keeps the confirmed notice as true.
        assertTrue(user.get("notice").getAsBoolean());
    }

    private static void fillRegister(View root, String account, String pwd, String confirm, String phone) {
        type(root, R.id.et_account, account);
        type(root, R.id.et_pwd, pwd);
        type(root, R.id.et_pwd_ok, confirm);
        type(root, R.id.et_phone, phone);
    }

    /** The input rules of the register screen, and the server refusing a taken phone. */
    @Test
    public void registerInputRules() throws Exception {
        startApp();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = register.getWindow().getDecorView();
        // The agreement and a six-digit code are set once, so each case fails only on its own
        // field.
        tap(root.findViewById(R.id.protocol_img));
        type(root, R.id.et_phone_code, "123456");
        // Each row is account, password, confirmation, phone and the expected toast; the checks
        // are local, so the toast is read at once.
        String[][] cases = {
                {"newdriver9", "short", "short", "13900000009", "请输入8-20位的字母数字密码"},
                {"newdriver9", "newpass99", "newpass99", "2390000000", "手机号码不正确"},
                {"newdriver9", "newpass99", "newpass98", "13900000009", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            fillRegister(root, c[0], c[1], c[2], c[3]);
            tap(root.findViewById(R.id.bt_register));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A five-digit code fails the code check.
        type(root, R.id.et_phone_code, "12345");
        tap(root.findViewById(R.id.bt_register));
        assertEquals("短信验证码输入有误", ShadowToast.getTextOfLatestToast());

        // The input is valid but the phone belongs to an existing user, so only the server refuses
        // it.
        fillRegister(root, "newdriver9", "newpass99", "newpass99", PHONE);
        tap(root.findViewById(R.id.bt_send_verifycode));
        toastIs(register.getString(R.string.send_sms_success_tip));
        type(root, R.id.et_phone_code, server.sms.last(PHONE));
        tap(root.findViewById(R.id.bt_register));
        toastIs("该手机号已被注册");
        assertFalse(register.isFinishing());
    }

    /** J8: forgot password from the login page: code, new password twice, then log in with it. */
    @Test
    public void forgotPasswordThenLogIn() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        View pwd = page(login, LoginPwdFragment.class);
        tap(pwd.findViewById(R.id.user_forget_txt));
        UserAlertPwdActivity alert = follow(login, UserAlertPwdActivity.class);
        View root = alert.getWindow().getDecorView();
        assertEquals("找回密码", text(root, R.id.title_name));
        type(root, R.id.et_phone, PHONE);
        tap(root.findViewById(R.id.bt_send_verifycode));
        toastIs(alert.getString(R.string.send_sms_success_tip));
        type(root, R.id.et_phone_code, server.sms.last(PHONE));
        type(root, R.id.et_pwd, "renewed123");
        type(root, R.id.et_pwd_ok, "renewed123");
        tap(root.findViewById(R.id.bt_reset_pwd));
        toastIs(alert.getString(R.string.request_success));
        assertTrue(alert.isFinishing());

        // The login screen stays open under the recovery screen, so its password page logs in with
        // the new password.
        passwordLogin(pwd, "driver01", "renewed123");
        waitFor(login::isFinishing);
        assertEquals("您好，driver01!", text(main, R.id.title_name_n));
    }
}
