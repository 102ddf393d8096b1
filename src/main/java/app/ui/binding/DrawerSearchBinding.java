/*
 * Binds a drawer search panel to seven model variables: a search field with two buttons, five
 * included chip layouts, a spacer and two lazily inflated search sections. Setters and
 * onFieldChange only set bits in mDirtyFlags and call requestRebind. executeBindings later takes a
 * snapshot of those bits and clears them, reads only the model values whose bits are set, and
 * re-registers listeners on nested observables. It then pushes the results to the views, the
 * included bindings and any inflated stub bindings. Typed text flows back through
 * searchTextListener into itemModel.searchText, whose change returns through slot 5.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewFadeBindings;
import app.binding2.StringObservable;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchFilterBinder;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionFragment;
import app.chartdata.SelectionPresenter;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import com.mirotra.base.util.StringUtils;
import com.mirotra.nq.R;
import itemstate.ItemStateHolder;
import itemstate.ItemViewModel;

/**
 * Each method shares the single mDirtyFlags mask. Bit 0x8000 is part of every mask tested in
 * executeBindings, so setting it alone rebinds everything.
 */
public final class DrawerSearchBinding extends EditorBindingBase implements IndexedClickListener.OnItemClickCallback {

    /**
     * The root view tree is mapped into 15 binding slots, indexes 0 to 14, which the private
     * constructor reads by position.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Views found by resource id rather than by tag: the two stubs go to slots 1 and 2, and a text
     * view goes to slot 14.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Installed as the input field's text watcher only on a full rebind. It is the reverse half of
     * the two-way search text binding.
     */
    public InverseBindingListener searchTextListener;
    /**
     * One bit per pending change. 0x1 cardModel, 0x2 interpolators or lifecycleOwner property 17,
     * 0x4 apps section visibility, 0x8 settings menu visibility, 0x10 settingModel, 0x20 search
     * text, 0x40 lifecycleOwner, 0x80 rules overflow visibility, 0x100 soundModel, 0x200
     * itemModel, 0x400 open, 0x800 channelModel, 0x1000 rules section visibility, 0x2000
     * sectionModel, 0x4000 cardModel property 235, 0x8000 full rebind. Always read and written
     * under synchronized(this).
     */
    public long mDirtyFlags;
    public final FrameLayout frameRoot;
    public final ConstraintLayout layoutSearch;
    public final BaseDetailBinding chipApps;
    public final BaseDetailBinding chipRules;
    public final BaseDetailBinding chipAppsOverflow;
    public final ItemBinding chipRulesOverflow;
    public final ItemBinding chipSettings;
    public final Space spacer;
    /**
     * Attached to the left button on a full rebind. Its clicks arrive in onItemClick, which
     * ignores the index 1 given here.
     */
    public final IndexedClickListener clickCallback;

