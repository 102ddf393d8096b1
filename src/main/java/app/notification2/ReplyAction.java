/*
 * Bindable model for a notification action with remote input. Its label comes from the
 * RemoteInput, its title and icon from the action, and replyText holds typed reply text, starting
 * null. Its click listener uses code 0, so clicks do nothing.
 */
package app.notification2;

import android.app.Notification;
import android.app.RemoteInput;
import android.graphics.drawable.Icon;

import androidx.databinding.ObservableField;

import app.binding.DrawableCompatWrapper;
import app.lifecycle.BindableBase;

public final class ReplyAction extends BindableBase {
    public CharSequence title;
    public final ObservableField<String> replyText = new ObservableField<>();
    public Icon icon;
    public ActionClickListener clickListener;
    public CharSequence label;

    public ReplyAction(RemoteInput remoteInput, Notification.Action action) {
        label = remoteInput.getLabel();
        title = action.title;
        icon = DrawableCompatWrapper.actionIcon(action);
        clickListener = new ActionClickListener(0);
        notifyChange();
    }
}
