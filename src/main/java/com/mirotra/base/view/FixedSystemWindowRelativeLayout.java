/*
 * Discards every call to setFitsSystemWindows, whether from app code or a parent, so this layout's
 * flag can't be changed through that method; the four constructors pass straight to
 * RelativeLayout.
 */
package com.mirotra.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that ignores setFitsSystemWindows calls.
 */
public class FixedSystemWindowRelativeLayout extends RelativeLayout {
    public FixedSystemWindowRelativeLayout(Context context) {
        super(context);
    }

    public FixedSystemWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSystemWindowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedSystemWindowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * With no super call, the flag keeps whatever value it already had.
     */
    @Override
    public void setFitsSystemWindows(boolean fitSystemWindows) {
    }
}
