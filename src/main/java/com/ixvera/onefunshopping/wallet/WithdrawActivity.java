/*
 * Runs the withdrawal form: it reads a balance bean and two account-bound flags from the intent,
 * shows the fee and balance, and preselects a payout account. It loads the withdrawal rules text
 * for the rules dialog, and each onResume refreshes the pay-password flag in AccountManger's user
 * info. The withdraw button checks, in order, that an account is chosen, the amount is present,
 * not above the balance and at least 10, and a pay password is set. After that, PasswordDialog
 * leads to getPasswordCheck, then getWithdraw with this activity as callback, and getSucc opens
 * SubmitReviewActivity with the account name and amount and closes this screen.
 */
package com.ixvera.onefunshopping.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.dialog.WithdrawalRulesDialog;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.wallet.bean.MyMoneyBean;
import com.ixvera.onefunshopping.wallet.bean.PasswordStatus;
import com.ixvera.onefunshopping.wallet.bean.WithdrawConnetBean;
import com.ixvera.onefunshopping.wallet.dialog.PasswordDialog;
import com.ixvera.onefunshopping.wallet.presenter.WithdrawPresenter;

public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    private WithdrawPresenter withdrawPresenter;

    private WithdrawConnetBean withdrawConnetBeans;
    private MyMoneyBean myMoneyBean;
    /**
     * Label of the chosen account sent to SubmitReviewActivity; the default matches the WeChat
     * preselection, which does not set it.
     */
    private String mTypeName = "微信";
    private boolean isBindAli;
    private boolean isBindWx;
    /**
     * "-1" means no account is chosen; "1" is WeChat, "2" is Alipay and "3" is rb_bank. This value
     * is passed to getWithdraw.
     */
    private String type = "-1";
    /**
     * Stays null until getConfig succeeds, and until then the rules row ignores taps.
     */
    private TreatyBean withdrawRules;

    @Override
    protected void getIntentData(Intent intent) {
        if (null != intent) {
            // The balance bean arrives as a Serializable under "data"; it may be null, and later
            // code checks for that.
            myMoneyBean = (MyMoneyBean) intent.getExtras().getSerializable("data");
            isBindWx = intent.getBooleanExtra("isBindWx", false);
            isBindAli = intent.getBooleanExtra("isBindAli", false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle("提现");
        rightTitle.setText("明细");
        rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
        rightTitle.setVisibility(View.VISIBLE);
        // Without a bean there is no hint, fee text or input filter, and the balance check
        // compares against 0.
        if (myMoneyBean != null) {
            edtMoney.setHint(myMoneyBean.user_money);
            if (tvFee != null) {
                // For example, a withdraw_handling_fee of "0.6" shows "提现收取 0.6% 的手续费".
                tvFee.setText("提现收取 " + myMoneyBean.withdraw_handling_fee + "% 的手续费");
            }
            MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
            // The filter gets the parsed balance as its maximum value.
            moneyInputFilter.setMaxValue(StringUtils.toDouble(myMoneyBean.user_money));
            edtMoney.setFilters(new InputFilter[]{moneyInputFilter});
        }
        withdrawPresenter = new WithdrawPresenter(mActivity);

        // When both accounts are bound, rb_wechat is preselected. check() runs before initRgPay
        // attaches the listener, so type and mTypeName are set here directly.
        if (isBindWx) {
            rgPay.check(R.id.rb_wechat);
            type = "1";
        } else if (isBindAli) {
            rgPay.check(R.id.rb_ali);
            type = "2";
            mTypeName = rbAli.getText().toString();
        }
        // The buttons are only ever made visible here, never hidden.
        if (isBindWx) {
            rbWechat.setVisibility(View.VISIBLE);
        }
        if (isBindAli) {
            rbAli.setVisibility(View.VISIBLE);
        }

        // Attached after the check() calls above, so the listener does not fire for the
        // preselection.
        initRgPay();
        // Requests the rules config for category_id 46; the result lands in withdrawRules.
        getConfig(46);

    }

    public void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // A failure or empty data leaves withdrawRules null without any message.
                        if (response != null && response.data != null) {
                            withdrawRules = response.data;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.right_title, R.id.tv_withdraw, R.id.tv_all, R.id.ll_withdraw_rule})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            routeActivity("/wallet/withdraw_detail");

        } else if (id == R.id.tv_withdraw) {
            if ("-1".equals(type)) {
                toast("请选择提现账号");
                return;
            }

            final String money = edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(money)) {

                // The balance check runs before the minimum check. With balance "100.00", an input
                // of "150" gives "余额不足" and an input of "5" gives "最低提现10". Without a bean, any
                // positive amount counts as above the balance.
                if (StringUtils.toDouble(money) > (null != myMoneyBean ? StringUtils.toDouble(myMoneyBean.user_money) : 0)) {
                    ToastUtils.show(mActivity, "余额不足");
                    return;
                } else if (StringUtils.toDouble(money) < 10) {
                    ToastUtils.show(mActivity, "最低提现10");
                    return;
                } else {
                    // A value of 0 means no pay password. getPasswordStatus refreshes this flag on
                    // every onResume, so returning from the settings page updates it before the
                    // next tap.
                    if (AccountManger.getInstance().getUserInfo().is_set_paypwd == 0) {
                        showToast("请设置支付密码");
                        ARouter.getInstance()
                                .build("/settings/modify")
                                .withInt("ModifyType", 2)
                                .withInt("isModify", 2)
                                .navigation();
                    } else {
                        PasswordDialog passwordDialog = new PasswordDialog(this);
                        passwordDialog.setOnBackListener(new PasswordDialog.setClick() {
                            @Override
                            public void onClickListeners(String password) {
                                //验证输入密码
                                withdrawPresenter.getPasswordCheck(password, new CommonBack<BaseResponse>() {
                                    @Override
                                    public void getSucc(BaseResponse baseResponse) {
                                        // Only code 1 proceeds. The withdraw uses the amount
                                        // captured at tap time, the chosen type and the same
                                        // password, and reports back through this activity's
                                        // getSucc and getError.
                                        if (baseResponse.code == 1) {
                                            withdrawPresenter.getWithdraw(money, type, password, WithdrawActivity.this);
                                        } else {
                                            toast(baseResponse.msg);
                                        }
                                    }

                                    @Override
                                    public void getError(int code, String msg) {
                                        toast(msg);
                                    }
                                });

                            }
                        });
                        passwordDialog.showSoft();
                    }
                }

            } else {
                ToastUtils.show(mActivity, "请输入提现金额");
            }

        } else if (id == R.id.tv_all) {
            if (null != myMoneyBean) {
                // Fills the field with the full balance as text.
                edtMoney.setText(myMoneyBean.user_money + "");
            }

        } else if (id == R.id.ll_withdraw_rule) {
            if (withdrawRules != null) {
                new WithdrawalRulesDialog(mActivity, "提现规则", withdrawRules.content).show();
            }

        }
    }

    private void initRgPay() {

        // mTypeName takes the tapped button's text before the bound check, so a rejected unbound
        // choice still changes it while type drops back to "-1".
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb = radioGroup.findViewById(checkedId);
                mTypeName = rb.getText().toString();
                if (checkedId == R.id.rb_wechat) {
                    if (isBindWx) {
                        rb.isChecked();
                        type = "1";
                    } else {
                        type = "-1";
                        toast("未绑定微信账户,请选择其他提现账户");
                        rb.setChecked(false);
                    }
                } else if (checkedId == R.id.rb_ali) {
                    if (isBindAli) {
                        rb.isChecked();
                        type = "2";
                    } else {
                        type = "-1";
                        toast("未绑定支付宝账户,请选择其他提现账户");
                        rb.setChecked(false);
                    }
                } else if (checkedId == R.id.rb_bank) {
                    rb.isChecked();
                    type = "3";
                }
            }
        });

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first open and on every return, for example after setting a password in the
        // settings page.
        getPasswordStatus();
    }

    // 密码状态
    private void getPasswordStatus() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/604f064040df0"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<PasswordStatus>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PasswordStatus> response) {
                        if (response != null && response.data != null) {
                            // Writes into the shared user info object; a failed request keeps the
                            // old flag.
                            AccountManger.getInstance().getUserInfo().is_set_paypwd = response.data.is_pay_password;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getSucc(BaseResponse baseResponse) {
        // Only code 1 moves on. The amount is parsed again from the field as a double for the
        // review screen.
        if (baseResponse != null && baseResponse.code == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mTypeName);
            bundle.putDouble("money", StringUtils.toDouble(edtMoney.getText().toString().trim()));
            openActivity(SubmitReviewActivity.class, bundle);
            // Finishing here means back navigation from the review screen skips this form.
            finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        ToastUtils.show(mActivity, msg);
    }
}
