/*
 * Binds one list item holding a bar chart and a caption. Observable inputs raise bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits so it updates only the
 * affected views. setVariable and onFieldChange are the write side; onFieldChange is fed by the
 * listeners that updateRegistration installs. The ContentBinder supplies header insets that become
 * the root layout's start and end padding, and the OverviewFragment supplies the chart loader and
 * summary text. Bit 0x100, set by invalidateAll from the constructor, is part of every mask, so
 * the first pass applies all four view updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.PayCodes;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.list.BaseItemBinding;
import app.chartdata.BarChartSetup;
import app.chartdata.MainPresenter;
import app.chartdata.OverviewFragment;
import app.model.ContentBinder;
import app.stats.InsetsState;

import com.mirotra.nq.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Bar chart binding
 */
public final class ChartItemBinding extends BaseItemBinding {
    /**
     * Pending-change bits, guarded by this binding's lock: 0x1 item state, 0x2 presenter, 0x4 view
     * state, 0x8 header state, 0x10 and 0x20 view-state fields, 0x40 and 0x80 header fields, and
     * 0x100 full rebind. The -1 start value is replaced by 0x100 in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ChartItemBinding(androidx.databinding.DataBindingComponent component, View itemView) {
        // mapBindings locates three views without an id table: index 0 is the root layout, 1 the
        // chart and 2 the caption text.
        this(component, itemView, ViewDataBinding.mapBindings(component, itemView, 3, null, null));
    }

    private ChartItemBinding(androidx.databinding.DataBindingComponent component, View itemView, Object[] bindings) {
        super(
                component,
                itemView,
                (BarChart) bindings[1],
                (TextView) bindings[2]);
        ((BarChart) this.valueView).setTag(null);
        ((TextView) this.nameView).setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores the binding on the item view under R.id.dataBinding so it can be recovered from
        // that view.
        itemView.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 item state, 2 view state, 3
        // header state, with slot 1 routed to the presenter handler. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeState((ContentBinder) object, fieldId);
            case 1:
                return onChangeChartState((MainPresenter) object, fieldId);
            case 2:
                return onChangeViewState((OverviewFragment) object, fieldId);
            case 3:
                return onChangeStateHeaderState((InsetsState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(ContentBinder object, int fieldId) {
        // Field id 0 means the whole object changed. Id 137 sets the same 0x8 bit as a
        // header-state change, so both recompute start and end padding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChartState(MainPresenter object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(OverviewFragment object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateHeaderState(InsetsState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 327) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 371 and 14 register the object at its slot for change callbacks, store it, set its
        // bit and request a rebind. Id 13 is only stored and schedules no work. Any other id
        // returns false.
        if (371 == variableId) {
            updateRegistration(0, (ContentBinder) variable);
            this.extraView = (ContentBinder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (13 == variableId) {
            this.iconView = (MainPresenter) variable;
        } else if (14 == variableId) {
            updateRegistration(2, (OverviewFragment) variable);
            this.viewState = (OverviewFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits raised while binding runs are kept
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStateSummaryText = null;
        ContentBinder state = (ContentBinder) this.extraView;
        OverviewFragment viewState = (OverviewFragment) this.viewState;
        BarChartSetup chartStateChartLoader = null;
        float managedPaddingStart = 0;
        float managedPaddingEnd = 0;
        // 0x1c9 combines item state, header state, both header fields and full rebind. The header
        // is re-registered at slot 3 on each such pass so the listener follows the current header
        // object; a null item passes null, which drops the old listener.
        if ((dirtyFlags & 0x1c9L) != 0) {
            InsetsState stateHeaderState = state != null ? state.headerState : null;

            updateRegistration(3, stateHeaderState);

            // Example: a margin of 16 px and a startInset of 24 give 32 + 24 = 56 px; with no
            // header the inset term is 0, giving 32.
            if ((dirtyFlags & 0x149L) != 0) {
                // twice the horizontal margin plus the start inset
                managedPaddingStart = rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F
                        + (stateHeaderState != null ? stateHeaderState.startInset : 0.0F);
            }
            if ((dirtyFlags & 0x189L) != 0) {
                // twice the horizontal margin plus the end inset
                managedPaddingEnd = rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F
                        + (stateHeaderState != null ? stateHeaderState.endInset : 0.0F);
            }
        }
        // View-state values are read only when their bits are set. A null viewState yields a null
        // loader and null text, and these are still applied below.
        if ((dirtyFlags & 0x134L) != 0) {
            if ((dirtyFlags & 0x114L) != 0) {
                chartStateChartLoader = viewState != null ? viewState.chartLoader : null;
            }
            if ((dirtyFlags & 0x124L) != 0) {
                viewStateSummaryText = viewState != null ? viewState.summaryText : null;
            }
        }

        if ((dirtyFlags & 0x114L) != 0) {
            PayCodes.applyIfPresent(((BarChart) this.valueView), chartStateChartLoader);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(((TextView) this.nameView), viewStateSummaryText);
        }
        // Padding is written only for the dirty side, so a 0x40-only change leaves end padding
        // untouched.
        if ((dirtyFlags & 0x149L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.rootLayout, managedPaddingStart);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.rootLayout, managedPaddingEnd);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
