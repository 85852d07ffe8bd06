/*
 * Shows guide pages fetched from the server, one image per page, with a countdown label that
 * doubles as a skip button. loadData posts a request for banner entries. On success, setData
 * builds one fragment per entry, with GuidePageEndFragment and its enter button as the last, and
 * starts a ten-second timer. Each way out (timer end, tapping the label, or the end fragment's
 * button) stores isStart=true in SpUtils and opens the main screen.
 */
package com.ixvera.onefunshopping;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.BannerModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CountDownTimer timer;

    @Override
    protected void initViewsAndEvents() {
        loadData();
    }

    private void loadData() {
        // The response reaches this listener only while this activity is alive. A failed,
        // unsuccessful or data-less response adds no pages and starts no countdown, so only a tap
        // on tvTime leaves the screen.
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", 5)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<BannerModel>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<BannerModel>> response) {
                        if (response.isSucc()) {
                            if (response.data != null) {
                                setData(response.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    private void setData(List<BannerModel> data) {
        // The timer starts when data arrives, not in onCreate.
        countDown();
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The last entry becomes the end fragment, so a single entry gives only the end
            // fragment. An empty list gives an empty pager while the timer still runs.
            if (i == data.size() - 1) {
                fragments.add(GuidePageEndFragment.newInstance(data.get(i).getThumb()));
            } else {
                fragments.add(GuidePageFragment.newInstance(data.get(i).getThumb()));
            }
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }

    private void countDown() {
        timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. Example: 9500 ms gives 9, shown as "跳过9s".
                long time = millisUntilFinished / 1000;
                tvTime.setText("跳过" + time + "s");
            }

            @Override
            public void onFinish() {
                // Skips navigation when the activity is already finishing, for example after the
                // user tapped skip.
                if (isFinishing() || isDestroyed()) {

                } else {
                    SpUtils.getInstance(GuidePageActivity.this).putBoolean("isStart", true);
                    routeActivity("/main/main");
                    cancel();
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_page;
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // The timer is not cancelled here. onDestroy cancels it once finish() completes.
        SpUtils.getInstance(this).putBoolean("isStart", true);
        routeActivity("/main/main");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 数据未加载成功时计时器尚未创建
        if (timer != null) {
            timer.cancel();
        }
    }
}
