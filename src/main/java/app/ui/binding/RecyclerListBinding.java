/*
 * Binds a rules list screen. A RecyclerView's bottom padding and scroll animation follow a
 * ContentBinder (titleView). An image is shown only while a RuleListFragment reports no action
 * rules, and an attach hook wires the adapter and starts loading. The two variables feed five
 * observation slots: the tween cache, the title view, the rule count, the header insets and the
 * fragment. Field changes set dirty bits under the lock, and executeBindings clears them and
 * refreshes only the affected bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayCodes;
import app.binding.ScrollAnimationBindings;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.animation.Tween;
import app.chartdata.RuleListFragment;
import app.chartdata.ScrollStateListener;
import app.model.ContentBinder;
import app.stats.InsetsState;
import app.stats.FactoryCache;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

public final class RecyclerListBinding extends BaseItemBinding {
    public AttachListener mAttachViewListener;
    public long mDirtyFlags = -1L;
    public final ImageView mboundView1;

    /**
     * Sets up the RecyclerView it is given. The fragment's viewModel becomes the adapter, a new
     * AdvancedLinearLayoutManager and a ScrollStateListener for the fragment are added, and
     * loadItems runs last. model must be set before the call, since it is dereferenced at once.
     */
    public static final class AttachListener implements ViewActionListener {
        public RuleListFragment model;

        @Override
        public final void onViewAction(View v) {
            RuleListFragment model = this.model;
            RecyclerView recycler = (RecyclerView) v;
            recycler.setAdapter(model.viewModel);
            recycler.setLayoutManager(new AdvancedLinearLayoutManager());
            recycler.addOnScrollListener(new ScrollStateListener(model));
            model.viewModel.loadItems();
        }
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the observation slots 0 to 4 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5, (RecyclerView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        ((RecyclerView) this.contentView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Slot 0 is the tween cache, 1 the titleView, 2 the rule count, 3 the insets and 4 the
     * fragment. titleView property 137 sets the insets bit 8, so the padding is recomputed, and
     * property 17 sets bit 1, so the scroll tween is looked up again. Insets property 35 sets
     * 0x20, which only the padding mask reads.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        if (localFieldId == 0) {
            FactoryCache tweens = (FactoryCache) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    result = true;
                }
            }
            return result;
        } else {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        RuleListFragment model = (RuleListFragment) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                result = true;
                            }
                        }
                        return result;
                    }
                    InsetsState state = (InsetsState) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                        }
                    } else {
                        if (fieldId != 35) {
                            return result;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 0x20L;
                        }
                    }
                    return true;
                }
                ObservableInt actionRules = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        result = true;
                    }
                }
                return result;
            }
            ContentBinder titleView = (ContentBinder) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
            } else if (fieldId == 137) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
            } else {
                if (fieldId != 17) {
                    return result;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
            }
            return true;
        }
    }

    /**
     * Id 371 stores the titleView in slot 1, and id 113 stores the fragment in slot 4. Replacing
     * either moves its slot to the new object before its bit is set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (371 == variableId) {
            ContentBinder titleView = (ContentBinder) variable;
            this.updateRegistration(1, titleView);
            this.titleView = titleView;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (113 == variableId) {
            RuleListFragment dataObject = (RuleListFragment) variable;
            this.updateRegistration(4, dataObject);
            this.dataObject = dataObject;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(113);
            this.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Flags are taken and zeroed under the lock, so changes made during this pass are kept for the
     * next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentBinder titleView = (ContentBinder) this.titleView;
        RuleListFragment dataObject = (RuleListFragment) this.dataObject;
        float padding = 0.0F;
        boolean showEmpty = true;
        Tween scrollTween;
        // 0x6b is the union of the scroll-tween mask 0x43 and the padding mask 0x6a: full rebind,
        // the titleView and tween-cache bits, and both insets bits.
        if ((0x6bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x43L) != 0L) {
                FactoryCache tweens = titleView != null ? titleView.defaultFactory : null;
                updateRegistration(0, tweens);
                // The tween is looked up under R.id.a_rules_rv_scroll and narrowed with forKey(1);
                // any null along the way passes a null tween on.
                Tween rulesTween = tweens != null ? (Tween) tweens.get(R.id.a_rules_rv_scroll) : null;
                scrollTween = rulesTween != null ? rulesTween.forKey(1) : null;
            } else {
                scrollTween = null;
            }
            if ((dirtyFlags & 0x6aL) != 0L) {
                float basePadding;
                InsetsState insets;
                if (titleView != null) {
                    // Padding is dpToPx(104) plus insets.right, so a base of 312 and an inset of
                    // 48 give 360. With no titleView both parts are 0 and the slot-3 registration
                    // is cleared.
                    basePadding = titleView.dpToPx(104.0F);
                    insets = titleView.headerState;
                } else {
                    insets = null;
                    basePadding = 0.0F;
                }
                this.updateRegistration(3, insets);
                if (insets != null) {
                    padding = insets.right;
                }
                padding += basePadding;
            }
        } else {
            scrollTween = null;
        }
        // 0x54 is full rebind, the fragment bit 0x10 and the rule-count bit 4.
        long rulesFlags = dirtyFlags & 0x54L;
        AttachListener attachListener;
        if (rulesFlags != 0L) {
            // A missing fragment or count reads as 0 and shows the image; a count of 3 hides it.
            ObservableInt actionRules = dataObject != null ? dataObject.actionRules : null;
            this.updateRegistration(2, actionRules);
            // The empty-state image is shown only while there are no rules.
            if ((actionRules != null ? actionRules.get() : 0) != 0) {
                showEmpty = false;
            }
            // The cached listener is reused and only its model is replaced. With no fragment, null
            // is passed on instead.
            if ((dirtyFlags & 0x50L) != 0L && dataObject != null) {
                attachListener = this.mAttachViewListener;
                if (attachListener == null) {
                    attachListener = new AttachListener();
                    this.mAttachViewListener = attachListener;
                }
                attachListener.model = dataObject;
            } else {
                attachListener = null;
            }
        } else {
            showEmpty = false;
            attachListener = null;
        }
        if (rulesFlags != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.mboundView1, showEmpty, 0L);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            PayCodes.applyIfPresent((RecyclerView) this.contentView, attachListener);
        }
        // Applied only when the titleView, the insets or a full rebind changed the computed
        // padding.
        if ((dirtyFlags & 0x6aL) != 0L) {
            ViewBindingAdapter.setPaddingBottom((RecyclerView) this.contentView, padding);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            ScrollAnimationBindings.setPaddingScrollAnimate((RecyclerView) this.contentView, scrollTween);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit included in every mask in executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
