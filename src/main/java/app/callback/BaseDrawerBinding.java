package app.callback;

import android.text.TextUtils;

import app.chartdata.SearchFilterBinder;
import app.listeners.AppItemViewModel;

import kotlin.text.StringsKt;
import notification.history.NotificationHistoryLoader;

/**
 * A row filter of the list loaders, chosen by {@code kind} (LayoutTransformer builds it).
 * Kind 0 (the app picker's RowFactory): an app row passes when the picker's search text is empty
 * or its label contains that text, ignoring case (as the selection list's search does); other rows
 * always pass. Kind 14 (NotificationHistoryLoader's session, through its kind 3 transformer): the
 * timeline's search, a history row passing when it holds a word of the session's search text and
 * passes the filter model (SearchFilterBinder over the session's SearchPresenter). No caller builds
 * another kind; those pass every row.
 */
public final class BaseDrawerBinding implements io.reactivex.functions.Predicate {
	public final int kind;
	public final Object target;

	public BaseDrawerBinding(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean test(Object obj) {
		switch (this.kind) {
			case 0:
				ConfigHolder holder = (ConfigHolder) this.target;
				String query = holder.outer.source.get();
				if (TextUtils.isEmpty(query) || !(obj instanceof AppItemViewModel)) {
					return true;
				}
				String label = ((AppItemViewModel) obj).label;
				return label != null && StringsKt.contains(label, query, true);
			case 14:
				NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) this.target;
				return session.preferences.focusListener.test(obj);
			default:
				return true;
		}
	}
}
