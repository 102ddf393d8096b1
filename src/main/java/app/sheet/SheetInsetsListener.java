/*
 * Handles window insets for a bottom sheet view. Depending on flags read from the
 * BottomSheetBehavior, it adds inset amounts to the view's padding and margins, records some inset
 * values on the behavior, and may call behavior.N(). It returns the same insets it received.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.t_2;

import y2.r0_2;

public final class SheetInsetsListener implements t_2.b_2 {
    public final BottomSheetBehavior<?> behavior;
    public final boolean keepExpanded;

    public SheetInsetsListener(BottomSheetBehavior<?> behavior, boolean z) {
        this.behavior = behavior;
        this.keepExpanded = z;
    }

    @Override
    public final r0_2 a(View view, r0_2 insets, t_2.c_2 relativePadding) {
        // Two inset sets are read with the type masks 7 and 32. Only fields a, b, c and d of each
        // are used below.
        q2.b_2 insetSystemBars = insets.a(7);
        q2.b_2 insetsTappable = insets.a(32);

        // behavior.v takes field b of the first set on every call, whatever the flags are.
        behavior.v = insetSystemBars.b;

        boolean isRtl = t_2.d(view);

        // Padding starts from the view's current values, so any side whose flag is off keeps its
        // present padding.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        BottomSheetBehavior<?> bottomSheetBehavior = behavior;
        if (bottomSheetBehavior.n) {
            behavior.u = insets.b();
            // The bottom padding is relativePadding.d plus u. For example, d of 16 and u of 48
            // give 64.
            paddingBottom = relativePadding.d + behavior.u;
        }

        // In right-to-left layout, relativePadding.c feeds the left side here and
        // relativePadding.a feeds the right side in the next statement.
        if (behavior.o) paddingLeft = (isRtl ? relativePadding.c : relativePadding.a) + insetSystemBars.a;

        if (behavior.p) paddingRight = (isRtl ? relativePadding.a : relativePadding.c) + insetSystemBars.c;

        // This cast requires the view's LayoutParams to be MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged = false;

        if (bottomSheetBehavior.r && marginLayoutParams.leftMargin != insetSystemBars.a) {
            marginChanged = true;
            marginLayoutParams.leftMargin = insetSystemBars.a;
        }

        if (bottomSheetBehavior.s && marginLayoutParams.rightMargin != insetSystemBars.c) {
            marginChanged = true;
            marginLayoutParams.rightMargin = insetSystemBars.c;
        }

        if (bottomSheetBehavior.t && marginLayoutParams.topMargin != insetSystemBars.b) {
            marginChanged = true;
            marginLayoutParams.topMargin = insetSystemBars.b;
        }

        // setLayoutParams requests a new layout, so it runs only when some margin actually
        // changed.
        if (marginChanged) {
            view.setLayoutParams(marginLayoutParams);
        }

        // The top padding is kept as it is. Only the left, right and bottom sides can change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (keepExpanded) {
            behavior.l = insetsTappable.d;
        }

        bottomSheetBehavior = behavior;
        // N() runs only after the padding, margins and l have been updated, and only when flag n
        // or keepExpanded is set.
        if (bottomSheetBehavior.n || keepExpanded) {
            bottomSheetBehavior.N();
        }

        return insets;
    }
}
