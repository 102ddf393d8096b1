/*
 * Resolves an int string-resource id to its text through the held Context; an id with no string
 * resource, such as 0, makes getString throw.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;

import java.util.function.IntFunction;

public final class StringResourceFunction implements IntFunction {

    public final Context activity;

    public StringResourceFunction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(int i) {
        return activity.getString(i);
    }
}
