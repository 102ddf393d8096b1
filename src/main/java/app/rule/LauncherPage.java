/*
 * Page that binds one click listener, ActionClickListener kind 9 holding this page, and supplies
 * layout id 284.
 */
package app.rule;

import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.view.BaseActivity;

public final class LauncherPage extends ManagedComponent {
    public final ActionClickListener listener = new ActionClickListener(9, this);

    public LauncherPage(BaseActivity baseActivity) {
        super(baseActivity);

    }
    @Override
    public final int getLayoutId() {
        return 284;
    }
}
