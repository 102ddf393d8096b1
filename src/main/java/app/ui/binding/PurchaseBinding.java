/*
 * Binds a purchase layout whose icon frame hosts an included star layout. Three variables drive
 * it: a ContentBinder for sizes and dp conversion, a StatusPollScreen, and a ParallaxPurchaseItem
 * whose visibleFlag and scrollY set visibility, height and a parallax offset. Each setVariable
 * call or observable callback sets a bit in dirtyFlags; executeBindings clears the bits,
 * recomputes only the values whose mask matches, forwards the variables to the star binding and
 * runs that binding last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.binding.list.ContentBinding;
import app.chartdata.StatusPollScreen;
import app.model.ContentBinder;
import notification.history.ParallaxPurchaseItem;

import com.mirotra.nq.R;

public final class PurchaseBinding
        extends ContentBinding {
    /**
     * Three views are mapped; setIncludes records that the view at index 1 contains the
     * include_purchase_star layout, whose binding lands at index 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public final ConstraintLayout layout;
    public final BaseListBinding starBinding;
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"include_purchase_star"}, new int[]{2},
                new int[]{R.layout.include_purchase_star});
    }

    public PurchaseBinding(DataBindingComponent bindingComponent, View rootView) {
        // Views are mapped before the private constructor runs so the icon frame at index 1 can be
        // handed to the superclass call, which has to come first.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, null));
    }

    private PurchaseBinding(DataBindingComponent bindingComponent, View rootView, Object[] objs) {
        super(bindingComponent, rootView, 4, (FrameLayout) objs[1]);
        ((FrameLayout) this.iconView).setTag(null);
        this.layout = (ConstraintLayout) objs[0];
        this.layout.setTag(null);
        this.starBinding = (BaseListBinding) objs[2];
        if (this.starBinding != null) {
            // Linking the child lets this binding drive its rebinds; the null check skips linking
            // when no child binding was mapped.
            setContainedBinding(this.starBinding);
        }

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        if (371 == variableId) {
            // Each variable gets its own registration slot (1, 2, 3) so its change callbacks reach
            // onFieldChange, plus the dirty bit of the same number.
            this.updateRegistration(1, (ContentBinder) variable);
            this.titleView = (ContentBinder) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }
            this.notifyPropertyChanged(371);
            requestRebind();
        } else if (282 == variableId) {
            this.updateRegistration(2, (StatusPollScreen) variable);
            this.subtitleView = (StatusPollScreen) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            this.notifyPropertyChanged(282);
            requestRebind();
        } else if (370 == variableId) {
            this.updateRegistration(3, (ParallaxPurchaseItem) variable);
            this.viewModel = (ParallaxPurchaseItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            this.notifyPropertyChanged(370);
            requestRebind();
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 6 is full invalidation and appears in every mask in executeBindings; the child
            // is invalidated too so both rebind together.
            dirtyFlags = 0x40L;
        }
        this.starBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (this.starBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean valid = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModel$listener((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleView((ContentBinder) object, fieldId);
            case 2:
                return onChangeSubtitleView((StatusPollScreen) object, fieldId);
            case 3:
                return onChangeViewModel((ParallaxPurchaseItem) object, fieldId);
        }
        return valid;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentBinder titleView = (ContentBinder) this.titleView;
        StatusPollScreen subtitleView = (StatusPollScreen) this.subtitleView;
        ParallaxPurchaseItem viewModel = (ParallaxPurchaseItem) this.viewModel;
        ObservableBoolean viewModelListenerObservable = null;
        float viewModelDpH = 0.0f;
        float iconViewSize;
        // Bits 1, 4 and 6: the icon size is the second anchorPosition entry scaled by 1.02, e.g.
        // {40, 200} gives 204. getFromArray returns 0 for a too-short array, and a null binder or
        // array also gives 0.
        if ((dirtyFlags & 0x52L) != 0) {
            float[] titleViewSizes = titleView != null ? titleView.anchorPosition : null;
            iconViewSize = (titleViewSizes != null ? getFromArray(titleViewSizes, 1) : 0.0f) * 1.02f;
        } else {
            iconViewSize = 0.0f;
        }
        boolean viewModelListener = false;
        float viewModelTopOffset;
        if ((dirtyFlags & 0x6bL) != 0) {
            // Bits 0, 1, 3 and 6 re-read visibleFlag and move slot 0 to the current model's flag
            // so its changes return as bit 0; with no model the flag counts as false.
            if ((dirtyFlags & 0x4bL) != 0) {
                if (viewModel != null) {
                    viewModelListenerObservable = viewModel.visibleFlag;
                }
                updateRegistration(0, viewModelListenerObservable);
                if (viewModelListenerObservable != null) {
                    viewModelListener = viewModelListenerObservable.get();
                }
                // selects which of the two heights below gets computed
                if (viewModelListener) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Bits 3, 5 and 6: the frame moves up by 76% of scrollY, e.g. scrollY 100 gives -76;
            // without a model the offset is 0.
            if ((dirtyFlags & 0x68L) != 0) {
                viewModelTopOffset = -(viewModel != null ? viewModel.scrollY : 0.0f) * 0.76f;
            } else {
                viewModelTopOffset = 0.0f;
            }
        } else {
            viewModelTopOffset = 0.0f;
        }
        float dp216;
        float viewModelDpX;
        // Only the height picked by bit 8 or bit 7 is computed: 216dp when visible, 0dp when
        // hidden, each converted by the title binder, or 0 when there is none.
        if ((dirtyFlags & 0x180L) != 0) {
            dp216 = (dirtyFlags & 0x100L) != 0 && titleView != null ? titleView.dpToPx(216f) : 0.0f;
            if ((dirtyFlags & 0x80L) != 0 && titleView != null) {
                viewModelDpX = titleView.dpToPx(0f);
            } else {
                viewModelDpX = 0.0f;
            }
        } else {
            dp216 = 0.0f;
            viewModelDpX = 0.0f;
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            viewModelDpH = viewModelListener ? dp216 : viewModelDpX;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (getBuildSdkInt() >= 11) {
                ((FrameLayout) this.iconView).setTranslationY(viewModelTopOffset);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            LayoutBindings.setMarginsAndSize((FrameLayout) this.iconView, null, null, null, null, null, iconViewSize);
        }
        // Visibility uses bits 0, 3 and 6, a subset of 0x4b, so viewModelListener has been read
        // whenever this branch runs.
        if ((dirtyFlags & 0x49L) != 0) {
            LayoutBindings.setVisibleOrGone(this.layout, viewModelListener);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            LayoutBindings.setMarginsAndSize(this.layout, null, null, null, null, null, viewModelDpH);
        }
        // Each star variable is forwarded only when its own source bit or bit 6 is set.
        if ((dirtyFlags & 0x42L) != 0) {
            this.starBinding.setViewModel(titleView);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.starBinding.setSettings(viewModel);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.starBinding.setState(subtitleView);
        }
        // Runs the child's pending bindings after it has received the new variables.
        executeBindingsOn(this.starBinding);
    }

    private boolean onChangeViewModel$listener(ObservableBoolean ViewModelListener, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeTitleView(ContentBinder TitleView, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }
            return true;
        } else if (fieldId == 320) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeSubtitleView(StatusPollScreen SubtitleView, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeViewModel(ParallaxPurchaseItem ViewModel, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            return true;
        } else if (fieldId == 374) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 5;
            }
            return true;
        }
        return valid;
    }
}
