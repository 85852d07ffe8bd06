/*
 * Loads the user's income total and records page by page, 20 rows a request, through refresh and
 * load-more listeners that set the shared page field. Each successful reply rewrites the total
 * text, then replaces the list on page 1 or appends on later pages.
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
import com.ixvera.onefunshopping.mine.adapter.IncomeAdapter;
import com.ixvera.onefunshopping.mine.model.IncomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的收益: the sum of the user's distribution income and its records, 20 per page, refresh and
 * load-more. Opened from DistributionActivity.
 */
public class IncomeActivity extends BaseActivity {
    private static final int LIST_ROWS = 20;
    private TextView tvTotal;
    private SmartRefreshLayout refresh;
    private IncomeAdapter adapter;
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_income;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的收益");
        tvTotal = findViewById(R.id.tv_total);
        refresh = findViewById(R.id.refresh);
        adapter = new IncomeAdapter();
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
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_PUSH_LIST))
                .addParam("page", page)
                .addParam("list_rows", LIST_ROWS)
                .build()
                .postAsync(new ICallback<MyBaseResponse<IncomeModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<IncomeModel> result) {
                        finishRefreshLayout(refresh);
                        // Stops with the server's message unless the reply succeeded and carries
                        // both the wrapper and its nested list object; the rows sit one level
                        // further down in getList().getData().
                        if (!result.isSucc() || result.data == null || result.data.getList() == null) {
                            toast(result.msg);
                            return;
                        }
                        // The total is rewritten from every page's reply, not only the first.
                        tvTotal.setText("累计收益：" + result.data.getTotal());
                        List<IncomeModel.ListBean.DataBean> rows = result.data.getList().getData();
                        if (page == 1) {
                            // The empty view is registered on every first page so it appears when
                            // that page has no rows.
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            adapter.setNewInstance(rows);
                        } else {
                            adapter.addData(rows);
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
