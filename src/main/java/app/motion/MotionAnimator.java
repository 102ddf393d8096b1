package app.motion;

/**
 * A tween as the drawer's back-drop toggle reads it (app.listeners.MenuClickListener kind 4): its
 * progress and a move toward a target. app.animation.Tween is one.
 */
public interface MotionAnimator {
    float getProgress();

    void animateTo(float target);

    /** Runs toward the other end (app.listeners.SettingsClickListener kind 0: the app filter panel). */
    void toggle();
}
