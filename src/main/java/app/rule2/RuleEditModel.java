/*
 * Builds the rule-editing list. createItemsSource emits, in order, the visible rule rows, an
 * effect block chosen from the TransitionPage flags, and the test rows. While testing is active
 * and filterRule is set, it then emits the matching NotificationRecords from the tracker cache.
 * Each section is a Function0 evaluated again on every load, so visibility follows the current
 * flags. ItemFactory turns each emitted object into a list item.
 */
package app.rule2;

import androidx.databinding.ObservableInt;

import app.callback.FunctionDispatcher;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;

import com.mirotra.base.util.CachedSupplier;
import com.mirotra.base.util.DispatchingFunction;
import com.mirotra.nq.R;

import app.util.common.CommonUtils;

import app.rule.effect.EffectListViewModel;

import app.events.EventTracker;

import kotlin.jvm.functions.Function0;

import notification.history.MappingOperator;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.lifecycle.ComponentHost;

import app.listeners.ActionConsumer;

import app.notification.NotificationTracker;

import app.notify2.NotificationActionHandler;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import app.notification5.NotificationRecord;
import app.notification5.Rule;

import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;

import app.notification.PostTimeKeyExtractor;


import androidx.core.util.Pair;

import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.SimpleListItem;

import kotlin.jvm.internal.Lambda;
import app.util.NullChecks;

public final class RuleEditModel extends BindingListAdapter {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Rule tested against tracked notifications; the constructor never assigns it, so it starts
     * null, and while it is null no match query runs.
     */
    public Rule filterRule;
    /**
     * Rule being edited; EffectListSource passes it to each EffectListViewModel it creates.
     */
    public final Rule ruleBuilder;
    /**
     * Flags read at load time: animateReturn gates the effect block, animateEnter and animateExit
     * gate the two range detail rows, and animateLeave gates the test detail row and the match
     * query.
     */
    public final TransitionPage settings;
    /**
     * Computed once at construction, so a presenter added or removed later does not switch between
     * the webhook rows and the effect list.
     */
    public final boolean hasExtraSettings;
    public final VisibleEntriesSupplier ruleSection;
    public final WebhookSection webhookSection;
    public final VisibleEntriesSupplier testSection;
    /**
     * Supplies the single effect list item that is shown instead of the webhook rows.
     */
    public final CachedSupplier throttle;
    /**
     * Set through IntConsumerAdapter by the transformer that EventTracker builds for the match
     * query; it starts at 0.
     */
    public final ObservableInt resultCount;
    public final ObservableInt matchCount;

    public RuleEditModel(ComponentHost finder, Rule buildFilterRule) {
        super(finder);

        NullChecks.checkParameter("finder", finder);
        NullChecks.checkParameter("buildFilterRule", buildFilterRule);
        this.ruleBuilder = buildFilterRule;
        Object it = finder.findComponentOrNull(TransitionPage.class);
        // Every later load reads fields of settings, so the host must provide a TransitionPage.
        NullChecks.checkNotNull(it);
        this.settings = (TransitionPage) it;
        this.hasExtraSettings = finder.findComponentOrNull(WebhookActionPresenter.class) != null;

        // The pair order is the display order. For example, with animateEnter true and animateExit
        // false this section yields five rows and skips the phone detail layout.
        this.ruleSection = new VisibleEntriesSupplier(this, new Pair[]{new Pair<>(R.layout.rv_edit_rule_name, NameVisibility.INSTANCE), new Pair<>(R.layout.rv_edit_rule_range_notification_title, RangeTitleVisibility.INSTANCE), new Pair<>(R.layout.rv_edit_rule_range_notification_detail, new AnimateEnterSource()), new Pair<>(R.layout.rv_edit_rule_range_phone_title, RangePhoneVisibility.INSTANCE), new Pair<>(R.layout.rv_edit_rule_range_phone_detail, new AnimateExitSource()), new Pair<>(R.layout.rv_edit_rule_effect_title, EffectVisibility.INSTANCE)});

        // Builds its rows again on each invoke, so the post-body row follows the presenter's
        // current method.
        this.webhookSection = new WebhookSection();
        // The test title is always shown; the detail row appears only while animateLeave is set.
        this.testSection = new VisibleEntriesSupplier(this, new Pair[]{new Pair<>(R.layout.rv_edit_rule_test_title, TestVisibility.INSTANCE), new Pair<>(R.layout.rv_edit_rule_test_detail, new AnimateLeaveSource())});
        this.throttle = new CachedSupplier((Function0) new EffectListSource(finder, this));
        this.resultCount = new ObservableInt(DEFAULT_FLAG);
        this.matchCount = new ObservableInt(DEFAULT_FLAG);
    }

    @Override
    public final ObservableTransformer createItemsStream() {
        // Every object the source emits passes through ItemFactory.fetchItem before it reaches the
        // list.
        return new ItemFactory();
    }

