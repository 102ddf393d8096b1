package app.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final Boolean visible;
    public final View view;

    public HideOnAnimationEndListener(LinearLayout view, Boolean visible) {

        this.visible = visible;

        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // visible must be non-null, since unboxing null throws. When it is true, visibility is
        // left unchanged.
        if (!visible) {
            view.setVisibility(View.GONE);
        }
    }
}
