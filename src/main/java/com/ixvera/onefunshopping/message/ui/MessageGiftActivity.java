/*
 * Lists gift notices of the msgType from the intent with MessageGiftAdapter, ten rows per request,
 * using the same layout and endpoint as MessageActivity. Refresh sets page to 1 and load-more
 * raises it, and the callback uses page to replace or append rows. Rows have no click handler. A
 * failed request also sets the no-data empty view.
 */
package com.ixvera.onefunshopping.message.ui;

import android.os.Bundle;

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
import com.ixvera.onefunshopping.message.adapter.MessageGiftAdapter;
import com.ixvera.onefunshopping.message.model.NoticeMessageData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/message/mine_gift")
public class MessageGiftActivity extends BaseActivity {


    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private MessageGiftAdapter adapter;
    /**
     * Page number starting at 1, changed by both listeners before each request and read again in
     * the callback.
     */
    private int page = 1;
    /**
     * Sent as msgtype; null when the intent lacks the extra.
     */
    private String msgType;

    @Override
    protected int getContentViewLayoutID() {
        // Reuses activity_message, the layout of the plain notice list, so the same recycler,
        // refresh and rl_back ids are bound.
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        String title = getIntent().getStringExtra("title");
        initTitle("盲盒通知");
        msgType = getIntent().getStringExtra("msgType");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new MessageGiftAdapter();
        recycler.setAdapter(adapter);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A failed request rolls the page back, so a retry asks for the same page.
                page++;
                getMessageList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        // autoRefresh fires the refresh listener, so the first load always asks for page 1.
        refresh.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view, so the layout must already be set.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends msgtype, page and list_rows=10 through ProRequest.get and getAsync, and reads the
     * result as NoticeMessageData.
     */
    public void getMessageList() {
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56966e9287"))
                .addParam("msgtype", msgType)
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build()
                .getAsync(new ICallback<MyBaseResponse<NoticeMessageData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<NoticeMessageData> response) {
                        // A null response, data or list shows the no-data view and leaves the
                        // current rows untouched.
                        if (response != null && response.data != null && response.data.getData() != null) {
                            // Page 1 replaces the rows, so a refresh drops earlier pages. For
                            // example, after three load-mores, pulling down leaves only the rows
                            // of page 1.
                            if (page == 1) {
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
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Undoes a failed load-more, for example from 4 back to 3; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        finishRefreshLayout(refresh);
                        // Unlike MessageActivity, the empty view is set after every failure,
                        // including a failed load-more.
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                });
    }

}
