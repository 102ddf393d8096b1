/*
 * Binds a rating panel whose visibility and height follow a ParallaxRateItem's visibleFlag, and a
 * FrameLayout that is offset by the item's scroll and sized from the ContentBinder's
 * anchorPosition. The two variables come in through setVariable, and onFieldChange maps observable
 * changes to dirty bits. executeBindings derives each value from the bits that are set, forwards
 * both variables to the included rate-star binding, and then runs that binding. The included
 * binding also counts toward pending work and is invalidated along with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.binding.LayoutBindings;
import app.model.ContentBinder;
import notification.history.ParallaxRateItem;

import com.mirotra.nq.R;

public final class RateStarItemBinding extends BaseItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDE_IDS;
    public final ConstraintLayout rootLayout;
    public final ButtonPairBinding rateStarBinding;
    // Each bit marks an observed value that changed since the last binding pass.
    public long dirtyFlags;

    static {
        // Three binding slots. The include_rate_star layout is included inside view 1, and its
        // binding lands in slot 2, which the constructor reads as rateStarBinding.
        INCLUDE_IDS = new IncludedLayouts(3);
        INCLUDE_IDS.setIncludes(1, new String[] {"include_rate_star"}, new int[] {2},
                new int[] {R.layout.include_rate_star});
    }

    public RateStarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDE_IDS, null));
    }

    /**
     * Slot 0 is the ConstraintLayout, slot 1 is the FrameLayout passed to the superclass as
     * contentView, and slot 2 is the included binding. Three observed fields are reserved: the
     * visible flag, the content binder and the rate item.
     */
    private RateStarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) this.contentView).setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.rateStarBinding = ((ButtonPairBinding) bindings[2]);
        if (this.rateStarBinding != null) {
            // Makes the included binding a child of this one, so it is bound as part of this
            // binding's passes.
            setContainedBinding(this.rateStarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bits 1, 2 and 4 mark whole-object changes of the visible flag, content binder and rate item.
     * Property 320 of the content binder sets bit 8, which only affects the frame width (mask 42).
     * Property 374 of the rate item sets bit 16, which only affects the translation (mask 52).
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        boolean valueChanged = false;
        switch (localFieldId) {
            case 0:
                ObservableBoolean observableBoolean = (ObservableBoolean) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                    valueChanged = true;
                }
                return valueChanged;
            case 1:
                ContentBinder contentBinder = (ContentBinder) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    valueChanged = true;
                } else if (fieldId == 320) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    valueChanged = true;
                }
                return valueChanged;
            case 2:
                ParallaxRateItem parallaxRateItem = (ParallaxRateItem) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    valueChanged = true;
                } else if (fieldId == 374) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    valueChanged = true;
                }
                return valueChanged;
            default:
                return false;
        }
    }

    /**
     * Id 371 stores the ContentBinder in titleView and observes it in slot 1. Id 370 stores the
     * ParallaxRateItem in dataObject and observes it in slot 2. Each sets its dirty bit and
     * requests a rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) obj;
            this.updateRegistration(1, contentBinder);
            this.titleView = contentBinder;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (370 == variableId) {
            ParallaxRateItem parallaxRateItem = (ParallaxRateItem) obj;
            this.updateRegistration(2, parallaxRateItem);
            this.dataObject = parallaxRateItem;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(370);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        boolean rateStarIsSelected = false;
        float translationY = 0.0F;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder contentBinder = (ContentBinder) this.titleView;
        ParallaxRateItem parallaxRateItem = (ParallaxRateItem) this.dataObject;
        float minWidth = 0.0F;
        // Mask 42 (bits 2, 8 and 32): the width is element 1 of anchorPosition times 1.02. For
        // example, an anchorPosition of {0, 100} gives 102. With no content binder or array, the
        // width is 0.
        if ((42L & localDirtyFlags) != 0L) {
            float[] offsetPx = contentBinder != null ? contentBinder.anchorPosition : null;
            minWidth = (offsetPx != null ? getFromArray(offsetPx, 1) : 0.0F) * 1.02F;
        }
        float height = 0.0F;
        if ((55L & localDirtyFlags) != 0L) {
            // Mask 39 covers bits 1, 2, 4 and 32. Bit 2 is included because the height chosen
            // below depends on the content binder's dpToPx.
            if (((39L & localDirtyFlags) != 0L)) {
                ObservableBoolean visibleState = parallaxRateItem != null ? parallaxRateItem.visibleFlag : null;
                // Registered on every pass so slot 0 follows the rate item's current flag object;
                // with no item, the flag reads false.
                updateRegistration(0, visibleState);
                rateStarIsSelected = visibleState != null && visibleState.get();
                if (((39L & localDirtyFlags) != 0L)) {
                    // Bits 128 and 64 exist only in the local copy and record which branch was
                    // taken, so only the needed dp value is computed below.
                    if (rateStarIsSelected) {
                        localDirtyFlags |= 128L;
                    } else {
                        localDirtyFlags |= 64L;
                    }
                }
            }
            if (((52L & localDirtyFlags) != 0L)) {
                // The frame moves opposite to the item's scroll at 0.76 of its distance. For
                // example, a scrollY of 100 gives a translation of -76.
                translationY = (parallaxRateItem != null ? parallaxRateItem.scrollY : 0.0F) * -0.76F;
            }
        }
        float f3 = 0.0F;
        if ((192L & localDirtyFlags) != 0L) {
            // The height is 216 dp when the flag is set and 0 dp when it is not; both stay 0 when
            // there is no content binder.
            if ((128L & localDirtyFlags) != 0L && contentBinder != null) {
                height = contentBinder.dpToPx(216.0F);
            }
            if ((64L & localDirtyFlags) != 0L && contentBinder != null) {
                f3 = contentBinder.dpToPx(0.0F);
            }

        }
        float f4 = 0.0F;
        if ((39L & localDirtyFlags) != 0L) {
            f4 = rateStarIsSelected ? height : f3;
        }
        if ((52L & localDirtyFlags) != 0L) {
            // setTranslationY exists only from API level 11, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((FrameLayout) this.contentView).setTranslationY(translationY);
            }
        }
        if ((42L & localDirtyFlags) != 0L) {
            LayoutBindings.setMarginsAndSize((FrameLayout) this.contentView, null, null, null, null, null, minWidth);
        }
        // Mask 37: the panel is visible only while the flag is true, and a missing rate item
        // counts as false.
        if ((37L & localDirtyFlags) != 0L) {
            LayoutBindings.setVisibleOrGone(this.rootLayout, rateStarIsSelected);
        }
        if ((39L & localDirtyFlags) != 0L) {
            LayoutBindings.setMarginsAndSize(this.rootLayout, null, null, null, null, null, f4);
        }
        // The included binding receives the content binder on bit 2 or a full refresh, and the
        // rate item on bit 4 or a full refresh.
        if ((34L & localDirtyFlags) != 0L) {
            this.rateStarBinding.setConfig(contentBinder);
        }
        if ((36L & localDirtyFlags) != 0L) {
            this.rateStarBinding.setModel(parallaxRateItem);
        }
        // The child runs after its variables are set, so it binds in this same pass.
        executeBindingsOn(this.rateStarBinding);
    }

    /**
     * Pending while this binding has dirty bits or its included binding reports pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.rateStarBinding.hasPendingBindings();
    }

    /**
     * Bit 32 is in every mask, so the next pass recomputes all values; the included binding is
     * invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.rateStarBinding.invalidateAll();
        this.requestRebind();
    }
}
