package listeners;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two of the interface's callbacks are fixed here as final no-ops.
 */
public abstract class RecyclerTouchAdapter implements RecyclerView.s_2 {
    @Override
    public final void a(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void e(boolean z) {
    }
}
