/*
 * Binds a card layout with a RecyclerView and an ImageView to a ContentBinder and a MainPresenter.
 * setVariable and onFieldChange only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes those bits, recomputes only the values they cover, and pushes them into the views.
 * The content binder feeds the list's scroll tween and bottom padding, and the presenter drives
 * the image's visibility and the list's delayed click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.Tween;
import app.binding.PayCodes;
import app.binding.ScrollAnimationBindings;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.chartdata.MainPresenter;
import com.mirotra.nq.R;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.delay.DelayedRunnable;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class ExpandedCardBinding extends BaseItemBinding {
    public DelayedClickListener clickHandler;
    /**
     * Bits: 0x1 factory cache or content-binder property 17, 0x2 content binder replaced, 0x4
     * presenter replaced, 0x8 insets state or content-binder property 137, 0x10 presenter property
     * 132, 0x20 insets property 35, 0x40 full invalidation. Starts at -1 until the constructor's
     * invalidateAll sets it to 0x40.
     */
    public long dirtyFlags = -1L;
    public final ImageView imageView;

    public ExpandedCardBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects the three tagged views of this layout: index 0 a FrameLayout, 1 the
        // RecyclerView, 2 the ImageView.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private ExpandedCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 4 is the number of observed slots, 0 to 3, that onFieldChange handles; the
        // RecyclerView becomes the inherited contentView.
        super(bindingComponent, rootView, 4, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        ((RecyclerView) this.contentView).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots: 0 factory cache, 1 content binder, 2 presenter, 3 insets state. Property 0 means
        // the whole object changed; an unknown property id returns false, so no rebind is
        // requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                    } else {
                        if (fieldId != 35) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 0x20L;
                        }
                    }
                    return true;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    if (fieldId != 132) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                }
                return true;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else if (fieldId == 137) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
            } else {
                if (fieldId != 17) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
            }
            return true;
        }
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable 371 is the content binder, stored in the inherited titleView field and observed
        // in slot 1.
        if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) variable;
            this.updateRegistration(1, contentBinder);
            this.titleView = contentBinder;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (13 == variableId) {
            // Variable 13 is the presenter, stored in dataObject and observed in slot 2; any other
            // id returns false.
            MainPresenter mainPresenter = (MainPresenter) variable;
            this.updateRegistration(2, mainPresenter);
            this.dataObject = mainPresenter;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidation rewrites every
            // bound value.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change that lands while bindings
        // run sets fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder contentBinder = (ContentBinder) this.titleView;
        MainPresenter mainPresenter = (MainPresenter) this.dataObject;
        DelayedClickListener delayedClickListener = null;
        Tween tween;
        float bottomPadding;
        if ((0x6bL & dirty) != 0L) {
            if ((dirty & 0x43L) != 0L) {
                // Re-registering slot 0 on each pass follows whichever factory cache the current
                // content binder holds. A missing binder, cache or entry yields a null tween,
                // which is still passed on.
                FactoryCache factoryCache = contentBinder != null ? contentBinder.defaultFactory : null;
                this.updateRegistration(0, factoryCache);
                Tween scrollTween = factoryCache != null ? (Tween) factoryCache.get(R.id.a_drawer_rv_scroll) : null;
                tween = scrollTween != null ? scrollTween.forKey(1) : null;
            } else {
                tween = null;
            }
            if ((dirty & 0x6aL) != 0L) {
                float padding;
                InsetsState insetsState;
                if (contentBinder != null) {
                    // Bottom padding is 88 dp converted by the content binder plus
                    // insetsState.bottom. With no content binder, both parts are 0.
                    padding = contentBinder.dpToPx(88.0f);
                    insetsState = contentBinder.headerState;
                } else {
                    insetsState = null;
                    padding = 0.0f;
                }
                this.updateRegistration(3, insetsState);
                // For example, if dpToPx(88) returns 264 and insetsState.bottom is 48, the list
                // gets a bottom padding of 312.
                bottomPadding = (insetsState != null ? insetsState.bottom : 0.0f) + padding;
            } else {
                bottomPadding = 0.0f;
            }
        } else {
            tween = null;
            bottomPadding = 0.0f;
        }
        // 0x54 fires when the presenter is replaced, its property 132 changes, or on full
        // invalidation.
        long visibilityMask = dirty & 0x54L;
        boolean visible;
        if (visibilityMask != 0L) {
            // The image is hidden only while finishPending is true; a null presenter leaves it
            // visible.
            visible = !(mainPresenter != null ? mainPresenter.finishPending : false);
            // The listener is created once and reused; its model is updated only when the
            // presenter was replaced or everything was invalidated. With a null presenter the
            // listener handed on below stays null.
            if ((dirty & 0x44L) != 0L && mainPresenter != null) {
                delayedClickListener = this.clickHandler;
                if (delayedClickListener == null) {
                    delayedClickListener = new DelayedClickListener();
                    this.clickHandler = delayedClickListener;
                }
                delayedClickListener.model = mainPresenter;
            }
        } else {
            visible = false;
        }
        if (visibilityMask != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.imageView, visible, 0L);
        }
        if ((dirty & 0x44L) != 0L) {
            PayCodes.applyIfPresent((RecyclerView) this.contentView, delayedClickListener);
        }
        if ((dirty & 0x6aL) != 0L) {
            ViewBindingAdapter.setPaddingBottom((RecyclerView) this.contentView, bottomPadding);
        }
        if ((dirty & 0x43L) != 0L) {
            ScrollAnimationBindings.setPaddingScrollAnimate((RecyclerView) this.contentView, tween);
        }
    }

    public static final class DelayedClickListener implements ViewActionListener {
        public MainPresenter model;

        @Override
        public final void onViewAction(View v) {
            // Hands the view to the presenter one second later.
            MainPresenter presenter = model;
            // The presenter is read when the action fires, so the runnable gets whichever model
            // the last rebind set.
            v.postDelayed(new DelayedRunnable(1, presenter, v), 1000L);
        }
    }
}
