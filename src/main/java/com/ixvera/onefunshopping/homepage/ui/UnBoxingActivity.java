/*
 * Lists the latest unboxing entries in a pull-to-refresh list with load-more. initViewsAndEvents
 * sets up the vertical list and adapter, makes refresh reset the page and load-more advance it,
 * then calls autoRefresh so the first page loads through the same refresh path. loadData requests
 * the current page with a fixed page size. It replaces the adapter's items when page is 1 and
 * appends them otherwise, finishing the refresh layout after each response.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.UnBoxingAdapter;
import com.ixvera.onefunshopping.homepage.bean.BoxModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 最新开箱
 */
@Route(path = "/homepage/unboxing")
public class UnBoxingActivity extends BaseActivity {

    /**
     * Page number sent to the server, starting at 1; the two refresh listeners change it and
     * onFail rolls it back.
     */
    private int page = 1;
    /**
     * Items per request, sent as page_size.
     */
    private int size = 10;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.recycle)
    RecyclerView recycle;

    private UnBoxingAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_unboxing;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("最新开箱");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new UnBoxingAdapter();
        recycle.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the callbacks see the page being fetched:
                // with pages 1 and 2 shown, page becomes 3 here.
                page++;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Fires the refresh listener above, which sets page to 1 and performs the first loadData.
        refresh.autoRefresh();
    }


    private void loadData() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/618221b36c91f"))
                .addParam("page", page)
                .addParam("page_size", size)
                .build().getAsync(new ICallback<MyBaseResponse<BoxModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BoxModel> result) {
                        // A response counts only when it reports success and both data layers are
                        // non-null; otherwise the no-data layout becomes the empty view, whatever
                        // the page.
                        if (result.isSucc() && result.data != null && result.data.getData() != null) {
                            // Page 1 replaces the list, so a pull to refresh drops earlier pages;
                            // later pages append.
                            if (page == 1) {
                                // An empty first page gets the no-data layout as empty view before
                                // the empty list is installed.
                                if (result.data.getData().isEmpty()) {
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(result.data.getData());
                            } else {
                                adapter.addData(result.data.getData());
                            }
                        } else {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        // Called on both success paths so the refresh or load-more indicator stops
                        // either way.
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        // A failed load-more asks for the same page again next time.
                        finishRefreshLayout(refresh);
                        if (page > 1) page--;
                    }
                });
    }

    /**
     * rl_back closes the screen; the binding class calls this without a View argument.
     */
    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
