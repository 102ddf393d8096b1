/*
 * Singleton that owns the rule set. Rules are stored as serialized strings in an MMKV file keyed
 * by id and cached in memory as a list sorted by descending id. Only the main process may change
 * rules: saveRule and deleteRule update the cache and storage, then syncRules publishes the change
 * locally and runs ContextTask(0) through CrossProcess so the other side drops its cached list and
 * reloads it on its next getRules. In other processes the constructor subscribes to a shared
 * change stream. buildActions evaluates every rule against one notification.
 */
package app.notification;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.widget.t0_2;

import app.view.App;
import app.callback.ArrayFactory;
import app.callback.CallbackConsumer;
import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher2;
import app.codec.AppUtils;
import app.notification3.NotificationUtils;
import app.listeners.ActionConsumer;
import app.events.EventTracker;
import app.events.SubjectRegistry;
import app.flow.ErrorConsumer;
import app.notify.hint.ActionPredicate;
import app.notify.hint.ArrayAllocator;
import app.items.MultiFunction;
import app.lifecycle.ActionConsumer2;
import app.notify.NotificationListener;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.util2.NotificationRankings;
import app.notification5.Rule;
import app.notification5.RuleMatch;
import app.notification5.RuleWithActions;
import app.startup.MainApplication;
import app.notifications.NotificationSource.Change;
import app.notify2.ChannelTask;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;
import java.util.Objects;

public enum RuleManager {

    INSTANCE;

    /**
     * Filled lazily by getRules; null means not loaded yet, and ContextTask(0) resets it to null.
     */
    public List<Rule> rules;

    public MmkvSharedPreferences prefs;

    /**
     * With a ranking on API 29+, the result is the ranking's last audible alert time. Otherwise it
     * is 0 when the ranking's importance is below 3 on API 24+ or the notification's priority is
     * negative, and the post time in every other case. ActionMatchPredicate compares it against a
     * three-second window.
     */
    public static long getEffectiveTime(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
        NotificationListenerService.Ranking ranking = NotificationRankings.getRanking(sbn, rankingMap);
        if (ranking != null) {
            if (BuildUtil.isSdkAtLeast(29)) {
                return ranking.getLastAudiblyAlertedMillis();
            }
            if (BuildUtil.isSdkAtLeast(24) && NotificationUtils.getImportance(ranking) < 3) {
                return 0L;
            }
        }
        if (sbn.getNotification().priority < 0) {
            return 0L;
        }
        return sbn.getPostTime();
    }

    public static void syncRules(Change actionEvent) {
        // Throws IllegalStateException outside the main process, so saveRule and deleteRule can
        // only be called there.
        if (!AppUtils.isMainProcess()) {
            throw new IllegalStateException("Only main process can change rules");
        }
        // Publishes on the default SubjectRegistry subject before the cross-process call, so local
        // observers see the change even if that call fails.
        SubjectRegistry.getDefault().subject.onNext(actionEvent);
        CrossProcess process = CrossProcess.on("content://com.mirotra.np.S");
        ((com.uber.autodispose.SingleSubscribeProxy) process.with((MainApplication) App.instance).call(new ContextTask(0)).as(EventTracker.defaultSingle())).subscribe(new ErrorConsumer(14), new CallbackConsumer(8));
    }

    public final void deleteRule(Rule rule) {
        if (rule == null) {
            return;
        }
        if (this.rules != null) {
            // Matches are collected into an array before ActionConsumer2 is applied to each one
            // with the list, so anything it does to the list happens after the list's own stream
            // has finished.
            Stream mappedStream = Stream.of((Rule[]) this.rules.stream().filter(new ActionPredicate(2, rule)).toArray(new ArrayFactory(9)));
            final List<Rule> list = this.rules;
            Objects.requireNonNull(list);
            mappedStream.forEach(new ActionConsumer2(7, list));
        }
        this.prefs.removeKey("" + rule.id);
        // createRule takes the larger of the highest stored id and IdStore.getMaxId(), so the id
        // recorded here can still shape new ids after the rule is gone.
        IdStore.updateMaxId(rule.id);
        syncRules(new Change(2, rule));
    }

    public final RuleMatch buildActions(NotificationListener listener, StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
        Stream mappedStream = t0_2.i(20, getRules().stream().map(new RuleEvaluator(listener, sbn, rankingMap)));
        // A notification whose key is in StringSetHolder also gets the built-in dismissManually
        // rule's result after the stored rules' results.
        Stream mappedStream2 = (StringSetHolder.INSTANCE.contains(sbn.getKey()) ? Stream.of(Rule.dismissManually) : Stream.empty()).map(new FunctionDispatcher2(16));
        return new RuleMatch((RuleWithActions[]) Stream.concat(mappedStream, mappedStream2).toArray(new ArrayAllocator(3)));
    }

