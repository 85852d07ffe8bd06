/*
 * Shows a category list beside a paged goods list. loadData fetches the categories once, selects
 * the first one, stores its id and calls autoRefresh, which starts the goods load. Tapping another
 * category moves the selection and refreshes again. Pull-to-refresh resets page to 1 and load-more
 * raises it, and both go through loadGoods, which sends the shared id, page and size. Tapping a
 * goods row opens the goods screen with that row's id.
 */
package com.ixvera.onefunshopping.sort.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.SortRequestApi;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.sort.R;
import com.ixvera.onefunshopping.sort.R2;
import com.ixvera.onefunshopping.sort.adapter.GoodsAdapter;
import com.ixvera.onefunshopping.sort.adapter.SortTitleAdapter;
import com.ixvera.onefunshopping.sort.model.GoodsModel;
import com.ixvera.onefunshopping.sort.model.SortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sort/sort")
public class SortFragment extends BaseFragment {

    @BindView(R2.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private SortTitleAdapter titleAdapter;
    private GoodsAdapter adapter;
    private String android_app_hide_status;

    /**
     * The page count is 1-based. Refresh resets it to 1, each load-more adds one, and a failed
     * load-more takes one away.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The selected category id, sent as cid. It stays 0 until loadData succeeds or a category is
     * tapped.
     */
    private int id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sort;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getActivity());
        titleLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerTitle.setLayoutManager(titleLayoutManager);
        titleAdapter = new SortTitleAdapter();
        recyclerTitle.setAdapter(titleAdapter);

        LinearLayoutManager adapterLayoutManager = new LinearLayoutManager(getActivity());
        adapterLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(adapterLayoutManager);
        adapter = new GoodsAdapter();
        recycler.setAdapter(adapter);

        // Starts the category request. Its success callback fills titleAdapter and calls
        // autoRefresh, which reaches loadGoods through the refresh listener attached below.
        loadData();

        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored while a refresh or load-more is running. This keeps id and the
                // selection from changing while a goods request for the previous category is still
                // being handled.
                if (refresh.getState() == RefreshState.None) {
                    List<SortModel> dataList = titleAdapter.getData();
                    // Exactly one category ends up selected: the tapped position gets true and
                    // supplies id, and every other item is cleared. Tapping position 2 in a list
                    // of 4 leaves items 0, 1 and 3 unselected.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (position == i) {
                            dataList.get(i).setSelect(true);
                            id = dataList.get(i).getId();
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                    // A full redraw is used because two rows change look, the old selection and
                    // the new one.
                    titleAdapter.notifyDataSetChanged();
                    // autoRefresh goes through onRefresh, which sets page back to 1 before the new
                    // category loads.
                    refresh.autoRefresh();
                }

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadGoods();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadGoods();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The field is named through SortFragment.this because the callback's own adapter
                // parameter hides it.
                GoodsModel.DataBean dataBean = SortFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The numeric id is passed as a string, so 42 becomes "42".
                bundle.putString("goods_id", dataBean.getId() + "");
                routeActivity("/homepage/goods_box", bundle);
            }
        });
    }

    /**
     * Requests one page of goods for the current category, sending cid as id, page as page, and
     * list_rows as size, which is 10.
     */
    private void loadGoods() {
        ProRequest.get(getActivity())
                .setUrl(SortRequestApi.getUrl("/api/v1/5db113922d297"))
                .addParam("cid", id)
                .addParam("page", page)
                .addParam("list_rows", size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<GoodsModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsModel> response) {
                        if (response.isSucc() && response.data != null) {
                            List<GoodsModel.DataBean> goodsModels = response.data.getData();
                            // Page 1 goes through addNewData and later pages go through addData,
                            // so a refresh starts the list from the returned items while load-more
                            // appends to it.
                            if (page == 1) {
                                if (goodsModels != null && !goodsModels.isEmpty()) {
                                    adapter.addNewData(goodsModels);
                                } else {
                                    // An empty or null first page sets the no-data layout and
                                    // passes an empty list, so the empty view is what appears.
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                    adapter.addNewData(new ArrayList<>());
                                }
                            } else if (goodsModels != null) {
                                adapter.addData(goodsModels);
                            }
                        } else {
                            // An unsuccessful response or missing data takes this branch on any
                            // page, not only the first.
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            adapter.addNewData(new ArrayList<>());
                        }
                        // Runs on every success path. The category tap check waits for the
                        // layout's state to return to None.
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // A failed load-more steps page back, so the next pull asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        finishRefreshLayout(refresh);
                    }
                }, true);
    }

    private void loadData() {
        ProRequest.get(getActivity())
                .setUrl(SortRequestApi.getUrl("/api/v1/5da6e49d7373a"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<SortModel>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<SortModel>> response) {
                        // Only a successful, non-empty category list is used. Otherwise the title
                        // list stays empty and no goods load starts.
                        if (response.isSucc() && response.data != null && !response.data.isEmpty()) {
                            // The first category is preselected and its id stored before
                            // autoRefresh, so the first goods request carries that category's cid.
                            response.data.get(0).setSelect(true);
                            id = response.data.get(0).getId();
                            titleAdapter.addNewData(response.data);
                            refresh.autoRefresh();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }
}
