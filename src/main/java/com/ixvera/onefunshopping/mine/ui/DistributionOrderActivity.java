/*
 * Lists distribution orders page by page, with pull-to-refresh, load-more and a keyword search.
 * Refresh resets page to 1 and removes the end-of-list footer, load-more increments page, and both
 * then call loadStatistics. loadStatistics posts page, list_rows and an optional keyword, then
 * replaces or appends adapter data depending on page. The search box feeds keyWord: emptying it or
 * submitting a non-empty search starts a refresh. The header counts are rewritten from every
 * successful page.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.DistributionOrderAdapter;
import com.ixvera.onefunshopping.mine.model.DistributionOrderModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:分销订单管理
 */

public class DistributionOrderActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_distribution_order;
    }

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R2.id.tv_accumulative)
    TextView tvAccumulative;
    @BindView(R2.id.et_commodity)
    EditText etCommodity;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private DistributionOrderAdapter adapter;
    /**
     * Footer shown below the last page. It is inflated once and reused, so refresh removes the
     * same instance that loadStatistics added.
     */
    private View allData;

    /**
     * Page numbers start at 1. loadStatistics reads page at request time, and onFail undoes a
     * load-more increment.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the threshold for detecting the last page.
     */
    private int list_rows = 20;
    /**
     * Null until the user searches or clears the box. A null or empty value means no keyword
     * parameter is sent.
     */
    private String keyWord;

    @Override
    protected void initViewsAndEvents() {
        adapter = new DistributionOrderAdapter();
        recycler.setAdapter(adapter);
        allData = View.inflate(this, R.layout.layout_all_data, null);

        refresh.setPrimaryColorsId(R.color.white, R.color.color_333333);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Removing the footer before reloading stops it from staying under a fresh first
                // page that may still have more pages after it.
                adapter.removeFooterView(allData);
                loadStatistics();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. onFail rolls it back, so the next load-more asks
                // for the same page again.
                page++;
                loadStatistics();
            }
        });

        //列表搜索
        etCommodity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a reload of all orders. Typed text does nothing
                // until the search key is pressed.
                if (StringUtils.isEmpty(editable.toString())) {
                    keyWord = "";
                    refresh.autoRefresh();
                }
            }
        });
        etCommodity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (( InputMethodManager)etCommodity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // keyWord is stored even when the trimmed text is empty. In that case no
                    // refresh starts, false lets the editor's default handling run, and the next
                    // load sends no keyword.
                    keyWord = etCommodity.getText().toString().trim();
                    if (!StringUtils.isEmpty(keyWord)) {
                        refresh.autoRefresh();
                        return true;
                    }
                }
                return false;
            }
        });

        // The first load goes through the refresh listener, so page reset and footer removal
        // follow the same path as a pull.
        refresh.autoRefresh();
    }

    private void loadStatistics() {
        // A fresh map each call means a keyword from an earlier search is not sent once keyWord
        // has become empty.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("list_rows", list_rows);
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }

        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/5fe70648e6c40"))
                .addParams(map)
                .build()
                .postAsync(new ICallback<MyBaseResponse<DistributionOrderModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DistributionOrderModel> result) {
                        if (null != result.data && result.isSucc()) {
                            tvAccumulative.setText("累计推广订单：" + result.data.getOrder_total() + "单");
                            tvTotalNumber.setText(result.data.getCommission() + "");
                            if (null != result.data.getList() && null != result.data.getList().getData()) {
                                // A short, non-empty page marks the end of the list. With
                                // list_rows 20, a page of 7 items adds the footer, while a full
                                // page of 20 or an empty page does not.
                                if (!result.data.getList().getData().isEmpty() && result.data.getList().getData().size() < list_rows) {
                                    adapter.addFooterView(allData);
                                }
                                // Page 1 replaces the list and installs the no-data view when it
                                // is empty. Later pages are appended.
                                if (page == 1) {
                                    if (result.data.getList().getData().isEmpty()) {
                                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                    }
                                    adapter.setNewInstance(result.data.getList().getData());
                                } else {
                                    adapter.addData(result.data.getList().getData());
                                }
                            }
                        }
                        // Ends the refresh or load-more animation whether or not the response held
                        // usable data.
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Example: load-more moved page from 2 to 3, and a failure here puts it
                        // back to 2.
                        if (page > 1) page--;
                        toast(msg);
                        finishRefreshLayout(refresh);
                    }
                });
    }


    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
