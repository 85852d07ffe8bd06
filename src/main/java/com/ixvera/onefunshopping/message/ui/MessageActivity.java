/*
 * Pages through the notices of one msgType, taken from the intent with the title, ten per request,
 * and shows them through MessageAdapter inside a pull-to-refresh layout. Refresh sets page to 1
 * and load-more raises it; the callback reads page again to choose between replacing and appending
 * rows. Tapping a row routes to the detail screen with the notice in a Bundle. autoRefresh at the
 * end of setup starts the first load.
 */
package com.ixvera.onefunshopping.message.ui;

import android.os.Bundle;
import android.view.View;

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
import com.ixvera.onefunshopping.message.adapter.MessageAdapter;
import com.ixvera.onefunshopping.message.model.NoticeMessage;
import com.ixvera.onefunshopping.message.model.NoticeMessageData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/message/message")
public class MessageActivity extends BaseActivity {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private MessageAdapter adapter;
    /**
     * Page number starting at 1, shared by the refresh and load-more listeners and read again
     * inside the response callback.
     */
    private int page=1;
    /**
     * Sent unchanged as the msgtype parameter; getStringExtra returns null when the intent has no
     * msgType extra.
     */
    private String msgType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        String title = getIntent().getStringExtra("title");
        initTitle(title);
        msgType = getIntent().getStringExtra("msgType");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter();
        recycler.setAdapter(adapter);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                page++;
                getMessageList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getMessageList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer field is named explicitly because the callback's adapter parameter
                // shadows it; position indexes that adapter's data list.
                NoticeMessage message = MessageActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen reads the id and the NoticeMessage under these keys.
                bundle.putString("MSG_ID", message.getId()+"");
                bundle.putSerializable("data", message);
                routeActivity("/message/message_detail",bundle);
            }
        });
        // autoRefresh fires the refresh listener, which sets page to 1 and loads the first page.
        refresh.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view for recycler, refresh and rl_back, so the layout
        // must already be in place.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * page is read when the request is built and again in onSuccess and onFail; both listeners
     * change it just before calling here.
     */
    public void getMessageList(){
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56966e9287"))
                .addParam("msgtype",msgType)
                .addParam("page",page)
                .addParam("list_rows",10)
                .build()
                .getAsync(new ICallback<MyBaseResponse<NoticeMessageData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<NoticeMessageData> response) {
                        // A null response, data or list is handled like an empty result: the
                        // no-data view is set and the existing rows are left as they are.
                        if (response!=null && response.data!=null && response.data.getData()!=null){
                            // Page 1 replaces all rows; later pages append. For example, after
                            // pages 1 and 2 have loaded 20 rows, the rows of page 3 go after them.
                            if (page ==1){
                                // The empty view is set before the rows are replaced, so an empty
                                // first page shows it instead of a blank list.
                                if (response.data.getData().isEmpty()){
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.addNewData(response.data.getData());
                            }else {
                                adapter.addData(response.data.getData());
                            }
                        }else {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        // finishRefreshLayout is called on every success and failure path, so the
                        // layout is released after each response.
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // For example, a failed request for page 3 sets page back to 2, so the
                        // next load-more asks for 3 again; page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        finishRefreshLayout(refresh);
                    }
                });
    }
}
