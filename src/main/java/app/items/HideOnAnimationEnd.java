/*
 * When an animator finishes, hides the owner's fade view with visibility 8 (View.GONE), which also
 * takes it out of layout; a null animator fails the parameter check first.
 */
package app.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.util.NullChecks;

public final class HideOnAnimationEnd extends AnimatorListenerAdapter {
    public final FadeScroller owner;

    public HideOnAnimationEnd(FadeScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NullChecks.checkParameter("animation", animation);
        this.owner.getFadeView().setVisibility(8);
    }
}
