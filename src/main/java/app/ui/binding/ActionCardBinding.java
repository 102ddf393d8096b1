/*
 * Binds a notification card layout to three observable models. A NotificationDetailScreen
 * (primaryAction) supplies the icons, app label, title and text. A ClockScreen (secondaryAction)
 * supplies the date, hours, minutes and seconds fields for the countdown switchers. A
 * NotificationIconScreen (state) supplies the colour scheme, a click helper and a visibility flag.
 * Setters and field-change callbacks only OR bits into mDirtyFlags under the instance lock and
 * request a rebind; executeBindings later takes and clears those bits and writes only the views
 * whose masks match. The two buttons route through onClick.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;
import view.ViewPostHelper;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.notifications.ShareHelper;
import palette.ColorScheme2;
import app.screens2.ClockScreen;
import app.screens2.NotificationDetailScreen;
import app.screens2.NotificationIconScreen;
import app.notify.PriorityNotifyService;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.np.component.view.CountDownTimeTextSwitcher;
import com.mirotra.nq.R;

public final class ActionCardBinding extends CardBinding implements OnClickListener.Listener {
    /**
     * Maps R.id.space_btn to binding index 13, so mapBindings can find that view by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 primaryAction, 0x2 secondaryAction, 0x4 date, 0x8 the ContentBinder slot, 0x10
     * minutes, 0x20 state, 0x40 hours, 0x80 seconds, 0x100 to 0x1000 single primaryAction
     * properties, 0x2000 to 0x8000 single state properties, 0x10000 full rebind. The value starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x10000.
     */
    public long mDirtyFlags = -1L;
    /**
     * mboundView0 takes the state helper as its click listener. mboundView1, 2 and 3 show hours,
     * minutes and seconds, mboundView4 the date, mboundView5 the large icon and mboundView6 the
     * app label. mboundView7 receives the background tint and the visibility flag.
     */
    public final LinearLayout mboundView0;
    public final CountDownTimeTextSwitcher mboundView1;
    public final CountDownTimeTextSwitcher mboundView2;
    public final CountDownTimeTextSwitcher mboundView3;
    public final TextView mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    public final ConstraintLayout mboundView7;
    /**
     * Both callbacks are built once in the constructor and attached only in the full-rebind pass,
     * so swapping models never replaces them.
     */
    public final OnClickListener mCloseCallback;
    public final OnClickListener mShareCallback;

    static {
        sViewsWithIds.put(R.id.space_btn, 13);
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the array mapBindings fills, indices 0 to 13, which the private
        // constructor then reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 8 to 12 go to the views declared by CardBinding. Index 13, the spacer, is cast
        // but kept in no field.
        super(bindingComponent, root, (TextView) bindings[12], (TextView) bindings[11], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
        Space space = (Space) bindings[13];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the data binding marker from a view once it has been captured.
        mboundView0.setTag(null);
        mboundView1 = (CountDownTimeTextSwitcher) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (CountDownTimeTextSwitcher) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (CountDownTimeTextSwitcher) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ConstraintLayout) bindings[7];
        mboundView7.setTag(null);
        ((TextView) anchorView).setTag(null);
        ((TextView) this.title).setTag(null);
        ((ImageView) image).setTag(null);
        ((TextView) button).setTag(null);
        ((TextView) subtitle).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        mCloseCallback = new OnClickListener(this, 2);
        mShareCallback = new OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value with just 0x10000, so the first
        // executeBindings writes every view once.
        invalidateAll();
    }

    /**
     * Each localFieldId is the slot a model was registered in through updateRegistration. fieldId
     * 0 means the whole object changed and sets that variable's bit, while the listed property ids
     * set narrower bits. A false result reports the change as unhandled, and the library then
     * requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0: {
                NotificationDetailScreen primaryAction = (NotificationDetailScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else if (fieldId == 24) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else if (fieldId == 28) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 120) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 359) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else if (fieldId == 170) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                ClockScreen secondaryAction = (ClockScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                // Slots 2, 4, 6 and 7 hold the date, minutes, hours and seconds fields of the
                // current secondaryAction. executeBindings re-registers them on each pass, so
                // swapping in a new ClockScreen moves observation to the new fields.
                ObservableField<?> dateField = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                ContentBinder titleView = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                ObservableField<?> minutesField = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                NotificationIconScreen state = (NotificationIconScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 241) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else if (fieldId == 57) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else if (fieldId == 308) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                ObservableField<?> hoursField = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                ObservableField<?> secondsField = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default:
                return false;
        }
    }

    /**
     * For each known id, the model is stored and its slot is moved to the new object, which drops
     * the listener on the old one. The variable's bit is then set and a rebind requested. Ids not
     * listed return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (150 == variableId) {
            NotificationDetailScreen primaryAction = (NotificationDetailScreen) variable;
            updateRegistration(0, primaryAction);
            this.primaryAction = primaryAction;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(150);
            requestRebind();
        } else if (358 == variableId) {
            ClockScreen secondaryAction = (ClockScreen) variable;
            updateRegistration(1, secondaryAction);
            this.secondaryAction = secondaryAction;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(358);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder titleView = (ContentBinder) variable;
        } else if (348 == variableId) {
            NotificationIconScreen state = (NotificationIconScreen) variable;
            updateRegistration(5, state);
            this.state = state;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(348);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    // Source 1 is the share button, source 2 the close button.
    @Override
    public final void onClick(int sourceId, View view) {
        // Both paths do nothing while primaryAction is null. The close path starts
        // PriorityNotifyService with an intent built from the context and two null arguments, then
        // finishes and removes the task. The share path first passes the clicked view and the
        // notification to ShareHelper, then does the same.
        if (sourceId != 1) {
            if (sourceId == 2) {
                NotificationDetailScreen primaryAction = (NotificationDetailScreen) this.primaryAction;
                if (primaryAction != null) {
                    Context context = primaryAction.context;
                    context.startService(PriorityNotifyService.PriorityIntentFactory.buildIntent(context, null, null));
                    primaryAction.context.finishAndRemoveTask();
                }
            }
        } else {
            NotificationDetailScreen primaryAction = (NotificationDetailScreen) this.primaryAction;
            if (primaryAction != null) {
                ShareHelper.share(view, primaryAction.notification, null);
                Context context = primaryAction.context;
                context.startService(PriorityNotifyService.PriorityIntentFactory.buildIntent(context, null, null));
                primaryAction.context.finishAndRemoveTask();
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives while views are being
     * written sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationDetailScreen primaryAction = (NotificationDetailScreen) this.primaryAction;
        ClockScreen secondaryAction = (ClockScreen) this.secondaryAction;
        NotificationIconScreen state = (NotificationIconScreen) this.state;
        String appLabel;
        Drawable largeIcon;
        CharSequence text;
        CharSequence title;
        Drawable smallIcon;
        // 0x11f01 joins full rebind, the primaryAction bit and its five property bits. Each value
        // is read only when its own mask hits and is null otherwise. For example, a change to
        // property 28 alone sets 0x200: only appLabel is read and only mboundView6 is written. The
        // other nulls are never applied, because their setter masks miss.
        if ((0x11f01L & dirtyFlags) != 0L) {
            appLabel = (dirtyFlags & 0x10201L) != 0L && primaryAction != null ? primaryAction.appLabel : null;
            title = (dirtyFlags & 0x10801L) != 0L && primaryAction != null ? primaryAction.title : null;
            largeIcon = (dirtyFlags & 0x10101L) != 0L && primaryAction != null ? primaryAction.largeIcon : null;
            smallIcon = (dirtyFlags & 0x10401L) != 0L && primaryAction != null ? primaryAction.smallIcon : null;
            text = (dirtyFlags & 0x11001L) != 0L && primaryAction != null ? primaryAction.text : null;
        } else {
            text = null;
            appLabel = null;
            title = null;
            smallIcon = null;
            largeIcon = null;
        }
        CharSequence date;
        CharSequence minutes;
        CharSequence hours;
        CharSequence seconds;
        // 0x100d6 covers full rebind, the secondaryAction bit 0x2 and the four field bits, so a
        // new secondaryAction refreshes all four texts.
        if ((dirtyFlags & 0x100d6L) != 0L) {
            if ((dirtyFlags & 0x10006L) != 0L) {
                ObservableField<?> dateField = secondaryAction != null ? secondaryAction.date : null;
                // Re-registering on every pass keeps slot 2 on the current date field. With no
                // secondaryAction the slot is cleared and the date becomes null.
                updateRegistration(2, dateField);
                date = dateField != null ? (CharSequence) dateField.get() : null;
            } else {
                date = null;
            }
            if ((dirtyFlags & 0x10012L) != 0L) {
                ObservableField<?> minutesField = secondaryAction != null ? secondaryAction.minutes : null;
                updateRegistration(4, minutesField);
                minutes = minutesField != null ? (CharSequence) minutesField.get() : null;
            } else {
                minutes = null;
            }
            if ((dirtyFlags & 0x10042L) != 0L) {
                ObservableField<?> hoursField = secondaryAction != null ? secondaryAction.hours : null;
                updateRegistration(6, hoursField);
                hours = hoursField != null ? (CharSequence) hoursField.get() : null;
            } else {
                hours = null;
            }
            if ((dirtyFlags & 0x10082L) != 0L) {
                ObservableField<?> secondsField = secondaryAction != null ? secondaryAction.seconds : null;
                updateRegistration(7, secondsField);
                seconds = secondsField != null ? (CharSequence) secondsField.get() : null;
            } else {
                seconds = null;
            }
        } else {
            seconds = null;
            date = null;
            minutes = null;
            hours = null;
        }
        // Declared here because it is assigned only inside the scheme branch; with no scheme every
        // colour stays 0.
        int backgroundColor = 0;
        MenuClickListener helper;
        int accentColor;
        boolean visible;
        int titleColor;
        int textColor;
        int onAccentColor;
        // 0x1e020 is full rebind, the state bit and the three state property bits. A null state or
        // scheme yields a null helper, false visibility and colour 0, and those values are still
        // applied.
        if ((0x1e020L & dirtyFlags) != 0L) {
            helper = (dirtyFlags & 0x12020L) != 0L && state != null ? state.helper : null;
            visible = (dirtyFlags & 0x18020L) != 0L && state != null && state.visible;
            ColorScheme2 scheme = null;
            // The scheme is read only for colour bits. A helper-only change (0x2000) leaves it
            // null, but the colour setters are skipped as well, because 0x14020 does not match.
            if ((dirtyFlags & 0x14020L) != 0L && state != null) {
                scheme = state.state;
            }
            if (scheme != null) {
                backgroundColor = scheme.backgroundColor;
                onAccentColor = scheme.onAccentColor;
                titleColor = scheme.titleColor;
                textColor = scheme.textColor;
                accentColor = scheme.accentColor;
            } else {
                onAccentColor = 0;
                accentColor = 0;
                textColor = 0;
                titleColor = 0;
            }
        } else {
            visible = false;
            onAccentColor = 0;
            accentColor = 0;
            textColor = 0;
            titleColor = 0;
            helper = null;
        }
        if ((dirtyFlags & 0x12020L) != 0L) {
            mboundView0.setOnClickListener(helper);
        }
        if ((dirtyFlags & 0x10042L) != 0L) {
            mboundView1.setText(hours);
        }
        if ((dirtyFlags & 0x10012L) != 0L) {
            mboundView2.setText(minutes);
        }
        if ((dirtyFlags & 0x10082L) != 0L) {
            mboundView3.setText(seconds);
        }
        // mboundView3 gets the accent text colour. anchorView and title get onAccent text over an
        // accent tint. button gets textColor and subtitle gets titleColor, while mboundView7 is
        // tinted with backgroundColor.
        if ((dirtyFlags & 0x14020L) != 0L) {
            mboundView3.setTextColor(accentColor);
            ((TextView) anchorView).setTextColor(onAccentColor);
            ((TextView) this.title).setTextColor(onAccentColor);
            ((TextView) button).setTextColor(textColor);
            ((TextView) subtitle).setTextColor(titleColor);
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // layout's backgrounds and get text colours only.
            if (Build.VERSION.SDK_INT >= 21) {
                mboundView7.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                ((TextView) anchorView).setBackgroundTintList(ColorStateList.valueOf(accentColor));
                ((TextView) this.title).setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((dirtyFlags & 0x10006L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, date);
        }
        if ((0x10101L & dirtyFlags) != 0L) {
            mboundView5.setImageDrawable(largeIcon);
        }
        if ((0x10201L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, appLabel);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            ViewPostHelper.postIfEnabled(mboundView7, visible);
        }
        // Only a full rebind attaches the click callbacks.
        if ((0x10000L & dirtyFlags) != 0L) {
            ((TextView) anchorView).setOnClickListener(mCloseCallback);
            ((TextView) this.title).setOnClickListener(mShareCallback);
        }
        if ((dirtyFlags & 0x10401L) != 0L) {
            ((ImageView) image).setImageDrawable(smallIcon);
        }
        if ((dirtyFlags & 0x11001L) != 0L) {
            // primaryAction.text goes to the button view, and primaryAction.title, below, goes to
            // the subtitle view.
            TextViewBindingAdapter.setText((TextView) button, text);
        }
        if ((dirtyFlags & 0x10801L) != 0L) {
            TextViewBindingAdapter.setText((TextView) subtitle, title);
        }
    }

    /**
     * Any bit still set, including one added after the last pass began, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 65536 is 0x10000, the bit included in every mask in executeBindings, so the next
            // pass rewrites all views.
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }
}
