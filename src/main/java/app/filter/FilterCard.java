/*
 * Builds the list card for one notification filter rule. The constructor reads the rule's app,
 * text, time, weekday, screen, charge and action settings once and turns them into chip lists, a
 * match-count line and a localized HTML description, then mirrors the rule's enabled flag into an
 * observable that stays subscribed until the Destroy event. onMenuAction serves the card's menu:
 * it can delete the rule and call openEditor, merge the rule into another through a dialog, run a
 * background load, or export the rule through exportRuleJson into a JSON document the user picks.
 * onCardClick starts a delayed task, with a shared-element transition when a view is given.
 */
package app.filter;

import app.notification.RecordStore;
import app.notification.RuleManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableBoolean;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CompatUtils;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

import app.chartdata.DialogClickListener;
import app.chartdata.ErrorConsumer;
import app.chartdata.LongClickHandler;
import app.chartdata.RuleListFragment;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.Arrays;
import java.util.List;

import app.chartdata.ConfirmClickListener2;
import android.app.ActivityOptions;
import androidx.appcompat.app.AlertDialog;

import app.callback.ActionDispatcher;
import app.callback.ActivityDispatcher;
import app.callback.ArrayFactory;
import app.callback.ExtractorFunction;
import app.callback.ValueFunction;

import app.notify2.SpanUtils;

import app.notification5.ExportPayload;
import app.notification5.Rule;

import app.notification3.ConditionPredicate;
import app.notify.hint.ActionHints;
import app.notify.hint.ActionUtils;
import app.binding2.Observables;
import app.ui.ActionConsumer;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.click.ClickActionHandler;
import app.codec.AppUtils;
import device.identity.DeviceFingerprint;
import app.events.DelayedActions;
import app.events.ObservableFactory;
import app.events.ResultFragment;
import app.notifications.AnalyticsUtil;
import app.notifications.NotificationTasks;
import app.lifecycle.CastFunction;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.StateConsumer;
import app.listeners.SuccessConsumer;
import app.picker.AppLoadTask;
import app.widget.BlurDialogBuilder;
import app.launcher.actions.BaseActivity;

public class FilterCard extends BaseListItem {

    public final LongClickHandler lifecycleHelper = new LongClickHandler(this, 1);
    /**
     * Set from the inverse of rule.disable at the end of the constructor, and observed from then
     * until the Destroy event.
     */
    public final ObservableBoolean enabledState = new ObservableBoolean();
    public ClickActionHandler clickActionHandler = new ClickActionHandler(7, this);
    public Rule rule;
    public String ruleName;
    /**
     * Left null when appCondition.type is not 0, 1 or 2. textChips is likewise null for text types
     * outside 0 to 7, so bindings reading either list must handle null.
     */
    public List<ImmutableChips.ChipItem> appChips;
    public List<ImmutableChips.ChipItem> textChips;
    public CharSequence description;
    /**
     * Read from RecordStore by rule id. matchedText stays null while this count is zero.
     */
    public int matchCount;
    public SpannableString matchedText;

