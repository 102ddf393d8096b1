/*
 * A second kind-switched Function, alongside ExtractorFunction: apply chooses a conversion by the
 * kind passed in. The conversions cover JSON reads and writes of apps and rules, and field reads
 * from rules, options, notifications and calendar days. They also wrap values, arrays and lists as
 * streams. Several kinds share one branch (2 and 28, 3 and 5, 4 and 27), and kinds 21 and 26 give
 * the same result. andThen and compose keep the interface defaults.
 */
package app.callback;

import android.app.Notification;

import app.chips.ListItem;
import app.config.ActionInfos;
import app.launcher.actions.FilterRuleEditActivity;
import app.notification5.CalendarDay;
import app.notification5.Rule;
import app.notification5.RuleStats;
import app.notifications.NotificationDebugger;
import app.parcel.StringListParcel;
import app.pkg.PackageUser;
import app.pref.SelectItem;
import app.sort.SortOrders;
import app.view.SwitchFunction;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;

import java.util.Collection;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Function;
import java.util.stream.IntStream;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import notification.history.NotificationHistoryItem;

public final class ValueFunction implements Function {
	public final int kind;

	public ValueFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Function andThen(Function other) {
		switch (this.kind) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			default:
				return Function.super.andThen(other);
		}
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				String str1 = (String) obj;
				int result = AppPickerActivity.NO_RESULT;
				// Kind 0 reads a PackageUser from JSON and kind 1 writes one, both through
				// JsonSerializer.
				return (PackageUser) JsonSerializer.deserialize(PackageUser.class, str1);
			case 1:
				return JsonSerializer.serialize((PackageUser) obj);
			case 2:
			case 28:
				return ((List) obj).stream();
			case 3:
			case 5:
				return ((Locale) obj).getLanguage();
			case 4:
			case 27:
				return ((String) obj).trim();
			case 6:
				return ((SelectItem.Option) obj).title;
			case 7:
				return ((SelectItem.Option) obj).value;

			case 8:
				// Wraps a value of any type, not just one type, through OptionalUtil.streamOf.
				return OptionalUtil.streamOf(obj);

			case 9:
				// Convert the string to DeSerialize
				String str = (String) obj;
				int defaultMode = FilterRuleEditActivity.DEFAULT_MODE;
				return (Rule) JsonSerializer.deserialize(Rule.class, str);
			case 10:
				Rule rule = (Rule) obj;
				// Each action of the rule is mapped by SwitchFunction kind 1 bound to that rule,
				// so the stream has one element per action.
				return Arrays.stream(rule.actions)
						.map(new SwitchFunction(1, rule));
			case 11:
				Map entries = (Map) obj;
				return NotificationDebugger.entriesStream(entries);
			case 12:
				RuleStats ruleStats = (RuleStats) obj;
				Collator collator = SortOrders.collator;
				// The count is negated so an ascending sort puts the largest counts first: counts
				// 7 and 3 become -7 and -3, and -7 sorts before -3.
				return -ruleStats.filteredCount;
			case 13:
				return ((androidx.core.app.NotificationCompat.MessagingStyle.Message) obj).getText();
			case 14:
				return ((Rule) obj).textCondition.strArray2;
			case 15:
				// Streams the values of the int array as an IntStream, with no boxing.
				return IntStream.of((int[]) obj);
			case 16:
				return ((Notification) obj).actions;
			case 17:
				return ((PackageUser) obj).hashCode();
			case 18:
				return OptionalUtil.streamOf((PackageUser) obj);
			case 19:
				return ((StringListParcel) obj).items;
			case 20:
				return OptionalUtil.streamOf((Notification.Action) obj);
			case 21:
				return Arrays.stream(((Rule) obj).actions);
			case 22:
				return ((CalendarDay) obj).description;
			case 23:
				return ((ActionInfos.ActionInfo) obj).action;
			case 24:
				return OptionalUtil.streamOfArray((String[]) obj);
			case 25:
				// the row's app, which the timeline compares with its neighbours' (NotificationHistoryItem.onBind)
				return ((NotificationHistoryItem) obj).notification.getEffectiveAppUID();
			case 26:
				Rule rule1 = (Rule) obj;
				return Arrays.stream(rule1.actions);
		}
		// Only kinds outside 0 to 28 reach this point, since every number in that range has its
		// own branch. The input is read as a ListItem and its model is returned.
		ListItem item = (ListItem) obj;
		return item.model;
	}

	@Override
	public final Function compose(Function other) {
		switch (this.kind) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			default:
				return Function.super.compose(other);
		}
	}
}
