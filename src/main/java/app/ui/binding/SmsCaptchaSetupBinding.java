package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.screens.RegexRuleScreen;

import com.mirotra.nq.R;

public final class SmsCaptchaSetupBinding extends SmsCaptchaSetupBinding2  {

    public static final ViewDataBinding.f includes =
        new ViewDataBinding.f(4);

    static {
        // The same row layout is included three times, at binding slots 1 to 3, under the root at
        // slot 0.
        includes.a(0,
            new String[]{"dialog_sms_captcha_setup_pref_switch_items", "dialog_sms_captcha_setup_pref_switch_items", "dialog_sms_captcha_setup_pref_switch_items"},
            new int[]{1, 2, 3},
            new int[]{R.layout.dialog_sms_captcha_setup_pref_switch_items,
                    R.layout.dialog_sms_captcha_setup_pref_switch_items,
                    R.layout.dialog_sms_captcha_setup_pref_switch_items});
    }

    /**
     * Starts with every bit set so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    public final SwitchTextBinding firstItemBinding;
    public final SwitchTextBinding secondItemBinding;
    public final SwitchTextBinding thirdItemBinding;

    public SmsCaptchaSetupBinding(androidx.databinding.f bindingComponent, View root) {
        super(root, bindingComponent);

        final Object[] bindings = ViewDataBinding.A0(bindingComponent, root, 4, includes, null);
        this.firstItemBinding = (app.ui.binding.SwitchTextBinding) bindings[1];
        if (this.firstItemBinding != null) {
            // the included binding is contained in this one
            this.firstItemBinding.k = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondItemBinding = (app.ui.binding.SwitchTextBinding) bindings[2];
        if (this.secondItemBinding != null) {
            this.secondItemBinding.k = this;
        }
        this.thirdItemBinding = (app.ui.binding.SwitchTextBinding) bindings[3];
        if (this.thirdItemBinding != null) {
            this.thirdItemBinding.k = this;
        }

        root.setTag(R.id.dataBinding, this);
        y0();
    }

    @Override
    public final boolean E0(int variableId, Object variable) {
        boolean variableSet = true;
        // 280 is the only variable this layout accepts; any other id returns false.
        if (280 == variableId) {
            setItems((RegexRuleScreen.UnavailableItem[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public final void setItems(app.screens.RegexRuleScreen.UnavailableItem[] items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        l0(280);
        D0();
    }

    @Override
    public final void m0() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.screens.RegexRuleScreen.UnavailableItem itemsFirstItem = null;
        app.screens.RegexRuleScreen.UnavailableItem model2 = null;
        app.screens.RegexRuleScreen.UnavailableItem model3 = null;

        app.screens.RegexRuleScreen.UnavailableItem[] items = this.items;

        // 0x3 covers a new items array (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // A null array leaves all three models null, which clears every row.
            if (items != null) {
                // read items[1]
                model2 = (app.screens.RegexRuleScreen.UnavailableItem) t0(1, items);
                // read items[2]
                model3 = (app.screens.RegexRuleScreen.UnavailableItem) t0(2, items);
                // read items[0]
                itemsFirstItem = (app.screens.RegexRuleScreen.UnavailableItem) t0(0, items);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstItemBinding.setModel(itemsFirstItem);
            this.secondItemBinding.setModel(model2);
            this.thirdItemBinding.setModel(model3);
        }
        // Included rows are executed on every pass, even when only their own state changed and
        // this binding's flags are clear.
        this.firstItemBinding.n0();
        this.secondItemBinding.n0();
        this.thirdItemBinding.n0();
    }

    @Override
    public final boolean w0() {
        // Reports pending work if this binding or any of the three included rows has changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItemBinding.w0()) {
            return true;
        }
        if (secondItemBinding.w0()) {
            return true;
        }
        if (thirdItemBinding.w0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void y0() {
        synchronized (this) {
            // Replaces the flags with the rebind bit only and asks each included row to rebind as
            // well.
            mDirtyFlags = 0x2L;
        }
        firstItemBinding.y0();
        secondItemBinding.y0();
        thirdItemBinding.y0();
        D0();
    }

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
