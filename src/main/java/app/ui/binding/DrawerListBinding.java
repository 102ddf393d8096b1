/*
 * Binds a drawer layout's RecyclerView and overlay frame to a content object and a theme model
 * using dirty bits. setVariable and onFieldChange only OR bits into dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and reapplies only the
 * view properties whose masks they hit. Four observable slots are tracked: the tween cache and
 * header insets reached through content, plus content and the model themselves. List padding comes
 * from the horizontal margin plus insets, the frame shows until the model is loaded, and a reused
 * callback installs the list's layout manager and adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.animation.Tween;
import app.binding.ScrollAnimationBindings;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.chartdata.ThemeFragment;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.InsetsState;

public final class DrawerListBinding extends BaseDrawerBinding {
    /**
     * Created on the first bind that has a model and then reused; later binds with a model only
     * replace its viewModel, so the list always receives the same listener object.
     */
    public OnRecyclerViewCreatedCallBack recyclerViewCallback;
    /**
     * Bits: 1 is the tween cache or content field 17, 2 content, 4 model, 8 the insets object or
     * content field 137, 0x10 model field 132, 0x20/0x40/0x80 insets fields 327/96/35, and 0x100
     * full invalidation. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout frame;

    public DrawerListBinding(DataBindingComponent component, View view) {
        // mapBindings collects three views, which the private constructor casts: index 0 is the
        // root FrameLayout, 1 the RecyclerView and 2 the overlay frame.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // Takes the views already collected from the layout.
    private DrawerListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange;
        // the RecyclerView given to the base class is read back later through list.
        super(component, view, 4, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        ((RecyclerView) this.list).setTag(null);
        // Tagging the root lets the view be mapped back to this binding; invalidateAll then sets
        // the bit every mask contains, so the first pass applies all properties.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                FactoryCache tweens = (FactoryCache) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            case 1:
                ContentBinder content = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (fieldId == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else if (fieldId != 17) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                }

                return true;
            case 2:
                ThemeFragment model = (ThemeFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (fieldId == 132) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    return false;
                }

                return true;
            case 3:
                InsetsState insets = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else if (fieldId == 327) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 96) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    if (fieldId != 35) {
                        return false;
                    }

                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (371 == variableId) {
            ContentBinder content = (ContentBinder) value;
            this.updateRegistration(1, content);
            this.content = content;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (306 == variableId) {
            ThemeFragment model = (ThemeFragment) value;
            this.updateRegistration(2, model);
            this.model = model;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(306);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and zeroing dirtyFlags under the lock means bits set while this pass runs stay
        // pending for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentBinder content = (ContentBinder) this.content;
        ThemeFragment model = (ThemeFragment) this.model;
        Tween scrollTween;
        float paddingStart;
        float paddingEnd;
        float paddingBottom;
        // 0x1eb covers every bit that affects the tween or a padding; when none is set, all four
        // values stay at their defaults and no step below reads them.
        if ((flags & 0x1ebL) != 0L) {
            if ((flags & 0x103L) != 0L) {
                // Re-registering slot 0 whenever content or its field 17 changes keeps the
                // listener on whichever tween cache content currently holds.
                FactoryCache tweens = content != null ? content.defaultFactory : null;
                updateRegistration(0, tweens);
                Tween listTween = tweens != null ? (Tween) tweens.get(R.id.a_drawer_rv_scroll) : null;
                // A missing content, cache entry or tween leaves scrollTween null, and null is
                // still passed to setScrollAnimate below.
                scrollTween = listTween != null ? listTween.forKey(2) : null;
            } else {
                scrollTween = null;
            }
            long bottomFlags = flags & 0x18aL;
            // The extra 88dp is converted only when a bottom-related bit is set; if insets.bottom
            // were 48 and dpToPx(88) returned 264, the bottom padding would be 312.
            float extraBottom = bottomFlags != 0L && content != null ? content.dpToPx(88.0F) : 0.0F;
            if ((flags & 0x1eaL) != 0L) {
                InsetsState insets = content != null ? content.headerState : null;
                // Slot 3 follows content.headerState, so replacing the header state moves the
                // inset listener to the new object.
                updateRegistration(3, insets);
                // Example: flags 0x20 (start inset changed) enters this branch but misses the end
                // and bottom masks, so only setPaddingStart runs below. The value is
                // activity_horizontal_margin plus startInset, or the margin alone when insets are
                // null.
                if ((flags & 0x12aL) != 0L) {
                    float start = insets != null ? insets.startInset : 0.0F;
                    paddingStart = ((RecyclerView) this.list).getResources().getDimension(R.dimen.activity_horizontal_margin) + start;
                } else {
                    paddingStart = 0.0F;
                }
                if ((flags & 0x14aL) != 0L) {
                    float end = insets != null ? insets.endInset : 0.0F;
                    paddingEnd = ((RecyclerView) this.list).getResources().getDimension(R.dimen.activity_horizontal_margin) + end;
                } else {
                    paddingEnd = 0.0F;
                }
                paddingBottom = bottomFlags != 0L ? (insets != null ? insets.bottom : 0.0F) + extraBottom : 0.0F;
            } else {
                paddingBottom = 0.0F;
                paddingEnd = 0.0F;
                paddingStart = 0.0F;
            }
        } else {
            scrollTween = null;
            paddingBottom = 0.0F;
            paddingEnd = 0.0F;
            paddingStart = 0.0F;
        }
        // 0x114 covers the model object, its field 132 and full invalidation; together these drive
        // the frame visibility and the list callback.
        long visibilityFlags = flags & 0x114L;
        boolean showFrame;
        OnRecyclerViewCreatedCallBack callback;
        if (visibilityFlags != 0L) {
            // The callback is refreshed only when the model object changes or on full
            // invalidation, not on field 132 alone; with a null model, null is passed on.
            if ((flags & 0x104L) != 0L && model != null) {
                callback = this.recyclerViewCallback;
                if (callback == null) {
                    callback = new OnRecyclerViewCreatedCallBack();
                    this.recyclerViewCallback = callback;
                }
                callback.viewModel = model;
            } else {
                callback = null;
            }
            // A null model counts as not loaded, so the frame stays shown until a model with
            // loaded true is bound.
            showFrame = !(model != null ? model.loaded : false);
        } else {
            callback = null;
            showFrame = false;
        }
        if (visibilityFlags != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.frame, showFrame, 0L);
        }
        if ((flags & 0x104L) != 0L) {
            PayCodes.applyIfPresent((RecyclerView) this.list, callback);
        }
        if ((flags & 0x12aL) != 0L) {
            ViewBindingAdapter.setPaddingStart((RecyclerView) this.list, paddingStart);
        }
        if ((flags & 0x14aL) != 0L) {
            ViewBindingAdapter.setPaddingEnd((RecyclerView) this.list, paddingEnd);
        }
        if ((flags & 0x18aL) != 0L) {
            ViewBindingAdapter.setPaddingBottom((RecyclerView) this.list, paddingBottom);
        }
        if ((flags & 0x103L) != 0L) {
            // The tween is reapplied on content, tween cache or full invalidation; the third
            // argument is always null here.
            ScrollAnimationBindings.setScrollAnimate((RecyclerView) this.list, scrollTween, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including one that no step in executeBindings reads.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 (0x100) lies in every mask used by executeBindings, so the next pass recomputes
            // and applies every property.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * When called with the list, it installs a new AdvancedLinearLayoutManager and the model's
     * presenter as adapter, so viewModel must be set before the call.
     */
    public static final class OnRecyclerViewCreatedCallBack implements ViewActionListener {

        public ThemeFragment viewModel;

        @Override
        public final void onViewAction(View view) {
            ThemeFragment viewModel = this.viewModel;
            // The view is cast directly, so this listener must be given the RecyclerView itself.
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new AdvancedLinearLayoutManager());
            recyclerView.setAdapter(viewModel.presenter);
        }

    }

}
