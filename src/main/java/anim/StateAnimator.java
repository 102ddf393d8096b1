package anim;

import app.animation.BaseTween;
import app.animation.Tween;

/**
 * A tween as the snack bar presenter names it; every app.animation.Tween is one. Its listener hears
 * when the animation stops at an end (onFinish: true on the last frame, false on the first) and
 * every progress step (onProgress).
 */
public interface StateAnimator {
    void addListener(Tween.TweenListener listener);

    void setDuration(long duration);

    BaseTween setProgress(float progress);

    /** Runs the animation toward its end (SearchPresenter: the enter-search tween). */
    void start();

    /** Runs the animation back toward its start. */
    void rewind();

    abstract class Listener extends Tween.TweenListener {
        @Override
        public void onStateChanged(boolean onLastFrame) {
            onFinish(onLastFrame);
        }

        @Override
        public void onUpdate(float progress) {
            onProgress(progress);
        }

        public void onFinish(boolean onLastFrame) {
        }

        public void onProgress(float progress) {
        }
    }
}
