/*
 * Turns a long press on an app list row into a call to the picker's dialog state with the row's
 * position. It reads both view models from the binding that was passed in as the callback.
 */
package app.click;

import android.view.View;

import app.databinding.AppItemBindingImpl;
import app.databinding.LayoutBinding;
import app.listeners.AppItemViewModel;
import app.listeners.AppPickerViewModel;
import app.ui.BaseListItem;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public LongClickForwarder(
            LongClickCallback callback
    ) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The callback must be an AppItemBindingImpl; any other LongClickCallback throws
        // ClassCastException here.
        AppItemBindingImpl binding = (AppItemBindingImpl) this.callback;
        BaseListItem baseListItem = (AppItemViewModel) binding.mAppItemViewModel;
        AppPickerViewModel appPickerViewModel = (AppPickerViewModel) binding.mAppPickerViewModel;
        // When no picker is bound, returning false leaves the long press unconsumed, so Android
        // can pass it on.
        boolean handled = true;
        if (appPickerViewModel != null) {
            appPickerViewModel.dialogState.b(baseListItem.position);
        } else {
            handled = false;
        }
        return handled;
    }

    public interface LongClickCallback {
    }
}
