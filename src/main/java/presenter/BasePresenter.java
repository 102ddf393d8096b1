package presenter;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The presenters' base under the name their imports give (CrossProcessLoadPresenter, MainPresenter,
 * SearchPresenter, SnackBarPresenter...): they extend app.lifecycle.ManagedComponent, which is it.
 */
public abstract class BasePresenter extends ManagedComponent {
    public BasePresenter(BaseActivity activity) {
        super(activity);
    }
}
