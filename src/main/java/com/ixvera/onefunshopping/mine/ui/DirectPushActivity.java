/*
 * Shows one level of the user's promoted members: the "type" extra (default 1) picks both the
 * title and the request's type parameter, and "num" is shown as the total. Refresh and load-more
 * share the page field; loadData posts page, 20 rows and type, then replaces the adapter's rows
 * for page 1 or appends them for later pages.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.adapter.DistributionAdapter;
import com.ixvera.onefunshopping.mine.model.PushSearchModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The user's members of one level (extra "type": 1 first, 2 second; "num": the count the
 * statistics screen showed), 20 per page, refresh and load-more. Opened from
 * PromotionStatisticsActivity.
 */
public class DirectPushActivity extends BaseActivity {
    private static final int LIST_ROWS = 20;
    private SmartRefreshLayout refresh;
    private DistributionAdapter adapter;
    private int type;
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_direct_push;
    }

    @Override
    protected void initViewsAndEvents() {
        type = getIntent().getIntExtra("type", 1);
        // Any value other than 2, including a missing extra, gives the first-level title.
        initTitle(type == 2 ? "二级推广" : "一级推广");
        ((TextView) findViewById(R.id.tv_num)).setText("共" + getIntent().getStringExtra("num") + "人");
        refresh = findViewById(R.id.refresh);
        adapter = new DistributionAdapter();
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(adapter);
        refresh.setOnRefreshListener(layout -> {
            page = 1;
            loadData();
        });
        refresh.setOnLoadMoreListener(layout -> {
            page++;
            loadData();
        });
        refresh.autoRefresh();
    }

    private void loadData() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_PUSH_SEARCH))
                .addParam("page", page)
                .addParam("list_rows", LIST_ROWS)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PushSearchModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PushSearchModel> result) {
                        // The indicator stops before the reply is checked, so it ends on success
                        // and on refusal alike.
                        finishRefreshLayout(refresh);
                        if (!result.isSucc() || result.data == null) {
                            toast(result.msg);
                            return;
                        }
                        if (page == 1) {
                            // The empty view is set on every first page, so an empty first page
                            // shows it; later pages only append.
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            adapter.setNewInstance(result.data.getData());
                        } else {
                            adapter.addData(result.data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        finishRefreshLayout(refresh);
                        toast(msg);
                    }
                });
    }
}
