/*
 * Binds an array of up to three items to three copies of the same included switch-row layout, each
 * with its own SwitchTextBinding. Setting the array marks bit 0x1 and a full invalidation writes
 * 0x2; executeBindings then hands items[0], items[1] and items[2] to the first, second and third
 * child as their model and flushes each child at once. The children are registered as contained
 * bindings, and invalidation and pending checks cascade to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.screens.RegexRuleScreen;

import com.mirotra.nq.R;

public final class SmsCaptchaSetupBinding extends SmsCaptchaSetupBinding2  {

    /**
     * Declares three includes placed inside the root view at index 0, taking binding indexes 1 to
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes =
        new ViewDataBinding.IncludedLayouts(4);

    static {
        includes.setIncludes(0,
            new String[]{"dialog_sms_captcha_setup_pref_switch_items", "dialog_sms_captcha_setup_pref_switch_items", "dialog_sms_captcha_setup_pref_switch_items"},
            new int[]{1, 2, 3},
            new int[]{R.layout.dialog_sms_captcha_setup_pref_switch_items,
                    R.layout.dialog_sms_captcha_setup_pref_switch_items,
                    R.layout.dialog_sms_captcha_setup_pref_switch_items});
    }

    public long mDirtyFlags = -1L;
    public final SwitchTextBinding firstItemBinding;
    public final SwitchTextBinding secondItemBinding;
    public final SwitchTextBinding thirdItemBinding;

    public SmsCaptchaSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);

        // Four slots: the root LinearLayout at 0 and the three included rows at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null);
        this.firstItemBinding = (app.ui.binding.SwitchTextBinding) bindings[1];
        if (this.firstItemBinding != null) {
            // the included binding is contained in this one
            setContainedBinding(this.firstItemBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondItemBinding = (app.ui.binding.SwitchTextBinding) bindings[2];
        if (this.secondItemBinding != null) {
            setContainedBinding(this.secondItemBinding);
        }
        this.thirdItemBinding = (app.ui.binding.SwitchTextBinding) bindings[3];
        if (this.thirdItemBinding != null) {
            setContainedBinding(this.thirdItemBinding);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (280 == variableId) {
            setItems((RegexRuleScreen.UnavailableItem[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public final void setItems(app.screens.RegexRuleScreen.UnavailableItem[] items) {
        // The array itself is not observed, so changing its elements after this call does not
        // trigger a rebind; only calling setItems again does.
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.screens.RegexRuleScreen.UnavailableItem itemsFirstItem = null;
        app.screens.RegexRuleScreen.UnavailableItem model2 = null;
        app.screens.RegexRuleScreen.UnavailableItem model3 = null;

        app.screens.RegexRuleScreen.UnavailableItem[] items = this.items;

        // getFromArray returns null for an out-of-range index, so a two-element array leaves the
        // third row with a null model, and a null array gives all three rows a null model.
        if ((dirtyFlags & 0x3L) != 0) {


            if (items != null) {
                // read items[1]
                model2 = (app.screens.RegexRuleScreen.UnavailableItem) getFromArray(items, 1);
                // read items[2]
                model3 = (app.screens.RegexRuleScreen.UnavailableItem) getFromArray(items, 2);
                // read items[0]
                itemsFirstItem = (app.screens.RegexRuleScreen.UnavailableItem) getFromArray(items, 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstItemBinding.setModel(itemsFirstItem);
            this.secondItemBinding.setModel(model2);
            this.thirdItemBinding.setModel(model3);
        }
        // Runs the children's pending bindings inside this pass, after their new models are set,
        // so all three rows update together.
        executeBindingsOn(this.firstItemBinding);
        executeBindingsOn(this.secondItemBinding);
        executeBindingsOn(this.thirdItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts as pending for this binding.
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so the next pass reads the array again and resets all
            // three models.
            mDirtyFlags = 0x2L;
        }
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        thirdItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so no field change is ever handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
