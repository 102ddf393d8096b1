/*
 * Wires a view's window insets into a ContentBinder model. A layout listener tracks the view's
 * size, a window insets listener shares the animating flag, and on SDK 30 and up an animation
 * callback drives the updates. During an insets animation only the footer state is updated, frame
 * by frame. When the animation ends, both header and footer states are brought up to date from the
 * root insets. updateInsets is the one place that copies system insets into an InsetsState and
 * derives the start and end sides.
 */
package app.stats;

import app.model.ContentBinder;

import android.view.View;

import androidx.appcompat.widget.j1_2;
import androidx.biometric.h_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets animation helper
 */

public final class InsetsAnimationHelper {


    public static final void attachInsetsListener(View view, ContentBinder w) {
        // menuOpen must be set before any insets arrive, because updateInsets reads it to decide
        // which side becomes startInset.
        w.menuOpen = j1_2.a(view);
        view.addOnLayoutChangeListener(new LayoutSizeListener(w));

        // The flag is shared by the insets listener and the animation callback below, so both
        // observe the same animation phase.
        AtomicBoolean animating = new AtomicBoolean(false);

        var insetsListener = new h_2(2, w, animating);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);

        if (BuildUtil.isSdkAtLeast(30)) {
            // DISPATCH_MODE_STOP keeps the animation callbacks from being passed on to child
            // views.
            var callback = new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                @Override
                public void onPrepare(WindowInsetsAnimationCompat animation) {
                    // Marks the animation as running before any progress frames, and sets expanded
                    // true up front.
                    animating.set(true);
                    w.expanded.set(true);
                }

                @Override
                public void onEnd(WindowInsetsAnimationCompat animation) {
                    animating.set(false);
                    // Root insets can be null, for example when the view is not attached, and then
                    // no state is touched.
                    var insets = ViewCompat.getRootWindowInsets(view);
                    if (insets == null)
                        return;
                    if (updateInsets(w, w.headerState, insets)) {
                        // Each state has its own property id, 137 for the header and 18 for the
                        // footer, and it is sent only when updateInsets reports a real change.
                        w.notifyPropertyChanged(137);
                    }
                    if (updateInsets(w, w.footerState, insets)) {
                        w.notifyPropertyChanged(18);
                    }
                    // After the animation, expanded reflects whether inset type 8 is visible in
                    // the final insets.
                    w.expanded.set(insets.isVisible(8));
                }

                @Override
                public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
                    if (updateInsets(w, w.footerState, insets)) {
                        w.notifyPropertyChanged(18);
                        // Pending bindings are run at once, so the footer moves within the same
                        // animation frame instead of waiting for the next binding pass.
                        w.getBinding().executePendingBindings();
                    }
                    return insets;
                }
            };

            if (android.os.Build.VERSION.SDK_INT >= 30)
                ViewCompat.setWindowInsetsAnimationCallback(view, callback);
            else {

                Object target = view.getTag(R.id.tag_on_apply_window_listener);

                ViewCompat.setWindowInsetsAnimationCallback(view, callback);



            }
        }
    }

    //整合keyboard的inset 和 reset的inset
    public static final boolean updateInsets(ContentBinder model, InsetsState insets, WindowInsetsCompat sysInsets) {
        // Returns false without writing anything when all four sides already match. Otherwise it
        // copies the sides and derives start and end. For example, with menuOpen true, left 0 and
        // right 24, startInset becomes 24 and endInset becomes 0.
        androidx.core.graphics.Insets ime = sysInsets.getInsets(15);

        if (insets.top == ime.top && insets.bottom == ime.bottom && insets.left == ime.left && insets.right == ime.right) {
            return false;
        } else {
            insets.top = (float) ime.top;
            insets.left = (float) ime.left;
            insets.bottom = (float) ime.bottom;
            insets.right = (float) ime.right;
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
