/*
 * Single-action popup whose action text is set by setText. Tapping that action notifies the
 * OnPopupOnClick listener with the view and its id, then closes. The cancel text and the R.id.view
 * area only close. All three paths close through dismissPopup, which restores the host Activity's
 * brightness.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.onefunshopping.base.R;

public class ReportPopup extends BasePopupWindow {


    private TextView tvReport;
    private OnPopupOnClick onPopupOnClick;


    public ReportPopup(Context context) {
        super(context);
    }

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }

    @Override
    protected void initView(View view) {
        tvReport = view.findViewById(R.id.tv_report);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });


        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupOnClick != null) {
                    onPopupOnClick.onClick(v, v.getId());
                }
                // Closes even when no listener is set.
                dismissPopup();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });


    }

    /**
     * Only changes the label; the listener still receives the view and its id, not this text.
     */
    public ReportPopup setText(String text) {

        tvReport.setText(text);

        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popu_report;
    }

    public interface OnPopupOnClick {
        void onClick(View view, int id);
    }
}
