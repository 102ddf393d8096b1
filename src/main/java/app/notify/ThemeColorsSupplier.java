/*
 * A no-argument function that builds a ColorScheme2 from the app's primary, accent and dark
 * primary resource colors. NotificationFactory and PriorityNotifyService read it for the demo
 * appearance.
 */
package app.notify;

import kotlin.jvm.internal.Lambda;

import app.startup.MainApplication;

import app.view.App;

import palette.ColorScheme2;

import com.mirotra.nq.R;

public final class ThemeColorsSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ThemeColorsSupplier INSTANCE = new ThemeColorsSupplier();

    public ThemeColorsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // App.instance must already be set, because every color is resolved against it.
        int primary = androidx.core.content.ContextCompat.getColor((MainApplication) App.instance, R.color.colorPrimary);
        int accent = androidx.core.content.ContextCompat.getColor((MainApplication) App.instance, R.color.colorAccent);
        int dark = androidx.core.content.ContextCompat.getColor((MainApplication) App.instance, R.color.colorPrimaryDark);
        // The primary color fills the first two slots, followed by accent and dark, and the
        // remaining six slots are zero.
        return new ColorScheme2(primary, primary, accent, dark, 0, 0, 0, 0, 0, 0);
    }
}
