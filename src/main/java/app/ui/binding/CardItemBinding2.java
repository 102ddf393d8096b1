/*
 * Binds a notification history item to a card with a title, a count badge, an icon, a content
 * line, a subtitle and a time. Setters and observed-object callbacks OR bits into mDirtyFlags;
 * bits 0x1 to 0x100 match registered observables, 0x200 to 0x2000 match plain setters, 0x4000 to
 * 0x4000000 match single fields of the detail or item model, and 0x8000000 means everything.
 * executeBindings reads and clears the bits, computes each value only when a mask that includes
 * its source bits is hit, and ORs higher branch bits (0x10000000 and up) into its local copy so
 * that later steps know which branch was taken. Search highlighting, the time choice and the title
 * slide each depend on a separate observable that is re-registered during the pass.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.lormevia.ChannelLongClickListener;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.stats.FactoryCache;
import androidx.databinding.adapters.TextViewBindingAdapter;
import notification.history.NotificationActionListener;
import notification.history.NotificationHistoryItem;
import palette.ColorScheme2;

public final class CardItemBinding2 extends StatusPanelBinding {

    /**
     * The barrier_btn_start view goes to slot 7 of the eight-entry bindings array; slots 0 to 6
     * are the views the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public NotificationHistoryItem mItemModel;
    /**
     * Kept so that executeBindings can read its default animation factory and its dpToPx
     * conversion.
     */
    public ContentBinder mActionState;

    static {
        sViewsWithIds.put(R.id.barrier_btn_start, 7);
    }

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call fixes which view holds which role: slot 1 is the title, 6 the subtitle
        // badge, 5 the icon, 4 the status line, 3 the footer and 2 the time value.
        super(bindingComponent, root, ((TextView) bindings[1]), ((TextView) bindings[6]), ((ImageView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]));

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.iconView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.statusView.setTag(null);

        this.footerView.setTag(null);

        this.valueView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration numbers used by the setters and by executeBindings: 0
        // detail model, 1 item, 3 the animation factory, 4 the search keyword field, 5 the action
        // state, 7 the settings.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailModel((ScrollBarFragment) object, fieldId);
            case 1 :
                return onChangeItemModel((NotificationHistoryItem) object, fieldId);
            case 2 :
                return onChangeFilter((MainTabsPage) object, fieldId);
            case 3 :
                return onChangePosition((FactoryCache) object, fieldId);
            case 4 :
                return onChangeActionState((StringObservable) object, fieldId);
            case 5 :
                return onChangePolicy((ContentBinder) object, fieldId);
            case 6 :
                return onChangeOrder((RecyclerScreen) object, fieldId);
            case 7 :
                return onChangeSettings((SearchPresenter) object, fieldId);
            case 8 :
                return onChangeIndex((MuteStatusPage) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1, while field 146 sets only 0x4000, which lies in the
     * time-text mask 0x8064003, so that field re-evaluates only the time shown.
     */
    private boolean onChangeDetailModel(ScrollBarFragment detailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each item field sets its own bit so that only the dependent views rebind. For example, field
     * 57 sets 0x4000000, which lies in the badge-colour mask 0xc000002 and in no text mask.
     */
    private boolean onChangeItemModel(NotificationHistoryItem itemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilter(MainTabsPage filter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosition(FactoryCache position, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered on the settings' search text inside executeBindings, so a keyword
     * change sets 0x10, which every highlighting mask (0x...92) contains.
     */
    private boolean onChangeActionState(StringObservable actionState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 sets 0x8, the same bit as the animation factory, because both feed the title slide
     * whose mask 0x8001028 includes 0x8.
     */
    private boolean onChangePolicy(ContentBinder policy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrder(RecyclerScreen order, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettings(SearchPresenter settings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndex(MuteStatusPage index, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each listed id routes to its setter; ids without a setter call are still accepted and
        // return true, and unknown ids return false.
        boolean variableSet = true;
        if (297 == variableId) {
            setDetailModel((ScrollBarFragment) variable);
        }
        else if (370 == variableId) {
            setItemModelValue((NotificationHistoryItem) variable);
        }
        else if (268 == variableId) {
            MainTabsPage filter = (MainTabsPage) variable;
        }
        else if (346 == variableId) {
            setPosition((Integer) variable);
        }
        else if (371 == variableId) {
            setActionState((ContentBinder) variable);
        }
        else if (362 == variableId) {
            RecyclerScreen policy = (RecyclerScreen) variable;
        }
        else if (360 == variableId) {
            setOrder((Integer) variable);
        }
        else if (300 == variableId) {
            setSettings((SearchPresenter) variable);
        }
        else if (171 == variableId) {
            setIndex((Integer) variable);
        }
        else if (313 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (347 == variableId) {
            setSize((Integer) variable);
        }
        else if (357 == variableId) {
            MuteStatusPage pickerState = (MuteStatusPage) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setIndex(int Index) {
        mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }
    @Override
    public final void setFilter(MainTabsPage Filter) {
    }

    @Override
    public final void setDetailModel(ScrollBarFragment DetailModel) {
        // Registering under local id 0 first means that later property changes on the new detail
        // model reach onChangeDetailModel; the previous object's registration is replaced.
        updateRegistration(0, DetailModel);
        mDetailModel = DetailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }
    @Override
    public final void setSettings(SearchPresenter Settings) {
        updateRegistration(7, Settings);
        mSettings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(300);
        requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(313);
        requestRebind();
    }
    @Override
    public final void setPosition(int Position) {
        mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(346);
        requestRebind();
    }
    @Override
    public final void setSize(int Size) {
        mSize = Size;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(347);
        requestRebind();
    }
    @Override
    public final void setPickerState(MuteStatusPage PickerState) {
    }
    @Override
    public final void setOrder(int Order) {
        mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(360);
        requestRebind();
    }
    @Override
    public final void setPolicy(RecyclerScreen Policy) {
    }
    @Override
    public final void setItemModelValue(NotificationHistoryItem ItemModel) {
        // Registration 1 makes each item field change set its own bit through onChangeItemModel,
        // while this setter itself sets 0x2, which every item mask includes.
        updateRegistration(1, ItemModel);
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }
    @Override
    public final void setActionState(ContentBinder ActionState) {
        // Registration 5 links the action state to onChangePolicy; setting the object marks 0x20,
        // which lies in the title-slide mask 0x8001028.
        updateRegistration(5, ActionState);
        this.mActionState = ActionState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; the branch bits added below go into the local copy
        // only, so they never leak into the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScrollBarFragment detailModel = mDetailModel;
        NotificationHistoryItem itemModel = mItemModel;
        int position = mPosition;
        ContentBinder actionState = mActionState;
        int order = mOrder;
        SearchPresenter settings = mSettings;
        int index = mIndex;
        Boolean visible = mVisible;
        int size = mSize;

        // sortByPost chooses between two branch bits: 0x800000000 later selects the post time and
        // 0x400000000 the dismiss time. A null detail model counts as false, so the dismiss time
        // is shown.
        long timeTextFlags = dirtyFlags & 0x8064003L;
        boolean sortByPost;
        if (timeTextFlags != 0L) {
            if (detailModel != null) {
                sortByPost = detailModel.sortByPost;
            } else {
                sortByPost = false;
            }
            if (timeTextFlags != 0L) {
                if (sortByPost) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            sortByPost = false;
        }

        boolean countOverflow;
        int badgeColor;
        String iconDescription;
        boolean textVisible;
        CharSequence text;
        boolean iconVisible;
        boolean subtitleDiffers;
        int count;
        String title;
        ChannelLongClickListener iconLongClickListener;
        boolean countVisible;
        NotificationActionListener countClickListener;
        String subtitle;
        boolean titleEqualsSubtitle;
        int badgeTextColor;
        NotificationActionListener iconClickListener;
        Drawable icon;
        // This block runs when any item-related bit or the keyword, settings, position or size
        // bits are set, and it reads each item field only if its own mask is hit.
        if ((0xff9a292L & dirtyFlags) != 0L) {
            long countFlags = dirtyFlags & 0x9000002L;
            if (countFlags != 0L) {
                if (itemModel != null) {
                    count = itemModel.ruleId;
                } else {
                    count = 0;
                }
                // The badge appears only above 1 and is capped at 9. A ruleId of 12 sets
                // countOverflow and shows "9", a ruleId of 3 shows "3", and 1 or a null item hides
                // the badge.
                countOverflow = count >= 9;
                countVisible = count > 1;
                if (countFlags != 0L) {
                    dirtyFlags |= countOverflow ? 2147483648L : 1073741824L;
                }
            } else {
                countOverflow = false;
                count = 0;
                countVisible = false;
            }
            if ((dirtyFlags & 0x8400002L) != 0L && itemModel != null) {
                iconLongClickListener = itemModel.channelLongClickListener;
            } else {
                iconLongClickListener = null;
            }
            iconDescription = (dirtyFlags & 0x8800002L) != 0L && itemModel != null ? itemModel.importanceLabel : null;
            if ((dirtyFlags & 0xa000002L) != 0L && itemModel != null) {
                countClickListener = itemModel.onLongPressListener;
            } else {
                countClickListener = null;
            }
            if ((dirtyFlags & 0x801a292L) != 0L) {
                if (itemModel != null) {
                    subtitle = itemModel.summary;
                    title = itemModel.title;
                } else {
                    title = null;
                    subtitle = null;
                }
                long titleColorFlags = dirtyFlags & 0x801a202L;
                if (titleColorFlags != 0L) {
                    // TextUtils.equals treats two nulls as equal, so a null item gives
                    // titleEqualsSubtitle true and subtitleDiffers false.
                    titleEqualsSubtitle = TextUtils.equals(title, subtitle);
                    if (titleColorFlags != 0L) {
                        // Bit 0x200000000 records the equal branch and 0x100000000 the differing
                        // one; bit 0x20000000, set below when they differ, is what allows
                        // subtitleVisible to be computed later.
                        dirtyFlags |= titleEqualsSubtitle ? 8589934592L : 4294967296L;
                    }
                    long subtitleFlags = dirtyFlags & 0x8018002L;
                    if (subtitleFlags != 0L) {
                        subtitleDiffers = !titleEqualsSubtitle;
                        if (subtitleFlags != 0L) {
                            dirtyFlags |= subtitleDiffers ? 536870912L : 268435456L;
                        }
                    } else {
                        subtitleDiffers = false;
                    }
                } else {
                    titleEqualsSubtitle = false;
                    subtitleDiffers = false;
                }
            } else {
                title = null;
                subtitle = null;
                titleEqualsSubtitle = false;
                subtitleDiffers = false;
            }
            if ((dirtyFlags & 0xc000002L) != 0L) {
                ColorScheme2 colorScheme;
                if (itemModel != null) {
                    colorScheme = itemModel.colorScheme;
                } else {
                    colorScheme = null;
                }
                // A null colour scheme gives colour 0 to both the badge text and its tint.
                if (colorScheme != null) {
                    badgeTextColor = colorScheme.textColor;
                    badgeColor = colorScheme.backgroundColor;
                } else {
                    badgeColor = 0;
                    badgeTextColor = 0;
                }
            } else {
                badgeColor = 0;
                badgeTextColor = 0;
            }
            if ((dirtyFlags & 0x8100002L) != 0L) {
                if (itemModel != null) {
                    icon = itemModel.appIcon;
                } else {
                    icon = null;
                }
                // The icon view is shown only when the item has an app icon; otherwise it is
                // passed false together with a null drawable.
                iconVisible = icon != null;
            } else {
                icon = null;
                iconVisible = false;
            }
            if ((dirtyFlags & 0x8080092L) != 0L) {
                if (itemModel != null) {
                    text = itemModel.text;
                } else {
                    text = null;
                }
                if ((dirtyFlags & 0x8080002L) != 0L) {
                    // Empty and null text both give false; the status view is then passed to
                    // setVisibleOrInvisible, which is a different helper from the one used for the
                    // other views.
                    textVisible = !TextUtils.isEmpty(text);
                } else {
                    textVisible = false;
                }
            } else {
                text = null;
                textVisible = false;
            }
            if ((dirtyFlags & 0x8200002L) != 0L && itemModel != null) {
                iconClickListener = itemModel.onRestoreListener;
            } else {
                iconClickListener = null;
            }
        } else {
            icon = null;
            countClickListener = null;
            subtitle = null;
            text = null;
            title = null;
            iconLongClickListener = null;
            iconClickListener = null;
            iconDescription = null;
            iconVisible = false;
            countVisible = false;
            badgeTextColor = 0;
            countOverflow = false;
            count = 0;
            titleEqualsSubtitle = false;
            badgeColor = 0;
            subtitleDiffers = false;
            textVisible = false;
        }

        // texts highlighted with the search keyword
        CharSequence titleText;
        CharSequence contentText;
        CharSequence subtitleText;
        if ((dirtyFlags & 0x8098092L) != 0L) {
            androidx.databinding.ObservableField keyword;
            if (settings != null) {
                keyword = settings.searchText;
            } else {
                keyword = null;
            }
            // Registering inside the pass keeps the listener on whatever searchText field the
            // current settings hold. Replacing the settings sets 0x80, which is in this block's
            // mask, so the registration follows the new object.
            updateRegistration(4, keyword);
            String keywordValue;
            if (keyword != null) {
                keywordValue = (String) keyword.get();
            } else {
                keywordValue = null;
            }
            if ((dirtyFlags & 0x8080092L) != 0L) {
                // Title, subtitle and content are each highlighted only when their own mask is
                // hit. A null settings object gives a null keyword, which is passed on unchanged
                // to SpanUtils.highlightKeywords.
                contentText = SpanUtils.highlightKeywords(getRoot().getContext(), text, keywordValue);
            } else {
                contentText = null;
            }
            if ((dirtyFlags & 0x8010092L) != 0L) {
                subtitleText = SpanUtils.highlightKeywords(getRoot().getContext(), subtitle, keywordValue);
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x8008092L) != 0L) {
                titleText = SpanUtils.highlightKeywords(getRoot().getContext(), title, keywordValue);
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
            contentText = null;
            subtitleText = null;
        }

        long visibleFlags = dirtyFlags & 0x8001028L;
        boolean isVisible;
        if (visibleFlags != 0L) {
            // A null Boolean counts as not visible; only true sets bit 0x8000000000, which alone
            // triggers the tween lookup below.
            if (visible == null) {
                isVisible = false;
            } else {
                isVisible = visible;
            }
            if (visibleFlags != 0L) {
                if (isVisible) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            isVisible = false;
        }

        CharSequence postTimeText;
        CharSequence dismissTimeText;
        // Only the time chosen by the sortByPost branch bit is read, so the other stays null.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            if ((dirtyFlags & 0x400000000L) != 0L && itemModel != null) {
                dismissTimeText = itemModel.dismissTimeText;
            } else {
                dismissTimeText = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L && itemModel != null) {
                postTimeText = itemModel.postTimeText;
            } else {
                postTimeText = null;
            }
        } else {
            postTimeText = null;
            dismissTimeText = null;
        }

        // the badge shows at most 9
        String countText;
        if ((dirtyFlags & 0x9000002L) != 0L) {
            countText = String.valueOf(countOverflow ? 9 : count);
        } else {
            countText = null;
        }
        // Reads bit 0x20000000, set only when title and summary differ, so the subtitle shows only
        // if it differs from the title and is non-empty.
        boolean subtitleVisible = (dirtyFlags & 0x20000000L) != 0L ? !TextUtils.isEmpty(subtitle) : false;
        float noTranslation = 0.0F;
        boolean showSubtitle;
        float openTranslation;
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            float scrollDistance;
            FactoryCache animations;
            if (actionState != null) {
                animations = actionState.defaultFactory;
                // The slide distance is 28 dp in pixels. It is only non-zero when an action state
                // exists and a Tween is stored under a_tl_scroll_open; otherwise openTranslation
                // stays 0.
                scrollDistance = actionState.dpToPx(28.0F);
            } else {
                animations = null;
                scrollDistance = 0.0F;
            }
            // Registration 3 follows the action state's current factory, so a change to it sets
            // 0x8 and the slide is recomputed.
            updateRegistration(3, animations);
            Interpolation scrollOpen;
            if (animations != null) {
                scrollOpen = (Tween) animations.get(R.id.a_tl_scroll_open);
            } else {
                scrollOpen = null;
            }
            showSubtitle = false;
            if (scrollOpen != null) {
                openTranslation = scrollOpen.blendIntFloat(0, scrollDistance);
            } else {
                openTranslation = 0.0F;
            }
        } else {
            showSubtitle = false;
            openTranslation = 0.0F;
        }

        long subtitleFlags = dirtyFlags & 0x8018002L;
        int titleAppearance;
        if (subtitleFlags != 0L) {
            if (!subtitleDiffers) {
                subtitleVisible = false;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= subtitleVisible ? 137438953472L : 68719476736L;
            }
            // Without a subtitle the title takes the font_body2_secondary style, and with one it
            // takes font_body_secondary; showSubtitle drives whether the footer is shown.
            titleAppearance = subtitleVisible ? R.style.font_body_secondary : R.style.font_body2_secondary;
            showSubtitle = subtitleVisible;
        } else {
            titleAppearance = 0;
        }
        long titleColorFlags = dirtyFlags & 0x801a202L;
        int titleColor;
        if (titleColorFlags != 0L) {
            // An int set through setPosition or setSize is used directly as a colour: position
            // when the title equals the subtitle, size otherwise.
            titleColor = titleEqualsSubtitle ? position : size;
        } else {
            titleColor = 0;
        }
        long timeFlags = dirtyFlags & 0x8064003L;
        long translationFlags = dirtyFlags & 0x8001028L;
        // The title moves by openTranslation only when visible is true; false or null puts it back
        // to 0.
        float titleTranslation = translationFlags != 0L ? isVisible ? openTranslation : noTranslation : 0.0F;
        CharSequence timeText = timeFlags != 0L ? sortByPost ? postTimeText : dismissTimeText : null;

        if ((dirtyFlags & 0x8018002L) != 0L) {
            TextView titleTextView = this.titleView;
            titleTextView.setTextAppearance(titleTextView.getContext(), titleAppearance);
            LayoutBindings.setVisibleOrGone(footerView, showSubtitle);
        }
        // Each platform call is gated on the API level where it first exists; below that level the
        // call is skipped.
        if (translationFlags != 0L && getBuildSdkInt() >= 11) {
            this.titleView.setTranslationX(titleTranslation);
        }
        if ((dirtyFlags & 0x8008092L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (titleColorFlags != 0L) {
            this.titleView.setTextColor(titleColor);
        }
        // The count badge lives in subtitleView, so its visibility, text, click listener and
        // colours are all written to that view.
        if ((dirtyFlags & 0x9000002L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.subtitleView, countVisible);
            TextViewBindingAdapter.setText(this.subtitleView, countText);
        }
        if ((dirtyFlags & 0xa000002L) != 0L) {
            this.subtitleView.setOnClickListener(countClickListener);
        }
        if ((dirtyFlags & 0xc000002L) != 0L) {
            this.subtitleView.setTextColor(badgeTextColor);
            if (getBuildSdkInt() >= 21) {
                // A tint list replaces the background colour so that the badge drawable keeps its
                // shape while taking the scheme's background colour.
                this.subtitleView.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
            }
        }
        if ((dirtyFlags & 0x8100002L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.iconView, iconVisible);
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x8200002L) != 0L) {
            this.iconView.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x8400002L) != 0L) {
            this.iconView.setOnLongClickListener(iconLongClickListener);
        }
        if ((dirtyFlags & 0x8800002L) != 0L && getBuildSdkInt() >= 4) {
            this.iconView.setContentDescription(iconDescription);
        }
        // The size int colours the icon tint, the status line and the time value together, so one
        // setSize call recolours all three.
        if ((0x8002000L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(size));
            }
            this.statusView.setTextColor(size);
            this.valueView.setTextColor(size);
        }
        // The index int is used as the status line's maximum line count, and the order int below
        // is used for the footer's.
        if ((0x8000800L & dirtyFlags) != 0L) {
            this.statusView.setMaxLines(index);
        }
        if ((dirtyFlags & 0x8080092L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, contentText);
        }
        if ((dirtyFlags & 0x8080002L) != 0L) {
            LayoutBindings.setVisibleOrInvisible(this.statusView, textVisible);
        }
        if ((0x8000400L & dirtyFlags) != 0L) {
            footerView.setMaxLines(order);
        }
        if ((dirtyFlags & 0x8010092L) != 0L) {
            TextViewBindingAdapter.setText(footerView, subtitleText);
        }
        if ((dirtyFlags & 0x8000200L) != 0L) {
            footerView.setTextColor(position);
        }
        // The same timeFlags mask that picked the time branch guards the write, so valueView gets
        // the post or dismiss time, or null.
        if (timeFlags != 0L) {
            TextViewBindingAdapter.setText(this.valueView, timeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pending binding is any bit left over from setters or callbacks since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8000000 appears in every update mask, so one invalidation refreshes each view,
            // and each derived value is then rebuilt from its current source.
            mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }
}
