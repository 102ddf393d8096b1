/*
 * Binds one adapter position to a click listener, so each click reports that position and the
 * clicked view to the callback; the position is fixed at construction and never changes.
 */
package app.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClick(int i, View view);
    }

    public PositionClickListener(
            ClickCallback callback,
            int position
    ) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }
}
