/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/** A pie of slices around a hole that holds the centre text. */
public class PieChart extends Chart<PieData> {
    private int mEntryLabelColor = Color.WHITE;
    private int mHoleColor = Color.WHITE;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextSize = sizePixels;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    private RectF circleBox() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - mExtraBottomOffset;
        float r = Math.max(0f, Math.min(w, h) / 2f);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    private static float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float radius = box.width() / 2f;
        float sum = total(set);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setColor(mEntryLabelColor);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(Utils.convertDpToPixel(10f));
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : 360f * Math.abs(e.getValue()) / sum;
            paint.setColor(e == mSelected ? set.getHighLightColor() : set.getColor(i));
            canvas.drawArc(box, angle, Math.max(0f, sweep - set.getSliceSpace() / Math.max(radius, 1f) * 57.3f), true, paint);
            if (e.getLabel() != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1f + mHoleRadiusPercent / 100f) / 2f;
                canvas.drawText(e.getLabel(), box.centerX() + (float) (r * Math.cos(mid)),
                        box.centerY() + (float) (r * Math.sin(mid)), label);
            }
            angle += sweep;
        }
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(box.centerX(), box.centerY(), radius * mTransparentCircleRadiusPercent / 100f, paint);
        }
        paint.setColor(mHoleColor);
        canvas.drawCircle(box.centerX(), box.centerY(), radius * mHoleRadiusPercent / 100f, paint);
        if (mCenterText.length() > 0) {
            Paint center = new Paint(Paint.ANTI_ALIAS_FLAG);
            center.setColor(mCenterTextColor);
            center.setTextSize(mCenterTextSize);
            center.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = center.getFontSpacing();
            float y = box.centerY() - lineHeight * (lines.length - 1) / 2f + mCenterTextSize / 3f;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, center);
                y += lineHeight;
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        float radius = box.width() / 2f;
        if (dist > radius || dist < radius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float sum = total(set);
        if (sum == 0f) {
            return null;
        }
        double touch = (Math.toDegrees(Math.atan2(dy, dx)) - 270.0 + 720.0) % 360.0;
        float start = 0f;
        for (PieEntry e : set.getEntries()) {
            float sweep = 360f * Math.abs(e.getValue()) / sum;
            if (touch >= start && touch < start + sweep) {
                return e;
            }
            start += sweep;
        }
        return null;
    }
}
