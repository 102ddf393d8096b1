/*
 * A bindable list entry that pairs a fixed model object with a label, an optional icon, click and
 * long-click listeners, and an enabled flag that starts true.
 */
package app.chips;

import app.lifecycle.BindableBase;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ListItem<Model> extends BindableBase {
    public String label;
    public boolean enabled = true;
    public Drawable icon;
    public final Model model;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public ListItem(Model model) {
        this.model = model;
    }
}
