/*
 * Dialog click handler with two behaviours, chosen by type. Type 0 drops one history item from a
 * RecyclerScreen's selection and notifies property 338 so bindings redraw. Other types treat the
 * payload as the rules offered in a pick dialog. They fold the card's current rule into the picked
 * one, swap the old rule for it in NotificationRuleManager, and refresh the card.
 */
package app.chartdata;

import android.content.DialogInterface;

import app.filter.FilterCard;
import app.functions.ArrayFunctions;
import app.functions.FieldFunctions;
import app.functions.StreamFunctions;
import app.functions.ValueFunctions;
import app.lifecycle.BindableModel;
import app.match.MatchPredicates;
import app.notify.hint.ActionUtils;
import app.merge.ArrayGenerators;
import app.merge.StringArrayGenerators;
import app.notification.NotificationRuleManager;
import app.pkg.PackageUser;
import app.notification5.Rule;
import app.streams.FlatMapFunctions;
import app.work.ActionArrayGenerators;
import app.work.RuleActionConsumers;
import notification.history.NotificationHistoryItem;

import java.util.Arrays;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final BindableModel owner;
    public final Object payload;

    public ConfirmClickListener2(int type, BindableModel owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                {
                    RecyclerScreen screen = (RecyclerScreen) owner;
                    NotificationHistoryItem item = (NotificationHistoryItem) payload;
                    screen.selectedItems.remove(item);
                    screen.notifyChange(338);
                    return;
                }
            default:
                {
                    FilterCard filterCard = (FilterCard) owner;
                    Rule[] pickable = (Rule[]) payload;
                    // i is the clicked entry; an index at or past the end of the offered array
                    // leaves everything unchanged.
                    if (i < pickable.length) {
                        Rule rule = pickable[i];
                        // The card's current rule is wrapped in a one-element array so
                        // ActionUtils.concat can stream it together with the picked rule.
                        Rule[] origins = new Rule[1];
                        // merge the conditions and actions of the current rule into the picked one
                        if (rule != (origins[0] = filterCard.rule)) {
                            // Each text-condition array becomes the deduplicated union of both
                            // rules' values: picked a, b plus current b, c gives a, b, c, because
                            // distinct drops the repeated b.
                            rule.textCondition.strArray = (String[]) ActionUtils.concat(rule, origins).map(new StreamFunctions(10))
                                    .flatMap(new FlatMapFunctions(13)).distinct().toArray(new StringArrayGenerators(0));
                            rule.textCondition.strArray1 = (String[]) ActionUtils.concat(rule, origins).map(new ValueFunctions(5))
                                    .flatMap(new StreamFunctions(11)).distinct().toArray(new ArrayGenerators(1));
                            rule.textCondition.strArray2 = (String[]) ActionUtils.concat(rule, origins).map(new FieldFunctions(14))
                                    .flatMap(new ValueFunctions(6)).distinct().toArray(new ArrayFunctions(6));
                            // ignoreCase is true as soon as either rule in the combined stream
                            // satisfies the predicate.
                            rule.textCondition.ignoreCase = ActionUtils.concat(rule, origins).anyMatch(new MatchPredicates(2));
                            // App UIDs are merged the same way, so a package user present on
                            // either rule appears once.
                            rule.appCondition.appUIDs = (PackageUser[]) ActionUtils.concat(rule, origins).map(new ValueFunctions(4))
                                    .flatMap(new StreamFunctions(9)).distinct().toArray(new ArrayGenerators(0));
                            // Actions come only from the picked rule's array, so their count is
                            // unchanged; each action passes through a consumer that also holds the
                            // current rule.
                            rule.actions = (Rule.Action[]) Arrays.stream(rule.actions).peek(new RuleActionConsumers(6, origins))
                                    .toArray(new ActionArrayGenerators(3));
                        }
                        NotificationRuleManager manager = NotificationRuleManager.INSTANCE;
                        // The old rule is removed before the merged one is saved, so the card's
                        // former rule does not stay stored next to its replacement.
                        manager.remove(filterCard.rule);
                        manager.save(rule, true);
                        filterCard.refresh();
                    }
                    return;
                }
        }
    }
}
