package app.splash;

import app.branovel.ActionDispatcher;
import app.flow.BooleanObserverHost;
import app.lifecycle.ManagedComponent;
import app.notifications.AnalyticsUtil;
import app.view.BaseActivity;

/**
 * The analytics consent at the foot of the splash screen. The switch writes checked (two-way),
 * which starts from the stored choice; a change goes to app.branovel.ActionDispatcher's default
 * onResult, which stores it, scrolls to the end and marks the consent answered. highlighted
 * colours the row's text once it is answered. Attached by SplashActivity as its footer section.
 */
public final class ToggleState extends ManagedComponent {
    public final BooleanObserverHost checked;
    public boolean highlighted;
    /**
     * The footer row is shown on every splash. The binding reads it when this section is
     * attached (and on property 141).
     */
    public boolean visible = true;

    public ToggleState(BaseActivity activity) {
        super(activity);
        checked = new BooleanObserverHost(AnalyticsUtil::isAnalyticsEnabled, new ActionDispatcher(27, this));
    }

    @Override
    public final int getLayoutId() {
        return 13;
    }

    /**
     * The analytics consent is answered: app.branovel.ActionDispatcher's default onResult (the
     * switch's change) sets it and notifies 55, the property the binding reads as highlighted.
     */
    public boolean answered;

    @Override
    public final void notifyPropertyChanged(int fieldId) {
        if (answered) {
            highlighted = true;
        }
        super.notifyPropertyChanged(fieldId);
    }
}
