/*
 * Claims qualifying releases in onInterceptTouchEvent and leaves the other touch callbacks empty,
 * so the list handles every other gesture itself.
 */
package app.items;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.lormevia.DetailSheet;

// Finishes the sheet's activity on a quick tap that hits no child view.
public abstract class TapOutsideDismissListener implements RecyclerView.OnItemTouchListener {
    public final DetailSheet outer;

    public TapOutsideDismissListener(DetailSheet outer) {
        this.outer = outer;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only action 1 (MotionEvent.ACTION_UP) is examined; downs and moves pass through to the
        // list.
        if (e.getAction() != 1) {
            return false;
        } else if (rv.findChildViewUnder(e.getX(), e.getY()) != null) {
            return false;
        } else {
            // A press held longer than 200 ms after its down event is left to the list, since it
            // is not a tap.
            long dt = e.getEventTime() - e.getDownTime();
            if (dt > 200L) {
                return false;
            } else {
                DetailSheet detailSheet = this.outer;
                if (!detailSheet.isExpanded) {
                    detailSheet.activity.finish();
                }

                // The tap is consumed even while the sheet is expanded, and in that case nothing
                // else happens.
                return true;
            }
        }
    }
}
