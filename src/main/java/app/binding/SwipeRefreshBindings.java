/*
 * Data binding setters for SwipeRefreshLayout. One passes the refreshing flag straight to the
 * layout. The other wraps an InverseBindingListener in a SwipeRefreshCallback and hands it to
 * ViewListenerUtils.attach.
 */
package app.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.InverseBindingListener;
import app.util.ViewListenerUtils;

import java.util.Objects;

public final class SwipeRefreshBindings {

	public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean isRefreshing) {
		swipeRefreshLayout.setRefreshing(isRefreshing);
	}

	public static void setOnRefreshListener(SwipeRefreshLayout swipeRefreshLayout, final InverseBindingListener listener) {
		// A null listener fails here with NullPointerException instead of later, when a refresh is
		// dispatched.
		Objects.requireNonNull(listener);
		ViewListenerUtils.attach(swipeRefreshLayout, new SwipeRefreshCallback(listener));
	}
}
