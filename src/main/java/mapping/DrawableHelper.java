package mapping;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.bindingutil.BindingUtils;
import kotlin.jvm.functions.Function1;

/**
 * One-way bindings between observable fields under the name RuleListFragment imports: the target
 * gets f(source) now and again on every change of the source (app.bindingutil.BindingUtils /
 * app.util.DrawableHelper). Delegates.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /** = BindingUtils.mapBooleanTo. */
    public static void bindMapped(ObservableBoolean source, ObservableField target, Function1 f) {
        BindingUtils.mapBooleanTo(source, target, f);
    }

    /** = BindingUtils.mapIntToString (app.util.DrawableHelper.mapToField). */
    public static void bindMappedInt(ObservableInt source, ObservableField target, Function1 f) {
        BindingUtils.mapIntToString(source, target, f);
    }

    /** = BindingUtils.observeList: the list now and again after each change (SelectionFragment). */
    public static io.reactivex.Observable<androidx.databinding.ObservableList> observeList(androidx.databinding.ObservableList list) {
        return BindingUtils.observeList(list);
    }
}
