/*
 * Root page of the rule editor: it rebuilds a candidate Rule from its child pages and tracks
 * whether that differs from the stored rule. buildRule takes actions from the webhook presenter or
 * the effect list, and conditions from the text, app, time, week and screen pages. checkChanged
 * compares both rules as JSON and, on each change of state, publishes it, notifies binding id 140,
 * and adds or removes the page as a back-stack item. While changed, isSticky holds back navigation
 * behind a save or dismiss dialog.
 */
package app.rule;

import android.text.TextUtils;

import androidx.appcompat.widget.t0_2;

import app.binding.IntMapper;
import app.binding2.StringObservable;
import app.callback.CallbackAdapter;
import app.launcher.actions.DialogClickListener;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.listeners.ArrayFactory;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.notification.RuleManager;
import app.notification5.Rule;
import app.notify.hint.ActionMessages;
import app.notify.hint.MixedArrayFactory;
import app.view.ActionConsumer;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.List;

public final class RuleEditPage extends ManagedComponent implements BaseActivity.BackStackItem, app.settings.SettingsPage {
    public final Rule rule;
    public final io.reactivex.subjects.PublishSubject<Boolean> changes = io.reactivex.subjects.PublishSubject.create();
    public final StringObservable summary = new StringObservable();
    public final StringObservable description = new StringObservable();
    /**
     * Last result of checkChanged; it starts false because the stored rule is the baseline.
     */
    public boolean changed = false;
    public boolean isNew;
    public ActionClickListener saveListener = new ActionClickListener(8, this);
    public MenuClickListener dismissListener = new MenuClickListener(11, this);
    public SettingsClickListener clickListener = new SettingsClickListener(14, this);
    public int pendingCount = 0;

    public final void subscribeAll(io.reactivex.Observable<?>... sources) {
        // Each source passes through t0_2.i kind 28 and goes to ActionConsumer kind 12 holding
        // this page; ScreenConditionPage calls this once per checkbox.
        t0_2.i(28, Stream.of(sources)).forEach(new ActionConsumer(12, this));
    }

    public final Rule buildRule(boolean keepDisabled) {
        Rule rule2 = new Rule();
        rule2.id = this.rule.id;
        rule2.versionCode = 1;
        rule2.description = this.description.get();
        // With keepDisabled false the new rule always comes out enabled; checkChanged passes true,
        // so the disable flag alone never marks a change.
        rule2.disable = keepDisabled && this.rule.disable;
        // Copied, so the JSON comparison never differs on modification time.
        rule2.lastModifyTime = this.rule.lastModifyTime;
        // When a webhook presenter is present, it supplies the only action and the effect chips
        // are not read.
        if (this.findComponent(WebhookActionPresenter.class).isPresent()) {
            rule2.actions = new Rule.Action[]{((WebhookActionPresenter) this.findComponent(WebhookActionPresenter.class).get()).buildWebhookAction()};
        } else {
            // Unchecked effects map to null before the filter, and the remaining actions are
            // ordered by the IntMapper kind 3 key.
            rule2.actions = (Rule.Action[]) (((RuleListPage) this.findComponent(RuleListPage.class).get()).getChipList()).stream().map(new ConditionMapper(0)).filter(new SwitchPredicate(16)).sorted(Comparator.comparingInt(new IntMapper(3))).toArray(new MixedArrayFactory(3));
        }
        // The first message for the actions, or null when there is none.
        this.summary.set((String) (ActionMessages.buildMessages(rule2.actions)).stream().findFirst().orElse(null));
        // Optional.get throws NoSuchElementException when a page is not registered, so all the
        // condition pages must exist before buildRule runs.
        rule2.textCondition = ((TextConditionPage) this.findComponent(TextConditionPage.class).get()).buildCondition();
        rule2.appCondition = ((AppConditionPage) this.findComponent(AppConditionPage.class).get()).buildCondition();
        rule2.timeCondition = ((TimeRangePage) this.findComponent(TimeRangePage.class).get()).buildTimeCondition();
        rule2.weekCondition = ((WeekDaysPage) this.findComponent(WeekDaysPage.class).get()).buildWeekCondition();
        rule2.screenCondition = ((ScreenConditionPage) this.findComponent(ScreenConditionPage.class).get()).buildScreenCondition();
        rule2.chargeCondition = ((ScreenConditionPage) this.findComponent(ScreenConditionPage.class).get()).buildChargeCondition();
        return rule2;
    }

    public final void checkChanged() {
        // Comparing serialised forms covers every field at once. Example: editing the description
        // makes the strings differ, so changed flips to true; typing the old text back makes them
        // equal again, and it flips back to false.
        boolean equals = TextUtils.equals(JsonSerializer.serialize(this.rule), JsonSerializer.serialize(buildRule(true)));
        boolean wasChanged = this.changed;
        boolean nowChanged = !equals;
        // Acts only on a change of state, so repeated calls with the same result emit nothing and
        // do not add the page twice.
        if (wasChanged != nowChanged) {
            this.changes.onNext(nowChanged);
            this.changed = nowChanged;
            this.notifyPropertyChanged(140);
            if (nowChanged) {
                this.context.addItem(this);
            } else {
                this.context.removeItem(this);
            }
        }
    }

    @Override
    public final int measure(int i) {
        return i + 100;
    }

    @Override
    public final int getLayoutId() {
        return 289;
    }

    @Override
    public final boolean isSticky() {
        // The dialog and a true result go together, so a back press with unsaved edits stays on
        // the page; without edits it returns false and shows nothing.
        if (this.changed) {
            androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(this.context);
            builder.setTitle(R.string.dialog_message_save_rule_change);
            builder.setPositiveButton(R.string.btn_save, new PageDialogListener(this, 0));
            builder.setNegativeButton(R.string.btn_dismiss, new DialogClickListener(6, this));
            builder.show();
        }
        return this.changed;
    }

    public final void subscribeList(List<io.reactivex.Observable<?>> list) {
        // Converts the list to an array and hands it to subscribeAll.
        subscribeAll((io.reactivex.Observable[]) list.stream().toArray(new ArrayFactory(8)));
    }

    public RuleEditPage(BaseActivity baseActivity, Rule rule2) {
        super(baseActivity);

        this.rule = rule2;
        // A mask of 0 falls back to the deprecated charge type; the charge page builds the mask it
        // resolves to, so the rule is compared by that mask.
        rule2.chargeCondition.typeMask = rule2.chargeCondition.resolveMask();
        // Both lines change the Rule object passed in, which is also the baseline for
        // checkChanged.
        rule2.chargeCondition.type = 0;
        // isNew is true when RuleManager holds no rule with this id.
        this.isNew = !RuleManager.INSTANCE.findRule(rule2.id).isPresent();
    }

    @Override
    public final void initScope() {
        super.initScope();
        this.description.set(this.rule.description);
        CallbackAdapter callbackAdapter = new CallbackAdapter(17, this);
        // Queues CallbackAdapter kind 17 on the root view, so it runs later on the main thread,
        // after initScope returns.
        this.getBinding().getRoot().post(callbackAdapter);
        this.notifyChange();
    }


    /**
     * What FilterRuleEditActivity runs when the editor opens without the pin animation (the
     * former LifecycleConsumer kind 4, "refresh"): the page re-checks the rule against the stored
     * one. (?: the holder shows only the name)
     */
    public final void refresh() {
        checkChanged();
    }
}
