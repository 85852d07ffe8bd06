/*
 * Lists purchase records page by page in a pull-to-refresh list and opens the details screen for a
 * tapped record. A pull-down resets page to 1 and a pull-up increments it; both then call
 * loadData, which sends the current page with a page size of 10. A first-page result replaces the
 * list and later pages are appended, so the page field is the only state that decides where a
 * response's items go. The first load starts from autoRefresh once the listeners are installed.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.ixvera.onefunshopping.mine.adapter.PurchaseHistoryAdapter;
import com.ixvera.onefunshopping.mine.model.PurchaseHistoryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @ClassName: PurchaseHistoryActivity
 * @Description 盲盒购买记录
 */
@Route(path = "/mine/purchase_history")
public class PurchaseHistoryActivity extends BaseActivity {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private PurchaseHistoryAdapter adapter;
    /**
     * Page numbers start at 1; a refresh resets to 1, and each load-more adds one before the
     * request is sent.
     */
    private int page=1;
    private int page_size=10;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_history;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("盲盒购买记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new PurchaseHistoryAdapter();
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });


        // Starts the refresh animation and fires the refresh listener above, which loads page 1,
        // so this call has to come after setOnRefreshListener.
        refresh.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the outer adapter field rather than the callback parameter to get the
                // typed list; only the record's order_sn is passed on to the details screen.
                PurchaseHistoryModel.DataBean dataBean = PurchaseHistoryActivity.this.adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("order_sn",dataBean.getOrder_sn());
                //1 = opened from the purchase history
                bundle.putInt("type",1);
                routeActivity("/mine/purchase_details",bundle);
            }
        });


    }

    /**
     * The page value is read when the request is built and again when the reply arrives; both
     * callbacks stop the refresh or load-more animation whatever the outcome.
     */
    private void loadData() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/618511e65172d"))
                .addParam("page",page)
                .addParam("size",page_size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<PurchaseHistoryModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PurchaseHistoryModel> data) {
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        if (data.isSucc()&&data.data!=null&&data.data.getData()!=null){
                            // Page 1 replaces the whole list, so a refresh discards earlier pages.
                            // For example, refreshing after reading three pages leaves only the
                            // new first ten items.
                            if (page==1){
                                if (data.data.getData().isEmpty()){
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(data.data.getData());
                            }else {
                                adapter.addData(data.data.getData());
                            }

                        }else {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        finishRefreshLayout(refresh);

                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        // A failed load-more puts page back so the next pull retries it: failing
                        // on page 3 leaves page at 2, and the next pull-up asks for page 3 again.
                        // Page 1 is never decremented.
                        if (page > 1) page--;
                        finishRefreshLayout(refresh);
                    }
                });
    }

    @OnClick({R2.id.rl_back})
    public void onViewClicked() {
        finish();
    }
}
