/*
 * Shows an overflow icon button, optionally overlaid with a dot drawable, that opens a popup menu
 * inflated from a menu resource. The resource comes from the menu attribute in XML or from
 * setMenuRes, which builds the popup and installs the touch and click listeners; no popup exists
 * until a nonzero resource arrives. Clicking first notifies the optional click listener, then
 * shows the popup; selecting an item runs the item callback and then the state updater. The tint
 * fields use Integer.MIN_VALUE to mean unset, and every color or icon setter rebuilds the
 * displayed drawable through refreshLookLike.
 */
package com.mirotra.design.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;

import com.mirotra.nq.R;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.view.SupportMenuInflater;


public class OverflowMenu extends AppCompatImageButton {
    private Drawable mOverflowDrawable;
    private Drawable mDotDrawable;
    private View.OnClickListener mMenuClickListener;
    private MenuCallback mMenuItemClickListener;
    private MenuCallback mMenuStateUpdater;
    private PopupMenu mPopupMenu;
    private int mOverflowTint = Integer.MIN_VALUE, mDotTint = Integer.MIN_VALUE;

    public OverflowMenu(Context context) {
        super(context);
        init(context, null);
    }

    public OverflowMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverflowMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private static void onOverflowClick(OverflowMenu overflowMenu, View v) {
        if (overflowMenu.mMenuClickListener != null) {
            overflowMenu.mMenuClickListener.onClick(overflowMenu);
        }
        // The click listener is only installed by setMenuRes after mPopupMenu is assigned, so the
        // popup exists whenever this runs from a click.
        overflowMenu.mPopupMenu.show();
    }

    public static boolean onMenuItemSelected(OverflowMenu overflowMenu, MenuItem item) {
        if (overflowMenu.mMenuItemClickListener != null) {
            overflowMenu.mMenuItemClickListener.run();
        }
        if (overflowMenu.mMenuStateUpdater != null) {
            overflowMenu.mMenuStateUpdater.run();
        }
        // Returning true marks every selection as handled, whether or not any callback is set.
        return true;
    }

    private void init(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        // Only the single menu attribute is requested, so it sits at index 0; a default of 0 means
        // none was given and setMenuRes then does nothing.
        final TypedArray a = theme.obtainStyledAttributes(attrs, new int[]{R.attr.menu}, 0, 0);
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        setMenuRes(menuRes);
        mOverflowDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_more_vert_primary_24dp);
        mDotDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_red_dot_24dp);
        // Outside edit mode the image stays as the button's own attributes set it until a color or
        // icon setter calls refreshLookLike.
        if (isInEditMode()) {
            refreshLookLike();
        }
    }

    private void refreshLookLike() {
        // Integer.MIN_VALUE means no tint was set, so the drawable keeps its own colors; for
        // example, setDotColor(0) skips nothing here but then shows only the overflow drawable.
        if (mOverflowTint != Integer.MIN_VALUE) {
            mOverflowDrawable.setTint(mOverflowTint);
        }
        if (mDotTint != Integer.MIN_VALUE) {
            mDotDrawable.setTint(mDotTint);
        }
        // A dot tint of 0 hides the dot layer.
        final Drawable drawable = mDotTint == 0 ? mOverflowDrawable : new LayerDrawable(
                new Drawable[]{mOverflowDrawable,
                        mDotDrawable
                });
        setImageDrawable(drawable);
    }

    private void updateAllMenuState() {
        // Nothing runs until both a popup and an updater exist, so setMenuRes and setMenuState may
        // be called in either order.
        if (mPopupMenu == null || mMenuStateUpdater == null) {
            return;
        }
        Menu menu = mPopupMenu.getMenu();
        // The updater is run once per item currently in the menu, e.g. three times for a
        // three-item menu.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            mMenuStateUpdater.run();
        }
    }

    public void setDotColor(int color) {
        mDotTint = color;
        refreshLookLike();
    }

    public void setDotIcon(Drawable icon) {
        mDotDrawable = icon;
        refreshLookLike();
    }

    public void setMenuClickListener(View.OnClickListener listener) {
        this.mMenuClickListener = listener;
    }

    public void setMenuItemClickListener(MenuCallback listener) {
        this.mMenuItemClickListener = listener;
    }

    public void setMenuRes(int menuRes) {
        // A zero resource is ignored and any earlier popup is kept; each nonzero call builds a new
        // popup and replaces the touch and click listeners.
        if (menuRes == 0) {
            return;
        }
        mPopupMenu = new PopupMenu(getContext(), this);
        new SupportMenuInflater(getContext()).inflate(menuRes, mPopupMenu.getMenu());
        mPopupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(this, item));
        // The drag-to-open listener lets a press-and-drag from the button open the popup and pick
        // an item in one gesture.
        setOnTouchListener(mPopupMenu.getDragToOpenListener());
        setOnClickListener(v -> onOverflowClick(this, v));
        updateAllMenuState();
    }

    public void setMenuState(MenuCallback stateUpdater) {
        this.mMenuStateUpdater = stateUpdater;
        updateAllMenuState();
    }

    public void setOverflowColor(int color) {
        this.mOverflowTint = color;
        refreshLookLike();
    }

    public void setOverflowIcon(Drawable icon) {
        mOverflowDrawable = icon;
        refreshLookLike();
    }

    /**
     * run takes no arguments, so callbacks receive neither the selected MenuItem nor the clicked
     * view.
     */
    public interface MenuCallback {
        void run();
    }

    /** The overflow click (app.listeners.SettingsClickListener kind 2's name for onOverflowClick). */
    public static void showPopup(OverflowMenu overflowMenu, View v) { onOverflowClick(overflowMenu, v); }
}
