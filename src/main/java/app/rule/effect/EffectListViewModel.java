/*
 * List item that builds the effect cards for a rule editor. A supplier creates one model of each
 * of eight effect types, keeps those whose action type is always offered or already present in the
 * rule, numbers them and links them as siblings. Each kept model is then loaded from the rule's
 * matching action and marked checked when one exists. It is also wired so its changes reach the
 * RuleEditPage and refresh its list row, and it is given a title and a description.
 */
package app.rule.effect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.Observables;
import app.binding2.TextObservable;
import app.events.RxUtils;
import app.lifecycle.ComponentHost;
import app.lifecycle.LifecycleEvent;
import app.notification5.Rule;
import app.notify.hint.ActionHints;
import app.rule.RuleEditPage;
import app.ui.BaseListItem;
import app.util.common.CommonUtils;

import com.mirotra.base.util.CachedSupplier;
import com.mirotra.nq.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public final class EffectListViewModel extends BaseListItem {
    public final Rule filterRule;
    /**
     * Wraps the effect-building function; the models it returns share componentHost and the rule
     * passed to the constructor.
     */
    public final CachedSupplier adapter;

    public EffectListViewModel(@NonNull ComponentHost componentHost, @NonNull Rule buildFilterRule) {
        super(componentHost);
        this.filterRule = buildFilterRule;
        // A Kotlin lambda (Lambda subclass), as CachedSupplier's MemoCache expects.
        final class EffectsSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            EffectsSource() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Creation order sets display order and positions, and MuteEffect's sibling
                // lookups need DismissEffect and ChangeSoundEffect in the same list.
                Iterable<EffectDetailModel> effects = (List) CommonUtils.listOfArgs(
                        new DismissEffect(componentHost, buildFilterRule),
                        new MuteEffect(componentHost, buildFilterRule),
                        new LaterTimeEffect(componentHost, buildFilterRule),
                        new ChangeSoundEffect(componentHost, buildFilterRule),
                        new HideContentEffect(componentHost, buildFilterRule),
                        new ContentModel(componentHost, buildFilterRule),
                        new PrefTextBinding(componentHost, buildFilterRule),
                        new TriggerButtonEffect(componentHost, buildFilterRule)
                );
                // Keep effects that are always offered or already used by the rule
                List<EffectDetailModel> available = new ArrayList<>();
                for (EffectDetailModel effect : effects) {
                    boolean condition;
                    // An effect survives if ActionHints offers its type by default or the rule
                    // already has an action of that type; for example, with type 3 not offered, a
                    // rule with action types 0 and 3 still keeps ChangeSoundEffect.
                    if (ActionHints.actionCodes.contains(effect.getActionType())) {
                        condition = true;
                    } else {
                        Rule.Action[] actions = buildFilterRule.actions;
                        int length = actions.length;
                        boolean found;
                        int index = 0;

                        // Linear search that stops at the first action whose type matches.
                        while (true) {
                            if (index >= length) {
                                found = false;
                                break;
                            }

                            if (actions[index].type == effect.getActionType()) {
                                found = true;
                                break;
                            }

                            ++index;
                        }

                        condition = found;
                    }

                    if (condition) {
                        available.add(effect);
                    }
                }

                // Positions are indices in the filtered list, so with five effects kept they run 0
                // to 4, regardless of which effects were dropped.
                Iterable indexed = CollectionsKt.withIndex(available);
                // Presized from the filtered count; 10 is only the fallback when the size is
                // unknown.
                List<EffectDetailModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexed, 10));

                for (Object entry : indexed) {
                    IndexedValue item = (IndexedValue) entry;
                    EffectDetailModel indexedModel = (EffectDetailModel) item.getValue();
                    indexedModel.position.set(item.getIndex());
                    models.add(indexedModel);
                }

                for (EffectDetailModel model : models) {
                    // Every model shares the same list object as its siblings.
                    model.siblings = models;

                    Rule.Action[] actions = model.filterRule.actions;
                    int length = actions.length;
                    Rule.Action matchedAction;
                    int index = 0;

                    // Takes the first action of the model's type; later duplicates are ignored,
                    // and a miss leaves null.
                    while (true) {
                        if (index >= length) {
                            matchedAction = null;
                            break;
                        }

                        matchedAction = actions[index];
                        if (matchedAction.type == model.getActionType()) {
                            break;
                        }

                        ++index;
                    }

                    // Checked reflects whether the action is present, and loadFromRule gets null
                    // so it can apply defaults when the action is missing.
                    model.checked.set(matchedAction != null);
                    model.loadFromRule(matchedAction);
                    List indicator = CommonUtils.singletonListOf(model.checked);
                    // The checked flag is appended so that toggling an effect counts as a change
                    // alongside the effect's own fields.
                    ArrayList bindables = (ArrayList) CollectionsKt.plus(model.getBindables(), indicator);
                    ArrayList observables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bindables, 10));

                    for (androidx.databinding.Observable bindable : (ArrayList<androidx.databinding.Observable>) bindables) {
                        // Each bindable is turned into an observable stream before it is handed to
                        // the page.
                        observables.add(Observables.mapToObservable(0, bindable));
                    }

                    List pageChecks = CollectionsKt.toList(observables);
                    RuleEditPage page = (RuleEditPage) model.find(RuleEditPage.class);
                    // Without an enclosing RuleEditPage, the changes are not subscribed anywhere.
                    if (page != null) {
                        page.subscribeList(pageChecks);
                    }

                    // Refresh the list item whenever the effect is switched on or off
                    RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) Observables.mapToList(model.checked).as(model.bindUntilEvent(LifecycleEvent.Destroy)), new kotlin.jvm.functions.Function1() {
                        @Override
                        public final Object invoke(Object o) {
                            // The row is refreshed only once the item has an adapter position and
                            // an owning adapter; -1 means it is not yet placed.
                            int adapterPosition = ((BaseListItem) model).position;
                            if (adapterPosition != -1) {
                                RecyclerView.Adapter owner = model.owner;
                                if (owner != null) {
                                    // A null payload asks for a full rebind of that single row.
                                    owner.notifyItemRangeChanged(adapterPosition, 1, null);
                                }
                            }

                            return kotlin.Unit.INSTANCE;
                        }
                    });
                    // The title comes from ActionHints for the action type.
                    model.title.set(ActionHints.getHintText(t0_2.a(model), model.getActionType()));
                    TextObservable description = model.description;
                    Context context = t0_2.a(model);
                    int actionType = model.getActionType();
                    String text = null;
                    int resId;
                    // Types -1 through 5 and 257 map to description strings; any other type leaves
                    // the description null.
                    if (actionType != 257) {
                        switch (actionType) {
                            case -1:
                                resId = R.string.description_action_later;
                                text = context.getString(resId);
                                break;
                            case 0:
                                resId = R.string.description_action_dismiss;
                                text = context.getString(resId);
                                break;
                            case 1:
                                resId = R.string.description_action_mute;
                                text = context.getString(resId);
                                break;
                            case 2:
                                resId = R.string.description_action_hide;
                                text = context.getString(resId);
                                break;
                            case 3:
                                resId = R.string.description_action_change_sound;
                                text = context.getString(resId);
                                break;
                            case 4:
                                resId = R.string.description_action_priority_notify;
                                text = context.getString(resId);
                                break;
                            case 5:
                                resId = R.string.description_action_priority_tts;
                                text = context.getString(resId);
                                break;
                            default:
                                break;
                        }
                    } else {
                        resId = R.string.description_action_trigger_button;
                        text = context.getString(resId);
                    }
                    description.set(text);
                }

                // The returned list is the same one stored as siblings in every model.
                return models;
            }
        }
        this.adapter = new CachedSupplier(new EffectsSource());
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_edit_rule_effect_detail_0_list;
    }

    @Override
    public final int getLayoutId() {
        return 7;
    }
}
