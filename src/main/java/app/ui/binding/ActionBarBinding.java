/*
 * Abstract data-binding base for an action bar layout. It keeps the header, content, description,
 * icon, close-button and title views that a subclass passes in. It also holds ContentBinder and
 * MenuModel variables for that subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.menu.MenuModel;
import app.model.ContentBinder;
import com.mirotra.componement.component.view.FixImageView;

public abstract class ActionBarBinding extends ViewDataBinding {
    public ContentBinder appInfo;
    public MenuModel menuModel;
    public final View headerView;
    public final View contentView;
    public final TextView descriptionView;
    public final FixImageView iconView;
    public final ImageButton closeButton;
    public final TextView titleView;

    /**
     * The two TextView arguments are description then title. Swapping them compiles but exchanges the
     * two views.
     */
    public ActionBarBinding(Object obj, View view, View view2, View view3, TextView textView, FixImageView fixImageView, ImageButton imageButton, TextView textView2) {
        // The 4 is the count of observable local fields that the subclass can register through
        // updateRegistration.
        super(obj, view, 4);
        this.headerView = view2;
        this.contentView = view3;
        this.descriptionView = textView;
        this.iconView = fixImageView;
        this.closeButton = imageButton;
        this.titleView = textView2;
    }
}
