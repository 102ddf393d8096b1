/*
 * Forwards media-session updates into a MediaNotificationItem. Metadata changes go to
 * updateMetadata without fetching an icon, and playback-state changes refresh the item's state,
 * position text and progress fraction.
 */
package app.notification2;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import app.lifecycle.ComponentHost;
import app.util.common.CommonUtils;

public final class MediaCallback extends MediaController.Callback {
    public final MediaNotificationItem owner;

    public MediaCallback(MediaNotificationItem owner, ComponentHost componentHost) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        this.owner.updateMetadata(metadata, false);
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        final MediaNotificationItem owner = this.owner;
        // A null state is ignored, leaving the last known position in place.
        if (state != null) {
            owner.playbackState = state.getState();
            owner.positionText = CommonUtils.formatDuration(owner.positionMs = state.getPosition());
            // Setting progress fires SeekCallback, which skips the seek because the new position
            // matches positionMs.
            owner.progress.set((float) owner.positionMs / owner.durationMs);
            owner.notifyPropertyChanged(65);
        }
    }
}
