/*
 * Consent dialog that cannot be dismissed by touch or Back. The two link buttons ask
 * TreatyPresenter for agreement content (types 15 and 16), and agreementCallBack opens the result
 * in WebViewActivity. Agree runs the caller's callback and closes; Cancel or Back exits the app
 * through AppManager. Each view lookup is null-checked, so a layout that lacks a button leaves
 * that action unwired.
 */
package com.ixvera.onefunshopping.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.onefunshopping.R;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.presenter.IAgreementView;
import com.ixvera.onefunshopping.presenter.TreatyPresenter;

public class UserTreatyDialog extends AlertDialog implements IAgreementView {

    /**
     * Host activity: it builds the presenter, starts WebViewActivity and is passed to AppExit.
     */
    Activity mActivity;
    private TreatyPresenter treatyPresenter;
    /**
     * The caller's action for Agree. It may be null, in which case Agree only dismisses.
     */
    private setOnClick onclick;

    public UserTreatyDialog(Activity context, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.onclick = onclick;
        // The presenter is created in the constructor, so it exists before any link can be tapped.
        treatyPresenter = new TreatyPresenter(mActivity);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        TextView tvRegistrationProtocol = findViewById(R.id.tv_registration_protocol);
        TextView tvPrivacyProtocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tvAgree = findViewById(R.id.tv_garee);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (tvRegistrationProtocol != null) {
            tvRegistrationProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 15 requests the registration agreement; the result comes back through
                    // agreementCallBack.
                    getConfig(15);
                }
            });
        }

        // 打开隐私协议
        if (tvPrivacyProtocol != null) {
            tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getConfig(16);
                }
            });
        }

        if (tvAgree != null) {
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining exits the app before the dialog is closed.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }


        //设置window背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM. Clearing it lets the input method work with
        // views in this dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // With both settings off, an outside tap or Back never closes the dialog by default, so
        // the buttons and the key listener below are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back behaves like Cancel and exits the app. Returning true consumes the event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                } else {
                    // Other keys fall through to the dialog's default handling.
                    return false; //默认返回 false
                }
            }
        });
    }

    /**
     * Passes this dialog as the IAgreementView that receives the result.
     */
    private void getConfig(int type) {
        treatyPresenter.getConfig(type, this);
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }


    @Override
    public void agreementCallBack(TreatyBean data) {
        // A null result opens nothing and gives no feedback.
        if (data!=null){
            Bundle bundle = new Bundle();
            // The bean travels under key data as a Serializable, so TreatyBean has to stay
            // Serializable.
            bundle.putSerializable("data", data);

            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }

    }

    /**
     * Callback type for the Agree button.
     */
    public interface setOnClick {
        void onClick();
    }


}
