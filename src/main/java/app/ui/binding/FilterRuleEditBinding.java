/*
 * Binds a rule-editing row whose visible content is an included label binding. The label's
 * description depends on whether a WebhookActionPresenter is set. TransitionPage.animateReturn is
 * mirrored into the label's checked state, and clicking the label toggles that flag. Setters and
 * field-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, pushes only the values whose bits are set, and then
 * runs the included binding. Only the sixthView and secondText variables are registered for change
 * events and trigger a rebind when set; the other variables are only stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import app.binding3.TextItemBinding;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TransitionPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.WebhookActionPresenter;

public final class FilterRuleEditBinding extends TextItemBinding implements IndexedClickListener.OnItemClickCallback {
    @NonNull
    public final IndexedClickListener clickListener;
    /**
     * Describes the single included layout; the static initializer fills it in and it is handed to
     * mapBindings so the include ends up at index 1 of the mapped objects.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Binding of the included label; it receives the description, checked state and click
     * listener, and it is executed from this binding's executeBindings.
     */
    @NonNull
    public final IconTextBinding includedLabel;
    // Bit set of bindings that still have to be re-evaluated.
    public long dirtyFlags;

    public FilterRuleEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(root, bindingComponent);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with the single full-refresh bit 0x200.
        this.dirtyFlags = -1L;
        // Maps two entries: index 0 is the FrameLayout root and index 1 is the included label
        // binding described by includes.
        final Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 2, FilterRuleEditBinding.includes, null);
        this.includedLabel = (IconTextBinding) objects[1];
        // Links the include to this binding as its container.
        this.setContainedBinding(this.includedLabel);
        ((FrameLayout) objects[0]).setTag((Object) null);
        // The tag lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Click id 1 is passed back to onItemClick, which does not inspect it.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear happen together under the lock, so bits set by another thread during
        // this pass survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebhookActionPresenter sixthView = (WebhookActionPresenter) this.sixthView;
        final TransitionPage secondText = (TransitionPage) this.secondText;
        String string = null;
        boolean animateReturn = false;
        // Bit 0x2 (sixthView set or changed) or bit 0x200 (full refresh) selects the label text:
        // the webhook wording when a presenter is present, and the generic action wording when it
        // is null.
        if ((dirtyFlags & 0x202L) != 0x0L) {
            boolean hasWebhook;
            if (sixthView != null) {
                hasWebhook = true;
            }
            else {
                hasWebhook = false;
            }
            if ((dirtyFlags & 0x202L) != 0x0L) {
                if (hasWebhook) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (hasWebhook) {
                string = this.getRoot().getResources().getString(R.string.label_edit_action_webhook);
            }
            else {
                string = this.getRoot().getResources().getString(R.string.label_edit_action);
            }
        }
        // Bits 0x10 (secondText replaced), 0x100 (its field 94 changed) and 0x200 refresh the
        // checked state; with secondText null it stays false.
        if ((dirtyFlags & 0x310L) != 0x0L && secondText != null) {
            animateReturn = secondText.animateReturn;
        }
        if ((dirtyFlags & 0x202L) != 0x0L) {
            this.includedLabel.setDescription(string);
        }
        if ((dirtyFlags & 0x310L) != 0x0L) {
            this.includedLabel.setChecked(animateReturn);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            this.includedLabel.setClickListener(this.clickListener);
        }
        // Runs the included binding right after its setters, so the values set above are applied
        // now rather than waiting for its own later pass.
        ViewDataBinding.executeBindingsOn(this.includedLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as well, because its bindings are executed from this
        // binding.
        return this.includedLabel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings, so one refresh re-applies
            // description, checked state and listener.
            this.dirtyFlags = 512L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.includedLabel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local id given to updateRegistration and n2 is the changed field id, where 0
        // means the whole object; each handler returns true only when it marks a bit.
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeFifthView((TimeRangePage) o, n2);
            }
            case 6: {
                return this.onChangeFourthView((AppConditionPage) o, n2);
            }
            case 5: {
                return this.onChangeFirstView((TextConditionPage) o, n2);
            }
            case 4: {
                return this.onChangeSecondText((TransitionPage) o, n2);
            }
            case 3: {
                return this.onChangeThirdView((RuleEditPage) o, n2);
            }
            case 2: {
                return this.onChangeSecondView((ContentBinder) o, n2);
            }
            case 1: {
                return this.onChangeSixthView((WebhookActionPresenter) o, n2);
            }
            case 0: {
                return this.onChangeFirstText((RuleListPage) o, n2);
            }
        }
    }

    private boolean onChangeFifthView(final TimeRangePage timeRangePage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeFourthView(final AppConditionPage appConditionPage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeFirstView(final TextConditionPage textConditionPage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field 0 (a whole TransitionPage change) sets 0x10 and field 94 sets 0x100; both feed the
     * checked state, and any other field is ignored.
     */
    private boolean onChangeSecondText(final TransitionPage ruleEditPage, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        else {
            if (n != 94) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        }
        return true;
    }

    private boolean onChangeThirdView(final RuleEditPage ruleSectionPage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeSecondView(final ContentBinder contentBinder, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSixthView(final WebhookActionPresenter webhookActionPresenter, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeFirstText(final RuleListPage ruleListPage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean handled = true;
        // The variable id selects which inherited field to set; an unknown id leaves handled
        // false.
        if (339 == n) {
            this.firstText = (RuleListPage) o;
        }
        else if (372 == n) {
            final WebhookActionPresenter webhookActionPresenter = (WebhookActionPresenter) o;
            // Watching the presenter at local id 1 routes its change events to onChangeSixthView.
            this.updateRegistration(1, webhookActionPresenter);
            this.sixthView = webhookActionPresenter;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(372);
            this.requestRebind();
        }
        else if (371 == n) {
            this.secondView = (ContentBinder) o;
        }
        else if (289 == n) {
            this.thirdView = (RuleEditPage) o;
        }
        else if (162 == n) {
            final TransitionPage rule = (TransitionPage) o;
            // Registered at local id 4 so that change events from this object reach
            // onChangeSecondText.
            this.updateRegistration(4, rule);
            this.secondText = rule;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(162);
            this.requestRebind();
        }
        else if (345 == n) {
            this.firstView = (TextConditionPage) o;
        }
        else if (22 == n) {
            this.fourthView = (AppConditionPage) o;
        }
        else if (352 == n) {
            this.fifthView = (TimeRangePage) o;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        TransitionPage ruleEditPage;
        // Flips animateReturn and clears animateLeave, then passes 94, the field id that
        // onChangeSecondText maps to bit 0x100. For example, false becomes true and the label
        // shows checked after the next rebind. With no secondText the click does nothing.
        if ((ruleEditPage = (TransitionPage) this.secondText) != null) {
            ruleEditPage.animateReturn ^= true;
            ruleEditPage.animateLeave = false;
            ruleEditPage.notifyChanges(340, 94);
        }
    }

    static {
        // Two mapped entries and one include: the root at index 0 holds layout
        // include_filter_rule_edit_label, which becomes the binding at index 1.
        includes = new ViewDataBinding.IncludedLayouts(2);
        FilterRuleEditBinding.includes.setIncludes(0, new String[]{"include_filter_rule_edit_label"}, new int[]{1}, new int[]{R.layout.include_filter_rule_edit_label});
    }
}
