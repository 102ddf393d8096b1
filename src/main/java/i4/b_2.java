package i4;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's drag-to-select touch listener (R8 name i4.b_2). The app picker's binding adds it to
 * its RecyclerView; a long click on a row calls {@link #b(int)} with that row's position, and from
 * then until the finger lifts every row the finger passes over, and each row between it and the
 * first one, is selected through the {@link Receiver}. Rows that leave the dragged range get back
 * the state they had when the drag started. Near the top or bottom edge the list scrolls on.
 */
public final class b_2 implements RecyclerView.OnItemTouchListener {

    /**
     * What the listener selects rows through (the app picker's SelectionDragListener).
     */
    public interface Receiver {
        int getItemCount();

        boolean isSelected(int position);

        void setSelected(int position, boolean selected);
    }

    public final Receiver receiver;
    /** Height of the edge band, in pixels, in which a drag scrolls the list. */
    public final int hotspotHeight;
    /** Pixels scrolled per move event inside an edge band. */
    public final int scrollStep;

    public boolean active;
    public int startPosition = RecyclerView.NO_POSITION;
    public int lastPosition = RecyclerView.NO_POSITION;
    /** Selection state of each row when the drag started. */
    public boolean[] initialState = new boolean[0];

    public b_2(Context context, Receiver receiver) {
        this.receiver = receiver;
        float density = context.getResources().getDisplayMetrics().density;
        this.hotspotHeight = (int) (56 * density);
        this.scrollStep = (int) (8 * density);
    }

    /**
     * Starts a drag selection from this row. Returns false, and starts nothing, for a position
     * outside the list.
     */
    public boolean b(int position) {
        int count = receiver.getItemCount();
        if (position < 0 || position >= count) {
            return false;
        }
        initialState = new boolean[count];
        for (int i = 0; i < count; i++) {
            initialState[i] = receiver.isSelected(i);
        }
        active = true;
        startPosition = position;
        lastPosition = position;
        receiver.setSelected(position, true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Only an active drag takes the gesture over; otherwise the list scrolls and clicks as usual.
        if (!active) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (!active) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (y < hotspotHeight) {
                    recyclerView.scrollBy(0, -scrollStep);
                } else if (y > recyclerView.getHeight() - hotspotHeight) {
                    recyclerView.scrollBy(0, scrollStep);
                }
                View child = recyclerView.findChildViewUnder(event.getX(), y);
                if (child != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                        selectRange(lastPosition, position);
                        lastPosition = position;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Moves the dragged end from previous to current: rows between the start and current are
     * selected, rows that were in the old range but not in the new one get their initial state.
     */
    public void selectRange(int previous, int current) {
        int newLow = Math.min(startPosition, current);
        int newHigh = Math.max(startPosition, current);
        int oldLow = Math.min(startPosition, previous);
        int oldHigh = Math.max(startPosition, previous);
        int count = Math.min(receiver.getItemCount(), initialState.length);
        for (int i = Math.min(newLow, oldLow); i <= Math.max(newHigh, oldHigh) && i < count; i++) {
            boolean inRange = i >= newLow && i <= newHigh;
            boolean wanted = inRange || initialState[i];
            if (receiver.isSelected(i) != wanted) {
                receiver.setSelected(i, wanted);
            }
        }
    }

    public void finish() {
        active = false;
        startPosition = RecyclerView.NO_POSITION;
        lastPosition = RecyclerView.NO_POSITION;
    }
}
