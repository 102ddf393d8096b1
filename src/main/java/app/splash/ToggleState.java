package app.splash;

import androidx.databinding.ObservableBoolean;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * The switch row at the foot of the splash screen: the switch writes checked (two-way), and
 * highlighted colours the row's text while it is on. Nothing in the app shows the row yet, so
 * visible stays false. Attached by SplashActivity as its footer section.
 */
public final class ToggleState extends ManagedComponent {
    private static final int HIGHLIGHTED = 55;

    public final ObservableBoolean checked = new ObservableBoolean();
    public boolean highlighted;
    public boolean visible;

    public ToggleState(BaseActivity activity) {
        super(activity);
        checked.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                highlighted = checked.get();
                notifyPropertyChanged(HIGHLIGHTED);
            }
        });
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
