/*
 * Shows a two-column staggered grid of blind-box countdown entries and switches between two lists
 * with the is_open flag, which the two tab clicks set to 0 or 1. Each reload goes through
 * refresh.autoRefresh(). Its refresh listener resets page to 1 and calls loadData, while load-more
 * increments page first, and loadData's callback then replaces or appends the adapter data
 * depending on whether page is 1. Tapping an entry either opens the box and then routes to the
 * countdown detail page, or routes there directly, while the adapter's OpenBox callback opens a
 * box without routing. A successful open triggers another auto refresh.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.CountdownAdapter;
import com.ixvera.onefunshopping.homepage.bean.BlindBoxCountdownModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

/**
 * 开箱倒计时页面
 */
@Route(path = "/homepage/blind_box_countdown")
public class BlindBoxCountdownActivity extends BaseActivity {
    @BindView(R2.id.tv_coming_soon)
    TextView tvComingSoon;
    @BindView(R2.id.v_coming_soon)
    View vComingSoon;
    @BindView(R2.id.tv_out_box)
    TextView tvOutBox;
    @BindView(R2.id.v_out_box)
    View vOutBox;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private CountdownAdapter adapter;
    /**
     * Filter sent as is_open. Only 0 and 1 are ever set, by the two tab branches of onViewClicked,
     * and it starts at 0, the value the ll_coming_soon click switches back to.
     */
    private int is_open = 0;
    /**
     * A 1-based page number read by loadData. The refresh listener resets it to 1 and load-more
     * increments it before the request, and the callback uses page == 1 to choose between
     * replacing and appending.
     */
    private int page = 1;
    private int size = 20;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_blind_box_countdown;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getIntent().getStringExtra("title"));
        // Item width per column is the screen width minus 34dp of spacing, halved for the two
        // columns; if the screen is 1080px and 34dp converts to 102px, each item is (1080 - 102) /
        // 2 = 489px.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(34)) / 2;
        adapter = new CountdownAdapter(width);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        // Pull-to-refresh and every autoRefresh() call arrive here, so resetting page first makes
        // the response replace the list instead of appending to it.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        // Load-more advances page before requesting; loadData's onFail steps it back.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        // The first load goes through the refresh listener, not a direct loadData call, so the
        // indicator shows and page is reset.
        refresh.autoRefresh();
        // The lambda's first parameter shadows the field, hence this.adapter to read the tapped
        // entry.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BlindBoxCountdownModel.DataBean dataBean = this.adapter.getData().get(position);
            // Only an entry with times 0 and open_status 0 is opened here, with type 1 so the
            // detail page follows a successful open; any other entry goes straight to the detail
            // page with the same two ids.
            if (dataBean.getTimes() == 0 && dataBean.getOpen_status() == 0) {
                openBox(dataBean.getBox_id(), dataBean.getBox_issue_number(), 1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("box_id", dataBean.getBox_id());
                bundle.putInt("box_issue_number", dataBean.getBox_issue_number());
                routeActivity("/homepage/countdown_detail", bundle);
            }
        });
        adapter.setOpenBox(new CountdownAdapter.OpenBox() {
            @Override
            public void onOpenBox(int boxId, int issueNumber) {
                // Type 0 refreshes the list on success without leaving this page.
                openBox(boxId, issueNumber, 0);
            }
        });
    }

    /**
     * 开箱，type 为 1 时成功后进入详情页
     */
    private void openBox(int boxId, int issueNumber, int type) {
        // Only a successful response acts; onFail just shows the message and leaves the list as it
        // is.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61e9377f4e2d1"))
                .addParam("box_id", boxId)
                .addParam("box_issue_number", issueNumber)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("box_id", boxId);
                                bundle.putInt("box_issue_number", issueNumber);
                                routeActivity("/homepage/countdown_detail", bundle);
                            }
                            // Reloads from page 1 for both types so the list is fetched again
                            // after the open.
                            refresh.autoRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 获取列表
     */
    private void loadData() {
        // page, size and is_open are read when the request is built, so callers must set them
        // before calling.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61e8018fdb4b0"))
                .addParam("is_open", is_open)
                .addParam("page", page)
                .addParam("size", size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<BlindBoxCountdownModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BlindBoxCountdownModel> response) {
                        // The indicator is stopped on both success and failure so the layout
                        // leaves its loading state whatever the outcome.
                        finishRefreshLayout(refresh);
                        if (response.isSucc() && response.data != null && response.data.getData() != null) {
                            // Page 1 replaces the list and adds the empty view if nothing came
                            // back; later pages append, so an empty later page adds nothing and
                            // page stays incremented.
                            if (page == 1) {
                                if (response.data.getData().isEmpty()) {
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(response.data.getData());
                            } else {
                                adapter.addData(response.data.getData());
                            }
                        } else {
                            // A failed or empty-bodied response clears the list and shows the
                            // empty view, on any page.
                            adapter.setNewInstance(new ArrayList<>());
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed load-more asks for the same page again next time.
                        finishRefreshLayout(refresh);
                        if (page > 1) page--;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.rl_back, R2.id.ll_coming_soon, R2.id.ll_out_box})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.ll_coming_soon) {
            // Tab clicks are ignored while a refresh or load-more is running, so is_open cannot
            // change under a pending request.
            if (refresh.getState() == RefreshState.None) {
                // Re-tapping the tab already selected does nothing; only a switch restyles and
                // reloads.
                if (is_open == 1) {
                    is_open = 0;
                    tvComingSoon.setTextColor(Color.parseColor("#AF52DE"));
                    tvComingSoon.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvOutBox.setTextColor(Color.parseColor("#999999"));
                    tvOutBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    vComingSoon.setVisibility(View.VISIBLE);
                    vOutBox.setVisibility(View.INVISIBLE);
                    // autoRefresh resets page to 1 and reloads with the new is_open.
                    refresh.autoRefresh();
                }
            }
        } else if (id == R.id.ll_out_box) {
            if (refresh.getState() == RefreshState.None) {
                if (is_open == 0) {
                    // Mirror of the coming-soon branch, with is_open set to 1 and the two tab
                    // styles swapped.
                    is_open = 1;
                    tvComingSoon.setTextColor(Color.parseColor("#999999"));
                    tvComingSoon.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvOutBox.setTextColor(Color.parseColor("#AF52DE"));
                    tvOutBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    vComingSoon.setVisibility(View.INVISIBLE);
                    vOutBox.setVisibility(View.VISIBLE);
                    refresh.autoRefresh();
                }
            }
        }
    }
}
