/*
 * Posts a focus request to a view's queue when the flag is true.
 */
package view;

import android.view.View;


public final class ViewPostHelper {

    public static void postIfEnabled(View view, boolean z) {
        if (!z) {
            return;
        }
        // Posting defers requestFocus until the view's queue runs it, not the current call.
        view.post(view::requestFocus);
    }


}
