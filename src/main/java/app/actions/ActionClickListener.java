package app.actions;

import app.binding.ViewActionListener;

import android.view.View;

/**
 * Adapts a no-argument action to ViewActionListener; the view passed in is ignored.
 */
public final class ActionClickListener implements ViewActionListener {
    public final ActionClickListener.Action callback;

    public ActionClickListener(ActionClickListener.Action callback) {
        this.callback = callback;
    }

    @Override
    public final void onViewAction(View view) {
        this.callback.onAction();
    }

    public interface Action {
        void onAction();
    }
}
