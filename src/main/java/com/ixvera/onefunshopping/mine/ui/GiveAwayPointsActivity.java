/*
 * Checks the receiver's mobile number and a positive amount locally, then posts both to the
 * give-away endpoint. The balance line comes only from the "integral" extra. The server's message
 * is toasted whatever the outcome, and only a successful reply posts "刷新积分" and closes the screen.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 赠送积分: gives points to the user with the mobile number typed. Extra "integral" is the balance
 * the points screen showed. The server checks the receiver and the balance; on success "刷新积分" is
 * posted and the screen closes.
 */
@Route(path = "/mine/give_away_points")
public class GiveAwayPointsActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etIntegral;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_give_away_points;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("转赠积分");
        etMobile = findViewById(R.id.et_mobile);
        etIntegral = findViewById(R.id.et_integral);
        ((TextView) findViewById(R.id.tv_integral)).setText("可转赠积分：" + StringUtils.getString(getIntent().getStringExtra("integral")));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String mobile = etMobile.getText().toString().trim();
        String integral = etIntegral.getText().toString().trim();
        // The mobile check runs first, so with both fields wrong only the mobile toast appears.
        if (!StringUtils.isMobileNO(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        // The parsed amount must be above zero, so "0" is refused; the trimmed text itself, not
        // the parsed number, is what is sent.
        if (StringUtils.toInt(integral) <= 0) {
            toast("请输入转赠积分");
            return;
        }
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_GIVE_AWAY))
                .addParam("mobile", mobile)
                .addParam("integral", integral)
                .build()
                .postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> result) {
                        // Toasting before the check shows the server's reason on a refusal as well
                        // as its message on success.
                        toast(result.msg);
                        if (result.isSucc()) {
                            EventBus.getDefault().post("刷新积分");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
