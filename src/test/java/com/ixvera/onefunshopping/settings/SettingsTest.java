/*
 * Robolectric tests that drive the settings screens against an in-process shop server and then
 * check both the screens and what the server stored. Each test starts from Host.fresh() with user
 * 1 logged in, so no state carries over from an earlier test in the same JVM. Screens are opened
 * by route or followed from a tap, filled in with Host.type, and submitted. The test then idles
 * the main looper until the server's reply shows up as a toast or a finishing activity. The
 * private helpers at the end send SMS codes, answer the gallery, make the server refuse a request
 * once, and click or read list rows.
 */
package com.ixvera.onefunshopping.settings;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static com.ixvera.onefunshopping.testing.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.MainActivity;
import com.ixvera.onefunshopping.base.app.BaseApplication;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.login.LoginActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.shopserver.LoginApi;
import com.ixvera.shopserver.SettingsApi;
import com.ixvera.shopserver.ShopServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The settings screens against the shop server: feedback and report, passwords, feedback records, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String FEEDBACK = "/api/v1/5cc3f28296cf0";
    private static final String REPORT = "/api/v1/6177ca8142d1c";
    private static final String UPLOAD = "/api/v1/5d5fa8984f0c2";
    /**
     * Bytes written to the picked file and later compared with what the server keeps for the
     * upload, so the picture must reach the server unchanged.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Rebuilt for each test by Host.fresh(); its calls, files and API areas are what the
     * assertions read.
     */
    private ShopServer server;
    private SettingsApi settings;
    private Application app;

    @Before
    public void setUp() {
        server = Host.fresh();
        settings = server.area(SettingsApi.class);
        app = RuntimeEnvironment.getApplication();
        // The phone number is filled into the stored profile so the password screens can show it
        // and send a code for it.
        Host.logIn(server, 1, info -> info.setMobile(server.user(1).mobile));
    }

    @Test
    public void feedbackWithTypeTextAndPictureIsStoredAndShownInTheRecords() throws Exception {
        SettingsActivity settingsScreen = open("/settings/settings", null, SettingsActivity.class);
        click(settingsScreen.findViewById(R.id.tv_feedback));
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        assertEquals("我要反馈", text(feedback, R.id.tv_bar_title));
        assertEquals("反馈记录", text(feedback, R.id.right_title));
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        // The feedback types come from the server, so the list is empty until its reply arrives;
        // four rows means it has loaded.
        await(() -> types.getAdapter().getItemCount() == 4);
        click(row(types, 1));
        assertTrue(row(types, 1).findViewById(R.id.tv_type).isSelected());
        assertFalse(row(types, 0).findViewById(R.id.tv_type).isSelected());

        // Submitting with no content is stopped on the device with a toast, before any request is
        // sent.
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.edt_content, "Search is slow");
        type(feedback, R.id.edt_phone, "13800000009");
        pickPicture(feedback);
        click(feedback.findViewById(R.id.tv_submit));
        await(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // Exactly one call reaches the feedback path, so the picture upload and the feedback are
        // not sent twice.
        assertEquals(1, server.calls.stream().filter(c -> c.path.equals(FEEDBACK)).count());
        Map<String, Object> stored = settings.feedback.get(0);
        assertEquals(1, stored.get("user_id"));
        // The second row (position 1) was picked, and the server stores it as type 2, one more
        // than the position.
        assertEquals(2, stored.get("type"));
        assertEquals("Search is slow", stored.get("body"));
        assertEquals("13800000009", stored.get("contact"));
        // The feedback carries the path the upload returned, and the server keeps the bytes under
        // that path.
        assertEquals(List.of("/uploads/1.png"), stored.get("images"));
        assertArrayEquals(PICTURE, server.files.get("/uploads/1.png"));

        FeedbackRecordActivity records = open("/settings/feedback_record", null, FeedbackRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The record shows the type's name rather than its number.
        assertEquals("Suggestion", ((TextView) row(list, 0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("Search is slow", ((TextView) row(list, 0).findViewById(R.id.tv_body)).getText().toString());
        // A record the server has not replied to hides the reply view.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_reply).getVisibility());
    }

    @Test
    public void aRefusedUploadOrFeedbackCanBeSentAgain() throws Exception {
        FeedBackActivity feedback = open("/settings/feedback", null, FeedBackActivity.class);
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        await(() -> types.getAdapter().getItemCount() == 4);
        type(feedback, R.id.edt_content, "Search is slow");
        pickPicture(feedback);
        // The first upload and the first feedback are each refused once, so this test needs three
        // submits to get through.
        refuseOnce(UPLOAD, "Upload refused");
        refuseOnce(FEEDBACK, "Try again later");

        click(feedback.findViewById(R.id.tv_submit));
        await(() -> "Upload refused".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the loading dialog must be gone, or the next tap on submit would not
        // reach the button.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(feedback.findViewById(R.id.tv_submit));
        await(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
        click(feedback.findViewById(R.id.tv_submit));
        await(feedback::isFinishing);
        // After the retries, the feedback call and the stored record both point at upload 2 rather
        // than upload 1.
        assertEquals("2", server.lastCall(FEEDBACK).param("thumb"));
        assertEquals(List.of("/uploads/2.png"), settings.feedback.get(0).get("images"));
    }

    @Test
    public void aReportNeedsAPicture() throws Exception {
        Bundle extras = new Bundle();
        // Type 1 and an article id turn the feedback screen into the report form, with its own
        // titles and no reply row.
        extras.putInt("type", 1);
        extras.putString("id", "7");
        FeedBackActivity report = open("/settings/feedback", extras, FeedBackActivity.class);
        assertEquals("举报", text(report, R.id.tv_bar_title));
        assertEquals("举报类型", text(report, R.id.tv_feedTitle));
        assertEquals(View.GONE, report.findViewById(R.id.ll_reply).getVisibility());
        RecyclerView types = report.findViewById(R.id.rlv_type);
        await(() -> types.getAdapter().getItemCount() == 4);

        type(report, R.id.edt_content, "Fake goods");
        click(report.findViewById(R.id.tv_submit));
        // Unlike feedback, a report without a picture is refused on the device.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // This gives a request that might have been sent time to arrive before the test asserts
        // that none was made.
        Thread.sleep(100);
        idle();
        assertNull(server.lastCall(REPORT));

        pickPicture(report);
        click(report.findViewById(R.id.tv_submit));
        await(report::isFinishing);
        assertEquals("举报成功，我们会在24小时之内完成处理", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = settings.reports.get(0);
        assertEquals(1, stored.get("type"));
        assertEquals("Fake goods", stored.get("body"));
        // The id passed in the extras is sent as the reported article.
        assertEquals("7", stored.get("article_id"));
        assertEquals(List.of("/uploads/1.png"), stored.get("images"));
    }

    @Test
    public void paymentPasswordIsSetThenChangedWithTheSmsCodeAndAWrongOldOneIsRefused() throws Exception {
        ShopServer.User user = server.user(1);
        // as the withdrawal opens it when no payment password is set
        Bundle extras = new Bundle();
        // These are the extras the withdrawal screen uses when no payment password is set yet, so
        // the old-password row is hidden.
        extras.putInt("ModifyType", 2);
        extras.putInt("isModify", 2);
        ModifyPwdActivity set = open("/settings/modify", extras, ModifyActivity.class);
        assertEquals("设置支付密码", text(set, R.id.tv_bar_title));
        assertEquals(View.GONE, set.findViewById(R.id.ll_old_password).getVisibility());
        assertEquals("13800000001", text(set, R.id.tv_phone));
        String code = sendCode(set);
        type(set, R.id.edt_code, code);
        type(set, R.id.edt_new_password, "123456");
        // The confirmation differs from the new password by two swapped digits, which must be
        // caught on the device.
        type(set, R.id.edt_confirm_password, "123465");
        click(set.findViewById(R.id.tv_submit));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edt_confirm_password, "123456");
        click(set.findViewById(R.id.tv_submit));
        await(set::isFinishing);
        assertEquals("123456", user.extra.get(SettingsApi.PAY_PASSWORD));
        // The stored user info is updated locally once the payment password is set.
        assertEquals(1, AccountManger.getInstance().getUserInfo().is_set_paypwd);
        // a new login knows it too
        LoginActivity login = open("/login/login", null, LoginActivity.class);
        // This tap switches the login screen to password login before the phone and password are
        // typed.
        click(login.findViewById(R.id.tv_gologin));
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "123456");
        click(login.findViewById(R.id.tv_login));
        await(login::isFinishing);
        // The flag comes back in the login answer too, not only from the local update.
        assertEquals(1, AccountManger.getInstance().getUserInfo().is_set_paypwd);
        assertEquals(MainActivity.class.getName(), Host.next().getComponent().getClassName());

        SettingsActivity settingsScreen = open("/settings/settings", null, SettingsActivity.class);
        click(settingsScreen.findViewById(R.id.tv_pay_password));
        ModifyPwdActivity change = follow(ModifyPwdActivity.class);
        assertEquals("修改支付密码", text(change, R.id.tv_bar_title));
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_old_password).getVisibility());
        code = sendCode(change);
        type(change, R.id.edt_code, code);
        type(change, R.id.edt_old_password, "111111");
        type(change, R.id.edt_new_password, "654321");
        type(change, R.id.edt_confirm_password, "654321");
        click(change.findViewById(R.id.tv_submit));
        // The server refuses the wrong old password, the screen stays open and the stored password
        // is unchanged.
        await(() -> "Wrong old payment password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("123456", user.extra.get(SettingsApi.PAY_PASSWORD));

        type(change, R.id.edt_old_password, "123456");
        click(change.findViewById(R.id.tv_submit));
        await(change::isFinishing);
        assertEquals("654321", user.extra.get(SettingsApi.PAY_PASSWORD));
        // Changing the payment password leaves the login password alone.
        assertEquals("123456", user.password);
    }

    @Test
    public void logoutClearsTheStoredUser() throws Exception {
        SettingsActivity settingsScreen = open("/settings/settings", null, SettingsActivity.class);
        click(settingsScreen.findViewById(R.id.tv_logout));
        // Logout finishes the screen straight away, without waiting for the server.
        assertTrue(settingsScreen.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
        // The user is cleared from the shared preferences as well as from memory, and the token
        // header is removed.
        assertNull(SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class));
        assertFalse(NetSetting.getInstance().getHeaders().containsKey("user-token"));
        assertFalse(new AccountManger().isLogin());
        // home opens again, logged out
        assertEquals(MainActivity.class.getName(), Host.next().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private String sendCode(Activity screen) throws InterruptedException {
        LoginApi login = server.area(LoginApi.class);
        // The codes and toasts are cleared first, so the await below can only see this request's
        // reply and the code read back is the new one.
        login.codes.clear();
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_get_code));
        await(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        // Returns the code the server stored under this key, or null if none was sent.
        return login.codes.get("2:13800000001");
    }

    /** Taps the picker's "+" tile and answers the gallery it opens with one picture. */
    private void pickPicture(Activity screen) throws Exception {
        File file = new File(app.getCacheDir(), "picked.png");
        Files.write(file.toPath(), PICTURE);
        RecyclerView picker = screen.findViewById(R.id.iv_select);
        // The first tile of the picker list is the add tile; its first child is the view that
        // takes the click.
        click(((ViewGroup) row(picker, 0)).getChildAt(0));
        ShadowActivity shadow = shadowOf(screen);
        // screens started by route are listed too, with request code -1
        ShadowActivity.IntentForResult gallery;
        do {
            gallery = shadow.getNextStartedActivityForResult();
        } while (gallery != null && gallery.requestCode != 101);
        assertNotNull("the gallery was not opened", gallery);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        // The result intent is built the way the picture library builds it, so the screen reads
        // one PNG from the cache file.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // This lets the screen add the picked picture to its list before the caller submits.
        idle();
    }

    private void refuseOnce(String path, String msg) {
        AtomicBoolean first = new AtomicBoolean(true);
        // The flag is true only for the first call, which is refused with the message; every later
        // call gets null, so it is not refused here.
        server.onFirst(path, call -> first.getAndSet(false) ? call.refuse(0, msg) : null);
    }

    private static View row(RecyclerView recycler, int position) {
        // Idling first gives the list a layout pass; without one the row's view holder may not
        // exist yet.
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // The click must be handled, and the idle after it runs what the handler posted to the
        // main looper.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        // This runs the main looper for 50 ms of virtual time, which is long enough for posted and
        // short delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
