/*
 * Shows the invite code from the cached account at once, then requests the share info; until that
 * reply arrives the share field is null and the copy and poster buttons do nothing. The reply
 * supplies the link text and the reward rows. The poster popup joins the account's nickname and
 * avatar with the reply's QR code URL, and its click saves a PNG of the view it passes back to the
 * album.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.ShareModel;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.dialog.SharePopup;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.adapter.ShareAdapter;

/**
 * 推广分享: the user's invitation code and link (copy), the reward for each invited member, and the
 * poster (SharePopup: avatar, nickname, code image; save puts it in the album). Share info comes
 * from URL_SHARE_CODE; name, avatar and code from the cached account.
 */
@Route(path = "/mine/share")
public class ShareActivity extends BaseActivity {
    private TextView tvLink;
    private ShareAdapter adapter;
    /**
     * Set only by a successful share request; both click handlers check it for null before use.
     */
    private ShareModel share;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("推广分享");
        UserInfo user = AccountManger.getInstance().getUserInfo();
        tvLink = findViewById(R.id.tv_link);
        ((TextView) findViewById(R.id.tv_invite_code)).setText(user.getInvite_code());
        adapter = new ShareAdapter(DensityUtil.getScreenWidth(this));
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(adapter);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            if (share != null) {
                // The copied text is the same share link shown in tvLink.
                ClipboardUtils.copyText(share.getShare_h5());
                toast("复制成功");
            }
        });
        findViewById(R.id.tv_poster).setOnClickListener(v -> {
            if (share == null) {
                return;
            }
            SharePopup popup = new SharePopup(this).setText(user.getUser_nickname()).setImage(user.head_img).setCode(share.getQrcode_url());
            // ImageUtils.save2Album returns null when saving fails, which selects the 保存失败 toast.
            popup.setOnPopupOnClick((view, resId) ->
                    toast(ImageUtils.save2Album(ImageUtils.view2Bitmap(view), Bitmap.CompressFormat.PNG) != null ? "保存成功" : "保存失败"));
            popup.show(findViewById(android.R.id.content), Gravity.CENTER);
        });
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_SHARE_CODE))
                .build()
                .postAsync(new ICallback<MyBaseResponse<ShareModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShareModel> result) {
                        if (result.isSucc() && result.data != null) {
                            share = result.data;
                            tvLink.setText(share.getShare_h5());
                            // Only the first-level reward list feeds the adapter.
                            adapter.setNewInstance(share.getShare_level_first1());
                        } else {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
