/*
 * Collects up to length digits in a StringBuilder and draws them as a centred row of square boxes.
 * Digits reach add, delete and enter either as hardware key events through onKeyDown or from the
 * soft keyboard through the BaseInputConnection built in onCreateInputConnection. A touch focuses
 * the view and asks for the soft keyboard. Each change redraws the view and, when a listener is
 * set, reports the new text, then passwordComplete on reaching the length or passwordClear on
 * reaching empty. onDraw reads the same buffer to choose which boxes show a dot or digit and which
 * box gets the focus colour.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.ixvera.base.R;

/**
 * 密码 / 验证码输入框：a row of boxes (attr lib_passwordLength, 6) filled digit by digit from the
 * number keyboard, shown as dots (attr lib_cipherEnable, true) or as the digits.
 */
public class PasswordView extends View {

    /**
     * Number of boxes and the cap on input. The constructor makes it at least 1, which keeps the
     * divisions by length in onMeasure and onDraw away from zero.
     */
    private final int length;
    private final boolean cipher;
    /**
     * Its length stays between 0 and length, because add and delete check the bounds before
     * changing it.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every box in onDraw, so drawing allocates no RectF per frame.
     */
    private final RectF box = new RectF();
    private final int borderColor;
    private final int focusColor;
    /**
     * Pixels per dp, used to turn the 48dp, 8dp and 4dp sizes below into pixels.
     */
    private final float density;
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        // A configured 0 or negative length becomes 1.
        length = Math.max(1, a.getInt(R.styleable.PasswordView_lib_passwordLength, 6));
        cipher = a.getBoolean(R.styleable.PasswordView_lib_cipherEnable, true);
        a.recycle();
        density = getResources().getDisplayMetrics().density;
        borderColor = getResources().getColor(R.color.lib_password_border);
        focusColor = getResources().getColor(R.color.lib_password_focus);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A one-dp stroke; onDraw insets each box by half of it so the line stays inside the box.
        borderPaint.setStrokeWidth(density);
        textPaint.setColor(getResources().getColor(R.color.lib_password_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Both focus flags are needed so a touch can give this view focus and key events and the
        // input connection reach it.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * 当前输入的内容
     */
    public String getPassword() {
        return password.toString();
    }

    private void add(char digit) {
        // A full buffer ignores further digits, so passwordComplete fires once per fill, on the
        // add that reaches length.
        if (password.length() >= length) {
            return;
        }
        password.append(digit);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
            if (password.length() == length) {
                passwordListener.passwordComplete();
            }
        }
    }

    private void delete() {
        // An empty buffer triggers no callbacks, so passwordClear fires only on the delete that
        // empties a non-empty buffer.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
            if (password.length() == 0) {
                passwordListener.passwordClear();
            }
        }
    }

    private void enter() {
        if (passwordListener != null) {
            // isComplete is true only when every box is filled; a partial entry is still reported.
            passwordListener.keyEnterPress(getPassword(), password.length() == length);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The key codes for 0 to 9 are consecutive, so KEYCODE_7 maps to '0' + 7, which is
            // '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus comes first, so the keyboard that showSoftInput asks for serves this view.
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Returns true for every action, so the whole gesture stays with this view.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as accepting text, so an input method will connect to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for the numeric keypad in password form, with Done as the action key, which arrives
        // in performEditorAction.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The overrides below never call super, so the text lives only in password.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Keeps only the digits of the committed text. For example, "12a3" adds 1, 2 and
                // 3, and add drops any digits past the cap.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        add(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each character before the cursor removes one digit from the end. afterLength is
                // ignored, since the buffer only changes at its end.
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                // Any editor action is treated as enter.
                enter();
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, each box gets 48dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (length * 48 * density);
        }
        // Unless the height is exact, the boxes are square. For example, width 600, length 6 and
        // density 3 give min(144, 100) = 100 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.min((int) (48 * density), width / length);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        // The box side is the largest square that fits the height and the width minus the gaps.
        // For example, width 600, height 150, density 2 (gap 16) and length 6 give (600 − 80) / 6
        // ≈ 86.7.
        float size = Math.min(getHeight(), (getWidth() - gap * (length - 1)) / length);
        // Centres the row. In the example above, (600 − 520 − 80) / 2 = 0.
        float left = (getWidth() - size * length - gap * (length - 1)) / 2;
        float top = (getHeight() - size) / 2;
        float stroke = borderPaint.getStrokeWidth() / 2;
        textPaint.setTextSize(size * 0.5f);
        for (int i = 0; i < length; i++) {
            float x = left + i * (size + gap);
            box.set(x + stroke, top + stroke, x + size - stroke, top + size - stroke);
            // Only the box where the next digit goes is drawn in the focus colour, and only while
            // focused; when the row is full, i never equals the length, so no box is highlighted.
            borderPaint.setColor(i == password.length() && hasFocus() ? focusColor : borderColor);
            canvas.drawRoundRect(box, 4 * density, 4 * density, borderPaint);
            if (i < password.length()) {
                if (cipher) {
                    // Cipher mode draws a dot whose diameter is a quarter of the box side.
                    canvas.drawCircle(box.centerX(), box.centerY(), size / 8, textPaint);
                } else {
                    // Moves the baseline by half of ascent plus descent, so the glyph is centred
                    // vertically in the box.
                    float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(password.charAt(i)), box.centerX(), baseline, textPaint);
                }
            }
        }
    }

    public interface PasswordListener {
        /** 输入或删除后的内容 */
        void passwordChange(String changeText);

        /** 删到空 */
        void passwordClear();

        /** 输满 */
        void passwordComplete();

        /** 回车 / 完成键：the text and whether it is full */
        void keyEnterPress(String password, boolean isComplete);
    }
}
