/*
 * Drives the alpha of a single overlay view from animation state held by a ContentBinder. The
 * model arrives through setModel or variable 371 and is observed under local id 1. executeBindings
 * reads the model's defaultFactory, observed under local id 0, then looks up the drawer-open and
 * blur Tweens and combines them into one alpha. Only the model and its factory affect the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.chartdata.BlurFragment;
import app.model.ContentBinder;
import app.stats.FactoryCache;

import com.mirotra.nq.R;

public final class OverlayBinding extends BlurHeaderBinding {

        /**
         * Dirty bits: 1 model defaultFactory, 2 model, 4 page model, 8 full rebind; the -1 start
         * is replaced by 8 when the constructor calls invalidateAll.
         */
        public long mDirtyFlags = -1L;

        public final View overlayView;

        public OverlayBinding(DataBindingComponent bindingComponent, View root) {
                // Maps one bound view, the overlay in slot 0, with no includes or extra view ids.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
        }

        private OverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The superclass receives null for its view argument; the overlay is kept in this
                // class's own field.
                super(bindingComponent, root, null);
                overlayView = (View) bindings[0];
                overlayView.setTag(null);
                root.setTag(R.id.dataBinding, this);
                invalidateAll();
        }

        @Override
        public final void invalidateAll() {
                synchronized (this) {
                        mDirtyFlags = 8L;
                }
                requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
                synchronized (this) {
                        if (mDirtyFlags != 0L) {
                                return true;
                        }
                        return false;
                }
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {
                // Variable 371 goes through setModel, which registers, marks dirty and requests a
                // rebind; variable 34 only stores the page model, with no observation and no
                // rebind. Other ids return false.
                if (371 == variableId) {
                        setModel((ContentBinder) variable);
                } else {
                        if (34 != variableId) {
                                return false;
                        }
                        pageModel = (BlurFragment) variable;
                }
                return true;
        }

        @Override
        public final void setPageModel(BlurFragment pageModel) {
                // Stores the page model without setting a dirty bit, so this call alone schedules
                // no rebind.
                this.pageModel = pageModel;
        }

        @Override
        public final void setModel(ContentBinder model) {
                // Observing the model under local id 1 routes its property changes to
                // onChangeModel.
                updateRegistration(1, model);
                this.model = model;
                synchronized (this) {
                        mDirtyFlags |= 2L;
                }
                notifyPropertyChanged(371);
                requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
                        case 0:
                                return onChangeModelHeaderState((FactoryCache) object, fieldId);
                        case 1:
                                return onChangeModel((ContentBinder) object, fieldId);
                        case 2:
                                return onChangePageModel((BlurFragment) object, fieldId);
                }
                return false;
        }

        private boolean onChangeModelHeaderState(FactoryCache headerState, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 1L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onChangeModel(ContentBinder model, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 2L;
                        }
                        return true;
                } else if (fieldId == 17) {
                        // headerState
                        synchronized (this) {
                                // Property 17 maps to bit 1, the bit the defaultFactory observable
                                // also sets, so both repeat the Tween lookup.
                                mDirtyFlags |= 1L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onChangePageModel(BlurFragment pageModel, int fieldId) {
                if (fieldId == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 4L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        public final void executeBindings() {
                long dirtyFlags;
                synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                }
                ContentBinder model = this.model;
                float overlayAlpha = 0.0F;
                // Mask 0xb covers the full, model and defaultFactory bits; a page model change
                // (bit 4) leaves the overlay untouched.
                long headerFlags = dirtyFlags & 0xbL;
                if (headerFlags != 0L) {
                        Interpolation blur = null;
                        FactoryCache headerState;
                        if (model != null) {
                                headerState = model.defaultFactory;
                        } else {
                                headerState = null;
                        }
                        // The factory is re-registered under local id 0 on each pass so its
                        // changes set bit 1; a null model unregisters it.
                        updateRegistration(0, headerState);
                        Interpolation drawerOpen;
                        if (headerState != null) {
                                drawerOpen = (Tween) headerState.get(R.id.a_drawer_open);
                                blur = (Tween) headerState.get(R.id.a_blur);
                        } else {
                                drawerOpen = null;
                        }
                        // The blur Tween contributes blendIntFloat(0, 0.1F), or 0 when absent, and
                        // that value and 0 go to the drawer-open Tween's blendWithInt; without a
                        // drawer-open Tween or without a model the alpha stays 0.
                        float blurProgress = blur != null ? blur.blendIntFloat(0, 0.1F) : 0.0F;
                        if (drawerOpen != null) {
                                overlayAlpha = drawerOpen.blendWithInt(blurProgress, 0);
                        }
                }
                // setAlpha needs API 11; the alpha is written only when one of the mask 0xb bits
                // was set.
                if (headerFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
                        overlayView.setAlpha(overlayAlpha);
                }
        }
}
