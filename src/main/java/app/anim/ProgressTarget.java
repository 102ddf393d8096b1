package app.anim;

import app.stats.Scalable;

/**
 * Something whose progress can be set directly (app.chartdata.ScrollStateListener's name for a
 * tween); every app.animation.Tween is one.
 */
public interface ProgressTarget extends Scalable {
}
