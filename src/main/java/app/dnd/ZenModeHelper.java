/*
 * Mutes a notification on Android Q and later by snoozing it and briefly activating an automatic
 * zen rule owned by the app. snoozeWithZenRule gets the rule from getOrCreateZenRule, sends a
 * STATE_TRUE condition, and after 240 ms runs MuteConsumer kind 0, which calls deactivateZenRule
 * to send STATE_FALSE. zenActive pairs these two steps, so overlapping mutes send the true
 * condition only once and the false condition only once.
 */
package app.dnd;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.service.notification.Condition;
import android.service.notification.StatusBarNotification;
import android.service.notification.ZenPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.d0_2;

import app.events.EventTracker;
import app.notification.IdStore;
import app.notify.NotificationListener;
import app.startup.MainApplication;
import app.view.App;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Maybe;

/**
 * 使用 Zen Mode 抑制通知（Android Q 以上）
 */
public final class ZenModeHelper {
    /**
     * Example: mutes at 0 and 100 ms send TRUE at 0; the first timer, at 240 ms, flips the flag
     * and sends FALSE, and the second, at 340 ms, finds it false and returns.
     */
    public static final AtomicBoolean zenActive = new AtomicBoolean(false);

    /**
     * Used only when a rule is created, so an existing stored rule keeps whatever policy it
     * already has.
     */
    public static final ZenPolicy MUTE_POLICY = new ZenPolicy.Builder()
            .disallowAllSounds() // 禁止当前的音（通知、铃声、视频……）
            .showPeeking(false) // 禁止通知弹出显示
            .build();

    /**
     * 抑制通知
     *
     * @param listener           {@link NotificationListener}
     * @param statusBarNotification 需要抑制的通知
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static void snoozeWithZenRule(@NonNull NotificationListener listener, @NonNull StatusBarNotification statusBarNotification) {
        // 1. 抑制通知
        listener.snoozeNotification(statusBarNotification.getKey(), 120L);

        // 2. 启用 DND
        final ZenRuleInfo ruleInfo = getOrCreateZenRule(listener);
        final NotificationManager notificationManager = androidx.core.content.ContextCompat.getSystemService(listener, NotificationManager.class);
        // Unlike getOrCreateZenRule, a null manager here throws NullPointerException, which
        // NotificationMuter catches and reports before taking its other path.
        Objects.requireNonNull(notificationManager);
        // Snoozing for 120 ms hides this notification; the condition is sent only if no earlier
        // mute left the rule active, and getAndSet does the check and the flag change in one step.
        if (!zenActive.getAndSet(true)) {
            Condition condition = new Condition(
                    ruleInfo.rule.getConditionId(),
                    listener.getString(R.string.dnd_condition_summary),
                    Condition.STATE_TRUE
            );

            d0_2.g(notificationManager, ruleInfo.ruleId, condition);
        }
        // 延迟后关闭 DND
        io.reactivex.Maybe timer = io.reactivex.Maybe.timer(240L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation());
        ((com.uber.autodispose.MaybeSubscribeProxy) timer.as(EventTracker.trackSingle(R.id.func_mute_delay_29, (App) MainApplication.instance, true)))
                .subscribe(new MuteConsumer(0, ruleInfo, listener, notificationManager), new r5.b_2(6));
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static ZenRuleInfo getOrCreateZenRule(@NonNull Context context) {

        final NotificationManager notificationManager = androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
        if (notificationManager == null) {
            throw new IllegalStateException("NotificationManager is null!");
        }

        // 使用已储存的规则 ID 获取既有规则
        String ruleId = (String) m5.d_2.M(IdStore.getStorage().getString(a5.b_2.R(-12551755666782L), null), "napp_default");
        // The id comes from IdStore storage; if it names no existing rule, getAutomaticZenRule
        // yields null and a new rule is made.
        AutomaticZenRule zenRule = notificationManager.getAutomaticZenRule(ruleId);

        if (zenRule == null) {
            // 规则不存在，新建一个规则

            zenRule = new AutomaticZenRule(
                    context.getString(R.string.title_dnd_setting),
                    null,
                    new ComponentName(context, E.C.class),
                    Uri.EMPTY,
                    MUTE_POLICY,
                    NotificationManager.INTERRUPTION_FILTER_PRIORITY,
                    true
            );

            // A new rule uses Uri.EMPTY as its condition id, which later Condition objects copy
            // through rule.getConditionId(); a null id from addAutomaticZenRule throws
            // IllegalStateException before anything is stored.
            ruleId = notificationManager.addAutomaticZenRule(zenRule);
            // 此时该 Rule 已激活
            if (ruleId == null) {
                throw new IllegalStateException("Failure to create AutomaticZenRule!");
            }

            // 记住 ruleId
            IdStore.getStorage().setString(a5.b_2.R(-12551755666782L), ruleId);
        } else if (!zenRule.isEnabled()) {
            // 存在 Rule，但可能被关了，重新启用
            zenRule.setEnabled(true);
            notificationManager.updateAutomaticZenRule(ruleId, zenRule);
        }

        return new ZenRuleInfo(zenRule, ruleId);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void deactivateZenRule(@NonNull ZenRuleInfo ruleInfo,
                                         @NonNull NotificationListener listener,
                                         @NonNull NotificationManager notificationManager) {


        // Returns without sending anything when zenActive is already false, so only one of several
        // overlapping timers ends the rule.
        if (!zenActive.getAndSet(false)) {
            return;
        }

        Condition condition = new Condition(
                ruleInfo.rule.getConditionId(),
                listener.getString(R.string.dnd_condition_summary),
                Condition.STATE_FALSE
        );
        d0_2.g(notificationManager, ruleInfo.ruleId, condition);
    }
    /**
     * Pairs the rule with its id so that activation and the delayed MuteConsumer use the same rule
     * and id.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static final class ZenRuleInfo {
        public final AutomaticZenRule rule;
        public final String ruleId;

        public ZenRuleInfo(AutomaticZenRule rule, String ruleId) {
            this.rule = rule;
            this.ruleId = ruleId;
        }
    }

    /**
     * Makes sure the app's zen rule exists and is enabled (app.listeners.ActionConsumer kind 13,
     * SmartSshScreen, API 29+): getOrCreateZenRule under the callers' name (?: the name is all the
     * site shows).
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static void apply(@NonNull Context context) {
        getOrCreateZenRule(context);
    }
}
