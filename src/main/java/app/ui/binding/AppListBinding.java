/*
 * Binds a list screen made of a RecyclerView and an ImageView. The RecyclerView gets its layout
 * manager and adapter from an AppListModel held in header, a bottom padding from the insets plus
 * 24dp, and a scroll animation looked up in the item's factory cache. The ImageView fades with the
 * model's loaded flag. setVariable and four onChange methods OR bits into mDirtyFlags, and
 * executeBindings takes and clears them and redoes only the views whose mask is hit. The observed
 * local fields are 0 factory cache, 1 item, 2 insets and 3 header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.animation.Tween;
import app.applist.AppListModel;
import app.binding.PayCodes;
import app.binding.ScrollAnimationBindings;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;

public final class AppListBinding extends CardBindingBase {
    public LayoutInitializer layoutInitializer;
    /**
     * Bits: 0x1 factory cache or item property 17, 0x2 item replaced, 0x4 insets replaced or item
     * property 137, 0x8 header replaced, 0x10 insets property 35, 0x20 header property 166, 0x40
     * full invalidate. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final ImageView mboundView2;

    /**
     * One instance is kept in layoutInitializer and reused on every rebind, with only its model
     * updated.
     */
    public static final class LayoutInitializer implements ViewActionListener {
        public AppListModel model;

        @Override
        public final void onViewAction(View view) {
            AppListModel appListModel = this.model;
            // model must be set before this runs, because the adapter is read from it. Each call
            // installs a new AdvancedLinearLayoutManager together with the model's adapter.
            RecyclerView listView = (RecyclerView) view;
            listView.setLayoutManager(new AdvancedLinearLayoutManager());
            listView.setAdapter(appListModel.adapter);
        }
    }

    public AppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3.
        super(bindingComponent, root, 4);
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentBinder contentBinder = this.item;
        AppListModel appListModel = this.header;
        LayoutInitializer initializer = null;
        float padding = 0.0F;
        Tween scrollAnimation;
        if ((0x57L & dirtyFlags) != 0L) {
            // Scroll-animation mask 0x43 re-registers field 0 on the item's current factory cache,
            // so a change in it (0x1) repeats the lookup. A missing cache or entry leaves
            // scrollAnimation null.
            if ((dirtyFlags & 0x43L) != 0L) {
                FactoryCache factoryCache = contentBinder != null ? contentBinder.defaultFactory : null;
                updateRegistration(0, factoryCache);
                Tween tween;
                if (factoryCache != null) {
                    tween = (Tween) factoryCache.get(R.id.a_rules_rv_scroll);
                } else {
                    tween = null;
                }
                if (tween != null) {
                    scrollAnimation = tween.forKey(0);
                } else {
                    scrollAnimation = null;
                }
            } else {
                scrollAnimation = null;
            }
            // Padding mask 0x56. Observing headerState as field 2 makes both its replacement (0x4)
            // and its property 35 (0x10) recompute the padding.
            if ((dirtyFlags & 0x56L) != 0L) {
                InsetsState insetsState;
                float dpToPx;
                if (contentBinder != null) {
                    insetsState = contentBinder.headerState;
                    dpToPx = contentBinder.dpToPx(24.0F);
                } else {
                    insetsState = null;
                    dpToPx = 0.0F;
                }
                updateRegistration(2, insetsState);
                if (insetsState != null) {
                    padding = insetsState.bottom;
                }
                // Padding is bottom inset plus 24dp. Example: a bottom inset of 40 with 24dp
                // converting to 72 gives 112. With no item, both terms are 0.
                padding += dpToPx;
            }
        } else {
            scrollAnimation = null;
        }
        // Loaded mask 0x68. Header property 166 (0x20) only refreshes the ImageView fade, while
        // the layout manager and adapter are reinstalled only under 0x48, header replaced or full
        // invalidate.
        long loadedFlags = dirtyFlags & 0x68L;
        boolean loaded;
        if (loadedFlags != 0L) {
            loaded = appListModel != null ? appListModel.loaded : false;
            if ((dirtyFlags & 0x48L) != 0L && appListModel != null) {
                initializer = this.layoutInitializer;
                // When header is null this branch is skipped, and a null initializer is what
                // applyIfPresent receives.
                if (initializer == null) {
                    initializer = new LayoutInitializer();
                    this.layoutInitializer = initializer;
                }
                initializer.model = appListModel;
            }
        } else {
            loaded = false;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            PayCodes.applyIfPresent(this.recyclerView, initializer);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, padding);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            ScrollAnimationBindings.setPaddingScrollAnimate(this.recyclerView, scrollAnimation);
        }
        if (loadedFlags != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.mboundView2, loaded, 0L);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeFactoryCache((FactoryCache) obj, i2);
        }
        if (i == 1) {
            return onChangeItem((ContentBinder) obj, i2);
        }
        if (i == 2) {
            return onChangeInsets((InsetsState) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeHeader((AppListModel) obj, i2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (371 == i) {
            // Registering before assignment routes the new item's changes to onChangeItem. The 0x2
            // bit it sets lies in both the scroll-animation mask and the padding mask.
            updateRegistration(1, (ContentBinder) obj);
            this.item = (ContentBinder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(371);
            requestRebind();
            return true;
        } else if (333 != i) {
            return false;
        } else {
            // The 0x8 bit set here hits both the layout mask 0x48 and the loaded mask 0x68.
            updateRegistration(3, (AppListModel) obj);
            this.header = (AppListModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(333);
            requestRebind();
            return true;
        }
    }

    private boolean onChangeInsets(InsetsState insetsState, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (i != 35) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    private boolean onChangeHeader(AppListModel appListModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (i != 166) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    private boolean onChangeItem(ContentBinder contentBinder, int i) {
        // Id 0 redoes both scroll animation and padding through 0x2. Property 17 redoes only the
        // scroll animation (0x1), and 137 only the padding (0x4).
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (i == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (i != 17) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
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

    private boolean onChangeFactoryCache(FactoryCache factoryCache, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }
}
