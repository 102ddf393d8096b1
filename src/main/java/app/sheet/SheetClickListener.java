package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import z2.j_2;

/**
 * Passes the state fixed at construction to behavior.G and always returns true, so the event
 * counts as handled.
 */
public final class SheetClickListener implements j_2 {
    public final BottomSheetBehavior<?> behavior;
    public final int state;

    public SheetClickListener(BottomSheetBehavior<?> behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        BottomSheetBehavior<?> behavior = this.behavior;

        behavior.G(state);
        return true;
    }
}