    @Override
    public final Observable<Object> createItemsSource() {
        Collection ruleItems = (Collection) this.ruleSection.invoke();
        // Effect block: empty unless animateReturn is set. Then it holds the webhook rows if a
        // WebhookActionPresenter was found at construction, otherwise the one model from throttle.
        List items = CollectionsKt.plus(ruleItems, (Iterable) (this.settings.animateReturn ? this.hasExtraSettings ? (List) this.webhookSection.invoke() : CommonUtils.singletonListOf(this.throttle.invoke()) : CollectionsKt.emptyList()));
        // Static rows in display order: rule rows, then the effect block, then the test rows.
        Observable source = Observable.fromIterable(CollectionsKt.plus((Collection) items, (Iterable) this.testSection.invoke()));
        Rule rule;
        Observable queryItems;
        // Matching notifications are only queried while the test section is expanded and a filter rule is set.
        if (this.settings.animateLeave && (rule = this.filterRule) != null) {
            // Record stream from the tracker cache, flattened through MappingOperator(3) and
            // DispatchingFunction(5), with both steps subscribed on the io scheduler.
            Observable matches = NotificationTracker.INSTANCE.getCache().observeRecords().flatMapObservable(new MappingOperator(3)).subscribeOn(Schedulers.io()).flatMap(new DispatchingFunction(5)).subscribeOn(Schedulers.io());
            ObservableInt counter = this.resultCount;
            // The resultCount transformer sits before the rule filter, so it sees unfiltered
            // records. Matches are then deduplicated by the MappingOperator(4) key and sorted
            // ascending by PostTimeKeyExtractor. They are gathered into one list for
            // ActionConsumer(18) and emitted again one by one. toList waits for the upstream to
            // complete.
            queryItems = matches.compose(EventTracker.createTransformer(new IntConsumerAdapter(counter))).filter(new NotificationActionHandler(8, rule, this)).distinct(new MappingOperator(4))
                    .sorted(Comparator.comparingLong(new PostTimeKeyExtractor())).toList().doOnSuccess(new ActionConsumer(18, this)).flatMapObservable(new FunctionDispatcher(29));
        } else {
            // With no query, only the static rows are emitted.
            queryItems = Observable.empty();
            NullChecks.checkExpression("empty()", queryItems);
        }

        // concatWith subscribes to the query only after the static rows complete, so those rows
        // are always emitted first.
        Observable result = source.concatWith(queryItems);
        NullChecks.checkExpression("fromIterable(\n          \u2026.concatWith(queryItems())", result);
        return result;
    }

    /**
     * Creates a new EffectListViewModel from the host finder and the owner's ruleBuilder each time
     * it is invoked.
     */
    static final class EffectListSource extends Lambda implements Function0 {
        public final ComponentHost finder;
        public final RuleEditModel owner;

        public EffectListSource(ComponentHost finder, RuleEditModel owner) {
            super(0);
            this.finder = finder;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            return new EffectListViewModel(finder, owner.ruleBuilder);
        }
    }

    /**
     * Reads animateEnter at call time, so the range notification detail row follows later changes
     * to settings.
     */
    final class AnimateEnterSource extends Lambda implements Function0 {
        AnimateEnterSource() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RuleEditModel.this.settings.animateEnter;
        }
    }

    /**
     * Reads animateExit at call time, so the range phone detail row follows later changes to
     * settings.
     */
    final class AnimateExitSource extends Lambda implements Function0 {
        AnimateExitSource() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RuleEditModel.this.settings.animateExit;
        }
    }

    /**
     * Reads animateLeave at call time, so the test detail row follows later changes to settings.
     */
    final class AnimateLeaveSource extends Lambda implements Function0 {
        AnimateLeaveSource() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return RuleEditModel.this.settings.animateLeave;
        }
    }

    /**
     * Effect rows used when a WebhookActionPresenter was present at construction: the webhook
     * detail, an optional post body, and the debug row.
     */
    final class WebhookSection extends Lambda implements Function0 {

        WebhookSection() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The presenter is looked up on each invoke, so a change in its method is picked up on
            // the next load.
            WebhookActionPresenter presenter = (WebhookActionPresenter) RuleEditModel.this.findComponentOrNull(WebhookActionPresenter.class);
            // The body row needs a presenter whose method is 0; if no presenter is found, the row
            // is hidden.
            boolean bodyVisible = presenter != null && presenter.getMethod() == 0;
            RuleEditModel owner = RuleEditModel.this;
            Pair[] entries = new Pair[]{new Pair<>(R.layout.rv_edit_rule_effect_detail_webhook,
                    WebhookVisibility.INSTANCE),
                    new Pair<>(R.layout.rv_edit_rule_effect_detail_webhook_post_body,
                            new WebhookBodyFlag(bodyVisible)), new Pair<>(R.layout.rv_edit_rule_effect_detail_webhook_debug, WebhookDebugVisibility.INSTANCE)};

            // Built and used once per invoke; it yields three rows, or two when the post body is
            // hidden.
            VisibleEntriesSupplier itemsStream = new VisibleEntriesSupplier
                    (owner, entries);
            return (List) itemsStream.invoke();
        }
    }

    public final class ItemFactory extends BindingListAdapter.ItemFetcher {
        public ItemFactory() {
            super(RuleEditModel.this);
        }

        /**
         * Items pass through unchanged, an Integer is taken as a layout id, and a record becomes a
         * NotificationItem. Any other type throws IllegalStateException.
         */
        @Override
        public final BaseListItem fetchItem(Object model) {
            NullChecks.checkParameter("model", model);
            if (model instanceof BaseListItem) {
                return (BaseListItem) model;
            }
            if (model instanceof Integer) {
                return new SimpleListItem(RuleEditModel.this, ((Number) model).intValue());
            }
            if (model instanceof NotificationRecord) {
                return new NotificationItem(RuleEditModel.this, (NotificationRecord) model);
            }

            throw new IllegalStateException();
        }
    }
    /** The name TestResultBinding gives loadItems. */
    public final void refresh() { loadItems(); }
    /** Class-init residue read by app.listeners.ActionConsumer kind 18 (always 0). */
    public static int defaultValue;
}
