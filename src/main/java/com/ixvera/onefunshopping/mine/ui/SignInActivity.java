/*
 * Builds a weekday header from a string array, then loads this month's sign-in data into a
 * seven-column calendar whose cells are each one seventh of the screen width. loadData fills the
 * month, count, reward and button texts and hands the adapter the day list padded by calendar so
 * the 1st falls under its weekday. Tapping the button posts a sign-in; on success "刷新积分" is posted
 * and loadData runs again, so the button text and marked days always come from the server.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.adapter.SignInAdapter;
import com.ixvera.onefunshopping.mine.model.SignInBean;
import com.ixvera.onefunshopping.mine.model.SignInModel;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 签到: this month's calendar with the days signed in and the sign-in button. The server gives the
 * points once a day and refuses a second sign-in; a sign-in posts "刷新积分" for the points lists.
 */
@Route(path = "/mine/sign_in")
public class SignInActivity extends BaseActivity {
    private TextView tvMonth;
    private TextView tvSignCount;
    private TextView tvSignIn;
    private TextView tvSignRule;
    private SignInAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("签到");
        tvMonth = findViewById(R.id.tv_month);
        tvSignCount = findViewById(R.id.tv_sign_count);
        tvSignIn = findViewById(R.id.tv_sign_in);
        tvSignRule = findViewById(R.id.tv_sign_rule);
        LinearLayout llWeek = findViewById(R.id.ll_week);
        for (String day : getResources().getStringArray(R.array.i13_week)) {
            TextView tv = new TextView(this);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the header into equal columns matching the cells
            // below.
            llWeek.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Integer division: a width of 1080 gives cells of 154, leaving 2 unused.
        adapter = new SignInAdapter(DensityUtil.getScreenWidth(this) / 7);
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(adapter);
        tvSignIn.setOnClickListener(v -> signIn());
        loadData();
    }

    private void loadData() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_SIGN))
                .build()
                .postAsync(new ICallback<MyBaseResponse<SignInModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SignInModel> result) {
                        if (!result.isSucc() || result.data == null) {
                            toast(result.msg);
                            return;
                        }
                        SignInModel data = result.data;
                        tvMonth.setText(data.getMonth());
                        tvSignCount.setText("本月已签到" + data.getCount() + "天");
                        tvSignRule.setText("每日签到可得" + data.getScore() + "积分");
                        // The button text follows the server's flag for today only.
                        tvSignIn.setText(data.isSign() ? "今日已签到" : "立即签到");
                        adapter.setNewInstance(calendar(data));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /** The month's days after a blank cell for each weekday before the 1st (weeks start on Sunday). */
    private List<SignInBean> calendar(SignInModel data) {
        List<SignInBean> days = new ArrayList<>();
        Calendar first = Calendar.getInstance();
        try {
            // Parsing yyyy-MM yields the 1st of that month at midnight, whose weekday sets the
            // padding.
            first.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(data.getMonth()));
        } catch (ParseException e) {
            // An unparseable month falls back to the server's list unpadded, so the 1st shows in
            // the first column.
            return data.getList();
        }
        // SUNDAY is 1, so the loop adds DAY_OF_WEEK minus 1 blanks: a 1st on Wednesday (4) runs
        // for 1, 2 and 3, giving three blanks and putting the 1st in the fourth column; a Sunday
        // gives none.
        for (int i = Calendar.SUNDAY; i < first.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(new SignInBean("", false));
        }
        days.addAll(data.getList());
        return days;
    }

    private void signIn() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_SIGN_IN))
                .build()
                .postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> result) {
                        // The server's message shows on both outcomes; only success posts the
                        // event and reloads.
                        toast(result.msg);
                        if (result.isSucc()) {
                            EventBus.getDefault().post("刷新积分");
                            loadData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
