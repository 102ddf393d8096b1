/*
 * Binds one list card to seven model variables: it sets click handlers, tint, translations, a
 * thumbnail drawable and an overlay on the card views, and forwards the models to two included
 * child bindings and a lazily inflated view stub. setVariable and onFieldChange record what
 * changed as bits in dirtyFlags under a lock. invalidateAll sets the rebind-everything bit.
 * executeBindings takes a snapshot of the bits, clears them, and recomputes and reapplies only the
 * parts whose masks overlap the snapshot. Finally it runs the children's own bindings.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeableImageBindings;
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
import notification.history.NotificationClickListener;
import notification.history.NotificationLongClickListener;
import notification.history.PictureNotificationItem;
import palette.ColorScheme2;

/**
 * Declares only the dirty bitmask and the views and bindings it resolves itself; the model fields
 * and the five base views it writes are not declared here, so they come from CardBaseBinding2.
 */
public final class NotificationHistoryItemBinding2 extends CardBaseBinding2 {

    /**
     * Describes the two includes. The view at slot 1 hosts the icon include, whose binding goes to
     * slot 6. The view at slot 2 hosts the card-content include, whose binding goes to slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps the ViewStub's id to slot 5 so mapBindings can locate it; the constructor wraps that
     * slot in a ViewStubProxy.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Child binding from slot 6; it receives the item model and the ContentBinder, and its own
     * bindings run at the end of every executeBindings.
     */
    public final ImageBinding iconBinding;

    /**
     * Child binding from slot 7; it receives every model variable plus fixed colors and numbers
     * from the block guarded by bit 21.
     */
    public final StatusPanelBinding mboundView1;

    /**
     * Overlay view whose alpha follows the mute animation and whose height follows the thumbnail's
     * tracked height.
     */
    public final View mboundView3;
    /**
     * Bits 0–14 match the registration ids used by updateRegistration and onFieldChange. Bits
     * 15–19 mark single item-model properties and bit 20 one insets property. Bit 21 (2097152)
     * means rebind everything. The initial -1 sets all bits, but the constructor's invalidateAll
     * replaces that with bit 21 alone.
     */
    public long dirtyFlags = -1;

