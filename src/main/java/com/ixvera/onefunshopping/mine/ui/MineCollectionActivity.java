/*
 * Shows a paged, two-column staggered list. With type 1 (the default) it is the user's collection;
 * any other type makes it the browsing history, and the labels, dialog text and request parameters
 * follow the type. Pull-to-refresh and load-more both call loadData through the shared page
 * counter, and loadData either replaces or appends the adapter data. Edit mode reveals a selection
 * bar, and isSelectAll keeps the item flags and the select-all icon in step. Deletion joins the
 * selected aids into one comma-separated string and posts it with the type; a successful reply
 * triggers a fresh refresh from page 1.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.CollectionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/mine/collection")
public class MineCollectionActivity extends BaseActivity {
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.iv_select)
    ImageView ivSelect;
    @BindView(R2.id.ll_select)
    LinearLayout llSelect;

    /**
     * Its data list holds the selection state: each item's select flag is read and written in
     * place, and every selection helper walks this list.
     */
    private CollectionAdapter adapter;
    /**
     * The 1-based page last requested. Refresh sets it to 1 and load-more increments it. When a
     * later page fails it is rolled back by one, so the next load-more asks for the same page
     * again.
     */
    private int page;
    /**
     * Read once from the intent extra. It is also sent as a parameter on both the list request and
     * the delete request.
     */
    private int type; //1我的收藏 其他为浏览记录

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mien_collection;
    }
    /**
     * Only the collection list reloads when the activity comes back to the foreground; the
     * browsing history keeps the contents it already shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(type == 1){
            refresh.autoRefresh();
        }
    }
    @Override
    protected void initViewsAndEvents() {
        // A missing extra falls back to 1, so opening this route without a bundle shows the
        // collection.
        type = this.getIntent().getIntExtra("type",1);
        if(type == 1) {
            initTitle("我的收藏");
        } else {
            initTitle("浏览记录");
        }
        if(type == 1){
            tvEdit.setText("编辑");
            setDrawableLeft(R.mipmap.icon_edit_mine,tvEdit);
        } else {
            tvEdit.setText("清空");
            setDrawableLeft(R.mipmap.icon_clear_mine,tvEdit);
        }
        // Each column gets half of the screen width after 34dp is removed. For example, if 34dp
        // converts to 102px on a 1080px-wide screen, each item is (1080 - 102) / 2 = 489px wide.
        int outWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(34)) / 2;
        adapter = new CollectionAdapter(outWidth);
        // Two vertical columns, matching the half-width handed to the adapter.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only items with status 1 open the goods detail page, passing collect_id parsed
                // as an int under the key id. Any other status shows a delisted toast and
                // navigates nowhere.
                if (MineCollectionActivity.this.adapter.getData().get(position).getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(MineCollectionActivity.this.adapter.getData().get(position).getCollect_id()));
                    routeActivity("/homepage/goods_detail",bundle);
                } else {
                    toast("该盲盒已下架~");
                }
            }
        });
        adapter.setOnSelectListener(new CollectionAdapter.OnSelectListener() {
            @Override
            public void onSelect(RecommendModel.DataBean bean, int position) {
                // Flips the tapped item's flag in place, redraws the list, then re-evaluates
                // select-all so the header icon follows. For example, unticking one item in a
                // fully selected list turns the icon back to the default image.
                bean.setSelect(!bean.isSelect());
                MineCollectionActivity.this.adapter.notifyDataSetChanged();
                isSelectAll();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes loadData replace the list instead
                // of appending to it.
                page = 1;
                loadData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request is sent; the failure paths in loadData undo
                // the step for pages above 1.
                page++;
                loadData();
            }
        });
        // The first load goes through the refresh listener, so it takes the same page-1 path as a
        // manual pull.
        refresh.autoRefresh();
    }

    /**
     * Fetches 20 items for the current page and type. The same callback serves both refresh and
     * load-more, and it tells them apart only by the page value.
     */
    private void loadData() {
        //收藏/浏览记录列表
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5d89f2123b6be"))
                .addParam("page",page)
                .addParam("page_size",20)
                .addParam("type",type)
                .build().getAsync( new ICallback<MyBaseResponse<RecommendModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendModel> response) {
                        if (response.data != null && response.data.getData() != null){
                            if(type==1){
                                // The count label shows the server's total, not the number of
                                // items loaded so far.
                                tvNumber.setText("收藏数量: "+response.data.getTotal()+"个");
                            } else {
                                tvNumber.setText("浏览数量: "+response.data.getTotal()+"个");
                            }

                            // On page 1 the response replaces the list, and an empty result also
                            // installs the no-data view. Later pages append to the list.
                            if(page==1){
                                if(response.data.getData().isEmpty()) {
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(response.data.getData());
                            }else{
                                adapter.addData(response.data.getData());
                            }
                            // Appended items arrive unselected, so rechecking here resets the
                            // select-all icon when a fully selected list grows.
                            isSelectAll();
                        }else{
                            // A missing body is treated like a failure. For example, if page 3
                            // fails, page becomes 2 and the next load-more requests 3 again.
                            if (page > 1) page--;
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        // Both success branches end here so the refresh or load-more spinner
                        // always stops.
                        MineCollectionActivity.this.finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (page > 1) page--;
                        MineCollectionActivity.this.finishRefreshLayout(refresh);
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                });
    }

    /**
     * Handles back, the edit toggle, select-all and delete. For delete, the confirmation text and
     * the request it leads to depend on type.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_edit, R2.id.iv_select, R2.id.tv_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            // Entering or leaving edit mode clears every selection through clearSelection(), so a
            // selection never survives a mode switch. The two type branches differ only in the
            // label and icon restored on exit.
            if(type==1){
                if(llSelect.getVisibility()==View.VISIBLE){
                    tvEdit.setText("编辑");
                    setDrawableLeft(R.mipmap.icon_edit_mine,tvEdit);
                    llSelect.setVisibility(View.GONE);
                    clearSelection();
                    adapter.setEdit(false);
                    adapter.notifyDataSetChanged();
                } else {
                    tvEdit.setText("完成");
                    // Clearing the compound drawables hides the edit or clear icon while the label
                    // reads done. Leaving edit mode restores the icon through setDrawableLeft.
                    tvEdit.setCompoundDrawables(null,null,null,null);
                    llSelect.setVisibility(View.VISIBLE);
                    adapter.setEdit(true);
                    clearSelection();
                    adapter.notifyDataSetChanged();
                }
            } else {
                if(llSelect.getVisibility()==View.VISIBLE){
                    tvEdit.setText("清空");
                    setDrawableLeft(R.mipmap.icon_clear_mine,tvEdit);
                    llSelect.setVisibility(View.GONE);
                    adapter.setEdit(false);
                    clearSelection();
                    adapter.notifyDataSetChanged();
                } else {
                    tvEdit.setText("完成");
                    tvEdit.setCompoundDrawables(null,null,null,null);
                    llSelect.setVisibility(View.VISIBLE);
                    adapter.setEdit(true);
                    clearSelection();
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.iv_select) {
            // Toggles every item based on whether all are currently selected.
            selectAll();
        } else if (id == R.id.tv_delete) {
            if(type == 1){
                // Cancel only dismisses the dialog. Confirm hands off to clearSelectData, which
                // still checks that something is selected.
                showTwoDialog("提示", "确定要删除收藏吗?",
                        "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }

                            @Override
                            public void rightClick() {
                                clearSelectData();
                            }
                        });
            } else {
                // Same dialog shape as the collection branch, but confirming calls clearData.
                showTwoDialog("提示", "确定要清除浏览记录吗?",
                        "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }

                            @Override
                            public void rightClick() {
                                clearData();
                            }
                        });
            }
        }
    }

    //清除选中的浏览记录
    private void clearData() {
        // An empty selection stops here with a prompt, so no request is sent without aids.
        String aid = getSelectData();
        if(StringUtils.isEmpty(aid)){
            toast("请选择商品");
            return;
        }
        // Posts the same request as clearSelectData; only the success toast differs, and type
        // tells the server which list the aids belong to. A successful reply reloads from page 1,
        // a reply that is not a success shows nothing, and a failure shows the server message.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5d8a1c18cf048"))
                .addParam("aid",aid)
                .addParam("type",type)
                .build().postAsync( new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            toast("清除成功");
                            refresh.autoRefresh();
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    //删除选中的收藏
    private void clearSelectData() {
        String aid = getSelectData();
        if(StringUtils.isEmpty(aid)){
            toast("请选择商品");
            return;
        }
        // Success reloads through autoRefresh, so page resets to 1 and the list is replaced.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5d8a1c18cf048"))
                .addParam("aid",aid)
                .addParam("type",type)
                .build().postAsync( new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            toast("删除成功");
                            refresh.autoRefresh();
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Builds a comma-separated list of the aids of the selected items, in list order. For example,
     * selected aids 12 and 40 give "12,40," and then "12,40".
     */
    private String getSelectData() {
        StringBuffer sb = new StringBuffer();
        List<RecommendModel.DataBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelect()){
                sb.append(list.get(i).getAid());
                sb.append(",");
            }
        }
        String aids = sb.toString();
        // With no selection the buffer is empty, and returning early avoids calling substring with
        // an end index of -1.
        if(StringUtils.isEmpty(aids)){
            return "";
        }
        // Drops the single trailing comma added after the last aid.
        return aids.substring(0,aids.length()-1);
    }

    /**
     * If every item is already selected, all are cleared; otherwise all are selected. The icon is
     * then set to match the new state.
     */
    private void selectAll() {
        boolean isSelect = isSelectAll();
        List<RecommendModel.DataBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(!isSelect);
        }
        if(!isSelect){
            ivSelect.setImageResource(R.mipmap.iocn_pay_select);
        } else {
            ivSelect.setImageResource(R.mipmap.iocn_pay_deft);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unticks every item and resets the icon to default. Edit-mode switches call this so that no
     * selection carries over.
     */
    private void clearSelection() {
        List<RecommendModel.DataBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        ivSelect.setImageResource(R.mipmap.iocn_pay_deft);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only for a non-empty list whose items are all selected. It also updates the
     * select-all icon as a side effect, so callers use it both to query the state and to refresh
     * the icon.
     */
    private boolean isSelectAll() {
        List<RecommendModel.DataBean> list = adapter.getData();
        if(list.isEmpty()){
            ivSelect.setImageResource(R.mipmap.iocn_pay_deft);
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if(!list.get(i).isSelect()){
                ivSelect.setImageResource(R.mipmap.iocn_pay_deft);
                return false;
            }
        }
        ivSelect.setImageResource(R.mipmap.iocn_pay_select);
        return true;
    }
}
