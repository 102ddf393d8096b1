/*
 * Abstract data-binding base for a row with an image, a label and a radio button. It holds the
 * three views passed in by a concrete binding and declares setters for the icon, text, mode, two
 * page models and a presenter, which the concrete binding implements.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.theme.ThemeSettingsPage;
import app.theme.ThemeSwitchPage;

public abstract class ImageRadioBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView labelView;
    public final RadioButton radioButton;
    public Drawable icon;
    public CharSequence text;
    public int mode;
    public ThemeSwitchPage secondaryModel;
    public ThemeSettingsPage primaryModel;

    public abstract void setIcon(Drawable icon);

    public abstract void setText(CharSequence text);

    public abstract void setMode(int mode);

    public abstract void setSecondaryModel(ThemeSwitchPage secondaryModel);

    public abstract void setPrimaryModel(ThemeSettingsPage primaryModel);

    public abstract void setPresenter(ContentBinder presenter);

    public ImageRadioBinding(Object bindingComponent, View root, ImageView imageView, TextView labelView, RadioButton radioButton) {
        // Reserves three observable local-field slots in ViewDataBinding for the concrete subclass
        // to register objects in.
        super(bindingComponent, root, 3);
        this.imageView = imageView;
        this.labelView = labelView;
        this.radioButton = radioButton;
    }
}
