/*
 * Lets the user pick boxes on a LuckyView grid and then routes to the payment page with the box
 * values read from the intent. Unboxing can be triggered by the native button or by the page in
 * the WebView through the JavaScript bridge named android, and both paths send the same bundle. A
 * single-pick box gets one random start position, and a five-pick box gets five distinct ascending
 * positions from getRandomNum. The random flag blocks a second spin and the native unboxing button
 * until LuckyView reports that its animation ended. The user's score is fetched once and shown.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.widget.LuckyView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * 选择盲盒的页面
 */
@Route(path = "/homepage/choose_blind_box")
public class ChooseBlindBoxActivity extends BaseActivity {

    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.lucky_view)
    LuckyView luckyView;
    @BindView(R2.id.tv_random)
    TextView tvRandom;
    @BindView(R2.id.tv_unboxing)
    TextView tvUnboxing;
    @BindView(R2.id.web_view)
    WebView webView;
    /**
     * box_id, type, number and select_type come from the intent and are forwarded unchanged to the
     * payment page; number 5 selects the five-pick mode.
     */
    private String box_id;
    private int type;
    private int number;
    private int hot;
    private int select_type;
    /**
     * Page loaded into the WebView, whose script can call back() and unboxing() on the bridge.
     */
    private String url;
    /**
     * Also gates the native unboxing button: a random click clears it and only the animation end
     * listener sets it back.
     */
    private boolean random = true;//是否可以随机
    private boolean isOnly;//是否是独一赏



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_blind_box;
    }

    @Override
    protected void initViewsAndEvents() {
        isOnly = getIntent().getBooleanExtra("isOnly", false);
        box_id = getIntent().getStringExtra("box_id");
        type = getIntent().getIntExtra("type", 1);
        number = getIntent().getIntExtra("number", 1);
        hot = getIntent().getIntExtra("hot", 0);
        select_type = getIntent().getIntExtra("select_type", 0);
        url = getIntent().getStringExtra("url");
        // JavaScript is enabled and the bridge registered before loadUrl, so the first page load
        // already sees the android object.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidAndJSInterface(), "android");
        webView.loadUrl(url);
        if (isOnly) {
            // nextInt(16) gives a start position from 0 to 15.
            luckyView.setCurrentPosition(new Random().nextInt(16));
            tvRandom.setText("随机一个");
            tvRandom.setVisibility(View.VISIBLE);
        } else {
            // Only number 5 gets preset random picks and a visible random button; other counts
            // hide the button, so its click branch cannot run for them.
            if (number == 5) {
                ArrayList<Integer> list = getRandomNum(5, 16);
                luckyView.setRandomNum(list);
                tvRandom.setText("随机五个");
                tvRandom.setVisibility(View.VISIBLE);
            } else {
                tvRandom.setVisibility(View.GONE);
            }
        }
        luckyView.setLuckAnimationEndListener(new LuckyView.OnLuckAnimationEndListener() {
            @Override
            public void onLuckAnimationEnd(int position, String prizeMessage) {
                // Re-enables both the random button and native unboxing once the spin finishes.
                random = true;
            }
        });
        loadDataUser();
    }

    /**
     * 用户详情
     */
    private void loadDataUser() {
        // Uses the top activity as the request context. A response without data leaves the score
        // text as it is, and failures are ignored.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserModel> response) {
                        if (response.data != null) {
                            tvIntegral.setText("我的积分: " + response.data.getScore());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 获取随机数
     *
     * @param count  个数
     * @param bound  范围
     * @return 升序排列的不重复随机数
     */
    public static ArrayList<Integer> getRandomNum(int count, int bound) {
        //生成随机数字并存入TreeSet
        // 初始化随机数对象
        Random r = new Random();
        Set<Integer> set = new TreeSet<Integer>();
        ArrayList<Integer> list = new ArrayList<>();
        // Keeps drawing until there are `count` distinct values. This needs count <= bound, or
        // the loop never ends. For example, (5, 16) could give [2, 7, 9, 11, 14].
        while (set.size() < count) {
            set.add(r.nextInt(bound));
        }
        // TreeSet iterates in natural order, which is how the returned list comes out ascending.
        for (Integer i : set) {
            list.add(i);
        }
        return list;
    }


    @OnClick({R2.id.iv_back, R2.id.tv_random, R2.id.tv_unboxing})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_random) {
            // A click during a spin does nothing; isOnly chooses the single-position or the
            // five-position animation.
            if (random) {
                if (isOnly) {
                    luckyView.startAnim();
                } else {
                    luckyView.startAnimFive();
                }
            }
            // Cleared on every click, so unboxing stays blocked until onLuckAnimationEnd runs.
            random = false;
        } else if (id == R.id.tv_unboxing) {
            // The payment page gets the intent values, and this page finishes so going back skips
            // it.
            if (random) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOnly", isOnly);
                bundle.putString("box_id", box_id);
                bundle.putInt("number", number);
                bundle.putInt("type", type);
                bundle.putInt("select_type", select_type);
                routeActivity("/homepage/goods_pay", bundle);
                finish();
            }
        }
    }

    public class AndroidAndJSInterface {
        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void unboxing() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOnly", isOnly);
            bundle.putString("box_id", box_id);
            bundle.putInt("number", number);
            bundle.putInt("type", type);
            bundle.putInt("select_type", select_type);
            routeActivity("/homepage/goods_pay", bundle);
            finish();
        }
    }
}
