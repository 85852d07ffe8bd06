package com.ixvera.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 验证码倒计时：60 s on the "get code" TextView. While it runs the view is disabled and shows
 * "Ns后重新获取"; at the end it is enabled again, shows "重新获取" and the callback runs (main thread).
 */
public class TimerUtil {

    private static final int SECONDS = 60;

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeFinishCallback onTimeFinishCallback;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                textView.setText(left + "s后重新获取");
                left--;
                handler.postDelayed(this, 1000);
            } else {
                textView.setEnabled(true);
                textView.setText("重新获取");
                if (onTimeFinishCallback != null) {
                    onTimeFinishCallback.onFinish();
                }
            }
        }
    };

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback onTimeFinishCallback) {
        this.onTimeFinishCallback = onTimeFinishCallback;
    }

    /**
     * 开始倒计时
     */
    public void timers() {
        handler.removeCallbacks(tick);
        left = SECONDS;
        textView.setEnabled(false);
        tick.run();
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
