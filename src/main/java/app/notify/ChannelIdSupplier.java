package app.notify;

import app.util.k_2;

import app.notifications.ProcessRunner;

import app.startup.MainApplication;

import app.view.App;

/**
 * Resolves the channel id from the application instance, so callers pass no context.
 */
public final class ChannelIdSupplier extends k_2 implements ze.a_2 {
    public static final ChannelIdSupplier INSTANCE = new ChannelIdSupplier();

    public ChannelIdSupplier() {
        super(0);
    }

    @Override
    public final Object n() {
        return ProcessRunner.getChannelId((MainApplication) App.instance);
    }
}
