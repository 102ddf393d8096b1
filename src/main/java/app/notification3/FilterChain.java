/*
 * Holds the listener service and the ordered filter list that the drop and match consumers work
 * through. The list is built once in the constructor from a stream of three concrete filters and a
 * null element. That stream passes through t0_2.i before it is collected.
 */
package app.notification3;

import androidx.appcompat.widget.t0_2;

import app.notify.NotificationListener;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

public final class FilterChain {
    /**
     * FilterDropConsumer and FilterMatchConsumer read this field to pass the service to each
     * filter call.
     */
    public final NotificationListener service;

    public final List<NotificationFilter> filters;

    public FilterChain(NotificationListener service) {
        this.service = service;
        filters = (List) t0_2.i(11, Stream.of(
                new CaptchaNotifier(),
                new NotificationFilterImpl(),
                new DefaultNotificationFilter(),
                null
        )).collect(Collectors.toList());
    }
}
