/*
 * Lets the user bind a WeChat payment account from a name, a verification code and a payment QR
 * image. On start it loads any existing binding into the name field and QR image, and it fetches
 * the user's mobile number. The tv_code button sends a verification code to that number. The image
 * button opens the gallery, and onActivityResult stores the picked file. Confirm uploads the image
 * and submits the binding, with this activity as the callback. imgUrl is shared by the load, pick
 * and confirm steps: it holds either the server QR address or a local file path.
 */
package com.ixvera.onefunshopping.wallet.binding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.ImageBean;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.ImageUploadUtils;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.R2;
import com.ixvera.onefunshopping.wallet.bean.BindingAccBean;
import com.ixvera.onefunshopping.wallet.bean.MineCodeResponse;
import com.ixvera.onefunshopping.wallet.presenter.BindingAccPresenter;
import com.ixvera.onefunshopping.wallet.presenter.MineCodePresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定微信支付
 */
public class BindingWxPayActivity extends BaseActivity implements CommonBack<BaseResponse> {
    /**
     * ButterKnife.bind in onCreate fills these fields through BindingWxPayActivity_ViewBinding,
     * which also attaches the click listeners that call onClick.
     */
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.iv_addImg)
    ImageView ivAddImg;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;

    @BindView(R2.id.tv_code)
    TextView tvCode;

    /**
     * Used twice: bindingAcc reads the existing binding, and getBindingAcc submits the new one.
     */
    private BindingAccPresenter mPresenter;
    /**
     * Set only in onActivityResult, after a picked image has a non-zero size; confirm accepts
     * either this or a non-empty imgUrl.
     */
    private UpdatePhotoInfo photoInfo;
    /**
     * Holds the server QR address after the existing binding loads, or the local path of a picked
     * image; confirm uploads whatever it holds.
     */
    private String imgUrl;

    private MineCodePresenter codePresenter;

    /**
     * Filled asynchronously from the user-info response (get_mobile) and passed to the
     * verification-code request.
     */
    private String mobile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_wx_pay;
    }

    /**
     * Sets the title, shows the cached mobile, creates both presenters and starts two independent
     * requests whose callbacks fill the form.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");
        if (tvPhone != null) {
            // Shows the cached account mobile at once; the user-info response below overwrites
            // this label later.
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(mActivity);
        // The same first argument 1 goes to getBindingAcc on confirm; a null result leaves the
        // form empty.
        mPresenter.bindingAcc(1, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    ImageLoader.loadNetImage(BindingWxPayActivity.this, data.getQrcode(), ivAddImg);
                    // Keeping the server address in imgUrl lets confirm pass its QR check without
                    // a new image being picked.
                    imgUrl = data.getQrcode();
                }
            }

            @Override
            public void getError(int code, String error) {
            }
        });
        // Posts user_id; the label shows getMobile, while get_mobile is kept in mobile for the
        // code request.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<UserModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserModel> response) {
                if (response.data != null) {
                    mobile = response.data.get_mobile();
                    tvPhone.setText("绑定的用户手机" + response.data.getMobile());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Dispatches by view id to one of three actions: send a verification code, pick an image, or
     * validate and submit.
     */
    @OnClick({R2.id.iv_addImg, R2.id.tv_confirm, R2.id.tv_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            // The request counts as successful only when data.code is 1; then the message is shown
            // and TimerUtil runs its countdown on tvCode.
            codePresenter.codeRequest(mobile, "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse data) {
                    if (data != null && data.code == 1) {
                        showToast(data.msg);
                        new TimerUtil(tvCode).timers();
                    } else {
                        // A null response falls back to the fixed failure text; otherwise the
                        // server's message is shown.
                        toast(data != null ? data.msg : "验证码发送失败");
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast("验证码发送失败");
                }
            });
        } else if (id == R.id.iv_addImg) {
            //选择图片
            PictureSelector.create(BindingWxPayActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    // 压缩
                    .isGif(false)
                    .minimumCompressSize(100)
                    .isPreviewEggs(true)
                    .isCamera(true)
                    .forResult(100);
        } else if (id == R.id.tv_confirm) {
            // The name is taken as typed, while the code is trimmed, so a code made only of spaces
            // is rejected as empty.
            String nameStr = etName.getText().toString();
            String codeStr = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(nameStr)) {
                // The field's hint text doubles as the prompt message.
                toast(etName.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(codeStr)) {
                toast("请输入验证码");
                return;
            }
            // Either a newly picked photo or an address loaded from the existing binding is enough
            // to continue.
            if (photoInfo == null && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            List<String> list = new ArrayList<>();
            // The single entry is imgUrl, whether it is a local path or a server address.
            list.add(imgUrl);
            ImageUploadUtils.getInstance().imageUplad(mActivity, list, new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> data) {
                    // Joins the uploaded thumbnails with commas: thumbs "a" and "b" give "a,b",
                    // one thumb gives just that thumb, and an empty list gives "".
                    String imgStr = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            imgStr = data.get(i).getThumb();
                        } else {
                            imgStr += "," + data.get(i).getThumb();
                        }
                    }
                    // This activity is the callback, so the outcome arrives in getSucc or getError
                    // at the bottom of this class.
                    mPresenter.getBindingAcc(1, nameStr, imgStr, codeStr, "1", "",
                            "", BindingWxPayActivity.this);
                }

                @Override
                public void getError(int code, String error) {
                    // If the upload fails, the binding is still submitted, with imgUrl unchanged.
                    mPresenter.getBindingAcc(1, nameStr, imgUrl, codeStr, "1", "",
                            "", BindingWxPayActivity.this);
                }
            });
        }
    }

    /**
     * Handles the gallery result; the image preview and imgUrl change only on RESULT_OK with
     * request code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 matches the request code passed to forResult when the gallery was opened.
            if (requestCode == 100) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() != 0) {
                    // The gallery runs in single-selection mode; if several entries did arrive,
                    // each would overwrite photoInfo and imgUrl, so the last one would win.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        UpdatePhotoInfo photoTrimInfo = new UpdatePhotoInfo();
                        // A compressed copy is preferred; otherwise the path depends on API level:
                        // getRealPath on R and later, the Android Q copy (if any) on Q, and
                        // getPath below Q.
                        if (localMedia.isCompressed()) {
                            photoTrimInfo.localPath = localMedia.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                photoTrimInfo.localPath = localMedia.getRealPath();
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                    photoTrimInfo.localPath = localMedia.getAndroidQToPath();
                                } else {
                                    photoTrimInfo.localPath = localMedia.getRealPath();
                                }
                            } else {
                                photoTrimInfo.localPath = localMedia.getPath();
                            }
                        }
                        // Size in KB by integer division: a 800-byte file gives 0, a 5000-byte
                        // file gives 4.
                        photoTrimInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoTrimInfo.localPath) / 1024);
                        // A 0 KB result is treated as a damaged image and rejected.
                        if (photoTrimInfo.photoSize == 0) {
                            ToastUtils.show(mActivity, "所选图片已损坏");
                            // Returning here leaves any earlier photoInfo, imgUrl and preview in
                            // place.
                            return;
                        }
                        this.photoInfo = photoTrimInfo;
                        imgUrl = photoTrimInfo.localPath;
                        ImageLoader.loadNetImage(BindingWxPayActivity.this, photoTrimInfo.localPath, ivAddImg);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * A successful submit shows the server message and closes the screen; null data leaves the
     * screen open.
     */
    @Override
    public void getSucc(BaseResponse data) {
        if (data != null) {
            toast(data.msg);
            finish();
        }
    }

    /**
     * Shows the error text from the failed submit; the form stays as it was so the user can retry.
     */
    @Override
    public void getError(int code, String error) {
        toast(error);
    }
}
