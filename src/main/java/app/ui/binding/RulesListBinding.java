/*
 * Binds a rules screen made of a RecyclerView and an overlay container. A ContentBinder supplies
 * the list's scroll animation through its factory cache and its right padding from the header
 * insets, and a PlanScreen supplies the list setup and a ready flag that hides the overlay.
 * setVariable and observable callbacks set bits in dirtyFlags, and executeBindings clears them and
 * redoes only the work whose decimal mask matches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.animation.Tween;
import app.binding.PayCodes;
import app.binding.ScrollAnimationBindings;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.chartdata.RulesFragment;
import app.items.ItemListModel;
import app.model.ContentBinder;
import app.screens.PlanScreen;
import app.stats.FactoryCache;
import app.stats.InsetsState;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

public final class RulesListBinding
        extends BaseItemBinding {
    public final FrameLayout container;
    public final RecyclerView rulesList;
    /**
     * Created on first use in executeBindings and reused afterwards; only its item is replaced.
     */
    public ListSetup listSetup;
    public long dirtyFlags = -1L;

    public RulesListBinding(DataBindingComponent bindingComponent, View rootView) {
        super(5, rootView, bindingComponent);
        // Index 0 is the root frame, index 1 the list and index 2 the overlay container.
        Object[] objs = mapBindings(bindingComponent, rootView, 3, null, null);
        ((FrameLayout) objs[0]).setTag(null);
        this.rulesList = (RecyclerView) objs[1];
        this.rulesList.setTag(null);
        this.container = (FrameLayout) objs[2];
        this.container.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Slot 1 tracks the title binder and slot 2 the plan screen, each paired with the dirty
        // bit of the same number.
        if (371 == variableId) {
            this.updateRegistration(1, (ContentBinder) variable);
            this.titleView = (ContentBinder) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }
            this.notifyPropertyChanged(371);
            requestRebind();
        } else if (98 == variableId) {
            this.updateRegistration(2, (PlanScreen) variable);
            this.dataObject = (PlanScreen) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            this.notifyPropertyChanged(98);
            requestRebind();
        } else if (291 == variableId) {
            // Stored without registration or a dirty bit, so it triggers no rebind.
            this.contentView = (RulesFragment) variable;
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 (128) is full invalidation and is part of every mask below.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean valid = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FactoryCache) object, fieldId);
            case 1:
                return onChangeTitleView((ContentBinder) object, fieldId);
            case 2:
                return onChangeDataObject((PlanScreen) object, fieldId);
            case 3:
                return onChangeContentView((RulesFragment) object, fieldId);
            case 4:
                return onChangeTitleView$headerState((InsetsState) object, fieldId);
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
        PlanScreen dataObject = (PlanScreen) this.dataObject;
        ListSetup dataObjectListSetup = null;
        float rulesListPaddingRight = 0.0f;
        Tween rulesListScrollAnimation;
        // 211 is bits 0, 1, 4, 6 and 7; the inner masks split it into scroll animation work (131:
        // bits 0, 1, 7) and padding work (210: bits 1, 4, 6, 7).
        if ((dirtyFlags & 211) != 0) {
            if ((dirtyFlags & 131) != 0) {
                FactoryCache titleViewDefaultFactory = titleView != null ? titleView.defaultFactory : null;
                // Slot 0 follows the current factory cache so its changes return as bit 0; a null
                // binder, cache or entry leaves the animation null.
                updateRegistration(0, titleViewDefaultFactory);
                Tween scrollTween = titleViewDefaultFactory != null
                        ? (Tween) titleViewDefaultFactory.get(R.id.a_rules_rv_scroll) : null;
                rulesListScrollAnimation = scrollTween != null ? scrollTween.forKey(2) : null;
            } else {
                rulesListScrollAnimation = null;
            }
            if ((dirtyFlags & 210) != 0) {
                InsetsState headerStateViewModelX;
                float basePadding;
                if (titleView != null) {
                    headerStateViewModelX = titleView.headerState;
                    // Padding is the header's right inset plus 24dp, e.g. a right inset of 30 with
                    // dpToPx(24f) returning 72 gives 102. Slot 4 moves to the current header state
                    // so its changes return as bits 4 or 6; with no binder both parts are 0.
                    basePadding = titleView.dpToPx(24f);
                } else {
                    headerStateViewModelX = null;
                    basePadding = 0.0f;
                }
                updateRegistration(4, headerStateViewModelX);
                if (headerStateViewModelX != null) {
                    rulesListPaddingRight = headerStateViewModelX.right;
                }
                rulesListPaddingRight += basePadding;
            }
        } else {
            rulesListScrollAnimation = null;
        }
        // 164 is bits 2, 5 and 7: the plan screen or its field 132 changed, or everything was
        // invalidated.
        long visibilityFlags = dirtyFlags & 164;
        boolean visible;
        if (visibilityFlags != 0) {
            // The setup is refreshed only when the plan screen itself changed (132: bits 2 and 7);
            // with no plan screen it stays null.
            if ((dirtyFlags & 132) != 0 && dataObject != null) {
                dataObjectListSetup = this.listSetup;
                if (dataObjectListSetup == null) {
                    dataObjectListSetup = new ListSetup();
                    this.listSetup = dataObjectListSetup;
                }
                dataObjectListSetup.item = dataObject;
            }
            // The overlay shows while the plan is not ready, and also when there is no plan
            // screen.
            visible = !(dataObject != null ? dataObject.ready : false);
        } else {
            visible = false;
        }
        if ((dirtyFlags & 132) != 0) {
            PayCodes.applyIfPresent(this.rulesList, dataObjectListSetup);
        }
        if ((dirtyFlags & 210) != 0) {
            ViewBindingAdapter.setPaddingRight(this.rulesList, rulesListPaddingRight);
        }
        if ((dirtyFlags & 131) != 0) {
            ScrollAnimationBindings.setPaddingScrollAnimate(this.rulesList, rulesListScrollAnimation);
        }
        if (visibilityFlags != 0) {
            ViewFadeBindings.setVisibleAnimated(this.container, visible, 0L);
        }
    }

    private boolean onChangeViewModel(FactoryCache ViewModel, int fieldId) {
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
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeDataObject(PlanScreen DataObject, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 5;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeContentView(RulesFragment ContentView, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            return true;
        }
        return valid;
    }

    private boolean onChangeTitleView$headerState(InsetsState TitleViewHeaderState, int fieldId) {
        boolean valid = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 6;
            }
            return true;
        }
        return valid;
    }

    /**
     * Each action installs a fresh ItemListModel for the stored plan screen as the adapter, writes
     * it back to the screen's itemList, and sets an AdvancedLinearLayoutManager. The view must be
     * a RecyclerView and item must be set first, or the cast or field access fails.
     */
    public static final class ListSetup
            implements ViewActionListener {
        public PlanScreen item;

        @Override
        public void onViewAction(View view) {
            PlanScreen target = item;
            RecyclerView list = (RecyclerView) view;
            list.setAdapter(target.itemList = new ItemListModel(target));
            list.setLayoutManager(new AdvancedLinearLayoutManager());
        }
    }
}
