/*
 * Binds one notification card layout to six observable inputs (footer, settings, header, details,
 * status and item) and repaints its views from them. The setters and onFieldChange only OR bits
 * into dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, reads the inputs and writes only the views whose guard mask overlaps a set bit. Two
 * more observables, item.headerState and item.defaultFactory, are registered during binding, so
 * their changes also feed dirtyFlags. Clicks on the card, the app-icon thumb and titleView go
 * through three IndexedClickListener instances into onItemClick, which acts on header and
 * settings.
 */
package app.ui.binding;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.actions.IndexedClickListener;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeableImageBindings;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.lormevia.DetailLongClickListener;
import app.lormevia.DetailSheet;
import app.lormevia.MessageListViewModel;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;
import app.notification.item.ActionItem;
import app.notification2.LongClickHandler;
import app.notification5.NotificationRecord;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import palette.ColorScheme2;

public final class NotificationItemBinding2 extends ContentBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Lets mapBindings place six id-only views (two barriers and four paddings) into slots 10 to
     * 15 of the 16-slot array. executeBindings never reads or writes these slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending work. Bits 0–7 mark a whole input (slot n sets 1<<n), bits 8–25 mark
     * single properties, and bit 26 (0x4000000) is the full-refresh bit. Higher bits are set
     * inside executeBindings to record which side of a condition was taken. The initial -1 is
     * overwritten by invalidateAll in the constructor, and every access is made under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Taken from slot 0 of the mapped bindings. executeBindings sets its start and end padding
     * from the item's insets.
     */
    public final FrameLayout contentFrame;

    /**
     * Id 1 routes clicks on rootLayout to onItemClick. It is attached whenever the header
     * expansion guard or a full refresh is bound.
     */
    public final IndexedClickListener rootClickListener;

    /**
     * Id 2, attached to thumbView once, on a full refresh.
     */
    public final IndexedClickListener iconClickListener;

    /**
     * Id 3, attached to titleView once, on a full refresh.
     */
    public final IndexedClickListener previewClickListener;

    static {
        sViewsWithIds.put(R.id.barrier_top, 10);
        sViewsWithIds.put(R.id.barrier_btn_start, 11);
        sViewsWithIds.put(R.id.end_padding, 12);
        sViewsWithIds.put(R.id.start_padding, 13);
        sViewsWithIds.put(R.id.bottom_padding, 14);
        sViewsWithIds.put(R.id.top_padding, 15);
    }

    public NotificationItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree into a 16-slot array, using layout tags for
        // bound views and sViewsWithIds for the rest. The private constructor then casts each slot
        // to its view type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private NotificationItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 to 9 go to the superclass constructor in the order it declares them, so these
        // casts must match the layout. Slots 5, 7, 8 and 9 are TextViews, 3 is the ImageButton, 1
        // is the ConstraintLayout card, 2 and 4 are ShapeableImageViews, and 6 is a FixImageView.
        super(dataBindingComponent, view,
                (TextView) bindings[5],
                (ImageButton) bindings[3],
                (ConstraintLayout) bindings[1],
                (FixImageView) bindings[6],
                (ShapeableImageView) bindings[4],
                (TextView) bindings[8],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[7]);
        // Clearing the layout-time tags frees each view's default tag slot once its binding slot
        // is known.
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbView.setTag(null);
        this.valueView.setTag(null);
        this.footerView.setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets the binding be looked
        // up again from that view.
        view.setTag(R.id.dataBinding, this);

        // These ids are the values onItemClick switches on, so they must stay distinct and match
        // that method's cases.
        rootClickListener = new IndexedClickListener(this, 1);
        iconClickListener = new IndexedClickListener(this, 2);
        previewClickListener = new IndexedClickListener(this, 3);
        // Sets the full-refresh bit so that the first executeBindings pass writes every view,
        // including the click listeners and corner radius bound only on a full refresh.
        invalidateAll();
    }

    /**
     * Turns a change notification from a registered observable into dirty bits. localFieldId is
     * the slot given to updateRegistration: 0 footer, 1 settings, 2 insets from item.headerState,
     * 3 tween cache from item.defaultFactory, 4 header, 5 details, 6 status and 7 item. A fieldId
     * of 0 means the whole object changed and sets that slot's bit; a tracked property id sets a
     * narrower bit; any other id returns false. For example, property 102 on header sets 0x100000,
     * which the expansion guard 0x4100010 and the menu-button guard 0x4100213 both include.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                // A whole-footer change sets the same bit that setFooter sets.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else if (fieldId == 210) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else if (fieldId == 147) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Each settings property gets its own bit from 0x400 to 0x20000. A change to property
            // 170, for example, sets 0x10000, which rebinds subtitleView's text through guard
            // 0x4010002 and skips the unrelated settings views.
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else if (fieldId == 270) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 242) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else if (fieldId == 160) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else if (fieldId == 29) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 225) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else if (fieldId == 359) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                } else if (fieldId == 170) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                } else if (fieldId == 90) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Slot 2 holds the insets object read from item.headerState. Properties 327 and 96 set
            // 0x40000 and 0x80000, which feed the start and end padding guards 0x4040084 and
            // 0x4080084.
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else if (fieldId == 327) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                } else if (fieldId == 96) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Slot 3 is the tween cache; only a change to the whole object is tracked.
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Header property 57 sets 0x200000, which the theme-color guards such as 0x4200010 and
            // 0x4200098 include.
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 102) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                } else if (fieldId == 57) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Details property 368 sets 0x400000, which the count guard 0x4400020 includes.
            // Property 16 sets 0x800000, which the status-icon guard 0x48000aa includes.
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 368) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000L;
                    }
                } else if (fieldId == 16) {
                    synchronized (this) {
                        dirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Status property 24 sets 0x2000000, which the iconView drawable guard 0x6000040
            // includes. Property 142 sets 0x1000000, which the collapsed guard 0x54000e8 includes.
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 142) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000L;
                    }
                } else if (fieldId == 24) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 137) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else if (fieldId == 17) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Slots outside 0–7 are not handled.
            default:
                return false;
        }
    }

    /**
     * Dispatches a layout variable id to its typed setter. The cast throws ClassCastException if
     * the value has the wrong type. Ids other than the six listed return false and leave every
     * field unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        if (285 == variableId) {
            setFooter((NotificationViewModel) variableValue);
        } else if (370 == variableId) {
            setSettings((ActionItem) variableValue);
        } else if (162 == variableId) {
            setHeader((DetailSheet) variableValue);
        } else if (183 == variableId) {
            setDetails((MessageListViewModel) variableValue);
        } else if (134 == variableId) {
            setStatus((NotificationDetailPresenter) variableValue);
        } else {
            if (371 != variableId) {
                return false;
            }
            setItem((ContentBinder) variableValue);
        }
        return true;
    }

    /**
     * Every setter follows the same order. It moves the observer in its registration slot to the
     * new object so later property changes reach onFieldChange, stores the value, marks the slot's
     * bit, notifies listeners of the variable id and schedules executeBindings. Status uses slot 6
     * and bit 0x40.
     */
    @Override
    public final void setStatus(NotificationDetailPresenter status) {
        updateRegistration(6, status);
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    /**
     * Header uses slot 4 and bit 0x10. It supplies the theme colors and the expansion state, so
     * many guards include this bit.
     */
    @Override
    public final void setHeader(DetailSheet header) {
        updateRegistration(4, header);
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        requestRebind();
    }

    /**
     * Details uses slot 5 and bit 0x20. It supplies the count shown in titleView and the record
     * compared for the status icon.
     */
    @Override
    public final void setDetails(MessageListViewModel details) {
        updateRegistration(5, details);
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(183);
        requestRebind();
    }

    /**
     * Footer uses slot 0 and bit 1. It supplies the action button's click listener and hasBigView.
     */
    @Override
    public final void setFooter(NotificationViewModel footer) {
        updateRegistration(0, footer);
        this.footer = footer;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(285);
        requestRebind();
    }

    /**
     * Settings uses slot 1 and bit 2. Bit 2 appears in most guards because settings feeds the
     * texts, icons, picture and state.
     */
    @Override
    public final void setSettings(ActionItem settings) {
        updateRegistration(1, settings);
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    /**
     * Item uses slot 7 and bit 0x80. The objects it exposes, headerState and defaultFactory, are
     * registered in slots 2 and 3 during executeBindings rather than here.
     */
    @Override
    public final void setItem(ContentBinder item) {
        updateRegistration(7, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    /**
     * Ids 1 (the card) and 2 (the thumb) call header.collapseAndShow(settings.notification) when
     * both header and settings are non-null. Id 3 (titleView) stops after expanding a header that
     * is not yet expanded; only an already expanded header goes on to collapseAndShow. Any other
     * id, or a missing header or settings, does nothing. The fields are copied into locals once,
     * so the null checks and the call see the same objects.
     */
    @Override
    public final void onItemClick(int id, View view) {
        ActionItem settings;
        DetailSheet header;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    return;
                }
                settings = this.settings;
                header = this.header;
                if (header == null) {
                    return;
                }
                // A collapsed sheet is expanded first
                if (!header.isExpanded) {
                    header.setExpanded(true);
                    return;
                }
                if (settings == null) {
                    return;
                }
            } else {
                settings = this.settings;
                header = this.header;
                if (header == null || settings == null) {
                    return;
                }
            }
        } else {
            settings = this.settings;
            header = this.header;
            if (header == null || settings == null) {
                return;
            }
        }
        header.collapseAndShow(settings.notification);
    }

    /**
     * Recomputes view state from the dirty snapshot in dependency order: first values read
     * straight from the inputs, then values built from earlier ones. Each step is gated by a mask
     * of the bits that can change it. Where a value comes from a condition, the chosen branch is
     * recorded as an extra high bit in flags, and later steps test those bits to decide whether a
     * dependent input must be read. The final section writes only the views whose mask overlaps
     * flags.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // The bits are taken and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, so its change is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each input is read once into a local so every step of this pass sees the same objects.
        NotificationViewModel footer = this.footer;
        ActionItem settings = this.settings;
        DetailSheet header = this.header;
        MessageListViewModel details = this.details;
        NotificationDetailPresenter status = this.status;
        ContentBinder item = this.item;
        MenuClickListener footerClickListener;
        // The action button's click listener is footer.refreshTrigger. A null footer leaves the
        // button with a null listener.
        if ((flags & 0x4000101L) != 0L && footer != null) {
            footerClickListener = footer.refreshTrigger;
        } else {
            footerClickListener = null;
        }
        int settingsState;
        String subText;
        int noAppIcon;
        BitmapDrawable appIcon;
        BitmapDrawable picture;
        int subtitleDefaultColor;
        int contentDefaultColor;
        int titleDefaultColor;
        LongClickHandler appIconLongClickListener;
        String text;
        int stateIsZero;
        int hasPicture;
        boolean hasText;
        boolean hasAppIcon;
        String title;
        DetailLongClickListener largeIconLongClickListener;
        // Values read from settings, gated by bit 2, its property bits and the bits of other
        // inputs whose values decide which settings properties matter.
        if ((flags & 0x433fe9bL) != 0L) {
            // A null settings counts as state 0. Bit 34 (0x400000000) records state 0 and bit 33
            // any other state; bit 34 later allows footer.hasBigView to be read for the menu
            // button.
            if ((flags & 0x4100213L) != 0L) {
                if (settings != null) {
                    settingsState = settings.state;
                } else {
                    settingsState = 0;
                }
                if (settingsState == 0) {
                    stateIsZero = 1;
                } else {
                    stateIsZero = 0;
                }
                if ((flags & 0x1000004100213L) != 0L) {
                    if (stateIsZero != 0) {
                        flags |= 0x400000000L;
                    } else {
                        flags |= 0x200000000L;
                    }
                }
            } else {
                settingsState = 0;
                stateIsZero = 0;
            }
            // hasPicture records whether settings.picture exists. Bits 38/37 and 44/43 store the
            // answer, and the no-picture bits 37 and 43 are what later allow settings.largeIcon to
            // be read.
            long pictureFlags = flags & 0x4103213L;
            if (pictureFlags != 0L) {
                if (settings != null) {
                    picture = settings.picture;
                } else {
                    picture = null;
                }
                if (picture != null) {
                    hasPicture = 1;
                } else {
                    hasPicture = 0;
                }
                if (pictureFlags != 0L) {
                    flags |= hasPicture != 0 ? 274877906944L : 137438953472L;
                }
                if ((flags & 0x4003002L) != 0L) {
                    flags |= hasPicture != 0 ? 17592186044416L : 8796093022208L;
                }
            } else {
                picture = null;
                hasPicture = 0;
            }
            // Long-click listeners for the avatar and the thumb are taken from settings unchanged,
            // and are null when settings is null.
            if ((flags & 0x4004002L) != 0L && settings != null) {
                largeIconLongClickListener = settings.largeIconLongClickListener;
            } else {
                largeIconLongClickListener = null;
            }
            if ((flags & 0x4008002L) != 0L) {
                if (settings != null) {
                    text = settings.text;
                } else {
                    text = null;
                }
                // hasText is false for a null or empty text, and it later hides footerView.
                hasText = !TextUtils.isEmpty(text);
            } else {
                text = null;
                hasText = false;
            }
            if ((flags & 0x4000802L) != 0L && settings != null) {
                appIconLongClickListener = settings.appIconLongClickListener;
            } else {
                appIconLongClickListener = null;
            }
            // Whether settings.appIcon exists selects the default text colors. With an app icon,
            // valueView uses white_secondary_text and subtitleView and footerView use
            // white_primary_text; without one they use the typo_ variants. These defaults are the
            // second operand of the expand-tween blends further down.
            long appIconFlags = flags & 0x420049aL;
            if (appIconFlags != 0L) {
                if (settings != null) {
                    appIcon = settings.appIcon;
                } else {
                    appIcon = null;
                }
                if (appIcon != null) {
                    hasAppIcon = true;
                } else {
                    hasAppIcon = false;
                }
                if (appIconFlags != 0L) {
                    long iconFlags;
                    long colorFlag;
                    if (hasAppIcon) {
                        iconFlags = flags | 0x100000000L | 0x400000000000L;
                        colorFlag = 4503599627370496L;
                    } else {
                        iconFlags = flags | 0x80000000L | 0x200000000000L;
                        colorFlag = 2251799813685248L;
                    }
                    flags = iconFlags | colorFlag;
                }
                TextView subtitleView = this.valueView;
                int subtitleColorRes;
                if (hasAppIcon) {
                    subtitleColorRes = R.color.white_secondary_text;
                } else {
                    subtitleColorRes = R.color.typo_secondary_text;
                }
                subtitleDefaultColor = ViewDataBinding.getColorFromResource(subtitleView, subtitleColorRes);
                if (hasAppIcon) {
                    titleDefaultColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.white_primary_text);
                } else {
                    titleDefaultColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.typo_primary_text);
                }
                if (hasAppIcon) {
                    contentDefaultColor = ViewDataBinding.getColorFromResource(this.footerView, R.color.white_primary_text);
                } else {
                    contentDefaultColor = ViewDataBinding.getColorFromResource(this.footerView, R.color.typo_primary_text);
                }
                // noAppIcon is 1 when settings.appIcon is null, and bit 42 records that; bit 41
                // records the opposite. Only bit 41 leads to reading the fast expand tween,
                // because without an app icon the layout transition is enabled whatever the
                // tween's progress.
                long noIconFlags = flags & 0x400048aL;
                if (noIconFlags != 0L) {
                    if (appIcon == null) {
                        noAppIcon = 1;
                    } else {
                        noAppIcon = 0;
                    }
                    if (noIconFlags != 0L) {
                        flags |= noAppIcon != 0 ? 4398046511104L : 2199023255552L;
                    }
                } else {
                    noAppIcon = 0;
                }
            } else {
                appIcon = null;
                contentDefaultColor = 0;
                hasAppIcon = false;
                subtitleDefaultColor = 0;
                titleDefaultColor = 0;
                noAppIcon = 0;
            }
            // Title and subText are read only under their own property bits, or under the
            // whole-settings or full-refresh bits; otherwise they stay null and their views are
            // not written.
            if ((flags & 0x4010002L) != 0L && settings != null) {
                title = settings.title;
            } else {
                title = null;
            }
            if ((flags & 0x4020002L) != 0L && settings != null) {
                subText = settings.subText;
            } else {
                subText = null;
            }
        } else {
            hasAppIcon = false;
            titleDefaultColor = 0;
            subtitleDefaultColor = 0;
            largeIconLongClickListener = null;
            contentDefaultColor = 0;
            title = null;
            hasText = false;
            stateIsZero = 0;
            text = null;
            picture = null;
            hasPicture = 0;
            settingsState = 0;
            subText = null;
            appIconLongClickListener = null;
            appIcon = null;
            noAppIcon = 0;
        }
        int primaryTextColor;
        int mutedSecondaryTextColor;
        int accentColor;
        int onAccentColor;
        int mutedBackgroundColor;
        int backgroundColor;
        int mutedPrimaryTextColor;
        int secondaryTextColor;
        boolean expanded;
        boolean notExpanded;
        // Theme colors come from header.themeState, and a null header or scheme leaves all eight
        // colors at 0. The background pair and the accent pair are read only under their narrower
        // masks; the four text colors are read whenever the scheme exists.
        if ((flags & 0x430049aL) != 0L) {
            if ((flags & 0x420049aL) != 0L) {
                ColorScheme2 colorScheme;
                if (header != null) {
                    colorScheme = header.themeState;
                } else {
                    colorScheme = null;
                }
                if ((flags & 0x4200098L) != 0L && colorScheme != null) {
                    backgroundColor = colorScheme.backgroundColor;
                    mutedBackgroundColor = colorScheme.mutedBackgroundColor;
                } else {
                    backgroundColor = 0;
                    mutedBackgroundColor = 0;
                }
                if ((flags & 0x4200010L) != 0L && colorScheme != null) {
                    onAccentColor = colorScheme.onAccentColor;
                    accentColor = colorScheme.accentColor;
                } else {
                    onAccentColor = 0;
                    accentColor = 0;
                }
                if (colorScheme != null) {
                    mutedSecondaryTextColor = colorScheme.mutedSecondaryTextColor;
                    primaryTextColor = colorScheme.primaryTextColor;
                    mutedPrimaryTextColor = colorScheme.mutedPrimaryTextColor;
                    secondaryTextColor = colorScheme.secondaryTextColor;
                } else {
                    secondaryTextColor = 0;
                    mutedSecondaryTextColor = 0;
                    primaryTextColor = 0;
                    mutedPrimaryTextColor = 0;
                }
            } else {
                secondaryTextColor = 0;
                onAccentColor = 0;
                mutedPrimaryTextColor = 0;
                backgroundColor = 0;
                mutedBackgroundColor = 0;
                accentColor = 0;
                mutedSecondaryTextColor = 0;
                primaryTextColor = 0;
            }
            // expanded mirrors header.isExpanded and is false when header is null, in which case
            // notExpanded is true. Together they set card clickability and text selectability.
            if ((flags & 0x4100010L) != 0L) {
                if (header != null) {
                    expanded = header.isExpanded;
                } else {
                    expanded = false;
                }
                notExpanded = !expanded;
            } else {
                expanded = false;
                notExpanded = false;
            }
        } else {
            primaryTextColor = 0;
            secondaryTextColor = 0;
            mutedSecondaryTextColor = 0;
            mutedPrimaryTextColor = 0;
            backgroundColor = 0;
            mutedBackgroundColor = 0;
            expanded = false;
            onAccentColor = 0;
            accentColor = 0;
            notExpanded = false;
        }
        // details.pageIndex is the count shown in titleView, with 0 for a null details. A value of
        // 9 or more selects the item_many string instead of the number. Bit 36 records "many" and
        // bit 35 "fewer than 9", and bit 35 is one of the conditions for computing hasMultiple
        // below.
        long countFlags = flags & 0x4400020L;
        int manyItems;
        int detailsCount;
        if (countFlags != 0L) {
            if (details != null) {
                detailsCount = details.pageIndex;
            } else {
                detailsCount = 0;
            }
            if (detailsCount >= 9) {
                manyItems = 1;
            } else {
                manyItems = 0;
            }
            if (countFlags != 0L) {
                flags |= manyItems != 0 ? 68719476736L : 34359738368L;
            }
        } else {
            detailsCount = 0;
            manyItems = 0;
        }
        Drawable statusDrawable;
        boolean notCollapsed;
        // status supplies the iconView drawable and the collapsed state, and a null status counts
        // as not collapsed. Bit 50 records not collapsed and bit 49 collapsed.
        if ((flags & 0x74000e8L) != 0L) {
            if ((flags & 0x6000040L) != 0L && status != null) {
                statusDrawable = status.actionIcon;
            } else {
                statusDrawable = null;
            }
            long collapsedFlags = flags & 0x54000e8L;
            if (collapsedFlags != 0L) {
                notCollapsed = !(status != null ? status.collapsed : false);
                if (collapsedFlags != 0L) {
                    flags |= notCollapsed ? 1125899906842624L : 562949953421312L;
                }
            } else {
                notCollapsed = false;
            }
        } else {
            statusDrawable = null;
            notCollapsed = false;
        }
        int buttonTint;
        float expandProgress;
        float buttonAlpha;
        boolean expandFinished;
        int cardBackground;
        float cardElevation;
        Tween expandTween;
        int contentColor;
        int subtitleColor;
        int titleColor;
        float endInset;
        FactoryCache tweens;
        float startInset;
        float iconRadius;
        // Values that depend on item: the padding insets, the tween cache and the avatar corner
        // radius.
        if ((flags & 0x4ac04beL) != 0L) {
            if ((flags & 0x40c0084L) != 0L) {
                InsetsState insets;
                if (item != null) {
                    insets = item.headerState;
                } else {
                    insets = null;
                }
                // The insets object is registered again on each pass, so a new headerState on item
                // replaces the old one in slot 2 and its property changes reach onFieldChange.
                updateRegistration(2, insets);
                if ((flags & 0x4080084L) != 0L && insets != null) {
                    endInset = insets.endInset;
                } else {
                    endInset = 0.0F;
                }
                startInset = (flags & 0x4040084L) != 0L && insets != null ? insets.startInset : 0.0F;
            } else {
                startInset = 0.0F;
                endInset = 0.0F;
            }
            if ((flags & 0x4a004baL) != 0L) {
                if (item != null) {
                    tweens = item.defaultFactory;
                } else {
                    tweens = null;
                }
                // The tween cache is registered in slot 3 the same way, so changes reported by the
                // current cache reach onFieldChange.
                updateRegistration(3, tweens);
                long colorFlags = flags & 0x420049aL;
                int mutedBackground;
                int mutedSecondary;
                int mutedPrimary;
                // Colors are mixed in two stages. First the a_mute interpolation combines each
                // theme color with its muted counterpart; then the slow expand tween combines that
                // result with the light or dark default. For footerView, mutedPrimary =
                // mute.blendInts(primaryTextColor, mutedPrimaryTextColor), then contentColor =
                // expand.blendInts(mutedPrimary, contentDefaultColor). A missing interpolation or
                // tween yields 0.
                if (colorFlags != 0L) {
                    Interpolation muteInterpolation;
                    if (tweens != null) {
                        muteInterpolation = (Tween) tweens.get(R.id.a_mute);
                    } else {
                        muteInterpolation = null;
                    }
                    mutedBackground = (flags & 0x4200098L) != 0L && muteInterpolation != null
                            ? muteInterpolation.blendInts(backgroundColor, mutedBackgroundColor) : 0;
                    if (muteInterpolation != null) {
                        mutedSecondary = muteInterpolation.blendInts(secondaryTextColor, mutedSecondaryTextColor);
                        mutedPrimary = muteInterpolation.blendInts(primaryTextColor, mutedPrimaryTextColor);
                    } else {
                        mutedPrimary = 0;
                        mutedSecondary = 0;
                    }
                } else {
                    mutedPrimary = 0;
                    mutedSecondary = 0;
                    mutedBackground = 0;
                }
                if (tweens != null) {
                    expandTween = (Tween) tweens.get(R.id.a_n_detail_expand_slow);
                } else {
                    expandTween = null;
                }
                if (colorFlags != 0L && expandTween != null) {
                    contentColor = expandTween.blendInts(mutedPrimary, contentDefaultColor);
                    subtitleColor = expandTween.blendInts(mutedSecondary, subtitleDefaultColor);
                    titleColor = expandTween.blendInts(mutedPrimary, titleDefaultColor);
                } else {
                    titleColor = 0;
                    contentColor = 0;
                    subtitleColor = 0;
                }
                // The same slow expand tween gives the action button's alpha from the pair 1 and
                // 0, and the card's elevation from card_elevation_high and 0.
                if ((0x4000088L & flags) != 0L && expandTween != null) {
                    buttonAlpha = expandTween.blendIntPair(1, 0);
                    cardElevation = expandTween.blendWithInt(
                            this.rootLayout.getResources().getDimension(R.dimen.card_elevation_high), 0);
                } else {
                    cardElevation = 0.0F;
                    buttonAlpha = 0.0F;
                }
                // The card background combines the muted theme background with the backgroundMuted
                // resource, and the button tint combines mutedPrimary with typo_primary_text.
                if ((flags & 0x4200098L) != 0L && expandTween != null) {
                    cardBackground = expandTween.blendInts(mutedBackground,
                            ViewDataBinding.getColorFromResource(this.rootLayout, R.color.backgroundMuted));
                    buttonTint = expandTween.blendInts(mutedPrimary,
                            ViewDataBinding.getColorFromResource(this.actionButton, R.color.typo_primary_text));
                } else {
                    buttonTint = 0;
                    cardBackground = 0;
                }
                // expandFinished is true only when the slow expand tween's progress is exactly 0,
                // which includes the case where no tween exists. Bit 40 records true and bit 39
                // false; bit 40 is what allows post times to be compared for the status icon.
                long progressFlags = flags & 0x48000aaL;
                if (progressFlags != 0L) {
                    if (expandTween != null) {
                        expandProgress = expandTween.getProgress();
                    } else {
                        expandProgress = 0.0F;
                    }
                    if (expandProgress == 0.0F) {
                        expandFinished = true;
                    } else {
                        expandFinished = false;
                    }
                    if (progressFlags != 0L) {
                        if (expandFinished) {
                            flags |= 0x10000000000L;
                        } else {
                            flags |= 0x8000000000L;
                        }
                    }
                } else {
                    expandProgress = 0.0F;
                    expandFinished = false;
                }
            } else {
                buttonTint = 0;
                titleColor = 0;
                tweens = null;
                expandTween = null;
                contentColor = 0;
                subtitleColor = 0;
                cardElevation = 0.0F;
                buttonAlpha = 0.0F;
                cardBackground = 0;
                expandProgress = 0.0F;
                expandFinished = false;
            }
            // The avatar's corner radius is item.dpToPx(4), and 0 when item is null.
            if ((flags & 0x4000080L) != 0L && item != null) {
                iconRadius = item.dpToPx(4.0F);
            } else {
                iconRadius = 0.0F;
            }
        } else {
            buttonTint = 0;
            titleColor = 0;
            iconRadius = 0.0F;
            tweens = null;
            startInset = 0.0F;
            expandTween = null;
            contentColor = 0;
            subtitleColor = 0;
            endInset = 0.0F;
            cardElevation = 0.0F;
            buttonAlpha = 0.0F;
            cardBackground = 0;
            expandProgress = 0.0F;
            expandFinished = false;
        }
        int hasLargeIcon;
        BitmapDrawable largeIcon;
        // Reached only when no picture was found (bit 37 or 43). hasLargeIcon is 1 here only under
        // bit 37 with a non-null settings.largeIcon.
        if ((flags & 0x82000000000L) != 0L) {
            if (settings != null) {
                largeIcon = settings.largeIcon;
            } else {
                largeIcon = null;
            }
            if ((flags & 0x2000000000L) != 0L && largeIcon != null) {
                hasLargeIcon = 1;
            } else {
                hasLargeIcon = 0;
            }
        } else {
            largeIcon = null;
            hasLargeIcon = 0;
        }
        int hasMultiple;
        // Entered when the count is below 9 (bit 35) or status is not collapsed (bit 50).
        // hasMultiple needs bit 50 and a count above 1: pageIndex 3 gives 1, while pageIndex 1
        // gives 0. A null details keeps the count found earlier.
        if ((flags & 0x4000800000000L) != 0L) {
            if (details != null) {
                detailsCount = details.pageIndex;
            }
            if ((flags & 0x4000000000000L) != 0L && detailsCount > 1) {
                hasMultiple = 1;
            } else {
                hasMultiple = 0;
            }
        } else {
            hasMultiple = 0;
        }
        int expandAnimating;
        // Runs only when an app icon exists (bit 41). expandAnimating is 1 while the fast expand
        // tween a_n_detail_expand is not at progress 1, and also when that tween is missing, since
        // its progress then counts as 0.
        if ((flags & 0x20000000000L) != 0L) {
            if (item != null) {
                tweens = item.defaultFactory;
            }
            updateRegistration(3, tweens);
            Tween expandFastTween;
            if (tweens != null) {
                expandFastTween = (Tween) tweens.get(R.id.a_n_detail_expand);
            } else {
                expandFastTween = null;
            }
            if ((expandFastTween != null ? expandFastTween.getProgress() : 0.0F) != 1.0F) {
                expandAnimating = 1;
            } else {
                expandAnimating = 0;
            }
        } else {
            expandAnimating = 0;
        }
        String countString;
        // countString is either the item_many text or the count as a decimal string. For example,
        // pageIndex 12 gives the item_many string and pageIndex 4 gives "4".
        if ((flags & 0x4400020L) != 0L) {
            Object countValue;
            if (manyItems != 0) {
                countValue = this.titleView.getResources().getString(R.string.item_many);
            } else {
                countValue = detailsCount;
            }
            countString = String.valueOf(countValue);
        } else {
            countString = null;
        }
        // A picture also counts as a large icon. Bit 48 records that the avatar has some image and
        // bit 47 that it has none. Bit 48 is the condition for re-reading settings.state and for
        // computing menuButtonHidden.
        long largeIconFlags = flags & 0x4103213L;
        if (largeIconFlags != 0L) {
            if (hasPicture != 0) {
                hasLargeIcon = 1;
            }
            if (largeIconFlags != 0L) {
                if (hasLargeIcon != 0) {
                    flags |= 0x1000000000000L;
                } else {
                    flags |= 0x800000000000L;
                }
            }
        } else {
            hasLargeIcon = 0;
        }
        // The card animates layout changes when there is no app icon, or when the fast expand
        // tween has not reached progress 1.
        int animateLayout;
        if ((flags & 0x400048aL) != 0L) {
            animateLayout = noAppIcon != 0 ? 1 : expandAnimating;
        } else {
            animateLayout = 0;
        }
        BitmapDrawable largeIconDrawable;
        // The avatar shows settings.picture when there is one, otherwise settings.largeIcon.
        if ((flags & 0x4003002L) != 0L) {
            largeIconDrawable = hasPicture == 0 ? largeIcon : picture;
        } else {
            largeIconDrawable = null;
        }
        // hasMultiple is cleared when status is collapsed. Bit 30 records a nonzero result, and
        // only then is expandFinished read again from the slow tween for the count's visibility.
        long collapsedFlags = flags & 0x54000e8L;
        if (collapsedFlags != 0L) {
            if (!notCollapsed) {
                hasMultiple = 0;
            }
            if (collapsedFlags != 0L) {
                flags |= hasMultiple != 0 ? 1073741824L : 536870912L;
            }
        } else {
            hasMultiple = 0;
        }
        // stateIsZero is computed again here so the menu checks below have it even when the
        // earlier settings block did not run.
        if ((flags & 0x1000000000000L) != 0L) {
            if ((settings != null ? settings.state : settingsState) == 0) {
                stateIsZero = 1;
            } else {
                stateIsZero = 0;
            }
            if ((flags & 0x1000004100213L) != 0L) {
                if (stateIsZero != 0) {
                    flags |= 0x400000000L;
                } else {
                    flags |= 0x200000000L;
                }
            }
        }
        if ((flags & 0x40000000L) != 0L) {
            if (item != null) {
                tweens = item.defaultFactory;
            }
            updateRegistration(3, tweens);
            if (tweens != null) {
                expandTween = (Tween) tweens.get(R.id.a_n_detail_expand_slow);
            }
            if ((expandTween != null ? expandTween.getProgress() : expandProgress) == 0.0F) {
                expandFinished = true;
            } else {
                expandFinished = false;
            }
            if ((flags & 0x48000aaL) != 0L) {
                if (expandFinished) {
                    flags |= 0x10000000000L;
                } else {
                    flags |= 0x8000000000L;
                }
            }
        }
        // titleView, which shows the count, is visible only with more than one item, a status that
        // is not collapsed and expandFinished. For example, pageIndex 3, status.collapsed false
        // and slow-tween progress 0 show it.
        boolean countVisible = (flags & 0x54000e8L) != 0L && hasMultiple != 0 ? expandFinished : false;
        boolean menuVisible;
        // footer.hasBigView is read only when the settings state is 0 (bit 34).
        if ((flags & 0x400000000L) != 0L && footer != null) {
            menuVisible = footer.hasBigView;
        } else {
            menuVisible = false;
        }
        boolean isCurrent;
        // isCurrent is true when details.messageInfo and settings.notification have equal postTime
        // values; a null settings or messageInfo makes it false.
        if ((flags & 0x10000000000L) != 0L) {
            NotificationRecord currentNotification;
            if (details != null) {
                currentNotification = details.messageInfo;
            } else {
                currentNotification = null;
            }
            if (settings != null && currentNotification != null
                    && currentNotification.postTime == settings.notification.postTime) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }
        } else {
            isCurrent = false;
        }
        // A nonzero settings state forces menuVisible to false. Bit 28 records a visible menu and
        // is what allows header.isExpanded to be read again below.
        long menuFlags = flags & 0x1000004100213L;
        if (menuFlags != 0L) {
            if (stateIsZero == 0) {
                menuVisible = false;
            }
            if (menuFlags != 0L) {
                flags |= menuVisible ? 268435456L : 134217728L;
            }
        } else {
            menuVisible = false;
        }
        long statusFlags = flags & 0x48000aaL;
        // iconView is shown only when expandFinished and isCurrent both hold.
        boolean statusIconVisible = statusFlags != 0L ? !expandFinished ? false : isCurrent : false;
        if ((flags & 0x10000000L) != 0L) {
            if (header != null) {
                expanded = header.isExpanded;
            }
            notExpanded = !expanded;
        }
        boolean menuButtonVisible;
        boolean menuButtonHidden;
        // The action button is visible when the settings state is 0, footer.hasBigView is true and
        // the header is not expanded. menuButtonHidden is computed only when the avatar has an
        // image (bit 48), so the avatar below is shown only when it has an image and the action
        // button is hidden.
        if ((flags & 0x1000004100213L) != 0L) {
            if (menuVisible) {
                menuButtonVisible = notExpanded;
            } else {
                menuButtonVisible = false;
            }
            if ((flags & 0x1000000000000L) != 0L) {
                menuButtonHidden = !menuButtonVisible;
            } else {
                menuButtonHidden = false;
            }
        } else {
            menuButtonVisible = false;
            menuButtonHidden = false;
        }
        long largeIconVisibleFlags = flags & 0x4103213L;
        boolean largeIconVisible = largeIconVisibleFlags != 0L && hasLargeIcon != 0 ? menuButtonHidden : false;
        if ((flags & 0x54000e8L) != 0L) {
            LayoutBindings.setVisible(this.titleView, countVisible);
        }
        // Bound only on a full refresh: the click listeners for titleView and thumbView, the
        // preview title string passed with the action button to a helper, and app_card_radius
        // corners on the thumb.
        if ((0x4000000L & flags) != 0L) {
            this.titleView.setOnClickListener(previewClickListener);
            View buttonView = this.actionButton;
            androidx.appcompat.widget.f1_2.a(buttonView,
                    buttonView.getResources().getString(R.string.title_notification_preview));
            this.thumbView.setOnClickListener(iconClickListener);
            ShapeableImageView appIconView = this.thumbView;
            ShapeableImageBindings.setCornerRadius(appIconView,
                    appIconView.getResources().getDimension(R.dimen.app_card_radius));
        }
        if ((flags & 0x4400020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, countString);
        }
        if ((flags & 0x4200010L) != 0L) {
            this.titleView.setTextColor(onAccentColor);
            // setBackgroundTintList and setTranslationZ need API 21, while setAlpha and
            // setTextIsSelectable need API 11. On older platforms these properties are left as
            // they were.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleView.setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((0x4000088L & flags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(buttonAlpha);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setTranslationZ(cardElevation);
            }
        }
        if ((0x4000101L & flags) != 0L) {
            this.actionButton.setOnClickListener(footerClickListener);
        }
        if ((flags & 0x4200098L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.actionButton.setImageTintList(ColorStateList.valueOf(buttonTint));
            this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(cardBackground));
        }
        if ((flags & 0x4100213L) != 0L) {
            LayoutBindings.setVisible(this.actionButton, menuButtonVisible);
        }
        if ((flags & 0x400048aL) != 0L) {
            ViewGroup card = this.rootLayout;
            // The LayoutTransition is replaced only when its presence differs from animateLayout,
            // so an existing transition object is kept across passes.
            if ((card.getLayoutTransition() != null ? 1 : 0) != animateLayout) {
                card.setLayoutTransition(animateLayout != 0 ? new LayoutTransition() : null);
            }
        }
        if ((flags & 0x4100010L) != 0L) {
            View card = this.rootLayout;
            // The card is clickable only while the header is expanded, and the text in
            // subtitleView and footerView is selectable only while it is not.
            card.setOnClickListener(rootClickListener);
            card.setClickable(expanded);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.subtitleView.setTextIsSelectable(notExpanded);
                this.footerView.setTextIsSelectable(notExpanded);
            }
        }
        if (statusFlags != 0L) {
            LayoutBindings.setVisible(this.iconView, statusIconVisible);
        }
        if ((flags & 0x6000040L) != 0L) {
            // A null status or a null actionIcon clears the iconView image.
            this.iconView.setImageDrawable(statusDrawable);
        }
        if ((flags & 0x4003002L) != 0L) {
            this.avatarView.setImageDrawable(largeIconDrawable);
        }
        if ((flags & 0x4000080L) != 0L) {
            ShapeableImageBindings.setCornerRadius(this.avatarView, iconRadius);
        }
        if ((flags & 0x4004002L) != 0L) {
            this.avatarView.setOnLongClickListener(largeIconLongClickListener);
        }
        if (largeIconVisibleFlags != 0L) {
            LayoutBindings.setVisible(this.avatarView, largeIconVisible);
        }
        // The content frame's paddings come from the item's insets, and are 0 when item or its
        // headerState is null.
        if ((flags & 0x4040084L) != 0L) {
            ViewBindingAdapter.setPaddingStart(contentFrame, startInset);
        }
        if ((flags & 0x4080084L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(contentFrame, endInset);
        }
        if ((flags & 0x4010002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        // The three text colors are written together because they share the app-icon and
        // theme-color masks; each is 0 when the tween cache lacks a_mute or
        // a_n_detail_expand_slow.
        if ((flags & 0x420049aL) != 0L) {
            this.subtitleView.setTextColor(titleColor);
            this.valueView.setTextColor(subtitleColor);
            this.footerView.setTextColor(contentColor);
        }
        // thumbView's visibility and drawable both follow settings.appIcon, so a null icon hides
        // the view and clears its image.
        if ((0x4000402L & flags) != 0L) {
            LayoutBindings.setVisible(this.thumbView, hasAppIcon);
            this.thumbView.setImageDrawable(appIcon);
        }
        if ((flags & 0x4000802L) != 0L) {
            this.thumbView.setOnLongClickListener(appIconLongClickListener);
        }
        if ((flags & 0x4020002L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, subText);
        }
        // footerView is hidden when settings.text is null or empty.
        if ((flags & 0x4008002L) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, text);
            LayoutBindings.setVisible(this.footerView, hasText);
        }
    }

    /**
     * Returns true while any dirty bit is set, including a full-refresh bit that has not yet been
     * processed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 26 is included in every guard of executeBindings' view-writing section, so the next pass
     * rewrites every view. Assigning the bit instead of ORing it also drops any pending narrower
     * bits, since the full pass covers them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 67108864L;
        }
        requestRebind();
    }
}
