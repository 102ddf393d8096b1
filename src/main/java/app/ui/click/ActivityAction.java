package app.ui.click;

/**
 * An action slot an activity offers to its screens' clicks (BaseActivity.controller, read by
 * ClickActionHandler kind 4, the drawer's status icon; BaseActivity.fabClickAction, read by the
 * app list's FAB in AppSelectBinding). perform() runs the action set on the slot; nothing in the
 * decompiled code sets one, so the click does nothing until a screen does (the plainest reading
 * of the names; the original action is not visible).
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
