/*
 * Backs the profile tab. Each time it resumes it fires three independent asynchronous requests,
 * for the user's details, the order counts and a settings flag. Each request updates only its own
 * views, and there is no ordering between them. The user response also copies the nickname,
 * avatar, invite code and score onto the cached user info from AccountManger, and keeps the score
 * for the scores screen. onViewClicked maps each tapped entry to a route, adding an order tab
 * index, a collection type or the score where needed.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.PriceModel;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.model.OrderMessageModel;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/mine/mine")
public class MineFragment extends BaseFragment {
    @BindView(R2.id.civ_user)
    CircleImageView civUser;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R2.id.tv_delivered_num)
    TextView tvDeliveredNum;
    @BindView(R2.id.tv_completed_num)
    TextView tvCompletedNum;
    @BindView(R2.id.tv_received_num)
    TextView tvReceivedNum;
    @BindView(R2.id.tv_my_distribution)
    TextView tv_my_distribution;

    @BindView(R2.id.ll_share)
    LinearLayout ll_share;

    /**
     * The last score from the user details response. It stays 0 until a response succeeds and is
     * passed to the scores page as is.
     */
    private int score;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        tvInvitationCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the text currently shown, so before the first details response it copies
                // whatever the layout holds.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //把复制的内容放入剪贴板中
                clipboardManager.setText(tvInvitationCode.getText().toString());
                toast("复制成功");
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling can still run afterwards.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens appear when the tab comes back to
        // the foreground.
        loadData();
    }

    private void loadData() {
        //获取用户详情
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id",AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<UserModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserModel> response) {
                // A response without data leaves the header and the cache untouched; onFail
                // ignores errors the same way.
                if (response.data != null) {
                    ImageLoader.loadNetImage(getActivity(), response.data.getHead_img(), R.mipmap.default_image,civUser);
                    tvName.setText(response.data.getUser_nickname());
                    // Appending an empty string turns the invite code into text for setText,
                    // whatever type the getter returns.
                    tvInvitationCode.setText(response.data.getInvite_code()+"");
                    score = response.data.getScore();

                    //缓存数据
                    UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                    userInfo.setUser_nickname(response.data.getUser_nickname());
                    userInfo.setHead_img(response.data.getHead_img());
                    userInfo.setInvite_code(response.data.getInvite_code());
                    userInfo.setScore(response.data.getScore());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

        //我的订单消息
        ProRequest.get(getActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5e4a028c4dcc4")).build()
                .postAsync(new ICallback<MyBaseResponse<OrderMessageModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderMessageModel> result) {
                // Each badge is shown only for a count above zero. For example, ti_deliver 0 hides
                // the delivered badge while 3 shows "3". ti_evaluate drives the completed badge
                // and ti_receiv drives the received badge.
                if(result.data != null && result.isSucc()){
                    OrderMessageModel data = result.data;
                    int ti_deliver = data.getTi_deliver();
                    if(ti_deliver>0){
                        tvDeliveredNum.setVisibility(View.VISIBLE);
                        tvDeliveredNum.setText(String.valueOf(ti_deliver));
                    } else {
                        tvDeliveredNum.setVisibility(View.GONE);
                    }

                    int ti_evaluate = data.getTi_evaluate();
                    if(ti_evaluate>0){
                        tvCompletedNum.setVisibility(View.VISIBLE);
                        tvCompletedNum.setText(String.valueOf(ti_evaluate));
                    } else {
                        tvCompletedNum.setVisibility(View.GONE);
                    }
                    int ti_receiv = data.getTi_receiv();
                    if(ti_receiv>0){
                        tvReceivedNum.setVisibility(View.VISIBLE);
                        tvReceivedNum.setText(String.valueOf(ti_receiv));
                    } else {
                        tvReceivedNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

        //获取设置中的状态
        ProRequest.get(getActivity()).setUrl(BaseRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code","goods")
                .build().postAsync( new ICallback<MyBaseResponse<PriceModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PriceModel> response) {
                        if (response.isSucc() && response.data != null){
                            // Comparing from the literal means a null status falls to the else
                            // branch. Only the exact value "1" hides the distribution entry and
                            // the share row; any other value shows them.
                            if(("1").equals(response.data.getAndroid_app_hide_status())){
                                tv_my_distribution.setVisibility(View.GONE);
                                ll_share.setVisibility(View.GONE);
                            } else {
                                tv_my_distribution.setVisibility(View.VISIBLE);
                                ll_share.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @OnClick({R2.id.ll_sign_in, R2.id.ll_share, R2.id.tv_my_purse, R2.id.tv_my_collection, R2.id.tv_browsing_records,
            R2.id.tv_my_distribution, R2.id.tv_address_management, R2.id.tv_my_box, R2.id.tv_completed,
            R2.id.tv_contact_us, R2.id.ll_user, R2.id.tv_delivered, R2.id.rl_delivered,
            R2.id.tv_received, R2.id.rl_received, R2.id.rl_completed, R2.id.tv_recycling_records,
            R2.id.tv_purchase_history, R2.id.tv_my_scores,R2.id.tv_view_all, R2.id.tv_system_settings})
    public void onViewClicked(View view) {
        // The bundle is created for every click, but only branches that pass extras fill it or
        // hand it to routeActivity.
        int id = view.getId();
        Bundle bundle = new Bundle();
        if(id == R.id.ll_user){
            // Anyone not logged in is sent to login instead of the personal details page.
            if(AccountManger.getInstance().isLogin()){
                routeActivity("/mine/person_detail");
            } else {
                routeActivity("/login/login");
            }
        } else if(id == R.id.ll_sign_in){
            routeActivity("/mine/sign_in");
        } else if(id == R.id.ll_share){
            routeActivity("/mine/share");
        } else if(id == R.id.tv_my_box){
            routeActivity("/mine/box");
        } else if(id == R.id.tv_recycling_records){//回收记录
            routeActivity("/mine/exchange_record");
        } else if(id==R.id.tv_purchase_history){//购买历史
            routeActivity("/mine/purchase_history");
        } else if(id==R.id.tv_my_scores){//我的积分
            // Passes the cached score, which is 0 if no user details response has arrived yet.
            bundle.putInt("score", score);
            routeActivity("/mine/mine_scores", bundle);
        }else if(id == R.id.tv_view_all){//查看全部
            routeActivity("/mine/mine_order");
        } else if(id == R.id.tv_delivered || id == R.id.rl_delivered){
            bundle.putInt("index",1);
            routeActivity("/mine/mine_order",bundle);
        } else if(id == R.id.tv_received || id == R.id.rl_received){
            bundle.putInt("index",2);
            routeActivity("/mine/mine_order",bundle);
        } else if(id == R.id.tv_completed || id == R.id.rl_completed){
            bundle.putInt("index",3);
            routeActivity("/mine/mine_order",bundle);
        } else if(id == R.id.tv_my_purse){
            routeActivity("/wallet/user_wallet");
        } else if(id == R.id.tv_my_collection){
            bundle.putInt("type",1);
            routeActivity("/mine/collection",bundle);
        } else if(id == R.id.tv_browsing_records){
            // Browsing records pass type 3, which the collection screen treats as its non-1
            // browsing mode.
            bundle.putInt("type",3);
            routeActivity("/mine/collection",bundle);
        } else if(id == R.id.tv_my_distribution){
            routeActivity("/mine/distribution");
        } else if(id == R.id.tv_contact_us){
            routeActivity("/settings/contact");
        } else if(id == R.id.tv_address_management){
            routeActivity("/address/address");
        } else if(id == R.id.tv_system_settings){
            routeActivity("/settings/settings");
        }
    }
}
