/*
 * Decides whether a posted notification can be expanded and keeps this model on the activity's
 * back stack while it is expanded. refreshNotification checks in order for custom big or content
 * views, a messaging style with more than one message, and a media style, stores what it finds and
 * sets hasBigView. setListening keeps isExpanded in step with registration on the activity, and
 * isSticky collapses the model when called. onStop subscribes to a tick that fires at once and
 * then every second until Pause.
 */
package app.lormevia;

import android.app.Notification;
import android.app.RemoteInput;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RemoteViews;

import app.binding2.StringObservable;
import app.lifecycle.BindableBase;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionConsumer;
import app.listeners.SettingsClickListener;
import app.listeners.ErrorConsumer;
import app.listeners.MenuClickListener;
import app.notification2.MediaNotificationItem;
import app.notification2.NotificationEntries;
import app.notification2.NotificationViews;
import app.notification2.ReplyAction;
import app.locale.NotificationUtils;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.StringUtils;

import java.util.concurrent.TimeUnit;

public final class NotificationViewModel extends ManagedComponent implements BaseActivity.BackStackItem {
    public final StringObservable rowV7ViewListener = new StringObservable();
    public boolean isExpanded;
    public boolean hasBigView;
    public MediaNotificationItem actionInfo;
    public NotificationViews bigViewInfo;
    public NotificationEntries groupInfo;
    /**
     * autoExpand starts true and is cleared after the first automatic expansion, so later
     * refreshes do not expand on their own.
     */
    public boolean autoExpand;
    public ReplyAction inlineAction;
    public StatusBarNotification statusNotification;
    public final MenuClickListener refreshTrigger;
    public final SettingsClickListener collapseTrigger;

    public NotificationViewModel(BaseActivity blurActivity) {
        super(blurActivity);
        this.refreshTrigger = new MenuClickListener(2, this);
        this.collapseTrigger = new SettingsClickListener(4, this);
        this.autoExpand = true;
    }

    public final void refreshNotification() {
        StatusBarNotification statusBarNotification = this.statusNotification;
        ReplyAction replyAction = null;
        BindableBase foundItem = null;
        // Without a posted notification nothing happens, and fields from an earlier refresh are
        // kept.
        if ((statusBarNotification != null ? statusBarNotification.getNotification() : null) == null) {
            return;
        }
        StatusBarNotification it = this.statusNotification;
        Notification notification = it.getNotification();
        NotificationViews notificationViews;
        findViews:
        {
            RemoteViews v;
            // The big content view is preferred, then the plain content view; with neither, the
            // custom-view path yields null.
            if (notification == null || (v = notification.bigContentView) == null) {
                Notification fallback = it.getNotification();
                if (fallback != null) {
                    v = fallback.contentView;
                } else {
                    v = null;
                }
                if (v == null) {
                    notificationViews = null;
                    break findViews;
                }
            }
            String template = it.getNotification().extras.getString("android.template");
            boolean decorated = StringUtils.containsIgnoreCase(template, "DecoratedCustomViewStyle");
            // Custom views are used only when the template is DecoratedCustomViewStyle or missing;
            // any other template skips this path even when views are present.
            if (decorated || TextUtils.isEmpty(template)) {
                notificationViews = new NotificationViews(v, decorated);
            } else {
                notificationViews = null;
            }
        }
        // bigViewInfo is overwritten only on success, so an earlier value survives a refresh that
        // finds none.
        if (notificationViews != null) {
            this.bigViewInfo = notificationViews;
        } else {
            notificationViews = null;
        }
        if (notificationViews == null) {
            StatusBarNotification groupSource = this.statusNotification;
            androidx.core.app.NotificationCompat.MessagingStyle messagingStyle = androidx.core.app.NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(groupSource.getNotification());
            NotificationEntries entries;
            // A messaging style counts only with at least two messages; zero or one falls through
            // to the media check.
            if (messagingStyle == null || messagingStyle.getMessages().size() <= 1) {
                entries = null;
            } else {
                entries = new NotificationEntries(this, groupSource, messagingStyle);
            }
            if (entries != null) {
                this.groupInfo = entries;
            } else {
                entries = null;
            }
            StatusBarNotification current = this.statusNotification;
            if (entries != null) {
                // Inline reply is looked up only on API 30 and above; below that, inlineAction is
                // set to null.
                if (!BuildUtil.isSdkBelow(30)) {
                    Pair pair = androidx.biometric.c_2.c(current.getNotification());
                    if (pair != null) {
                        replyAction = new ReplyAction((RemoteInput) pair.first, (Notification.Action) pair.second);
                        foundItem = replyAction;
                    }
                }
                // The messaging branch always sets inlineAction, possibly to null, and fires
                // property 136.
                this.inlineAction = replyAction;
                notifyPropertyChanged(136);
            } else {
                MediaNotificationItem mediaNotificationItem;
                // The media check runs only when neither custom views nor a multi-message style
                // were found.
                if (!NotificationUtils.isMediaStyle(current)) {
                    mediaNotificationItem = null;
                } else {
                    mediaNotificationItem = new MediaNotificationItem(this, current);
                }
                if (mediaNotificationItem != null) {
                    this.actionInfo = mediaNotificationItem;
                    foundItem = mediaNotificationItem;
                }
                // With nothing found, hasBigView is cleared and only property 147 fires; the other
                // properties and auto-expansion are skipped.
                if (foundItem == null) {
                    this.hasBigView = false;
                    notifyPropertyChanged(147);
                    return;
                }
            }
        }
        this.hasBigView = true;
        notifyChanges(147, 66, 33, 168, 172);
        // Auto-expansion waits while a DetailSheet has pendingExpand set; autoExpand stays true so
        // a later refresh can try again.
        if (this.autoExpand) {
            DetailSheet sheet = (DetailSheet) findFirst(DetailSheet.class).orElse(null);
            if (sheet == null || !sheet.pendingExpand) {
                this.autoExpand = false;
                setListening(true);
            }
        }
    }

    @Override
    public final boolean isSticky() {
        // When called, it collapses the model, which also removes it from the activity, and
        // returns false.
        setListening(false);
        return false;
    }

    @Override
    public final int measure(int i) {
        return i + 100;
    }

    /**
     * The tick runs on the computation scheduler: mergeWith emits 0 at once, then interval emits
     * each second; ActionConsumer case 4 gets every tick until Pause.
     */
    @Override
    public final void onStop() {
        ((com.uber.autodispose.ObservableSubscribeProxy) io.reactivex.Observable.interval(1L, 1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()).mergeWith(io.reactivex.Observable.just(0L)).as(untilState(LifecycleEvent.Pause)))
                .subscribe(new ActionConsumer(4, this), new ErrorConsumer(9));
    }

    @Override
    public final int getLayoutId() {
        return 285;
    }

    public final void setListening(boolean bl) {
        // A call with the current value returns early, so the model is never added to or removed
        // from the activity twice.
        if (this.isExpanded == bl) {
            return;
        }
        this.isExpanded = bl;
        // Property 129 fires before the activity's item list changes.
        notifyPropertyChanged(129);
        if (bl) {
            context.addItem(this);
        } else {
            context.removeItem(this);
        }
    }

}
