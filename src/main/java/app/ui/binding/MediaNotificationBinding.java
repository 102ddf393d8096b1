/*
 * Binds a media notification panel: title, artist text, icon, colors, progress, time text, channel
 * text and up to five notification actions are pushed into fixed views and ten included action
 * bindings. The values come from a NotificationViewModel's MediaNotificationItem, a
 * NotificationDetailPresenter and a ContentBinder. Setters and observable callbacks only record
 * what changed as bits in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and touches only views whose masks match. Bit 0x80000, set by
 * invalidateAll, is in every view-update mask except the local 0x200000 test, so a full
 * invalidation redraws everything. Seek bar drags flow back through seekBarProgressListener into
 * the item's progress, and play-button taps go to the item's long-click handler.
 */
package app.ui.binding;

import android.app.Notification;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.actions.IndexedClickListener;
import app.binding.DrawableCompatWrapper;
import app.binding.LayoutBindings;
import app.binding.SeekBarChangeAdapter;
import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;
import app.notification2.LongClickHandler;
import app.notification2.MediaNotificationItem;
import com.mirotra.base.util.BuildUtil;
import palette.ColorScheme2;

public final class MediaNotificationBinding extends SeekPanelBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Sized for the 20 slots that mapBindings fills; the static block registers which slots are
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps the img_space id to slot 19, a view located by id during mapping but not kept as a
     * field.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public final LinearLayout mediaContainer;
    public final TextView channelText;
    public final ConstraintLayout contentLayout;
    public final TextView timeText;
    public final ImageView iconImage;
    public final TextView artistText;
    public final TextView titleText;

    public final ImageButton playButton;
    /**
     * Handles play-button taps; created with id 1 and forwards every click to onItemClick.
     */
    public final IndexedClickListener clickListener;
    /**
     * Text-style action bindings; each one shares an actions-array index with the icon-style
     * binding of the same ordinal, e.g. textActionOne and actionOne both get actions[0].
     */
    public final NotificationActionBinding2 textActionFive;
    public final NotificationActionBinding2 textActionFour;
    public final NotificationActionBinding2 textActionOne;
    public final NotificationActionBinding2 textActionThree;
    public final NotificationActionBinding2 textActionTwo;
    /**
     * Icon-style action bindings for actions[0] to actions[4], included into mediaContainer.
     */
    public final ActionBinding actionTwo;
    public final ActionBinding actionThree;
    public final ActionBinding actionOne;
    public final ActionBinding actionFive;
    public final ActionBinding actionFour;
    // Writes the seek bar position back into the media progress.
    public InverseBindingListener seekBarProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final ProgressBar seekBar = MediaNotificationBinding.this.seekBar;
            // Converts the bar position to a fraction of its max, e.g. progress 250 of max 1000
            // gives 0.25f; float casts keep the fraction from truncating to 0.
            final float progress = ((float) seekBar.getProgress()) / ((float) seekBar.getMax());
            // Reads panelHelper at drag time; the write is dropped when the helper, its actionInfo
            // or its progress is null.
            final NotificationViewModel viewModelObject = panelHelper;
            if (viewModelObject != null) {
                final MediaNotificationItem mediaInfoObject = viewModelObject.actionInfo;
                if (mediaInfoObject != null) {
                    final ObservableFloat progressObject = mediaInfoObject.progress;
                    if (progressObject != null) {
                        // Setting the observable fires onFieldChange case 2 (bit 4), and
                        // executeBindings then finds the bar already at this fraction and skips
                        // setProgress, so the drag does not loop.
                        progressObject.set(progress);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending changes: low bits mark replaced objects (1 item, 2 view model, 4
     * progress, 16 presenter, 32 track height, 64 ContentBinder), higher bits mark single item or
     * presenter properties, and 0x80000 means everything.
     */
    public long dirtyFlags;

    public MediaNotificationBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated tree and returns 20 slots: views 0 to 8, included
        // bindings 9 to 18 and the img_space view at 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, SPARSE_VIEW_IDS));
    }

    private MediaNotificationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The superclass gets the same views, so its seekBar field used below is the view from
        // slot 6.
        super(bindingComponent, view, (LinearLayout) array[5], (TextView) array[2], (ConstraintLayout) array[0], (TextView) array[7], (ImageView) array[1], (SeekBar) array[6], (TextView) array[4], (TextView) array[3]);
        mediaContainer = (LinearLayout) array[5];
        channelText = (TextView) array[2];
        contentLayout = (ConstraintLayout) array[0];
        timeText = (TextView) array[7];
        iconImage = (ImageView) array[1];
        artistText = (TextView) array[4];
        titleText = (TextView) array[3];
        dirtyFlags = -1L;

        // Clears the layout tags mapBindings used to find these views.
        mediaContainer.setTag(null);
        channelText.setTag(null);
        (contentLayout).setTag(null);
        timeText.setTag(null);
        iconImage.setTag(null);

        // setContainedBinding ties each included binding to this one, so their rebinds are run
        // from this binding's executeBindings.
        actionOne = (ActionBinding) array[9];
        if (actionOne != null) {
            setContainedBinding(actionOne);
        }
        actionTwo = (ActionBinding) array[10];
        if (actionTwo != null) {
            setContainedBinding(actionTwo);
        }
        actionThree = (ActionBinding) array[11];
        if (actionThree != null) {
            setContainedBinding(actionThree);
        }
        actionFour = (ActionBinding) array[12];
        if (actionFour != null) {
            setContainedBinding(actionFour);
        }
        actionFive = (ActionBinding) array[13];
        if (actionFive != null) {
            setContainedBinding(actionFive);
        }

        textActionOne = (NotificationActionBinding2) array[14];
        if (textActionOne != null) {
            setContainedBinding(textActionOne);
        }
        textActionTwo = (NotificationActionBinding2) array[15];
        if (textActionTwo != null) {
            setContainedBinding(textActionTwo);
        }
        textActionThree = (NotificationActionBinding2) array[16];
        if (textActionThree != null) {
            setContainedBinding(textActionThree);
        }
        textActionFour = (NotificationActionBinding2) array[17];
        if (textActionFour != null) {
            setContainedBinding(textActionFour);
        }
        textActionFive = (NotificationActionBinding2) array[18];
        if (textActionFive != null) {
            setContainedBinding(textActionFive);
        }

        // Slot 8 is the play button; it is not passed to the superclass.
        playButton = (ImageButton) array[8];
        playButton.setTag(null);
        seekBar.setTag(null);
        artistText.setTag(null);
        titleText.setTag(null);
        // Tags the root view with this binding so it can be looked up again from the view.
        view.setTag(com.mirotra.nq.R.id.dataBinding, this);
        clickListener = new IndexedClickListener(this, 1);
        // Marks everything dirty (0x80000), invalidates all ten children and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id passed to updateRegistration (0 item, 1 view model, 2 progress,
        // 4 presenter, 5 track height, 6 ContentBinder); n2 is the property id, where 0 means the
        // whole object changed. Returning true tells the framework the change needs a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Each item property id maps to one bit tested by executeBindings, e.g. id 57 sets
                // 0x80 and lands in mask 0x80083, which recolors the background and icon tint.
                final MediaNotificationItem notificationMediaInfo = (MediaNotificationItem) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                if (n2 == 57) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                // Id 128 sets 0x100, read under mask 0x80103 for hasLargeIcon, the play button and
                // the icon long-click.
                if (n2 == 128) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                // Id 127 sets 0x200, which reloads the icon drawable.
                if (n2 == 127) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                // Id 344 sets 0x400, which recolors channel, time and artist text with dimmedTint.
                if (n2 == 344) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                // Id 359 sets 0x800 for the title; id 343 below sets 0x1000 for tintColor and id
                // 341 sets 0x2000 for the artist text.
                if (n2 == 359) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    return true;
                }
                if (n2 == 343) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    return true;
                }
                if (n2 == 341) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                    return true;
                }
                // Id 8 sets 0x4000, which re-reads the actions array and hands all five entries to
                // the ten children.
                if (n2 == 8) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                    return true;
                }
                // Id 311 sets 0x8000, which toggles visibility of timeText and seekBar from
                // hasProgress.
                if (n2 == 311) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                    return true;
                }
                // Ids 65 and 97 set 0x10000 and 0x20000; both fall in mask 0xB0003, so either one
                // rebuilds the time string.
                if (n2 == 65) {
                    synchronized (this) {
                        dirtyFlags |= 65536L;
                    }
                    return true;
                }
                if (n2 == 97) {
                    synchronized (this) {
                        dirtyFlags |= 131072L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final NotificationViewModel viewModelObject = (NotificationViewModel) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                // Id 168 sets bit 1, the same bit a replaced item sets, so the item is read again
                // from actionInfo and slot 0 is re-registered to it.
                if (n2 == 168) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            // Only mask 0x80007 holds bit 4, so a progress change touches just the seek bar.
            case 2: {
                final ObservableFloat observableFloatObject = (ObservableFloat) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final DetailSheet detailSheetObject = (DetailSheet) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            // A replaced presenter sets 0x10, and its property 28 sets 0x40000; both fall in mask
            // 0xC0010, which rewrites channelText from statusTitle.
            case 4: {
                final NotificationDetailPresenter notificationDetailPresenterObject = (NotificationDetailPresenter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                if (n2 == 28) {
                    synchronized (this) {
                        dirtyFlags |= 262144L;
                    }
                    return true;
                }
                return false;
            }
            // Bit 32 falls in mask 0x80060 only, which re-sizes the icon from the track height.
            case 5: {
                final ObservableInt observableIntObject = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            // Bit 64 drives container padding, the children's view models and the track-height
            // lookup.
            case 6: {
                final ContentBinder contentBinderObject = (ContentBinder) o;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (285 == n) {
            setHelper((NotificationViewModel) o);
        } else if (162 == n) {
            final DetailSheet detailSheetObject = (DetailSheet) o;
        } else if (134 == n) {
            setStatus((NotificationDetailPresenter) o);
        } else {
            if (371 != n) {
                return false;
            }
            setViewModel((ContentBinder) o);
        }
        return true;
    }

    @Override
    public final void setStatus(final NotificationDetailPresenter presenter) {
        // Moves observation to the new presenter, so its later changes arrive in onFieldChange as
        // field 4.
        updateRegistration(4, presenter);
        panelState = presenter;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts for this
        // setter.
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public final void setConfig(final DetailSheet state) {
    }

    @Override
    public final void setHelper(final NotificationViewModel viewModel2) {
        // Field 1; replacing the helper sets bit 2, which re-reads actionInfo and re-passes the
        // view model to every child.
        updateRegistration(1, viewModel2);
        panelHelper = viewModel2;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(285);
        requestRebind();
    }

    @Override
    public final void setViewModel(final ContentBinder binder) {
        // Field 6; replacing the binder sets bit 64, which recomputes padding and track height and
        // re-passes the binder to every child.
        updateRegistration(6, binder);
        viewModel = binder;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Reads panelHelper at click time rather than the value from the last bind; the click id n
        // and the handler's return value are not used, and nothing happens when any link is null.
        final NotificationViewModel viewModel = (this.panelHelper);
        if (viewModel != null) {
            final MediaNotificationItem mediaInfo = viewModel.actionInfo;
            if (mediaInfo != null) {
                final LongClickHandler longClickListener = mediaInfo.longClickListener;
                if (longClickListener != null) {
                    longClickListener.onLongClick(view);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock; changes arriving while this runs set fresh bits and
        // schedule another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Despite the local names, `mediaInfo` holds the presenter and `themeHelper` holds the
        // ContentBinder.
        final NotificationViewModel viewModel = (this.panelHelper);
        final NotificationDetailPresenter mediaInfo = (this.panelState);
        final ContentBinder themeHelper = (this.viewModel);
        // These defaults are bound when the item is missing: color 0, false for every flag and
        // null for texts, drawable and actions.
        int n = 0;
        MediaNotificationItem mediaInfoObject = null;
        boolean isVisible = false;
        boolean visible = false;
        float progressObject = 0.0f;
        boolean visible2 = false;
        int n7 = 0;
        int n8 = 0;
        Drawable drawable = null;
        Notification.Action action = null;
        Notification.Action action2 = null;
        Notification.Action action3 = null;
        Notification.Action action4 = null;
        Notification.Action action5 = null;
        LongClickHandler longClickListener = null;
        ColorScheme2 colorsObject = null;
        String durationText = null;
        String string2 = null;
        CharSequence text = null;
        CharSequence title = null;
        String string3 = null;
        // 0xBFF87 covers bits 0, 1 and 2, the item property bits 0x80 to 0x20000 and 0x80000; if
        // none is set, the item is not read and slot 0 is left registered as is.
        if ((0xBFF87L & dirtyFlags) != 0x0L) {
            if (viewModel != null) {
                mediaInfoObject = viewModel.actionInfo;
            }
            // Points slot 0 at the current item, or at null when the helper or its actionInfo is
            // null, which stops observing the old item.
            updateRegistration(0, mediaInfoObject);
            // With no item or no colors, n stays 0, and a ColorDrawable of 0 is fully transparent.
            if ((dirtyFlags & 0x80083L) != 0x0L) {
                if (mediaInfoObject != null) {
                    colorsObject = mediaInfoObject.colors;
                }
                if (colorsObject != null) {
                    n = colorsObject.background;
                }
            }
            if ((dirtyFlags & 0x80003L) != 0x0L) {
                visible = mediaInfoObject != null;
            }
            if ((dirtyFlags & 0xB0003L) != 0x0L) {
                if (mediaInfoObject != null) {
                    durationText = mediaInfoObject.durationText;
                    string2 = mediaInfoObject.positionText;
                }
                // Formats the remote_media_time resource with the position text first and the
                // duration text second.
                string3 = timeText.getResources().getString(com.mirotra.nq.R.string.remote_media_time, string2, durationText);
            }
            if ((dirtyFlags & 0x80103L) != 0x0L) {
                if (mediaInfoObject != null) {
                    visible2 = mediaInfoObject.hasLargeIcon;
                }
                if ((dirtyFlags & 0x80103L) != 0x0L) {
                    // Records the hasLargeIcon outcome in local-only bits: 0x200000 lets the
                    // long-click handler be read below, 0x100000 leaves it unread.
                    if (visible2) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            }
            if ((dirtyFlags & 0x88003L) != 0x0L && mediaInfoObject != null) {
                isVisible = mediaInfoObject.hasProgress;
            }
            // Registers the progress observable in slot 2, so later writes, including those from
            // the seek bar, arrive as bit 4.
            if ((dirtyFlags & 0x80007L) != 0x0L) {
                final ObservableFloat progressObject2;
                if (mediaInfoObject != null) {
                    progressObject2 = mediaInfoObject.progress;
                } else {
                    progressObject2 = null;
                }
                updateRegistration(2, progressObject2);
                if (progressObject2 != null) {
                    progressObject = progressObject2.get();
                }
            }
            if ((dirtyFlags & 0x82003L) != 0x0L && mediaInfoObject != null) {
                text = mediaInfoObject.text;
            }
            if ((dirtyFlags & 0x80803L) != 0x0L && mediaInfoObject != null) {
                title = mediaInfoObject.title;
            }
            if ((dirtyFlags & 0x81003L) != 0x0L && mediaInfoObject != null) {
                n8 = mediaInfoObject.tintColor;
            }
            if ((dirtyFlags & 0x80203L) != 0x0L && mediaInfoObject != null) {
                drawable = mediaInfoObject.icon;
            }
            if ((dirtyFlags & 0x80403L) != 0x0L && mediaInfoObject != null) {
                n7 = mediaInfoObject.dimmedTint;
            }
            if ((dirtyFlags & 0x84003L) != 0x0L) {
                Notification.Action[] actions = null;
                if (mediaInfoObject != null) {
                    actions = mediaInfoObject.actions;
                }
                if (actions != null) {
                    // getFromArray returns null for an index outside the array, so a two-action
                    // array leaves slots three to five null and their children get null actions.
                    action = (Notification.Action) ViewDataBinding.getFromArray(actions, 2);
                    action2 = (Notification.Action) ViewDataBinding.getFromArray(actions, 3);
                    action3 = (Notification.Action) ViewDataBinding.getFromArray(actions, 0);
                    action4 = (Notification.Action) ViewDataBinding.getFromArray(actions, 4);
                    action5 = (Notification.Action) ViewDataBinding.getFromArray(actions, 1);
                }
            }
        }
        String statusText = null;
        if ((dirtyFlags & 0xC0010L) != 0x0L && mediaInfo != null) {
            statusText = mediaInfo.statusTitle;
        }
        float dpToPx = 0.0f;
        int n10 = 0;
        // Both the padding and track-height branches depend only on the ContentBinder (bit 64) or
        // on the track-height observable (bit 32).
        if ((dirtyFlags & 0x80060L) != 0x0L) {
            if ((dirtyFlags & 0x80040L) != 0x0L) {
                float n9;
                if (themeHelper != null) {
                    n9 = themeHelper.dpToPx(4.0f);
                } else {
                    n9 = 0.0f;
                }
                // Padding is the horizontal margin minus 4dp as the binder converts it, e.g. a
                // 48px margin and a dpToPx result of 12 give 36px on each side; with no binder
                // nothing is subtracted.
                dpToPx = mediaContainer.getResources().getDimension(com.mirotra.nq.R.dimen.activity_horizontal_margin) - n9;
            }
            ObservableInt trackHeightObject;
            if (themeHelper != null) {
                // Called statically on contentLayout but only when a binder is set; registering it
                // in slot 5 makes later height changes arrive as bit 32.
                trackHeightObject = ContentBinder.trackHeight(contentLayout);
            } else {
                trackHeightObject = null;
            }
            updateRegistration(5, trackHeightObject);
            if (trackHeightObject != null) {
                n10 = trackHeightObject.get();
            }
        }
        if ((dirtyFlags & 0x200000L) != 0x0L && mediaInfoObject != null) {
            longClickListener = mediaInfoObject.longClickListener;
        }
        // The handler survives only when the 0x80103 group is dirty and hasLargeIcon is true;
        // otherwise null is installed, clearing any earlier long-click on the icon.
        if ((dirtyFlags & 0x80103L) == 0x0L || !visible2) {
            longClickListener = null;
        }
        if ((dirtyFlags & 0x80040L) != 0x0L) {
            ViewBindingAdapter.setPaddingStart(mediaContainer, dpToPx);
            ViewBindingAdapter.setPaddingEnd(mediaContainer, dpToPx);
            // Hands the binder to all ten children; their own executeBindings runs at the end of
            // this method.
            actionOne.setViewModel(themeHelper);
            actionTwo.setViewModel(themeHelper);
            actionThree.setViewModel(themeHelper);
            actionFour.setViewModel(themeHelper);
            actionFive.setViewModel(themeHelper);
            textActionOne.setStatus(themeHelper);
            textActionTwo.setStatus(themeHelper);
            textActionThree.setStatus(themeHelper);
            textActionFour.setStatus(themeHelper);
            textActionFive.setStatus(themeHelper);
        }
        if ((dirtyFlags & 0xC0010L) != 0x0L) {
            TextViewBindingAdapter.setText(channelText, statusText);
        }
        if ((dirtyFlags & 0x80403L) != 0x0L) {
            channelText.setTextColor(n7);
            timeText.setTextColor(n7);
            artistText.setTextColor(n7);
        }
        if ((dirtyFlags & 0x80003L) != 0x0L) {
            LayoutBindings.setVisibleOrGone(contentLayout, visible);
        }
        if ((dirtyFlags & 0x80083L) != 0x0L) {
            contentLayout.setBackground(new ColorDrawable(n));
            // View foreground tint needs API 23, so older devices keep the background color but
            // skip the icon tint.
            if (BuildUtil.isSdkAtLeast(23)) {
                DrawableCompatWrapper.setForegroundTint(iconImage, ColorStateList.valueOf(n));
            }
        }
        if ((dirtyFlags & 0x88003L) != 0x0L) {
            LayoutBindings.setVisibleOrGone(timeText, isVisible);
            LayoutBindings.setVisibleOrGone(seekBar, isVisible);
        }
        if ((dirtyFlags & 0xB0003L) != 0x0L) {
            TextViewBindingAdapter.setText(timeText, string3);
        }
        if ((dirtyFlags & 0x80103L) != 0x0L) {
            // The icon's long-click and the play button's visibility both follow hasLargeIcon, so
            // the play button shows only when the icon also answers long presses.
            iconImage.setOnLongClickListener(longClickListener);
            LayoutBindings.setVisibleOrGone(playButton, visible2);
        }
        if ((dirtyFlags & 0x80203L) != 0x0L) {
            iconImage.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x80060L) != 0x0L) {
            // Passes the track height as the last argument and null for every other margin or size
            // value.
            LayoutBindings.setMarginsAndSize(iconImage, null, null, null, null, null, (float) n10);
        }
        // Bit 2 (helper replaced) or 0x80000 re-passes the helper to every child.
        if ((0x80002L & dirtyFlags) != 0x0L) {
            actionOne.setData(viewModel);
            actionTwo.setData(viewModel);
            actionThree.setData(viewModel);
            actionFour.setData(viewModel);
            actionFive.setData(viewModel);
            textActionOne.setData(viewModel);
            textActionTwo.setData(viewModel);
            textActionThree.setData(viewModel);
            textActionFour.setData(viewModel);
            textActionFive.setData(viewModel);
        }
        // Slots run in array order: action3 is index 0 for the first pair, action5 index 1, action
        // index 2, action2 index 3 and action4 index 4.
        if ((dirtyFlags & 0x84003L) != 0x0L) {
            actionOne.setAction(action3);
            actionTwo.setAction(action5);
            actionThree.setAction(action);
            actionFour.setAction(action2);
            actionFive.setAction(action4);
            textActionOne.setNotificationAction(action3);
            textActionTwo.setNotificationAction(action5);
            textActionThree.setNotificationAction(action);
            textActionFour.setNotificationAction(action2);
            textActionFive.setNotificationAction(action4);
        }
        if ((dirtyFlags & 0x81003L) != 0x0L) {
            // Image tint lists need API 21; the seek bar's progress drawable, thumb and title text
            // are recolored with the same tintColor on every level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                playButton.setImageTintList(ColorStateList.valueOf(n8));
            }
            seekBar.getProgressDrawable().setColorFilter(n8, PorterDuff.Mode.SRC_ATOP);
            seekBar.getThumb().setColorFilter(n8, PorterDuff.Mode.SRC_ATOP);
            titleText.setTextColor(n8);
        }
        // Listeners do not depend on data, so they are attached only on a full invalidation.
        if ((0x80000L & dirtyFlags) != 0x0L) {
            playButton.setOnClickListener(clickListener);
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(seekBarProgressListener));
        }
        if ((0x80007L & dirtyFlags) != 0x0L) {
            // Skips setProgress when the bar already shows the fraction, e.g. 0.5 with bar at 50
            // of 100; otherwise 0.25 with max 200 sets progress 50.
            final int max = seekBar.getMax();
            if (progressObject != (float) seekBar.getProgress() / max) {
                seekBar.setProgress((int) (max * progressObject));
            }
        }
        if ((0x82003L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(artistText, text);
        }
        if ((dirtyFlags & 0x80803L) != 0x0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Children run after their variables were set above, so they bind the new values in the
        // same pass.
        executeBindingsOn(actionOne);
        executeBindingsOn(actionTwo);
        executeBindingsOn(actionThree);
        executeBindingsOn(actionFour);
        executeBindingsOn(actionFive);
        executeBindingsOn(textActionOne);
        executeBindingsOn(textActionTwo);
        executeBindingsOn(textActionThree);
        executeBindingsOn(textActionFour);
        executeBindingsOn(textActionFive);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checked under the same lock that guards every other read and write of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in any child also counts, since children run inside this binding's
        // executeBindings.
        return actionOne.hasPendingBindings() || actionTwo.hasPendingBindings() || actionThree.hasPendingBindings() || actionFour.hasPendingBindings() || actionFive.hasPendingBindings() || textActionOne.hasPendingBindings() || textActionTwo.hasPendingBindings() || textActionThree.hasPendingBindings() || textActionFour.hasPendingBindings() || textActionFive.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all other bits with 0x80000, which every view-update mask includes, so
            // nothing is left out of the next pass.
            dirtyFlags = 524288L;
        }
        actionOne.invalidateAll();
        actionTwo.invalidateAll();
        actionThree.invalidateAll();
        actionFour.invalidateAll();
        actionFive.invalidateAll();
        textActionOne.invalidateAll();
        textActionTwo.invalidateAll();
        textActionThree.invalidateAll();
        textActionFour.invalidateAll();
        textActionFive.invalidateAll();
        requestRebind();
    }

    static {
        // Registers ten includes inside slot 5 (mediaContainer): five icon-style action layouts at
        // slots 9 to 13 and five text-style action layouts at slots 14 to 18, matching the casts
        // in the constructor.
        INCLUDES.setIncludes(5, new String[]{"include_rv_notification_version_style_media_action", "include_rv_notification_version_style_media_action", "include_rv_notification_version_style_media_action", "include_rv_notification_version_style_media_action", "include_rv_notification_version_style_media_action", "include_rv_notification_version_style_media_text_action", "include_rv_notification_version_style_media_text_action", "include_rv_notification_version_style_media_text_action", "include_rv_notification_version_style_media_text_action", "include_rv_notification_version_style_media_text_action"}, new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18}, new int[]{com.mirotra.nq.R.layout.include_rv_notification_version_style_media_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_text_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_text_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_text_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_text_action, com.mirotra.nq.R.layout.include_rv_notification_version_style_media_text_action});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // img_space is found by id and placed in slot 19 of the mapped array.
        MediaNotificationBinding.SPARSE_VIEW_IDS.put(com.mirotra.nq.R.id.img_space, 19);
    }
}
