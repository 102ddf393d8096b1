/*
 * Lets a caller take over all touch handling of a plain View by installing a listener that
 * replaces the normal dispatch.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A View that allowed you modify TouchEvent
 */
public class InterceptTouchView extends View {

    public InterceptTouchView(Context context) {
        super(context);
    }

    public InterceptTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When set, it receives every event ahead of the view's own handling; null restores normal
     * dispatch.
     */
    private OnTouchListener interceptTouchEvent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (interceptTouchEvent != null) {
            // The listener's return value becomes the dispatch result and super is skipped, so
            // onTouchEvent, click handling and any normally set OnTouchListener never see the
            // event.
            return interceptTouchEvent.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnInterceptTouchEvent(OnTouchListener listener) {
        this.interceptTouchEvent = listener;
    }
}
