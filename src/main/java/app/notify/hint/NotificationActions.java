/*
 * Carries out the actions a rule assigns to a posted notification. executeAction dispatches on the
 * action type and calls the other methods here: dismiss snoozes or cancels, replaceNotification
 * reposts a templated copy, performNotifyAction opens or re-raises the notification depending on
 * screen state, showTtsNotification posts a notice and speaks a filled template, and notifyWebhook
 * sends an HTTP request. Exceptions thrown synchronously during dispatch are reported to
 * CrashReporter and not rethrown. The webhook path keeps a per-notification request cache in
 * TemplateUtil so that repeated identical requests are skipped.
 */
package app.notify.hint;

import app.codec.AppUtils;
import app.notification.SettingsReader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

import java.util.Arrays;
import java.util.stream.Stream;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.notifications.TtsEngine;
import app.notifications.TtsDismissHandler;
import app.notifications.ProcessRunner;
import app.notifications.NotificationTextBuilder;
import app.notifications.NotificationSnoozer;
import app.notifications.NotificationCanceller;
import app.notifications.NotificationConsumer;
import app.notifications.NotificationDebugger;
import app.notifications.TtsSpeakBlock;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import app.events.DelayedActions;
import app.events.EventTracker;
import app.events.RxUtils;

import app.notify2.AppInfoCache;
import app.notify2.IceboxPermissions;
import app.notify2.NotificationActionHandler;
import app.notify2.NotificationFilter;
import app.notify2.NotificationPredicate;
import app.notify2.NotificationTask;
import app.notify2.ContextTask;
import app.notify2.PendingIntentTask;

import okhttp3.RequestBody;
import okhttp3.Request;

import a0.s2_2;

import app.binding.ThrowableConsumer;
import app.binding.FactorySupplier;
import app.callback.CallbackConsumer;
import app.errors.FailureLogger;
import app.flow.ErrorConsumer;
import app.callback.FunctionDispatcher2;
import app.helper.DrawableHelper;
import app.screen.ScreenUtils;
import app.startup.MainApplication;
import app.view.App;
import app.notify.NotificationListener;
import app.notify.PriorityNotifyService;
import app.util2.PackageContexts;
import app.prefs.ActionConsumer;
import app.notification5.ApiRequest;
import app.notification5.Rule.Action;
import app.notification5.Rule.HideTemplate;
import app.notification5.Rule.NotifyAction;
import app.notification5.Rule.TriggerButtonAction;
import app.config.FetchTask;
import app.config.TemplateUtil;
import app.pkg.PackageUser;

public final class NotificationActions {
    /**
     * Removes a notification in one of three ways. When SettingsReader.isChannelEnabled() is true,
     * it always snoozes through NotificationSnoozer. Otherwise a clearable notification is
     * cancelled directly. An unclearable one is snoozed only on API 26 or later when the action
     * sets includeOngoing, and is left alone otherwise.
     */
    public static void dismiss(StatusBarNotification statusBarNotification, NotificationListener priorityNotifyService, Action action) {
        SingleSubscribeProxy maybe;
        io.reactivex.functions.Consumer onSuccess;
        io.reactivex.functions.Consumer onError;
        if (SettingsReader.isChannelEnabled()) {
            maybe = (SingleSubscribeProxy) NotificationSnoozer.snooze(priorityNotifyService, statusBarNotification.getKey()).as(EventTracker.defaultSingle());
            onSuccess = new CallbackConsumer(12);
            onError = new ErrorConsumer(5);
        } else if (statusBarNotification.isClearable()) {
            NotificationCanceller.cancelDirectly(priorityNotifyService, statusBarNotification);
            return;
        } else if (!BuildUtil.isSdkAtLeast(26) || !action.includeOngoing) {
            return;
        } else {
            maybe = (SingleSubscribeProxy) NotificationSnoozer.snooze(priorityNotifyService, statusBarNotification.getKey()).as(EventTracker.defaultSingle());
            onSuccess = new ThrowableConsumer(10);
            onError = new FailureLogger(5);
        }
        // Only the two snooze branches reach this subscribe; the cancel and no-op branches return
        // early. Each snooze branch uses its own pair of success and error consumers.
        maybe.subscribe(onSuccess, onError);
    }

