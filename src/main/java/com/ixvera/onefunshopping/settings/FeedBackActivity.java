/*
 * Serves two forms on one screen: general feedback when the launching intent has no type extra,
 * and a report against an article otherwise. Setup picks the labels for that mode, loads the
 * selectable types and moves the submit button while the soft keyboard is open. On submit the
 * chosen type and text are checked, then picked images are uploaded one at a time, and each
 * returned id is joined into a comma list before the final post. The type field, ids and the open
 * progress dialog are shared along that chain.
 */
package com.ixvera.onefunshopping.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.SettingsRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.FileBean;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.onefunshopping.settings.bean.FeedBackTypeData;
import com.ixvera.onefunshopping.settings.bean.FeedbackTypeBean;
import com.ixvera.onefunshopping.settings.viewp.FlowLayoutManager;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/settings/feedback")
public class FeedBackActivity extends BaseActivity {
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R2.id.edt_content)
    EditText edtContent;
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R2.id.ll_reply)
    LinearLayout llReply;
    @BindView(R2.id.tv_feedTitle)
    TextView tvFeedTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    /**
     * Holds the types shown as a single-select list; the selected item's id is sent as the type
     * parameter.
     */
    private FeedbackTypeAdapter mTypeAdapter;
    /**
     * New list filled with the images selected in ivSelect, rebuilt after every activity result.
     */
    private List<String> paths;
    /**
     * -1 means feedback mode and any other value means report mode; getFeedbackType, onViewClicked
     * and imageUplad all branch on it, so it must be set before initType runs.
     */
    private int type;
    /**
     * Read from the intent only in report mode and sent as be_report_article_id.
     */
    private String articleId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing extra yields -1, which selects feedback mode; only that mode shows the
        // feedback-record link and the reply section.
        type = getIntent().getIntExtra("type", -1);

        if (type == -1) {
            initTitle("我要反馈");
            initRightTextTitle("反馈记录");
            rightTitle.setTextColor(Color.parseColor("#021F6A"));
            llReply.setVisibility(View.VISIBLE);
        } else {
            articleId = getIntent().getStringExtra("id");
            initTitle("举报");
            tvFeedTitle.setText("举报类型");
            tvContent.setText("举报内容");
            edtContent.setHint("请输入举报内容");
            llReply.setVisibility(View.GONE);
        }
        // Runs after type is set because getFeedbackType picks its endpoint from it.
        initType();

        // Lets the type list scroll with its parent instead of on its own.
        rlvType.setNestedScrollingEnabled(false);

        ivSelect.setCamera(false);
        ivSelect.setRequestCode(101);


        // Global layout fires after each layout pass, including when the keyboard opens or closes,
        // so the submit button's bottom margin is recomputed here.
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSubmit.getLayoutParams();
                // Set again only on a change: setting relayouts, which calls this listener again.
                int oldBottom = layoutParams.bottomMargin;
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getRootView().getHeight();
                // Gives the height of the root view below the visible frame. With a root height of
                // 2000 and a visible bottom of 1200 it is 800, which is over 200, so the keyboard
                // counts as open and the margin comes from dp2px(300); otherwise it comes from
                // dp2px(24).
                int heightDiff = screenHeight - r.bottom;
                Log.e("tag", "onGlobalLayout: " + heightDiff);
                if (heightDiff > 200) {
                    Log.e("tag", "onGlobalLayout: r软键盘开启");
                    layoutParams.setMargins(com.ixvera.base.utils.DensityUtil.dp2px(16), com.ixvera.base.utils.DensityUtil.dp2px(23), com.ixvera.base.utils.DensityUtil.dp2px(16), com.ixvera.base.utils.DensityUtil.dp2px(300));
                    if (layoutParams.bottomMargin != oldBottom) tvSubmit.setLayoutParams(layoutParams);
                } else {
                    Log.e("tag", "onGlobalLayout: r软键盘关闭");
                    layoutParams.setMargins(com.ixvera.base.utils.DensityUtil.dp2px(16), com.ixvera.base.utils.DensityUtil.dp2px(23), com.ixvera.base.utils.DensityUtil.dp2px(16), com.ixvera.base.utils.DensityUtil.dp2px(24));
                    if (layoutParams.bottomMargin != oldBottom) tvSubmit.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @OnClick({R2.id.tv_submit, R2.id.right_title})
    public void onViewClicked(View view) {
        // Submit dispatches by mode, calling submit() for feedback and report() for a report; the
        // right title opens the feedback record screen.
        int id = view.getId();
        if (id == R.id.tv_submit) {
            if (type == -1) {
                submit();
            } else {
                report();
            }
        } else if (id == R.id.right_title) {
            //跳转反馈记录
            routeActivity("/settings/feedback_record");

        }
    }


    /**
     * Requires a type, content and at least one image. The progress dialog is shown only once
     * images exist, because the upload chain and goReport are what dismiss it.
     */
    private void report() {
        String content = edtContent.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        // This local String shadows the int type field; the field still decides the branch taken
        // inside imageUplad.
        String type = "";
        // If several items were marked, the last one's id is used; if none is marked, the string
        // stays empty and the form is rejected.
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                type = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        if (type.isEmpty()) {
            toast("请选择举报类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入举报内容");
            return;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("remark", content);
        params.put("be_report_article_id", articleId);
        params.put("report_type", type);

        //如果有图片
        if (!ivSelect.getSelectsImageList().isEmpty()) {
            ProgressUtils.showDialog(FeedBackActivity.this, "");
            List<String> pathList = ivSelect.getSelectsImageList();
            // ids is a field shared by the whole upload chain, so it is reset before each chain;
            // otherwise ids from an earlier attempt would be prepended.
            ids = "";
            try {
                imageUplad(pathList, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A report cannot be sent without at least one image.
            toast("请选择图片");
        }


    }

    /**
     * Requires a type and content, and the phone is sent as contact only when not empty. The
     * dialog opens before either branch and is dismissed by the upload failure paths or by
     * goFeedback's callbacks.
     */
    private void submit() {
        String content = edtContent.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String type = "";
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                type = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        if (type.isEmpty()) {
            toast("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("body", content);
        params.put("type", type);
        if (!StringUtils.isEmpty(phone)) {
            params.put("contact", phone);
        }


        //调用接口
        ProgressUtils.showDialog(FeedBackActivity.this, "");
        //如果有图片
        if (!ivSelect.getSelectsImageList().isEmpty()) {
            List<String> pathList = ivSelect.getSelectsImageList();
            ids = "";
            try {
                imageUplad(pathList, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            goFeedback(params);
        }

    }

    /**
     * Lays the types out with FlowLayoutManager, makes a tap select exactly the tapped item, then
     * fetches the types.
     */
    private void initType() {
        rlvType.setLayoutManager(new FlowLayoutManager());
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every item first so only the tapped one stays selected.
                for (int j = 0; j < mTypeAdapter.getItemCount(); j++) {
                    mTypeAdapter.getItem(j).setSelect(false);
                }
                FeedbackTypeBean typeBean = (FeedbackTypeBean) adapter.getData().get(position);
                typeBean.setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        getFeedbackType();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so ivSelect can take in the picked images before its list is read
        // below.
        ivSelect.onActivityResult(requestCode, resultCode, data);

        Iterator<String> iterator = ivSelect.getSelectsImageList().iterator();
        paths = new ArrayList<>();
        while (iterator.hasNext()) {
            if (iterator.hasNext()) {
                String next = iterator.next();
                paths.add(next);
            }
        }
    }

    /**
     * 获取反馈类型
     */
    public void getFeedbackType() {
        // Feedback types arrive wrapped in a types field, while report types arrive as a bare
        // list. In both cases the first type is preselected so the form starts with a valid
        // choice, and a failed request adds nothing.
        if (type == -1) {
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/5d63ba953ee01"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<FeedBackTypeData>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<FeedBackTypeData> response) {
                            if (response != null) {
                                if (response.data != null) {
                                    response.data.types.get(0).setSelect(true);
                                    mTypeAdapter.addNewData(response.data.types);

                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });
        } else {
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69f1f763654"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<List<FeedbackTypeBean>>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<List<FeedbackTypeBean>> response) {
                            if (response != null) {
                                if (response.data != null) {
                                    response.data.get(0).setSelect(true);
                                    mTypeAdapter.addNewData(response.data);

                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });
        }

    }

    /**
     * Comma-separated ids of uploaded images built by imageUplad.
     */
    String ids = "";

    /**
     * Recursively removes the head of paths at each step, so the list passed in shrinks as it
     * goes. Entries starting with http are dropped without an upload, and each local file is
     * posted alone under the key file. Once the list is empty, ids is sent as thumb through
     * goFeedback or as images through goReport, chosen by the type field.
     */
    public void imageUplad(List<String> paths, Map<String, Object> params) {
        // An empty list here means nothing is left to upload, for example when every path started
        // with http.
        if (paths.isEmpty()) {
            if (type == -1) {
                params.put("thumb", ids);
                goFeedback(params);
            } else {
                params.put("images", ids);
                goReport(params);
            }

            return;
        } else if (paths.get(0).startsWith("http")) {
            paths.remove(0);
            imageUplad(paths, params);
            return;
        }
        List<String> uploadImageList = new ArrayList<>();
        HashMap<String, List<String>> uploadFile = new HashMap<>();
        uploadImageList.add(paths.get(0));
        uploadFile.put("file", uploadImageList);

        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                .upLoadImages(uploadFile)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<FileBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FileBean>> response) {
                        if (response .data!= null) {
                            // Only the first returned file's id is used, since each request sends
                            // a single file.
                            int id = response.data.get(0).getId();
                            paths.remove(0);

                            if (paths.isEmpty()) {
                                ids = ids + id;
                                if (type == -1) {
                                    params.put("thumb", ids);
                                    goFeedback(params);
                                } else {
                                    params.put("images", ids);
                                    goReport(params);
                                }

                            } else {
                                // With two local paths returning ids 7 and 9, the first pass
                                // leaves ids as "7," and recurses, and the second makes it "7,9".
                                ids = ids + id + ",";
                                imageUplad(paths, params);
                            }

                        } else {
                            // With no data the server message is shown and the dialog closed,
                            // ending the chain without posting the form.
                            toast(response.msg);
                            ProgressUtils.dissDialog();
                        }
                    }

                    // A failed upload stops the chain and closes the dialog; the form is not
                    // posted.
                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * Posts the report and dismisses the dialog on every callback. Code 1 closes the screen with a
     * confirmation toast; other codes show the server message and keep the form open.
     */
    private void goReport(Map<String, Object> params) {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/6177ca8142d1c"))
                .addParams(params)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ProgressUtils.dissDialog();
                        if (data != null) {
                            if (data.code==1) {
                                toast("举报成功，我们会在24小时之内完成处理");
                                finish();
                            }else {
                                showToast(data.msg);
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ProgressUtils.dissDialog();
                        toast(msg);
                    }
                });
    }


    /**
     * Posts the feedback; the server message is shown whatever the code, and only code 1 closes
     * the screen.
     */
    public void goFeedback(Map<String, Object> params) {
        //调用接口
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5cc3f28296cf0"))
                .addParams(params)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ProgressUtils.dissDialog();
                        if (data != null) {
                            showToast(data.msg);
                            if (data.code == 1) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ProgressUtils.dissDialog();
                        toast(msg);
                    }
                });

    }

}
