package base;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * Shape only: the type NotificationTasks' BiFunction apply declares its app-picker holder
 * as. No site builds a NotificationTasks for that branch; a screen component (ManagedComponent).
 */
public abstract class BaseViewModel extends ManagedComponent {

    public BaseViewModel(BaseActivity context) {
        super(context);
    }
}
