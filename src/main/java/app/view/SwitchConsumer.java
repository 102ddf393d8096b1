/*
 * Performs one element-wise action per call, picked by kind, which joins the fixed target with the
 * element passed to accept. The actions include theme and lifecycle dispatch, listener calls, JSON
 * building, reposting a notification and removing a notification history item. Kind 11 is the
 * largest. It cancels a live notification, asks the user through a dialog, or shows an undo snack
 * bar. The snack bar runs on a 2-second timer that ends early when its view or manager goes away.
 * Any kind other than 0 to 11 runs the default case.
 */
package app.view;

import app.lormevia.ButtonClickListener;
import actions.CallbackConsumer;
import app.lormevia.DialogActionListener;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.q_2;
import androidx.databinding.ViewDataBinding;

import app.animation.Tween;

import com.uber.autodispose.SingleSubscribeProxy;

import app.ui.binding.CardBaseBinding;

import app.callbacks.ThemeAware;

import app.chartdata.ActionRunnable;
import chartdata.CancelClickListener;
import app.chartdata.OnceRunnable;
import app.chartdata.OverviewFragment;
import app.chartdata.RecyclerScreen;
import app.chartdata.SnackBarPresenter;

import app.codec.AppUtils;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

import app.events.EventTracker;

import app.flow.ErrorConsumer;
import flow.ErrorHandler;


import handlers.StatePredicate;

import notification.history.NotificationHistoryItem;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.DeferredTask;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleHost;
import app.lifecycle.ManagedComponent;
import app.lifecycle.StateAtLeastPredicate;

import app.notification.NotificationTracker;

import app.notifications.FeedbackMailer;
import app.notifications.NotificationCanceller;

import app.notification3.CaptchaNotifier;


import org.json.JSONException;
import org.json.JSONObject;

import app.notification5.NotificationRecord;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;



import io.reactivex.schedulers.Schedulers;

import app.pref.SwitchItem;

