/*
 * Shows a wallet detail screen with three tabs over a ViewPager, each page a
 * ClassWalltListFragment created with its own code (0, 3 or 4). Tab taps and page swipes both go
 * through tabLayout, which highlights the chosen header, and then select the same page index.
 * Tapping iv_right opens CalendarScreenDialog, and the range it returns is stored in startDate and
 * endDate and pushed to all three fragments together with mTypePage. initViewsAndEvents relies on
 * mTypePage already holding the intent extra, and the bound view fields are filled by
 * ButterKnife.bind in onCreate.
 */
package com.ixvera.onefunshopping.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.ViewPageAdapter;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.wallet.dialog.CalendarScreenDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wallet/user_wallet_detail")
public class UserWalletDetailActivity extends BaseActivity {

    @BindView(R.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.v_lesson_view)
    View vLessonView;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.v_assess_view)
    View vAssessView;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private int mType = 0;
    /**
     * Page mode from the "mTypePage" extra, default 0; the value 1 retitles the screen and
     * relabels the second and third tabs, and every value is forwarded to the fragments whenever a
     * date range is applied.
     */
    private int mTypePage = 0;
    private int page = 1;
    /**
     * Both dates start empty and are replaced only by the calendar dialog callback, so fragments
     * receive empty strings until a range is picked.
     */
    private String startDate = "";
    private String endDate = "";

    private ViewPageAdapter mFragmentAdapter;
    /**
     * Held as fields so setStartEnd can reach the same instances that were handed to the adapter.
     */
    private ClassWalltListFragment fragment;
    private ClassWalltListFragment fragment2;
    private ClassWalltListFragment fragment3;

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type", 0);
        mTypePage = intent.getIntExtra("mTypePage", 0);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // The default title is set first and overwritten below when mTypePage is 1.
        initTitle("余额明细");

        // Only the second and third tab labels change; the first keeps its layout text.
        if (mTypePage == 1) {
            initTitle("我的收益");
            tvLesson.setText("收入记录");
            tvAssess.setText("支出记录");
        }

        initView();
    }

    private void initView() {
        // Keeps the header in step when the user swipes instead of tapping a tab.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout(position);
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Each code given here must match the code passed for the same fragment in setStartEnd.
        fragment = ClassWalltListFragment.getInstance(0, 0);
        fragment2 = ClassWalltListFragment.getInstance(3, 0);
        fragment3 = ClassWalltListFragment.getInstance(4, 0);

        // Insertion order fixes the page indexes 0, 1 and 2 that tabLayout and the tab click
        // branches use.
        fragments.add(fragment);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // With three pages and a limit of 3 on each side, no page is ever destroyed, so the
        // fragment fields stay attached while the user swipes.
        vpContent.setOffscreenPageLimit(3);

        mFragmentAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(mFragmentAdapter);

    }

    @OnClick({R.id.iv_right, R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_right) {
            // 日历筛选
            CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
            dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start, String end) {
                    // The dialog's start and end dates are stored before setStartEnd runs, so it
                    // sees the new range.
                    startDate = start;
                    endDate = end;

                    setStartEnd();
                }
            });
            dialog.show();

        } else if (id == R.id.ll_synopsis) {
            tabLayout(0);
            vpContent.setCurrentItem(0);

        } else if (id == R.id.ll_lesson) {
            tabLayout(1);
            vpContent.setCurrentItem(1);

        } else if (id == R.id.ll_assess) {
            tabLayout(2);
            vpContent.setCurrentItem(2);

        }
    }

    /**
     * Applies the one stored range to all three lists, each with its own code and the shared
     * mTypePage.
     */
    private void setStartEnd() {
        fragment.setStartEnd(0, mTypePage, startDate, endDate);
        fragment2.setStartEnd(3, mTypePage, startDate, endDate);
        fragment3.setStartEnd(4, mTypePage, startDate, endDate);
    }

    /**
     * The selected tab gets #126DF0 text and a VISIBLE underline, and the others get #999999 and
     * INVISIBLE, which keeps their space in the layout; for example, position 1 lights only the
     * lesson tab. Any position outside 0 to 2 changes nothing.
     */
    private void tabLayout(int position) {
        if (position == 0) {
            tvSynopsis.setTextColor(Color.parseColor("#126DF0"));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#126DF0"));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#126DF0"));
            vAssessView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires setClick through
        // UserWalletDetailActivity_ViewBinding; this must run after super.onCreate has set the
        // content view.
        ButterKnife.bind(this);
    }

}
