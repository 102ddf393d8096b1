/*
 * Abstract base that holds the six views plus the handler and model references shared by two form
 * layouts, so code can use either layout's binding through the same fields. The two constructors
 * differ in view types and in the local field count passed to ViewDataBinding: 13 observable slots
 * for the edit-text form, 15 for the chip form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;
import app.lifecycle.ManagedComponent;
import app.model.ContentBinder;
import app.rule.TimeRangePage;
import com.google.android.material.chip.Chip;

public abstract class InputFormBinding
extends ViewDataBinding {
    /**
     * Typed as View and TextView so both the ImageButton and ImageView of one layout and the Chips
     * of the other fit.
     */
    public final View leadingView;
    public final View trailingView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView captionView;
    public ManagedComponent primaryHandler;
    public ManagedComponent secondaryHandler;
    public BindableBase stateHandler;
    public ContentBinder itemModel;
    public TimeRangePage appConfig;

    public InputFormBinding(Object object, View root, ImageButton leadingView, ImageView trailingView, TextView titleView, EditText subtitleView, TextView valueView, EditText captionView) {
        super((Object)object, root, 13);
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
    }

    public InputFormBinding(Object object, View root, TextView titleView, Chip leadingView, Chip trailingView, TextView valueView, TextView subtitleView, TextView captionView) {
        super((Object)object, root, 15);
        this.titleView = titleView;
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }
}