import signals.Signal;
import signals.SignalHub;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.widget.BlurDialogBuilder;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 tells each ThemeAware element about a configuration change; the target is not
            // read.
            case 0:
                ((ThemeAware) obj).onConfigurationChanged();
                return;
            case 1:
                {
                    // Kind 1 is the reverse of ActionConsumer kind 1: here the event is the
                    // element, the host is fixed, and the event dispatches itself to the host.
                    LifecycleHost host = (LifecycleHost) target;
                    LifecycleEvent event = (LifecycleEvent) obj;
                    event.dispatch(host);
                    return;
                }
            case 2:
                // Kind 2 ignores its input.
                return;
            // Kind 3 swaps roles: the element is itself a Consumer and receives the fixed target.
            case 3:
                ((Consumer) obj).accept(target);
                return;
            case 4:
                {
                    // Kind 4 reports the switch's current checked state to each listener it is
                    // given, as if it had just changed.
                    SwitchItem switchItem = (SwitchItem) target;
                    ((SwitchItem.SwitchListener) obj).onCheckedChanged(switchItem, switchItem.checked);
                    return;
                }
            // Kind 5 forwards each signal to the fixed subscriber.
            case 5:
                ((SignalHub.Subscriber) target).onSignal((Signal) obj);
                return;
            case 6:
                {
                    JSONObject json = (JSONObject) target;
                    Map.Entry entry = (Map.Entry) obj;
                    // Each map entry becomes a key of the JSON object, replacing any key with the
                    // same name. A JSONException is reported rather than thrown, so a forEach over
                    // a map goes on with the remaining entries.
                    try {
                        json.put((String) entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        CrashReporter.report(e);
                    }
                    return;
                }
            case 7:
                {
                    CaptchaNotifier notifier = (CaptchaNotifier) target;
                    StatusBarNotification statusBarNotification = (StatusBarNotification) obj;
                    Notification notification = statusBarNotification.getNotification();
                    // The extra keys are decoded at run time by AppUtils.decode. The code reposts
                    // only when the posted notification carries another Notification in its
                    // extras.
                    Notification stored = (Notification) notification.extras.getParcelable(AppUtils.decode(-1827222328670L));
                    if (stored != null) {
                        // The link is cleared on the posted notification, and the posted
                        // notification is stored inside the one being restored, so the two swap
                        // places.
                        notification.extras.putParcelable(AppUtils.decode(-1973251216734L), null);
                        stored.extras.putParcelable(AppUtils.decode(-2119280104798L), notification);
                        // 8 is Notification.FLAG_ONLY_ALERT_ONCE, so updating a notification that
                        // is already showing does not alert again.
                        stored.flags = 8 | stored.flags;
                        // Notifies with the posted notification's own id.
                        notifier.notificationManager.notify(statusBarNotification.getId(), stored);
                    }
                    return;
                }
            // Kind 8 saves each record through the fixed posted-notifications store.
            case 8:
                ((NotificationTracker.PostedNotifications) target).saveRecord((NotificationRecord) obj);
                return;
            case 9:
                {
                    OverviewFragment overviewFragment = (OverviewFragment) target;
                    // Kind 9 stores the emitted summary text, then fires the property change with
                    // id 67.
                    overviewFragment.summaryText = (String) obj;
                    overviewFragment.notifyPropertyChanged(67);
                    return;
                }
            case 10:
                // Kind 10 ignores the target and sends feedback mail using the element component's
                // context.
                FeedbackMailer.sendFeedbackMail(((ManagedComponent) obj).context);
                return;
            case 11:
                {
                    NotificationHistoryItem item = (NotificationHistoryItem) target;
                    RecyclerScreen screen = (RecyclerScreen) obj;
                    // Every path below starts from the item being marked selected and the change
                    // with id 338 fired.
                    screen.selectedItems.add(item);
                    screen.notifyPropertyChanged(338);
                    NotificationRecord record = item.notification;
                    // A dismissTime of -1L takes this branch, which removes the notification. Any
                    // other value goes straight to the undo snack bar.
                    if (record.dismissTime == -1L) {
                        // An ongoing notification goes through the API checks below. Any other is
                        // cancelled by NotificationCanceller on the io scheduler, bound to the
                        // screen until Destroy, with CallbackConsumer kind 3 on success and
                        // ErrorHandler kind 6 on failure.
                        if (record.isOnGoing) {
                            // On API 30 and higher an ongoing item is deleted without asking.
                            if (BuildUtil.isSdkAtLeast(30)) {
                                screen.deleteItem(item);
                            } else {
                                AlertDialog.Builder builder;
                                // Below API 26 the dialog only explains, with a single OK button
                                // handled by DialogActionListener kind 1.
                                if (BuildUtil.isSdkBelow(26)) {
                                    BaseActivity activity = screen.activity;
                                    builder = new BlurDialogBuilder(activity);
                                    builder.setMessage(R.string.dismiss_ongoing_only_26);
                                    builder.setPositiveButton(android.R.string.ok, new DialogActionListener(screen, item, 1));
                                } else {
                                    // From API 26 to 29 the dialog cannot be cancelled, so it
                                    // closes only through its dismiss button (ButtonClickListener
                                    // kind 3) or its cancel button (CancelClickListener kind 0).
                                    BaseActivity activity = screen.activity;
                                    builder = new BlurDialogBuilder(activity);
                                    builder.setTitle(R.string.dialog_title_dismiss_notification);
                                    builder.setMessage(R.string.dialog_message_dismiss_notification);
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(R.string.btn_action_dismiss, new ButtonClickListener(3, screen, item));
                                    builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(0, screen, item));
                                }
                                builder.show();
                            }
                        } else {
                            ((SingleSubscribeProxy) NotificationCanceller.cancel(screen.activity, record)
                                    .subscribeOn(Schedulers.io())
                                    .as(screen.bindUntil(LifecycleEvent.Destroy)))
                                    .subscribe(new CallbackConsumer(3, screen, item), new ErrorHandler(6, screen, item));
                        }
                    } else {
                        // show the snack bar with its undo action until it times out or the view goes away
                        SnackBarPresenter snackBar = (SnackBarPresenter) screen.findComponent(SnackBarPresenter.class).get();
                        String messageText = screen.activity.getString(R.string.snack_message_nh_deleted);
                        String actionText = screen.activity.getString(R.string.btn_snack_bar_undo);
                        DeferredTask deferredTask = new DeferredTask(screen, item, 1);
                        q_2 pendingAction = new q_2(8, item);
                        // The texts are set before the property changes fire, so bindings read the
                        // new values.
                        snackBar.messageText = messageText;
                        snackBar.actionText = actionText;
                        snackBar.notifyPropertyChanged(170);
                        snackBar.notifyPropertyChanged(36);
                        // The appear tween is found by id in the snack bar scene and started
                        // before the timer, so the bar is on screen while the 2 seconds run.
                        Tween appearTween = (Tween) snackBar.snackBarScene.tweens.get(R.id.a_snack_bar_appear);
                        appearTween.start();
                        // One flag shared by OnceRunnable and CallbackConsumer kind 2, the two
                        // handlers that can end this snack bar, so both see the same state.
                        AtomicBoolean handled = new AtomicBoolean(false);
                        // Maybe.timer emits 0L after 2 seconds on RxJava's computation scheduler.
                        Maybe timer = Maybe.timer(2L, TimeUnit.SECONDS);
                        Maybe tracked = Maybe.wrap(EventTracker.trackCompletable(R.id.a_snack_bar_appear, snackBar).apply(timer));
                        LifecycleEvent destroyView = LifecycleEvent.DestroyView;
                        Observable lifecycleEvents = snackBar.getLifecycleStates();
                        // Keeps lifecycle states that StateAtLeastPredicate counts as reaching
                        // DestroyView. ofType then passes only Enum values on to the merge.
                        StateAtLeastPredicate reachedDestroyView = new StateAtLeastPredicate(destroyView, 0);
                        Observable viewEvents = lifecycleEvents.filter(reachedDestroyView).ofType(Enum.class);
                        PublishSubject events = snackBar.managerEvents;
                        ManagedComponent.ManagerEvent detach = ManagedComponent.ManagerEvent.DETACH_FROM_MANAGER;
                        StatePredicate isDetach = new StatePredicate(3, detach);
                        // The end signal is whichever comes first: the view reaching DestroyView
                        // or a DETACH_FROM_MANAGER manager event. firstElement keeps only that
                        // first one.
                        Observable endEvents = viewEvents.mergeWith(events.filter(isDetach));
                        if (endEvents == null) {
                            throw new NullPointerException("observable == null");
                        }
                        Maybe endEmitter = endEvents.firstElement();
                        // takeUntil cuts the timer short when the end signal fires, and the Maybe
                        // then completes empty instead of succeeding. Both outcomes are handled on
                        // the main thread.
                        Maybe onMain = tracked.takeUntil(endEmitter).observeOn(AndroidSchedulers.mainThread());
                        OnceRunnable onceRunnable = new OnceRunnable(snackBar, handled, deferredTask, pendingAction);
                        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
                        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                        // An empty completion, meaning the early end, runs OnceRunnable with the
                        // snack bar, the flag, the deferred task and the pending action.
                        Maybe peek = onMain.doOnSuccess(emptyConsumer).doOnComplete(onceRunnable);
                        CallbackConsumer callbackConsumer = new CallbackConsumer(2, handled, pendingAction);
                        // If the timer runs out, the Maybe succeeds instead, and CallbackConsumer
                        // kind 2 gets the flag and the pending action.
                        Maybe peekAgain = peek.doOnSuccess(callbackConsumer).doOnComplete(emptyAction);
                        Completable task = peekAgain.ignoreElement();
                        ActionRunnable actionRunnable = new ActionRunnable(appearTween);
                        ErrorConsumer errorConsumer = new ErrorConsumer(24);
                        // In either case ignoreElement completes, and ActionRunnable then runs
                        // with the appear tween. Errors go to ErrorConsumer kind 24.
                        task.subscribe(actionRunnable, errorConsumer);
                    }
                    return;
                }
            default:
                {
                    // Any other kind binds the element component into the card binding under the
                    // variable id the component itself reports.
                    ViewDataBinding viewDataBinding = (CardBaseBinding) target;
                    ManagedComponent managedComponent = (ManagedComponent) obj;
                    viewDataBinding.setVariable(managedComponent.getVariableId(), managedComponent);
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Delegates to the interface default, which runs this action and then the given one on the
        // same element.
        return Consumer.super.andThen(consumer);
    }
}
