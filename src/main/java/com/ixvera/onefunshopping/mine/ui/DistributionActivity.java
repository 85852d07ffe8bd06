/*
 * Shows the signed-in user's distribution earnings and links to related screens. Setup fires two
 * independent async requests: getConfig stores the rules text in the rules field, and loadData
 * writes yesterday's profit, total profit and commission into the bound text views, together with
 * the avatar and nickname from AccountManger. The view fields used by both callbacks and by
 * onViewClicked are assigned by DistributionActivity_ViewBinding. onViewClicked routes the back
 * arrow, the rule text and three entry images to finish, a rules dialog or another activity.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.dialog.WithdrawalRulesDialog;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.model.DistributionModel;
import com.bumptech.glide.Glide;

/**
 * 说明:我的分销
 */

@Route(path = "/mine/distribution")
public class DistributionActivity extends BaseActivity {
    /**
     * Rules content from getConfig. It stays null until that request succeeds with data, so the
     * rule dialog cannot open before then.
     */
    private TreatyBean rules;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void initViewsAndEvents() {
        // The two requests are not chained, so either response can arrive first. The rules are
        // only read later, when the rule text is tapped.
        getConfig(36);
        loadData();
    }


    private void loadData() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/5fe69d2d1acb9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<DistributionModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DistributionModel> result) {
                        // Each getter's value is turned into text by concatenation with an empty
                        // string, with no number formatting. A failed or data-less response leaves
                        // the layout's default text in place.
                        if (result.isSucc() && result.data != null) {
                            tvYesterday.setText(result.data.getYesterday_profit() + "");
                            tvGrandTotal.setText(result.data.getTotal_profit() + "");
                            tvAccountCommission.setText(result.data.getCommission() + "");
                            // Avatar and nickname come from the cached account rather than from
                            // this response, but they are only set when this response succeeds.
                            Glide.with(DistributionActivity.this).load(AccountManger.getInstance().getUserInfo().head_img).into(civUser);
                            tvName.setText(AccountManger.getInstance().getUserInfo().getUser_nickname());
                        }
                    }

                    // Failures are ignored here: no toast is shown and no retry is made.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_rule_description)
    TextView tvRuleDescription;
    @BindView(R2.id.civ_user)
    CircleImageView civUser;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_account_commission)
    TextView tvAccountCommission;
    @BindView(R2.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R2.id.tv_grand_total)
    TextView tvGrandTotal;
    @BindView(R2.id.iv_member)
    ImageView ivMember;
    @BindView(R2.id.iv_income)
    ImageView ivIncome;
    @BindView(R2.id.iv_order)
    ImageView ivOrder;

    /**
     * The annotation uses R2 ids while the body compares against R ids; both name the same views.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_rule_description, R2.id.iv_member, R2.id.iv_income, R2.id.iv_order})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_rule_description) {
            // A tap before getConfig has succeeded does nothing.
            if (rules != null){
                new WithdrawalRulesDialog(mActivity,"分销规则",rules.content).show();
            }
        } else if (viewId == R.id.iv_member) {
            openActivity(PromotionStatisticsActivity.class);
        } else if (viewId == R.id.iv_income) {
            openActivity(IncomeActivity.class);
        } else if (viewId == R.id.iv_order) {
            openActivity(DistributionOrderActivity.class);

        }
    }

    /**
     * 获取分销规则
     *
     * @param category_id 类别
     */
    public void getConfig(int category_id) {
        // Posts category_id to the rules endpoint. A response with data replaces rules, a null
        // result or null data keeps the previous value, and failures are ignored.
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", category_id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> result) {
                        if (result != null && result.data!= null) {
                            rules = result.data;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
