/*
 * Shows the items obtained from opening boxes for one order and lets the user step through them.
 * initViewsAndEvents reads the order_sn extra, sets up a horizontal strip backed by
 * OpenBoxIndexAdapter and calls loadData. The success callback stores the returned list in data,
 * flags the item at index as selected, hands the list to the adapter and shows that item's name
 * and thumbnail in the large views. The left and right arrows move index around the list with
 * wrap-around, and setSelect redraws the large views and the strip for the new index.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.OpenBoxIndexAdapter;
import com.ixvera.onefunshopping.homepage.bean.OpenBoxData;
import com.ixvera.onefunshopping.homepage.bean.OpenBoxModel;
import com.bumptech.glide.Glide;

import java.util.List;

@Route(path = "/homepage/open_box_data")
public class OpenBoxDataActivity extends BaseActivity {

    @BindView(R2.id.iv_image)
    RadiusImageView ivImage;
    @BindView(R2.id.iv_right_open)
    ImageView ivRight;
    @BindView(R2.id.iv_left_open)
    ImageView ivLeft;
    @BindView(R2.id.tv_name_open)
    TextView tvName;
    @BindView(R2.id.recycler_open)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_again)
    TextView tvAgain;
    @BindView(R2.id.tv_enter_box)
    TextView tvEnterBox;
    private boolean isOnly;
    /**
     * Position of the item shown in the large views; it starts at 0 so the first returned item is
     * shown after loading, and the arrow handlers keep it between 0 and the list size minus one.
     */
    private int index = 0;
    /**
     * Holds the last successfully loaded list; it stays null until then, which is why both arrow
     * handlers check it before changing index.
     */
    private List<OpenBoxModel> data;
    private OpenBoxIndexAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_box_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing extra gives null here, and it is passed to the request unchanged.
        String order_sn = getIntent().getStringExtra("order_sn");
        isOnly = getIntent().getBooleanExtra("isOnly", false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The strip scrolls sideways, matching the left and right arrows that step through it.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OpenBoxIndexAdapter();
        recyclerView.setAdapter(adapter);

        loadData(order_sn);
    }

    /**
     * 开箱结果
     */
    private void loadData(String order_sn) {
        // Sends the order number to the result endpoint asynchronously; onFail does nothing, so a
        // failed request leaves the screen as the layout first drew it.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61825fe9ab288"))
                .addParam("order_sn", order_sn)
                .build()
                .getAsync(new ICallback<MyBaseResponse<OpenBoxData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OpenBoxData> result) {
                        // Nothing is shown unless the call succeeds and returns a non-empty list,
                        // so otherwise the screen keeps its layout defaults.
                        if (result.data != null && result.isSucc() && result.data.getList() != null && !result.data.getList().isEmpty()) {
                            data = result.data.getList();
                            // With a single item there is nothing to switch to, so the arrows and
                            // the strip are hidden; two or more items bring them back.
                            if (data.size() == 1) {
                                ivLeft.setVisibility(View.GONE);
                                ivRight.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                ivLeft.setVisibility(View.VISIBLE);
                                ivRight.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // index is still 0 on this first load, so the first item is flagged
                            // before the adapter gets the list and the strip draws it highlighted.
                            OpenBoxModel model = data.get(index);
                            model.setSelect(true);
                            // From here on the arrow handlers and setSelect read the list back
                            // through adapter.getData() rather than through data.
                            adapter.addNewData(data);
                            tvName.setText(model.getGoods_name());
                            Glide.with(ivImage).load(model.getGoods_thumb()).into(ivImage);
                        }
                    }

                    @Override
                    public void onFail(int httpCode, String error) {

                    }
                });
    }

    @OnClick({R2.id.iv_right_open, R2.id.iv_left_open, R2.id.tv_again, R2.id.tv_enter_box})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_right_open) {
            if (data == null || data.isEmpty()) {
                return;
            }
            // Wraps forward: with 3 items, index 2 goes back to 0, otherwise it moves up by one.
            if (index == adapter.getData().size() - 1) {
                index = 0;
            } else {
                index++;
            }
            setSelect();
        } else if (id == R.id.iv_left_open) {
            if (data == null || data.isEmpty()) {
                return;
            }
            // Wraps backward: with 3 items, index 0 jumps to 2, otherwise it moves down by one.
            if (index == 0) {
                index = adapter.getData().size() - 1;
            } else {
                index--;
            }
            setSelect();
        } else if (id == R.id.tv_again) {
            // Closing this screen returns the user to whichever screen opened it.
            finish();
        } else if (id == R.id.tv_enter_box) {
            routeActivity("/mine/box");
        }
    }

    /**
     * Walks the adapter's list, flagging the item at index and clearing every other flag, so
     * exactly one item is selected, and refreshes the name and image from that item.
     * notifyDataSetChanged redraws the whole strip because both the old and the new selection
     * change.
     */
    private void setSelect() {
        // 遍历数据,选中当前选中项
        for (int i = 0; i < adapter.getData().size(); i++) {
            OpenBoxModel model = adapter.getData().get(i);
            if (i == index) {
                model.setSelect(true);
                tvName.setText(model.getGoods_name());
                Glide.with(ivImage).load(model.getGoods_thumb()).into(ivImage);
            } else {
                model.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
