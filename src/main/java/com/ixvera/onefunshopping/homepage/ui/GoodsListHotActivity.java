/*
 * Shows a paged two-column list of goods for one category passed in the intent, with sort tabs and
 * a price-range filter panel. Setup wires a refresh layout: pull-to-refresh resets to page 1 and
 * load-more moves to the next page. Both call loadData, which sends the shared query map plus
 * paging, category and any price bounds, then replaces or extends the list. Sort tabs and filter
 * actions replace the query map and start a refresh. A separate request fills the panel's
 * four-column grid of preset price ranges; picking one sets the bounds and refreshes.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 热销榜的更多商品
 */
public class GoodsListHotActivity extends BaseActivity {


    @BindView(R2.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.iv_sales_up)
    ImageView ivSalesUp;
    @BindView(R2.id.iv_sales_down)
    ImageView ivSalesDown;
    @BindView(R2.id.ll_sales)
    LinearLayout llSales;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R2.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R2.id.ll_price)
    LinearLayout llPrice;
    @BindView(R2.id.tv_filter)
    TextView tvFilter;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    //筛选
    @BindView(R2.id.et_lowest_price)
    EditText etLowestPrice;
    @BindView(R2.id.et_highest_price)
    EditText etHighestPrice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Goods list adapter; its data is replaced on page 1 and appended to on later pages.
     */
    private HotAdapter adapter;
    /**
     * Page of the latest request: set to 1 on refresh, raised before a load-more and stepped back
     * if that load fails.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int size = 10;
    //排序 1：综合，2：销量，3：价格
    private Map<String, Object> map;
    /**
     * Direction toggle for the sales tab: false means the next tap sorts ascending, true means
     * descending; it flips after each tap.
     */
    private boolean sales;
    /**
     * The same toggle for the price tab, kept apart from the sales one.
     */
    private boolean price;
    /**
     * Category taken from the intent's "id" extra and sent as explosion_type on every goods
     * request.
     */
    private String explosion_type;

    private GoodsListPriceAdapter priceAdapter;

    /**
     * Price bounds are sent only when both are non-empty; they change only through the range grid
     * or reset, so text typed into the boxes is never read.
     */
    private String min_price;
    private String max_price;

    private String keyWord;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initViewsAndEvents() {
        String title = getIntent().getStringExtra("title");
        explosion_type = getIntent().getStringExtra("id");
        initTitle(title);
        // Item width is half the screen width after 17 dp is taken off each side; for example,
        // 1080 px at density 3 gives (1080 - 102) / 2 = 489 px, and integer division drops an odd
        // pixel.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(17 + 17)) / 2;
        adapter = new HotAdapter(width);

        // The two-column staggered layout holds the goods; the four-column grid holds the
        // price-range items in the filter panel.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        priceAdapter = new GoodsListPriceAdapter();
        recyclerView.setAdapter(priceAdapter);

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Copies the chosen range into both input boxes and into the fields loadData
                // reads, closes the panel, then refreshes so that page 1 loads with the new
                // bounds.
                PriceModel.SearchPriceDistanceBean item = priceAdapter.getData().get(position);
                etLowestPrice.setText(item.getMin()+"");
                etHighestPrice.setText(item.getMax()+"");
                min_price=item.getMin();
                max_price=item.getMax();
                llFilter.setVisibility(View.GONE);
                refresh.autoRefresh();
            }
        });

        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        map = new HashMap<>();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", GoodsListHotActivity.this.adapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail", bundle);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, which makes loadData replace the list
                // instead of adding to it.
                page = 1;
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
        // Replaces the map created above, so the first load starts with sort 1 and no order key.
        map = new HashMap<>();
        map.put("sort", "1");
        // autoRefresh fires the refresh listener, which loads page 1; the price ranges are fetched
        // on their own alongside it.
        refresh.autoRefresh();
        loadDataPrice();

    }

    private void loadDataPrice() {
        // Requests the preset price ranges with code "goods"; the grid is replaced only when the
        // response succeeds with a non-null list, otherwise it keeps its current items.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "goods")
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<PriceModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PriceModel> response) {
                        if (response.data != null && response.isSucc()) {
                            List<PriceModel.SearchPriceDistanceBean> priceRanges = response.data.getSearch_price_distance();
                            if (priceRanges != null) {
                                priceAdapter.setNewInstance(priceRanges);
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                        // Dismisses the shared progress dialog only on failure; a successful
                        // response leaves it as it is.
                        ProgressUtils.dissDialog();
                    }
                });
    }


    private void loadData() {
        // put overwrites these keys on each call, so the current page, size and category always
        // replace earlier values in whichever map is current.
        map.put("page", page);
        map.put("size", size);
        map.put("explosion_type", explosion_type);
        // Both bounds must be present; a map replaced by a tab tap gets them again here as long as
        // both fields stay non-empty.
        if (!StringUtils.isEmpty(min_price) && !StringUtils.isEmpty(max_price)) {
            map.put("min_price", min_price);
            map.put("max_price", max_price);
        }
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61aecf8fe05da"))
                .addParams(map)
                .build()
                .getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendModel> response) {
                        // Stops the refresh or load-more animation before the result is handled,
                        // whether or not it holds data.
                        finishRefreshLayout(refresh);
                        if (response.isSucc() && response.data != null && response.data.getData() != null) {
                            // Page 1 replaces the list, so a refresh after a sort or filter change
                            // drops old items; later pages append to it.
                            if (page == 1) {
                                // The no-data layout is set before the empty list is applied, so
                                // the adapter has it ready to show.
                                if (response.data.getData().isEmpty()) {
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(response.data.getData());
                            } else {
                                adapter.addData(response.data.getData());
                            }
                        } else {
                            // An unsuccessful response or one without a list sets the no-data
                            // layout and leaves existing items in place.
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // A failed load-more asks for the same page again next time.
                        toast(msg);
                        finishRefreshLayout(refresh);
                        if (page > 1) page--;
                    }
                });
    }

    /**
     * All eight bound views share this handler and are told apart by view id.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_comprehensive, R2.id.ll_sales, R2.id.ll_price, R2.id.tv_filter, R2.id.tv_reset, R2.id.tv_closure, R2.id.ll_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_comprehensive) {
            //综合
            llFilter.setVisibility(View.GONE);
            // The chosen tab gets the highlight colour and the others grey; comprehensive also
            // puts both arrow pairs back to their default icons.
            tvComprehensive.setTextColor(Color.parseColor("#126DF0"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            map = new HashMap<>();
            map.put("sort", "1");
            // The fresh map holds only sort 1, so an order left over from a sales or price tab is
            // not sent.
            refresh.autoRefresh();
        } else if (id == R.id.ll_sales) {
            //销量
            llFilter.setVisibility(View.GONE);
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#126DF0"));
            map = new HashMap<>();
            // For example, the first tap with sales false sends sort 2 and order asc and lights
            // the up arrow; the toggle then becomes true, so the next tap sends desc.
            if (sales) {
                ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
                ivSalesDown.setImageResource(R.mipmap.icon_select_down);
                map.put("sort", "2");
                //desc  降序 asc  升序
                map.put("order", "desc");
            } else {
                ivSalesUp.setImageResource(R.mipmap.icon_select_up);
                ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "2");
                map.put("order", "asc");
            }
            sales = !sales;
            // The price arrows go back to default because price sorting is no longer chosen; the
            // price toggle keeps its value for the next time.
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();
        } else if (id == R.id.ll_price) {
            //价格
            llFilter.setVisibility(View.GONE);
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#126DF0"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            map = new HashMap<>();
            // Same alternation as the sales tab but with sort 3: starting from false, taps send
            // asc, desc, asc.
            if (price) {
                ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
                ivPriceDown.setImageResource(R.mipmap.icon_select_down);
                map.put("sort", "3");
                //desc  降序 asc  升序
                map.put("order", "desc");
            } else {
                ivPriceUp.setImageResource(R.mipmap.icon_select_up);
                ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "3");
                map.put("order", "asc");
            }
            price = !price;
            // The sales arrows go back to default while the sales toggle keeps its value.
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();
        } else if (id == R.id.tv_filter) {
            //筛选
            if (llFilter.getVisibility() == View.VISIBLE) {
                llFilter.setVisibility(View.GONE);
            } else {
                llFilter.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_reset) {
            //重置
            map = new HashMap<>();
            // The new map has no sort key, and emptying min_price and max_price keeps loadData
            // from adding bounds, so the next request carries only paging and category.
            etLowestPrice.setText("");
            etHighestPrice.setText("");
            min_price = "";
            max_price = "";
            llFilter.setVisibility(View.GONE);
            refresh.autoRefresh();
        } else if (id == R.id.tv_closure) {
            // Closing the panel, or tapping its backdrop below, only hides it and sends no
            // request.
            llFilter.setVisibility(View.GONE);
        } else if (id == R.id.ll_filter) {
            llFilter.setVisibility(View.GONE);
        }
    }
}
