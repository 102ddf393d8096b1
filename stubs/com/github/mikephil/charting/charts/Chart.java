/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import app.chart.Description;
import app.chart.Legend;

/**
 * A view that draws its data, or the no-data text while it has none, and reports taps on values
 * to its listener.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected float mExtraBottomOffset;
    protected Entry mSelected;
    private String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mSelected = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra space below the content, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawData(canvas);
        if (mDescription.enabled && mDescription.text != null) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setTextSize(mDescription.textSize);
            p.setColor(mDescription.textColor);
            p.setTextAlign(mDescription.textAlign);
            canvas.drawText(mDescription.text, getWidth() - getPaddingRight() - mDescription.xOffset,
                    getHeight() - getPaddingBottom() - mDescription.yOffset, p);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry under the point, or null. */
    protected abstract Entry entryAt(float x, float y);

    /**
     * Highlights the value that h points at (its data set and x), without telling the listener;
     * null clears the highlight.
     */
    public void highlightValue(Highlight h) {
        mSelected = null;
        if (h != null && mData != null && h.getDataSetIndex() < mData.getDataSetCount()) {
            for (Entry e : mData.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
                if (e.getX() == h.getX()) {
                    mSelected = e;
                    break;
                }
            }
        }
        invalidate();
    }

    /** A tap selects the value under it, or clears the selection when there is none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry e = entryAt(event.getX(), event.getY());
            if (e == null || e == mSelected) {
                mSelected = null;
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                mSelected = e;
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), 0));
                }
            }
            invalidate();
        }
        return true;
    }
}
