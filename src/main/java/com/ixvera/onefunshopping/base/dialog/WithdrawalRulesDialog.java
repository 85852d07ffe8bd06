/*
 * Displays a title and rich-text body in a custom-styled AlertDialog built from
 * dialog_withdrawal_rules. Title and content are stored by the constructor and applied in
 * onCreate, so they must be passed in before the dialog is shown. The close icon, a touch outside
 * and the back key all dismiss it.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.base.R;

public class WithdrawalRulesDialog extends AlertDialog {

    private String title = "";
    private String content = "";
    Context mContext;

    public WithdrawalRulesDialog(Context context, String title, String content) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_rules);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_connet);
        ImageView ivClose = findViewById(R.id.iv_close);

        // An empty or null title leaves the layout's own title text in place.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // content is rendered as HTML markup, not as plain text.
        tvContent.setText(Html.fromHtml(content));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog can set this flag when it finds no text editor; clearing it lets the window
        // work with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on its first key event, whether down or up, which dismisses at
                // once and stops default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Takes a View so it fits the click-handler signature, and dismisses the same way the close
     * icon does.
     */
    public void close(View v) {
        dismiss();
    }
}
