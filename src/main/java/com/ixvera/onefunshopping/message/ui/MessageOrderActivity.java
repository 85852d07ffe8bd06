/*
 * Shows a paged list of order messages for the msgType passed in the launch intent; the router
 * reaches it at /message/mine_order. initViewsAndEvents connects pull-to-refresh, which resets
 * page to 1, and load-more, which advances it, to getMessageList, then calls autoRefresh to start
 * the first load. Each request asks for 10 rows. Page 1 goes through addNewData and later pages
 * are appended with addData. A failed request moves page back by one, and every outcome stops the
 * refresh or load animation.
 */
package com.ixvera.onefunshopping.message.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.MessageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.R2;
import com.ixvera.onefunshopping.message.adapter.MessageOredrAdapter;
import com.ixvera.onefunshopping.message.model.NoticeMessageData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单消息
 */
@Route(path = "/message/mine_order")
public class MessageOrderActivity extends BaseActivity {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * page is shared by both listeners and both callbacks, and is 1-based.
     */
    private int page = 1;
    private MessageOredrAdapter adapter;
    /**
     * Read from the msgType extra that MessageListActivity sets, such as "3"; it is null if the
     * screen was opened without that extra.
     */
    private String msgType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getIntent().getStringExtra("title"));
        msgType = getIntent().getStringExtra("msgType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new MessageOredrAdapter();
        recycler.setAdapter(adapter);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request, and onFail undoes this step.
                page++;
                getMessageList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        // autoRefresh triggers the refresh listener, which loads page 1.
        refresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recycler and refresh and wires the rl_back click through
        // MessageOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    public void getMessageList() {
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56966e9287"))
                .addParam("msgtype", msgType)
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build().getAsync(new ICallback<MyBaseResponse<NoticeMessageData>>() {
            @Override
            public void onSuccess(MyBaseResponse<NoticeMessageData> response) {
                // A null response or data shows the no-data view and leaves page unchanged.
                if (response != null && response.data != null && response.data.getData() != null) {
                    if (page == 1) {
                        // An empty first page sets the no-data view before the empty list is
                        // passed to addNewData.
                        if (response.data.getData().isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.addNewData(response.data.getData());
                    } else {
                        adapter.addData(response.data.getData());
                    }
                } else {
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                // Ending the animation here lets the next pull or load-more fire again.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // For example, if load-more from page 2 to page 3 fails, page returns to 2 so the
                // next load-more asks for page 3 again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                finishRefreshLayout(refresh);
            }
        });
    }
}
