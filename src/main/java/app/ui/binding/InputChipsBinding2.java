/*
 * Holds the views of a layout with two chip inputs, a clear button, a title and subtitle, a
 * container and a text input layout, plus fields for the page models behind them; a subclass
 * supplies the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.design.view.inputChips.InputChipsView;
import com.google.android.material.textfield.TextInputLayout;

import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.TextConditionPage;

public abstract class InputChipsBinding2 extends ViewDataBinding {
    public final InputChipsView tagChips;
    public final ImageButton clearButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout container;
    public final InputChipsView labelChips;
    public final TextInputLayout inputLayout;
    /**
     * These have the same types as the m-prefixed fields below, and nothing in this class writes
     * either set.
     */
    public AppConditionPage tagViewModel;
    public RuleEditPage chipViewModel;
    public TextConditionPage inputViewModel;

    public InputChipsBinding2(Object bindingComponent, View root, InputChipsView tagChips, ImageButton clearButton, TextView titleText, TextView subtitleText, LinearLayout container, InputChipsView labelChips, TextInputLayout inputLayout) {
        // 18 is the number of observable slots that subclasses can register through this base.
        super(bindingComponent, root, 18);
        this.tagChips = tagChips;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.labelChips = labelChips;
        this.inputLayout = inputLayout;
    }
    /* The three pages under the names RuleConditionBindingImpl stores and reads them by. */
    public AppConditionPage mTagViewModel;
    public RuleEditPage mChipViewModel;
    public TextConditionPage mInputViewModel;
}
