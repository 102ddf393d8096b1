/*
 * Base for preference rows. It keeps the ThemeFragment's context and exposes an observable title,
 * summary and enabled flag. The title and summary setters resolve string resources and return the
 * item as its concrete type T, so calls can be chained on a subclass.
 */
package app.pref;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.chartdata.ThemeFragment;
import app.ui.BaseListItem;

public abstract class PrefBaseItem<T extends PrefBaseItem<T>> extends BaseListItem {
    public final Context context;

    public PrefBaseItem(ThemeFragment themeFragment) {
        super(themeFragment);
        this.context = themeFragment.context;
    }

    public ObservableField<CharSequence> titleText = new ObservableField<>();
    public ObservableField<CharSequence> summaryText = new ObservableField<>();
    /**
     * Starts enabled.
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);

    /**
     * The view type is the item's own hashCode, not a fixed value per class.
     */
    @Override
    public final int getViewType() {
        return hashCode();
    }

    public final T setSummary(int resId, Object... formatArgs) {
        final CharSequence charSequence;
        // With no format arguments, getText keeps any styling in the resource. With arguments,
        // getString formats them in and returns a plain String.
        if (formatArgs.length == 0) {
            charSequence = context.getText(resId);
        } else {
            charSequence = context.getString(resId, formatArgs);
        }
        summaryText.set(charSequence);
        // This unchecked cast holds because each subclass names itself as T, as ClickItem,
        // LabelItem, SelectItem and SwitchItem do.
        return (T) this;
    }

    public final T setTitle(int resId, Object... formatArgs) {
        final CharSequence charSequence;
        if (formatArgs.length == 0) {
            charSequence = context.getText(resId);
        } else {
            charSequence = context.getString(resId, formatArgs);
        }
        titleText.set(charSequence);
        return (T) this;
    }

    @Override
    public final int getLayoutId() {
        return 279;
    }
}
