/*
 * One Function type whose apply picks one of many small conversions by the kind fixed at
 * construction; callers pass new ExtractorFunction(n), as ItemPredicate kind 8 does with kind 9.
 * The conversions cover JSON round trips of apps, rules and records, and field reads from rules,
 * records, resolve entries and list rows. They also turn arrays, lists or single strings into
 * streams. andThen and compose keep the interface's default behaviour for every kind, so only
 * apply varies.
 */
package app.callback;

import android.content.pm.ResolveInfo;

import app.chips.ListItem;
import app.config.StatusEntry;
import app.notification.RecentRuleStore;
import app.notification.RuleManager;
import app.notification.RuleMap;
import app.notification5.HourlyBarEntry;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notifications.NotificationInfos;
import app.parcel.StringListParcel;
import app.pkg.PackageUser;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.OptionalUtil;

import app.chartdata.NotificationFilterViewModel;

import java.util.Collection;
import java.util.Arrays;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import notification.history.NotificationHistoryItem;

public final class ExtractorFunction implements Function {
	public final int kind;

	public ExtractorFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Function andThen(Function after) {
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
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				String str = JsonSerializer.serialize((PackageUser) obj);
				return str;
			case 1:
				// Null maps to 0 instead of throwing, and any other value gives its own hashCode.
				return obj == null ? 0 : obj.hashCode();

			case 2:
				Deque d = (Deque) obj;
				// Copies the deque into a new list in its iteration order, head first, so later
				// changes to the deque do not reach the result.
				List<String> result = new ArrayList<>(d);
				return result;
			case 3:
				return NotificationInfos.fromMap((Map) obj);
			case 10:
				return ((List) obj).size();

			case 4:
				return ((Rule) obj).appCondition.appUIDs;
			case 5:
				return ((Rule) obj).textCondition.strArray1;
			case 6:
				return OptionalUtil.streamOfArray((String[]) obj);
			case 25:
				return OptionalUtil.streamOf((String) obj);
			case 7:
				// Arrays.stream fails on a null array, unlike kind 6.
				return Arrays.stream((String[]) obj);
			case 14:
				return (NotificationRecord) JsonSerializer.deserialize(NotificationRecord.class, (String) obj);
			case 8:
				// Kinds 8, 9 and 25 do the same thing: each wraps one string as a stream through
				// OptionalUtil.streamOf.
				return OptionalUtil.streamOf((String) obj);
			case 9:
				return OptionalUtil.streamOf((String) obj);
			case 11:
				androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
				RuleMap ruleMap = RuleMap.INSTANCE;
				// Only the pair's first element, an app, is returned, and the second element is
				// ignored.
				return (PackageUser) pair.first;
			case 12:
				RuleManager ruleManager = RuleManager.INSTANCE;
				return (Rule) JsonSerializer.deserialize(Rule.class, (String) obj);
			case 13:
				NotificationRecord record = ((NotificationRecord) obj);
				RecentRuleStore recentRuleStore = RecentRuleStore.INSTANCE;
				return record.key;
			case 15:
				return ((StringListParcel) obj).items;
			case 16:
				return ((List) obj).stream();
			case 17:
				Optional opt = (Optional) obj;
				// An empty Optional makes get throw NoSuchElementException, so callers must pass a
				// present one.
				return (Rule) opt.get();
			case 18:
				return ((String) obj).trim();
			case 19:
				return ((PackageUser) obj).packageName;
			case 20:
				return ((StatusEntry.PurchaseStatus) obj).showAlipayPurchased;
			case 21:
				// id of the rule held by the item
				NotificationFilterViewModel.RuleFilterKey h = (NotificationFilterViewModel.RuleFilterKey) obj;
				return ((Rule) h.key).id;
			case 22:
				return ((Rule.Action) obj).triggerButtonAction;
			case 23:
				// the row's app, which the timeline compares with its neighbours' (NotificationHistoryItem.onBind)
				return ((NotificationHistoryItem) obj).notification.getEffectiveAppUID();
			case 24:
				HourlyBarEntry entry = (HourlyBarEntry) obj;
				return entry.absHour2;
			case 26:
				// first non-null package name of the resolved component
				ResolveInfo resolveInfo = (ResolveInfo) obj;
				// The sources are checked in this order: resolvePackageName, then the activity,
				// service and provider entries. For example, an entry with only serviceInfo set
				// gives the service's package, and null comes back only when every source is null.
				String packageName = resolveInfo.resolvePackageName;
				if (packageName != null) return resolveInfo.resolvePackageName;
				if (resolveInfo.activityInfo != null) {
					packageName = resolveInfo.activityInfo.packageName;
					if (packageName != null) return packageName;
				}
				if (resolveInfo.serviceInfo != null) {
					packageName = resolveInfo.serviceInfo.packageName;
					if (packageName != null) return packageName;
				}
				if (resolveInfo.providerInfo != null) {
					packageName = resolveInfo.providerInfo.packageName;
					if (packageName != null) return packageName;
				}
				return null;
			case 27:
				resolveInfo = (ResolveInfo) obj;
				// Unlike kind 26, this reads activityInfo directly, so the input must be an entry
				// that resolved to an activity.
				return resolveInfo.activityInfo.packageName;
		}
		// Kind 28, and any kind not listed above, ends here: the input is treated as a ListItem
		// and its model is returned.
		ListItem item = (ListItem) obj;
		return item.model;
	}

	@Override
	public final Function compose(Function before) {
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
				return Function.super.compose(before);
		}
	}
}
