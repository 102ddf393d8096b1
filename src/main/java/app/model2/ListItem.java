/*
 * Bindable list-row model that pairs a fixed value with mutable display text and icon fields; the
 * icon scale starts at 1.
 */
package app.model2;

import android.graphics.drawable.Drawable;

import app.lifecycle.BindableBase;

public final class ListItem<T> extends BindableBase {
    public final T value;
    public Drawable icon;
    public String title;
    public CharSequence subtitle;
    public float iconScale;
    public CharSequence summary;


    public ListItem(T value) {
        this.value = value;
        this.iconScale = 1F;
    }
}
