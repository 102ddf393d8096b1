package app.actions;

import android.view.View;

/**
 * Binds a fixed position to a shared callback, so each item's click reports its own index.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final OnItemClickCallback listener;
    public final int position;

    public IndexedClickListener(OnItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
