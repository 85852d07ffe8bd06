/*
 * Detail screen filled in two stages. It first shows time, title and synopsis from the
 * NoticeMessage that MessageActivity put in the extras. It then requests the notice by msgId, and
 * a successful response overwrites time and title and puts the full content into the description.
 * On failure nothing changes, so the pre-filled text stays.
 */
package com.ixvera.onefunshopping.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.MessageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.R2;
import com.ixvera.onefunshopping.message.model.MsgNewMsgBean;
import com.ixvera.onefunshopping.message.model.NoticeMessage;
import com.bumptech.glide.Glide;

/**
 * Shows one notice passed in the extras: time, title, synopsis and an optional image, then its
 * content fetched by MSG_ID.
 */
@Route(path = "/message/message_detail")
public class MessageDetailsActivity extends BaseActivity {

    /**
     * Id string from the MSG_ID extra, sent as the id parameter; stays null when there are no
     * extras.
     */
    private String msgId;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.iv_image)
    ImageView iv_image;
    /**
     * Notice from the list screen; it supplies the text shown before the network response arrives.
     */
    private NoticeMessage data;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息详情");
        Bundle extras = getIntent().getExtras();
        // Without extras, msgId and data both stay null, nothing is pre-filled, and
        // getNoticeDetail is still called with a null id.
        if (extras != null) {
            msgId=extras.getString("MSG_ID");
            data = (NoticeMessage) extras.getSerializable("data");
        }
        if (data != null) {
            tvTime.setText(data.getCreate_time());
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getSynopsis());
            // The else branch does not set the image view visible; it keeps the visibility the
            // layout gives it.
            if (StringUtils.isEmpty(data.getImg_url())) {
                iv_image.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(data.getImg_url()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default).into(iv_image);
            }
        }
        getNoticeDetail();
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
     }

    public void getNoticeDetail(){
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5cc56966e9287"))
                .addParam("id",msgId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<MsgNewMsgBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MsgNewMsgBean> response) {
                        // Only a non-null response with data changes the views; the synopsis in
                        // tvDesc is replaced by the full content.
                        if (response!=null && response.data!=null){
                            tvTime.setText(response.data.getCreate_time());
                            tvTitle.setText(response.data.getTitle());
                            tvDesc.setText(response.data.getContent());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }
}
