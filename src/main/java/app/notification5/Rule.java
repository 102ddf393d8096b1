/*
 * Holds one user-defined notification rule as a JSON-mapped object: conditions on text, app, time
 * of day, weekday, screen state and charging, plus the actions to run. Each condition object tests
 * a notification on its own. TextCondition joins title, text and subtext into one string and
 * matches it by keywords, by a regex or by an advanced filter, using the predicate classes in this
 * package. onDeserialized upgrades rules stored at an older version, whose single action field
 * predates the actions array. Two fixed rules, built when the class loads, stand for manual and
 * machine-learning dismissals.
 */
package app.notification5;

import app.arrays.ArrayUtils;
import com.alibaba.fastjson.annotation.JSONField;
import app.callback.FunctionDispatcher2;
import app.callback.ItemPredicate;
import app.callback.ValueFunction;
import app.codec.AppUtils;
import app.constants.Constants;
import filter.FilterPredicate;
import app.locale.NotificationUtils;
import app.notification.SettingsReader;
import app.notification3.ConditionPredicate;
import app.notify.hint.MixedArrayFactory;
import app.notify2.MappingFunction;
import app.notify2.NotificationFilter;
import app.pkg.PackageUser;
import app.startup.MainApplication;
import app.version.AppVersion;
import app.view.App;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.ArrayMatchUtil;
import com.mirotra.base.util.ConfigurablePredicate;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.Calendar;
import java.util.regex.Pattern;

public final class Rule implements JsonSerializer.Serializable {

    /**
     * Fixed rule with id -1 and one dismiss action, filled in by the static block below. Its
     * description is resolved from resources when the class loads, so App.instance must already
     * hold the MainApplication by then.
     */
    public static final Rule dismissManually;
    static {
        dismissManually = new Rule();
        dismissManually.id = -1;
        Action action = new Action();
        action.type = Action.ACTION_CODE_DISMISS;
        dismissManually.action = action;
        dismissManually.actions = new Action[]{action};
        final MainApplication context = (MainApplication) App.instance;
        dismissManually.description = context.getString(R.string.rule_dismiss_manually_name);
    }

