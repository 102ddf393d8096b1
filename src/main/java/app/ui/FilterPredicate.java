/*
 * A Predicate whose test depends on kind, with target playing a different role in each: a Class, a
 * match condition, a menu item, a tabs page or a filter section. and, negate and or use the
 * interface defaults for every kind.
 */
package app.ui;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MainTabsPage;
import app.chartdata.SearchCallbacks;

import app.filter.ActionFilter;

import app.lormevia.NotificationDetailPresenter;

import app.notification5.MatchCondition;
import app.notification5.Rule;

import com.mirotra.nq.R;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
	public final int kind;
	public final Object target;

	public FilterPredicate(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Predicate and(Predicate predicate) {
		switch (kind) {
			case 0:
				return Predicate.super.and(predicate);
			case 1:
				return Predicate.super.and(predicate);
			case 2:
				return Predicate.super.and(predicate);
			case 3:
				return Predicate.super.and(predicate);
			default:
				return Predicate.super.and(predicate);
		}
	}

	@Override
	public final Predicate negate() {
		switch (kind) {
			case 0:
				return Predicate.super.negate();
			case 1:
				return Predicate.super.negate();
			case 2:
				return Predicate.super.negate();
			case 3:
				return Predicate.super.negate();
			default:
				return Predicate.super.negate();
		}
	}

	@Override
	public final Predicate or(Predicate predicate) {
		switch(kind) {
		case 0:
			return Predicate.super.or(predicate);
		case 1:
			return Predicate.super.or(predicate);
		case 2:
			return Predicate.super.or(predicate);
		case 3:
			return Predicate.super.or(predicate);
		default:
			return Predicate.super.or(predicate);
		}
	}

	@Override
	public final boolean test(Object obj) {
		switch (kind) {
			case 0: {
				Class _class = (Class) target;
				RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) obj;
				// True only for a listener that is an instance of the target Class; null gives
				// false.
				return _class.isInstance(listener);
			}
			case 1: {
				MatchCondition condition = (MatchCondition) target;
				String key = (String) obj;
				// TextUtils.equals handles null, so a null key matches a null matchType.
				return TextUtils.equals(key, condition.matchType);
			}
			case 2: {
				MenuItem item = (MenuItem) target;
				Rule rule = (Rule) obj;
				String str = NotificationDetailPresenter.ACTION_APP_NOTIFICATION_SETTINGS;
				int ruleId = rule.id;
				int itemId = item.getItemId();
				// Matches a rule whose id equals the menu item's id.
				boolean result = ruleId == itemId;
				return result;
			}
			case 3: {
				MainTabsPage page = (MainTabsPage) target;
				SearchCallbacks callbacks = (SearchCallbacks) obj;
				// Every test calls onOpen on the callbacks as a side effect, then answers only
				// whether the page currently shows the timeline menu id; the result does not
				// depend on the callbacks.
				callbacks.onOpen();
				int currentPage = page.currentPage;
				boolean result = R.id.menu_timeline == currentPage;
				return result;
			}
			default: {
				ActionFilter.Section section = (ActionFilter.Section) target;
				Rule.Action action = (Rule.Action) obj;
				int actionType = action.type;
				int selectedType = section.outer.filter.type;
				// Keeps actions whose type equals the one selected in the section's filter.
				boolean result = selectedType == actionType;
				return result;
			}
		}
	}
}
