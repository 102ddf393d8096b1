/*
 * Supplies a ViewSwitcher with child views made by CountDownTimeTextSwitcher.createTextView from
 * the context and attribute set it was given.
 */
package ui.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import com.mirotra.np.component.view.CountDownTimeTextSwitcher;

public final class TimeTextViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;
    public final AttributeSet attrs;

    public TimeTextViewFactory(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.attrs = attributeSet;
    }

    /**
     * The switcher calls this once for each child it needs, and every child is built from the same
     * stored context and attributes.
     */
    @Override
    public final View makeView() {
        return CountDownTimeTextSwitcher.createTextView(this.context, this.attrs);
    }
}
