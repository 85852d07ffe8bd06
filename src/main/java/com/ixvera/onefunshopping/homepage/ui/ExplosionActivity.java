/*
 * Shows a horizontal strip of categories and, under it, a two-column staggered grid of goods for
 * the selected category, paged with pull-to-refresh and load-more. loadTitle fills the strip,
 * chooses the category at the intent's "index" position and starts an automatic refresh. Tapping a
 * strip item replaces the shared map with that item's id and refreshes again. A refresh resets
 * page to 1 and loadData sends the map plus page and size, replacing the grid on page 1 and
 * appending on later pages. Tapping a goods item opens the goods detail route with its id.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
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
import com.ixvera.onefunshopping.homepage.adapter.ExplosinAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HotAdapter;
import com.ixvera.onefunshopping.homepage.bean.HotspotMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/homepage/explosion")
public class ExplosionActivity extends BaseActivity {

    @BindView(R2.id.recycler_explosion)
    RecyclerView recyclerExplosion;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Position in the category list to select first, read from the intent with 0 as default; it
     * must be a valid position in the list that arrives.
     */
    private int index;
    private ExplosinAdapter explosionAdapter;
    /**
     * Page to request next: onRefresh sets it back to 1, onLoadMore raises it before loading, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    private int size = 10;
    private HotAdapter adapter;
    /**
     * Query for the grid, null until a category is chosen; holds explosion_type, and loadData adds
     * page and size before each request.
     */
    private Map<String, Object> map;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_explosion;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("爆款盲盒专区");
        index = getIntent().getIntExtra("index",0);
        // Five strip items fill the screen width less 24dp; e.g. 1080px at 3x density gives (1080
        // - 72) / 5 = 201px, with integer division dropping any remainder.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(24)) / 5;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerExplosion.setLayoutManager(manager);
        explosionAdapter = new ExplosinAdapter(width);
        recyclerExplosion.setAdapter(explosionAdapter);
        loadTitle();
        explosionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A fresh map per tap drops page and size from the previous category; loadData
                // puts them back.
                int id = explosionAdapter.getData().get(position).getId();
                map = new HashMap<>();
                map.put("explosion_type",id);
                // The automatic refresh runs onRefresh, so the new category always starts again at
                // page 1.
                refresh.autoRefresh();
            }
        });
        // Two columns share the width less 34dp; e.g. 1080px at 3x gives (1080 - 102) / 2 = 489px.
        int hotWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(34)) / 2;
        adapter = new HotAdapter(hotWidth);
        adapter.setHot(true);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Qualified with ExplosionActivity.this because the listener's own adapter
                // parameter hides the field.
                bundle.putInt("id",ExplosionActivity.this.adapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail",bundle);
            }
        });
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

    private void loadTitle() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61aefd5f20460"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<HotspotMode>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<HotspotMode>> response) {
                        // Only a successful response with at least one category selects a
                        // category; otherwise map stays null and later refreshes end at once in
                        // loadData.
                        if(response.isSucc()&&response.data!=null&&!response.data.isEmpty()){
                            explosionAdapter.setNewInstance(response.data);
                            // Selects the category at the intent's index position as the starting
                            // category.
                            int id = explosionAdapter.getData().get(index).getId();
                            map = new HashMap<>();
                            map.put("explosion_type",id);
                            refresh.autoRefresh();
                        }else{
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                });
    }

    private void loadData() {
        // Without a category (the list has not arrived, or its request failed) there is nothing
        // to ask for, so the pull just ends. Otherwise put replaces page and size from the
        // previous call.
        if (map == null) {
            finishRefreshLayout(refresh);
            return;
        }
        map.put("page",page);
        map.put("size",size);
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61aecf8fe05da"))
                .addParams(map)
                .build()
                .getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendModel> response) {
                        // The spinner stops before the result is checked, so it ends on every path
                        // of this callback.
                        finishRefreshLayout(refresh);
                        if(response.isSucc()&&response.data!=null&&response.data.getData()!=null){
                            // On page 1 the grid is replaced; on an empty page 1 the no-data view
                            // is set first and the empty list then displays it.
                            if(page == 1){
                                if(response.data.getData().isEmpty()){
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(response.data.getData());
                            }else{
                                // Later pages are appended; an empty later page adds nothing.
                                adapter.addData(response.data.getData());
                            }
                        }else{
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The spinner stops and the no-data view is set on failure too; a failed
                        // load-more asks for the same page again next time.
                        finishRefreshLayout(refresh);
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        if (page > 1) page--;
                    }
                });
    }


    /**
     * The back container closes this screen.
     */
    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
