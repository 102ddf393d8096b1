package app.notify2;

import java.util.concurrent.Callable;

import org.minidns.hla.ResolverApi;
import org.minidns.record.TXT;

/**
 * The lookup of NotificationTask kind 1 (no site builds that kind): kind 0 resolves the TXT records
 * of the name (MiniDNS), whose first text app.callback.ActivityDispatcher kind 3 then reads.
 * Worked out from that reader (?).
 */
public final class RequestKey implements Callable<Object> {
    public final int kind;
    public final String name;

    public RequestKey(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        return ResolverApi.INSTANCE.resolve(name, TXT.class);
    }
}
