package app.binding;

import app.cipher.StringCipher;
import app.notifications.ApiServiceFactory;

import java.util.function.Function;

/**
 * The factory BackupPage hands to app.cache.StreamHolder (kind 1, with the page's StringCipher):
 * builds the Retrofit service of the given interface for the app's server
 * (ApiServiceFactory.getService, whose base URL is the "nq.api.base" setting; it needs no
 * Context). Worked out from the one site.
 */
public final class MappingFunction2 implements Function<Class, Object> {
    public final int kind;
    public final StringCipher cipher;

    public MappingFunction2(int kind, StringCipher cipher) {
        this.kind = kind;
        this.cipher = cipher;
    }

    @Override
    public final Object apply(Class type) {
        return ApiServiceFactory.getService(null, type);
    }
}
