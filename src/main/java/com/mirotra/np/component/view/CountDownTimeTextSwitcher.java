package com.mirotra.np.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import ui.countdown.TimeTextViewFactory;

/**
 * A TextSwitcher for the digits of a countdown (activity_priority_notify: hours, minutes and
 * seconds): a new text fades in over the old one, an unchanged text is left alone. Its two
 * TextViews are made by ui.countdown.TimeTextViewFactory from the switcher's own attributes, so
 * they take the text appearance the layout gives the switcher.
 */
public class CountDownTimeTextSwitcher extends TextSwitcher {

    public CountDownTimeTextSwitcher(Context context) {
        this(context, null);
    }

    public CountDownTimeTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new TimeTextViewFactory(context, attrs));
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * One child TextView. The switcher's tag and id are not copied onto it, so data binding and
     * findViewById still find the switcher itself.
     */
    public static TextView createTextView(Context context, AttributeSet attrs) {
        TextView textView = new TextView(context, attrs);
        textView.setId(View.NO_ID);
        textView.setTag(null);
        return textView;
    }

    /** Switches to the text unless it is the one shown already. */
    @Override
    public void setText(CharSequence text) {
        View current = getCurrentView();
        if (current instanceof TextView && TextUtils.equals(((TextView) current).getText(), text)) {
            return;
        }
        super.setText(text);
    }

    /** Both children take the colour, so the next text shows in it as well. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }
}
