/*
 * Shows a two-column, paged product list for one category, which can be sorted by default order,
 * sales or price and filtered by a price range. Setup reads the intent extras, builds the product
 * grid and the price-range chip grid, and registers refresh and load-more listeners. It then
 * starts the first refresh and loads the chips. Every change to the query updates state and calls
 * refresh.autoRefresh. That fires onRefresh, which resets page to 1 and calls loadData, and
 * loadData adds paging, flags, category and price range to the shared map before it sends the
 * request. The sort keys live only in map, while the price range and the two direction toggles
 * live in fields and outlast a map replacement.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.PriceModel;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.GoodsListPriceAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HotAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached by route path, and callers pass the extras title, id, isHot and recommend.
 */
@Route(path = "/homepage/goods_list")
public class GoodsListActivity extends BaseActivity {



    @BindView(R2.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R2.id.ll_sales)
    LinearLayout llSales;
    @BindView(R2.id.ll_price)
    LinearLayout llPrice;

    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * One-based page number, raised by load-more and sent as page on each request.
     */
    private int page = 1;
    private int size = 10;
    private HotAdapter adapter;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R2.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.iv_sales_up)
    ImageView ivSalesUp;
    @BindView(R2.id.iv_sales_down)
    ImageView ivSalesDown;

    /**
     * Direction flag for the next sales click: false means the next click sorts ascending.
     */
    private boolean sales;
    @BindView(R2.id.tv_filter)
    TextView tvFilter;
    @BindView(R2.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R2.id.et_lowest_price)
    EditText etLowestPrice;
    @BindView(R2.id.et_highest_price)
    EditText etHighestPrice;

    /**
     * Query parameters for loadData, replaced on each sort change so the keys of the previous sort
     * are dropped.
     */
    private Map<String, Object> map;
    private String keyWord;
    private boolean isHot;//是否是热销商品
    /**
     * Flag for the price sort direction, used the same way as sales.
     */
    private boolean price;//价格方式
    private boolean recommend;//是否是推荐
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsListPriceAdapter priceAdapter;

    //价格筛选条件
    private String min_price;
    private String max_price;
    /**
     * Sent as cid on every request, even when the id extra is absent and the value is null.
     */
    private String categoryId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initViewsAndEvents() {
        String title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("id");
        isHot = getIntent().getBooleanExtra("isHot", false);
        recommend = getIntent().getBooleanExtra("recommend", false);
        initTitle(title);
        // Item width is the screen width minus 34dp of spacing, split between two columns; on a
        // 1080 px screen at density 3, 34dp is 102 px, giving (1080 - 102) / 2 = 489 px.
        int number = 2;
        int space = DensityUtil.dp2px(34);
        int screenWidth = DensityUtil.getScreenWidth(this);
        int width = (screenWidth - space) / number;
        adapter = new HotAdapter(width);
        // Products use a two-column staggered grid, and the price-range chips use a four-column
        // grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        priceAdapter = new GoodsListPriceAdapter();
        recyclerView.setAdapter(priceAdapter);
        // Tapping a chip fills both price boxes, stores the range used by loadData, hides the
        // filter panel and reloads from page 1.
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PriceModel.SearchPriceDistanceBean bean = priceAdapter.getData().get(position);
                etLowestPrice.setText(bean.getMin() + "");
                etHighestPrice.setText(bean.getMax() + "");
                min_price = bean.getMin();
                max_price = bean.getMax();
                llFilter.setVisibility(View.GONE);
                refresh.autoRefresh();
            }
        });
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        map = new HashMap<>();
        // Opens the detail screen with the tapped product's id, read from the outer adapter and
        // not the listener's parameter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", GoodsListActivity.this.adapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail", bundle);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadData replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request; onFail steps it back.
                page++;
                loadData();
            }
        });
        // The default sort is set before the first autoRefresh, which goes through onRefresh into
        // loadData.
        map = new HashMap<>();
        map.put("sort", "1");
        refresh.autoRefresh();
        // The price ranges load apart from the product list, and the chips stay empty if this
        // request fails.
        loadDataPrice();
    }

    /**
     * Fetches the price-range chips with code=goods and replaces the chip list only on a
     * successful response with a non-null list; a failure shows a toast and dismisses the progress
     * dialog.
     */
    private void loadDataPrice() {
        ProRequest.get(this).setUrl(HomePageRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code","goods")
                .build().uploadFiles(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> response) {
                if (response.data != null) {
                    if (response.isSucc()) {
                        List<PriceModel.SearchPriceDistanceBean> priceRanges =response.data.getSearch_price_distance();
                        if(priceRanges!=null){
                            priceAdapter.setNewInstance(priceRanges);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                toast(error);
                ProgressUtils.dissDialog();
            }
        });
    }

    private void loadData() {
        // Page and size are written on each call, so the shared map always carries the current
        // page.
        map.put("page", page);
        map.put("size", size);
        // The hot and recommend keys are added only when true and are never removed from this map.
        if(isHot){
            map.put("is_hot",1);
        }
        if(recommend){
            map.put("is_recommend",1);
        }
        map.put("cid",categoryId);
        // A range is sent only when both ends are non-empty, so a range with one side missing is
        // ignored; because min_price and max_price are fields, the range is sent again after a
        // sort change replaces the map.
        if(!StringUtils.isEmpty(min_price)&&!StringUtils.isEmpty(max_price)){
            map.put("min_price",min_price);
            map.put("max_price",max_price);
        }
        ProRequest.get(this).setUrl(HomePageRequestApi.getUrl("/api/v1/6181de4d36f4d")).addParams(map)
                .build().getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendModel> response) {
                // The refresh or load-more spinner is stopped before the result is checked, so it
                // stops on every response.
                finishRefreshLayout(refresh);
                if(response.isSucc()&&response.data!=null&&response.data.getData()!=null){
                    // Page 1 replaces the list and shows the no-data view when it is empty; later
                    // pages are appended.
                    if(page==1){
                        if(response.data.getData().isEmpty()){
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.setNewInstance(response.data.getData());
                    }else {
                        adapter.addData(response.data.getData());
                    }
                }else {
                    // An unsuccessful or null response sets the empty view but leaves the items
                    // already shown.
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failed load-more asks for the same page again next time.
                toast(error);
                finishRefreshLayout(refresh);
                if (page > 1) page--;
            }
        });
    }

    /**
     * Handles back, the three sort headers, the filter toggle, and the reset, close and panel-area
     * clicks.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_comprehensive, R2.id.ll_sales, R2.id.ll_price, R2.id.tv_filter, R2.id.tv_reset, R2.id.tv_closure, R2.id.ll_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_comprehensive) {
            // The default sort highlights its own header, grays the others and puts all arrows
            // back to their default icons.
            llFilter.setVisibility(View.GONE);
            tvComprehensive.setTextColor(Color.parseColor("#126DF0"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            // A new map holding only sort 1 drops any sales or price order.
            map = new HashMap<>();
            map.put("sort", "1");
            refresh.autoRefresh();

        } else if (id == R.id.ll_sales) {
            llFilter.setVisibility(View.GONE);
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#126DF0"));
            map = new HashMap<>();
            // Trace: the first click finds sales false and sends sort 2 with order asc, then flips
            // it to true; the second click sends desc, and so on in turn.
            if (sales) {
                ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
                ivSalesDown.setImageResource(R.mipmap.icon_select_down);
                map.put("sort", "2");
                map.put("order", "desc");
            } else {
                ivSalesUp.setImageResource(R.mipmap.icon_select_up);
                ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "2");
                map.put("order", "asc");
            }
            sales = !sales;
            // Clears the price arrows without touching the price flag, so the price direction is
            // kept across sort switches.
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();
        } else if (id == R.id.ll_price) {
            llFilter.setVisibility(View.GONE);
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#126DF0"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            map = new HashMap<>();
            // Works like sales, with sort 3: the first click sends asc, the next sends desc.
            if (price) {
                ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
                ivPriceDown.setImageResource(R.mipmap.icon_select_down);
                map.put("sort", "3");
                map.put("order", "desc");
            } else {
                ivPriceUp.setImageResource(R.mipmap.icon_select_up);
                ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "3");
                map.put("order", "asc");
            }
            price = !price;
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();
        } else if (id == R.id.tv_filter) {
            // Shows or hides the filter panel without reloading.
            if(llFilter.getVisibility()==View.VISIBLE){
                llFilter.setVisibility(View.GONE);
            }else {
                llFilter.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_reset) {
            // The new empty map carries no sort key, so the next request sends only paging, flags,
            // cid and no price range, while the header colors and arrows stay as they were.
            map = new HashMap<>();
            etLowestPrice.setText("");
            etHighestPrice.setText("");
            min_price="";
            max_price="";
            llFilter.setVisibility(View.GONE);
            refresh.autoRefresh();
        } else if (id == R.id.tv_closure) {
            llFilter.setVisibility(View.GONE);
        } else if (id == R.id.ll_filter) {
            llFilter.setVisibility(View.GONE);
        }
    }
}
