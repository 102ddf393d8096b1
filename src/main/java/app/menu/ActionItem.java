/*
 * Plain holder for one menu action: a title, an optional icon, an enabled flag and a click
 * listener, all public and mutable, carried on top of BindableBase.
 */
package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.lifecycle.BindableBase;

public final class ActionItem extends BindableBase {
    public View.OnClickListener clickListener;

    public CharSequence title;
    public Drawable icon;
    public boolean enabled;

    public ActionItem() {
    }

    public ActionItem(CharSequence title, boolean enabled, Drawable icon, View.OnClickListener clickListener) {
        this.title = title;
        this.icon = icon;
        this.clickListener = clickListener;
        this.enabled = enabled;
    }
}
