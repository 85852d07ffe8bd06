/*
 * Shows and edits the signed-in user's profile. On start it fetches the user's record and fills
 * the avatar, nickname, read-only id and birthday views. The user can pick a new avatar from a
 * bottom popup and a birthday from a date wheel. State passes between steps through fields:
 * onActivityResult stores the picked local image path in imageHead, the date picker writes into
 * tvBirthday, and submit reads both. Submit checks the nickname, uploads the picked image first
 * when there is one, and then posts nickname, birthday and any uploaded avatar URL through
 * changeInfo, whose callbacks close the progress dialog opened on submit.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.DateUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.FileBean;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.dialog.UpdateHeadPopup;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under a route path so the router can open it by path string instead of by class.
 */
@Route(path = "/mine/person_detail")
public class PersonDetailActivity extends BaseActivity {

    @BindView(R2.id.img_back)
    ImageView ivBack;
    @BindView(R2.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R2.id.edt_id_name)
    TextView edtIdName;
    @BindView(R2.id.edt_nick_name)
    EditText edtNickName;
    /**
     * Its text comes from two sources that may differ in format: DateUtils.format2Date on load,
     * and the yyyy-MM-dd picker output after a selection.
     */
    @BindView(R2.id.tv_city)
    TextView tvBirthday;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    /**
     * Replaced wholesale by each picker result; only its first entry is ever read.
     */
    private List<LocalMedia>mSelectImg=new ArrayList<>();
    /**
     * Local path of the newly picked avatar, null until a pick returns; a non-empty value is what
     * makes submit upload an image before saving.
     */
    private String imageHead;
    /**
     * Built once in initTime and reused for every birthday tap.
     */
    private TimePickerView mPvTime;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The birthday picker is built here during intent handling, so it exists before the
        // birthday row is normally tapped.
        initTime();
    }

    @Override
    protected void getBundleData(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        // Long-pressing the id copies its displayed text to the system clipboard; returning false
        // leaves the long-click event unconsumed.
        edtIdName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(edtIdName.getText().toString());
                toast("复制成功");
                return false;
            }
        });
        // The form is filled from the server each time views are initialised, not from earlier
        // unsaved edits.
        loadData();
    }

    /**
     * Requests the current user's profile by the id AccountManger holds and copies its fields into
     * the form; a null payload or a failed request leaves the views as laid out and shows no
     * message.
     */
    private void loadData() {
        String url ="/api/v1/5c78c4772da97";
        // The request context is whichever activity is currently on top, not necessarily this one.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl(url))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserModel> data) {
                        if (data.data != null){
                            ImageLoader.loadNetImage(PersonDetailActivity.this, data.data.getHead_img(),R.mipmap.default_image,ivHeader);
                            edtNickName.setText(data.data.getUser_nickname());
                            // Concatenating with an empty string turns the id into its text form
                            // before it is displayed.
                            edtIdName.setText(""+data.data.getId());
                            // Its text is what changeInfo later sends as birthday.
                            String birthday = DateUtils.format2Date(data.data.getBirthday());
                            tvBirthday.setText(birthday);

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * One handler for the avatar row, the birthday row and the submit button, chosen by the
     * clicked view's id; the binding class routes all three views here.
     */
    @OnClick({R2.id.llyt_header, R2.id.llyt_birthday,R2.id.tv_submit})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.llyt_header) {
            // Closes any soft keyboard left open by the nickname field before the avatar popup
            // appears.
            hideInputMethod();
            showImgSelect();

        } else if (id == R.id.llyt_birthday) {
            // Shows the picker only when it has been built and is not already visible, so repeated
            // taps do not open it twice.
            if (mPvTime != null && !mPvTime.isShowing()) {
                mPvTime.show();
            }
            hideInputMethod();

        }else if (id == R.id.tv_submit) {
            // The emptiness check trims the nickname, but changeInfo sends the untrimmed text, so
            // leading and trailing spaces still reach the server.
            if (StringUtils.isEmpty(edtNickName.getText().toString().trim())) {
                toast("请输入昵称");
                return;
            }
            // With a newly picked image, the upload runs first and its callbacks call changeInfo.
            // Otherwise changeInfo runs at once with an empty head, which leaves head_img out of
            // the request.
            if (!TextUtils.isEmpty(imageHead)) {
                List<String> imgList = new ArrayList<>();
                imgList.add(imageHead);
                ProgressUtils.showDialog(this,"提交中...");
                imageUplad(imgList);
            }else {
                ProgressUtils.showDialog(this,"提交中...");

                changeInfo("");

            }
        }
    }

    /**
     * Hides the soft keyboard attached to the nickname field's window; flag 0 adds no extra hide
     * conditions.
     */
    private void hideInputMethod() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(edtNickName.getWindowToken(),0);
    }

    /**
     * Both picker launches return through request code 200. Other codes and cancelled results are
     * ignored, so imageHead keeps its previous value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode== 200){
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; the camera yields one image and the gallery is limited
            // to one selection.
            if (mSelectImg.size() > 0) {
                String cutPath = "";

                // A cropped but uncompressed result uses the crop path, any compressed result uses
                // the compress path, and an untouched pick uses the original path. Gallery picks
                // here have cropping on and compression off, so a cropped gallery image takes this
                // first branch.
                if (mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                    // 裁剪过
                    cutPath = mSelectImg.get(0).getCutPath();
                } else if (mSelectImg.get(0).isCompressed() || (mSelectImg.get(0).isCut() && mSelectImg.get(0).isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    cutPath = mSelectImg.get(0).getCompressPath();
                } else {
                    // 原图
                    cutPath = mSelectImg.get(0).getPath();
                }
                // Only the local path is kept here; nothing is uploaded until submit, so leaving
                // the screen without submitting drops the new avatar.
                imageHead=cutPath;
                // Previews the local file right away in the circular header view, before any
                // upload.
                ImageLoader.displayCircle(mActivity, ivHeader, cutPath);
            }

        }
    }

    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;

    }

    /**
     * Builds the year-month-day birthday picker with a range from a start in 1950 to the current
     * moment; it opens on today.
     */
    private void initTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                tvBirthday.setText(format);
            }
        })
                .setType(new boolean[]{true,true,true, false, false, false})
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setRangDate(startDate,endDate)
                .setDate(endDate)
                .setTitleColor(Color.parseColor("#333333"))                     //标题文字颜色
                .setCancelColor(Color.parseColor("#BFBFBF"))                     //取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#126DF0"))                    //确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#333333"))                //选中项文字颜色
                .setContentTextSize(16)                                    //滚轮文字大小
                .setTextColorOut(Color.parseColor("#BFBFBF"))                   //滚轮之外的文字颜色
                .setLabel("年","月","日", "", "", "")
                .setTitleText("选择生日")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLayoutRes(R.layout.pickerview_custom_time,
                        new CustomListener() {
                            @Override
                            public void customLayout(View vv) {
                                TextView finish = vv.findViewById(R.id.tv_finish);
                                finish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData passes the wheels' current date to the
                                        // OnTimeSelectListener above before the dialog closes, so
                                        // only finish updates the birthday; cancel just dismisses.
                                        mPvTime.returnData();
                                        mPvTime.dismiss();
                                    }
                                });
                                TextView tvCancel = vv.findViewById(R.id.tv_cancel);
                                tvCancel.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        mPvTime.dismiss();
                                    }
                                });
                            }
                        }).build();
    }
    /**
     * Creates a new bottom popup anchored to the root layout on each tap, and attaches the choice
     * listener right after showing it.
     */
    private void showImgSelect() {
        UpdateHeadPopup popup = new UpdateHeadPopup(PersonDetailActivity.this);
        if (!popup.isShowing()) {
            popup.show(llRoot, Gravity.BOTTOM);
        }
        popup.setOnPopupOnClick(new UpdateHeadPopup.OnPopupOnClick() {
            @Override
            public void onClick(View v, int id) {
                // Camera choice: when permission is granted, opens the camera with a square 1:1
                // crop step, and the result returns through request code 200.
                if(id == R.id.tv_taking_pictures){
                    if (PermissionChecker.checkSelfPermission(PersonDetailActivity.this, Manifest.permission.CAMERA)) {
                        PictureSelector.create(PersonDetailActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isEnableCrop(true)
                                .withAspectRatio(1,1)//裁剪比例
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .scaleEnabled(true)
                                .rotateEnabled(true)
                                .showCropGrid(false)
                                .isDragFrame(true)
                                .forResult(200);

                    } else {
                        // Without camera permission this tap only requests it, with request code
                        // 4; the camera is not opened on this tap.
                        PermissionChecker.requestPermissions(PersonDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 4);
                    }
                }else if(id == R.id.tv_from_the_mobile_phone_photo_album_choice){
                    // Gallery choice: a single image with an in-gallery camera tile, a square
                    // crop, no compression and no GIFs. It returns through the same request code
                    // 200, so onActivityResult handles both sources alike.
                    PictureSelector.create(PersonDetailActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .isCompress(false)
                            .isEnableCrop(true)
                            .withAspectRatio(1,1)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .scaleEnabled(true)
                            .rotateEnabled(true)
                            .showCropGrid(false)
                            .isDragFrame(true)
                            .isGif(false)
                            .minimumCompressSize(100)
                            .isPreviewEggs(true)
                            .isEnableCrop(true)
                            .forResult(200);
                }
            }
        });
    }
    /**
     * Uploads the listed local files under the multipart key file, then calls changeInfo with the
     * server URL of the first returned file. If the response has no data or the upload fails,
     * changeInfo still runs with an empty head, so nickname and birthday are saved and the avatar
     * stays as it was.
     */
    public void imageUplad(List<String> imgList) {
        HashMap<String, List<String>> fileMap = new HashMap<>();
        fileMap.put("file", imgList);
        String url ="/api/v1/5d5fa8984f0c2";
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(url))
                .upLoadImages(fileMap)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<FileBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FileBean>> response) {
                        if (response.data != null) {
                            String path = response.data.get(0).getPath();
                            // The server returns a path, and getImageUrl turns it into the full
                            // image URL that is stored as head_img.
                            String imageUrl = MineRequestApi.getImageUrl(path);
                            Log.e("tag", "onSuccess: "+imageUrl );
                            changeInfo(imageUrl);
                        } else {
                            changeInfo("");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        changeInfo("");
                    }
                });
    }

    /**
     * Submits nickname and birthday, adding head_img only when head is non-empty. On success the
     * cached UserInfo receives head when it is non-empty, and the nickname as both nickname and
     * user name. The screen then closes. On a refusal or failure the server message is shown.
     */
    public void changeInfo(String head) {
        // Both the no-image submit and the upload fallbacks pass an empty head, so the request
        // then has only the two text fields.
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(head)){
            map.put("head_img",head);

        }
        // Values are read from the views when this runs, after any upload has finished, so edits
        // made during the upload are the ones sent.
        map.put("user_nickname",edtNickName.getText().toString());
        map.put("birthday",tvBirthday.getText().toString());
        String url ="/api/v1/5cb54af125f1c";
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(url))
                .addParams(map)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        // The dialog is dismissed before the result check, so the dialog opened in
                        // onViewClicked also closes when the server refuses the change.
                        ProgressUtils.dissDialog();
                        if (!response.isSucc()) {
                            toast(response.msg);
                            return;
                        }
                        // The nickname is read from the field again at this point, so the stored
                        // value matches what was on screen when the response arrived.
                        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                        if (!StringUtils.isEmpty(head)) userInfo.setHead_img(head);
                        userInfo.setUser_nickname(edtNickName.getText().toString());
                        userInfo.setUser_name(edtNickName.getText().toString());
                        toast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the dialog also closes, and the screen stays open with the
                        // user's edits so the request can be retried.
                        ProgressUtils.dissDialog();
                        toast(msg);
                    }
                });
    }
}
