/*
 * Abstract binding for a row with a SwitchCompat and title and subtitle TextViews. The constructor
 * keeps the three views it is given, and subclasses implement setModel to bind a
 * RegexRuleScreen.UnavailableItem into them, using the one local observable slot reserved in the
 * superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.screens.RegexRuleScreen;

public abstract class SwitchTextBinding extends ViewDataBinding {

    // variables
    public RegexRuleScreen.UnavailableItem mModel;
    // views
    public final SwitchCompat switchView;
    public final TextView titleView;
    public final TextView subtitleView;

    public SwitchTextBinding(Object bindingComponent, View root, SwitchCompat switchView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 1);
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(RegexRuleScreen.UnavailableItem model);
}
