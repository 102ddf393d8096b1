package app.guide;

import android.view.View;

/**
 * Binding adapter of the rule editor's guide: the field that keeps a rule from being saved is
 * highlighted (RuleConditionBindingImpl, PermissionBinding).
 */
public final class HighlightBindings {

    private HighlightBindings() {
    }

    /**
     * Marks the view as highlighted (its activated state) and, when it becomes highlighted, draws
     * attention to it with a short fade-in.
     */
    public static void setHighlighted(View view, boolean highlighted) {
        boolean wasHighlighted = view.isActivated();
        view.setActivated(highlighted);
        if (highlighted && !wasHighlighted) {
            view.setAlpha(0.3f);
            view.animate().alpha(1f).setDuration(600L).start();
        }
    }
}