    public FilterCard(BindingListAdapter bindingListAdapter, Rule rule) {
        super(bindingListAdapter);
        this.rule = rule;
        this.ruleName = RuleManager.INSTANCE.getRuleName(this.getContext(), this.rule.id);
        Rule.TextCondition textCondition = this.rule.textCondition;
        int n2 = textCondition.type;
        // Types 1, 2, 5, 6 and 7 each get one chip per strArray entry. Type 3 gets a single chip
        // holding the regex, and types 0 and 4 get no chips.
        if (n2 != 0) {
            if (n2 != 1 && n2 != 2 && n2 != 5 && n2 != 6 && n2 != 7) {
                if (n2 == 3) {
                    this.textChips = List.of(new ImmutableChips.ChipItem(textCondition.regex));
                } else if (n2 == 4) {
                    this.textChips = List.of();
                }
            } else {
                this.textChips = (List) Stream.of(textCondition.strArray).map(new CardFunction(this, 0)).collect(Collectors.toList());
            }
        } else {
            this.textChips = List.of();
        }
        Rule.AppCondition appCondition = this.rule.appCondition;
        n2 = appCondition.type;
        // Types 0 and 1 get one chip per app UID, and type 2 gets an empty list.
        if (n2 != 0 && n2 != 1) {
            if (n2 == 2) {
                this.appChips = List.of();
            }
        } else {
            this.appChips = (List) Stream.of(appCondition.appUIDs).map(new CardLabelFunction(this, 0)).collect(Collectors.toList());
        }
        Context context = this.getContext();
        Rule[] rules = {this.rule};
        ActionHints.getActionIcon((Activity) context, rules);
        this.matchCount = RecordStore.INSTANCE.getRecordCount(this.rule.id);
        // Below 100, the count is passed twice: once to pick the plural form and once as the
        // format argument. From 100 up a fixed "many" string is used instead, so 42 gives the 42
        // text and 150 gives the many text.
        if (this.matchCount > 0) {
            this.matchedText = this.matchCount < 100 ? new SpannableString(this.getContext().getResources().getQuantityString(R.plurals.message_matched_x_notifications, this.matchCount, this.matchCount)) : new SpannableString(this.getContext().getString(R.string.message_matched_many_notifications));
        }
        if (this.matchCount > 0) {
            String.valueOf(Math.min(this.matchCount, 99));
        }
        // Ids -1 and -2 get fixed descriptions. Every other id gets a description composed from
        // the sections built below.
        if (this.rule.id == -1) {
            this.description = t0_2.a(this).getString(R.string.description_fr_dismissed_manually);
        } else if (this.rule.id == -2) {
            this.description = t0_2.a(this).getString(R.string.description_fr_ml);
        } else {
            Rule.Action[] actions = this.rule.actions;
            // Action labels are joined with the delimiter resource. A rule with no actions shows
            // the action_empty string instead.
            String actionText = actions.length == 0 ? t0_2.a(this).getString(R.string.action_empty)
                    : (String) Arrays.stream(actions).map(new CardLabelFunction(this, 1)).collect(Collectors.joining(t0_2.a(this).getString(R.string.delimiter)));
            int n5 = this.rule.appCondition.type;
            String appAction;
            String appNames = "";
            // Types 0 and 1 pick contain or not-contain wording and name at most five apps. An
            // ellipsis is added when there are more UIDs, so seven UIDs show five names followed
            // by the ellipsis.
            if (n5 == 0 || n5 == 1) {
                appAction = t0_2.a(this).getString(n5 == 0 ? R.string.description_filter_app_action_contain : R.string.description_filter_app_action_not_contain);
                appNames = (String) Stream.of(this.rule.appCondition.appUIDs).map(new CardFunction(this, 2)).limit(5L).collect(Collectors.joining(this.getContext().getString(R.string.delimiter)));
                if (this.rule.appCondition.appUIDs.length > 5) {
                    appNames = appNames + "\u2026";
                }
            } else if (n5 == 2) {
                appAction = t0_2.a(this).getString(R.string.description_filter_app_action_all);
            } else {
                appAction = "";
            }
            String textAction;
            String textWords;
            // These stay empty for every type except 5, which describes a second word list with
            // its own wording.
            String textAction2 = "";
            String textWords2 = "";
            // Each text type picks its own wording. Word lists go through joinLimited, so at most
            // four words are shown.
            switch (this.rule.textCondition.type) {
                case 0:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_any);
                    textWords = "";
                    break;
                case 1:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_contain);
                    textWords = this.joinLimited(this.rule.textCondition.strArray);
                    break;
                case 2:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_not_contain);
                    textWords = this.joinLimited(this.rule.textCondition.strArray);
                    break;
                case 3:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_regex);
                    textWords = this.rule.textCondition.regex;
                    break;
                case 4:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_advanced);
                    textWords = "";
                    break;
                case 5:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_contain_and_not_contain1);
                    textWords = this.joinLimited(this.rule.textCondition.strArray1);
                    textAction2 = t0_2.a(this).getString(R.string.description_filter_text_action_contain_and_not_contain2);
                    textWords2 = this.joinLimited(this.rule.textCondition.strArray2);
                    break;
                case 6:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_contain_all);
                    textWords = this.joinLimited(this.rule.textCondition.strArray);
                    break;
                case 7:
                    textAction = t0_2.a(this).getString(R.string.description_filter_text_action_not_contain_all);
                    textWords = this.joinLimited(this.rule.textCondition.strArray);
                    break;
                default:
                    textAction = "";
                    textWords = "";
                    break;
            }
            Rule.TimeCondition timeCondition = this.rule.timeCondition;
            String timeText;
            // Equal start and end means no time section. A start greater than the end takes the
            // across-day wording, since the range then wraps past midnight.
            if (timeCondition.rangeStart == timeCondition.rangeEnd) {
                timeText = "";
            } else {
                String startText = TimeUtil.formatTimeOfDay(t0_2.a(this), this.rule.timeCondition.rangeStart);
                String endText = TimeUtil.formatTimeOfDay(t0_2.a(this), this.rule.timeCondition.rangeEnd);
                if (this.rule.timeCondition.rangeStart < this.rule.timeCondition.rangeEnd) {
                    timeText = t0_2.a(this).getString(R.string.description_filter_time, startText, endText);
                } else {
                    timeText = t0_2.a(this).getString(R.string.description_filter_time_across_day, startText, endText);
                }
            }
            // The prefix appears only when there is time text to follow it.
            String timePrefix = TextUtils.isEmpty(timeText) ? "" : t0_2.a(this).getString(R.string.description_filter_time_prefix);
            // Sorting a clone leaves the rule's own days array in its order. The sort lets the
            // comparisons below match any input order, so days {7, 1} sort to {1, 7} and match the
            // weekend case.
            int[] nArray = (int[]) this.rule.weekCondition.days.clone();
            Arrays.sort(nArray);
            String weekText;
            // Seven or more days means no week text at all. Any set other than the two named ones
            // is mapped to day names and joined with the delimiter.
            if (nArray.length >= 7) {
                weekText = "";
            } else if (Arrays.equals(nArray, new int[]{1, 7})) {
                weekText = this.getContext().getString(R.string.description_filter_weekend);
            } else if (Arrays.equals(nArray, new int[]{2, 3, 4, 5, 6})) {
                weekText = this.getContext().getString(R.string.description_filter_workday);
            } else {
                IntStream intStream = IntStream.of(nArray).map(new DayIndexOperator());
                Context weekContext = this.getContext();
                weekText = intStream.mapToObj(new DayNameFunction((Activity) weekContext)).collect(Collectors.joining(this.getContext().getString(R.string.delimiter)));
            }
            // Only screen types 1 and 2 produce text. Every other type leaves the screen section
            // empty.
            int n3 = this.rule.screenCondition.type;
            String screenText;
            if (n3 != 1) {
                if (n3 != 2) {
                    screenText = "";
                } else {
                    screenText = t0_2.a(this).getString(R.string.description_filter_screen_off);
                }
            } else {
                screenText = t0_2.a(this).getString(R.string.description_filter_screen_on);
            }
            // Charge types 1, 2, 4, 6 and 8 each have their own string. Any other value goes to
            // the containsFlags check, which chooses between no text and the generic charging
            // text.
            n3 = this.rule.chargeCondition.getChargeType();
            String chargeText;
            if (n3 == 1) {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_battery);
            } else if (n3 == 2) {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_ac);
            } else if (n3 == 4) {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_usb);
            } else if (n3 == 6) {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_wired);
            } else if (n3 == 8) {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_wireless);
            } else if (IntArrayUtils.containsFlags(new int[]{1}, n3)) {
                chargeText = "";
            } else {
                chargeText = t0_2.a(this).getString(R.string.description_filter_charge_generally);
            }
            // Extra action labels are taken from the rule's actions after two filter steps and two
            // map steps. They are then flattened and joined with the delimiter.
            String extraText = (String) OptionalUtil.streamOfArray(this.rule.actions).filter(new ConditionPredicate(16)).map(new ExtractorFunction(22)).filter(new SwitchPredicate(11)).map(new ExtraActionFunction(0)).flatMap(new ValueFunction(24)).collect(Collectors.joining(t0_2.a(this).getString(R.string.delimiter)));
            String extraPrefix = TextUtils.isDigitsOnly(extraText) ? "" : this.getContext().getString(R.string.description_filter_extra_action_prefix);
            Context detailContext = this.getContext();
            // The fifteen arguments must stay in the order of the placeholders in
            // description_filter_rule_detail, so adding or moving a section means changing both
            // the resource and this array.
            String string4 = detailContext.getString(R.string.description_filter_rule_detail, new Object[]{this.getContext().getString(R.string.action_prefix), actionText, appAction, appNames, textAction, textWords, textAction2, textWords2, timePrefix, timeText, weekText, screenText, chargeText, extraPrefix, extraText});
            // Collapse the line breaks left behind by empty sections.
            for (n3 = 0; n3 < 5; ++n3) {
                // Each replace pass only removes non-overlapping matches, so longer runs need
                // several passes. For example, four consecutive <br> become two in the first pass
                // and one in the second.
                string4 = string4.replace("<br><br>", "<br>").replace("<br><b></b> <br>", "<br>").replace("<br> <b></b><br>", "<br>").replace("<br><b></b><br>", "<br>").replace("<br> <b></b>", "");
            }
            // Four is the length of "<br>", so only the final break is cut.
            if (string4.endsWith("<br>")) {
                string4 = string4.substring(0, string4.length() - 4);
            }
            // From API level 24 the compat helper does the conversion. Older levels use the
            // single-argument Html.fromHtml.
            this.description = BuildUtil.isSdkAtLeast(24) ? CompatUtils.toSpanned(string4) : Html.fromHtml(string4);
        }
        // This must follow the rest of the setup: the subscription below is tied to the Destroy
        // event and sees the initial value.
        this.enabledState.set(!this.rule.disable);
        ((ObservableSubscribeProxy) Observables.mapToList(this.enabledState).as(this.bindUntilEvent(LifecycleEvent.Destroy))).subscribe(new CardConsumer(this, 0), new ErrorConsumer(7));
        // Runs last, so bindings read fields that are already complete.
        this.refreshLayout();
    }

    /**
     * Codes 0 to 3 each have a branch. Any other code does nothing.
     */
    public static void onMenuAction(FilterCard filterCard, int action) {
        LifecycleEvent destroyEvent = LifecycleEvent.Destroy;
        switch (action) {
            case 3: {
                RuleManager.INSTANCE.deleteRule(filterCard.rule);
                filterCard.openEditor();
                break;
            }
            case 2: {
                // The pair holds the rules this one can merge into and a count of skipped rules.
                // With no candidates, a toast is shown and no dialog opens.
                Pair pair = ActionUtils.filterOtherActions(filterCard.rule);
                Rule[] others = (Rule[]) pair.first;
                int skipped = (Integer) pair.second;
                if (others.length == 0) {
                    ToastUtils.showToast(filterCard.getContext(), R.string.toast_can_not_merge);
                    return;
                }
                // One label per candidate rule, in the order of others, so a click on index i
                // refers to others[i].
                CharSequence[] items = (CharSequence[]) Stream.of(others).map(new CardFunction(filterCard, 1))
                        .map(new CastFunction(CharSequence.class, 3)).toArray(new app.listeners.ArrayFactory(6));
                // When rules were skipped, one extra line naming the count is appended. Its index
                // equals others.length, so it matches no candidate.
                CharSequence[] options = skipped > 0
                        ? (CharSequence[]) Stream.concat(Stream.of(items),
                        Stream.of(SpanUtils.format(filterCard.getContext(),
                        filterCard.getContext().getString(R.string.option_cant_merged, skipped))))
                        .toArray(new ArrayFactory(14)) : items;
                AlertDialog.Builder dialogBuilder = new BlurDialogBuilder(filterCard.getContext());
                dialogBuilder.setTitle(R.string.title_merge_to);
                dialogBuilder.setItems(options, new ConfirmClickListener2(1, filterCard, others));
                dialogBuilder.show();
                break;
            }
            case 1: {
                ((SingleSubscribeProxy) io.reactivex.Single.fromCallable(new AppLoadTask(2, filterCard)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(filterCard.bindUntilEvent(destroyEvent))).subscribe(new CardConsumer(filterCard, 1), new ErrorConsumer(8));
                break;
            }
            case 0: {
                // The suggested file name is the app name, an underscore, the rule name and
                // ".json", so a rule named Ads gives "<app name>_Ads.json". The picked document is
                // handled on an io thread before the result returns to the main thread.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT")
                        .addCategory("android.intent.category.OPENABLE").setType("application/json")
                        .putExtra("android.intent.extra.TITLE",
                        t0_2.a(filterCard).getString(R.string.app_name) + "_" + filterCard.ruleName + ".json");
                ((ObservableSubscribeProxy) ResultFragment.create((androidx.appcompat.app.AppCompatActivity) AppUtils.getActivity(t0_2.a(filterCard)), intent, null).observeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(ObservableFactory.wrapConsumer(new ActivityDispatcher(27))).map(new app.callback.ActionDispatcher2(17, filterCard)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(filterCard.bindUntilEvent(destroyEvent)))
                        .subscribe(new SuccessConsumer(14, filterCard), new ActionConsumer(20, filterCard));
                break;
            }
        }
    }

    @Override
    public final int getViewType() {
        return this.rule.id;
    }

    @Override
    public int getSpanCount() {
        return R.layout.rv_filter_card;
    }

    /**
     * The payload always holds a one-rule list. The device fingerprint is added only while
     * analytics is enabled, so exports made without it carry no uid.
     */
    public final String exportRuleJson() {
        ExportPayload exportPayload = new ExportPayload();
        if (AnalyticsUtil.isAnalyticsEnabled()) {
            exportPayload.uid = DeviceFingerprint.fingerprint;
        }
        Rule exportedRule = this.rule;
        exportPayload.rules = List.of(exportedRule);
        return JsonSerializer.serialize(exportPayload);
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }

    /**
     * Only the first four labels are joined, with an ellipsis added when the array is longer. Six
     * words show four labels and an ellipsis, and an empty array gives an empty string.
     */
    public final String joinLimited(String[] stringArray) {
        String string = (String) Stream.of(stringArray).map(new CardLabelFunction(this, 2)).limit(4L).collect(Collectors.joining(this.getContext().getString(R.string.delimiter)));
        if (stringArray.length > 4) {
            return string + "\u2026";
        }
        return string;
    }

    /**
     * With a view, a scene transition bundle is built that uses "card" as the shared-element name.
     * Without one, the bundle is null and the task gets no transition.
     */
    public void onCardClick(View view) {
        BaseActivity activity = (BaseActivity) t0_2.a(this);
        Bundle bundle;
        if (view != null) {
            androidx.core.util.Pair[] sharedElements = new androidx.core.util.Pair[]{new androidx.core.util.Pair<>(view, "card")};
            Pair[] pairArray = new Pair[1];
            // The androidx pairs are copied into android.util.Pair because
            // makeSceneTransitionAnimation takes that type.
            for (int n2 = 0; n2 < 1; ++n2) {
                androidx.core.util.Pair sharedElement = sharedElements[n2];
                pairArray[n2] = Pair.create((View) sharedElement.first, (String) sharedElement.second);
            }
            bundle = ActivityOptions.makeSceneTransitionAnimation(activity, pairArray).toBundle();
        } else {
            bundle = null;
        }
        // The task runs 180 ms later on the main thread and receives this card, the activity and
        // the bundle.
        DelayedActions.runDelayedOn(new NotificationTasks(2, this, activity, bundle), 180L, io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void openEditor() {
        // Nothing happens when no RuleListFragment is found for this card.
        this.findComponent(RuleListFragment.class).ifPresent(new StateConsumer(7));
    }


    /** ActionDispatcher2's name for exportRuleJson (the card's export text). */
    public final String exportFile() {
        return exportRuleJson();
    }

    /** The end of the constructor: the card's bindings read every field anew. */
    public final void refreshLayout() {
        notifyChange();
    }

    /** ConfirmClickListener2's name for refreshLayout (after the card's rule was merged into another). */
    public final void refresh() {
        refreshLayout();
    }
}