    /**
     * Posts a new notification whose title and text are built from the template. Its extras mark
     * it as a replacement and record the source package, the user handle's hashCode and the
     * original id.
     */
    public static void replaceNotification(StatusBarNotification statusBarNotification, NotificationListener priorityNotifyService, Action action) {
        HideTemplate hideTemplate = (HideTemplate) DrawableHelper.orElseFrom(action.hideTemplate, new FactorySupplier(1, priorityNotifyService));
        NotificationTextBuilder.TextPair buildTexts = NotificationTextBuilder.buildTexts(statusBarNotification, hideTemplate);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(priorityNotifyService);
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.mirotra.np.REPLACEMENT_NOTIFICATION", true);
        bundle.putString("com.mirotra.np.ORIGINAL_PACKAGE_NAME", statusBarNotification.getPackageName());
        bundle.putInt("com.mirotra.np.ORIGINAL_USER", statusBarNotification.getUser().hashCode());
        bundle.putInt("com.mirotra.np.ORIGINAL_NOTIFICATION_ID", statusBarNotification.getId());
        // The channel id for the copy is obtained from ProcessRunner.buildSpec for the chosen
        // template.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(priorityNotifyService, ProcessRunner.buildSpec(priorityNotifyService, hideTemplate));
        builder.setContentTitle(buildTexts.title);
        builder.setContentText(buildTexts.text);
        builder.setColor(statusBarNotification.getNotification().color);
        // Tapping or clearing the copy fires the original app's content and delete intents.
        builder.setContentIntent(statusBarNotification.getNotification().contentIntent);
        builder.setDeleteIntent(statusBarNotification.getNotification().deleteIntent);
        builder.addExtras(bundle);
        builder.setAutoCancel(true);
        // Turns off system-generated contextual actions such as smart replies on the copy.
        builder.setAllowSystemGeneratedContextualActions(false);
        // The original icon is reused only on API 24 and up, and only when the source package's
        // context can be obtained. Otherwise a platform icon is used.
        builder.setSmallIcon(android.R.drawable.ic_dialog_info);
        if (BuildUtil.isSdkAtLeast(24)) {
            Context packageContext = PackageContexts.getPackageContext(priorityNotifyService, statusBarNotification.getPackageName());
            if (packageContext != null) {
                // Reuse the original app's small icon
                builder.setSmallIcon(IconCompat.createFromIcon(packageContext, android.support.v4.media.a_2.c(statusBarNotification.getNotification())));
            }
        }
        // The copy is tagged with the source package name and keyed by the original id, so a later
        // replacement of the same source notification updates this one instead of adding another.
        notificationManagerCompat.notify(statusBarNotification.getPackageName(), statusBarNotification.getId(), builder.build());
    }

    /**
     * Chooses a mode from the screen state. Mode 0 dismisses the notification and then starts
     * PriorityNotifyService in the foreground with an intent built from it and the template. Mode
     * 1 hands the original content intent to IceboxPermissions.canUseIcebox and shows a failure
     * toast when that returns false. Any other value does nothing.
     */
    public static void performNotifyAction(NotificationListener service, Action action, StatusBarNotification sbn, HideTemplate tpl) {
        NotifyAction notifyAction = action.notifyAction;
        int i = ScreenUtils.isScreenOn(service) ? notifyAction.notifyScreenOn : notifyAction.notifyScreenOff;
        if (i != 0) {
            if (i == 1) {
                PendingIntent pendingIntent = sbn.getNotification().contentIntent;
                PackageUser packageUser = new PackageUser(sbn);
                if (!IceboxPermissions.canUseIcebox(service, packageUser, new PendingIntentTask(pendingIntent, service, null, packageUser, true))) {
                    ToastUtils.showToast(service, service.getString(R.string.toast_open_notification_failure));
                    return;
                }
                return;
            }
            return;
        }
        // The original is dismissed first, and the foreground service then receives the
        // notification together with the template.
        dismiss(sbn, service, action);
        Intent buildIntent = PriorityNotifyService.PriorityIntentFactory.buildIntent(service, sbn, tpl);
        androidx.core.content.ContextCompat.startForegroundService(service, buildIntent);
    }

