/*
 * A no-argument function that yields the notification channel id for the application instance.
 */
package app.notify;

import kotlin.jvm.internal.Lambda;

import app.notifications.ProcessRunner;

import app.startup.MainApplication;

import app.view.App;

public final class ChannelIdSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ChannelIdSupplier INSTANCE = new ChannelIdSupplier();

    public ChannelIdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Casts the static App.instance to MainApplication and asks ProcessRunner for the channel
        // id. App.instance must already be set when this runs.
        return ProcessRunner.getChannelId((MainApplication) App.instance);
    }
}
