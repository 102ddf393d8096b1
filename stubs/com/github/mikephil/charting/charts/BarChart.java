/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import app.chart.XAxis;
import app.chart.YAxis;

/** Bars from a zero line, one per entry in x order, with x labels and optional value labels. */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    private float minX() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    private float maxY() {
        float max = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    private float labelSpace() {
        return mXAxis.enabled && mXAxis.drawLabels ? mXAxis.textSize * 1.5f : 0f;
    }

    /** Width of one x step in pixels. */
    private float slot() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width / (maxX() - minX() + 1f);
    }

    private float left(Entry e) {
        return getPaddingLeft() + (e.getX() - minX()) * slot();
    }

    @Override
    protected void drawData(Canvas canvas) {
        // position 1 puts the labels on top, 2 at the bottom.
        boolean labelsOnTop = mXAxis.position == 1;
        float top = getPaddingTop() + (labelsOnTop ? labelSpace() : 0f);
        float bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset - (labelsOnTop ? 0f : labelSpace());
        float height = bottom - top;
        float max = maxY();
        float slot = slot();
        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint value = new Paint(Paint.ANTI_ALIAS_FLAG);
        value.setColor(mData.getValueTextColor());
        value.setTextAlign(Paint.Align.CENTER);
        value.setTextSize(mXAxis.textSize * 0.8f);
        Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);
        axis.setColor(mXAxis.textColor);
        axis.setTextAlign(Paint.Align.CENTER);
        axis.setTextSize(mXAxis.textSize);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = left(e);
                float h = max <= 0f ? 0f : height * e.getY() / max;
                bar.setColor(e == mSelected ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(x + slot * 0.15f, bottom - h, x + slot * 0.85f, bottom, bar);
                if (mData.isDrawValuesEnabled() && mData.getValueFormatter() != null) {
                    canvas.drawText(mData.getValueFormatter().getFormattedValue(e.getY()), x + slot / 2f,
                            bottom - h - 4f, value);
                }
                if (mXAxis.enabled && mXAxis.drawLabels) {
                    String text = mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis);
                    float y = labelsOnTop ? getPaddingTop() + mXAxis.textSize : bottom + mXAxis.textSize * 1.2f;
                    canvas.drawText(text, x + slot / 2f, y, axis);
                }
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        float slot = slot();
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float l = left(e);
                if (x >= l && x < l + slot) {
                    return e;
                }
            }
        }
        return null;
    }
}
