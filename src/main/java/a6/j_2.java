package a6;

import android.app.NotificationManager;

import app.dnd.MuteState;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 5 ends a mute once its delay
 * has passed.
 */
public final class j_2 implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final NotificationManager notificationManager;

    public j_2(int kind, NotificationManager notificationManager) {
        this.kind = kind;
        this.notificationManager = notificationManager;
    }

    /**
     * Puts back the interruption filter saved when the mute began, but only while the mute set
     * here is still active and Do Not Disturb is still the one it turned on (the user may have
     * changed it meanwhile). Later timers of the same mute find it ended and do nothing.
     */
    @Override
    public final void accept(Object tick) {
        if (!MuteState.muteActive.getAndSet(false)) {
            return;
        }
        if (this.notificationManager.getCurrentInterruptionFilter()
                == NotificationManager.INTERRUPTION_FILTER_NONE) {
            this.notificationManager.setInterruptionFilter(MuteState.savedFilter);
        }
    }
}
