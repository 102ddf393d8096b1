/*
 * Stream function that turns one MessagingStyle message into a NotificationRow holding the
 * sender's name and icon, the message text and a formatted timestamp. The timestamp also shows the
 * date when it falls on a different local day than now. The Context used for formatting is fetched
 * from the ComponentHost on every call.
 */
package app.notification2;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.core.graphics.drawable.IconCompat;

import java.util.function.Function;
import java.util.function.Function;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import app.lifecycle.ComponentHost;

import com.mirotra.base.util.TimeUtil;

public final class NotificationItemMapper implements Function {
    public final NotificationEntries owner;
    public final ComponentHost contextSource;

    public NotificationItemMapper(NotificationEntries owner, ComponentHost contextSource) {
        this.owner = owner;
        this.contextSource = contextSource;
    }

    /**
     * Just delegates to the Function default, adding no behavior.
     */
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object input) {
        // Input must be a MessagingStyle message; anything else throws ClassCastException.
        NotificationCompat.MessagingStyle.Message message = (NotificationCompat.MessagingStyle.Message) input;
        Context context = this.contextSource.context();
        Person person = message.getPerson();
        // A message without a sender gives a row with null title and null icon.
        CharSequence name = person != null ? person.getName() : null;
        // show the date as well when the message is not from today
        int flags = TimeUtil.getLocalDayNumber(message.getTimestamp()) != TimeUtil.getLocalDayNumber(System.currentTimeMillis())
                ? 17 : 1;
        String time = DateUtils.formatDateTime(context, message.getTimestamp(), flags);
        IconCompat icon = person != null ? person.getIcon() : null;
        return new NotificationEntries.NotificationRow(icon, name, message.getText(), time);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