    /**
     * Fixed rule with id -2. Its actions array holds dismissManually's Action object, not the one
     * assigned to its own action field, so the block above must run first; declaration order gives
     * that.
     */
    public static final Rule dismissByMachineLearning;
    static {
        dismissByMachineLearning = new Rule();
        dismissByMachineLearning.id = -2;
        Action action = new Action();
        action.type = Action.ACTION_CODE_DISMISS;
        dismissByMachineLearning.action = action;
        dismissByMachineLearning.actions = new Action[]{dismissManually.action};
        final MainApplication context = (MainApplication) App.instance;
        dismissByMachineLearning.description = context.getString(R.string.rule_dismiss_ml_name);
    }

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "disable")
    public boolean disable;

    /**
     * Single action from version-0 rules; onDeserialized turns it into the actions array.
     */
    @Deprecated
    @JSONField(name = "type")
    public Action action;

    /**
     * Schema version of the stored rule. 0 means the old single-action format, and onDeserialized
     * raises it to 1.
     */
    @JSONField(name = "version")
    public int versionCode = 0;

    @JSONField(name = "last_change")
    public long lastModifyTime = 0;

    /**
     * The text, app, time and weekday conditions default to values under which any non-null
     * notification passes: TYPE_KEYWORDS_DEFAULT, all apps, an empty time range and all seven
     * weekdays.
     */
    @JSONField(name = "textCondition")
    public TextCondition textCondition = new TextCondition();

    @JSONField(name = "appCondition")
    public AppCondition appCondition = new AppCondition();

    @JSONField(name = "timeCondition")
    public TimeCondition timeCondition = new TimeCondition();

    @JSONField(name = "weekCondition")
    public WeekCondition weekCondition = new WeekCondition();

    @JSONField(name = "screenCondition")
    public ScreenCondition screenCondition = new ScreenCondition();

    @JSONField(name = "chargeCondition")
    public ChargeCondition chargeCondition = new ChargeCondition();

    /**
     * Starts empty; for version-0 rules, onDeserialized rebuilds it from action.
     */
    @JSONField(name = "actions")
    public Action[] actions = new Action[0];

    @Override
    public void onDeserialized() {

        final AppVersion appVersion = AppVersion.INSTANCE;

        // Each loop pass upgrades by one version, so a rule at version v runs cases v+1 up to this
        // constant. A rule already at 1 skips the loop and only has versionCode rewritten.
        final int CURRENT_RULE_VERSION_CODE = 1;
        for (int version = versionCode + 1; version <= CURRENT_RULE_VERSION_CODE; version ++)
        switch (version) {
            // Version 1 migration. A rule without an action gets an empty actions array; otherwise
            // the old action becomes the only entry.
            case 1: if (action == null)
                actions = new Action[0];
                else {
                actions = new Action[]{
                        action,
                };

                // includeOngoing is kept only for mute and later actions and is cleared for every
                // other type.
                if (ArrayUtils.indexOf(Integer.valueOf(action.type),
                        new Integer[]{Action.ACTION_CODE_MUTE, Action.ACTION_CODE_LATER}) < 0)
                    action.includeOngoing = false;

                // The old forceMute flag becomes a separate mute action placed before the main
                // one.
                if (action.forceMute) {
                    final Action mute = new Action();
                    mute.type = Action.ACTION_CODE_MUTE;
                    actions = ArrayUtils.prepend(mute, actions);
                }

                // An enabled trigger-button setting becomes its own action and is prepended last.
                // A version-0 dismiss rule with both flags therefore ends as [trigger, mute,
                // dismiss].
                final TriggerButtonAction fr = action.triggerButtonAction;
                if (fr != null && fr.enabled) {
                    final Action trigger = new Action();
                    trigger.type = Action.ACTION_CODE_TRIGGER_BUTTON;
                    trigger.triggerButtonAction = action.triggerButtonAction;
                    actions = ArrayUtils.prepend(trigger, actions);
                }
            }
            // Case 1 falls through into this break.
            default: break;
        }
        versionCode = CURRENT_RULE_VERSION_CODE;
    }

    /**
     * Strings pass through unchanged.
     */
    @Override public String transform(String string) {return string;}

    /**
     * One action of a rule. type selects which of the other fields matter, and equals compares
     * triggerButtonAction and type first, then only the fields of that type.
     */
    public static final class Action {

        public static final int ACTION_CODE_LATER = -1;
        public static final int ACTION_CODE_DISMISS = 0;
        public static final int ACTION_CODE_MUTE = 1;
        public static final int ACTION_CODE_HIDE_CONTENT = 2;
        public static final int ACTION_CODE_CHANGE_SOUND = 3;
        public static final int ACTION_CODE_NOTIFY = 4;
        public static final int ACTION_CODE_TTS = 5;

        public static final int ACTION_CODE_WEBHOOK = -1001;

        public static final int ACTION_CODE_TRIGGER_BUTTON = 257;

        @JSONField(name = "include_ongoing") public boolean includeOngoing;

        /**
         * Single time from older rules. getLaterTimes uses it as the one-element fallback for
         * laterTimeOfDays.
         */
        @Deprecated
        @JSONField(name = "later_time")
        public int laterTimeOfDay;

        @JSONField(name = "later_times") public int[] laterTimeOfDays;

        @JSONField(name = "sound_uri") public String soundUri;
        @Deprecated
        @JSONField(name = "force_mute") public boolean forceMute;
        @JSONField(name = "hide_template") public HideTemplate hideTemplate;
        @JSONField(name = "extra_action") public TriggerButtonAction triggerButtonAction;
        @JSONField(name = "delay_time") public long actionDelayTime = 0;
        /**
         * The default is read from the preferences SettingsReader returns, each time an Action is
         * created, and is false when the key has no value.
         */
        @JSONField(name = "dismissed_notify") public boolean dismissedNotify =
                SettingsReader.getPrefs()
                        .getBoolean(AppUtils.resolveKey(-9558163461470L), false);
        @JSONField(name = "type") public int type;
        @JSONField(name = "notify_action") public NotifyAction notifyAction = new NotifyAction();
        @JSONField(name = "tts_action") public TtsAction ttsAction = new TtsAction();
        @JSONField(name = "webhook") public ApiRequest webhook;

        // earliest time computed from the later times of day
        // It moves with the clock, so it is not written with the rule.
        @JSONField(serialize = false)
        public final long getNextLaterTime() {
            // Every later time is turned into an absolute time by NextLaterTimeFunction using the
            // same now, and the smallest wins. With an empty list the result is 0.
            final long currentTimeMillis = System.currentTimeMillis();
            return IntStream.of(getLaterTimes())
                    .mapToLong(new NextLaterTimeFunction(this, currentTimeMillis))
                    .min().orElse(0);
        }

        /** NotificationActions' name for getNextLaterTime (the snooze of a later action). */
        public final long snoozeMillis() {
            return getNextLaterTime();
        }

        public final int[] getLaterTimes() {
            // getNextLaterTime and equals both read the times through here, so an action that only
            // has the old single value still schedules and compares.
            return Constants.orDefault(laterTimeOfDays, new int[]{laterTimeOfDay});
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) return true;

            if (o instanceof Action) {
                final Action other = (Action) o;

                // The trigger settings are compared for every type, so two actions of any type
                // with different triggerButtonAction values are unequal.
                if (!Constants.objectsEqual(triggerButtonAction, other.triggerButtonAction)) return false;
                if (type != other.type) return false;

                // After the type check, only the fields of that type matter; for example, two mute
                // actions are equal whatever their sound or templates.
                switch (type) {
                    case ACTION_CODE_TRIGGER_BUTTON: return Constants.objectsEqual(triggerButtonAction, other.triggerButtonAction);
                    case ACTION_CODE_WEBHOOK:
                        return Constants.objectsEqual(webhook, other.webhook);
                    case ACTION_CODE_TTS:
                        return Constants.objectsEqual(ttsAction, other.ttsAction);
                    case ACTION_CODE_NOTIFY:
                        return Constants.objectsEqual(notifyAction, other.notifyAction);
                    case ACTION_CODE_CHANGE_SOUND:
                        return TextUtils.equals(soundUri, other.soundUri);
                    case ACTION_CODE_MUTE: return true;
                    case ACTION_CODE_HIDE_CONTENT:
                        return Constants.objectsEqual(hideTemplate, other.hideTemplate);
                    case ACTION_CODE_DISMISS:
                        if (dismissedNotify != other.dismissedNotify) return false;
                        if (actionDelayTime != other.actionDelayTime) return false;
                        if (includeOngoing != other.includeOngoing) return false;
                        return true;
                    case ACTION_CODE_LATER:
                        // Later times compare element by element, in order, so [480, 1020] and
                        // [1020, 480] differ.
                        final int[] mes = getLaterTimes();
                        final int[] theirs = other.getLaterTimes();
                        if (mes == theirs) return true;
                        return mes.length == theirs.length &&
                                IntStream.range(0, mes.length).allMatch(i -> mes[i] == theirs[i]);
                    // Other type codes fall to Object identity, which is false here because the
                    // same-object case returned at the top.
                    default: return super.equals(o);
                }
            } else return false;
        }
    }

    /**
     * Replacement title and message used by hide-content actions; the REP_ constants are the brace
     * tokens a template may contain.
     */
    public static final class HideTemplate {
        public static final String REP_TITLE = "{title}";
        public static final String REP_MESSAGE = "{message}";
        public static final String REP_APP = "{app}";
        @JSONField(name = "message") public String message;
        @JSONField(name = "title") public String title;
        @JSONField(name = "id") public int id;

        public HideTemplate() {
        }

        public HideTemplate(int id_) {
            id = id_;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (o instanceof HideTemplate) {
                final HideTemplate other = (HideTemplate) o;
                return StringUtils.equalsTrimmed(title, other.title) &&
                        StringUtils.equalsTrimmed(message, other.message);
            } else return false;
        }
    }

    public static final class NotifyAction {
        public static final int ACTION_CALL = 0;
        public static final int ACTION_NOTHING = -1;
        public static final int ACTION_OPEN = 1;

        /**
         * Separate choices for screen on and screen off, each one of the three ACTION_ codes; both
         * default to ACTION_CALL.
         */
        @JSONField(name = "notify_screen_on") public int notifyScreenOn = ACTION_CALL;
        @JSONField(name = "notify_screen_off") public int notifyScreenOff = ACTION_CALL;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof NotifyAction) {
                final NotifyAction ti = (NotifyAction) o;
                return (notifyScreenOff == ti.notifyScreenOff) &&
                        (notifyScreenOn == ti.notifyScreenOn);
            } else return false;
        }
    }

    public static final class TtsAction {
        @JSONField(name = "template") public String template;
        @JSONField(name = "distinct_duration") public long distinctDuration = 5000;

        /**
         * Only template is compared; distinctDuration does not take part. An argument that is not
         * a TtsAction gives false.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof TtsAction) {
                final TtsAction ti = (TtsAction) o;
                return StringUtils.equalsTrimmed(template, ti.template);
            } else return false;
        }
    }

    public static final class TriggerButtonAction {
        @Deprecated
        @JSONField(name = "enabled", serialize = false) public boolean enabled;

        @JSONField(name = "actionNames") public String[] actionNames;

        public final Notification.Action[] findActions(final StatusBarNotification sbn) {
            // Streams the notification through OptionalUtil.streamOf, maps and flat-maps it
            // through the helper function objects, and keeps the elements that the ItemPredicate
            // bound to this accepts. It then collects them into a Notification.Action array.
            return (Notification.Action[]) t0_2.i(17, OptionalUtil.streamOf(sbn)
                    .map(new MappingFunction(14))
                    .map(new ValueFunction(16)))
                    .flatMap(new FunctionDispatcher2(13))
                    .filter(new ItemPredicate(8, this))
                    .toArray(new MixedArrayFactory(2));
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (o instanceof TriggerButtonAction) {
                final TriggerButtonAction ti = (TriggerButtonAction) o;

                // Names are compared pairwise with ValueEqualizer, which is plain string equality.
                return ArrayMatchUtil.arraysEqual(ti.actionNames, actionNames, new ValueEqualizer());
            } else return false;
        }
    }

    public static final class TimeCondition {

        @JSONField(name = "start") public int rangeStart;
        @JSONField(name = "end") public int rangeEnd;

        /** NotificationActionHandler's name for isInTimeRange. */
        public final boolean matches(long now) {
            return isInTimeRange(now);
        }

        public final boolean isInTimeRange(long now) {
            // Equal bounds, including the default 0 and 0, mean no time restriction.
            if (rangeStart == rangeEnd) return true;

            final long timeOfTheDay = TimeUtil.getMillisOfDay(now);
            // When start is after end, the range wraps past midnight. With start 900 and end 100,
            // the times 950 and 50 match and 500 does not; both ends are inclusive.
            return rangeStart < rangeEnd
                    ? timeOfTheDay >= rangeStart && timeOfTheDay <= rangeEnd
                    : timeOfTheDay >= rangeStart || timeOfTheDay <= rangeEnd;
        }
    }

    public static final class WeekCondition {

        /**
         * One Calendar shared by every WeekCondition. isEnabledOn sets its time on each call
         * before reading it, so no value from an earlier call reaches the result.
         */
        public static final Calendar calendar = Calendar.getInstance();

        /**
         * Calendar day numbers, Sunday 1 to Saturday 7. All seven are set by default, and an empty
         * array makes isEnabledOn false for every time.
         */
        @JSONField(name = "days") public int[] days = {
                Calendar.SUNDAY,
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY
        };

        /** NotificationActionHandler's name for isEnabledOn. */
        public final boolean matches(long millis) {
            return isEnabledOn(millis);
        }

        public final boolean isEnabledOn(long millis) {

            calendar.setTimeInMillis(millis);
            final int currentDay = calendar.get(Calendar.DAY_OF_WEEK); // SUNDAY -> SATURDAY, [1, 7]

            return IntStream.of(days).anyMatch(new DayPredicate(currentDay, 0));
        }
    }

    public static final class ScreenCondition {
        public static final int SCREEN_STATE_BOTH = 0;
        public static final int SCREEN_STATE_ON = 1;
        public static final int SCREEN_STATE_OFF = 2;

        /**
         * One of the three SCREEN_STATE values; 0, the default, is SCREEN_STATE_BOTH.
         */
        @JSONField(name = "type") public int type;
    }

    public static final class ChargeCondition {
        /**
         * Android's plug values are shifted left one bit so that bit 0 is free for
         * CHARGE_MASK_BATTERY. AC 1 becomes 2, USB 2 becomes 4 and wireless 4 becomes 8, so
         * CHARGE_MASK_ALL is 15.
         */
        public static final int CHARGE_MASK_AC = BatteryManager.BATTERY_PLUGGED_AC << 1;
        public static final int CHARGE_MASK_WIRED = CHARGE_MASK_AC | ChargeCondition.CHARGE_MASK_USB;
        public static final int CHARGE_MASK_BATTERY = 1;
        public static final int CHARGE_MASK_WIRELESS = BatteryManager.BATTERY_PLUGGED_WIRELESS << 1;
        public static final int CHARGE_MASK_USB = BatteryManager.BATTERY_PLUGGED_USB << 1;
        public static final int CHARGE_MASK_ALL = CHARGE_MASK_BATTERY
                | CHARGE_MASK_AC
                | CHARGE_MASK_USB
                | CHARGE_MASK_WIRELESS;

        /**
         * Legacy single-choice charge state, read only when typeMask is 0.
         */
        @Deprecated public static final int CHARGE_STATE_BOTH = 0;
        @Deprecated public static final int CHARGE_STATE_ON = 1;
        @Deprecated public static final int CHARGE_STATE_OFF = 2;
        @Deprecated
        @JSONField(name = "type") public int type;

        @JSONField(name = "mask") public int typeMask = 0;

        public final int resolveMask() {
            // A non-zero mask set by newer rules takes precedence over the legacy type.
            if (typeMask != 0) return typeMask;

            switch (type) {
                // ON allows any plug source: ~1 & 15 is 14. BOTH and unknown values allow
                // everything.
                case CHARGE_STATE_ON: return ~CHARGE_MASK_BATTERY & CHARGE_MASK_ALL;
                case CHARGE_STATE_OFF: return CHARGE_MASK_BATTERY;
                case CHARGE_STATE_BOTH: default: return CHARGE_MASK_ALL;
            }
        }

        /** NotificationActionHandler's name for matchesCharging. */
        public final boolean matches(Context context, boolean isCharging) {
            return matchesCharging(context, isCharging);
        }

        /** FilterCard's name for resolveMask (the charge mask the card describes). */
        public final int getChargeType() {
            return resolveMask();
        }

        public final boolean matchesCharging(Context context, boolean isCharging) {

            // A true isCharging argument matches without looking at the mask.
            if (isCharging) return true;

            // Registering a null receiver for the sticky battery broadcast only returns its last
            // Intent, or null when there is none.
            final Intent batteryIntent = context
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int oldBattery = -1;
            if (batteryIntent != null) {
                oldBattery = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            }

            // EXTRA_PLUGGED 0 means running on battery, giving mask 1; USB, 2, gives 4. With no
            // Intent, -1 shifts to -2.
            final int mask = oldBattery == 0 ? CHARGE_MASK_BATTERY : oldBattery << 1;
            return IntArrayUtils.containsFlags(new int[]{mask}, resolveMask());
        }
    }

    /**
     * type selects which arrays apply: strArray for the any and all modes, strArray1 and strArray2
     * for contain-and-not-contain.
     */
    public static final class TextCondition {
        public static final int TYPE_KEYWORDS_DEFAULT = 0; // no condition
        public static final int TYPE_KEYWORDS_CONTAIN_ANY = 1;
        public static final int TYPE_KEYWORDS_NOT_CONTAIN_ANY = 2;
        public static final int TYPE_REGEX = 3;
        public static final int TYPE_ADVANCED = 4;
        public static final int TYPE_KEYWORDS_CONTAIN_AND_NOT_CONTAIN = 5;
        public static final int TYPE_KEYWORDS_CONTAIN_ALL = 6;
        public static final int TYPE_KEYWORDS_NOT_CONTAIN_ALL = 7;

        @JSONField(name = "ignoreCase") public boolean ignoreCase = true;

        @JSONField(name = "strs") public String[] strArray = new String[0];
        @JSONField(name = "strs1") public String[] strArray1 = new String[0];
        @JSONField(name = "strs2") public String[] strArray2 = new String[0];

        @JSONField(name = "regex") public String regex;
        @JSONField(name = "type") public int type;
        @JSONField(name = "advanced") public AdvancedFilter advancedFilter;

        public final boolean matchesNotification(StatusBarNotification sbn) {
            // Joins title, text and subtext with single spaces, keeping only the pieces
            // NotificationFilter accepts. It passes sbn along so TYPE_ADVANCED can use it.
            final String allText = Stream.of(
                    NotificationUtils.getTitle(sbn),
                    NotificationUtils.getText(sbn),
                    NotificationUtils.getSubText(sbn)
            ).filter(new NotificationFilter(11)).collect(Collectors.joining(" "));
            return matchesText(Constants.orDefault(allText, ""), sbn);
        }

        public final boolean matchesText(String allText, StatusBarNotification sbn) {
            switch (type) {
                case TYPE_KEYWORDS_CONTAIN_AND_NOT_CONTAIN:
                    // At least one filtered strArray1 keyword must appear in the text, and the
                    // ConfigurablePredicate check over strArray2 must find no match.
                    return Stream.of(strArray1).filter(new SwitchPredicate(4)).anyMatch(new RulePredicate(2, this, allText)) &&
                            t0_2.i(16, Stream.of(strArray2)).noneMatch(new ConfigurablePredicate(3, this, allText)
                    );

                case TYPE_KEYWORDS_CONTAIN_ANY:
                    // True if the text contains any filtered keyword; with no keywords left after
                    // filtering, false.
                    return Stream.of(strArray)
                            .filter(new ConditionPredicate(3))
                            .anyMatch(new RulePredicate(0, this, allText));

                case TYPE_KEYWORDS_NOT_CONTAIN_ANY:
                    // True when no filtered keyword appears; with no keywords left after
                    // filtering, true.
                    return Stream.of(strArray)
                            .filter(new SwitchPredicate(3))
                            .noneMatch(new RulePredicate(1, this, allText));

                case TYPE_KEYWORDS_CONTAIN_ALL:
                    // allMatch on an empty keyword stream is true, so a condition without keywords
                    // matches every text.
                    return Stream.of(strArray)
                            .filter(new ConditionPredicate(4))
                            .allMatch(new ContainsPredicate(this, allText, 0));

                case TYPE_KEYWORDS_NOT_CONTAIN_ALL:
                    // True when at least one keyword is missing; with no keywords, allMatch is
                    // true and the result is false.
                    return !Stream.of(strArray)
                            .filter(new ConditionPredicate(5))
                            .allMatch(new ContainsPredicate(this, allText, 1));

                case TYPE_REGEX:
                    // An empty or null regex never matches. find looks anywhere in the text rather
                    // than requiring a full match, and an invalid pattern throws
                    // PatternSyntaxException from compile.
                    return !TextUtils.isEmpty(regex)
                            && Pattern.compile(regex, Pattern.MULTILINE).matcher(allText).find();
                case TYPE_ADVANCED:
                    // Needs both a filter and a live notification; otherwise it is false.
                    return advancedFilter != null &&
                            sbn != null &&
                            advancedFilter.matches(sbn);
                case TYPE_KEYWORDS_DEFAULT:
                    return true;
                // Unknown type codes reject every text.
                default:
                    return false;
            }
        }

        /** NotificationActionHandler's name for matchesFields. */
        public final boolean matches(final NotificationRecord record) {
            return matchesFields(record);
        }

        public final boolean matchesFields(final NotificationRecord record) {
            // Joins the stored record's title, text and subtext the same way as for a live
            // notification. Because sbn is null here, a TYPE_ADVANCED condition never matches
            // through this path.
            final String allText = Stream.of(
                    record.title,
                    record.text,
                    record.subText
            ).filter(new ConditionPredicate(6)).collect(Collectors.joining(" "));
            return matchesText(Constants.orDefault(allText, ""), null);
        }
    }

    public static final class AppCondition {

        public static final int MATCH_MODE_CONTAINS = 0;
        public static final int MATCH_MODE_NOT_CONTAINS = 1;
        public static final int MATCH_MODE_ALL_APPS = 2;

        @JSONField(name = "type") public int type = MATCH_MODE_ALL_APPS;
        @JSONField(name = "appUIDs") public PackageUser[] appUIDs = new PackageUser[0];

        public final boolean matchesAnyApp(final PackageUser... apps) {
            // True when at least one app matches; with no apps passed, false.
            return Stream.of(apps).anyMatch(this::matchesApp);
        }

        /** NotificationActionHandler's name for matchesApp. */
        public final boolean matches(final PackageUser app) {
            return matchesApp(app);
        }

        public final boolean matchesApp(final PackageUser app) {
            // A null app fails every mode, even MATCH_MODE_ALL_APPS.
            if (app == null) return false;
            switch (type) {
                case MATCH_MODE_ALL_APPS: return true;
                // With an empty appUIDs list, CONTAINS gives false and NOT_CONTAINS gives true.
                case MATCH_MODE_CONTAINS: return Stream.of(appUIDs)
                        .anyMatch(new FilterPredicate(2, this, app));
                case MATCH_MODE_NOT_CONTAINS: return Stream.of(appUIDs)
                        .noneMatch(new ConfigurablePredicate(2, this, app));
                default: return false;
            }
        }

        public static boolean isSameApp(PackageUser first, PackageUser second) {
            // Needs the same package name and then either the same user value or both users
            // passing UserHandles.isCurrentOrAllUsers. The && inside the parentheses binds before
            // the ||.
            return TextUtils.equals(first.packageName, second.packageName) &&
                    (first.user == second.user || UserHandles.isCurrentOrAllUsers((MainApplication) App.instance, first.user) &&
                            UserHandles.isCurrentOrAllUsers((MainApplication) App.instance, second.user));
        }
    }
}
