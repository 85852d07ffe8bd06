/*
 * Shows promotion statistics: three summary counts fetched once at start, and a paged, searchable,
 * sortable list of promoted members drawn through a SmartRefreshLayout into DistributionAdapter.
 * Pull-to-refresh, search submit, clearing the search box and tapping the join-time header all go
 * through autoRefresh, whose listener resets page to 1 and calls loadStatistics; load-more
 * increments page and calls it again. loadStatistics builds its query from the shared page,
 * list_rows, keyWord and sortType fields, so those must be set before the refresh fires. Tapping
 * either summary count opens DirectPushActivity with a level type and the count text.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ixvera.onefunshopping.mine.adapter.DistributionAdapter;
import com.ixvera.onefunshopping.mine.model.NumberPromotionModel;
import com.ixvera.onefunshopping.mine.model.PushSearchModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description : 推广统计
 */
public class PromotionStatisticsActivity extends BaseActivity {

    private DistributionAdapter adapter;
    /**
     * End-of-list footer, inflated once and reused; it is added when a non-empty page comes back
     * short and removed on every pull-to-refresh so it does not carry over from an earlier query.
     */
    private View allData;

    @BindView(R2.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R2.id.tv_direct_push)
    TextView tvDirectPush;
    @BindView(R2.id.tv_indirect_number)
    TextView tvIndirectNumber;
    @BindView(R2.id.iv_join_time)
    ImageView ivJoinTime;
    @BindView(R2.id.ll_join_time)
    LinearLayout llJoinTime;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.et_search)
    EditText etSearch;

    /**
     * 1-based page index sent to the server; reset to 1 on refresh, incremented on load-more and
     * stepped back on a failed request.
     */
    private int page = 1;
    /**
     * Page size; a non-empty page with fewer rows than this is taken as the last one, e.g. 7 rows
     * when 20 were asked for adds the end footer.
     */
    private int list_rows = 20;
    /**
     * Search term sent as keywords; null or empty leaves the parameter out of the request.
     */
    private String keyWord;
    private int sortType = 0;//0 默认 1降序 2升序

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_promotion_statistics;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new DistributionAdapter();
        recycler.setAdapter(adapter);
        allData = View.inflate(this, R.layout.layout_all_data, null);
        refresh.setPrimaryColorsId(R.color.white, R.color.color_333333);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page and drops the end footer; because page is
                // 1, loadStatistics replaces the list instead of appending.
                page = 1;
                adapter.removeFooterView(allData);
                loadStatistics();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; onFail steps it back so the next load-more asks for
                // the same page again.
                page++;
                loadStatistics();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the filter and reloads the full list at once, without a
                // search key press; non-empty edits only take effect when search is pressed.
                if (StringUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    refresh.autoRefresh();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. The keyword is stored even when
                // empty, but a refresh starts and true is returned only for a non-empty term;
                // otherwise false lets the editor apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(PromotionStatisticsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    keyWord = etSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(keyWord)) {
                        refresh.autoRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
        // autoRefresh fires the refresh listener, which loads page 1 of the list; the summary
        // counts come from the separate loadData request.
        refresh.autoRefresh();
        loadData();
    }

    /**
     * Requests one page of the member list with the current paging, search and sort fields and
     * merges it into the adapter; the fixed type 0 parameter is sent on every call.
     */
    private void loadStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("list_rows", list_rows);
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("keywords", keyWord);
        }
        // sortType 0 adds no sort key, leaving the order to the server.
        if (sortType == 1) {
            map.put("sort", "desc");
        } else if (sortType == 2) {
            map.put("sort", "asc");
        }
        map.put("type", 0);
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5fe6a9e260d2e"))
                .addParams(map)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PushSearchModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PushSearchModel> response) {
                        if (response.isSucc()) {
                            if (response.data != null && response.data.getData()!=null) {
                                // A non-empty page shorter than list_rows means nothing more is
                                // left, so the end footer is shown; an empty page adds no footer.
                                if(!response.data.getData().isEmpty()&&response.data.getData().size() < list_rows){
                                    adapter.addFooterView(allData);
                                }
                                // Page 1 replaces the adapter contents and shows the no-data
                                // layout when empty; later pages are appended to what is already
                                // there.
                                if (page == 1) {
                                    if(response.data.getData().isEmpty()){
                                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                    }
                                    adapter.setNewInstance(response.data.getData());
                                } else {
                                    adapter.addData(response.data.getData());
                                }
                            }
                        }
                        // Stops the header or footer animation, as onFail does.
                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoes the load-more increment so page keeps pointing at the last page
                        // that loaded; page 1 is never lowered to 0.
                        if (page > 1) page--;
                        toast(msg);
                        finishRefreshLayout(refresh);
                    }
                });
    }

    /**
     * Fetches the three summary counts once; failures are ignored, leaving the text views as the
     * layout set them.
     */
    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5fe6a385a9c99"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<NumberPromotionModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<NumberPromotionModel> response) {
                        if (response.data != null && response.isSucc()) {
                            // Each count is joined to an empty string to turn the numeric value
                            // into text.
                            tvTotalNumber.setText(response.data.getTotal_push() + "");
                            //一级推广数
                            tvDirectPush.setText(response.data.getFirst_push() + "");
                            //二级推广数
                            tvIndirectNumber.setText(response.data.getSecond_push() + "");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * One handler serves the back button, the join-time sort toggle and the two count rows.
     */
    @OnClick({R2.id.iv_back, R2.id.ll_join_time, R2.id.ll_direct_push, R2.id.ll_indirect_number})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The bundle is only filled and used for the two count rows.
        Bundle bundle = new Bundle();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_join_time) {
           // Each tap moves the sort one step, default to descending to ascending and back to
           // default, swaps the arrow icon to match, and reloads from page 1 through autoRefresh.
           if(sortType == 0){
               sortType = 1;//降序
               ivJoinTime.setImageResource(R.mipmap.icon_distribution_down);
               refresh.autoRefresh();
           }else if(sortType == 1){
               sortType = 2;//升序
               ivJoinTime.setImageResource(R.mipmap.icon_distribution_up);
               refresh.autoRefresh();
           }else {
               sortType = 0;//默认
               ivJoinTime.setImageResource(R.mipmap.icon_distribution_deft);
               refresh.autoRefresh();
           }
        } else if (id == R.id.ll_direct_push) {
            //type  1一级推广  2二级推广
            bundle.putInt("type", 1);
            // Passes the count as shown on screen, so it is whatever text loadData last wrote, or
            // the layout's text if that request has not succeeded.
            bundle.putString("num",tvDirectPush.getText().toString());
            openActivity(DirectPushActivity.class, bundle);
        } else if (id == R.id.ll_indirect_number) {
            //type  1一级推广  2二级推广
            bundle.putInt("type", 2);
            bundle.putString("num",tvIndirectNumber.getText().toString());
            openActivity(DirectPushActivity.class, bundle);
        }
    }
}
