/*
 * Turns changes to a media item's progress into seeks. The fraction times durationMs gives a
 * target, and seekTo runs only when that target differs from positionMs by at least 1200 ms.
 */
package app.notification2;

import androidx.databinding.Observable;

public final class SeekCallback extends Observable.OnPropertyChangedCallback {
    public final MediaNotificationItem owner;

    public SeekCallback(MediaNotificationItem owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPropertyChanged(@SuppressWarnings("rawtypes") Observable sender, int propertyId) {
        final MediaNotificationItem parent = owner;
        final long newExact = (long) (parent.progress.get() * parent.durationMs);
        final long oldExact = parent.positionMs;
        // Duration 200000 and progress 0.5 give 100000; with position 99500 the gap is 500, so no
        // seek. This also absorbs progress updates that MediaCallback makes from the player's own
        // position.
        if (Math.abs(newExact - oldExact) < 1200) {
            return;
        }
        parent.mediaController
                .getTransportControls().seekTo(newExact);
    }
}
