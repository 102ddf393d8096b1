package binding;

import app.picker.ExcludeAppsFragment;

import java.util.List;

/**
 * The app picker's answer for the excluded-apps page (ExcludeAppsFragment.openAppPicker, kind 8):
 * the picked apps (a List of PackageUser, as AppPickerActivity.startPicker delivers them) replace
 * the page's rows.
 */
public final class ResultDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ExcludeAppsFragment.replaceItems((ExcludeAppsFragment) this.target, (List) obj);
    }
}
