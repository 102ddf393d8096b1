package androidx.databinding;

/**
 * The app's data binding component. In the original build the data binding compiler generates this
 * interface for the app; it is written by hand here. No binding adapter of the app is an instance
 * method, so it declares no getters.
 */
public interface DataBindingComponent {
}
