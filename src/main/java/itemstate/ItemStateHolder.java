package itemstate;

import androidx.databinding.ObservableField;
import androidx.databinding.m_2;

import android.view.View;

public class ItemStateHolder {
    public final m_2 selected;
    public final ObservableField<CharSequence> title;
    public final ObservableField<CharSequence> subtitle;
    public final ObservableField<View.OnClickListener> clickListener;
    public final m_2 expanded;
    public final m_2 enabled;

    /**
     * selected uses m_2's no-argument constructor, while expanded and enabled are built with true;
     * text and listener fields start empty.
     */
    public ItemStateHolder() {
        this.selected = new m_2();
        this.title = new ObservableField<>();
        this.subtitle = new ObservableField<>();
        this.clickListener = new ObservableField<>();
        this.expanded = new m_2(true);
        this.enabled = new m_2(true);
    }
}
