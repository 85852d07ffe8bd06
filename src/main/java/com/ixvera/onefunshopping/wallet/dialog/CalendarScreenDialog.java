/*
 * Shows a date-range picker in a transparent dialog built around CalendarView. The header text
 * tracks the displayed year and month through the calendar's change listeners. Arrow buttons move
 * the view by month, or by year once the year selector is open. The first pick of a range stores a
 * start date. The second formats the end date, passes both dates to the listener as yyyy-MM-dd and
 * closes the dialog.
 */
package com.ixvera.onefunshopping.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.onefunshopping.wallet.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class CalendarScreenDialog extends AlertDialog {
    /**
     * Optional; it is checked for null before the range result is delivered.
     */
    private setOnCalendarListener listener;

    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    CalendarView mCalendarView;
    TextView tvTime;

    /**
     * Mirror the calendar's displayed year and month; they are used only to build the header text.
     */
    private int mYear;
    private int mMonth;
    Context mContext;

    /**
     * mLeftDate is stored on the first pick of a range and read when the end pick arrives.
     */
    private String mLeftDate;
    private String mRightDate;

    public CalendarScreenDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);
        mCalendarView = findViewById(R.id.calendarView);
        tvTime = findViewById(R.id.tv_time);
        ImageView ivLaterYear = findViewById(R.id.iv_later_year);
        ImageView ivLastMonth = findViewById(R.id.iv_last_month);
        ImageView ivLaterMonth = findViewById(R.id.iv_later_month);
        ImageView ivLastYear = findViewById(R.id.iv_last_year);

        // The listeners are registered first; then the current year and month are read to set the
        // first header text.
        initCalendar();
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        tvTime.setText(mYear + "年" + mMonth + "月");
        // The iv_later_year button first opens the year selector at mYear; while the selector is
        // visible, each tap moves one year back, e.g. 2024 to 2023.
        ivLaterYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    //更改年份并自动刷新
                    mYear -= 1;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    //显示年份选择界面
                    mCalendarView.showYearSelectLayout(mYear);
                }


            }
        });
        ivLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });
        ivLaterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });
        // The iv_last_year button works the same way but moves one year forward, e.g. 2024 to
        // 2025.
        ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    //更改年份并自动刷新
                    mYear += 1;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    //显示年份选择界面
                    mCalendarView.showYearSelectLayout(mYear);
                }

            }
        });
        Window window = getWindow();
        // 消除边框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the dialog's window interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The back key closes the dialog and is consumed; every other key keeps its default
        // handling.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    CalendarScreenDialog.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void initCalendar() {
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                ToastUtils.show(mContext, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // Zero-pads month and day: March 5 becomes "03" and "05", so a pick in 2024 gives
                // "2024-03-05".
                String month;
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = "" + calendar.getMonth();
                }
                String day;
                if (calendar.getDay() < 10) {
                    day = "0" + calendar.getDay();
                } else {
                    day = "" + calendar.getDay();
                }
                // The year comes from the picked Calendar, which may lie outside the year on
                // display.
                if (!isEnd) {
                    mLeftDate = calendar.getYear() + "-" + month + "-" + day;
                } else {
                    mRightDate = calendar.getYear() + "-" + month + "-" + day;
                    if (listener != null) {
                        listener.OnCalendarListener(mLeftDate, mRightDate);
                    }
                    CalendarScreenDialog.this.dismiss();
                }
            }
        });
        // A year change keeps the current month, so the header shows the new year with the old
        // month.
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mYear = year;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            // A page swipe can change both values, e.g. scrolling back from January 2024 gives
            // 2023 and 12.
            @Override
            public void onMonthChange(int year, int month) {
                mYear = year;
                mMonth = month;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.show(mContext, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"));
            }

            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }
        });
        Log.e("getSelectRangeMin:", String.format("min range = %s", mCalendarView.getMinSelectRange()));
        Log.e("getSelectRangeMax:", String.format("min range = %s", mCalendarView.getMaxSelectRange()));
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismisses the dialog; the View argument is not used.
     */
    public void close(View view) {
        dismiss();
    }

    /**
     * Receives the start and end dates of the picked range, both formatted as yyyy-MM-dd.
     */
    public interface setOnCalendarListener {
        void OnCalendarListener(String startDate, String endDate);
    }
}
