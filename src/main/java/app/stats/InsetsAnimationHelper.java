package app.stats;

import app.model.ContentBinder;

import android.view.View;

import androidx.appcompat.widget.j1_2;
import androidx.biometric.h_2;
import androidx.biometric.v_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import y2.c0_2;
import y2.k0_2;
import y2.o0_2;
import y2.r0_2;

/**
 * Insets animation helper
 */

public final class InsetsAnimationHelper {


    public static final void attachInsetsListener(View view, ContentBinder w) {
        // Decides later whether start and end insets mirror left and right.
        w.menuOpen = j1_2.a(view);
        view.addOnLayoutChangeListener(new LayoutSizeListener(w));

        AtomicBoolean animating = new AtomicBoolean(false);

        var insetsListener = new h_2(2, w, animating);
        // Shared animator map.
        WeakHashMap<View, k0_2> viewAnimators = c0_2.a;
        c0_2.i_2.u(view, insetsListener);

        // Inset animation callbacks are only registered on API 30 and above.
        if (BuildUtil.isSdkAtLeast(30)) {
            var callback = new o0_2.b_2() {
                @Override
                public void b(o0_2 animation) {
                    // Marks the start of an inset animation so the animating flag can be checked
                    // elsewhere.
                    animating.set(true);
                    w.expanded.set(true);
                }

                @Override
                public void a(o0_2 animation) {
                    // At the end both header and footer are recomputed from the final insets, each
                    // notifying only if it changed.
                    animating.set(false);
                    var insets = c0_2.h(view);
                    if (insets == null)
                        return;
                    if (updateInsets(w, w.headerState, insets)) {
                        w.notifyPropertyChanged(137);
                    }
                    if (updateInsets(w, w.footerState, insets)) {
                        w.notifyPropertyChanged(18);
                    }
                    w.expanded.set(insets.a.o(8));
                }

                @Override
                public r0_2 c(r0_2 insets, List<o0_2> runningAnimations) {
                    // Per frame only the footer follows the insets, and the binding is refreshed
                    // on each change.
                    if (updateInsets(w, w.footerState, insets)) {
                        w.notifyPropertyChanged(18);
                        w.getBinding().executePendingBindings();
                    }
                    // Insets are passed on unchanged so other handlers still see them.
                    return insets;
                }
            };

            if (android.os.Build.VERSION.SDK_INT >= 30)
                v_2.c(view, new o0_2.d_2.a_2(callback));
            else {

                // An existing apply-window-insets listener stored under this tag is left in place.
                Object target = view.getTag(R.id.tag_on_apply_window_listener);

                o0_2.c_2.a_2 listener = new o0_2.c_2.a_2(view, callback);

                view.setTag(R.id.tag_window_insets_animation_callback, listener);

                // Installs the listener itself only when no such listener was found.
                if (target == null)
                    view.setOnApplyWindowInsetsListener(listener);

            }
        }
    }

    //整合keyboard的inset 和 reset的inset
    public static final boolean updateInsets(ContentBinder model, InsetsState insets, r0_2 sysInsets) {
        // Returns false when all four sides already match, so callers skip redundant
        // notifications.
        q2.b_2 ime = sysInsets.a(15);

        if (insets.top == ime.b && insets.bottom == ime.d && insets.left == ime.a && insets.right == ime.c) {
            return false;
        } else {
            insets.top = (float) ime.b;
            insets.left = (float) ime.a;
            insets.bottom = (float) ime.d;
            insets.right = (float) ime.c;
            // With menuOpen the start side takes the right inset and the end side the left.
            if (model.menuOpen) {
                insets.startInset = insets.right;
                insets.endInset = insets.left;
            } else {
                insets.startInset = insets.left;
                insets.endInset = insets.right;
            }
            return true;
        }
    }
}
