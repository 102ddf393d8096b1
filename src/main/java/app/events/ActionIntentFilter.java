/*
 * Builds an IntentFilter that matches every action in the given array, added in array order.
 */
package app.events;

import android.content.IntentFilter;

public final class ActionIntentFilter extends IntentFilter {

    public ActionIntentFilter(String[] actions) {
        for (final String action : actions) {
            addAction(action);
        }
    }
}
