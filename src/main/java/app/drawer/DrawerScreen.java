package app.drawer;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The drawer's component of DrawerActivity (activity_pte). The layout's binding has no variable
 * for it, so it binds to nothing (id 0) and only takes part in the activity's lifecycle.
 */
public final class DrawerScreen extends ManagedComponent {

    public DrawerScreen(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
