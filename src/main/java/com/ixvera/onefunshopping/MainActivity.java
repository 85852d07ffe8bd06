/*
 * Hosts the four-tab main screen, where the home, sort, points mall and mine fragments share one
 * container and are switched by hiding every fragment except the selected one. On start it stores
 * the push registration ID and offers to turn on notification permission. It then either restores
 * the saved fragments or shows the home page, and logs in to the chat service when the account is
 * signed in. A tab click runs changeTab, which restyles the bar and calls onNavigationItemSelected
 * to create, add and show the fragment lazily. Two back presses within two seconds ask AppManager
 * to finish all activities.
 */
package com.ixvera.onefunshopping;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.GenerateTestUserSig;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.NotificationsUtils;
import com.ixvera.onefunshopping.homepage.ui.HomePageFragment;
import com.ixvera.onefunshopping.mine.ui.MineFragment;
import com.ixvera.onefunshopping.points_mall.ui.PointsMallFragment;
import com.ixvera.onefunshopping.sort.ui.SortFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity with ARouter under "/main/main" so that other screens can open it by
 * path.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {

    /**
     * These are the bundle keys under which onSaveInstanceState stores each fragment and
     * initViewsAndEvents reads it back, so both sides must use the same key.
     */
    private static final String USER_HOME_PAGE_KEY = "homePageFragment";
    private static final String USER_SORT_KEY = "sortFragment";
    private static final String USER_POINTS_MALL_KEY = "pointsMallFragment";
    private static final String USER_MINE_KEY = "mineFragment";

    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.iv_front_page_tab)
    ImageView ivFrontPageTab;
    @BindView(R.id.tv_front_page_tab)
    TextView tvFrontPageTab;
    @BindView(R.id.ll_front_page_tab)
    LinearLayout llFrontPageTab;
    @BindView(R.id.iv_sort_tab)
    ImageView ivSortTab;
    @BindView(R.id.tv_sort_tab)
    TextView tvSortTab;
    @BindView(R.id.ll_sort_tab)
    LinearLayout llSortTab;
    @BindView(R.id.iv_points_mall_tab)
    ImageView ivPointsMallTab;
    @BindView(R.id.tv_points_mall_tab)
    TextView tvPointsMallTab;
    @BindView(R.id.ll_points_mall_tab)
    LinearLayout llPointsMallTab;
    @BindView(R.id.iv_mine_tab)
    ImageView ivMineTab;
    @BindView(R.id.tv_mine_tab)
    TextView tvMineTab;
    @BindView(R.id.ll_mine_tab)
    LinearLayout llMineTab;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Each tab fragment is created on its first selection, so any of these fields may be null
     * until then.
     */
    private HomePageFragment homePageFragment;
    private SortFragment sortFragment;
    private PointsMallFragment pointsMallFragment;
    private MineFragment mineFragment;
    /**
     * Lists the fragments added to fl_change. showFragment hides every entry except the target, so
     * a fragment missing from this list would stay visible under another tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * changeTab copies index here before overwriting it, and only its log line reads the value.
     */
    private int lastIndex = 0;
    /**
     * Holds the selected tab: 0 is home, 1 sort, 2 points mall and 3 mine, matching the cases in
     * changeTab.
     */
    private int index = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // The push registration ID is written to SPUtils under "registrationID" on every start of
        // this screen.
        String registrationID = JPushInterface.getRegistrationID(MainActivity.this);
        SPUtils.getInstance().put(MainActivity.this, "registrationID", registrationID);
        Log.e("registrationID--", registrationID);
        boolean notifyPermissionOpen = NotificationsUtils.isNotifyPermissionOpen(this);
        Log.e("tag", "initData: " + notifyPermissionOpen);
        if (!notifyPermissionOpen) {
            // Only the right button acts, by requesting notification access; the left button and
            // the extra click listener have empty bodies.
            showTwoBtnDialog("温馨提示", "您未开启消息推送，开启推送，第一时间获取商品消息",
                    "取消", "确定", 0, 0, 0,
                    0, 0, 0,
                    true, new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            NotificationsUtils.isNotificationEnabled(MainActivity.this);
                            NotificationsUtils.requestNotify(MainActivity.this);
                        }

                        @Override
                        public void leftClick() {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }

        // A non-null bundle means earlier state was saved, so the fragments are looked up by key.
        // Keys that were never saved give null, and addToList skips those. changeTab(0) then
        // highlights the home tab, and if the home fragment was not saved it creates and shows a
        // new one.
        if (bundle != null) {
            homePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(bundle, USER_HOME_PAGE_KEY);
            sortFragment = (SortFragment) getSupportFragmentManager().getFragment(bundle, USER_SORT_KEY);
            pointsMallFragment = (PointsMallFragment) getSupportFragmentManager().getFragment(bundle, USER_POINTS_MALL_KEY);
            mineFragment = (MineFragment) getSupportFragmentManager().getFragment(bundle, USER_MINE_KEY);
            addToList(homePageFragment);
            addToList(sortFragment);
            addToList(pointsMallFragment);
            addToList(mineFragment);
            changeTab(0);
        } else {
            // On a fresh start only the home fragment is shown; the tabs are not restyled and
            // index stays 0.
            initFragment();

        }

        // The chat login uses huanxin_id both as the user ID and as the input to the signature,
        // and it is skipped when the SDK reports status 2. Errors are only logged, and onRestart
        // runs the same check again.
        if (AccountManger.getInstance().isLogin()) {
            String huanxin_id = AccountManger.getInstance().getUserInfo().getHuanxin_id();
            if (2 != V2TIMManager.getInstance().getLoginStatus()) {
                String userSig = GenerateTestUserSig.genTestUserSig(huanxin_id);
                V2TIMManager.getInstance().login(huanxin_id, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("main", "登录聊天服务器成功！" + V2TIMManager.getInstance().getLoginUser() + "  " + V2TIMManager.getInstance().getLoginStatus());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("main", "登录聊天服务器失败！" + code + "  " + desc);
                    }
                });
            }
        }

    }

    /**
     * 首页
     */
    private void initFragment() {
        // Creates the home fragment through its ARouter path without checking for an existing
        // instance. It is called only from the fresh-start branch.
        homePageFragment = (HomePageFragment) ARouter.getInstance().build("/homepage/homepage").navigation();
        addFragment(homePageFragment);
        showFragment(homePageFragment);
        StatusBarUtils.translucentStatusBar(this, true, true);
    }

    /**
     * The isAdded check means that selecting a tab again neither adds the fragment twice nor
     * duplicates its list entry. commitAllowingStateLoss lets the transaction run even after state
     * has been saved, so that change may be lost on restore.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_change, fragment).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    /**
     * Uses one transaction per hidden fragment plus one to show the target; with all four tabs
     * loaded that makes four commits.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment f : fragmentList) {
            if (f != fragment) {
                getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Used only on restore: it lists fragments that the FragmentManager already holds without
     * adding them to the container again, and it ignores nulls.
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Stores the previous index, then restyles the bar so the chosen tab gets its selected icon
     * and a bold label while the others get default icons and normal labels. After that it shows
     * the matching fragment. An index outside 0 to 3 changes neither icons nor fragments, but it
     * is still stored in index.
     */
    public void changeTab(int index) {
        lastIndex = this.index;
        this.index = index;
        switch (index) {
            case 3:
                ivFrontPageTab.setImageResource(R.mipmap.icon_main_front_page_deft);
                ivSortTab.setImageResource(R.mipmap.icon_main_sort_deft);
                ivPointsMallTab.setImageResource(R.mipmap.icon_main_points_mall_deft);
                ivMineTab.setImageResource(R.mipmap.icon_main_mine_select);
                tvFrontPageTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSortTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPointsMallTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                ivFrontPageTab.setImageResource(R.mipmap.icon_main_front_page_deft);
                ivSortTab.setImageResource(R.mipmap.icon_main_sort_deft);
                ivPointsMallTab.setImageResource(R.mipmap.icon_main_points_mall_select);
                ivMineTab.setImageResource(R.mipmap.icon_main_mine_deft);
                tvFrontPageTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSortTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPointsMallTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                ivFrontPageTab.setImageResource(R.mipmap.icon_main_front_page_deft);
                ivSortTab.setImageResource(R.mipmap.icon_main_sort_select);
                ivPointsMallTab.setImageResource(R.mipmap.icon_main_points_mall_deft);
                ivMineTab.setImageResource(R.mipmap.icon_main_mine_deft);
                tvFrontPageTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSortTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPointsMallTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 0:
                ivFrontPageTab.setImageResource(R.mipmap.icon_main_front_page_select);
                ivSortTab.setImageResource(R.mipmap.icon_main_sort_deft);
                ivPointsMallTab.setImageResource(R.mipmap.icon_main_points_mall_deft);
                ivMineTab.setImageResource(R.mipmap.icon_main_mine_deft);
                tvFrontPageTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSortTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPointsMallTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }

        // Fragments are switched after the bar is restyled, and the boolean result is ignored.
        onNavigationItemSelected(index);
        Log.e("tag", "changeTab: " + this.index + " lastIndex : " + lastIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Repeats the chat login from initViewsAndEvents each time the activity restarts. A login
        // that failed earlier, or a status that changed while the activity was stopped, is tried
        // again whenever the status is not 2.
        if (AccountManger.getInstance().isLogin()) {
            String huanxin_id = AccountManger.getInstance().getUserInfo().getHuanxin_id();
            if (2 != V2TIMManager.getInstance().getLoginStatus()) {
                String userSig = GenerateTestUserSig.genTestUserSig(huanxin_id);
                V2TIMManager.getInstance().login(huanxin_id, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("main", "登录聊天服务器成功！" + V2TIMManager.getInstance().getLoginUser() + "  " + V2TIMManager.getInstance().getLoginStatus());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("main", "登录聊天服务器失败！" + code + "  " + desc);
                    }
                });
            }
        }
    }

    /**
     * Reuses the tab's fragment field or creates the fragment through its ARouter path, then adds
     * and shows it; the new fragment is kept in its field so later selections reuse it. Every case
     * applies the same translucent status bar, an unknown itemId does nothing, and the method
     * always returns true.
     */
    public boolean onNavigationItemSelected(int itemId) {
        switch (itemId) {

            case 0://首页
                if (homePageFragment == null) {
                    homePageFragment = (HomePageFragment) ARouter.getInstance().build("/homepage/homepage").navigation();
                }
                addFragment(homePageFragment);
                showFragment(homePageFragment);
                StatusBarUtils.translucentStatusBar(this, true, true);
                break;
            case 1://分类
                if (sortFragment == null) {
                    sortFragment = (SortFragment) ARouter.getInstance().build("/sort/sort").navigation();
                }
                addFragment(sortFragment);
                showFragment(sortFragment);
                StatusBarUtils.translucentStatusBar(this, true, true);
                break;
            case 2://积分
                if (pointsMallFragment == null) {
                    pointsMallFragment = (PointsMallFragment) ARouter.getInstance().build("/points_mall/PointsMall").navigation();
                }
                addFragment(pointsMallFragment);
                showFragment(pointsMallFragment);
                StatusBarUtils.translucentStatusBar(this, true, true);
                break;
            case 3://我的
                if (mineFragment == null) {
                    mineFragment = (MineFragment) ARouter.getInstance().build("/mine/mine").navigation();
                }
                addFragment(mineFragment);
                showFragment(mineFragment);
                StatusBarUtils.translucentStatusBar(this, true, true);
                break;
        }
        return true;
    }

    /**
     * Saves only the fragments that exist. Each non-null field went through addFragment right
     * after it was created, so it is held by the FragmentManager that putFragment refers to. Keys
     * left out here make getFragment return null on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存Fragment
        if (homePageFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_HOME_PAGE_KEY, homePageFragment);
        }
        if (sortFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_SORT_KEY, sortFragment);
        }
        if (pointsMallFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_POINTS_MALL_KEY, pointsMallFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_MINE_KEY, mineFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * One handler serves the four tab containers. The mine tab needs a signed-in account, and
     * otherwise it routes to "/login/login" without changing index or the shown fragment.
     */
    @OnClick({R.id.ll_front_page_tab, R.id.ll_sort_tab, R.id.ll_points_mall_tab, R.id.ll_mine_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_front_page_tab:
                changeTab(0);
                break;
            case R.id.ll_sort_tab:
                changeTab(1);
                break;
            case R.id.ll_points_mall_tab:
                changeTab(2);
                break;
            case R.id.ll_mine_tab:
                if (AccountManger.getInstance().isLogin()) {
                    changeTab(3);
                } else {
                    routeActivity("/login/login");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the time of the last counted back press in milliseconds; its starting value of 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: with exitTime 0, a press at t=10000 ms gives 10000 > 2000, so the toast shows
        // and exitTime becomes 10000. A second press at 11500 gives 1500, so all activities are
        // finished. Both paths return true to consume the key, while other keys and key-up events
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
