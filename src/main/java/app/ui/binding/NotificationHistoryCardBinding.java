/*
 * Binds one notification history card. It holds seven model variables, watches them and several
 * observables derived from them, and turns each change into bits of a 64-bit dirty mask.
 * setVariable and onFieldChange only set bits and request a rebind. executeBindings later takes
 * and clears the mask under the lock, recomputes just the values whose masks intersect it, and
 * writes them to the card views. It then pushes the models into the two included bindings and,
 * once inflated, the expanded-card stub binding, and executes those child bindings. invalidateAll
 * sets the one bit that every mask contains, which forces a full pass.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mirotra.base.util.BuildUtil;
import com.google.android.material.imageview.ShapeableImageView;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.DrawableCompatWrapper;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;
import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import notification.history.MediaNotificationItem;
import notification.history.NotificationClickListener;
import notification.history.NotificationLongClickListener;
import palette.ColorScheme2;

/**
 * The base constructor receives the constraint layout, stub proxy, frame layout and relative
 * layout that this class then uses as constraintLayout, expandedCardStub, frameLayout and
 * relativeLayout.
 */
public final class NotificationHistoryCardBinding extends RuleEditBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits, guarded by synchronized(this). Local field id k sets bit 1<<k for k
     * from 0 to 13. Property changes on colorPicker and headerState use bits 0x4000 through
     * 0x200000, and viewModel properties reuse low bits. 0x400000 is the full-refresh bit. Bits
     * 0x800000 to 0x4000000 are only set on the local copy inside executeBindings. The initial -1
     * is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the include found in slot 5; executeBindings hands it viewModel and colorPicker.
     */
    public final ImageBinding iconBinding;
    /**
     * Binding of the include found in slot 6; it receives all seven models, plus two ints taken
     * from colorPicker and three fixed settings on a full refresh.
     */
    public final StatusPanelBinding contentBinding;
    /**
     * Image in slot 3; it shows colorPicker's icon drawable and, on API 23 and up, takes the
     * background color as its foreground tint.
     */
    public final ShapeableImageView cardImage;

    static {
        // Seven binding slots in total. The include inside view slot 1 fills slot 5, and the
        // include inside view slot 2 fills slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"rv_include_notification_history_icon"}, new int[]{5}, new int[]{com.mirotra.nq.R.layout.rv_include_notification_history_icon});
        INCLUDES.setIncludes(2, new String[]{"include_rv_notification_history_card_content"}, new int[]{6}, new int[]{com.mirotra.nq.R.layout.include_rv_notification_history_card_content});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The view with id expanded_card_vs lands in slot 4, which the constructor wraps in a
        // ViewStubProxy, so it must be a ViewStub.
        VIEWS_WITH_IDS.put(com.mirotra.nq.R.id.expanded_card_vs, 4);
    }

    public NotificationHistoryCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 7-slot array using INCLUDES and
        // VIEWS_WITH_IDS; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private NotificationHistoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 1 and 0 go to the base class as the constraint layout, stub proxy, frame
        // layout and relative layout, in that order.
        super(bindingComponent, root, (ConstraintLayout)bindings[2], new ViewStubProxy((ViewStub)bindings[4]), (FrameLayout)bindings[1], (RelativeLayout)bindings[0]);
        // The tags mapBindings used to locate each view are cleared once that view has been
        // mapped.
        this.constraintLayout.setTag(null);
        // Ties the stub's binding, once it is inflated, to this parent binding.
        this.expandedCardStub.setContainingBinding(this);
        this.frameLayout.setTag(null);
        this.iconBinding = (ImageBinding)bindings[5];
        // An include is registered as contained only when mapBindings produced a binding for it.
        if(this.iconBinding != null) {
            setContainedBinding(this.iconBinding);
        }
        this.contentBinding = (StatusPanelBinding)bindings[6];
        if(this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        this.cardImage = (ShapeableImageView)bindings[3];
        this.cardImage.setTag(null);
        this.relativeLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view.
        root.setTag(com.mirotra.nq.R.id.dataBinding, this);
        // Schedules the first full bind before the binding is used.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeDayPicker(((ScrollBarFragment)obj), fieldId);
        case 1:
            return this.onChangeColorPicker(((MediaNotificationItem)obj), fieldId);
        case 2:
            return this.onChangePriorityPicker(((MainTabsPage)obj), fieldId);
        case 3:
            return this.onChangeModelHeaderState(((InsetsState)obj), fieldId);
        case 4:
            return this.onChangeTimePickerPendingStore(((StringObservable)obj), fieldId);
        case 5:
            return this.onChangeModelFactory(((FactoryCache)obj), fieldId);
        case 6:
            return this.onChangeModelNotifyFactory(((FactoryCache)obj), fieldId);
        case 7:
            return this.onChangeModelAttachedHeight(((androidx.databinding.ObservableInt)obj), fieldId);
        case 8:
            return this.onChangeViewModel(((ContentBinder)obj), fieldId);
        case 9:
            return this.onChangeActionPicker(((RecyclerScreen)obj), fieldId);
        case 10:
            return this.onChangeModelAttachedWidth(((androidx.databinding.ObservableInt)obj), fieldId);
        case 11:
            return this.onChangeModelY(((androidx.databinding.ObservableFloat)obj), fieldId);
        case 12:
            return this.onChangeRuleSwitch(((SearchPresenter)obj), fieldId);
        case 13:
            return this.onChangeTimePicker(((MuteStatusPage)obj), fieldId);
        default:
            return false;
        }
    }

    /**
     * Like every single-bit handler here, it accepts only field id 0, the whole-object change, and
     * marks bit 1<<k for its local id k (here 9, giving 512). Any other field id returns false and
     * leaves the mask untouched.
     */
    private boolean onChangeActionPicker(RecyclerScreen recyclerScreen, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 512);
            }

            return true;
        }

        return false;
    }

    /**
     * Besides the whole-object bit 2, each recognised property id has its own bit, so
     * executeBindings reloads only the value that depends on it. 192 reloads the click listener,
     * 193 the long-click listener, 57 the color scheme, 335 the swipe offset and package user, 160
     * the icon drawable, 346 the content position and 347 the content size.
     */
    private boolean onChangeColorPicker(MediaNotificationItem mediaNotificationItem, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2);
            }

            return true;
        }

        if(fieldId == 192) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 16384);
            }

            return true;
        }

        if(fieldId == 193) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 32768);
            }

            return true;
        }

        if(fieldId == 57) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 65536);
            }

            return true;
        }

        if(fieldId == 335) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 131072);
            }

            return true;
        }

        if(fieldId == 160) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 262144);
            }

            return true;
        }

        if(fieldId == 346) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 524288);
            }

            return true;
        }

        if(fieldId == 347) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1048576);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeDayPicker(ScrollBarFragment scrollBarFragment, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeModelAttachedHeight(androidx.databinding.ObservableInt attachedHeight, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 128);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeModelAttachedWidth(androidx.databinding.ObservableInt attachedWidth, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1024);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeModelFactory(FactoryCache factoryCache, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 32);
            }

            return true;
        }

        return false;
    }

    /**
     * Property id 364 sets 0x200000, which only the header-visibility mask 0x600908 contains, so
     * only headerCovered is recomputed.
     */
    private boolean onChangeModelHeaderState(InsetsState insetsState, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 8);
            }

            return true;
        }

        if(fieldId == 364) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2097152);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeModelNotifyFactory(FactoryCache factoryCache, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 64);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeModelY(androidx.databinding.ObservableFloat observableY, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2048);
            }

            return true;
        }

        return false;
    }

    private boolean onChangePriorityPicker(MainTabsPage mainTabsPage, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeRuleSwitch(SearchPresenter searchPresenter, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4096);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTimePicker(MuteStatusPage muteStatusPage, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 8192);
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTimePickerPendingStore(StringObservable stringObservable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 16);
            }

            return true;
        }

        return false;
    }

    /**
     * Property ids 137, 17 and 326 reuse the bits of headerState (8), defaultFactory (32) and
     * factory (64). A change to one of those view-model properties therefore reruns the block that
     * reads it and re-registers the new observable.
     */
    private boolean onChangeViewModel(ContentBinder contentBinder, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 256);
            }

            return true;
        }

        if(fieldId == 137) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 8);
            }

            return true;
        }

        if(fieldId == 17) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 32);
            }

            return true;
        }

        if(fieldId == 326) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 64);
            }

            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(297 == variableId) {
            ScrollBarFragment dayPicker = (ScrollBarFragment)variable;
            this.updateRegistration(0, dayPicker);
            this.dayPicker = dayPicker;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1);
            }

            this.notifyPropertyChanged(297);
            this.requestRebind();
        } else if(370 == variableId) {
            MediaNotificationItem colorPicker = (MediaNotificationItem)variable;
            this.updateRegistration(1, colorPicker);
            this.colorPicker = colorPicker;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2);
            }

            this.notifyPropertyChanged(370);
            this.requestRebind();
        } else if(268 == variableId) {
            MainTabsPage priorityPicker = (MainTabsPage)variable;
            this.updateRegistration(2, priorityPicker);
            this.priorityPicker = priorityPicker;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4);
            }

            this.notifyPropertyChanged(268);
            this.requestRebind();
        } else if(371 == variableId) {
            ContentBinder viewModel = (ContentBinder)variable;
            this.updateRegistration(8, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 256);
            }

            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if(362 == variableId) {
            RecyclerScreen actionPicker = (RecyclerScreen)variable;
            this.updateRegistration(9, actionPicker);
            this.actionPicker = actionPicker;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 512);
            }

            this.notifyPropertyChanged(362);
            this.requestRebind();
        } else if(300 == variableId) {
            SearchPresenter ruleSwitch = (SearchPresenter)variable;
            this.updateRegistration(12, ruleSwitch);
            this.ruleSwitch = ruleSwitch;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4096);
            }

            this.notifyPropertyChanged(300);
            this.requestRebind();
        } else if(357 == variableId) {
            MuteStatusPage timePicker = (MuteStatusPage)variable;
            this.updateRegistration(13, timePicker);
            this.timePicker = timePicker;
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 8192);
            }

            this.notifyPropertyChanged(357);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step means changes that arrive during this
        // pass set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Models are read once into locals, so every value in this pass comes from the same
        // objects.
        ScrollBarFragment dayPicker = this.dayPicker;
        MediaNotificationItem colorPicker = this.colorPicker;
        MainTabsPage priorityPicker = this.priorityPicker;
        ContentBinder viewModel = this.viewModel;
        RecyclerScreen actionPicker = this.actionPicker;
        SearchPresenter ruleSwitch = this.ruleSwitch;
        MuteStatusPage timePicker = this.timePicker;
        int position;
        Drawable iconDrawable;
        int contentPosition;
        int backgroundColor;
        PackageUser packageUser;
        int accentColor;
        NotificationLongClickListener longClickListener;
        int contentSize;
        float offsetX;
        NotificationClickListener clickListener;
        String recordKey;
        // First stage, values read from colorPicker. 0x5fe172 is the union of the inner masks.
        // Each inner test combines bit 2 (colorPicker replaced) and 0x400000 (full refresh) with
        // that value's property bit. A null colorPicker yields null or zero for everything.
        if((dirtyFlags & 0x5fe172L) != 0L) {
            if((dirtyFlags & 0x420142L) != 0L && colorPicker != null) {
                packageUser = colorPicker.getCategory();
                offsetX = colorPicker.swipeOffset;
            } else {
                packageUser = null;
                offsetX = 0.0f;
            }

            if((dirtyFlags & 0x480002L) != 0L && colorPicker != null) {
                contentPosition = colorPicker.dominantColor;
            } else {
                contentPosition = 0;
            }

            if((dirtyFlags & 0x440002L) != 0L && colorPicker != null) {
                iconDrawable = colorPicker.iconDrawable;
            } else {
                iconDrawable = null;
            }

            // Both colors fall back to 0 when colorPicker or its scheme is null, and that 0 is
            // still applied as the tint.
            if((dirtyFlags & 0x410002L) != 0L) {
                ColorScheme2 colorScheme;
                if(colorPicker != null) {
                    colorScheme = colorPicker.colorScheme;
                } else {
                    colorScheme = null;
                }

                if(colorScheme != null) {
                    backgroundColor = colorScheme.backgroundColor;
                    accentColor = colorScheme.accentColor;
                } else {
                    accentColor = 0;
                    backgroundColor = 0;
                }
            } else {
                accentColor = 0;
                backgroundColor = 0;
            }

            if((dirtyFlags & 0x408002L) != 0L && colorPicker != null) {
                longClickListener = colorPicker.onDismissListener;
            } else {
                longClickListener = null;
            }

            // This mask, 0x402132, also fires on timePicker, viewModel, defaultFactory and
            // pending-store bits. The record key and adapter position feed the expanded test and
            // the swipe lookup, which those bits rerun with the same mask.
            if((dirtyFlags & 0x402132L) != 0L) {
                NotificationRecord record;
                if(colorPicker != null) {
                    record = colorPicker.notification;
                    position = colorPicker.getAdapterPosition();
                } else {
                    record = null;
                    position = 0;
                }

                if(record != null) {
                    recordKey = record.key;
                } else {
                    recordKey = null;
                }
            } else {
                recordKey = null;
                position = 0;
            }

            if((dirtyFlags & 0x500002L) != 0L && colorPicker != null) {
                contentSize = colorPicker.contrastColor;
            } else {
                contentSize = 0;
            }

            if((dirtyFlags & 0x404002L) != 0L && colorPicker != null) {
                clickListener = colorPicker.onSwipeListener;
            } else {
                clickListener = null;
            }
        } else {
            recordKey = null;
            accentColor = 0;
            longClickListener = null;
            clickListener = null;
            packageUser = null;
            backgroundColor = 0;
            contentSize = 0;
            offsetX = 0.0f;
            position = 0;
            iconDrawable = null;
            contentPosition = 0;
        }

        float elevation;
        float attachedWidth;
        float translationX;
        float attachedHeight;
        boolean swiping;
        boolean headerCovered;
        // Second stage, values derived from viewModel and the observables it tracks; 0x622dfa is
        // the union of the inner masks.
        if((dirtyFlags & 0x622dfaL) != 0L) {
            if((dirtyFlags & 0x600908L) != 0L) {
                androidx.databinding.ObservableFloat observableY;
                InsetsState headerState;
                if(viewModel != null) {
                    headerState = viewModel.headerState;
                    observableY = ContentBinder.trackY(this.relativeLayout);
                } else {
                    observableY = null;
                    headerState = null;
                }

                // Re-registering on every pass moves the observers to the new objects after a
                // viewModel swap; with a null viewModel both registrations are given null.
                this.updateRegistration(3, headerState);
                this.updateRegistration(11, observableY);
                // With no viewModel, both sides of the comparison below are 0.0f, so headerCovered
                // comes out true.
                float headerOffset = headerState != null ? headerState.left : 0.0f;
                // the header is shown once the observed y reaches the header offset
                headerCovered = (observableY != null ? observableY.get() : 0.0f) >= headerOffset;
            } else {
                headerCovered = false;
            }

            // Uses the same 0x402132 mask as the block that reads position, so position is current
            // when the swipe tween is looked up.
            long elevationFlags = dirtyFlags & 0x402132L;
            if(elevationFlags != 0L) {
                FactoryCache modelFactory;
                if(viewModel != null) {
                    modelFactory = viewModel.defaultFactory;
                } else {
                    modelFactory = null;
                }

                // Registered under local id 5, so factory changes reach onChangeModelFactory and
                // set bit 32.
                this.updateRegistration(5, modelFactory);
                Interpolation muteAnimation;
                Tween swipeAnimation;
                if(modelFactory != null) {
                    muteAnimation = (Tween)modelFactory.get(com.mirotra.nq.R.id.a_mute);
                    swipeAnimation = (Tween)modelFactory.get(com.mirotra.nq.R.id.a_rv_item_swipe);
                } else {
                    swipeAnimation = null;
                    muteAnimation = null;
                }

                if(muteAnimation != null) {
                    // Blends between 0 and the negated card_elevation_normal dimension via the
                    // mute animation; the base elevation is 0.0f when there is no mute animation.
                    elevation = muteAnimation.blendIntFloat(0, -this.constraintLayout.getResources().getDimension(com.mirotra.nq.R.dimen.card_elevation_normal));
                } else {
                    elevation = 0.0f;
                }

                Tween itemSwipe;
                if(swipeAnimation != null) {
                    // The per-item swipe tween is looked up by adapter position; swiping stays
                    // true while its progress is non-zero.
                    itemSwipe = swipeAnimation.forKey(position);
                } else {
                    itemSwipe = null;
                }

                swiping = (itemSwipe != null ? itemSwipe.getProgress() : 0.0f) != 0.0f;
                if(elevationFlags != 0L) {
                    // Records the outcome in the local mask, 0x4000000 when swiping and 0x2000000
                    // when not, so the raised-elevation test can see it.
                    dirtyFlags |= swiping ? 67108864L : 33554432L;
                }
            } else {
                elevation = 0.0f;
                swiping = false;
            }

            if((dirtyFlags & 0x420142L) != 0L) {
                FactoryCache modelNotifyFactory;
                float iconTouchDistance;
                if(viewModel != null) {
                    modelNotifyFactory = viewModel.factory;
                    iconTouchDistance = viewModel.dpToPx(4.0f);
                } else {
                    modelNotifyFactory = null;
                    iconTouchDistance = 0.0f;
                }

                // Registered under local id 6; a change sets bit 64, which reruns this translation
                // block.
                this.updateRegistration(6, modelNotifyFactory);
                ScaledItem iconTouch;
                if(modelNotifyFactory != null) {
                    iconTouch = (ScaledItem)modelNotifyFactory.get(com.mirotra.nq.R.id.a_icon_touch);
                } else {
                    iconTouch = null;
                }

                ScaledItem userIconTouch;
                if(iconTouch != null) {
                    userIconTouch = iconTouch.itemFor(packageUser);
                } else {
                    userIconTouch = null;
                }

                // translationX is the swipe offset plus userIconTouch's lerp from 0 to 4dp; when
                // there is no icon-touch entry for this package user, it is just the offset.
                translationX = offsetX + (userIconTouch != null ? userIconTouch.lerp(0, iconTouchDistance) : 0.0f);
            } else {
                translationX = 0.0f;
            }

            // Mask 0x400180 means viewModel replaced, tracked height changed, or full refresh; the
            // int height is widened to float for the stub's variable 45.
            if((dirtyFlags & 0x400180L) != 0L) {
                androidx.databinding.ObservableInt modelAttachedHeight;
                if(viewModel != null) {
                    modelAttachedHeight = ContentBinder.trackHeight(this.constraintLayout);
                } else {
                    modelAttachedHeight = null;
                }

                this.updateRegistration(7, modelAttachedHeight);
                attachedHeight = modelAttachedHeight != null ? modelAttachedHeight.get() : 0;
            } else {
                attachedHeight = 0.0f;
            }

            // Mask 0x400500 means viewModel replaced, tracked width changed, or full refresh; the
            // width goes to the stub as variable 46.
            if((dirtyFlags & 0x400500L) != 0L) {
                androidx.databinding.ObservableInt modelAttachedWidth;
                if(viewModel != null) {
                    modelAttachedWidth = ContentBinder.trackWidth(this.constraintLayout);
                } else {
                    modelAttachedWidth = null;
                }

                this.updateRegistration(10, modelAttachedWidth);
                attachedWidth = modelAttachedWidth != null ? modelAttachedWidth.get() : 0;
            } else {
                attachedWidth = 0.0f;
            }
        } else {
            headerCovered = false;
            attachedHeight = 0.0f;
            swiping = false;
            translationX = 0.0f;
            attachedWidth = 0.0f;
            elevation = 0.0f;
        }

        long expandedFlags = dirtyFlags & 0x402132L;
        boolean expanded;
        // Third stage: the card counts as expanded when timePicker's selected key equals this
        // record's key. TextUtils.equals returns true when both are null, so a missing timePicker
        // together with a missing record also gives expanded.
        if(expandedFlags != 0L) {
            androidx.databinding.ObservableField selectedKey;
            if(timePicker != null) {
                selectedKey = timePicker.selectedKey;
            } else {
                selectedKey = null;
            }

            // Registered under local id 4, so a change of the selected key sets bit 16 and reruns
            // this test.
            this.updateRegistration(4, selectedKey);
            expanded = TextUtils.equals(selectedKey != null ? (String)selectedKey.get() : null, recordKey);
            if(expandedFlags != 0L) {
                // 0x1000000 when expanded and 0x800000 when not; the raised-elevation test below
                // looks only at the first.
                dirtyFlags |= expanded ? 16777216L : 8388608L;
            }
        } else {
            expanded = false;
        }

        float raisedElevation;
        // 0x5000000 is exactly the two true-branch bits, so the 2dp lift is computed only when
        // swiping or expanded holds, and stays 0.0f otherwise.
        if((dirtyFlags & 0x5000000L) != 0L && viewModel != null) {
            raisedElevation = viewModel.dpToPx(2.0f);
        } else {
            raisedElevation = 0.0f;
        }

        long translationZFlags = dirtyFlags & 0x402132L;
        // Example: elevation 0.0f with swiping true and expanded false gives one 2dp lift; with
        // both true it gives two lifts.
        float translationZ = translationZFlags != 0L ? elevation + (swiping ? raisedElevation : 0.0f) + (expanded ? raisedElevation : 0.0f) : 0.0f;
        // Fourth stage: each view write is guarded by the mask of the value it uses, so unchanged
        // values are not written again.
        if((dirtyFlags & 0x404002L) != 0L) {
            this.constraintLayout.setOnClickListener(clickListener);
        }

        if((dirtyFlags & 0x408002L) != 0L) {
            this.constraintLayout.setOnLongClickListener(longClickListener);
        }

        if((dirtyFlags & 0x410002L) != 0L) {
            // Background tint lists need API 21, so older devices skip the tint, while the accent
            // color is applied on all versions.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.constraintLayout.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }

            LayoutBindings.applyAccentColor(accentColor, this.constraintLayout);
            if(BuildUtil.isAtLeast(23)) {
                DrawableCompatWrapper.setForegroundTint(this.cardImage, ColorStateList.valueOf(backgroundColor));
            }
        }

        // setTranslationZ exists only from API 21 on, so lower versions keep their elevation
        // untouched.
        if(translationZFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.constraintLayout.setTranslationZ(translationZ);
        }

        if((dirtyFlags & 0x420142L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.constraintLayout.setTranslationX(translationX);
        }

        // Stub variables are pushed only once the stub has been inflated, because before that it
        // has no binding to set them on.
        if((dirtyFlags & 0x400500L) != 0L && this.expandedCardStub.isInflated()) {
            this.expandedCardStub.getBinding().setVariable(46, attachedWidth);
        }

        if((dirtyFlags & 0x400180L) != 0L && this.expandedCardStub.isInflated()) {
            this.expandedCardStub.getBinding().setVariable(45, attachedHeight);
        }

        // The stub receives each model under the same variable id this binding accepts in
        // setVariable: 371, 357, 268 and 370.
        if((dirtyFlags & 0x400100L) != 0L) {
            if(this.expandedCardStub.isInflated()) {
                this.expandedCardStub.getBinding().setVariable(371, viewModel);
            }

            this.iconBinding.setViewModel(viewModel);
            this.contentBinding.setActionState(viewModel);
        }

        if((dirtyFlags & 0x402000L) != 0L) {
            if(this.expandedCardStub.isInflated()) {
                this.expandedCardStub.getBinding().setVariable(357, timePicker);
            }

            this.contentBinding.setPickerState(timePicker);
        }

        if((dirtyFlags & 0x400004L) != 0L) {
            if(this.expandedCardStub.isInflated()) {
                this.expandedCardStub.getBinding().setVariable(268, priorityPicker);
            }

            this.contentBinding.setFilter(priorityPicker);
        }

        if((dirtyFlags & 0x400002L) != 0L) {
            if(this.expandedCardStub.isInflated()) {
                this.expandedCardStub.getBinding().setVariable(370, colorPicker);
            }

            this.iconBinding.setData(colorPicker);
            this.contentBinding.setItemModelValue(colorPicker);
        }

        if((dirtyFlags & 0x600908L) != 0L) {
            LayoutBindings.setVisibleOrInvisible(this.frameLayout, headerCovered);
        }

        if((dirtyFlags & 0x400200L) != 0L) {
            this.contentBinding.setPolicy(actionPicker);
        }

        if((dirtyFlags & 0x400001L) != 0L) {
            this.contentBinding.setDetailModel(dayPicker);
        }

        if((dirtyFlags & 0x401000L) != 0L) {
            this.contentBinding.setSettings(ruleSwitch);
        }

        // Runs only on a full refresh, setting fixed values on the content binding.
        if((dirtyFlags & 0x400000L) != 0L) {
            this.contentBinding.setVisible(Boolean.FALSE);
            this.contentBinding.setOrder(2);
            this.contentBinding.setIndex(3);
        }

        if((dirtyFlags & 0x480002L) != 0L) {
            this.contentBinding.setPosition(contentPosition);
        }

        if((dirtyFlags & 0x500002L) != 0L) {
            this.contentBinding.setSize(contentSize);
        }

        if((dirtyFlags & 0x440002L) != 0L) {
            this.cardImage.setImageDrawable(iconDrawable);
        }

        // Child bindings run after their variables are set, so they apply the new values in this
        // same pass; the stub binding exists only after inflation.
        executeBindingsOn(this.iconBinding);
        executeBindingsOn(this.contentBinding);
        ViewDataBinding expandedBinding = this.expandedCardStub.getBinding();
        if(expandedBinding != null) {
            executeBindingsOn(expandedBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.iconBinding.hasPendingBindings()) {
            return true;
        } else if(this.contentBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x400000 is contained in every mask in executeBindings, so the next pass recomputes
            // and rewrites everything.
            this.mDirtyFlags = 4194304;
        }

        // The included bindings are invalidated too, so they also refresh fully when executed from
        // this binding.
        this.iconBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }
}