    public final Optional<Rule> findRule(final int i) {
        // Ids -1 and -2 name built-in rules that are not stored; any other id searches getRules
        // and may come back empty, e.g. findRule(7) with no rule 7, which makes getRuleName return
        // the deleted-rule text.
        if (i == -1) {
            return Optional.of(Rule.dismissManually);
        }
        if (i == -2) {
            return Optional.of(Rule.dismissByMachineLearning);
        }
        return getRules().stream().filter(new RuleIdPredicate(i)).findAny();
    }

    public final String getRuleName(Context context, int i) {
        Optional<Rule> rule = findRule(i);
        if (rule.isPresent()) {
            String description = rule.get().description;
            // A blank description falls back to a generated name containing the id.
            if (StringUtils.isEmptyOrBlank(description)) {
                return context.getString(R.string.unnamed_rule, Integer.valueOf(i));
            }
            return description;
        }
        return context.getString(R.string.deleted_rule_name, Integer.valueOf(i));
    }

    public final List<Rule> getRules() {
        if (this.rules == null) {
            // The sort key is the negated id, so the list runs from the highest id down, e.g. ids
            // 3, 1, 2 become 3, 2, 1.
            this.rules = (List<Rule>) Stream.of(this.prefs.getAllKeys()).map(new MultiFunction(5, this)).map(new ExtractorFunction(12)).sorted(Comparator.comparingInt(new RuleSortKey(0))).collect(Collectors.toList());
        }
        return this.rules;
    }

    public final Rule createRule() {
        // The new id is one above the larger of the highest stored id and IdStore's maximum; with
        // rules 1 and 4 and a stored maximum of 6 the result is 7.
        int newId = Math.max(getRules().stream().mapToInt(new IntKeyExtractor(0)).max().orElse(0), IdStore.getMaxId()) + 1;
        Rule rule = new Rule();
        rule.id = newId;
        rule.versionCode = 1;
        return rule;
    }

    public final void saveRule(Rule rule, boolean updateLastModify) {
        if (rule == null) {
            return;
        }
        if (updateLastModify) {
            rule.lastModifyTime = System.currentTimeMillis();
        }
        rule.versionCode = 1;
        // When the list is not loaded, only storage is written, and the next getRules reads the
        // rule from there.
        if (this.rules != null) {
            int index = -1;
            for (int i = 0; i < this.rules.size(); i++) {
                if (this.rules.get(i).id == rule.id) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // An existing rule keeps its position; a new rule goes at the end of the list
                // rather than at its sorted place until the list is reloaded.
                this.rules.remove(index);
                this.rules.add(index, rule);
            } else {
                this.rules.add(rule);
            }
        }
        this.prefs.setString(rule.id + "", JsonSerializer.serialize(rule));
        syncRules(new Change(1, rule));
    }

    RuleManager() {
        this.prefs = MmkvPreferenceManager.instance.getPreferences("adoZB%f");
        // Outside the main process, it subscribes to a cached PublishSubject built by ChannelTask,
        // handles each event with ActionConsumer(2, this) on the computation scheduler, and passes
        // errors to ErrorConsumer(6).
        if (!AppUtils.isMainProcess()) {
            CacheFunctionUtil.CacheHandle cacheHandle = CacheFunctionUtil.get();
            final MainApplication instance = (MainApplication) App.instance;
            io.reactivex.subjects.PublishSubject source = (io.reactivex.subjects.PublishSubject) ((CacheFunctionUtil.CacheInstance) cacheHandle).computeCached(new ChannelTask(instance, 1), new Object[0]);
            ((com.uber.autodispose.ObservableSubscribeProxy) source.hide().observeOn(io.reactivex.schedulers.Schedulers.computation()).as(EventTracker.defaultSingle())).subscribe(new ActionConsumer(2, this), new app.listeners.ErrorConsumer(6));
        }
    }

    /** Every stored rule (callers' name for getRules()). */
    public final java.util.List<app.notification5.Rule> getAll() {
        return getRules();
    }

    /** Callers' other name for INSTANCE (FilterViewModel). */
    public static final RuleManager instance = INSTANCE;

    /** The newest rule: the first of getRules(), which lists the highest id first (app.listeners.MenuClickListener kind 9). */
    public final Rule getLatest() {
        // Throws IndexOutOfBoundsException when there are no rules.
        return getRules().get(0);
    }

    /** ActionClickListener's name for saveRule. */
    public final void save(Rule rule, boolean notify) {
        saveRule(rule, notify);
    }
}
