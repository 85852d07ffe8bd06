// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// the common part of the classic header and footer, a spinner and a line of text in one row.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ClassicsView extends LinearLayout {
    protected final ProgressBar progress;
    protected final TextView title;

    protected ClassicsView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setPadding(dp(8), 0, 0, 0);
        addView(progress);
        addView(title);
        setDrawableSizePx(dp(20));
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected void setDrawableSizePx(int size) {
        progress.setLayoutParams(new LayoutParams(size, size));
    }

    /** Shows the text, with the spinner while work is running. */
    protected void show(CharSequence text, boolean working) {
        title.setText(text);
        progress.setVisibility(working ? VISIBLE : GONE);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }
}
