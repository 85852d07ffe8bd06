/*
 * Lists the goods for one goods_id from the intent in a two-column staggered grid. The automatic
 * refresh at setup fires the refresh listener, which calls loadData. Each response replaces the
 * whole list, and load-more is switched off, so there is only ever one page. Tapping an item opens
 * the goods detail route with that item's id.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;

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
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.HotAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/homepage/goods_box")
public class GoodsBoxActivity extends BaseActivity {

    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private HotAdapter hotAdapter;
    /**
     * Read as a string extra; it is null if the intent did not supply it, and it is sent unchanged
     * as the goods_id parameter.
     */
    private String goods_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_box;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("壹趣购盲盒");
        // Column width is half the screen less 34dp; e.g. 1080px at 3x gives (1080 - 102) / 2 =
        // 489px.
        int width =  (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(34)) / 2;
        goods_id = getIntent().getStringExtra("goods_id");
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(gridLayoutManager);
        hotAdapter = new HotAdapter(width);
        recycle.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",hotAdapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail",bundle);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Runs the refresh listener just set, which makes the first request; pulling down later
        // repeats the same request.
        refresh.autoRefresh();
        refresh.setEnableLoadMore(false);
    }

    private void loadData() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61aeb7f9976d5"))
                .addParam("goods_id",goods_id)
                .build().getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendModel> response) {
                // On success the list is replaced even when it is empty, and the no-data view set
                // first then shows.
                if(response.isSucc()&&response.data!=null&&response.data.getData()!=null){
                    if(response.data.getData().isEmpty()){
                        hotAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                    hotAdapter.setNewInstance(response.data.getData());
                }else{
                    hotAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                // The spinner is stopped after the adapter is updated, on success and on failure
                // alike.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hotAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                finishRefreshLayout(refresh);
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back container closes this screen.
     */
    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
