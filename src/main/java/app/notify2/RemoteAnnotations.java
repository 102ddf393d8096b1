package app.notify2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Shape only: the annotation NotificationTask kind 1 looks for on a proxied method; its
 * value is the name prefix of the looked-up record.
 */
public final class RemoteAnnotations {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Path {
        String value();
    }
}
