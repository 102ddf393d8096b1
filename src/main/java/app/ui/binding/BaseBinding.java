/*
 * Holds the views and nested style-picker bindings of a card layout for data binding. The
 * constructor receives the title, summary and action text views, the card view and four
 * ImageRadioBinding children, and stores them in final fields. The three public model fields are
 * left for subclasses or callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.theme.ThemeSettingsPage;
import app.theme.ThemeSwitchPage;

public abstract class BaseBinding extends ViewDataBinding {

        public ThemeSettingsPage notificationViewModel;
        public ThemeSwitchPage actionViewModel;
        public ContentBinder configModel;

        public BaseBinding(Object dataBindingComponent, View view, TextView imageText,
                           TextView triggeredText, View cardView,
                           ImageRadioBinding themePrimary,
                           ImageRadioBinding themeSecondary,
                           ImageRadioBinding themeTertiary,
                           ImageRadioBinding themeQuaternary,
                           TextView themeText) {
            // The 8 is passed to ViewDataBinding as the number of local observable fields that
            // updateRegistration may use.
            super(dataBindingComponent, view, 8);
            // Parameters are stored under other names: imageText becomes titleText, triggeredText
            // becomes summaryText and themeText becomes actionText.
            titleText = imageText;
            summaryText = triggeredText;
            this.cardView = cardView;
            primaryStyle = themePrimary;
            secondaryStyle = themeSecondary;
            tertiaryStyle = themeTertiary;
            quaternaryStyle = themeQuaternary;
            actionText = themeText;
        }

        public final TextView actionText;
        public final View cardView;
        public final TextView titleText;
        public final TextView summaryText;
        public final ImageRadioBinding primaryStyle;
        public final ImageRadioBinding secondaryStyle;
        public final ImageRadioBinding tertiaryStyle;
        public final ImageRadioBinding quaternaryStyle;

    }
