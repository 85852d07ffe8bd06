/*
 * Lists goods matching a keyword, with paging, sort toggles and a price-range filter.
 * initViewsAndEvents sets up a two-column staggered results grid and a four-column grid of
 * suggested price ranges, reads the keyword from the "keyWord" extra and starts the first refresh.
 * Every query goes through refresh.autoRefresh: its refresh listener resets page to 1 and calls
 * loadData, while load-more increments page instead. The shared map carries sort and order and is
 * replaced whenever the sort or search changes; loadData adds paging, keyword and price bounds
 * before sending it. New keywords are also appended to the "hotSearch" history that SearchActivity
 * reads.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StatusBarUtils;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 */

public class SearchResultsActivity extends BaseActivity {
    @BindView(R2.id.iv_black)
    ImageView ivBlack;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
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
    @BindView(R2.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R2.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.ll_price)
    LinearLayout llPrice;
    @BindView(R2.id.tv_filter)
    TextView tvFilter;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R2.id.et_lowest_price)
    EditText etLowestPrice;
    @BindView(R2.id.et_highest_price)
    EditText etHighestPrice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;

    /**
     * Each flag sets the direction for the next tap on its header: false sends ascending, true
     * sends descending, and every tap flips it.
     */
    private boolean sales;
    private boolean price;
    /**
     * Replaced whenever the sort or search changes, so old sort and order keys are not carried
     * over. loadData puts the paging, keyword and price keys into whichever map is current.
     */
    private Map<String, Object> map;//请求参数
    /**
     * Pages are 1-based; size is the page length sent with every request.
     */
    private int page = 1;
    private int size = 10;
    private String keyWord;//搜索的关键字
    /**
     * Bounds taken from a chosen range; when either one is empty or null, no price filter is sent.
     */
    private String min_price;//最低价格
    private String max_price;//最高价格
    private HotAdapter adapter;
    private GoodsListPriceAdapter priceAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_results;
    }

    @Override
    protected void initViewsAndEvents() {
        llSearch.setPadding(10, StatusBarUtils.getStatusBarHeight(this) + 10, 10, 10);
        // Each result column gets half the screen width minus 34dp; for example, a 1080px screen
        // at density 3 gives (1080 − 102) / 2 = 489px, which is passed to HotAdapter.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(34)) / 2;
        adapter = new HotAdapter(width);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置多少列 每行显示多少个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        //这里用线性宫格显示 类似于grid view
        //设置纵向还是横向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        priceAdapter = new GoodsListPriceAdapter();
        recyclerView.setAdapter(priceAdapter);
        //点击直接跳转搜索
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a suggested range fills both inputs, stores the bounds for loadData,
                // closes the filter panel and reloads from page 1.
                PriceModel.SearchPriceDistanceBean priceDistanceBean = priceAdapter.getData().get(position);
                etLowestPrice.setText(priceDistanceBean.getMin() + "");
                etHighestPrice.setText(priceDistanceBean.getMax() + "");
                min_price = priceDistanceBean.getMin();
                max_price = priceDistanceBean.getMax();
                llFilter.setVisibility(View.GONE);
                refresh.autoRefresh();
            }
        });
        recycle.setLayoutManager(staggeredGridLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_information_view_no_data);
        //请求参数
        map = new HashMap<>();
        // The extra has to be present, because setSelection uses its length to put the cursor at
        // the end of the text.
        keyWord = getIntent().getStringExtra("keyWord");
        edSearch.setText(keyWord);
        edSearch.setSelection(keyWord.length());
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh or an autoRefresh always restarts at page 1, which makes
                // loadData replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more increments page before the request; onFail in loadData decrements it
                // again.
                page++;
                loadData();
            }
        });
        //搜索
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = edSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        toast("搜索内容不能为空");
                    } else {
                        //隐藏键盘
                        hideSoftKeyboard(edSearch);
                        //并存储关键字
                        saveSearchHistory(keyWord);
                        //搜索
                        map = new HashMap<>();
                        refresh.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        //点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A tapped result opens the goods detail route with the item's id under "id".
                bundle.putInt("id", SearchResultsActivity.this.adapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail", bundle);
            }
        });

        //默认加载
        map = new HashMap<>();
        // The default sort "1" is the same value the comprehensive header sends.
        map.put("sort", "1");
        refresh.autoRefresh();

        // The price suggestions are requested once, separately from the results request.
        loadDataPrice();
    }



    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the given view's window token; flag 0 adds no conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 保存搜索内容
     */
    private void saveSearchHistory(String key) {
        // Gson returns null for the empty default string, so a missing history comes back null and
        // is replaced here with a new list.
        List<String> list = getSearchHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            // A keyword already stored stays in place and nothing is written; a new one is added
            // to the end of the stored array.
            if (key.equals(list.get(i))) {
                return;
            }
        }
        list.add(key);
        SPUtils.getInstance().put(SearchResultsActivity.this, "hotSearch", new Gson().toJson(list));
    }

    /**
     * 获取可能想要搜索的价格
     */
    private void loadDataPrice() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "goods")
                .build().uploadFiles(new ICallback<MyBaseResponse<PriceModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PriceModel> response) {
                // The suggestions are replaced only on a successful response that contains a range
                // list; otherwise the previous ones stay.
                if (response.data != null && response.isSucc()) {
                    List<PriceModel.SearchPriceDistanceBean> priceDistanceBeans = response.data.getSearch_price_distance();
                    if (priceDistanceBeans != null) {
                        priceAdapter.setNewInstance(priceDistanceBeans);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server message is shown and the shared progress dialog is
                // dismissed.
                toast(msg);
                ProgressUtils.dissDialog();
            }
        });
    }

    /**
     * 获取搜索内容
     */
    private List<String> getSearchHistory() {
        Gson gson = new Gson();
        String json = (String) SPUtils.getInstance().get(this, "hotSearch", "");
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        map.put("page", page);
        map.put("size", size);
        map.put("keyword", keyWord);
        // The range is sent only when both bounds are set; for example, min "50" with an empty max
        // sends no price keys.
        if (!StringUtils.isEmpty(min_price) && !StringUtils.isEmpty(max_price)) {
            map.put("min_price", min_price);
            map.put("max_price", max_price);
        }
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/6181de4d36f4d"))
                .addParams(map)
                .build().getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendModel> response) {
                // The refresh or load-more indicator is stopped first, whatever the response
                // contains.
                finishRefreshLayout(refresh);
                if (response.isSucc() && response.data != null) {
                    if (response.data.getData() != null) {
                        // Page 1 replaces the adapter's list and later pages append to it; a
                        // successful response with null data leaves the list unchanged.
                        if (page == 1) {
                            adapter.setNewInstance(response.data.getData());
                        } else {
                            adapter.addData(response.data.getData());
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed load-more asks for the same page again next time.
                toast(msg);
                finishRefreshLayout(refresh);
                if (page > 1) page--;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each sort header resets the other headers' colors and arrows, builds a fresh map and reloads
     * from page 1. Of the filter-panel taps, only reset triggers a reload; the others just change
     * the panel's visibility.
     */
    @OnClick({R2.id.iv_black, R2.id.tv_comprehensive, R2.id.ll_sales, R2.id.ll_price, R2.id.tv_filter, R2.id.tv_reset, R2.id.tv_closure, R2.id.ll_filter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_black) {
            finish();
        } else if (view.getId() == R.id.tv_comprehensive) {
            //综合
            tvComprehensive.setTextColor(Color.parseColor("#126DF0"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            map = new HashMap<>();
            map.put("sort", "1");
            refresh.autoRefresh();

        } else if (view.getId() == R.id.ll_sales) {
            //销量
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tvSales.setTextColor(Color.parseColor("#126DF0"));
            map = new HashMap<>();
            // The first tap, with sales false, sends sort 2 ascending and highlights the up arrow;
            // the flip then makes the next tap descending, so three taps give asc, desc, asc. The
            // price arrows return to their defaults, but the price flag keeps its own state.
            if (sales) {
                //倒序
                ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
                ivSalesDown.setImageResource(R.mipmap.icon_select_down);
                //逆序
                map.put("sort", "2");
                map.put("order", "desc");
            } else {
                //正序
                ivSalesUp.setImageResource(R.mipmap.icon_select_up);
                ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "2");
                map.put("order", "asc");
            }
            sales = !sales;
            ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
            ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();

        } else if (view.getId() == R.id.ll_price) {
            //价格
            tvComprehensive.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#126DF0"));
            tvSales.setTextColor(Color.parseColor("#666666"));
            map = new HashMap<>();
            // Works like the sales toggle but with sort "3"; the sales arrows are reset, but the
            // sales flag is not.
            if (price) {
                //倒序
                ivPriceUp.setImageResource(R.mipmap.icon_deft_up);
                ivPriceDown.setImageResource(R.mipmap.icon_select_down);
                //逆序
                map.put("sort", "3");
                map.put("order", "desc");
            } else {
                //正序
                ivPriceUp.setImageResource(R.mipmap.icon_select_up);
                ivPriceDown.setImageResource(R.mipmap.icon_deft_down);
                map.put("sort", "3");
                map.put("order", "asc");
            }
            price = !price;
            ivSalesDown.setImageResource(R.mipmap.icon_deft_down);
            ivSalesUp.setImageResource(R.mipmap.icon_deft_up);
            refresh.autoRefresh();

        } else if (view.getId() == R.id.tv_filter) {
            //筛选
            if (llFilter.getVisibility() == View.VISIBLE) {
                llFilter.setVisibility(View.GONE);
            } else {
                llFilter.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.tv_reset) {
            //重置
            map = new HashMap<>();
            etLowestPrice.setText("");
            etHighestPrice.setText("");
            min_price = "";
            max_price = "";
            llFilter.setVisibility(View.GONE);
            refresh.autoRefresh();
        } else if (view.getId() == R.id.tv_closure) {
            //关闭
            llFilter.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll_filter) {
            //点击空白处
            llFilter.setVisibility(View.GONE);
        }
    }
}