    /**
     * Dispatches one action, using actionArr so that some types can check the other actions passed
     * with it. Types -1001 (webhook) and 257 (trigger buttons) are tested first. Within the
     * switch, cases 0 and 2 can break out to the final dismiss, while every other case returns on
     * its own.
     */
    public static void executeAction(NotificationListener priorityNotifyService, Action action, StatusBarNotification statusBarNotification, Action[] actionArr) {
        Uri uri;
        try {
            int i = action.type;
            if (i == -1001) {
                notifyWebhook(action, statusBarNotification);
            } else if (i == 257) {
                TriggerButtonAction triggerButtonAction = action.triggerButtonAction;
                if (triggerButtonAction != null) {
                    // Each button action found in the notification that passes
                    // NotificationFilter(7) is handed to ActionConsumer along with the service and
                    // the notification.
                    Stream.of(triggerButtonAction.findActions(statusBarNotification)).filter(new NotificationFilter(7)).forEach(new ActionConsumer(2, priorityNotifyService, statusBarNotification));
                }
            } else {
                switch (i) {
                    case -1:
                        // snoozeNotification with a duration exists only from API 26.
                        if (BuildUtil.isSdkBelow(26)) {
                            return;
                        }
                        // Wraps the snooze length into one day. Adding a day before the modulo
                        // turns a negative value of up to one day positive: -3600000 becomes
                        // 82800000, and 90000000 becomes 3600000. A result of zero, as for exactly
                        // one day, skips the snooze. A value below minus one day stays negative
                        // and is skipped as well.
                        long a = (action.snoozeMillis() + 86400000L) % 86400000L;
                        if (a <= 0) {
                            return;
                        }
                        priorityNotifyService.snoozeNotification(statusBarNotification.getKey(), a);
                        return;
                    case 0:
                        long actionDelayTime = action.actionDelayTime;
                        // A positive delay defers the work to NotificationConsumer after a timer
                        // that is disposed with the service's scope. Without a delay, control
                        // breaks to the dismiss below.
                        if (actionDelayTime > 0) {
                            ((MaybeSubscribeProxy) io.reactivex.Maybe.timer(actionDelayTime, TimeUnit.MILLISECONDS).as(priorityNotifyService.scopeConverter())).subscribe(new NotificationConsumer(statusBarNotification, priorityNotifyService, action), new CallbackConsumer(11));
                            return;
                        }
                        break;
                    case 1:
                        // Runs only when no other action has type 3 and the notification is not
                        // ongoing. Case 3 schedules the same NotificationTask itself, so when a
                        // type-3 action is present the task is left to it.
                        if (!Arrays.stream(actionArr).anyMatch(new TypeFilter(3)) && !statusBarNotification.isOngoing()) {
                            DelayedActions.runOnWithErrorHandler(new NotificationTask(3, priorityNotifyService, statusBarNotification), io.reactivex.schedulers.Schedulers.single(), null);
                        }
                        return;
                    case 2:
                        // If any action has type 4, both the replacement and the dismiss are
                        // skipped.
                        if (!Arrays.stream(actionArr).anyMatch(new TypeFilter(4))) {
                            replaceNotification(statusBarNotification, priorityNotifyService, action);
                            break;
                        }
                        return;
                    case 3:
                        if (!statusBarNotification.isOngoing()) {
                            DelayedActions.runOnWithErrorHandler(new NotificationTask(3, priorityNotifyService, statusBarNotification), io.reactivex.schedulers.Schedulers.single(), null);
                        }
                        // A null or empty sound URI is passed to the handler as a null Uri.
                        if (!TextUtils.isEmpty(action.soundUri)) {
                            uri = Uri.parse(action.soundUri);
                        } else {
                            uri = null;
                        }
                        // The handler runs after 240 ms, on the path that DelayedActions takes.
                        DelayedActions.runDelayed(new NotificationActionHandler(5, priorityNotifyService, uri), 240L);
                        return;
                    case 4:
                        // The template comes from the first action that matches
                        // NotificationPredicate(12), mapped by FunctionDispatcher2(8); it is null
                        // when no action matches.
                        performNotifyAction(priorityNotifyService, action, statusBarNotification, (HideTemplate) Arrays.stream(actionArr).filter(new NotificationPredicate(12)).findFirst().map(new FunctionDispatcher2(8)).orElse(null));
                        return;
                    case 5:
                        showTtsNotification(priorityNotifyService, action, statusBarNotification);
                        return;
                    default:
                        return;
                }
                dismiss(statusBarNotification, priorityNotifyService, action);
            }
        } catch (Exception e) {
            // Synchronous failures of any branch stop here, so a failing action is reported
            // instead of thrown to the caller.
            CrashReporter.reportError(e);
        }
    }

