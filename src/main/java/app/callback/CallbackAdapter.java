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
 * run(): kind 13 exports the spam filter's data, kind 17 checks the rule editor's rule for
 * changes and kind 20 scrolls the splash's form to its end (see there). Kinds 9, 10 and 11 do
 * nothing, as neither their sites nor the code beside them show any work: kind 9 is the detail's
 * step posted between the status query and the summary (the presenter's fields that nothing sets,
 * channelName and hasRules, nothing reads either); kind 10 is MainPresenter.sortListener, a field
 * that no binding reads, so it never runs; kind 11 is posted 120 ms after FabMenuPresenter's
 * first-fix spring is sent to 1, and no other step of that spring or of the menu is left to take.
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
            case 17:
                // Posted from RuleEditPage.initScope: once every condition page has attached, the
                // editor compares the rule its pages build with the stored one, which also sets
                // the effect summary (app.callback.ActionDispatcher kind 17 on the same page; each
                // later change of a page runs it too).
                ((app.rule.RuleEditPage) this.target).checkChanged();
                return;
            case 20: {
                // The splash's keep-alive row, 600 ms after a tap opened or closed it: the form
                // scrolls to its end, as it does once the analytics step is answered
                // (app.branovel.ActionDispatcher, ToggleState), so the row's text and the start
                // button below it show.
                android.widget.ScrollView scrollView = ((app.splash.ToggleFragment) this.target).getBinding(app.ui.binding.ScrollFormBinding.class).scrollView;
                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                scrollView.smoothScrollBy(0, bottom - (scrollView.getScrollY() + scrollView.getHeight()));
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
