/*
 * Routes touches on a TextView's left and right compound drawables to click listeners. onTouch
 * reads the touch x and tests it first against the left drawable zone, then against the right one,
 * with each zone extended by half the drawable padding. Touches in a zone are consumed, but
 * listeners fire only on ACTION_UP. The only constructor sets just leftDrawableRtlListener,
 * leaving the other three listeners null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于获取 CompoundDrawable 上的触摸事件。
 * <p><br/>
 */
public final class CompoundDrawableTouchListener implements View.OnTouchListener {
    public final @Nullable View.OnClickListener leftDrawableListener;
    public final @Nullable View.OnClickListener leftDrawableLtrListener;
    public final @Nullable View.OnClickListener leftDrawableRtlListener;
    public final @Nullable View.OnClickListener rightDrawableListener;

    public CompoundDrawableTouchListener(@NonNull View.OnClickListener drawableRtlListener) {
        this.leftDrawableListener = null;
        this.leftDrawableLtrListener = null;
        this.leftDrawableRtlListener = drawableRtlListener;
        this.rightDrawableListener = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // True only on ACTION_UP, so DOWN and MOVE events inside a zone are consumed without any
        // click firing.
        boolean eventAction = e.getAction() == MotionEvent.ACTION_UP;
        TextView view = (TextView) v;
        Drawable startDrawable = view.getCompoundDrawables()[0]; // left
        Drawable endDrawable = view.getCompoundDrawables()[2];  // right

        // Half the gap between text and drawable; for example, a padding of 8 gives 4.
        int leftAndRightPadding = view.getCompoundDrawablePadding() / 2;

        // check startDrawable
        float x = e.getX(0);
        // The left zone is x at or below compoundPaddingLeft minus half the padding; with 60 and
        // 4, any x up to 56 counts.
        if (startDrawable != null && x <= view.getCompoundPaddingLeft() - leftAndRightPadding) {
            if (leftDrawableListener != null && eventAction) {
                leftDrawableListener.onClick(v);
            }

            // handle layout direction for startDrawable
            if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                if (leftDrawableLtrListener != null && eventAction) {
                    leftDrawableLtrListener.onClick(v);
                }
            } else if (leftDrawableRtlListener != null && eventAction) {
                leftDrawableRtlListener.onClick(v);
            }

            // Consumed even when no listener is set, so the view's own touch handling never sees
            // this event.
            return true;
        }

        if (endDrawable == null) {
            return false;
        }

        // Left edge of the right compound area; with width 400 and compoundPaddingRight 60 this is
        // 340, so a touch needs x of at least 344.
        int start = view.getWidth() - view.getCompoundPaddingRight();
        // touch must reach past half of the drawable padding
        if (x < start + leftAndRightPadding) {
            return false;
        }

        if (rightDrawableListener != null && eventAction) {
            rightDrawableListener.onClick(v);
        }

        // Mirrors the left-side test: a non-LTR layout fires the Ltr listener here, and LTR fires
        // the Rtl one.
        if (v.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) {
            if (leftDrawableLtrListener != null && eventAction) {
                leftDrawableLtrListener.onClick(v);
            }
        } else if (leftDrawableRtlListener != null && eventAction) {
            leftDrawableRtlListener.onClick(v);
        }

        return true;
    }
}
