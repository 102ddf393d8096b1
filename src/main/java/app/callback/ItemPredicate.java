/*
 * One Predicate type whose test picks a comparison by its kind. It matches the input against an
 * operand given at construction, such as an app row, a rule, an array of posted notifications or a
 * billing SKU. Several kinds hand off to helpers elsewhere (NotificationHandler,
 * NotificationMatcher, the history loader). Kind 8 builds a small stream that uses
 * ExtractorFunction kind 9 and BoundPredicate kind 5. and, negate and or keep the interface's
 * default composition for every kind.
 */
package app.callback;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.chartdata.OverviewFragment;
import app.listeners.AppItemViewModel;
import app.notification.PackageListStore;
import app.notification4.NotificationHandler;
import app.notification5.CalendarDay;
import app.notification5.NotificationMatcher;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify2.BoundPredicate;
import app.pkg.PackageUser;
import app.pref.SelectItem;

import com.android.billingclient.api.SkuDetails;
import com.mirotra.base.util.OptionalUtil;

import java.util.function.Predicate;
import java.util.function.Predicate;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import notification.history.NotificationHistoryItem;
import notification.history.NotificationHistoryLoader;

public final class ItemPredicate implements Predicate {
	public final int kind;
	public final Object operand;

	public ItemPredicate(int kind, Object operand) {
		this.kind = kind;
		this.operand = operand;
	}

	@Override
	public final Predicate and(Predicate other) {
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
			default:
				return Predicate.super.and(other);
		}
	}

	@Override
	public final Predicate negate() {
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
			default:
				return Predicate.super.negate();
		}
	}

	@Override
	public final Predicate or(Predicate other) {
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
			default:
				return Predicate.super.or(other);
		}
	}

	@Override
	public final boolean test(Object obj) {
		switch (this.kind) {
			case 0:
				AppItemViewModel other = (AppItemViewModel) operand;
				// RowFactory.isSelectable uses this kind to test each chosen app against one row.
				// Equality is PackageUser.equals, so a null input throws.
				return ((PackageUser) obj).equals(other.app);
			case 1:
				// This is null-safe: two nulls count as equal, and boxed values compare by value,
				// not identity.
				return Objects.equals((Integer) obj, (Integer) operand);
			case 2:
				SelectItem.Option item = (SelectItem.Option) obj;
				return item.value == ((SelectItem) operand).selected;
			case 3:
				Rule rule1 = (Rule) operand;
				Rule rule2 = (Rule) obj;
				if (rule2.textCondition.type != rule1.textCondition.type) return false;
				// same text-condition type, except types 3 and 4
				int ruleType = rule2.textCondition.type;
				return ruleType != 3 && ruleType != 4;
			case 4:
				Rule.Action action1 = (Rule.Action) operand;
				Rule.Action action2 = (Rule.Action) obj;
				// Actions match by type alone, whatever their other fields hold.
				return action1.type == action2.type;
			case 5:
				StatusBarNotification[] entries = (StatusBarNotification[]) operand;
				NotificationRecord record = (NotificationRecord) obj;
				return NotificationHandler.hasNoMatch(entries, record);
			case 6:
				NotificationHandler handler = (NotificationHandler) operand;
				StatusBarNotification entry = (StatusBarNotification) obj;
				HashMap groups = NotificationHandler.groupKeys;
				// true when the posting app is not in the handler's package list
				PackageUser app = new PackageUser(entry.getPackageName(), entry.getUser());
				return !PackageListStore.INSTANCE.containsPackage(handler.listener, app);
			case 7:
				StatusBarNotification notification = (StatusBarNotification) operand;
				NotificationMatcher matcher = (NotificationMatcher) obj;
				return matcher.matches(notification);
			case 8:
				Rule.TriggerButtonAction action = (Rule.TriggerButtonAction) operand;
				Notification.Action action3 = (Notification.Action) obj;
				// True when any of the trigger's action names, each streamed through
				// ExtractorFunction kind 9, satisfies BoundPredicate kind 5 bound to the
				// notification action.
				return OptionalUtil.streamOfArray(action.actionNames)
						.flatMap(new ExtractorFunction(9))
						.anyMatch(new BoundPredicate(5, action3));
			case 9:
				ApplicationInfo applicationInfo = (ApplicationInfo) operand;
				PackageUser appItem = (PackageUser) obj;
				// TextUtils.equals treats two null package names as equal.
				return TextUtils.equals(appItem.packageName, applicationInfo.packageName);

			case 10:
				// day item with the same absDay
				OverviewFragment overviewFragment = (OverviewFragment) operand;
				CalendarDay calendarDay = (CalendarDay) obj;
				return overviewFragment.viewModel.todayTimestamp.get() == calendarDay.absDay;

			case 11:
				List packageList = (List) operand;
				NotificationHistoryItem historyItem = (NotificationHistoryItem) obj;
				return NotificationHistoryLoader.HistoryListSession.isNotInList(packageList, historyItem);

		}
		// Any kind not listed above, such as 12, compares the input string with the SKU of the
		// SkuDetails operand, using null-safe TextUtils.equals.
		SkuDetails skuDetails = (SkuDetails) operand;
		return TextUtils.equals((String) obj, skuDetails.getSku());
	}
}
