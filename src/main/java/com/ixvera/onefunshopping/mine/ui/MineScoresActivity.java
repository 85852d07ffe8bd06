/*
 * Shows the user's points balance and a three-tab history of points (all, income, spending) in a
 * ViewPager. The tabs and the pager are linked through selectPage, which marks one tab as selected
 * and moves the pager to that page. loadDataUser fetches the user record asynchronously and writes
 * its score into the balance label. It runs on first setup and again whenever the activity
 * restarts. The give-away button passes the label's current text to the next screen, so the value
 * passed is whatever the last successful load wrote.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.ViewPageAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.MineScoresAdapter;
import com.ixvera.onefunshopping.mine.model.ScoresTipsModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/mine_scores")
public class MineScoresActivity extends BaseActivity {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.rlv_tip)
    RecyclerView rlvTip;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.tv_account_points)
    TextView tvAccountPoints;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_scores;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields and click methods to the layout that the
        // superclass's onCreate set from getContentViewLayoutID.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // Local, not a field: the two listeners below capture it and pass it to selectPage.
        MineScoresAdapter adapter = new MineScoresAdapter();
        rlvTip.setAdapter(adapter);
        List<ScoresTipsModel> list = new ArrayList<>();
        list.add(new ScoresTipsModel("全部", "0", true));
        list.add(new ScoresTipsModel("收入记录", "1", false));
        list.add(new ScoresTipsModel("支出记录", "2", false));
        adapter.setNewInstance(list);
        List<Fragment> fragments = new ArrayList<>();
        // The string passed to each fragment matches the second value of the tab at the same
        // position, "0" to "2".
        fragments.add(ScoresFragment.getInstance("0"));
        fragments.add(ScoresFragment.getInstance("1"));
        fragments.add(ScoresFragment.getInstance("2"));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                selectPage(position, adapter);
            }
        });
        ViewPageAdapter pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pageAdapter);
        // A limit of 3 keeps all three history pages alive while switching.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position, adapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fills the balance label as soon as the screen is set up.
        loadDataUser();
    }

    /**
     * Reloads the balance when the user comes back from another screen, such as the give-away
     * screen, so a changed score is shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadDataUser();
    }

    /**
     * 加载数据用户
     */
    public void loadDataUser() {
        // Sends user_id in a request built on the topmost activity and handles the reply through
        // an ICallback. A failure is ignored and leaves the label unchanged.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<UserModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserModel> userModelMyBaseResponse) {
                        // A reply without data leaves the previous balance on screen; the score is
                        // turned into text by concatenation with an empty string.
                        if(userModelMyBaseResponse.data != null){
                            tvAccountPoints.setText(userModelMyBaseResponse.data.getScore()+"");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 选择tab
     *
     * @param position 位置
     * @param adapter  适配器
     */
    private void selectPage(int position, MineScoresAdapter adapter) {
        // Marks only the item at position as selected. Unlike the order screen, no fragment is
        // told to refresh here.
        List<ScoresTipsModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        // Moves the pager before redrawing the tabs. When the call comes from a tab tap, moving
        // the pager fires onPageSelected, which runs this method again for the same position.
        viewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler serves both ids and branches on the id of the clicked view.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_give_away_points})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_give_away_points) {
            Bundle bundle = new Bundle();
            // Passes the displayed balance as text under "integral"; before any successful load
            // this is the label's text from the layout.
            bundle.putString("integral", tvAccountPoints.getText().toString());
            routeActivity("/mine/give_away_points",bundle);
        }
    }
}
