/*
 * Shows one paginated list, chosen by a type string passed in through the arguments, inside a
 * pull-to-refresh layout. Refresh and load-more adjust the page and then call loadData, which
 * posts page and type and either replaces or appends the adapter data depending on whether page is
 * 1. A refresh also asks a hosting MineScoresActivity to reload its user data, and a matching bus
 * event reloads page 1 from outside. The first load is started from lazyInit rather than while the
 * views are set up.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.ScoresAdapter;
import com.ixvera.onefunshopping.mine.model.ScoresModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: ScoresFragment
 */
public class ScoresFragment extends BaseFragment {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private ScoresAdapter adapter;
    private int page =1;
    /**
     * Sent with every request and read from the arguments in initViewsAndEvents; getInstance
     * stores it under the key read there.
     */
    private String type;

    /**
     * Putting type in the arguments bundle rather than a field keeps it available when the system
     * recreates the fragment.
     */
    public static ScoresFragment getInstance(String type){
        ScoresFragment fragment = new ScoresFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return  R.layout.fragmnet_scores;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void lazyInit(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // autoRefresh fires the refresh listener, so both the first page load and the host's user
        // reload start from here.
        refresh.autoRefresh();
    }

    /**
     * Receives every String posted on the bus, on the main thread because it touches the adapter.
     * Only "刷新积分" reloads page 1, and it does so without the refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(String event){
        if ("刷新积分".equals(event)){
           page=1;
            loadData();
        }
    }

    @Override
    protected void initViewsAndEvents(View mRoot, Bundle savedInstanceState) {
        adapter = new ScoresAdapter();
        recycler.setAdapter(adapter);
        type = getArguments().getString("type");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadData();
                // The host reload is skipped when the fragment sits in another activity or when
                // the host is finishing or destroyed, so a refresh never reaches a dying activity.
                if (getActivity() instanceof MineScoresActivity){
                    MineScoresActivity mineScoresActivity = (MineScoresActivity) getActivity();
                    if (!mineScoresActivity.isFinishing()&&!mineScoresActivity.isDestroyed()){
                        mineScoresActivity.loadDataUser();
                    }
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }


    /**
     * Sends page and type as a POST; on page 1 the result replaces the list, later pages are
     * appended, and every callback path ends the refresh animation.
     */
    private void loadData() {

        ProRequest.get(getActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/5d75bbc77d252"))
                .addParam("page",page)
                .addParam("type",type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<ScoresModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ScoresModel> response) {
                        if (response.isSucc()&&response.data!=null&&response.data.getData()!=null){
                            if (page==1){
                                // An empty first page sets the placeholder and still replaces the
                                // list, so old items are cleared as well.
                                if (response.data.getData().isEmpty()){
                                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                adapter.setNewInstance(response.data.getData());
                            }else {
                                adapter.addData(response.data.getData());
                            }
                        }else {
                            // A response that is unsuccessful or carries no list only sets the
                            // placeholder and leaves the already loaded items in place.
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }


                        finishRefreshLayout(refresh);
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        // The error is shown, the page put back, the animation stopped, and the
                        // empty view set. That view appears only while the list is empty.
                        toast(error);
                        // For example, a failed load of page 4 puts page back to 3, so the next
                        // pull-up asks for page 4 again; a failed refresh leaves page at 1.
                        if (page > 1) page--;

                        finishRefreshLayout(refresh);
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                });
    }


}
