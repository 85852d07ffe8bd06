/*
 * Shows every goods a box can hold. The box id comes from the intent. A wrapping tag list shows
 * the tiers and a three-column grid shows the goods. One GET request is sent, and its reply fills
 * both adapters at once. A failed request or an unsuccessful reply only shows a toast and leaves
 * both lists empty.
 */
package com.ixvera.onefunshopping.homepage.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.adapter.AllGoodsAdapter;
import com.ixvera.onefunshopping.homepage.adapter.AllGoodsTagAdapter;
import com.ixvera.onefunshopping.homepage.bean.AllGoodsModel;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 全部商品: every goods a box may hold, with the chance of each tier (opened with the box id
 * as "box_id" from the box detail pages' "more").
 */
@Route(path = "/homepage/all_goods")
public class AllGoodsActivity extends BaseActivity {

    private AllGoodsTagAdapter tagAdapter;
    private AllGoodsAdapter adapter;
    /**
     * Read once in initViewsAndEvents and sent as the box_id parameter. It stays null when the
     * intent carries no such extra.
     */
    private String boxId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("全部商品");
        boxId = getIntent().getStringExtra("box_id");
        RecyclerView recycleTag = findViewById(R.id.recycle_tag);
        FlexboxLayoutManager tagManager = new FlexboxLayoutManager(this);
        // With WRAP, tier tags start a new line when the row is full instead of overflowing it.
        tagManager.setFlexWrap(FlexWrap.WRAP);
        recycleTag.setLayoutManager(tagManager);
        tagAdapter = new AllGoodsTagAdapter();
        recycleTag.setAdapter(tagAdapter);

        RecyclerView recycle = findViewById(R.id.recycle);
        // Example of the cell width passed to the adapter below: on a 1080px screen where
        // dp2px(40) is 120px, each column gets (1080 - 120) / 3 = 320px, using integer division.
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        // three columns share the screen width less 40dp, as in the box's goods grid
        adapter = new AllGoodsAdapter((DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(40)) / 3);
        recycle.setAdapter(adapter);
        // Runs only after both adapters exist, because the callback writes into them.
        loadData();
    }

    private void loadData() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_ALL_GOODS))
                .addParam("box_id", boxId)
                .build().getAsync(new ICallback<MyBaseResponse<AllGoodsModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<AllGoodsModel> response) {
                if (response.isSucc() && response.data != null) {
                    // Both lists are replaced from the same reply, so the tags and the goods
                    // always come from one response.
                    tagAdapter.setNewInstance(response.data.getType_list());
                    adapter.setNewInstance(response.data.getList());
                } else {
                    // An unsuccessful reply or a missing data object both end here, showing the
                    // server's msg.
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
