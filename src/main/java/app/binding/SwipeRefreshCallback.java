/*
 * Adapts an InverseBindingListener to ListenerContainer: each dispatch call triggers onChange on
 * the wrapped listener.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;


import listeners.ListenerContainer;

public final class SwipeRefreshCallback implements ListenerContainer {
	public final InverseBindingListener refreshListener;

	public SwipeRefreshCallback(InverseBindingListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void dispatch() {
		this.refreshListener.onChange();
	}
}