    static {
        // Five layouts are included under the view in slot 7 and their bindings land in slots 9 to
        // 13. Three use the chip layout and two use the overflow-menu layout, which matches the
        // binding types cast below.
        includes.setIncludes(7, new String[]{"include_main_drawer_search_chip", "include_main_drawer_search_chip",
                "include_main_drawer_search_chip", "include_main_drawer_search_chip_overflow_menu",
                "include_main_drawer_search_chip_overflow_menu"}, new int[]{9, 10, 11, 12, 13},
                new int[]{R.layout.include_main_drawer_search_chip,
                R.layout.include_main_drawer_search_chip,
                R.layout.include_main_drawer_search_chip,
                R.layout.include_main_drawer_search_chip_overflow_menu,
                R.layout.include_main_drawer_search_chip_overflow_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_search_apps, 1);
        sViewsWithIds.put(R.id.vs_search_rules, 2);
        sViewsWithIds.put(R.id.app_name, 14);
    }

    /**
     * mapBindings walks the root once and fills the 15-slot array that the private constructor
     * unpacks.
     */
    public DrawerSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    private DrawerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindingItems) {
        // The base class receives the views in slots 6 and 4 as buttons and slot 5 as the edit
        // text. The stubs in slots 1 and 2 are wrapped in ViewStubProxy so they can be bound
        // before and after inflation.
        super(bindingComponent, root, (ImageButton) bindingItems[6], (ImageButton) bindingItems[4], (EditText) bindingItems[5], new ViewStubProxy((ViewStub) bindingItems[1]), new ViewStubProxy((ViewStub) bindingItems[2]));
        // Pushes text typed into the search field back into the item model.
        this.searchTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the field's current text. It writes it back only when both itemModel and
                // its searchText exist, and otherwise the typed text is dropped silently.
                String searchTextInputFieldTextString = TextViewBindingAdapter.getTextString(inputField);
                SearchPresenter currentItemModel = itemModel;
                boolean itemModelJavaLangObjectNull = (currentItemModel) != (null);
                if(itemModelJavaLangObjectNull) {
                    StringObservable currentItemModelSearchText = currentItemModel.searchText;
                    boolean currentItemModelJavaLangObjectNull = (currentItemModelSearchText) != (null);
                    if(currentItemModelJavaLangObjectNull) {
                        currentItemModelSearchText.set(searchTextInputFieldTextString);
                    }
                }
            }
        };
        // Starts with every bit set while the fields are assigned. invalidateAll at the end
        // replaces this with just the full-rebind bit.
        this.mDirtyFlags = -1L;
        TextView appName = (TextView) bindingItems[14];
        // The mapping step is done, so the lookup tags on the bound views are cleared.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.frameRoot = (FrameLayout) bindingItems[0];
        this.frameRoot.setTag(null);
        this.layoutSearch = (ConstraintLayout) bindingItems[3];
        this.layoutSearch.setTag(null);
        ((LinearLayout) bindingItems[7]).setTag(null);
        this.chipApps = (BaseDetailBinding) bindingItems[9];
        // Each included binding is registered as a child, so it is linked to this binding. Its
        // pending work is flushed at the end of executeBindings.
        setContainedBinding(this.chipApps);
        this.chipRules = (BaseDetailBinding) bindingItems[10];
        setContainedBinding(this.chipRules);
        this.chipAppsOverflow = (BaseDetailBinding) bindingItems[11];
        setContainedBinding(this.chipAppsOverflow);
        this.chipRulesOverflow = (ItemBinding) bindingItems[12];
        setContainedBinding(this.chipRulesOverflow);
        this.chipSettings = (ItemBinding) bindingItems[13];
        setContainedBinding(this.chipSettings);
        this.spacer = (Space) bindingItems[8];
        this.spacer.setTag(null);
        this.inputField.setTag(null);
        // The stubs learn their parent binding, so whatever binding is created when a stub
        // inflates is attached to this one.
        this.searchAppsStub.setContainingBinding(this);
        this.searchRulesStub.setContainingBinding(this);
        // Stores this binding on the root under R.id.dataBinding, so data binding lookups on the
        // root view return it.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new IndexedClickListener(this, 1);
        // Schedules the first rebind, with the full-rebind bit set and every child binding
        // invalidated.
        invalidateAll();
    }

    /**
     * Runs when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration, and fieldId 0 means the whole object changed. A known change sets its
     * dirty bit and returns true, and anything else returns false so no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        switch (localFieldId) {
            case 0: {
                    ScrollBarFragment cardModel = (ScrollBarFragment) object;
                    if ((fieldId) == (0)) {
                        synchronized(this) {
                            this.mDirtyFlags |= 1L;
                        }
                        retVal = true;
                        return retVal;
                    } else if ((fieldId) == (235)) {
                        synchronized(this) {
                            this.mDirtyFlags |= 16384L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 1: {
                    FactoryCache interpolators = (FactoryCache) object;
                    boolean fieldChanged1 = (fieldId) == (0);
                    if (fieldChanged1) {
                        synchronized(this) {
                            this.mDirtyFlags |= 2L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 2: {
                    ObservableBoolean searchAppsVisible = (ObservableBoolean) object;
                    boolean fieldChanged7 = (fieldId) == (0);
                    if (fieldChanged7) {
                        synchronized(this) {
                            this.mDirtyFlags |= 4L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 3: {
                    ObservableBoolean settingsMenuVisible = (ObservableBoolean) object;
                    boolean fieldChanged22 = (fieldId) == (0);
                    if (fieldChanged22) {
                        synchronized(this) {
                            this.mDirtyFlags |= 8L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 4: {
                    SelectionPresenter settingModel = (SelectionPresenter) object;
                    boolean fieldChanged4 = (fieldId) == (0);
                    if (fieldChanged4) {
                        synchronized(this) {
                            this.mDirtyFlags |= 16L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 5: {
                    StringObservable searchText = (StringObservable) object;
                    boolean fieldChanged19 = (fieldId) == (0);
                    if (fieldChanged19) {
                        synchronized(this) {
                            this.mDirtyFlags |= 32L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 6: {
                    ContentBinder lifecycleOwner1 = (ContentBinder) object;
                    if ((fieldId) == (0)) {
                        synchronized(this) {
                            this.mDirtyFlags |= 64L;
                        }
                        retVal = true;
                        return retVal;
                    } else if ((fieldId) == (17)) {
                        synchronized(this) {
                            this.mDirtyFlags |= 2L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 7: {
                    ObservableBoolean rulesOverflowVisible = (ObservableBoolean) object;
                    boolean fieldChanged13 = (fieldId) == (0);
                    if (fieldChanged13) {
                        synchronized(this) {
                            this.mDirtyFlags |= 128L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 8: {
                    NotificationFilterViewModel soundModel = (NotificationFilterViewModel) object;
                    boolean fieldChanged2 = (fieldId) == (0);
                    if (fieldChanged2) {
                        synchronized(this) {
                            this.mDirtyFlags |= 256L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 9: {
                    SearchPresenter itemModel = (SearchPresenter) object;
                    boolean fieldChanged21 = (fieldId) == (0);
                    if (fieldChanged21) {
                        synchronized(this) {
                            this.mDirtyFlags |= 512L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 10: {
                    ObservableBoolean open = (ObservableBoolean) object;
                    boolean fieldChanged16 = (fieldId) == (0);
                    if (fieldChanged16) {
                        synchronized(this) {
                            this.mDirtyFlags |= 1024L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 11: {
                    SelectionFragment channelModel = (SelectionFragment) object;
                    boolean fieldChanged11 = (fieldId) == (0);
                    if (fieldChanged11) {
                        synchronized(this) {
                            this.mDirtyFlags |= 2048L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 12: {
                    ObservableBoolean searchRulesVisible = (ObservableBoolean) object;
                    boolean fieldChanged10 = (fieldId) == (0);
                    if (fieldChanged10) {
                        synchronized(this) {
                            this.mDirtyFlags |= 4096L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
            case 13: {
                    MuteStatusPage sectionModel = (MuteStatusPage) object;
                    boolean fieldChanged20 = (fieldId) == (0);
                    if (fieldChanged20) {
                        synchronized(this) {
                            this.mDirtyFlags |= 8192L;
                        }
                        retVal = true;
                        return retVal;
                    } else {
                        retVal = false;
                        return retVal;
                    }
                }
        }
        // Reached only for a slot this binding never registers.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (297 == variableId) {
            setCardModel((ScrollBarFragment) object);
        } else if (363 == variableId) {
            setSettingModel((SelectionPresenter) object);
        } else if (371 == variableId) {
            setLifecycleOwner((ContentBinder) object);
        } else if (299 == variableId) {
            setSoundModel((NotificationFilterViewModel) object);
        } else if (300 == variableId) {
            setItemModel((SearchPresenter) object);
        } else if (361 == variableId) {
            setChannelModel((SelectionFragment) object);
        } else if (357 == variableId) {
            setSectionModel((MuteStatusPage) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order. updateRegistration moves the slot's listener onto the
     * new object, and the dirty bit is set under the lock. notifyPropertyChanged tells observers
     * of this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public final void setCardModel(@Nullable ScrollBarFragment cardModel) {
        this.updateRegistration(0, cardModel);
        this.cardModel = cardModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(297);
        this.requestRebind();
    }

    @Override
    public final void setSoundModel(@Nullable NotificationFilterViewModel soundModel) {
        this.updateRegistration(8, soundModel);
        this.soundModel = soundModel;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(299);
        this.requestRebind();
    }

    /**
     * Bit 0x200 makes executeBindings re-read the search text, the search filter and the open flag
     * from the new presenter.
     */
    @Override
    public final void setItemModel(@Nullable SearchPresenter itemModel) {
        this.updateRegistration(9, itemModel);
        this.itemModel = itemModel;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(300);
        this.requestRebind();
    }

    @Override
    public final void setSectionModel(@Nullable MuteStatusPage sectionModel) {
        this.updateRegistration(13, sectionModel);
        this.sectionModel = sectionModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(357);
        this.requestRebind();
    }

    @Override
    public final void setChannelModel(@Nullable SelectionFragment channelModel) {
        this.updateRegistration(11, channelModel);
        this.channelModel = channelModel;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(361);
        this.requestRebind();
    }

    @Override
    public final void setSettingModel(@Nullable SelectionPresenter settingModel) {
        this.updateRegistration(4, settingModel);
        this.settingModel = settingModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(363);
        this.requestRebind();
    }

    /**
     * Bit 0x40 pushes this object into all five included bindings and into any inflated stub
     * binding as variable 371.
     */
    @Override
    public final void setLifecycleOwner(@Nullable ContentBinder lifecycleOwner) {
        this.updateRegistration(6, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(371);
        this.requestRebind();
    }

    // Clears the search text, or resets the search when the text is already empty.
    @Override
    public final void onItemClick(int index, View source) {
        SearchPresenter itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = (itemModel) != (null);
        if(itemModelJavaLangObjectNull) {
            // Blank text counts as empty. The first tap on non-blank text clears it, which fires
            // slot 5 and rebinds the field. A tap on empty or blank text calls resetSearch
            // instead.
            boolean searchStringIsEmpty = StringUtils.isEmptyOrBlank(itemModel.searchText.get());
            if(!searchStringIsEmpty) {
                itemModel.searchText.set("");
            } else {
                itemModel.resetSearch();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsCurrent;
        // The mask is taken and zeroed under the lock, so a change made while bindings run sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlagsCurrent = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScrollBarFragment cardModel = this.cardModel;
        SelectionPresenter settingModel = this.settingModel;
        ContentBinder lifecycleOwner = this.lifecycleOwner;
        NotificationFilterViewModel soundModel = this.soundModel;
        SearchPresenter itemModel = this.itemModel;
        SelectionFragment channelModel = this.channelModel;
        MuteStatusPage sectionModel = this.sectionModel;
        // Mask 0xc001 covers a full rebind, cardModel replacement and cardModel property 235. The
        // null taken otherwise is never applied, because the right button is updated under the
        // same mask.
        SettingsClickListener cardModelClickListener = (dirtyFlagsCurrent & 0xc001L) != 0L && cardModel != null ? cardModel.clickListener : null;
        float enterSearchAlpha;
        // Mask 0x8042 covers a full rebind, lifecycleOwner replacement and interpolator changes.
        if ((dirtyFlagsCurrent & 0x8042L) != 0L) {
            FactoryCache interpolators;
            if (lifecycleOwner != null) {
                interpolators = lifecycleOwner.interpolators;
            } else {
                interpolators = null;
            }
            // Moves slot 1's listener to the current interpolator cache, so a change to it sets
            // bit 0x2. Passing null drops the old registration.
            updateRegistration(1, interpolators);
            Interpolation enterSearch;
            if (interpolators != null) {
                enterSearch = (Tween) interpolators.get(R.id.a_enter_search);
            } else {
                enterSearch = null;
            }
            if (enterSearch != null) {
                // With no owner, cache or tween the alpha is 0, which leaves the whole frame
                // transparent.
                enterSearchAlpha = enterSearch.blendIntPair(0, 1);
            } else {
                enterSearchAlpha = 0.0F;
            }
        } else {
            enterSearchAlpha = 0.0F;
        }
        boolean rulesOverflowVisible;
        ItemStateHolder rulesChip;
        ItemViewModel rulesOverflowMenu;
        ItemStateHolder appsOverflowChip;
        ItemStateHolder appsChip;
        ObservableBoolean searchRulesVisibleField;
        boolean searchRulesVisible;
        ItemViewModel settingsMenu;
        boolean searchAppsVisible;
        // Mask 0x918c is the union of every soundModel-derived bit: 0x4, 0x8, 0x80, 0x100, 0x1000
        // and 0x8000. When none is set the whole block is skipped and its outputs default to null
        // or false.
        if ((dirtyFlagsCurrent & 0x918cL) != 0L) {
            // The chip items and the two menus are taken only when soundModel itself was replaced
            // or on a full rebind. These are the only cases where they are pushed to the included
            // bindings.
            if ((dirtyFlagsCurrent & 0x8100L) != 0L && soundModel != null) {
                appsOverflowChip = soundModel.appsOverflowChip;
                rulesChip = soundModel.rulesChip;
                appsChip = soundModel.appsChip;
                settingsMenu = soundModel.settingsMenu;
            } else {
                settingsMenu = null;
                appsChip = null;
                rulesChip = null;
                appsOverflowChip = null;
            }
            // The rules overflow visibility is re-read for bit 0x8 as well, because the spacer
            // depends on both it and the settings menu visibility.
            long rulesOverflowDirty = dirtyFlagsCurrent & 0x8188L;
            if (rulesOverflowDirty != 0L) {
                if (soundModel != null) {
                    rulesOverflowMenu = soundModel.rulesOverflowMenu;
                } else {
                    rulesOverflowMenu = null;
                }
                ObservableBoolean rulesOverflowVisibleField;
                if (rulesOverflowMenu != null) {
                    rulesOverflowVisibleField = rulesOverflowMenu.visible;
                } else {
                    rulesOverflowVisibleField = null;
                }
                // Re-registers slot 7 on the current menu's visible flag, so toggling it later
                // sets bit 0x80.
                updateRegistration(7, rulesOverflowVisibleField);
                if (rulesOverflowVisibleField != null) {
                    rulesOverflowVisible = rulesOverflowVisibleField.get();
                } else {
                    rulesOverflowVisible = false;
                }
                // Bits above 0x8000 live only in this local copy. They record which branch of a
                // conditional was taken, and 0x20000 later makes the settings menu visibility be
                // read.
                if (rulesOverflowDirty != 0L) {
                    if (rulesOverflowVisible) {
                        dirtyFlagsCurrent |= 0x20000L;
                    } else {
                        dirtyFlagsCurrent |= 0x10000L;
                    }
                }
            } else {
                rulesOverflowMenu = null;
                rulesOverflowVisible = false;
            }
            // Mask 0x9104 also includes 0x1000 because the search layout's visibility depends on
            // both section flags.
            long searchAppsDirty = dirtyFlagsCurrent & 0x9104L;
            if (searchAppsDirty != 0L) {
                ObservableBoolean searchAppsVisibleField;
                if (soundModel != null) {
                    searchAppsVisibleField = soundModel.searchAppsVisible;
                } else {
                    searchAppsVisibleField = null;
                }
                updateRegistration(2, searchAppsVisibleField);
                if (searchAppsVisibleField != null) {
                    searchAppsVisible = searchAppsVisibleField.get();
                } else {
                    searchAppsVisible = false;
                }
                // 0x40000 marks the apps section as hidden. The block at the next 0x40000 test
                // then needs the rules section flag to finish the OR.
                if (searchAppsDirty != 0L) {
                    if (searchAppsVisible) {
                        dirtyFlagsCurrent |= 0x80000L;
                    } else {
                        dirtyFlagsCurrent |= 0x40000L;
                    }
                }
            } else {
                searchAppsVisible = false;
            }
            // Mask 0x9100 leaves out 0x4. When only the apps flag changed, the rules flag is not
            // read here and stays false until the 0x40000 block.
            if ((dirtyFlagsCurrent & 0x9100L) != 0L) {
                if (soundModel != null) {
                    searchRulesVisibleField = soundModel.searchRulesVisible;
                } else {
                    searchRulesVisibleField = null;
                }
                updateRegistration(12, searchRulesVisibleField);
                if (searchRulesVisibleField != null) {
                    searchRulesVisible = searchRulesVisibleField.get();
                } else {
                    searchRulesVisible = false;
                }
            } else {
                searchRulesVisibleField = null;
                searchRulesVisible = false;
            }
        } else {
            rulesChip = null;
            appsOverflowChip = null;
            rulesOverflowMenu = null;
            appsChip = null;
            settingsMenu = null;
            searchRulesVisibleField = null;
            searchAppsVisible = false;
            searchRulesVisible = false;
            rulesOverflowVisible = false;
        }
        boolean open;
        String searchText;
        SearchFilterBinder searchFilter;
        // Mask 0x8620 covers a full rebind, itemModel replacement, search text changes and open
        // changes.
        if ((dirtyFlagsCurrent & 0x8620L) != 0L) {
            if ((dirtyFlagsCurrent & 0x8220L) != 0L) {
                StringObservable searchTextField;
                if (itemModel != null) {
                    searchTextField = itemModel.searchText;
                } else {
                    searchTextField = null;
                }
                // Slot 5 follows the presenter's current text observable. Text set from
                // searchTextListener or onItemClick comes back through it as bit 0x20.
                updateRegistration(5, searchTextField);
                if (searchTextField != null) {
                    searchText = searchTextField.get();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
            // The filter is not observed. It is re-read only when the presenter is replaced or on
            // a full rebind.
            if ((dirtyFlagsCurrent & 0x8200L) != 0L && itemModel != null) {
                searchFilter = itemModel.searchFilter;
            } else {
                searchFilter = null;
            }
            if ((dirtyFlagsCurrent & 0x8600L) != 0L) {
                ObservableBoolean openField;
                if (itemModel != null) {
                    openField = itemModel.open;
                } else {
                    openField = null;
                }
                // Slot 10 follows the presenter's open flag, and a toggle sets bit 0x400, which
                // shows or hides the frame root.
                updateRegistration(10, openField);
                if (openField != null) {
                    open = openField.get();
                } else {
                    open = false;
                }
            } else {
                open = false;
            }
        } else {
            searchText = null;
            searchFilter = null;
            open = false;
        }
        long channelModelDirty = dirtyFlagsCurrent & 0x8800L;
        long sectionModelDirty = dirtyFlagsCurrent & 0xa000L;
        // For example, only the apps flag changes, from true to false. Bit 0x4 enters the earlier
        // block, which reads apps = false, sets 0x40000 and leaves rules false. This block then
        // reads rules, say true, and the search layout is hidden because the OR is true. When apps
        // is true the rules flag is never needed.
        if ((dirtyFlagsCurrent & 0x40000L) != 0L) {
            if (soundModel != null) {
                searchRulesVisibleField = soundModel.searchRulesVisible;
            }
            updateRegistration(12, searchRulesVisibleField);
            if (searchRulesVisibleField != null) {
                searchRulesVisible = searchRulesVisibleField.get();
            }
        }
        // The spacer is shown only when both overflow menus are visible.
        boolean spacerVisible;
        // The settings menu flag is read only when the rules overflow menu was found visible
        // (0x20000). It is re-registered on slot 3 so later toggles set bit 0x8.
        if ((dirtyFlagsCurrent & 0x20000L) != 0L) {
            if (soundModel != null) {
                settingsMenu = soundModel.settingsMenu;
            }
            ObservableBoolean settingsMenuVisibleField;
            if (settingsMenu != null) {
                settingsMenuVisibleField = settingsMenu.visible;
            } else {
                settingsMenuVisibleField = null;
            }
            updateRegistration(3, settingsMenuVisibleField);
            if (settingsMenuVisibleField != null) {
                spacerVisible = settingsMenuVisibleField.get();
            } else {
                spacerVisible = false;
            }
        } else {
            spacerVisible = false;
        }
        long spacerDirty = dirtyFlagsCurrent & 0x8188L;
        // The settings value survives only if the rules overflow inputs were dirty and that menu
        // is visible. For example, rules visible with settings visible shows the spacer, while
        // rules hidden forces it off whatever settings holds.
        if (spacerDirty == 0L || !rulesOverflowVisible) {
            spacerVisible = false;
        }
        long layoutSearchDirty = dirtyFlagsCurrent & 0x9104L;
        // The search layout is visible only when neither section is. For example, apps false and
        // rules false gives true, and either one true gives false.
        boolean layoutSearchVisible = layoutSearchDirty != 0L ? !(searchAppsVisible || searchRulesVisible) : false;
        // Bit 0x8000 alone gates this, so the click listener and text watcher are attached once
        // per full rebind rather than on every change.
        if ((dirtyFlagsCurrent & 0x8000L) != 0L) {
            leftButton.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, searchTextListener);
        }
        if ((dirtyFlagsCurrent & 0xc001L) != 0L) {
            rightButton.setOnClickListener(cardModelClickListener);
        }
        if ((dirtyFlagsCurrent & 0x8600L) != 0L) {
            LayoutBindings.setVisible(frameRoot, open);
        }
        // View.setAlpha exists only from API 11, so older builds keep the frame's default alpha.
        if ((0x8042L & dirtyFlagsCurrent) != 0L && getBuildSdkInt() >= 11) {
            frameRoot.setAlpha(enterSearchAlpha);
        }
        // Runs whenever any input to the search layout's visibility changed, even if the computed
        // value is the same.
        if (layoutSearchDirty != 0L) {
            ViewFadeBindings.setVisibleAnimated(layoutSearch, layoutSearchVisible, 0L);
        }
        // The owner reaches the five included bindings and any stub binding already inflated. A
        // stub that is not yet inflated receives nothing here.
        if ((dirtyFlagsCurrent & 0x8040L) != 0L) {
            chipApps.setViewModel(lifecycleOwner);
            chipRules.setViewModel(lifecycleOwner);
            chipAppsOverflow.setViewModel(lifecycleOwner);
            chipRulesOverflow.setConfig(lifecycleOwner);
            chipSettings.setConfig(lifecycleOwner);
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(371, lifecycleOwner);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(371, lifecycleOwner);
            }
        }
        // The chips and menus taken from soundModel are pushed together, and null when soundModel
        // is null. The stub bindings receive the model as variable 299.
        if ((dirtyFlagsCurrent & 0x8100L) != 0L) {
            chipApps.setItem(appsChip);
            chipRules.setItem(rulesChip);
            chipAppsOverflow.setItem(appsOverflowChip);
            chipRulesOverflow.setPresenter(rulesOverflowMenu);
            chipSettings.setPresenter(settingsMenu);
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(299, soundModel);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(299, soundModel);
            }
        }
        // The spacer is updated under the same mask 0x8188 that recomputed rules overflow
        // visibility.
        if (spacerDirty != 0L) {
            LayoutBindings.setVisible(spacer, spacerVisible);
        }
        if ((dirtyFlagsCurrent & 0x8200L) != 0L) {
            PayCodes.bindSearchFilter(inputField, searchFilter);
        }
        if ((dirtyFlagsCurrent & 0x8220L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the content is unchanged, so
            // text echoed back from searchTextListener does not rewrite the field.
            TextViewBindingAdapter.setText(inputField, searchText);
        }
        // Before inflation only the stub's own visibility is set, and showing it is what lets it
        // inflate. After inflation the flag goes to the inner binding as variable 133 instead.
        if ((0x8104L & dirtyFlagsCurrent) != 0L) {
            if (!searchAppsStub.isInflated()) {
                searchAppsStub.getViewStub().setVisibility(searchAppsVisible ? View.VISIBLE : View.GONE);
            }
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(133, searchAppsVisible);
            }
        }
        // The section, setting and channel models reach only inflated stub bindings, each under
        // its own bit or a full rebind.
        if (sectionModelDirty != 0L) {
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(357, sectionModel);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(357, sectionModel);
            }
        }
        if ((0x8010L & dirtyFlagsCurrent) != 0L) {
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(363, settingModel);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(363, settingModel);
            }
        }
        if (channelModelDirty != 0L) {
            if (searchAppsStub.isInflated()) {
                searchAppsStub.getBinding().setVariable(361, channelModel);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(361, channelModel);
            }
        }
        // This mirrors the apps stub, but with mask 0x9100, which follows the rules section flag.
        if ((dirtyFlagsCurrent & 0x9100L) != 0L) {
            if (!searchRulesStub.isInflated()) {
                searchRulesStub.getViewStub().setVisibility(searchRulesVisible ? View.VISIBLE : View.GONE);
            }
            if (searchRulesStub.isInflated()) {
                searchRulesStub.getBinding().setVariable(133, searchRulesVisible);
            }
        }
        // The child bindings run after all their variables were set in this pass, so they see
        // consistent inputs. Each stub binding is null until its stub inflates, so a missing one
        // is skipped.
        executeBindingsOn(chipApps);
        executeBindingsOn(chipRules);
        executeBindingsOn(chipAppsOverflow);
        executeBindingsOn(chipRulesOverflow);
        executeBindingsOn(chipSettings);
        ViewDataBinding searchAppsBinding = searchAppsStub.getBinding();
        if (searchAppsBinding != null) {
            searchAppsBinding.executePendingBindings();
        }
        ViewDataBinding searchRulesBinding = searchRulesStub.getBinding();
        if (searchRulesBinding != null) {
            searchRulesBinding.executePendingBindings();
        }
    }

    /**
     * Reports pending work when this binding's own mask is non-zero or any of the five included
     * bindings has pending work. The stub bindings are not consulted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chipApps.hasPendingBindings()) {
            return true;
        }
        if (chipRules.hasPendingBindings()) {
            return true;
        }
        if (chipAppsOverflow.hasPendingBindings()) {
            return true;
        }
        if (chipRulesOverflow.hasPendingBindings()) {
            return true;
        }
        if (chipSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x8000 alone. Every mask includes that bit, so the next pass
     * re-reads and re-applies everything, and each included binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        chipApps.invalidateAll();
        chipRules.invalidateAll();
        chipAppsOverflow.invalidateAll();
        chipRulesOverflow.invalidateAll();
        chipSettings.invalidateAll();
        // Schedules executeBindings rather than running it now, so repeated invalidations in a row
        // cost a single pass.
        requestRebind();
    }

}
