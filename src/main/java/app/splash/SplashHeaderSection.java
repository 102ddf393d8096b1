package app.splash;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The splash screen's header. It has no variable in the splash binding (layout id 0) and no
 * behaviour of its own that the app shows.
 */
public final class SplashHeaderSection extends ManagedComponent {
    public SplashHeaderSection(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
