/*
 * Declares the abstract binding for a dialog layout: it holds the dialog's views, which a
 * generated subclass passes in, and four model fields whose setters are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.chartdata.TimedPresenter;
import app.model.ContentBinder;

/**
 * The view fields are final and set once in the constructor; the model fields stay null until a
 * subclass setter stores them.
 */
public abstract class DialogActionBinding extends ViewDataBinding {
    public final LinearLayout text;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final EditText inputField;
    public final Button confirmButton;
    public final TextView messageText;
    public final Button cancelButton;
    public final ImageButton iconButton;
    public final TextView captionText;
    public final TextView subtitleText;
    /**
     * The model fields are public and nothing here observes them; storing a value and scheduling a
     * rebind is left to the abstract setters below.
     */
    public ContentBinder viewModel;
    public TimedPresenter primaryModel;
    public StatusPollScreen secondaryModel;
    public HomeScreen tertiaryModel;

    public DialogActionBinding(Object bindingComponent, View root, LinearLayout buttonBar, ConstraintLayout container, TextView titleText, ImageButton closeButton, EditText inputField, Button confirmButton, TextView messageText, Button cancelButton, ImageButton iconButton, TextView captionText, TextView subtitleText) {
        // The 7 tells the base class how many local field ids subclasses may register observers
        // under.
        super(bindingComponent, root, 7);
        // The button-bar LinearLayout parameter is exposed through the field named text.
        this.text = buttonBar;
        this.container = container;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.iconButton = iconButton;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ContentBinder viewModel);

    public abstract void setPrimaryModel(TimedPresenter primaryModel);

    public abstract void setSecondaryModel(StatusPollScreen secondaryModel);

    public abstract void setTertiaryModel(HomeScreen tertiaryModel);
}
