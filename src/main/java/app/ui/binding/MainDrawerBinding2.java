/*
 * Passes three screen models, `StatusPollScreen`, `HomeScreen` and `ContentBinder`, into an
 * included bar layout's `DialogActionBinding` instead of binding views itself. Each setter
 * registers an observer in its slot, sets a dirty bit (1, 2 or 4) and requests a rebind.
 * `executeBindings` hands only the changed models to the bar and then runs the bar's bindings in
 * the same pass. Pending checks and full invalidation are also passed on to the included binding,
 * so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.model.ContentBinder;

import com.mirotra.nq.R;

public final class MainDrawerBinding2 extends BaseDrawerBinding {
    /**
     * The size 2 matches the number of bindings; `setIncludes(0, …)` states that the view at index
     * 0 hosts `include_main_drawer_bar`, whose binding is stored at index 1.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    /**
     * Starts all-set until the constructor's `invalidateAll` sets it to 8; guarded by
     * `synchronized (this)`.
     */
    public long mDirtyFlags = -1L;
    public final DialogActionBinding includeBar;

    static {
        sIncludes.setIncludes(0, new String[]{"include_main_drawer_bar"}, new int[]{1}, new int[]{R.layout.include_main_drawer_bar});
    }

    public MainDrawerBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, (SparseIntArray) null));
    }

    private MainDrawerBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the number of observer slots, matching slots 0 to 2 used by the setters.
        super(component, root, 3);
        this.includeBar = (DialogActionBinding) bindings[1];
        if (this.includeBar != null) {
            // Marks the bar as a contained binding of this one, tying its rebinds to this
            // binding's passes.
            setContainedBinding(this.includeBar);
        }
        ((FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The drawer counts as pending if either its own flags or the included bar still has
        // bindings to apply.
        if (this.includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, present in all three masks 9, 10 and 12 below.
            this.mDirtyFlags = 8;
        }
        // The child is invalidated too, so a full rebind also refreshes the bar's views.
        this.includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot given to `updateRegistration`: 0 status poll, 1 home screen,
        // 2 content binder.
        switch (localFieldId) {
            case 0:
                return onChangeStatusPollScreen((StatusPollScreen) object, fieldId);
            case 1:
                return onChangeHomeScreen((HomeScreen) object, fieldId);
            case 2:
                return onChangeContentBinder((ContentBinder) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStatusPollScreen(StatusPollScreen statusPollScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeScreen(HomeScreen homeScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentBinder(ContentBinder ContentBinder2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (282 == variableId) {
            setStatusPollScreen((StatusPollScreen) variable);
        } else if (283 == variableId) {
            setHomeScreen((HomeScreen) variable);
        } else if (371 != variableId) {
            return false;
        } else {
            setContentBinder((ContentBinder) variable);
        }
        return true;
    }

    public void setStatusPollScreen(StatusPollScreen StatusPollScreen) {
        // Slot 0 now observes the new screen in place of the old one, so its changes arrive
        // through `onFieldChange(0, …)`.
        updateRegistration(0, StatusPollScreen);
        this.statusPollScreen = StatusPollScreen;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(282);
        requestRebind();
    }

    public void setHomeScreen(HomeScreen HomeScreen) {
        updateRegistration(1, HomeScreen);
        this.homeScreen = HomeScreen;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        requestRebind();
    }

    public void setContentBinder(ContentBinder ContentBinder) {
        updateRegistration(2, ContentBinder);
        this.contentBinder = ContentBinder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StatusPollScreen statusPollScreen2 = this.statusPollScreen;
        HomeScreen homeScreen2 = this.homeScreen;
        ContentBinder contentBinder2 = this.contentBinder;
        // 9 = 1 | 8 and 10 = 2 | 8; the content binder's mask is 12 = 4 | 8. Each model is pushed
        // when it changed or on a full rebind.
        long statusPollFlags = 9L & dirtyFlags;
        long homeScreenFlags = 10L & dirtyFlags;
        if ((dirtyFlags & 12) != 0) {
            this.includeBar.setViewModel(contentBinder2);
        }
        if (statusPollFlags != 0) {
            this.includeBar.setSecondaryModel(statusPollScreen2);
        }
        if (homeScreenFlags != 0) {
            this.includeBar.setTertiaryModel(homeScreen2);
        }
        // Running the bar's bindings right away makes the included views reflect the models just
        // set, within this same pass.
        executeBindingsOn(this.includeBar);
    }
}
