/*
 * Both animations advance by posting the next step to a main-thread handler, and both end in
 * finish(), which clears running and calls the listener. selected is the only state the drawing
 * reads: each step replaces it and invalidates, and onDraw highlights every listed box. running
 * stops a second start while steps are pending, and detaching cancels them without calling the
 * listener.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.ixvera.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

/**
 * 选盒子：16 boxes in a 4 x 4 grid, numbered 1-16 (positions 0-15, row by row). The selected
 * boxes are highlighted. startAnim() runs a highlight round the grid that slows down and stops on
 * a random box; startAnimFive() shuffles five highlighted boxes and stops on five random ones.
 * Either way the listener then gets the (first) position and a message naming the box(es).
 */
public class LuckyView extends View {

    private static final int COLUMNS = 4;
    private static final int COUNT = COLUMNS * COLUMNS;
    private static final int FIVE = 5;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final RectF iconRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final float density;
    private final int cellColor;
    private final int selectedColor;
    private Bitmap box;
    /**
     * finish() reads the first entry, so it must not be empty by then; both animations set it
     * before finishing.
     */
    private List<Integer> selected = new ArrayList<>();
    private OnLuckAnimationEndListener luckAnimationEndListener;
    private boolean running;

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        cellColor = getResources().getColor(R.color.lib_lucky_cell);
        selectedColor = getResources().getColor(R.color.lib_lucky_selected);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(getResources().getColor(R.color.lib_lucky_frame));
        textPaint.setColor(getResources().getColor(R.color.lib_lucky_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        box = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_box_deft);
    }

    /**
     * 选中一个盒子（0-15）
     */
    public void setCurrentPosition(int position) {
        selected = new ArrayList<>(Collections.singletonList(position));
        invalidate();
    }

    /**
     * 选中多个盒子（0-15）
     */
    public void setRandomNum(ArrayList<Integer> positions) {
        selected = new ArrayList<>(positions);
        invalidate();
    }

    public void setLuckAnimationEndListener(OnLuckAnimationEndListener luckAnimationEndListener) {
        this.luckAnimationEndListener = luckAnimationEndListener;
    }

    /**
     * 随机一个：two to three rounds of a single running highlight, slowing down, then stops.
     */
    public void startAnim() {
        if (running) {
            return;
        }
        running = true;
        // The run starts from the currently highlighted box, or box 0 when none is.
        int start = selected.isEmpty() ? 0 : selected.get(0);
        int target = random.nextInt(COUNT);
        // Two full laps plus the forward distance to the target: start 14 and target 3 give (3 -
        // 14 + 16) % 16 = 5, so 37 steps, ending at (14 + 37) % 16 = 3.
        int steps = 2 * COUNT + (target - start + COUNT) % COUNT;
        step(start, steps);
    }

    private void step(int position, int stepsLeft) {
        setCurrentPosition(position);
        if (stepsLeft == 0) {
            finish();
            return;
        }
        // 50 ms per box at full speed, up to 300 ms over the last eight
        long delay = stepsLeft > 8 ? 50 : 50 + (8 - stepsLeft) * 35L;
        // The step count, not the clock, decides the end box; the wrap keeps the position in 0-15.
        handler.postDelayed(() -> step((position + 1) % COUNT, stepsLeft - 1), delay);
    }

    /**
     * 随机五个：twelve shuffles of five boxes, then five new ones stay selected.
     */
    public void startAnimFive() {
        if (running) {
            return;
        }
        running = true;
        // With left counting 12 down to 0, thirteen sets are shown and the last one stays.
        shuffle(12);
    }

    private void shuffle(int left) {
        // The TreeSet drops duplicate draws, so the loop runs until five distinct boxes exist, and
        // keeps them ascending, so the message lists them in order and the reported position is
        // the smallest.
        TreeSet<Integer> five = new TreeSet<>();
        while (five.size() < FIVE) {
            five.add(random.nextInt(COUNT));
        }
        setRandomNum(new ArrayList<>(five));
        if (left == 0) {
            finish();
            return;
        }
        handler.postDelayed(() -> shuffle(left - 1), 120);
    }

    private void finish() {
        running = false;
        if (luckAnimationEndListener == null) {
            return;
        }
        StringBuilder numbers = new StringBuilder();
        for (int position : selected) {
            if (numbers.length() > 0) {
                numbers.append("、");
            }
            // Positions are shown from 1: selected [2, 7] gives "已选择3、8号盒子", with position 2
            // passed to the listener.
            numbers.append(position + 1);
        }
        luckAnimationEndListener.onLuckAnimationEnd(selected.get(0), "已选择" + numbers + "号盒子");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are removed so none run after detach; running is reset so a later start is
        // allowed.
        handler.removeCallbacksAndMessages(null);
        running = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (320 * density);
        }
        // Height equals width unless exact, so the grid is square by default; an unspecified width
        // falls back to 320 dp.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 6 * density;
        // Available width minus three gaps, split four ways: 320 px with no padding at density 1
        // gives (320 - 18) / 4 = 75.5 px per cell.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom() - gap * (COLUMNS - 1)) / COLUMNS;
        textPaint.setTextSize(Math.min(w, h) * 0.22f);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + (i % COLUMNS) * (w + gap);
            float top = getPaddingTop() + (i / COLUMNS) * (h + gap);
            cell.set(left, top, left + w, top + h);
            boolean on = selected.contains(i);
            cellPaint.setColor(on ? selectedColor : cellColor);
            canvas.drawRoundRect(cell, 6 * density, 6 * density, cellPaint);
            float icon = Math.min(w, h) * 0.5f;
            // The icon is a square half the shorter cell side, placed 12% down; the number's
            // baseline sits at 90% of the cell height.
            iconRect.set(cell.centerX() - icon / 2, top + h * 0.12f, cell.centerX() + icon / 2, top + h * 0.12f + icon);
            canvas.drawBitmap(box, null, iconRect, null);
            canvas.drawText(String.valueOf(i + 1), cell.centerX(), top + h * 0.9f, textPaint);
            if (on) {
                // The frame is drawn last so it lies over the icon and number of a selected box.
                canvas.drawRoundRect(cell, 6 * density, 6 * density, framePaint);
            }
        }
    }

    public interface OnLuckAnimationEndListener {
        void onLuckAnimationEnd(int position, String prizeMessage);
    }
}
