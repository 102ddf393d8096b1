package app.callback;

import android.content.Intent;
import android.util.Pair;

import androidx.databinding.ObservableFloat;

import app.binding2.FloatObserver;
import app.binding2.ReleaseCallbackDisposable;
import app.chartdata.ThemeFragment;
import app.events.DelayedActions;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.notifications.ShareHelper;
import app.view.BaseActivity;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.PrintStream;

import java.util.function.BiConsumer;

import notify.NotificationUtils;

/**
 * Merged callback whose behaviour is chosen by kind; target is the captured value.
 * Kind 2 (subscribe): the changes of an ObservableFloat, until disposed.
 * Kinds 4 and 11 (test): 4 passes the ManagerEvent equal to target, 11 is the
 * SelectionDataSource filter (the same test as ActionDispatcher2 kind 11).
 * Kind 8 (apply): a notification key to its stored JSON, "null" when none is stored.
 * Kind 5 (accept): an activity result (code, data) to the result emitter as a Pair, which then
 * completes.
 * run(): kind 13 exports the spam filter's data (see there); kinds 9, 10, 11, 17, 20 are run or
 * held by their callers, whose code doesn't show what they do; run() does nothing for them.
 */
public final class CallbackAdapter implements ObservableOnSubscribe, io.reactivex.functions.Predicate,
        io.reactivex.functions.Function, BiConsumer, Runnable, DelayedActions.ThrowingRunnable, app.binding.ViewActionListener,
        com.google.android.play.core.tasks.OnCompleteListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ObservableFloat progress = (ObservableFloat) this.target;
        FloatObserver observer = new FloatObserver(progress, emitter);
        progress.addOnPropertyChangedCallback(observer);
        emitter.setCancellable(new ReleaseCallbackDisposable(1, progress, observer));
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        switch (this.kind) {
            case 11:
                return new ActionDispatcher2(11, this.target).test(obj);
            default:
                return this.target.equals(obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        String key = (String) obj;
        return NotificationTracker.INSTANCE.primaryStore.getString(key, "null");
    }

    @Override
    public final void accept(Object resultCode, Object data) {
        ObservableEmitter emitter = (ObservableEmitter) this.target;
        emitter.onNext(new Pair<>((Integer) resultCode, (Intent) data));
        // The result fragment takes one result and removes itself, so the stream ends here.
        emitter.onComplete();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                // The settings row that exports the spam filter's data (LinkClickListener kind 1):
                // every recorded notification as the text the classifier reads (describeNhNotification,
                // tabs and line breaks already made spaces), a tab and its score (-1 where it was not
                // scored), one a line, written off the main thread to ml.tsv and offered through the
                // share sheet.
                BaseActivity activity = ((ThemeFragment) this.target).context;
                File file = new File(activity.getCacheDir(), "ml.tsv");
                NotificationTracker.INSTANCE.cache.load().subscribeOn(Schedulers.io()).map(records -> {
                    try (PrintStream out = new PrintStream(file, "UTF-8")) {
                        for (NotificationRecord record : records) {
                            out.print(NotificationUtils.describeNhNotification(activity, record) + '\t' + record.machineLearning.score + '\n');
                        }
                    }
                    return file;
                }).subscribe(tsv -> ShareHelper.shareFile(activity, tsv), CrashReporter::reportError);
                return;
            }
            default:
                return;
        }
    }
    /** Kind 19 (TriggerButtonEffect.removeListener, given the chips view when the card binds): keeps the view on the effect, as ChipBridge's listener does. */
    @Override
    public final void onViewAction(android.view.View view) {
        ((app.rule.effect.TriggerButtonEffect) this.target).setChipsView((com.mirotra.design.view.inputChips.InputChipsView) view);
    }
    /**
     * Kind 22 (ReviewRequestAction, given ActivityReviewFlow's SingleEmitter): the Play Core review
     * flow has finished; the Single succeeds with the finished task (its one subscriber,
     * SettingsClickListener kind 13, ignores the value).
     */
    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task task) {
        ((io.reactivex.SingleEmitter) this.target).onSuccess(task);
    }
}
