/*
 * Binds a header layout of two text views, a view pager and two included indicator cards to a
 * ContentBinder model and a MainPresenter view state. A long of dirty bits records what changed,
 * so only the affected work is redone. setVariable and the onFieldChange handlers set bits and
 * request a rebind. executeBindings snapshots and clears the bits, reads only the values whose
 * masks match, pushes them to the views, then runs the two included bindings. The pager position
 * syncs both ways: pageIndex moves the pager, and pageChangeCallback writes the pager's current
 * item back into pageIndex.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

import app.binding.list.BaseItemBinding;
import app.actions.IndexedClickListener;
import java.util.List;
import app.model.ContentBinder;
import app.branovel.ActionDispatcher;
import item.PageItem;
import pagelist.PageList;
import pagerbinding.PageChangeAdapter;
import app.binding.PageStateBinder;
import pagerbinding.ViewPagerBindings;
import popup.PopupMenuHelper;
import app.chartdata.MainPresenter;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AnalyticsHeaderBinding extends BaseItemBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Seven binding slots; the LinearLayout in slot 3 includes two include_indicator layouts,
     * whose bindings land in slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[]{"include_indicator", "include_indicator"},
                new int[]{5, 6}, new int[]{R.layout.include_indicator, R.layout.include_indicator});
    }

    public final ViewPager viewPager;
    public ContentBinder model;
    /**
     * Bindings of the two included indicator cards; the first shows child 0 of the page item and
     * gets mCallback1, the second shows child 1 and gets mCallback2.
     */
    public final BaseCardBinding mboundView5;
    public final BaseCardBinding mboundView6;
    /**
     * Each listener forwards to onItemClick with its own id, and that id picks the target page.
     */
    public final IndexedClickListener mCallback2;
    public final IndexedClickListener mCallback1;

    // Writes the pager's current item back into the view state's page index.
    public InverseBindingListener pageChangeCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int currentItemValue = ((ViewPager) viewPager).getCurrentItem();
            MainPresenter viewStateValue = (MainPresenter) viewState;
            // With no view state or no pageIndex the change is dropped, so pager scrolls made
            // before a presenter is set are not stored.
            boolean viewStateNotNull = viewStateValue != null;
            if (viewStateNotNull) {
                ObservableInt viewStatePageIndex = viewStateValue.pageIndex;
                boolean pageIndexNotNull = viewStatePageIndex != null;
                if (pageIndexNotNull) {
                    viewStatePageIndex
                            .set(currentItemValue);
                }
            }
        }
    };
    /**
     * Dirty bits, always touched under synchronized(this): 0x1 model, 0x2 header state, 0x4
     * pageIndex, 0x8 page factory, 0x10 view state, 0x20 and 0x40 header-state properties, 0x80 to
     * 0x800 presenter properties, 0x1000 full rebind. The field starts all-set, then the
     * constructor's invalidateAll replaces it with 0x1000.
     */
    public long mDirtyFlags = -1L;

    public AnalyticsHeaderBinding(
            DataBindingComponent bindingComponent, View root
    ) {
        // mapBindings walks the root view and fills the seven slots declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private AnalyticsHeaderBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 5 is the number of observable slots that updateRegistration later uses, ids 0 to 4.
        super(bindingComponent, root, 5
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ViewPager) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        mboundView5 = (BaseCardBinding) bindings[5];
        // Each included binding is attached as a child only when its slot was filled.
        if (mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        mboundView6 = (BaseCardBinding) bindings[6];
        if (mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        ((TextView) this.nameView).setTag(null);
        ((TextView) this.valueView).setTag(null);
        ((ViewPager) this.viewPager).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);

        // Marks everything dirty, so the first executeBindings also does the one-time setup
        // guarded by bit 0x1000.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock; the included bindings are asked too, since they
            // keep their own pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsValue;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change that lands while
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlagsValue = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBinder modelValue = (ContentBinder) this.model;
        MainPresenter viewStateValue = (MainPresenter) this.viewState;
        float valueStartPadding = 0.0F;
        PageItem modelPageItem;
        PageItem modelFirstPageItem;
        PageItem modelSecondPageItem;
        float valueEndPadding;

        // 0x106b gathers every bit that needs a model value. Example: if only pageIndex changed,
        // the flags are 0x4, this test fails, and the model values fall back to null and zero.
        if ((dirtyFlagsValue & 0x106bL) != 0L) {
            if ((dirtyFlagsValue & 0x1063L) != 0L) {
                InsetsState modelHeaderState;
                if (modelValue != null) {
                    modelHeaderState = modelValue.headerState;
                } else {
                    modelHeaderState = null;
                }
                // Re-registering moves observation to the current header state, so its property
                // changes arrive in onFieldChange as slot 1.
                updateRegistration(1, modelHeaderState);
                if ((dirtyFlagsValue & 0x1043L) != 0L) {
                    float modelHeaderStateEndInset = modelHeaderState != null ? modelHeaderState.endInset : 0.0F;
                    // End padding is twice the horizontal margin plus the end inset: with a 16 px
                    // margin and a 24 px inset it is 16 × 2 + 24 = 56 px, and with no header state
                    // it is 32 px.
                    valueEndPadding = ((TextView) this.valueView).getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + modelHeaderStateEndInset;
                } else {
                    valueEndPadding = 0.0F;
                }
                if ((dirtyFlagsValue & 0x1023L) != 0L) {
                    if (modelHeaderState != null) {
                        valueStartPadding = modelHeaderState.startInset;
                    }
                    // Start padding follows the same rule with the start inset; valueStartPadding
                    // starts at zero, so a missing header state leaves only twice the margin.
                    valueStartPadding = ((TextView) this.valueView).getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + valueStartPadding;
                }
            } else {
                valueEndPadding = 0.0F;
            }
            if ((dirtyFlagsValue & 0x1009L) != 0L) {
                FactoryCache modelPageFactory;
                if (modelValue != null) {
                    modelPageFactory = modelValue.pageFactory;
                } else {
                    modelPageFactory = null;
                }
                // Slot 3 watches the page factory, so a factory change sets bit 0x8 and reloads
                // the page items.
                updateRegistration(3, modelPageFactory);
                if (modelPageFactory != null) {
                    // The page item is looked up by the pager's view id; its children 0 and 1 feed
                    // the two cards, and a null item gives both cards null.
                    modelPageItem = (PageItem) modelPageFactory.get(R.id.a_analytics_header_vp);
                } else {
                    modelPageItem = null;
                }
                if (modelPageItem != null) {
                    modelFirstPageItem = modelPageItem.getChild(0);
                    modelSecondPageItem = modelPageItem.getChild(1);
                } else {
                    modelFirstPageItem = null;
                    modelSecondPageItem = null;
                }
            } else {
                modelPageItem = null;
                modelFirstPageItem = null;
                modelSecondPageItem = null;
            }
        } else {
            modelPageItem = null;
            modelFirstPageItem = null;
            modelSecondPageItem = null;
            valueStartPadding = 0.0F;
            valueEndPadding = 0.0F;
        }

        int viewStatePageIndexValue;
        CharSequence viewStateTitle;
        PageList viewStatePages;
        CharSequence viewStateValueText;
        List viewStateSortOptions;
        ActionDispatcher viewStateDispatcher;
        // 0x1f94 gathers every bit that needs a view-state value; each value below is read only
        // when its own mask matches, otherwise it stays null or zero.
        if ((dirtyFlagsValue & 0x1f94L) != 0L) {
            if ((dirtyFlagsValue & 0x1c10L) != 0L && viewStateValue != null) {
                viewStateSortOptions = viewStateValue.sortOptions;
                viewStateDispatcher = viewStateValue.dispatcher;
            } else {
                viewStateSortOptions = null;
                viewStateDispatcher = null;
            }
            if ((dirtyFlagsValue & 0x1014L) != 0L) {
                ObservableInt viewStatePageIndex;
                if (viewStateValue != null) {
                    viewStatePageIndex = viewStateValue.pageIndex;
                } else {
                    viewStatePageIndex = null;
                }
                // Slot 2 watches pageIndex itself, so setting the index raises only bit 0x4 and
                // does not rebind the rest of the view state.
                updateRegistration(2, viewStatePageIndex);
                if (viewStatePageIndex != null) {
                    viewStatePageIndexValue = viewStatePageIndex.get();
                } else {
                    viewStatePageIndexValue = 0;
                }
            } else {
                viewStatePageIndexValue = 0;
            }
            viewStateTitle = (dirtyFlagsValue & 0x1210L) != 0L && viewStateValue != null ? viewStateValue.subtitle : null;
            viewStatePages = (dirtyFlagsValue & 0x1110L) != 0L && viewStateValue != null ? viewStateValue.pages : null;
            if ((dirtyFlagsValue & 0x1090L) != 0L && viewStateValue != null) {
                viewStateValueText = viewStateValue.title;
            } else {
                viewStateValueText = null;
            }
        } else {
            viewStateValueText = null;
            viewStatePageIndexValue = 0;
            viewStateTitle = null;
            viewStatePages = null;
            viewStateSortOptions = null;
            viewStateDispatcher = null;
        }

        // Bit 0x1000 is set only by invalidateAll, so this setup runs only on full rebinds: card
        // clicks are wired, the pager keeps up to 99 pages offscreen, and pageChangeCallback is
        // hooked to page changes.
        if ((dirtyFlagsValue & 0x1000L) != 0L) {
            mboundView5.setClickListener(mCallback1);
            mboundView6.setClickListener(mCallback2);
            ((ViewPager) this.viewPager).setOffscreenPageLimit(99);
            ((ViewPager) this.viewPager).addOnPageChangeListener(new PageChangeAdapter(pageChangeCallback));
        }
        // The cards and the pager state are rebound together from the same page item whenever the
        // model or its factory changed.
        if ((dirtyFlagsValue & 0x1009L) != 0L) {
            mboundView5.setPageItem(modelFirstPageItem);
            mboundView6.setPageItem(modelSecondPageItem);
            PageStateBinder.bind((ViewPager) this.viewPager, modelPageItem);
        }
        if ((dirtyFlagsValue & 0x1210L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.nameView, viewStateTitle);
        }
        if ((dirtyFlagsValue & 0x1c10L) != 0L) {
            // The name view also carries a popup menu built from the presenter's sort options and
            // dispatcher; it is rebuilt on bit 0x400, 0x800 or a view-state change.
            PopupMenuHelper.bindMenu((TextView) this.nameView, null, viewStateSortOptions, null, null, viewStateDispatcher);
        }
        if ((dirtyFlagsValue & 0x1090L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.valueView, viewStateValueText);
        }
        if ((dirtyFlagsValue & 0x1023L) != 0L) {
            ViewBindingAdapter.setPaddingStart((TextView) this.valueView, valueStartPadding);
        }
        if ((dirtyFlagsValue & 0x1043L) != 0L) {
            ViewBindingAdapter.setPaddingEnd((TextView) this.valueView, valueEndPadding);
        }
        if ((dirtyFlagsValue & 0x1110L) != 0L) {
            ViewPagerBindings.setPages((ViewPager) this.viewPager, viewStatePages);
        }
        if ((dirtyFlagsValue & 0x1014L) != 0L) {
            ViewPager pagerView = (ViewPager) this.viewPager;
            // The guard skips a move to the page already shown; a real move jumps there without
            // animation.
            if (pagerView.getCurrentItem() != viewStatePageIndexValue) {
                pagerView.setCurrentItem(viewStatePageIndexValue, false);
            }
        }
        // Included bindings run after this binding's own views are set, so they see the page items
        // just passed to them.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits rather than adding to them: 0x1000 is in every mask
            // in executeBindings, so it alone forces every branch.
            mDirtyFlags = 4096L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 371 sets the model and id 13 sets the view state; any other id returns false, telling
        // the caller this binding has no such variable.
        if (371 == variableId) {
            ContentBinder modelValue = (ContentBinder) variable;
            // Slot 0 watches the model, so its property changes come back through onFieldChange.
            updateRegistration(0, modelValue);
            this.model = modelValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else {
            if (13 != variableId) {
                return false;
            }
            MainPresenter viewStateValue = (MainPresenter) variable;
            updateRegistration(4, viewStateValue);
            this.viewState = viewStateValue;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId
            , Object booleanEnhi
            , int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration: 0 model, 1 header state, 2
        // pageIndex, 3 page factory, 4 view state. Each handler turns a property id into dirty
        // bits and returns false for ids it ignores.
        switch (localFieldId) {
            case 0:
                return onFieldChangeContentBinderModelFOnNullableLint(
                        (ContentBinder) booleanEnhi
                        , fieldId);
            case 1:
                return onFieldChangeInsetsStateStatesafeUnbox442InsetsState(
                        (InsetsState) booleanEnhi
                        , fieldId);
            case 2:
                return onFieldChangeObsIntStatesafeUnbox582ObsInt(
                        (ObservableInt) booleanEnhi
                        , fieldId);
            case 3:
                return onFieldChangeFactoryCacheViewModelFOnNullableLget(
                        (FactoryCache) booleanEnhi
                        , fieldId);
            case 4:
                return onFieldChangeMainPresenterStatesafeUnbox622MainPresenter(
                        (MainPresenter) booleanEnhi
                        , fieldId);
        }
        return false;
    }

    private boolean onFieldChangeContentBinderModelFOnNullableLint(
            ContentBinder viewIcon, int baseFieldId
    ) {
        // Property id 0 means the whole model changed; id 137 redoes only the header-state work
        // (bit 0x2) and id 17 only the page-factory work (bit 0x8).
        if (baseFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (baseFieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (baseFieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeInsetsStateStatesafeUnbox442InsetsState(
            InsetsState modelheader, int baseFieldId
    ) {
        // A whole-object change redoes both paddings through bit 0x2; property 327 redoes only the
        // start padding and property 96 only the end padding.
        if (baseFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (baseFieldId == 327) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (baseFieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeObsIntStatesafeUnbox582ObsInt(
            ObservableInt viewStatesortModeState, int baseFieldId
    ) {
        // Any change of the observed int raises bit 0x4, which only moves the pager.
        if (baseFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeFactoryCacheViewModelFOnNullableLget(
            FactoryCache modelpageFactory, int baseFieldId
    ) {
        if (baseFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeMainPresenterStatesafeUnbox622MainPresenter(
            MainPresenter viewStateSectionsKEEP, int baseFieldId
    ) {
        // Each presenter property maps to one output: 359 the value text, 257 the pager pages, 323
        // the name text, 324 and 254 the sort menu. Id 0 redoes all of them through bit 0x10.
        if (baseFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (baseFieldId == 359) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (baseFieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (baseFieldId == 323) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (baseFieldId == 324) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (baseFieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id2b, View view) {
        // Id 1 scrolls the presenter's pager to page 0 and id 2 to page 1, with animation. A click
        // on the page already current does nothing, and clicks are ignored while no view state is
        // set.
        switch (id2b) {
            case 1: {
                MainPresenter viewStateValue = (MainPresenter) viewState;
                if (viewStateValue != null && viewStateValue.pageIndex.get() != 0) {
                    viewStateValue.pager.setCurrentItem(0, true);
                }
                break;
            }
            case 2: {
                MainPresenter viewStateValue = (MainPresenter) viewState;
                if (viewStateValue != null && 1 != viewStateValue.pageIndex.get()) {
                    viewStateValue.pager.setCurrentItem(1, true);
                }
                break;
            }
        }
    }
}
