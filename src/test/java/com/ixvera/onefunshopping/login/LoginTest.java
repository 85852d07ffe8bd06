/*
 * Robolectric tests drive the login, SMS-code register, forgotten-password, invite-code and
 * phone-binding screens against the ShopServer returned by Host.fresh(), typing into fields,
 * clicking views and then awaiting the asynchronous outcome. Each test checks the result through
 * AccountManger, the server's users, sessions and recorded calls, the latest toast, and the next
 * activity the app started. Verification codes the server sends are read back from LoginApi.codes
 * under keys made of a number, a colon and the mobile, so a test can type the exact code.
 * Activities the app starts are created with follow, which keeps their controller in
 * lastController.
 */
package com.ixvera.onefunshopping.login;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static com.ixvera.onefunshopping.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.LoginApi;
import com.ixvera.shopserver.ShopServer;
import com.umeng.socialize.UMShareAPI;

import butterknife.ButterKnife;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The login screens against the shop server: password, SMS code, forgotten password, invite code, social sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String MAIN = "com.ixvera.onefunshopping.MainActivity";
    private static final String LOGIN = "/api/v1/5c78dbfd977cf";
    /**
     * Path of the social sign-in request; the cancelled sign-in test asserts the server never saw
     * it.
     */
    private static final String SOCIAL_LOGIN = "/api/v1/5d7660a421e69";

    private ShopServer server;
    private LoginApi loginApi;
    private Application app;
    /**
     * Set by follow to the controller of the activity last created from an app start, so a test
     * can pause, stop and destroy that screen.
     */
    private ActivityController<?> lastController;

    @Before
    public void setUp() {
        // Each test takes its server from Host.fresh() and the LoginApi area on it; the codes,
        // users and calls asserted below are read from these two objects.
        server = Host.fresh();
        loginApi = server.area(LoginApi.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The social sign-in reads its account from this system property; clearing it after every
        // test keeps it from leaking into later tests, such as the cancelled sign-in test, which
        // sets no account.
        System.clearProperty(UMShareAPI.ACCOUNT_PROPERTY);
    }

    @Test
    public void passwordLoginOfARegisteredUserReachesMainLoggedIn() throws Exception {
        // The screen opens in SMS-code mode, so passwordMode switches it before a password can be
        // typed.
        LoginActivity login = passwordMode(open("/login/login", null, LoginActivity.class));
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.tv_login);
        // The login request is asynchronous; finishing the activity is the signal that the
        // response was handled.
        await(login::isFinishing);

        // User 1 is the registered account with mobile 13800000001, whose password is 123456 as
        // the forgotten-password test confirms.
        assertLoggedInAs(1);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = passwordMode(open("/login/login", null, LoginActivity.class));
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "1234567");
        click(login, R.id.tv_login);
        // A failed login does not finish the screen, so the test waits for any toast instead.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
        assertNull(nextStarted());
    }

    @Test
    public void emptyOrShortFieldsShowTheirHintAndSendNothing() throws Exception {
        LoginActivity login = passwordMode(open("/login/login", null, LoginActivity.class));
        type(login, R.id.edt_phone, "13800000001");
        // The password field drops '#' and the space, leaving the five characters "12345", too
        // short to submit, so the click shows the field's hint as the toast.
        type(login, R.id.edt_password, "12#3 45");
        assertEquals("12345", text(login, R.id.edt_password));
        click(login, R.id.tv_login);
        assertEquals(((EditText) login.findViewById(R.id.edt_password)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.edt_forget_password_phone, "13800000001");
        type(forget, R.id.edt_forget_password_code, "123456");
        // A five-character new password is again rejected with the field's hint.
        type(forget, R.id.edt_forget_password_password, "12345");
        click(forget, R.id.tv_forget_password_submit);
        assertEquals(((EditText) forget.findViewById(R.id.edt_forget_password_password)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());

        BindCodeActivity bindCode = Robolectric.buildActivity(BindCodeActivity.class).setup().get();
        // Submitting with an empty invite code shows its hint.
        click(bindCode, R.id.tv_forget_password_submit);
        assertEquals(((EditText) bindCode.findViewById(R.id.edt_invitation_code)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());

        // Sleeping and then idling the main looper gives any request started by the clicks above
        // time to reach the server before asserting that none did; the call list is the failure
        // message.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls.toString(), server.calls.isEmpty());
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = open("/login/login", null, LoginActivity.class);
        assertEquals("获取验证码", text(login, R.id.tv_login));
        type(login, R.id.edt_phone, "13800000002");
        click(login, R.id.tv_login);
        // Until the agreement checkbox is ticked, the request for a code only shows this toast and
        // starts nothing.
        assertEquals("请阅读并同意《注册协议》", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(login, R.id.cb_treaty);
        click(login, R.id.tv_login);
        RegisterActivity register = follow(RegisterActivity.class);
        // The register screen asks for the code itself; the test waits until the server has stored
        // it and a toast has appeared.
        await(() -> loginApi.codes.containsKey("3:13800000002") && ShadowToast.getLatestToast() != null);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_code_connet).getVisibility());

        PasswordView code = register.findViewById(R.id.edt_code);
        // The PasswordView takes key events, so each digit is sent as KEYCODE_0 plus its value,
        // e.g. '7' gives KEYCODE_0 + 7, which is KEYCODE_7 since digit key codes are consecutive.
        for (char c : loginApi.codes.get("3:13800000002").toCharArray()) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        await(register::isFinishing);

        assertLoggedInAs(2);
        // A code that was used for login is removed from the server's codes.
        assertFalse(loginApi.codes.containsKey("3:13800000002"));
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordThenLoginWithTheNewOne() throws Exception {
        LoginActivity login = open("/login/login", null, LoginActivity.class);
        click(login, R.id.tv_forget_psd);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_bar_title));

        type(forget, R.id.edt_forget_password_phone, "13800000001");
        click(forget, R.id.tv_forget_password_code);
        await(() -> loginApi.codes.containsKey("2:13800000001"));
        String sent = loginApi.codes.get("2:13800000001");
        // A wrong code is built by changing only the first character, '1' to '2' and anything else
        // to '1', e.g. "123456" becomes "223456", so it always differs from the sent code.
        type(forget, R.id.edt_forget_password_code, (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        type(forget, R.id.edt_forget_password_password, "newpass1");
        click(forget, R.id.tv_forget_password_submit);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // The rejected submit left user 1's password as it was.
        assertEquals("123456", server.user(1).password);

        type(forget, R.id.edt_forget_password_code, sent);
        click(forget, R.id.tv_forget_password_submit);
        await(forget::isFinishing);
        assertEquals("newpass1", server.user(1).password);

        // The login screen stayed open beneath the forgotten-password screen, so the test logs in
        // on it with the new password.
        passwordMode(login);
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "newpass1");
        click(login, R.id.tv_login);
        await(login::isFinishing);
        assertLoggedInAs(1);
    }

    @Test
    public void newUserFromPasswordLoginBindsAnInviteCode() throws Exception {
        LoginActivity login = passwordMode(open("/login/login", null, LoginActivity.class));
        type(login, R.id.edt_phone, "13900000001");
        type(login, R.id.edt_password, "pass123");
        click(login, R.id.tv_login);
        BindCodeActivity bindCode = follow(BindCodeActivity.class);
        // An unknown mobile creates a user and logs it in at once, but the login screen stays open
        // while the invite-code screen is shown.
        ShopServer.User user = server.userByMobile("13900000001");
        assertLoggedInAs(user.id);
        assertFalse(login.isFinishing());

        type(bindCode, R.id.edt_invitation_code, "999999");
        click(bindCode, R.id.tv_forget_password_submit);
        await(() -> "No such invite code".equals(ShadowToast.getTextOfLatestToast()));

        // The invite code of user 1 binds user 1 as inviter, which the server stores under
        // inviter_id.
        type(bindCode, R.id.edt_invitation_code, LoginApi.inviteCode(server.user(1)));
        click(bindCode, R.id.tv_forget_password_submit);
        await(bindCode::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.extra.get("inviter_id"));
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void socialSignInOfAnUnknownAccountBindsAPhoneThenLogsStraightIn() throws Exception {
        // With this account the social sign-in succeeds with the union id "wx-union-7", which the
        // server does not yet know.
        System.setProperty(UMShareAPI.ACCOUNT_PROPERTY, "wx-union-7");
        LoginActivity login = open("/login/login", null, LoginActivity.class);
        click(login, R.id.iv_wxlogin);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        assertEquals("wx-union-7", bind.getIntent().getStringExtra("unionId"));
        assertEquals("绑定手机号", text(bind, R.id.tv_bar_title));
        assertFalse(AccountManger.getInstance().isLogin());

        type(bind, R.id.edt_forget_password_phone, "13900000007");
        click(bind, R.id.tv_forget_password_code);
        await(() -> loginApi.codes.containsKey("7:13900000007"));
        type(bind, R.id.edt_forget_password_code, loginApi.codes.get("7:13900000007"));
        type(bind, R.id.edt_forget_password_password, "pass1234");
        click(bind, R.id.cb_treaty);
        click(bind, R.id.tv_forget_password_submit);
        BindCodeActivity bindCode = follow(BindCodeActivity.class);
        ShopServer.User user = server.userByMobile("13900000007");
        // Binding the phone stores the union id on the new user and logs that user in.
        assertEquals("wx-union-7", user.extra.get("wx_unionid"));
        assertLoggedInAs(user.id);

        click(bindCode, R.id.tv_jump_over);
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
        // The bind-code screen, kept by follow, is taken through the end of its lifecycle before
        // logging out and signing in again.
        lastController.pause().stop().destroy();

        AccountManger.getInstance().logout();
        LoginActivity again = open("/login/login", null, LoginActivity.class);
        click(again, R.id.iv_wxlogin);
        // The second sign-in with the same union id finds the bound user and finishes the login
        // screen without asking for a phone.
        await(again::isFinishing);
        assertLoggedInAs(user.id);
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelledSocialSignInStaysOnLogin() throws Exception {
        LoginActivity login = open("/login/login", null, LoginActivity.class);
        // With no account property set, the social sign-in ends as cancelled.
        click(login, R.id.iv_qqlogin);
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertNull(server.lastCall(SOCIAL_LOGIN));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void theCodeCountdownEndingAsTheBindingsAreClearedIsHarmless() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("Phone", "13800000002");
        // Opening the register screen with a "Phone" extra makes it request a code straight away
        // and start its countdown.
        RegisterActivity register = open("/login/register", extras, RegisterActivity.class);
        await(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));

        // the countdown's last tick posts the hiding of "code sent"; the bindings are cleared before it runs
        TextView getCode = register.findViewById(R.id.tv_login_get_code);
        // Running one main-looper task at a time stops as soon as the get-code button is enabled
        // again, leaving the task posted by the last tick still pending; the 1000 cap bounds the
        // loop.
        for (int i = 0; i < 1000 && !getCode.isEnabled(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("重新获取", text(getCode));
        // A fresh ButterKnife binding is created and unbound, which sets the screen's bound view
        // fields to null before the pending task runs.
        ButterKnife.bind(register).unbind();
        // Running the pending task against the null fields must not throw.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(register.tvCodeConnet);
    }

    // ---------------------------------------------------------------- helpers

    /** Creates the activity the app started last, keeping its controller; fails if it is another. */
    private <A extends Activity> A follow(Class<A> type) {
        ActivityController<A> controller = Host.started(type);
        lastController = controller;
        return controller.get();
    }

    private Intent nextStarted() {
        // Robolectric returns and removes the next recorded start, so each call moves on to a
        // later intent, and it returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The login screen opens in SMS-code mode; tv_gologin switches to password login. */
    private LoginActivity passwordMode(LoginActivity login) {
        click(login, R.id.tv_gologin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_password).getVisibility());
        return login;
    }

    /**
     * A login counts only if all three agree: the account's user id, the server session stored
     * under its token, and the token AccountManger hands out.
     */
    private void assertLoggedInAs(int userId) {
        AccountManger account = AccountManger.getInstance();
        assertTrue(account.isLogin());
        UserInfo info = account.getUserInfo();
        assertEquals(String.valueOf(userId), info.id);
        assertEquals(Integer.valueOf(userId), server.sessions.get(info.user_token));
        assertEquals(info.user_token, AccountManger.getInstance().getUserToken());
    }

}
