/*
 * Shows the stored search history as a wrapping list of tags and starts a search from the
 * keyboard's search action. The history is kept by SPUtils under "hotSearch" as a Gson JSON array
 * of strings. getSearchHistory reads it, while saveSearchHistory, the single-item delete and the
 * clear-all dialog write it back. The adapter holds the entries in the same order as that array,
 * so an adapter position is used directly as an index into the stored list. A submitted term or a
 * tapped entry opens SearchResultsActivity with the term under "keyWord", and onRestart reloads
 * the list when the user returns.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.SearchHistoryAdapter;
import com.ixvera.onefunshopping.homepage.bean.HistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页(没有搜索结果时)
 */

public class SearchActivity extends BaseActivity {
    @BindView(R2.id.iv_black)
    ImageView ivBlack;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.ll_history)
    LinearLayout llHistory;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.tv_not_history)
    TextView tvNotHistory;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    /**
     * Set only by the editor action listener, to the trimmed text the user submitted.
     */
    private String key;//搜索的关键字
    private SearchHistoryAdapter adapter;
    /**
     * Read from the launching intent's "code" extra; nothing else in this class reads it.
     */
    private String code;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        code = getIntent().getStringExtra("code");
        // The top padding adds the status bar height to 10px so the search bar sits below the
        // status bar; for example, a 72px status bar gives 82px.
        llSearch.setPadding(10, StatusBarUtils.getStatusBarHeight(this) + 10, 10, 10);
        //输入框的监听
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the EditText. Empty or whitespace-only input gets a toast, and nothing
                // is stored or opened.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = edSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        toast("搜索内容不能为空");
                    } else {
                        //保存
                        saveSearchHistory(key);
                        //跳转到搜索结果页
                        Bundle bundle = new Bundle();
                        bundle.putString("keyWord", key);
                        openActivity(SearchResultsActivity.class, bundle);
                        // The box is cleared after the results screen is launched, so coming back
                        // shows an empty input.
                        edSearch.setText("");
                    }
                    return true;
                }
                return false;
            }
        });


        //搜索设置流式布局的方式：
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //设置是否换行。wrap:换行！nowrap:不换行！wrap-reverse:翻转换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴排列方式 row:从左到右 row-reverse、column和column-reverse
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置元素在侧轴的排列方式，flex-start:从上到下  flex-end：从下到上 center：居中 stretch拉伸 baseline根据底线
        layoutManager.setAlignItems(AlignItems.STRETCH);
        //设置元素在主轴上的排列方式，flex-start：从左向右 flex-end：从右向左 center 居中 space-between:需要设置行间距。
        //两端对齐，项目之间的间隔都相等。space-around每个项目两侧的间隔相等space-evenly每个项目间隔都一样
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recycle.setLayoutManager(layoutManager);

        // Each stored string is wrapped in a HistoryBean in stored order, which keeps adapter
        // positions equal to indexes in the stored list; the delete handler relies on this.
        List<String> list = getSearchHistory();
        List<HistoryBean> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listData.add(new HistoryBean(list.get(i)));
        }
        adapter = new SearchHistoryAdapter();
        recycle.setAdapter(adapter);
        adapter.addNewData(listData);

        //点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HistoryBean bean = SearchActivity.this.adapter.getData().get(position);
                // An item in show state (set by a long press) is deleted on tap, and any other
                // item runs its search. Deletion re-reads the stored list, removes the same
                // position and rewrites the JSON; for example, tapping position 1 of ["a","b","c"]
                // stores ["a","c"].
                if (bean.isShow()) {
                    //删除某一个
                    SearchActivity.this.adapter.removeAt(position);
                    List<String> history = getSearchHistory();
                    history.remove(position);
                    SPUtils.getInstance().put(SearchActivity.this, "hotSearch", new Gson().toJson(history));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", bean.getName());
                    openActivity(SearchResultsActivity.class, bundle);
                }

            }
        });

        //长按
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBean bean = SearchActivity.this.adapter.getData().get(position);
                // A long press only marks the item and redraws that row; the delete itself waits
                // for the next tap on it.
                bean.setShow(true);
                SearchActivity.this.adapter.notifyItemChanged(position);
                return true;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The history is rebuilt from storage because SearchResultsActivity may have appended
        // keywords to "hotSearch" while this screen was stopped. The empty-state text and the
        // delete icon are then switched to match the reloaded count.
        List<String> list = getSearchHistory();
        List<HistoryBean> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listData.add(new HistoryBean(list.get(i)));
        }
        recycle.setAdapter(adapter);
        adapter.addNewData(listData);
        if (listData.isEmpty()) {
            tvNotHistory.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        } else {
            tvNotHistory.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.iv_black, R2.id.iv_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_black) {
            finish();
        } else if (view.getId() == R.id.iv_delete) {
            //删除
            if (adapter.getData().isEmpty()) {
                return;
            }
            // The left button (cancel) changes nothing; the right button (confirm) wipes storage
            // and the list.
            showTwoDialog("", "确定删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // An empty string means no history, and getSearchHistory reads it back as an
                    // empty list.
                    SPUtils.getInstance().put(SearchActivity.this, "hotSearch", "");
                    adapter.addNewData(new ArrayList<>());
                    toast("删除成功");
                    tvNotHistory.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    /**
     * 保存搜索内容到本地
     */
    private void saveSearchHistory(String key) {
        // Collects the existing entries as beans, followed by the new key, so the adapter's data
        // is replaced in one call.
        List<HistoryBean> listed = new ArrayList<>();
        List<String> list = getSearchHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            // A key that is already stored ends the method at once: no reorder, no change to the
            // list on screen and no write.
            if (key.equals(list.get(i))) {
                return;
            }
            listed.add(new HistoryBean(list.get(i)));
        }
        tvNotHistory.setVisibility(View.GONE);
        list.add(key);
        listed.add(new HistoryBean(key));
        adapter.addNewData(listed);
        // The key goes at the end of the stored array, matching the new last row in the adapter.
        SPUtils.getInstance().put(SearchActivity.this, "hotSearch", new Gson().toJson(list));
    }

    /**
     * 获取搜索内容
     */
    private List<String> getSearchHistory() {
        Gson gson = new Gson();
        // An empty stored value means no history, and this read also shows the empty-state text as
        // a side effect.
        String json = (String) SPUtils.getInstance().get(this, "hotSearch", "");
        if (StringUtils.isEmpty(json)) {
            tvNotHistory.setVisibility(View.VISIBLE);
            return new ArrayList<>();
        } else {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }

    }
}
