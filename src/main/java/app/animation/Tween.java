package app.animation;

import app.stats.Scalable;

public interface Tween extends Interpolation, Scalable, app.anim.ProgressTarget, anim.StateAnimator, app.motion.MotionAnimator, item.PageItem {

    void addListener(TweenListener listener);

    Tween forKey(Object key);

    void removeListener(TweenListener listener);

    BaseTween setProgress(float progress);

    /**
     * BaseTween implements this as rewind().
     */
    @Deprecated
    void reset();

    void setDuration(long duration);

    @Override
    float getProgress();

    void toggle();

    void start();

    void rewind();

    /**
     * Both callbacks are no-ops by default; override only the ones needed.
     */
    class TweenListener {
        public void onStateChanged(boolean onLastFrame) {
        }

        public void onUpdate(float progress) {
        }
    }

    /* Names other classes call; each forwards to a member above or in Interpolation. */
    default Tween at(int key) { return forKey(key); }

    default float progressFrom(double from) { return mixToOne(from); }

    default float progressUntil(double to) { return blendFromOne(to); }

    default float lerpRange(int from, int to) { return blendIntPair(from, to); }

    default void animateTo(float target) { applyTarget(target); }

    /** The screen blur (app.ui.ActionConsumer kind 8, blur.BlurMode.ANIMATE): moves toward the radius. */
    default void applyBlur(float radius) { applyTarget(radius); }

    /** The screen blur (app.ui.ActionConsumer kind 8, blur.BlurMode.SET): jumps to the radius. */
    default void removeBlur(float radius) { applyProgress(radius); }

    /** MuteStatusPage's name for setDuration: the duration SearchPresenter later starts (and rewinds) the tween over. */
    default void play(long duration) { setDuration(duration); }
    /** item.PageItem (AnalyticsHeaderBinding: the pager item's children feed the page indicator cards) = forKey(index). */
    default Tween getChild(int index) { return forKey(index); }
}
