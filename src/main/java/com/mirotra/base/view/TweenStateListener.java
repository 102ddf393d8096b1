/*
 * Tween listener with an empty state callback, attached to NestedScrollConstraintLayout's tweens.
 */
package com.mirotra.base.view;

import app.animation.Tween;

public final class TweenStateListener extends Tween.TweenListener {

    @Override
    public void onStateChanged(boolean down) {

    }
}