    /**
     * Posts a colorized, ongoing, call-category notification that names the source app and carries
     * a stop button, and schedules TtsDismissHandler for four seconds later. It then fills the
     * action's speech template, or the default template when that one is blank, with the
     * notification's debug JSON. The filled text is passed as a TtsSpeakBlock to s2_2.r0 on
     * TtsEngine.scope.
     */
    public static void showTtsNotification(NotificationListener context, Action action, StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        UserHandle user = statusBarNotification.getUser();
        String appTitle = AppInfoCache.getAppShortTitle(context, new PackageUser(packageName, user));
        ProcessRunner.run(context, AppUtils.unscramble(-6478671910238L), ProcessRunner.Mode.VOICE, new ContextTask(context, 5));
        String channelId = AppUtils.unscramble(-6581751125342L);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(context.getString(R.string.title_tts_notification));
        builder.setContentText(context.getString(R.string.text_tts_notification, appTitle));
        builder.setColorized(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.yellow_900));
        // The resource icon is attached only from API 23.
        if (BuildUtil.isSdkAtLeast(23)) {
            builder.setSmallIcon(IconCompat.createWithResource(context.getResources(), context.getPackageName(), R.drawable.ic_record_voice_over_primary_24));
        }
        builder.setLocalOnly(true);
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setCategory("call");
        // Priority 2 is NotificationCompat's maximum level, PRIORITY_MAX.
        builder.setPriority(2);
        String stopText = context.getString(R.string.btn_stop_tts_notification);
        // The stop button targets the service E.F with a fixed action string. The fixed request
        // code together with the update-current flag means repeated calls update one shared
        // PendingIntent.
        PendingIntent stopIntent = PendingIntent.getService(context, R.id.p_stop_tts,
                new Intent(context, E.F.class).setAction("0x930333B7"), PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
        builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, stopText, stopIntent).build());
        Notification build = builder.build();
        Object notificationManager = androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
        // A missing NotificationManager is thrown as a checked ClassNotFoundException through
        // rethrow$. When this method is reached from executeAction, that method's catch reports
        // it.
        if (notificationManager == null) {
            String message = NotificationManager.class.getName() + " not found!";
            throw rethrow$(new ClassNotFoundException(message));
        }
        ((NotificationManager) notificationManager).notify(R.id.n_tts, build);
        // After four seconds TtsDismissHandler runs, with the subscription tracked under
        // func_tts_notification_dismiss.
        io.reactivex.Maybe h = io.reactivex.Maybe.timer(4L, TimeUnit.SECONDS);
        RxUtils.subscribe((MaybeSubscribeProxy) h.as(EventTracker.trackSingle(R.id.func_tts_notification_dismiss, (MainApplication) App.instance, true)), new TtsDismissHandler(context));
        JSONObject buildDebugJson = NotificationDebugger.buildDebugJson(statusBarNotification, true);
        String template = action.ttsAction.template;
        if (StringUtils.isEmptyOrBlank(template)) {
            template = context.getString(R.string.default_template_tts);
        }
        String fillPlaceholders = TemplateUtil.fillPlaceholders(template, buildDebugJson);
        s2_2.r0(TtsEngine.scope, CrashReporter.defaultHandler, 0, new TtsSpeakBlock(context, fillPlaceholders, action, statusBarNotification, null), 2);
    }

    /**
     * Builds and sends the webhook for a notification. URL placeholders take URL-encoded values
     * from the notification's debug JSON. A JSON body takes JSON-quoted values, any other body
     * goes through fillPlaceholders, and a null or empty body is replaced by the whole debug JSON.
     * Method 0 sends POST, method 1 sends GET, and any other method throws.
     */
    public static void notifyWebhook(Action action, StatusBarNotification statusBarNotification) {
        JSONObject buildDebugJson = NotificationDebugger.buildDebugJson(statusBarNotification, true);
        String url = action.webhook.url;
        // Fill the URL placeholders with URL-encoded notification values
        for (String key : TemplateUtil.extractKeys(url)) {
            String value;
            try {
                // A key that is missing from the JSON, or an encoding failure, makes get or encode
                // throw, and the catch then substitutes a fallback value.
                value = URLEncoder.encode(buildDebugJson.get(key).toString(), AppUtils.unscramble(-4795044730206L));
            } catch (Exception e) {
                value = AppUtils.unscramble(-4820814533982L);
            }
            // Each placeholder is the key wrapped in two delimiter strings, and every occurrence
            // of it in the URL is replaced.
            url = url.replace(AppUtils.unscramble(-4825109501278L) + key + AppUtils.unscramble(-4833699435870L), value);
        }
        String notifyHookUrl = url.replace(AppUtils.unscramble(-4842289370462L), AppUtils.unscramble(-4850879305054L));
        String notifyHookBody = action.webhook.body;
        if (notifyHookBody != null && !TextUtils.isEmpty(notifyHookBody)) {
            if (JsonSerializer.isJson(notifyHookBody)) {
                // JSON bodies get quoted values
                for (String key : TemplateUtil.extractKeys(notifyHookBody)) {
                    String value;
                    try {
                        // JSONObject.quote adds surrounding quotes and escapes the value, so the
                        // inserted text stays a valid JSON string literal.
                        value = JSONObject.quote(buildDebugJson.get(key).toString());
                    } catch (Exception e) {
                        value = AppUtils.unscramble(-4739210155358L);
                    }
                    notifyHookBody = notifyHookBody.replace(AppUtils.unscramble(-4752095057246L) + key + AppUtils.unscramble(-4764979959134L), value);
                }
            } else {
                notifyHookBody = TemplateUtil.fillPlaceholders(notifyHookBody, buildDebugJson);
            }
        } else {
            notifyHookBody = buildDebugJson.toString();
        }
        Request.Builder builder = new Request.Builder();
        // The URL is fixed here, before any later change to notifyHookUrl.
        builder.url(notifyHookUrl);
        boolean z = false;
        ApiRequest apiRequest = action.webhook;
        // Deduplication applies only when the webhook is marked distinct and its method is 0 or 1.
        // For POST the body is appended to notifyHookUrl. This changes only the cache key and not
        // the request URL, so a POST with the same URL but a different body still counts as new.
        if (apiRequest.distinct && (apiRequest.method == 0 || apiRequest.method == 1)) {
            if (apiRequest.method == 0) {
                notifyHookUrl = notifyHookUrl + AppUtils.unscramble(-4855174272350L) + notifyHookBody;
            }
            // Skip the request when the same one was already sent for this notification
            HashMap<String, String> requestCache = TemplateUtil.requestCache;
            String key = statusBarNotification.getKey();
            // The cache holds the last request sent for each notification key. An identical repeat
            // is skipped, while a changed request overwrites the entry and is sent.
            if (!TextUtils.equals(notifyHookUrl, requestCache.get(key))) {
                requestCache.put(key, notifyHookUrl);
                z = true;
            }
        } else {
            z = true;
        }
        if (z) {
            int i = action.webhook.method;
            if (i == 0) {
                // The content type is JSON when the body parses as JSON, and text otherwise.
                okhttp3.MediaType mediaType = JsonSerializer.isJson(notifyHookBody) ? TemplateUtil.DEFAULT_JSON : TemplateUtil.DEFAULT_TEXT;
                builder.method("POST", RequestBody.create(mediaType, notifyHookBody));
            } else if (i != 1) {
                // A method other than 0 or 1 never enters the cache, because the distinct check
                // above excludes it, and it throws here before any request is built.
                throw new IllegalStateException(AppUtils.unscramble(-4666195711326L) + action.webhook.method);
            } else {
                builder.method("GET", null);
            }
            Request request = builder.build();
            // retry(3) resubscribes up to three more times on failure, so FetchTask runs at most
            // four times, on the IO scheduler.
            io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new FetchTask(request)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).retry(3);
            ((com.uber.autodispose.CompletableSubscribeProxy) completable.as(EventTracker.defaultSingle())).subscribe(new ConfigDispatcher(0), new ThrowableConsumer(12));
        }
    }

    /**
     * Throws any Throwable without declaring it as checked: the cast to T is unchecked, and the
     * RuntimeException return type lets callers write throw rethrow$(...) as a statement that ends
     * control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
