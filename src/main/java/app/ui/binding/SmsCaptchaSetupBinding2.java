/*
 * Abstract binding for the captcha setup dialog layout; subclasses implement setItems to receive
 * the item array, and DEFAULT_VARIANT is always 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.screens.RegexRuleScreen;

public abstract class SmsCaptchaSetupBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VARIANT;

    public RegexRuleScreen.UnavailableItem[] items;

    static {
        DEFAULT_VARIANT = 0;
    }

    public abstract void setItems(RegexRuleScreen.UnavailableItem[] unavailableItemArr);

    public SmsCaptchaSetupBinding2(View view, Object obj) {
        super(obj, view, 0);
    }
}
