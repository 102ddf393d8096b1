package app.ui.click;

/**
 * An action slot an activity offers to its screens' clicks (BaseActivity.controller, read by
 * ClickActionHandler kind 4, the drawer's status icon, whose action BaseActivity sets to a back
 * press; BaseActivity.fabClickAction, read by the app list's FAB in AppSelectBinding). perform()
 * runs the action set on the slot, if any.
 */
public final class ActivityAction {
    public Runnable action;

    public final void set(Runnable action) {
        this.action = action;
    }

    public final void perform() {
        Runnable current = this.action;
        if (current != null) {
            current.run();
        }
    }
}
