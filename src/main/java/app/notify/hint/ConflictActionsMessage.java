/*
 * Formats a conflict warning by joining the hint text of each action with commas and inserting
 * that list into a string resource. ActionMessages pairs this single shared instance with its
 * count filter.
 */
package app.notify.hint;

import android.content.Context;

import com.mirotra.nq.R;

import app.notification5.Rule.Action;
import app.startup.MainApplication;
import app.view.App;
import kotlin.jvm.functions.Function1;

/** Builds the message shown when several conflicting actions are selected at once. */
public final class ConflictActionsMessage extends kotlin.jvm.internal.Lambda<String> implements Function1<Action[], String> {

    public static final ConflictActionsMessage INSTANCE = new ConflictActionsMessage();

    public ConflictActionsMessage() {
        // The argument 1 is the function's arity, since invoke takes one array.
        super(1);
    }

    @Override
    public final String invoke(Action[] actionArr) {
        // Strings are resolved against the application instance rather than a caller's context.
        Context context = (MainApplication) App.instance;
        // Joins the names of all given actions with ", "
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (Action action : actionArr) {
            // The counter rises before the test, so every name except the first gets a leading
            // separator; three actions give "A, B, C".
            if (++i > 1) {
                builder.append(", ");
            }
            String name = ActionHints.getHintText(context, action.type);
            builder.append(name);
        }
        String string = context.getString(R.string.message_default_conflict_actions, new Object[]{builder.toString()});
        return string;
    }
}
