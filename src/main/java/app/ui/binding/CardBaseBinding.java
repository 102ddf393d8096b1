/*
 * Declares the abstract base for a card binding that holds an icon, title, subtitle and frame
 * container view plus two bindable variables, leaving subclasses to map and bind them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.rule.effect.EffectDetailModel;

public abstract class CardBaseBinding extends ViewDataBinding {
    
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ContentBinder viewModel;
    public EffectDetailModel model;
    public final ImageView icon;
    public final TextView title;
    public final FrameLayout container;
    public final TextView subtitle;
    
    public CardBaseBinding(final Object o, final View view, final ImageView icon, final TextView title, final FrameLayout container, final TextView subtitle) {
        // The 14 passed up is the number of local observable slots that subclasses can register
        // through updateRegistration.
        super(o, view, 14);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }
}
