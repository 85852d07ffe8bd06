// Stands in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// a picker shown in a dialog at the bottom of the screen, with a title bar (cancel, title, confirm)
// or the caller's own layout above or around its columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private final Dialog dialog;
    private final View root;
    /** Holds the columns. */
    protected final LinearLayout columns;
    private TextView title;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(options.layoutRes, null);
            View holder = root.findViewById(id("timepicker"));
            ViewGroup parent = holder instanceof ViewGroup ? (ViewGroup) holder : root instanceof ViewGroup ? (ViewGroup) root : null;
            if (parent != null) {
                parent.addView(columns, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (options.customListener != null) {
                options.customListener.customLayout(root);
            }
        } else {
            root = defaultLayout();
        }
        // This stub always shows the picker in a Dialog, unlike the library, which by default adds
        // the picker to the activity's window and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View defaultLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setId(id("rv_topbar"));
        int pad = dp(16);
        TextView cancel = barText("取消", options.cancelColor, "btnCancel");
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lp);
        title = barText(options.titleText, options.titleColor, "tvTitle");
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lp);
        TextView submit = barText("确定", options.submitColor, "btnSubmit");
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lp);
        bar.setPadding(pad, 0, pad, 0);
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        layout.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private TextView barText(String text, int color, String idName) {
        TextView view = new TextView(context);
        view.setId(id(idName));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    /** The app's resource id of that name (the built-in views carry the ids the app looks up). */
    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    protected int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A column, with the centre colour and text size given, and its unit label after it if any. */
    protected NumberPicker addColumn(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 this stub ignores the centre colour and text size, as NumberPicker
        // takes them only from API 29, unlike the library, whose own wheels take them on any
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (options.textColorCenter != 0) {
                picker.setTextColor(options.textColorCenter);
            }
            if (options.contentTextSize != 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView unit = new TextView(context);
            unit.setText(label);
            if (options.textColorOut != 0) {
                unit.setTextColor(options.textColorOut);
            }
            if (options.contentTextSize != 0) {
                unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            }
            columns.addView(unit);
        }
        return picker;
    }

    /** Hands the current selection to the listener. */
    protected abstract void returnData(View clickView);

    public void setTitleText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
