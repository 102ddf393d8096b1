/*
 * Page with no state of its own that only supplies layout id 126.
 */
package app.rule;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

public final class PlaceholderPage extends ManagedComponent {
    public PlaceholderPage(BaseActivity activity) {
        super(activity);

    }
    @Override
    public final int getLayoutId() {
        return 126;
    }
}
