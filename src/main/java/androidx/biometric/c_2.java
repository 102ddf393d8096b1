package androidx.biometric;

import android.app.Notification;
import android.app.RemoteInput;
import android.util.Pair;

/**
 * R8 outline of the app (not biometric code): the notification's first action that takes free
 * text input, with that input; null when there is none.
 */
public final class c_2 {
    public static Pair<RemoteInput, Notification.Action> c(Notification notification) {
        Notification.Action[] actions = notification.actions;
        if (actions == null) {
            return null;
        }
        for (Notification.Action action : actions) {
            RemoteInput[] inputs = action.getRemoteInputs();
            if (inputs == null) {
                continue;
            }
            for (RemoteInput input : inputs) {
                if (input.getAllowFreeFormInput()) {
                    return Pair.create(input, action);
                }
            }
        }
        return null;
    }
}
