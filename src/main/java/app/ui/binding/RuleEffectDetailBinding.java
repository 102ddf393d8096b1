/*
 * Binds the rule-effect webhook panel: a root LinearLayout with a hint text and five included
 * rows, each an ActionButtonBinding. executeBindings gives each row one of the first five entries
 * of the WebhookActionPresenter's items array and the shared ContentBinder. It shows the hint only
 * when there are no items, then flushes the rows' own bindings. setVariable and onFieldChange mark
 * what changed in mDirtyFlags. invalidateAll and hasPendingBindings cascade to all five rows, so
 * the parent and its rows are rebuilt and checked together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;

import com.mirotra.nq.R;

public final class RuleEffectDetailBinding extends FragmentBinding {

    /**
     * Declares that root slot 0 includes five copies of the webhook item layout at slots 2 through
     * 6, which mapBindings returns as child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ActionButtonBinding mboundView2;
    public final ActionButtonBinding mboundView3;
    public final ActionButtonBinding mboundView4;
    public final ActionButtonBinding mboundView5;
    public final ActionButtonBinding mboundView6;
    public final TextView mboundView1;
    /**
     * Pending-update bits: 0x1 viewModel, 0x2 item, 0x4 RuleEditPage, 0x8 TransitionPage, 0x10
     * viewModel property 100 and 0x20 full rebind.
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"rv_edit_rule_effect_detail_webhook_item", "rv_edit_rule_effect_detail_webhook_item", "rv_edit_rule_effect_detail_webhook_item", "rv_edit_rule_effect_detail_webhook_item", "rv_edit_rule_effect_detail_webhook_item"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.rv_edit_rule_effect_detail_webhook_item, R.layout.rv_edit_rule_effect_detail_webhook_item, R.layout.rv_edit_rule_effect_detail_webhook_item, R.layout.rv_edit_rule_effect_detail_webhook_item, R.layout.rv_edit_rule_effect_detail_webhook_item});
    }
    public RuleEffectDetailBinding(DataBindingComponent bindingComponent, View inflate) {
        // The 4 is the number of observable local fields, matching the four cases of
        // onFieldChange.
        super(bindingComponent, inflate, 4);
        this.mDirtyFlags = -1;
        // The array has 7 entries: 0 is the root layout, 1 the hint text and 2 to 6 the included
        // rows. No views are looked up by id.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, inflate, 7, RuleEffectDetailBinding.INCLUDES, null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.mboundView2 = (ActionButtonBinding) mapBindings[2];
        final ActionButtonBinding mboundView2 = this.mboundView2;
        if (mboundView2 != null) {
            // Registering each row as a contained binding routes its rebind requests through this
            // parent.
            setContainedBinding(mboundView2);
        }
        this.mboundView3 = (ActionButtonBinding) mapBindings[3];
        final ActionButtonBinding mboundView3 = this.mboundView3;
        if (mboundView3 != null) {
            setContainedBinding(mboundView3);
        }
        this.mboundView4 = (ActionButtonBinding) mapBindings[4];
        final ActionButtonBinding mboundView4 = this.mboundView4;
        if (mboundView4 != null) {
            setContainedBinding(mboundView4);
        }
        this.mboundView5 = (ActionButtonBinding) mapBindings[5];
        final ActionButtonBinding mboundView5 = this.mboundView5;
        if (mboundView5 != null) {
            setContainedBinding(mboundView5);
        }
        this.mboundView6 = (ActionButtonBinding) mapBindings[6];
        final ActionButtonBinding mboundView6 = this.mboundView6;
        if (mboundView6 != null) {
            setContainedBinding(mboundView6);
        }
        (this.mboundView1 = (TextView) mapBindings[1]).setTag(null);
        inflate.setTag(R.id.dataBinding, this);
        // Starts from the full-rebind bit, so the first pass fills every row and sets the hint.
        this.invalidateAll();
    }

    // n is the local field id, n2 the changed property id
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Records which part of executeBindings must rerun. For the presenter, property 0 means
        // the whole object changed, while property 100 sets 0x10, which only re-reads the items.
        // ContentBinder, RuleEditPage and TransitionPage react only to property 0, and any other
        // property returns false.
        switch (n) {
            default:
                return false;
            case 0: {
                final WebhookActionPresenter viewModel = (WebhookActionPresenter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                } else {
                    if (n2 != 100) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                }
                return true;
            }
            case 1: {
                final ContentBinder item = (ContentBinder) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final RuleEditPage ruleEditPage = (RuleEditPage) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final TransitionPage transitionPage = (TransitionPage) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Ids 372 and 371 register the new value under local fields 0 and 1, set its dirty bit and
        // request a rebind; an unknown id returns false.
        boolean b = true;
        if (372 == n) {
            this.updateRegistration(0, (WebhookActionPresenter) o);
            this.viewModel = (WebhookActionPresenter) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(372);
            this.requestRebind();
        } else if (371 == n) {
            this.updateRegistration(1, (ContentBinder) o);
            this.item = (ContentBinder) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (289 == n) {
            final RuleEditPage ruleEditPage = (RuleEditPage) o;
        } else if (162 == n) {
            final TransitionPage transitionPage = (TransitionPage) o;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock keeps changes that arrive during
            // this pass for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final WebhookActionPresenter viewModel = this.viewModel;
        final ContentBinder item = this.item;
        WebhookActionPresenter.NotificationItem entry0 = null;
        WebhookActionPresenter.NotificationItem entry1 = null;
        WebhookActionPresenter.NotificationItem entry2 = null;
        WebhookActionPresenter.NotificationItem entry3 = null;
        WebhookActionPresenter.NotificationItem entry4 = null;
        boolean b = false;
        // 0x31 combines the three cases that can change the items array: the full-rebind bit, a
        // replaced presenter and its property 100.
        final long itemsDirty = 0x31L & mDirtyFlags;
        if (itemsDirty != 0x0L) {
            final WebhookActionPresenter.NotificationItem[] items = (viewModel != null) ? viewModel.items : null;
            int length = 0;
            if (items != null) {
                // getFromArray returns null for an index outside the array. With three items,
                // entry3 and entry4 are null and those rows get a null model. Entries past the
                // fifth are never read.
                entry1 = (WebhookActionPresenter.NotificationItem) ViewDataBinding.getFromArray(items, 1);
                entry3 = (WebhookActionPresenter.NotificationItem) ViewDataBinding.getFromArray(items, 3);
                length = items.length;
                entry0 = (WebhookActionPresenter.NotificationItem) ViewDataBinding.getFromArray(items, 0);
                entry2 = (WebhookActionPresenter.NotificationItem) ViewDataBinding.getFromArray(items, 2);
                entry4 = (WebhookActionPresenter.NotificationItem) ViewDataBinding.getFromArray(items, 4);
            }
            // the empty hint is shown when there are no items
            if (length == 0) {
                // A null presenter or a null array also leaves length at 0, so the hint appears
                // and all five rows receive null models.
                b = true;
            }
        }
        // 0x22 means a new ContentBinder or a full rebind, and the same instance goes to all five
        // rows.
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            this.mboundView2.setState(item);
            this.mboundView3.setState(item);
            this.mboundView4.setState(item);
            this.mboundView5.setState(item);
            this.mboundView6.setState(item);
        }
        // 0x21 means a new presenter or a full rebind; refreshView runs on each row before
        // setModel in the same pass.
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            this.mboundView2.refreshView();
            this.mboundView3.refreshView();
            this.mboundView4.refreshView();
            this.mboundView5.refreshView();
            this.mboundView6.refreshView();
        }
        if (itemsDirty != 0x0L) {
            this.mboundView2.setModel(entry0);
            this.mboundView3.setModel(entry1);
            this.mboundView4.setModel(entry2);
            this.mboundView5.setModel(entry3);
            this.mboundView6.setModel(entry4);
            // b is true only for zero items, so the hint's visibility follows the item count.
            LayoutBindings.setVisibleOrGone(this.mboundView1, b);
        }
        // The rows' pending bindings run here, after their state, refresh and model calls, so one
        // parent pass leaves every row current.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The parent is pending if its own flags or any row's flags are set. Rows are checked in
        // order, stopping at the first hit.
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings includes, and each row is
            // invalidated too so its own bindings rerun.
            this.mDirtyFlags = 32L;
        }
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.requestRebind();
    }
}
