package app.tabs;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.lifecycle.ManagedComponent;

/**
 * One tab of the main pager as the drawer shows it: its title and icon, its page index, the
 * tweens (by id) that animate its selection and the drawer's opening, its tint, and the click
 * that switches to its page.
 */
public final class TabModel extends BaseObservable {
    public final ManagedComponent owner;
    public String title;
    public Drawable icon;
    public int index;
    public int selectTweenId;
    public int openTweenId;
    public int tintColor;
    public View.OnClickListener clickHandler;

    public TabModel(ManagedComponent owner) {
        this.owner = owner;
    }
}
