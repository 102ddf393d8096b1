/*
 * Fixes two item touch callbacks as final no-ops. Subclasses then implement only
 * onInterceptTouchEvent.
 */
package listeners;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchAdapter implements RecyclerView.OnItemTouchListener {
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
