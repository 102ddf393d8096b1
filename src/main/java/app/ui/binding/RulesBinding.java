/*
 * Binds the rules screen: a ViewPager of rule pages, a background view whose alpha follows paging,
 * and an included header. Two inverse listeners copy the pager's position into the RulesFragment's
 * onPageChanged and onPageScrolled ObservableInts. In the other direction, executeBindings moves
 * the pager to onPageChanged and derives the background alpha from onPageScrolled and two Tweens
 * taken from the ContentBinder's defaultFactory cache. On passes where the rules fragment is set
 * or a full refresh is due, a PagerTargetBinder carrying the view model is handed to
 * PayCodes.applyIfPresent with the pager. Changes are tracked with the same dirty-bit scheme used
 * by the other bindings.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.PageAnimatorBinding;
import app.binding.PageStateBinder;
import app.binding.PagerTagBinder;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.binding.list.BaseTextBinding;
import app.chartdata.RulesFragment;
import app.util.ColorUtils;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.widget.ViewHelper;

import com.mirotra.nq.R;

public final class RulesBinding extends BaseTextBinding {
    /**
     * Created lazily on the first pass that has a view model, then reused; only its viewModel
     * field is updated afterwards.
     */
    public PagerTargetBinder pagerHelper;
    // Each bit marks an observed value that changed since the last binding pass.
    public long dirtyFlags;
    public final ViewPager rulesPager;
    public final View backgroundView;
    public final RulesHeaderBinding rulesHeaderBinding;
    /**
     * Copies the pager's current item into the view model's onPageChanged.
     */
    public InverseBindingListener onPageChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int position = RulesBinding.this.rulesPager.getCurrentItem();
            RulesFragment viewModel = (RulesFragment) RulesBinding.this.viewState;
            if (viewModel != null) {
                ObservableInt onPageChanged = viewModel.onPageChanged;
                if (onPageChanged != null) {
                    onPageChanged.set(position);
                }
            }
        }
    };
    /**
     * Takes the page index stored as a tag under binding_adapter_viewpager_target_page and falls
     * back to the current item when no tag is set. The tag must be an Integer.
     */
    public InverseBindingListener onPageScrolledListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ViewPager pagerView = RulesBinding.this.rulesPager;
            Object tag = pagerView.getTag(R.id.binding_adapter_viewpager_target_page);
            int position = tag != null ? (Integer) tag : pagerView.getCurrentItem();
            RulesFragment viewModel = (RulesFragment) RulesBinding.this.viewState;
            if (viewModel != null) {
                ObservableInt onPageScrolled = viewModel.onPageScrolled;
                if (onPageScrolled != null) {
                    onPageScrolled.set(position);
                }
            }
        }
    };

    public static final IncludedLayouts INCLUDE_IDS = new IncludedLayouts(4);

    static {
        // Four binding slots. The include_rules_header layout is included inside view 0, and its
        // binding lands in slot 3.
        INCLUDE_IDS.setIncludes(0, new String[] {"include_rules_header"}, new int[] {3}, new int[] {R.layout.include_rules_header});
    }

    public RulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDE_IDS, null));
    }

    /**
     * Reserves five observed fields: onPageScrolled, the content binder, the rules fragment, the
     * factory cache and onPageChanged. Slot 0 is the LinearLayout, slot 1 is the background, slot
     * 2 is the pager and slot 3 is the header binding.
     */
    private RulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(5, root, bindingComponent);
        this.dirtyFlags = -1L;
        this.rulesHeaderBinding = ((RulesHeaderBinding) bindings[3]);

        if (this.rulesHeaderBinding != null) {
            setContainedBinding(this.rulesHeaderBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        this.backgroundView = ((View) bindings[1]);
        this.backgroundView.setTag(null);
        this.rulesPager = ((ViewPager) bindings[2]);
        this.rulesPager.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    /**
     * Bit 8 is shared: property 17 of the content binder and any change of the factory cache both
     * set it. Either change refetches the tweens, recomputes the alpha and reattaches the page
     * animator.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        boolean valueChanged = false;

        switch (localFieldId) {
            case 0:
                ObservableInt observableInt = (ObservableInt) o;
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
                } else if (fieldId == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    valueChanged = true;
                }

                return valueChanged;
            case 2:
                RulesFragment rulesFragment = (RulesFragment) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    valueChanged = true;
                }

                return valueChanged;
            case 3:
                FactoryCache factoryCache = (FactoryCache) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    valueChanged = true;
                }

                return valueChanged;
            case 4:
                ObservableInt observableField = (ObservableInt) o;
                if (fieldId == 0) {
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
     * Id 371 stores the ContentBinder in labelView and observes it in slot 1. Id 291 stores the
     * RulesFragment in viewState and observes it in slot 2. Each sets its dirty bit and requests a
     * rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;

        if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) obj;
            this.updateRegistration(1, contentBinder);
            this.labelView = contentBinder;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();

        } else if (291 == variableId) {
            RulesFragment rulesFragment = (RulesFragment) obj;
            this.updateRegistration(2, rulesFragment);
            this.viewState = rulesFragment;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(291);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        int onPageChanged_vp = 0;
        Tween vp_page_tween = null;
        Tween rv_scroll_tween = null;
        PagerTargetBinder pagerTargetBinder = null;
        float backgroundAlpha = 0.0F;

        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentBinder contentBinder = (ContentBinder) this.labelView;
        RulesFragment viewModel = (RulesFragment) this.viewState;

        // Mask 47 covers bits 1, 2, 4, 8 and 32. Both tweens are looked up by id in the cache, and
        // the cache is observed in slot 3 so that its changes set bit 8.
        if ((47L & localDirtyFlags) != 0L) {
            FactoryCache defaultFactoryCache = contentBinder != null ? contentBinder.defaultFactory : null;
            this.updateRegistration(3, defaultFactoryCache);
            if (defaultFactoryCache != null) {
                rv_scroll_tween = (Tween) defaultFactoryCache.get(R.id.a_rules_rv_scroll);
                vp_page_tween = (Tween) defaultFactoryCache.get(R.id.a_rules_vp_page);
            }

        }

        if ((63L & localDirtyFlags) != 0L) {
            if ((47L & localDirtyFlags) != 0L) {
                // Observing onPageScrolled in slot 0 lets each scroll update set bit 1 and rerun
                // this block.
                ObservableInt onPageScrolled_vp = viewModel != null ? viewModel.onPageScrolled : null;
                updateRegistration(0, onPageScrolled_vp);
                int position = onPageScrolled_vp != null ? onPageScrolled_vp.get() : 0;
                Interpolation rv_interpolation_scroll = rv_scroll_tween != null ? rv_scroll_tween.forKey(position) : null;
                Interpolation vp_interpolation_page = vp_page_tween != null ? vp_page_tween.forKey(position) : null;
                Interpolation rv_interpolation_scroll_p = rv_scroll_tween != null ? rv_scroll_tween.forKey(position + 1) : null;
                // Start and end are the scroll tween's blendIntPair(0, 1) values at the current
                // page and at the next page.
                float position_start = rv_interpolation_scroll != null ? rv_interpolation_scroll.blendIntPair(0, 1) : 0;
                float position_end = rv_interpolation_scroll_p != null ? rv_interpolation_scroll_p.blendIntPair(0, 1) : 0;
                // The page interpolation blends the end and start values, and the result is scaled
                // by 0.6, so a blend of 1 gives alpha 0.6. Without a page tween, the alpha is 0.
                backgroundAlpha = (vp_interpolation_page != null ? vp_interpolation_page.blendFloats(position_end, position_start) : 0) * 0.6F;
            }

            if ((52L & localDirtyFlags) != 0L) {
                ObservableInt onPageChanged = viewModel != null ? viewModel.onPageChanged : null;
                // Observing onPageChanged in slot 4 makes external page changes set bit 16.
                updateRegistration(4, onPageChanged);
                onPageChanged_vp = onPageChanged != null ? onPageChanged.get() : 0;
            }

            // With no view model, pagerTargetBinder stays null, and null is what gets passed to
            // applyIfPresent below.
            if ((36L & localDirtyFlags) != 0L && viewModel != null) {
                pagerTargetBinder = this.pagerHelper;
                if (pagerTargetBinder == null) {
                    pagerTargetBinder = new PagerTargetBinder();
                    pagerHelper = pagerTargetBinder;
                }
                pagerTargetBinder.viewModel = viewModel;
            }
        }

        if ((34L & localDirtyFlags) != 0L) {
            this.rulesHeaderBinding.setViewModel(contentBinder);
        }
        if ((36L & localDirtyFlags) != 0L) {
            this.rulesHeaderBinding.setPager(viewModel);
            PayCodes.applyIfPresent(this.rulesPager, pagerTargetBinder);
        }
        // Runs only on the full-refresh bit 32. It tints the background with the accent colour
        // passed through ColorUtils.withAlpha with 0.24, keeps up to 99 pages on each side of the
        // current one alive, and adds the two listeners that feed the inverse bindings.
        if ((32L & localDirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backgroundView.setBackgroundTintList(
                        ColorStateList.valueOf(ColorUtils.withAlpha(0.24F, ViewDataBinding.getColorFromResource(this.backgroundView, R.color.colorAccent))));
            }
            this.rulesPager.setOffscreenPageLimit(99);
            this.rulesPager.addOnPageChangeListener(new PageStateBinder(this.onPageChangedListener));
            this.rulesPager.addOnPageChangeListener(new PagerTagBinder(this.rulesPager, this.onPageScrolledListener));

        }
        if ((47L & localDirtyFlags) != 0L) {
            // setAlpha exists only from API level 11, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.backgroundView.setAlpha(backgroundAlpha);
            }
        }
        // Mask 42 (bits 2, 8 and 32): the page animator is reattached with the page tween, which
        // may be null when the cache or tween is missing.
        if ((42L & localDirtyFlags) != 0L) {
            PageAnimatorBinding.attachPageAnimator(this.rulesPager, vp_page_tween);
        }
        if ((52L & localDirtyFlags) != 0L) {
            // The pager is moved only when it shows a different page, so a value the pager itself
            // just wrote into onPageChanged is not set back. Passing false switches pages without
            // a smooth scroll.
            if (this.rulesPager.getCurrentItem() != onPageChanged_vp) {
                this.rulesPager.setCurrentItem(onPageChanged_vp, false);
            }

        }

        // The header binding runs after its variables are set, within the same pass.
        executeBindingsOn(this.rulesHeaderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the header binding has unbound changes.
        return this.rulesHeaderBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        // Bit 32 is in every mask, so the next pass rebuilds everything, and the header is
        // invalidated too.
        this.rulesHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    // Hands the bound pager to the view model and attaches its adapter.
    public static final class PagerTargetBinder implements ViewActionListener {
        public RulesFragment viewModel;

        /**
         * Stores the view as the model's pager, gives it the model's adapter and runs
         * ViewHelper.setup on it. viewModel must be set first and the view must be a ViewPager;
         * executeBindings sets viewModel before the binder is handed on.
         */
        @Override
        public final void onViewAction(View view) {
            RulesFragment rulesFragment = this.viewModel;
            rulesFragment.pager = ((ViewPager) view);
            this.viewModel.pager.setAdapter(this.viewModel.adapter);
            ViewHelper.setup(this.viewModel.pager);
        }

    }

}
