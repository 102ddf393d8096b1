package app.notify2;

import app.notification5.Rule;

import java.util.function.Predicate;

/**
 * Tests a rule action. kind 4: the action mutes the notification.
 */
public final class Muter implements Predicate<Object> {
    public final int kind;

    public Muter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            default:
                return ((Rule.Action) obj).type == Rule.Action.ACTION_CODE_MUTE;
        }
    }
}
