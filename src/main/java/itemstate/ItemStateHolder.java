/*
 * Groups the observable fields a data-bound item exposes. Selected starts false, and the title,
 * subtitle and click listener start empty.
 */
package itemstate;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;

import android.view.View;

public class ItemStateHolder {
    public final ObservableBoolean selected;
    public final ObservableField<CharSequence> title;
    public final ObservableField<CharSequence> subtitle;
    public final ObservableField<View.OnClickListener> clickListener;
    public final ObservableBoolean expanded;
    public final ObservableBoolean enabled;

    public ItemStateHolder() {
        this.selected = new ObservableBoolean();
        this.title = new ObservableField<>();
        this.subtitle = new ObservableField<>();
        this.clickListener = new ObservableField<>();
        // Expanded and enabled start true here, but ItemViewModel sets expanded back to false in
        // its own constructor.
        this.expanded = new ObservableBoolean(true);
        this.enabled = new ObservableBoolean(true);
    }
}
