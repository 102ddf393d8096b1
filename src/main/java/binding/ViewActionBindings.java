package binding;

import android.view.View;

import app.binding.PayCodes;
import app.binding.ViewActionListener;

/**
 * The view-action binding adapter under the name AppFilterBinding imports; the adapter itself is
 * app.binding.PayCodes.applyIfPresent (the action runs on the view once it is bound).
 */
public final class ViewActionBindings {
    private ViewActionBindings() {
    }

    public static void setViewAction(View view, ViewActionListener action) {
        PayCodes.applyIfPresent(view, action);
    }
}
