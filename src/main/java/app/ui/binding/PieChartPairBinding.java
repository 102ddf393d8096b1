/*
 * Binds a text view and two pie charts to a ContentBinder and an OverviewFragment. setVariable
 * stores either object, registers it for observation and sets a dirty bit. onFieldChange maps
 * single property changes to further bits. executeBindings then clears the bits under the lock and
 * touches only the views whose mask matches. The text view's padding follows the header insets
 * read from the ContentBinder, while chart setups, centre texts, visibility and the description
 * come from the overview. invalidateAll sets a bit that every mask includes, which forces a full
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;
import com.github.mikephil.charting.charts.PieChart;

import app.binding.PayCodes;
import app.binding.ViewFadeBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chartdata.MainPresenter;
import app.chartdata.OverviewFragment;
import app.chartdata.PieChartSetup;
import app.chartdata.SecondaryChartSetup;
import app.model.ContentBinder;
import app.stats.InsetsState;

public final class PieChartPairBinding extends MixedFormBinding {
    /**
     * Dirty bits are as follows. 0x1 means the ContentBinder was replaced or changed. 0x2 means
     * its field 137 or the insets object changed. 0x4 is the presenter and 0x8 means the overview
     * was replaced or changed. 0x10 and 0x20 are the start and end insets, and 0x40 is hasData.
     * 0x80 to 0x800 are the overview fields feeding the chart setups, centre texts and
     * description. 0x1000 is a full invalidate. The constructor's invalidateAll replaces the -1
     * start value.
     */
    public long dirtyFlags = -1L;
    public OverviewFragment overview;
    public MainPresenter presenter;

    public PieChartPairBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings fills four slots: index 0 is the root ConstraintLayout, 1 and 2 are the
        // primary and secondary charts, and 3 is the text view, as the private constructor casts
        // them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private PieChartPairBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, (TextView) views[3], (PieChart) views[1], (PieChart) views[2]);
        ((TextView) this.content).setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ((PieChart) this.primaryView).setTag(null);
        ((PieChart) this.secondaryView).setTag(null);
        // Clearing the tags drops the markers mapBindings used. Tagging the root with this binding
        // lets it be found from the view, and invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change needs a rebind. Unknown ids set no
        // bit and return false.
        boolean validFieldId = true;
        switch (localFieldId) {
            case 0: {
                ContentBinder state = (ContentBinder) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 1L;
                        }
                        break;
                    }
                    case 137: {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                        break;
                    }
                    default: {
                        validFieldId = false;
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Slot 1 holds the ContentBinder's headerState, because executeBindings registers
                // it there. Its changes only touch the padding bits.
                InsetsState headerState = (InsetsState) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                        break;
                    }
                    case 96: {
                        synchronized (this) {
                            this.dirtyFlags |= 32L;
                        }
                        break;
                    }
                    case 327: {
                        synchronized (this) {
                            this.dirtyFlags |= 16L;
                        }
                        break;
                    }
                    default: {
                        validFieldId = false;
                        break;
                    }
                }
                break;
            }
            case 2: {
                MainPresenter presenter = (MainPresenter) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }
                        break;
                    }
                    default: {
                        validFieldId = false;
                        break;
                    }
                }
                break;
            }
            case 3: {
                // Each overview property has its own bit, so one changed field updates just its
                // view. For example, field 263 sets 0x400, and only the secondary chart's centre
                // text is rewritten.
                OverviewFragment overview = (OverviewFragment) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                        break;
                    }
                    case 263: {
                        synchronized (this) {
                            this.dirtyFlags |= 1024L;
                        }
                        break;
                    }
                    case 264: {
                        synchronized (this) {
                            this.dirtyFlags |= 2048L;
                        }
                        break;
                    }
                    case 265: {
                        synchronized (this) {
                            this.dirtyFlags |= 256L;
                        }
                        break;
                    }
                    case 243: {
                        synchronized (this) {
                            this.dirtyFlags |= 512L;
                        }
                        break;
                    }
                    case 315: {
                        synchronized (this) {
                            this.dirtyFlags |= 64L;
                        }
                        break;
                    }
                    case 244: {
                        synchronized (this) {
                            this.dirtyFlags |= 128L;
                        }
                        break;
                    }
                    default: {
                        validFieldId = false;
                        break;
                    }
                }
                break;
            }
            default: {
                validFieldId = false;
                break;
            }
        }
        return validFieldId;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean validVariable = true;
        if (371 == variableId) {
            ContentBinder state = (ContentBinder) value;
            // Slot 0 moves the observer from any previous ContentBinder to this one, so changes on
            // the old object stop reaching onFieldChange.
            this.updateRegistration(0, state);
            this.state = state;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(371);
            // requestRebind schedules executeBindings rather than running it, so several
            // setVariable calls made before then are handled in one pass.
            this.requestRebind();
        } else if (14 == variableId) {
            OverviewFragment overview = (OverviewFragment) value;
            this.updateRegistration(3, overview);
            this.overview = overview;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(14);
            this.requestRebind();
        } else if (13 == variableId) {
            this.presenter = (MainPresenter) value;
        } else {
            validVariable = false;
        }
        return validVariable;
    }

    @Override
    public final void executeBindings() {
        long dirtyState;
        synchronized (this) {
            // Reading and clearing under the same lock the setters use means a bit set by another
            // thread during this pass stays in dirtyFlags for the next one.
            dirtyState = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder state = this.state;
        OverviewFragment overview = (OverviewFragment) this.overview;
        float paddingEnd;
        float paddingStart;
        // The padding depends on bits 0x1, 0x2, 0x10 and 0x20 and on a full invalidate; the insets
        // lookup runs whenever any of them is set.
        if ((0x1033L & dirtyState) != 0L) {
            InsetsState insets;
            if (state != null) {
                insets = state.headerState;
            } else {
                insets = null;
            }
            // Re-registering slot 1 on each pass keeps observation on the headerState of the
            // current ContentBinder. When there is no ContentBinder, null is passed and
            // observation stops.
            this.updateRegistration(1, insets);
            if ((dirtyState & 0x1023L) != 0L) {
                float insetEnd = insets != null ? insets.endInset : 0.0F;
                // Example: with a 16px horizontal margin and an end inset of 24, the end padding
                // is 16 × 2 + 24 = 56px. With no insets it is twice the margin.
                paddingEnd = ((TextView) this.content).getResources()
                        .getDimension(R.dimen.activity_horizontal_margin) * 2.0F + insetEnd;
            } else {
                paddingEnd = 0.0F;
            }
            // A start-inset change alone (0x10) matches 0x1013 but not 0x1023, so only
            // paddingStart is computed and applied.
            if ((dirtyState & 0x1013L) != 0L) {
                float insetStart = insets != null ? insets.startInset : 0.0F;
                paddingStart = ((TextView) this.content).getResources()
                        .getDimension(R.dimen.activity_horizontal_margin) * 2.0F + insetStart;
            } else {
                paddingStart = 0.0F;
            }
        } else {
            paddingEnd = 0.0F;
            paddingStart = 0.0F;
        }
        PieChartSetup primarySetup;
        String secondaryCenterText;
        String description;
        boolean showSecondary;
        String primaryCenterText;
        SecondaryChartSetup secondarySetup;
        boolean showPrimary;
        // Each overview field is read only when bit 0x8 or 0x1000 is set along with its own bit. A
        // null overview gives null setups and texts and hasData false.
        if ((0x1fc8L & dirtyState) != 0L) {
            primarySetup = (dirtyState & 0x1088L) != 0L && overview != null ? overview.filteredLoader : null;
            secondaryCenterText = (dirtyState & 0x1408L) != 0L && overview != null ? overview.filteredText : null;
            secondarySetup = (dirtyState & 0x1208L) != 0L && overview != null ? overview.totalLoader : null;
            description = (dirtyState & 0x1808L) != 0L && overview != null ? overview.descriptionText : null;
            if ((dirtyState & 0x1048L) != 0L) {
                if (overview != null) {
                    showSecondary = overview.hasData;
                } else {
                    showSecondary = false;
                }
                // The two charts are always shown as opposites, so with no overview the primary
                // chart is visible and the secondary hidden.
                showPrimary = !showSecondary;
            } else {
                // The defaults in untouched branches are never applied, since each view update
                // below is guarded by the same mask that computed its value.
                showPrimary = false;
                showSecondary = false;
            }
            primaryCenterText = (dirtyState & 0x1108L) != 0L && overview != null ? overview.totalText : null;
        } else {
            showPrimary = false;
            primaryCenterText = null;
            primarySetup = null;
            secondarySetup = null;
            description = null;
            secondaryCenterText = null;
            showSecondary = false;
        }
        if ((dirtyState & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.content, description);
        }
        if ((0x1013L & dirtyState) != 0L) {
            ViewBindingAdapter.setPaddingStart((TextView) this.content, paddingStart);
        }
        if ((0x1023L & dirtyState) != 0L) {
            ViewBindingAdapter.setPaddingEnd((TextView) this.content, paddingEnd);
        }
        if ((dirtyState & 0x1088L) != 0L) {
            PayCodes.applyIfPresent((PieChart) this.primaryView, primarySetup);
        }
        if ((dirtyState & 0x1108L) != 0L) {
            ((PieChart) this.primaryView).setCenterText(primaryCenterText);
        }
        // The centre text colours come from resources and are set only on a full invalidate.
        if ((0x1000L & dirtyState) != 0L) {
            PieChart primary = (PieChart) this.primaryView;
            primary.setCenterTextColor(ViewDataBinding.getColorFromResource(primary, R.color.typo_text_accent));
            PieChart secondary = (PieChart) this.secondaryView;
            secondary.setCenterTextColor(ViewDataBinding.getColorFromResource(secondary, R.color.typo_text_accent));
        }
        if ((dirtyState & 0x1048L) != 0L) {
            ViewFadeBindings.setVisibleAnimated((PieChart) this.primaryView, showPrimary, 0L);
            ViewFadeBindings.setVisibleAnimated((PieChart) this.secondaryView, showSecondary, 0L);
        }
        if ((dirtyState & 0x1208L) != 0L) {
            PayCodes.applyIfPresent((PieChart) this.secondaryView, secondarySetup);
        }
        if ((dirtyState & 0x1408L) != 0L) {
            ((PieChart) this.secondaryView).setCenterText(secondaryCenterText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending while any bit remains, including bits set after the last
            // executeBindings began.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x1000 already reaches every mask and makes
            // any partial bits redundant.
            this.dirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }
}
