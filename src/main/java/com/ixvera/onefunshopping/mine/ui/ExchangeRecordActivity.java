/*
 * Shows a paged list of recycling records. Refresh sets page to 1 and load-more increments it,
 * then loadData sends page and page_size and either replaces the adapter contents for page 1 or
 * appends later pages. An unusable response or a failure rolls back a load-more page and sets the
 * no-data empty view. The refresh layout is finished on every path.
 */
package com.ixvera.onefunshopping.mine.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.RecyclingAdapter;
import com.ixvera.onefunshopping.mine.model.RecyclingModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/mine/exchange_record")
public class ExchangeRecordActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("回收记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new RecyclingAdapter();
        recycler.setAdapter(adapter);
        refresh.autoRefresh();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    /**
     * Page numbers start at 1, and each request asks for page_size (10) records.
     */
    private int page = 1;
    private int page_size = 10;
    private RecyclingAdapter adapter;

    private void loadData() {
        // This screen uses getAsync, while most other lists here use postAsync.
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/61850e2c16677"))
                .addParam("page", page)
                .addParam("page_size", page_size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<RecyclingModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecyclingModel> result) {
                        // A response counts as usable only when the success flag, data and its
                        // list are all present.
                        if (result.isSucc() && result.data != null
                                && result.data.getData() != null) {
                            if (page == 1) {
                                // An empty first page installs the no-data view before the empty
                                // list replaces the old contents.
                                if (result.data.getData().isEmpty()) {
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(result.data.getData());
                            } else {
                                adapter.addData(result.data.getData());
                            }
                        } else {
                            // A non-success or empty response is handled like a network failure.
                            // Example: load-more moved page to 3, and this puts it back to 2.
                            if (page > 1) page--;
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the page is rolled back the same way, and the animation is
                        // still ended so the layout does not keep spinning.
                        if (page > 1) page--;
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        finishRefreshLayout(refresh);
                    }
                });
    }


    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Back is bound to the rl_back container, not to an image view.
     */
    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
