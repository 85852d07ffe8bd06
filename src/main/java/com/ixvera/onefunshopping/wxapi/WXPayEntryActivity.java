package com.ixvera.onefunshopping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.onefunshopping.base.event.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat SDK's pay-result entry (WeChat starts {@code <package>.wxapi.WXPayEntryActivity}
 * when a payment ends). It hands the result on to the screen that started the payment: the
 * strings "微信支付成功" / "微信支付失败" (ConfirmPaymentActivity, OrderPayPresenter) and,
 * when paid, a PaySuccessEvent (RechargeActivity), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("微信支付成功");
                // 1 = WeChat, as the pay screens number the methods
                EventBus.getDefault().post(new PaySuccessEvent(1));
            } else {
                EventBus.getDefault().post("微信支付失败");
            }
        }
        finish();
    }
}
