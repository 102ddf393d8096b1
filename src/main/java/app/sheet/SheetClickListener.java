/*
 * An accessibility action that moves a bottom sheet to a state fixed at construction. perform
 * always returns true, which reports the action as handled whatever state results.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior<?> behavior;
    /**
     * This value is passed unchanged to BottomSheetBehavior.setState on every perform call.
     */
    public final int state;

    public SheetClickListener(BottomSheetBehavior<?> behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetBehavior<?> behavior = this.behavior;

        behavior.setState(state);
        return true;
    }
}
