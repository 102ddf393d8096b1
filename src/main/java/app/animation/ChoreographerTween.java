/*
 * Animates a progress value in [0, 1] on the main-thread Choreographer. applyProgress sets a
 * target and posts frameCallback; each frame moves progress toward the target by elapsed time over
 * durationMs, notifies the FactoryCache entry for cacheKey, flushes the data binding and sends
 * onUpdate to the listeners, reposting until the target is reached. applyTarget instead sets
 * progress at once with zero velocity, so its single posted frame only reports the value. Both
 * throw until the choreographer has been fetched on the main thread.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.ActionConsumer2;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.view.SwitchConsumer;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.stream.Stream;

import java.util.HashSet;

public final class ChoreographerTween extends BaseTween {
    /**
     * Raw set of TweenListeners; adding the same listener twice keeps one entry.
     */
    public final HashSet listeners = new HashSet();
    /**
     * Milliseconds for a full 0→1 sweep; a partial move takes its share, e.g. 0.5→1 takes 120 ms
     * at the default.
     */
    public long durationMs = 240;
    public double progress = 0;
    public Choreographer choreographer;
    public double target;
    /**
     * Signed size of the last animated request; applyTarget sets it to 0, which keeps doFrame from
     * running its end pass.
     */
    public double velocity;
    public long lastFrameTime;

    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public final void doFrame(long frameTimeNanos) {
            double elapsedTimeSecs;
            long lastTime = lastFrameTime;
            if (lastTime == 0) {
                elapsedTimeSecs = 0.0;
            } else {
                // The step is elapsed milliseconds over durationMs: a 16 ms frame at 240 ms moves
                // 16/240 ≈ 0.067, about 15 frames for a full sweep, and the clamp keeps a long
                // stall from moving more than the whole range.
                elapsedTimeSecs = (double) (frameTimeNanos - lastTime);
                elapsedTimeSecs /= 1000000.0;
                elapsedTimeSecs /= (double) durationMs;
            }
            if (elapsedTimeSecs < 0.0) {
                elapsedTimeSecs = 0.0;
            }
            if (elapsedTimeSecs > 1.0) {
                elapsedTimeSecs = 1.0;
            }
            double targetProgress = target;
            double currentProgress = progress;
            boolean isProgressIncreasing = targetProgress > currentProgress;
            if (isProgressIncreasing) {
                progress = Math.min(currentProgress + elapsedTimeSecs, targetProgress);
            } else {
                progress = Math.max(currentProgress - elapsedTimeSecs, targetProgress);
            }
            lastFrameTime = frameTimeNanos;
            if (progress != target) {
                choreographer.postFrameCallback(this);
            }
            // Cache and bindings are refreshed before listeners, so bound views show this frame's
            // value in the same pass.
            factoryCache.notifyChange(cacheKey);
            ViewDataBinding binding = contentBinder.getBinding();
            if (binding != null) {
                binding.executePendingBindings();
            }
            dispatchProgress((float) progress);
            // True only on the frame that lands on the target of an animated request, and no
            // further frame is posted after it, so this runs once per request.
            if (progress == target && velocity != 0.0) {
                dispatchToListeners(ChoreographerTween.this, (float) progress);
            }
        }
    };

    public final ContentBinder contentBinder;
    public final FactoryCache<Tween> factoryCache;
    public final int cacheKey;

    public ChoreographerTween(ContentBinder contentbinder, FactoryCache<Tween> factorycache, int i) {
        super(contentbinder, factorycache, i);
        contentBinder = contentbinder;
        factoryCache = factorycache;
        cacheKey = i;
        // Choreographer.getInstance belongs to the calling looper thread; until the posted task
        // runs, choreographer stays null and applyProgress or applyTarget throw.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            choreographer = Choreographer.getInstance();
        } else {
            // Not on the main thread: defer set-up to the main looper.
            Handler handler = new Handler(contentbinder.context.getMainLooper());
            handler.post(() -> choreographer = Choreographer.getInstance());
        }
    }

    @Override
    public final float getProgress() {
        return (float) progress;
    }

    @Override
    public final void addListener(Tween.TweenListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public final void applyProgress(float targetProgress) {
        double value = targetProgress;
        if (Double.isNaN(value)) {
            value = 0;
        } else if (value > 1.0) {
            value = 1.0;
        } else if (value < 0.0) {
            value = 0.0;
        }

        // A request for the current value or for the target already in flight is ignored, so
        // repeated calls do not restart the timing.
        if (value != progress && value != target) {
            if (choreographer == null) {
                throw new IllegalStateException("mChoreographer has not initialized!");
            }
            velocity = value - progress;
            target = value;
            // Timing starts now, on the System.nanoTime clock that frameTimeNanos also uses, so
            // the first step is measured from the request.
            lastFrameTime = System.nanoTime();
            dispatchProgress((float) progress);
            float current = (float) progress;
            Stream listenerStream = listeners.stream();
            boolean notAtEnd = true;
            Consumer resetConsumer = new TweenResetConsumer(this, current);
            listenerStream.forEach(resetConsumer);
            // notAtEnd ends false when the current progress is exactly 0 or 1, i.e. the motion
            // leaves an end; only then is each listener handed to SwitchConsumer(2, this).
            if (!(current != (float) 1)) {
                notAtEnd = false;
            }
            if (notAtEnd) {
                if (current != (float) 0) {
                    notAtEnd = true;
                } else {
                    notAtEnd = false;
                }
            }
            if (!notAtEnd) {
                Stream endStream = listeners.stream();
                Consumer endConsumer = new SwitchConsumer(2, this);
                endStream.forEach(endConsumer);
            }

            // Removing before posting leaves at most one pending callback however often requests
            // arrive.
            this.choreographer.removeFrameCallback(this.frameCallback);
            this.choreographer.postFrameCallback(this.frameCallback);
        }
    }

    @Override
    public final boolean isReversed() {
        return target < progress;
    }

    @Override
    public final void applyTarget(float targetProgress) {
        double value = targetProgress;
        if (Double.isNaN(value)) {
            value = 0;
        } else if (value > 1.0) {
            value = 1.0;
        } else if (value < 0.0) {
            value = 0.0;
        }

        if (value == progress) {
            return;
        }
        if (choreographer == null) {
            throw new IllegalStateException("mChoreographer has not initialized!");
        }
        // Progress and target move together, so the posted frame steps by nothing and only reports
        // the new value.
        this.progress = value;
        velocity = 0;
        target = value;
        lastFrameTime = System.nanoTime();
        choreographer.removeFrameCallback(frameCallback);
        choreographer.postFrameCallback(frameCallback);
    }

    @Override
    public final void removeListener(Tween.TweenListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public final void setDuration(long durationMs) {
        // Non-positive durations throw and the previous duration stays in place.
        if (durationMs <= 0) {
            throw new IllegalStateException(android.support.v4.media.c_2.b("Duration can not be set to ", durationMs));
        } else {
            this.durationMs = durationMs;
        }
    }

    public final void dispatchProgress(float progress) {
        // Iterates a copy, so a listener may remove itself during onUpdate, as a TweenSource
        // subscriber that is done does.
        Stream listenerStream = new HashSet(listeners).stream();
        Consumer valueSetter = new ValueSetter(progress);
        listenerStream.forEach(valueSetter);
    }

    public static void dispatchToListeners(ChoreographerTween tween, float progress) {
        HashSet listeners = tween.listeners;
        HashSet tempListeners = new HashSet(listeners);
        Stream listenerStream = tempListeners.stream();
        Consumer startConsumer = new TweenStartConsumer(tween, progress);
        listenerStream.forEach(startConsumer);
        // Both passes use one snapshot, so a listener removed during the first still gets the
        // second, which runs only when progress is exactly 0 or 1.
        if (progress == 1 || progress == 0) {
            Stream endStream = tempListeners.stream();
            Consumer endConsumer = new ActionConsumer2(1, tween);
            endStream.forEach(endConsumer);
        }
    }
}
