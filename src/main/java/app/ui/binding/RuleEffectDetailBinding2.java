/*
 * Binds an effect-detail row. A text view shows the summary string of a RuleEditPage and is hidden
 * when that string is empty, and a FlexboxLayout is filled with one child binding per item of an
 * EffectListViewModel's adapter list. setVariable stores the view model in viewState and the page
 * in iconView and registers both; onFieldChange converts change notices into dirtyFlags bits.
 * executeBindings recomputes the text when its bits overlap 0x16, and hands a reusable
 * EffectItemInflater to the flex layout when they overlap 0x11. Bit 0x10 is a full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.rule.effect.EffectDetailModel;
import app.rule.effect.EffectListViewModel;
import app.lifecycle.ManagedComponent;
import app.binding.list.BaseItemBinding;
import app.model.ContentBinder;
import app.binding2.StringObservable;
import app.rule.RuleEditPage;
import app.view.SwitchConsumer;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;

public final class RuleEffectDetailBinding2 extends BaseItemBinding {

    /**
     * Created on first use and reused across passes, with its viewModel reassigned each time.
     */
    public RuleEffectDetailBinding2.EffectItemInflater effectInflater;
    public long dirtyFlags = -1L;

    public RuleEffectDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RuleEffectDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes nameView (the summary text) and slot 1 becomes valueView (the flex
        // container).
        super(bindingComponent, root, 4, (TextView) bindings[2], (FlexboxLayout) bindings[1]);
        ((TextView) this.nameView).setTag(null);
        ((FlexboxLayout) this.valueView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Local ids: 0 is the view model (0x1), 1 the page (0x2, or 0x4 for its field 59), 2 the
     * page's summary observable (0x4) and 3 the ContentBinder (0x8). Bit 0x4 is in the summary
     * mask, so a new summary value or a field-59 change on the page refreshes the text.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ContentBinder binder = (ContentBinder) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            handled = true;
                        }
                    }
                    return handled;
                }
                StringObservable summary = (StringObservable) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        handled = true;
                    }
                }
                return handled;
            }
            RuleEditPage page = (RuleEditPage) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else {
                if (fieldId != 59) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
            }
            return true;
        }
        EffectListViewModel viewModel = (EffectListViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Ids 7 and 289 register their value as observables 0 and 1 so later change notices arrive. Id
     * 371 is only stored in extraView.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (7 == variableId) {
            EffectListViewModel viewModel = (EffectListViewModel) value;
            this.updateRegistration(0, viewModel);
            this.viewState = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        } else if (289 == variableId) {
            RuleEditPage page = (RuleEditPage) value;
            this.updateRegistration(1, page);
            this.iconView = page;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(289);
            this.requestRebind();
        } else if (371 == variableId) {
            this.extraView = (ContentBinder) value;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EffectListViewModel viewModel = (EffectListViewModel) this.viewState;
        RuleEditPage page = (RuleEditPage) this.iconView;
        boolean summaryVisible = false;
        String summary = null;
        long inflaterDirty = 0x11L & flags;
        RuleEffectDetailBinding2.EffectItemInflater inflater;
        // With a null view model, the inflater passed on is null.
        if (inflaterDirty != 0L && viewModel != null) {
            inflater = this.effectInflater;
            if (inflater == null) {
                inflater = new RuleEffectDetailBinding2.EffectItemInflater();
                this.effectInflater = inflater;
            }
            inflater.viewModel = viewModel;
        } else {
            inflater = null;
        }
        long summaryDirty = flags & 0x16L;
        if (summaryDirty != 0L) {
            ObservableField summaryField;
            if (page != null) {
                summaryField = page.summary;
            } else {
                summaryField = null;
            }
            // Observing the summary field itself means a text change sets 0x4 and rebinds even
            // when the page object stays the same.
            this.updateRegistration(2, summaryField);
            if (summaryField != null) {
                summary = (String) summaryField.get();
            }
            // Example: a null or zero-length summary hides the text view through setVisibleOrGone,
            // and any other text shows it.
            summaryVisible = !TextUtils.isEmpty(summary);
        }
        if (summaryDirty != 0L) {
            TextViewBindingAdapter.setText((TextView) this.nameView, summary);
            LayoutBindings.setVisibleOrGone((TextView) this.nameView, summaryVisible);
        }
        // Runs only when the view model changed or on a full invalidation, so summary-only updates
        // leave the flex layout alone.
        if (inflaterDirty != 0L) {
            PayCodes.applyIfPresent((FlexboxLayout) this.valueView, inflater);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, so every output is recomputed.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    // Fills an empty FlexboxLayout with one wrapper binding per effect detail item.
    public static final class EffectItemInflater implements ViewActionListener {

        /**
         * Set by executeBindings before the inflater is handed on; onViewAction needs it set.
         */
        public EffectListViewModel viewModel;

        @Override
        public final void onViewAction(View view) {
            EffectListViewModel viewModel = this.viewModel;
            FlexboxLayout layout = (FlexboxLayout) view;
            LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            // Inflates only into an empty layout, so repeated rebinds do not add duplicate rows;
            // once children exist, later calls leave them unchanged.
            if (layout.getChildCount() <= 0) {
                for (EffectDetailModel item : (Iterable<EffectDetailModel>) viewModel.adapter.get()) {
                    // attachToRoot is true, so each wrapper is added to the layout as it is
                    // inflated.
                    ViewDataBinding binding = (CardBaseBinding) ViewDataBinding.inflateInternal(inflater,
                            R.layout.rv_edit_rule_effect_detail_0_wrapper, layout, true, null);
                    // Each ManagedComponent of the view model is passed to a SwitchConsumer built
                    // with the new binding, before the item is bound.
                    viewModel.streamComponents(ManagedComponent.class).forEach(new SwitchConsumer(12, binding));
                    // Binds the item as variable 294, then calls the item's onBind with the same
                    // binding.
                    binding.setVariable(294, item);
                    item.onBind(binding, 0, true);
                }
            }
        }
    }
}
