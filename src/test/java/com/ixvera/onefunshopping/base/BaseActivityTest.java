/*
 * Tests the behaviour BaseActivity gives every screen, through WebViewActivity, which takes its
 * bar title from a TreatyBean in the "data" extra. openWebView builds that screen and idles the
 * looper. The tests route to a second screen by path, then check back and AppManager's
 * finishAllActivity. They also show the two-button dialogs while recording which listener fired,
 * and close the loading dialog twice from a worker thread.
 */
package com.ixvera.onefunshopping.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.bean.TreatyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity through a real screen (WebViewActivity): intent data before the views, the shared
 * title bar, routing by path with extras, the AppManager stack, and the two-button dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * WebViewActivity needs this bean under "data"; each call builds a separate one with its own
     * title and body.
     */
    private static TreatyBean treaty(String name, String content) {
        TreatyBean bean = new TreatyBean();
        bean.name = name;
        bean.content = content;
        return bean;
    }

    private static WebViewActivity openWebView(Intent intent) {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String barTitle(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString();
    }

    @Test
    public void routeByPathOpensTheScreenWithItsExtrasAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is set up here, and /base/web_view is registered by hand as a group entry
        // pointing at WebViewActivity, so routeActivity can resolve the path.
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/base/web_view",
                RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/base/web_view", "base", -1, 0)));

        Intent first = new Intent(app, WebViewActivity.class)
                .putExtra("data", treaty("用户协议", "<p>注册协议正文</p>"));
        WebViewActivity agreement = openWebView(first);
        assertEquals("用户协议", barTitle(agreement));

        Bundle extras = new Bundle();
        extras.putSerializable("data", treaty("隐私政策", "<p>隐私政策正文</p>"));
        // The bundle's "data" entry carries the second TreatyBean to the routed screen, so its
        // title differs from the first screen's.
        agreement.routeActivity("/base/web_view", extras);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened no screen", started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity privacy = openWebView(started);
        assertEquals("隐私政策", barTitle(privacy));

        // Back finishes only the second screen; the first one stays open.
        privacy.findViewById(R.id.img_back).performClick();
        assertTrue(privacy.isFinishing());
        assertFalse(agreement.isFinishing());

        AppManager.getAppManager().finishAllActivity();
        assertTrue("BaseActivity did not join AppManager's stack", agreement.isFinishing());
    }

    @Test
    public void twoButtonDialogsCallTheirListenerAndClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("data", treaty("规则", "<p>规则</p>"));
        WebViewActivity activity = openWebView(intent);
        // Records the callbacks in the order they ran, so the last assertion checks which button
        // fired for each dialog and that each fired once.
        List<String> clicks = new ArrayList<>();
        QuickActivity.IDialogListener listener = new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                clicks.add("left");
            }

            @Override
            public void rightClick() {
                clicks.add("right");
            }
        };

        // This form must hide the close icon; its right button calls rightClick and dismisses the
        // dialog.
        activity.showTwoDialog("温馨提示", "确定删除该地址吗？", "取消", "确定", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定删除该地址吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_close).getVisibility());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(dialog.isShowing());

        // The long form is given colour resources here and zeros in the next call; both variants
        // must still route button clicks and dismiss.
        activity.showTwoBtnDialog("兑换商品将扣除10积分", "确定兑换吗？", "取消", "确定",
                R.color.color_999999, R.color.main_color, 0, 0, R.color.color_333333, R.color.color_333333,
                true, listener, v -> clicks.add("close"));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_left).performClick();
        assertFalse(dialog.isShowing());

        activity.showTwoBtnDialog("温馨提示", "您未开启消息推送", "取消", "确定", 0, 0, 0, 0, 0, 0,
                true, listener, v -> clicks.add("close"));
        dialog = ShadowDialog.getLatestDialog();
        // The close icon calls the separate close listener, not leftClick or rightClick.
        dialog.findViewById(R.id.tv_dialog_close).performClick();
        assertFalse(dialog.isShowing());

        assertEquals(List.of("right", "left", "close"), clicks);
    }

    @Test
    public void theLoadingDialogClosedTwiceFromAnotherThreadClosesOnce() throws Exception {
        WebViewActivity activity = openWebView(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("data", treaty("规则", "<p>规则</p>")));
        ProgressUtils.showDialog(activity, "加载中");
        // ProgressUtils keeps the shown dialog in its static builder field; it is captured before
        // closing, so the check reads the same dialog.
        Dialog dialog = ProgressUtils.builder;
        // Two dismiss calls from a thread that is not the main one. Joining and then idling lets
        // any work they posted to the main looper run before the test checks that the dialog is
        // gone.
        Thread worker = new Thread(() -> {
            ProgressUtils.dissDialog();
            ProgressUtils.dissDialog();
        });
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
