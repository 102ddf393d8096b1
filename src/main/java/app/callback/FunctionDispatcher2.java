/*
 * Implements Function with one apply whose body is picked by the kind given at construction; the
 * bodies feed stream and Optional pipelines over notification rules, records and package users.
 * They parse JSON into PackageUser or NotificationRecord, flatten lists and arrays into streams,
 * pull single fields out of rules, pairs, map entries and list items, and convert CalendarDay
 * values to chart bar entries and back. andThen and compose behave the same for every kind, so
 * composing never depends on which body an instance runs.
 */
package app.callback;

import android.app.Notification;
import android.util.Pair;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;

import java.util.Collection;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Function;

import java.util.List;
import java.util.Map;

import app.notifications.NotificationInfos;
import app.notifications.SnoozeTimes;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import app.notification.RuleMap;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notification5.RuleWithActions;
import app.notification5.CalendarDay;
import app.pkg.PackageUser;
import app.chips.ListItem;

public final class FunctionDispatcher2 implements Function {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public FunctionDispatcher2(int i) {
        this.kind = i;
    }

    /**
     * Every branch, including default, uses the interface default, so the result runs this apply
     * and then passes its output to the given function; a new kind needs no change here.
     */
    @Override // j$.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            case 28:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override // j$.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                int i = AppPickerActivity.NO_RESULT;
                // Kinds 0 and 18 use deserialize, while kind 23 uses deserializeOrNull and can
                // hand a null record to the next stage.
                return (PackageUser) JsonSerializer.deserialize(PackageUser.class, it);
            case 1:
                List it2 = (List) obj;
                // Kinds 1, 17, 21, 22 and 24 each turn a List into a Stream for flatMap-style
                // flattening.
                return it2.stream();
            case 2:
                String it3 = (String) obj;
                return it3.toLowerCase();
            case 3:
                Object it4 = obj;
                // String.valueOf maps a null element to the text "null" rather than throwing.
                return String.valueOf(it4);
            case 4:
                Pair it5 = (Pair) obj;
                // Delegates the whole pair to SnoozeTimes.matchingDays.
                return SnoozeTimes.matchingDays(it5);
            case 5:
                Pair it6 = (Pair) obj;
                CacheFunctionUtil.CacheHandle cacheHandle = NotificationInfos.cache;
                // Returns the pair's first member; if it is not a String the cast throws.
                return (String) it6.first;
            case 6:
                Map.Entry it7 = (Map.Entry) obj;
                return (String) it7.getKey();
            case 7:
                CharSequence[] it8 = (CharSequence[]) obj;
                // Kinds 7, 9, 11 and 13 stream an array through OptionalUtil.streamOfArray.
                return OptionalUtil.streamOfArray(it8);
            case 8:
                Rule.Action rule = (Rule.Action) obj;
                // Extracts the action's hideTemplate field.
                return rule.hideTemplate;
            case 9:
                PackageUser[] packageUserArr = (PackageUser[]) obj;
                return OptionalUtil.streamOfArray(packageUserArr);
            case 10:
                Rule it9 = (Rule) obj;
                // Yields the string array held by the rule's text condition.
                return it9.textCondition.strArray;
            case 11:
                String[] it10 = (String[]) obj;
                return OptionalUtil.streamOfArray(it10);
            case 12:
                Rule it11 = (Rule) obj;
                // Arrays.stream throws NullPointerException if the rule's actions array is null.
                return Arrays.stream(it11.actions);
            case 13:
                Notification.Action[] it12 = (Notification.Action[]) obj;
                return OptionalUtil.streamOfArray(it12);
            case 14:
                List rules = (List) obj;
                // Takes only the first element and casts it to PackageUser; an empty list throws
                // IndexOutOfBoundsException.
                return (PackageUser) rules.get(0);
            case 15:
                androidx.core.util.Pair pairHolder = (androidx.core.util.Pair) obj;
                RuleMap ruleMap = RuleMap.INSTANCE;
                // Keeps the second member of the androidx Pair and drops the first.
                return (RuleMap.RuleEntry) pairHolder.second;
            case 16:
                Rule it13 = (Rule) obj;
                RuleManager ruleManager = RuleManager.INSTANCE;
                // Wraps the rule together with its own actions array.
                return new RuleWithActions(it13, it13.actions);
            case 17:
                List it14 = (List) obj;
                return it14.stream();
            case 18:
                String json = (String) obj;
                PackageListStore packageListStore = PackageListStore.INSTANCE;
                return (PackageUser) JsonSerializer.deserialize(PackageUser.class, json);
            case 19:
                NotificationRecord it15 = (NotificationRecord) obj;
                // Reduces a record to its key, for example to dedupe or index records.
                return it15.key;
            case 20:
                CharSequence str = (CharSequence) obj;
                // Converts any CharSequence to a String; null becomes "null".
                return String.valueOf(str);
            case 21:
                List it16 = (List) obj;
                return it16.stream();
            case 22:
                List it17 = (List) obj;
                return it17.stream();
            case 23:
                String str2 = (String) obj;
                return (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, str2);
            case 24:
                List it18 = (List) obj;
                return it18.stream();
            case 25:
                String it19 = (String) obj;
                // Strips leading and trailing whitespace, so " abc " becomes "abc".
                return it19.trim();
            case 26:
                ListItem it20 = (ListItem) obj;
                // Unwraps a list item to its model.
                return it20.model;
            case 27:
                // Yields the day's absDay boxed as an Object.
                return ((CalendarDay) obj).absDay;
            case 28:
                CalendarDay app2 = (CalendarDay) obj;
                // Builds a bar at x = absDay with height count and attaches the CalendarDay as the
                // entry's data; for absDay 5 and count 3 the bar sits at x 5 with height 3. The
                // default case below reads this attachment back.
                return new com.github.mikephil.charting.data.BarEntry(app2.absDay, app2.count, app2);
            default:
                com.github.mikephil.charting.data.Entry it21 = (com.github.mikephil.charting.data.Entry) obj;
                // Kinds past 28 land here too: returns the data object attached to a chart entry,
                // which is a CalendarDay for entries built by kind 28.
                return it21.getData();
        }
    }

    @Override // j$.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            case 23:
                return Function.super.compose(function);
            case 24:
                return Function.super.compose(function);
            case 25:
                return Function.super.compose(function);
            case 26:
                return Function.super.compose(function);
            case 27:
                return Function.super.compose(function);
            case 28:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
