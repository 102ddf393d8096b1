/*
 * Packs four unrelated callbacks into one Consumer, with kind choosing which one runs. The
 * callbacks bold matched text at an offset, tell a widget provider with live widgets to refresh,
 * run notification rules on an incoming notification, and tell a preferences change listener about
 * a change. target and arg are fixed at construction, and accept supplies the varying value: an
 * offset, a ComponentName, a StatusBarNotification or a listener. Each branch casts these to the
 * types it expects, so pairing a kind with the wrong objects fails with ClassCastException.
 */
package app.notify2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.HashMap;

import app.notification.NotificationTracker;
import app.notification.RuleManager;
import app.notification4.NotificationHandler;
import app.notification4.ResultConsumer;
import app.notification5.RuleMatch;
import app.notifications.NotificationHelper;
import app.prefs.MmkvSharedPreferences;

public final class ActionConsumer implements Consumer {
    /**
     * Picks the branch in accept: 0, 1 and 2 are handled explicitly, and every other value falls
     * through to the preferences-listener branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionConsumer(int index, Object target, Object arg) {
        this.kind = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SpannableString spannableString = (SpannableString) this.target;
                CharSequence charSequence = (CharSequence) this.arg;
                // StyleSpan(1) is Typeface.BOLD, and the span runs from the given offset for arg's
                // length; offset 4 with arg "cat" covers chars 4 to 7. Flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE, so text typed at the start joins the span and text at
                // the end does not.
                spannableString.setSpan(new StyleSpan(1), ((Integer) obj).intValue(), ((Integer) obj).intValue() + charSequence.length(), 17);
                return;
            case 1:
                AppWidgetManager appWidgetManager = (AppWidgetManager) this.target;
                Context context = (Context) this.arg;
                io.reactivex.subjects.PublishSubject<Context> contextSubject = NotificationHelper.contextSubject;
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds((ComponentName) obj);
                // A null or empty id array means the provider has no placed widgets, so no
                // broadcast is sent.
                if (!(appWidgetIds == null || appWidgetIds.length == 0)) {
                    // Sends the standard APPWIDGET_UPDATE broadcast aimed at the provider with its
                    // ids, so its widgets are asked to update as if the system had asked.
                    context.sendBroadcast(new Intent().setComponent((ComponentName) obj).setAction("android.appwidget.action.APPWIDGET_UPDATE").putExtra("appWidgetIds", appWidgetIds));
                    return;
                }
                return;
            case 2:
                {
                    NotificationHandler handler = (NotificationHandler) this.target;
                    NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) this.arg;
                    StatusBarNotification notification = (StatusBarNotification) obj;
                    HashMap cache = NotificationHandler.groupKeys;
                    RuleMatch match = RuleManager.INSTANCE.buildActions(handler.listener, notification, rankingMap);
                    // Notifications that match no rule are dropped: no actions run and the tracker
                    // is not told.
                    if (match.matched) {
                        // distinct removes equal actions so each runs once, and all actions run
                        // before the tracker posts the notification.
                        Arrays.stream(match.actions).distinct().forEach(new ResultConsumer(handler, notification, rankingMap, match));
                        NotificationTracker.INSTANCE.listener.postNotification(notification, rankingMap, match, null);
                    }
                    return;
                }
            default:
                MmkvSharedPreferences mmkvSharedPreferences = (MmkvSharedPreferences) this.target;
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(mmkvSharedPreferences, (String) this.arg);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
