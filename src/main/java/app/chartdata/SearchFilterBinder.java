package app.chartdata;

import android.text.TextUtils;
import android.view.View;

import app.notification5.NotificationRecord;

import notification.history.NotificationHistoryItem;

/**
 * The timeline search of a SearchPresenter. As the search field's View.OnFocusChangeListener
 * (SearchPresenter.focusListener): gaining focus marks the presenter as searching (as
 * FocusChangeListener kind 0 does); losing it changes nothing. As the rx Predicate over the
 * timeline rows (notification.history.HistoryTransformer kind 1): with an empty query every row passes; otherwise a
 * history row passes when its title, text or package name contains the query, ignoring case.
 * Rows that are not history rows always pass.
 */
public final class SearchFilterBinder implements View.OnFocusChangeListener, io.reactivex.functions.Predicate {
    public final SearchPresenter presenter;

    public SearchFilterBinder(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.presenter.searching.set(true);
        }
    }

    @Override
    public final boolean test(Object item) {
        String query = this.presenter.searchText.get();
        if (TextUtils.isEmpty(query) || !(item instanceof NotificationHistoryItem)) {
            return true;
        }
        NotificationRecord record = ((NotificationHistoryItem) item).notification;
        String needle = query.toLowerCase();
        return contains(record.title, needle) || contains(record.text, needle) || contains(record.appUID != null ? record.appUID.packageName : null, needle);
    }

    private static boolean contains(String value, String needle) {
        return value != null && value.toLowerCase().contains(needle);
    }
}