    static {
        // Eight slots in total; by the constructor's casts, slot 0 is the root RelativeLayout.
        ViewDataBinding.IncludedLayouts fVar = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = fVar;
        fVar.setIncludes(1, new String[]{"rv_include_notification_history_icon"}, new int[]{6}, new int[]{com.mirotra.nq.R.layout.rv_include_notification_history_icon});
        INCLUDES.setIncludes(2, new String[]{"include_rv_notification_history_card_content"}, new int[]{7}, new int[]{com.mirotra.nq.R.layout.include_rv_notification_history_card_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.mirotra.nq.R.id.expanded_card_vs, 5);
    }

    /**
     * mapBindings walks the view tree once and fills an 8-element array, using the include table
     * and VIEWS_WITH_IDS; the private constructor unpacks that array.
     */
    public NotificationHistoryItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The base class receives slots 2, 5, 1, 3 and 0 first, then the included bindings are
     * adopted, then view tags are reset once mapping is done, and invalidateAll runs last so the
     * first executeBindings sees bit 21.
     */
    private NotificationHistoryItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] A0) {
        super(dataBindingComponent, view, (FrameLayout) A0[2], new androidx.databinding.ViewStubProxy((ViewStub) A0[5]), (FrameLayout) A0[1], (ShapeableImageView) A0[3], (RelativeLayout) A0[0]);
        this.cardFrame.setTag(null);
        // Makes the stub's binding a child of this one once it inflates; executeBindings reaches
        // it through getBinding().
        this.titleText.setContainingBinding(this);
        this.selectFrame.setTag(null);
        this.iconBinding = (ImageBinding) A0[6];
        // A missing include leaves its slot null and skips adoption, but executeBindings,
        // invalidateAll and hasPendingBindings call both children without a check, so both
        // includes must be present.
        if (this.iconBinding != null) {
            setContainedBinding(this.iconBinding);
        }
        this.mboundView1 = (StatusPanelBinding) A0[7];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.mboundView3 = (View) A0[4];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id so it can be retrieved
        // from the view.
        view.setTag(com.mirotra.nq.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                ScrollBarFragment scrollBarFragment = (ScrollBarFragment) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                // Item model: a whole-object change sets bit 1, which every item-derived mask
                // contains. Each of the six property ids sets its own bit so that only the
                // dependent view updates. For example, property 160 sets bit 19 (524288), and the
                // only setter mask that contains it is 2621442, the thumbnail drawable.
                PictureNotificationItem pictureNotificationItem = (PictureNotificationItem) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (i2 == 192) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                    return true;
                } else if (i2 == 193) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                    return true;
                } else if (i2 == 57) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                    return true;
                } else if (i2 == 335) {
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                    return true;
                } else if (i2 != 160) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                    return true;
                }
            case 2:
                MainTabsPage mainTabsPage = (MainTabsPage) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                // Insets state: property 364 sets bit 20, which is read only by the overlap test
                // mask 3150344 and the outer mask that encloses it.
                InsetsState insetsState = (InsetsState) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 != 364) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1048576;
                    }
                    return true;
                }
            case 4:
                StringObservable stringObservable = (StringObservable) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                FactoryCache factoryCache = (FactoryCache) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                FactoryCache factoryCache2 = (FactoryCache) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                androidx.databinding.ObservableInt p_2Var = (androidx.databinding.ObservableInt) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                androidx.databinding.ObservableInt p_2Var2 = (androidx.databinding.ObservableInt) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                // ContentBinder properties reuse the bits of the objects executeBindings derives
                // from it. Property 137 sets bit 3, so headerState is re-read and re-registered.
                // Property 17 sets bit 5, for defaultFactory. Property 326 sets bit 6, for
                // factory.
                ContentBinder contentBinder = (ContentBinder) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                } else if (i2 == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                } else if (i2 != 326) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
            case 10:
                RecyclerScreen recyclerScreen = (RecyclerScreen) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 11:
                androidx.databinding.ObservableInt p_2Var3 = (androidx.databinding.ObservableInt) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            case 12:
                // The content layout's bottom tracker, which executeBindings registers under id
                // 12.
                androidx.databinding.ObservableFloat o_2Var = (androidx.databinding.ObservableFloat) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            case 13:
                SearchPresenter searchPresenter = (SearchPresenter) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            case 14:
                MuteStatusPage muteStatusPage = (MuteStatusPage) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (297 == i) {
            updateRegistration(0, (ScrollBarFragment) obj);
            this.primaryAction = (ScrollBarFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(297);
            requestRebind();
            return true;
        } else if (370 == i) {
            updateRegistration(1, (PictureNotificationItem) obj);
            this.progressState = (PictureNotificationItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(370);
            requestRebind();
            return true;
        } else if (268 == i) {
            updateRegistration(2, (MainTabsPage) obj);
            this.secondaryAction = (MainTabsPage) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(268);
            requestRebind();
            return true;
        } else if (371 == i) {
            updateRegistration(9, (ContentBinder) obj);
            this.itemState = (ContentBinder) obj;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(371);
            requestRebind();
            return true;
        } else if (362 == i) {
            updateRegistration(10, (RecyclerScreen) obj);
            this.stateModel = (RecyclerScreen) obj;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(362);
            requestRebind();
            return true;
        } else if (300 == i) {
            updateRegistration(13, (SearchPresenter) obj);
            this.menuModel = (SearchPresenter) obj;
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            notifyPropertyChanged(300);
            requestRebind();
            return true;
        } else if (357 != i) {
            return false;
        } else {
            updateRegistration(14, (MuteStatusPage) obj);
            this.listModel = (MuteStatusPage) obj;
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            notifyPropertyChanged(357);
            requestRebind();
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScrollBarFragment scrollBarFragment = this.primaryAction;
        PictureNotificationItem pictureNotificationItem = this.progressState;
        MainTabsPage mainTabsPage = this.secondaryAction;
        ContentBinder contentBinder = this.itemState;
        RecyclerScreen recyclerScreen = this.stateModel;
        SearchPresenter searchPresenter = this.menuModel;
        MuteStatusPage muteStatusPage = this.listModel;
        int viewType;
        Drawable iconDrawable;
        float baseTranslationX;
        String key;
        NotificationClickListener notificationClickListener;
        int tintColor;
        NotificationLongClickListener notificationLongClickListener;
        PackageUser packageUser;
        int accessibilityMode;
        // Outer gate for item-derived values. It combines bit 1, bits 15–19, bit 21, and bits 4,
        // 5, 6, 9 and 14, because the blocks for those bits need key, viewType or packageUser.
        if ((j & 3129970) != 0) {
            // packageUser and swipeOffset feed the translationX computed later under the same mask
            // 2359874.
            if ((j & 2359874) != 0 && pictureNotificationItem != null) {
                packageUser = pictureNotificationItem.getCategory();
                baseTranslationX = pictureNotificationItem.swipeOffset;
            } else {
                packageUser = null;
                baseTranslationX = 0.0f;
            }
            if ((j & 2621442) != 0 && pictureNotificationItem != null) {
                iconDrawable = pictureNotificationItem.iconDrawable;
            } else {
                iconDrawable = null;
            }
            if ((j & 2228226) != 0) {
                // A null item and a null color scheme both fall back to tint 0 and accessibility
                // mode 0; ColorStateList.valueOf(0) is a transparent tint.
                ColorScheme2 colorScheme2 = pictureNotificationItem != null ? pictureNotificationItem.colorScheme : null;
                if (colorScheme2 != null) {
                    tintColor = colorScheme2.tintColor;
                    accessibilityMode = colorScheme2.importantForAccessibility;
                } else {
                    tintColor = 0;
                    accessibilityMode = 0;
                }
            } else {
                tintColor = 0;
                accessibilityMode = 0;
            }
            if ((j & 2162690) != 0 && pictureNotificationItem != null) {
                notificationLongClickListener = pictureNotificationItem.onDismissListener;
            } else {
                notificationLongClickListener = null;
            }
            // key and viewType serve both the swipe lookup and the selection test, so their mask
            // also covers the list-model bit 14 and the animation-cache bit 5.
            if ((j & 2114098) != 0) {
                NotificationRecord notificationRecord;
                if (pictureNotificationItem != null) {
                    notificationRecord = pictureNotificationItem.notification;
                    viewType = pictureNotificationItem.getViewType();
                } else {
                    notificationRecord = null;
                    viewType = 0;
                }
                key = notificationRecord != null ? notificationRecord.key : null;
            } else {
                key = null;
                viewType = 0;
            }
            if ((j & 2129922) != 0 && pictureNotificationItem != null) {
                notificationClickListener = pictureNotificationItem.onSwipeListener;
            } else {
                notificationClickListener = null;
            }
        } else {
            key = null;
            notificationLongClickListener = null;
            notificationClickListener = null;
            packageUser = null;
            iconDrawable = null;
            tintColor = 0;
            accessibilityMode = 0;
            baseTranslationX = 0.0f;
            viewType = 0;
        }
        float cardWidth;
        float cardHeight;
        float thumbnailHeight;
        float elevation;
        float translationX;
        boolean swiping;
        float overlayAlpha;
        boolean overlapsInsets;
        // Outer gate for ContentBinder-derived values. Its bits are the union of the inner blocks'
        // masks, so a single test skips all of them when only unrelated variables changed.
        if ((j & 3431418) != 0) {
            if ((j & 3150344) != 0) {
                androidx.databinding.ObservableFloat rootBottom;
                InsetsState insetsState;
                // headerState and the bottom tracker are re-registered on every pass through this
                // block, so registration follows a replaced object; with a null ContentBinder,
                // null is passed to updateRegistration for both ids.
                if (contentBinder != null) {
                    insetsState = contentBinder.headerState;
                    rootBottom = ContentBinder.trackY(this.contentLayout);
                } else {
                    insetsState = null;
                    rootBottom = null;
                }
                updateRegistration(3, insetsState);
                updateRegistration(12, rootBottom);
                float insetsBottom = insetsState != null ? insetsState.left : 0.0f;
                // Example: a content bottom of 640 against an insets value of 600 gives true. With
                // no ContentBinder both sides are 0, and 0 >= 0 is also true.
                overlapsInsets = (rootBottom != null ? rootBottom.get() : 0.0f) >= insetsBottom;
            } else {
                overlapsInsets = false;
            }
            long swipeFlags = j & 2114098;
            if (swipeFlags != 0) {
                // Both animations are looked up by resource id in the cache on each pass; a
                // missing cache or entry gives null, and the dependent values fall back to 0.
                FactoryCache itemAnimations = contentBinder != null ? contentBinder.defaultFactory : null;
                updateRegistration(5, itemAnimations);
                Interpolation muteAnimation;
                Tween swipeAnimation;
                if (itemAnimations != null) {
                    muteAnimation = (Tween) itemAnimations.get(com.mirotra.nq.R.id.a_mute);
                    swipeAnimation = (Tween) itemAnimations.get(com.mirotra.nq.R.id.a_rv_item_swipe);
                } else {
                    muteAnimation = null;
                    swipeAnimation = null;
                }
                if (muteAnimation != null) {
                    // Passes 0 and the negated card_elevation_normal dimension to the mute
                    // animation; the result is the base value of translationZ.
                    elevation = muteAnimation.blendIntFloat(0, -this.cardFrame.getResources().getDimension(com.mirotra.nq.R.dimen.card_elevation_normal));
                } else {
                    elevation = 0.0f;
                }
                // The swipe animation is looked up per view type, and any nonzero progress for
                // that type counts as swiping.
                Tween itemSwipe = swipeAnimation != null ? swipeAnimation.forKey(viewType) : null;
                swiping = (itemSwipe != null ? itemSwipe.getProgress() : 0.0f) != 0.0f;
                if (swipeFlags != 0) {
                    // These bits exist only in the local snapshot: bit 25 means swiping and bit 24
                    // means not. Mask 41943040 tests bit 25 together with the selected bit 23.
                    j |= swiping ? 33554432 : 16777216;
                }
                // Overlay alpha needs bit 5, 9 or 21; with no mute animation the overlay gets
                // alpha 0.
                if ((j & 2097696) != 0 && muteAnimation != null) {
                    overlayAlpha = muteAnimation.blendIntPair(0, 1);
                } else {
                    overlayAlpha = 0.0f;
                }
            } else {
                overlayAlpha = 0.0f;
                elevation = 0.0f;
                swiping = false;
            }
            if ((j & 2359874) != 0) {
                FactoryCache iconAnimations;
                float touchOffset;
                if (contentBinder != null) {
                    iconAnimations = contentBinder.factory;
                    // dpToPx(4) is the end value handed to the icon-touch lerp for this package
                    // user.
                    touchOffset = contentBinder.dpToPx(4.0f);
                } else {
                    iconAnimations = null;
                    touchOffset = 0.0f;
                }
                updateRegistration(6, iconAnimations);
                ScaledItem iconTouch = iconAnimations != null ? (ScaledItem) iconAnimations.get(com.mirotra.nq.R.id.a_icon_touch) : null;
                ScaledItem itemFor = iconTouch != null ? iconTouch.itemFor(packageUser) : null;
                // Example: a swipeOffset of 12 plus a lerp result of 6 gives translationX 18; with
                // no touch entry for the user only the swipe offset remains.
                translationX = baseTranslationX + (itemFor != null ? itemFor.lerp(0, touchOffset) : 0.0f);
            } else {
                translationX = 0.0f;
            }
            if ((j & 2097792) != 0) {
                // The trackers' int sizes are widened to float; each tracker is re-registered, so
                // a change in its value dirties only its own bit (7, 8 or 11).
                androidx.databinding.ObservableInt thumbnailSize = contentBinder != null ? ContentBinder.trackHeight(this.thumbnail) : null;
                updateRegistration(7, thumbnailSize);
                thumbnailHeight = thumbnailSize != null ? thumbnailSize.get() : 0;
            } else {
                thumbnailHeight = 0.0f;
            }
            if ((j & 2097920) != 0) {
                androidx.databinding.ObservableInt cardSize = contentBinder != null ? ContentBinder.trackHeight(this.cardFrame) : null;
                updateRegistration(8, cardSize);
                cardHeight = cardSize != null ? cardSize.get() : 0;
            } else {
                cardHeight = 0.0f;
            }
            if ((j & 2099712) != 0) {
                androidx.databinding.ObservableInt cardWidthSize = contentBinder != null ? ContentBinder.trackWidth(this.cardFrame) : null;
                updateRegistration(11, cardWidthSize);
                cardWidth = cardWidthSize != null ? cardWidthSize.get() : 0;
            } else {
                cardWidth = 0.0f;
            }
        } else {
            overlapsInsets = false;
            overlayAlpha = 0.0f;
            translationX = 0.0f;
            cardHeight = 0.0f;
            elevation = 0.0f;
            cardWidth = 0.0f;
            swiping = false;
            thumbnailHeight = 0.0f;
        }
        long selectionFlags = j & 2114098;
        boolean selected;
        if (selectionFlags != 0) {
            // The selected key comes from the list model and is observed under id 4.
            // TextUtils.equals is true when both sides are null, so an item with no key counts as
            // selected while no key is selected.
            androidx.databinding.ObservableField selectedKey = muteStatusPage != null ? muteStatusPage.selectedKey : null;
            updateRegistration(4, selectedKey);
            selected = android.text.TextUtils.equals(selectedKey != null ? (String) selectedKey.get() : null, key);
            if (selectionFlags != 0) {
                // Bit 23 means selected and bit 22 means not; like the swipe bits, they exist only
                // in the local snapshot.
                j |= selected ? 8388608 : 4194304;
            }
        } else {
            selected = false;
        }
        // Computed only when bit 23 or bit 25 was added above. Example: elevation 0 and dpToPx(2)
        // returning 5 give a swiped, selected card a translationZ of 10.
        float raisedElevation = ((j & 41943040) != 0 && contentBinder != null) ? contentBinder.dpToPx(2.0f) : 0.0f;
        long elevationFlags = j & 2114098;
        // the card rises while it is being swiped and while it is the selected item
        float translationZ = elevationFlags != 0 ? elevation + (swiping ? raisedElevation : 0.0f) + (selected ? raisedElevation : 0.0f) : 0.0f;
        if ((j & 2129922) != 0) {
            // Listeners come from the item model; a null item passes null, removing any handler
            // set by an earlier bind of a recycled row.
            this.cardFrame.setOnClickListener(notificationClickListener);
        }
        if ((j & 2162690) != 0) {
            this.cardFrame.setOnLongClickListener(notificationLongClickListener);
        }
        if ((j & 2228226) != 0) {
            // Tint lists and translationZ are applied only on API 21 and later; translationX and
            // alpha require API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cardFrame.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
            LayoutBindings.setImportantForAccessibility(accessibilityMode, this.cardFrame);
        }
        if (elevationFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.cardFrame.setTranslationZ(translationZ);
        }
        if ((j & 2359874) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.cardFrame.setTranslationX(translationX);
        }
        // The stub's binding exists only after inflation, so every value pushed to it is guarded
        // by isInflated. Ids 370, 371, 357 and 268 match the ones setVariable accepts, and 46 and
        // 45 carry the card width and height.
        if ((j & 2099712) != 0 && this.titleText.isInflated()) {
            this.titleText.getBinding().setVariable(46, cardWidth);
        }
        if ((j & 2097920) != 0 && this.titleText.isInflated()) {
            this.titleText.getBinding().setVariable(45, cardHeight);
        }
        if ((j & 2097664) != 0) {
            if (this.titleText.isInflated()) {
                this.titleText.getBinding().setVariable(371, contentBinder);
            }
            // The same model goes both to the stub and to the included children, so all three
            // views show one item.
            this.iconBinding.setViewModel(contentBinder);
            this.mboundView1.setActionState(contentBinder);
        }
        if ((j & 2113536) != 0) {
            if (this.titleText.isInflated()) {
                this.titleText.getBinding().setVariable(357, muteStatusPage);
            }
            this.mboundView1.setPickerState(muteStatusPage);
        }
        if ((j & 2097156) != 0) {
            if (this.titleText.isInflated()) {
                this.titleText.getBinding().setVariable(268, mainTabsPage);
            }
            this.mboundView1.setFilter(mainTabsPage);
        }
        if ((j & 2097154) != 0) {
            if (this.titleText.isInflated()) {
                this.titleText.getBinding().setVariable(370, pictureNotificationItem);
            }
            this.iconBinding.setData(pictureNotificationItem);
            this.mboundView1.setItemModelValue(pictureNotificationItem);
        }
        if ((j & 3150344) != 0) {
            // The select frame's visibility follows the overlap test between the header insets
            // value and the content bottom.
            LayoutBindings.setVisibleOrInvisible(this.selectFrame, overlapsInsets);
        }
        if ((j & 2098176) != 0) {
            this.mboundView1.setPolicy(recyclerScreen);
        }
        if ((j & 2097153) != 0) {
            this.mboundView1.setDetailModel(scrollBarFragment);
        }
        if ((j & 2105344) != 0) {
            this.mboundView1.setSettings(searchPresenter);
        }
        // Bit 21 is set only by invalidateAll and the initial -1, so these fixed values are pushed
        // once per full invalidation and not on ordinary updates.
        if ((j & 2097152) != 0) {
            this.mboundView1.setVisible(Boolean.FALSE);
            // Color ints resolved against the root view are passed to the child's setPosition and
            // setSize setters.
            this.mboundView1.setPosition(ViewDataBinding.getColorFromResource(getRoot(), com.mirotra.nq.R.color.white_primary_text));
            this.mboundView1.setSize(ViewDataBinding.getColorFromResource(getRoot(), com.mirotra.nq.R.color.white_secondary_text));
            this.mboundView1.setOrder(2);
            this.mboundView1.setIndex(3);
            ShapeableImageView shapeableImageView = this.thumbnail;
            ShapeableImageBindings.setCornerRadius(shapeableImageView, shapeableImageView.getResources().getDimension(com.mirotra.nq.R.dimen.app_card_radius));
        }
        if ((j & 2097696) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView3.setAlpha(overlayAlpha);
        }
        if ((j & 2097792) != 0) {
            // Only the last argument is non-null: the thumbnail's tracked height, which is applied
            // to the overlay.
            LayoutBindings.setMarginsAndSize(this.mboundView3, null, null, null, null, null, thumbnailHeight);
        }
        if ((j & 2621442) != 0) {
            this.thumbnail.setImageDrawable(iconDrawable);
        }
        // Children run after all setters above, so they see this pass's values; the stub's binding
        // runs only once inflated.
        executeBindingsOn(this.iconBinding);
        executeBindingsOn(this.mboundView1);
        ViewDataBinding stubBinding = this.titleText.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.iconBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2097152L;
        }
        this.iconBinding.invalidateAll();
        this.mboundView1.invalidateAll();
        requestRebind();
    }
}
