/*
 * Runs a Closure sent through ContentProvider.call and returns its outcome as an Output
 * parcelable; both travel in Bundles under the null key. The closure receives the application
 * context. Any Exception thrown while unpacking or running it is reported to CrashReporter and
 * sent back inside the Output instead of propagating.
 */
package com.mirotra.base.util.shuttle;

import android.content.Context;
import android.os.Bundle;

import com.mirotra.base.util.CrashReporter;

import java.util.HashSet;
import java.util.Objects;

import kotlin.Unit;

import app.util.NullChecks;

import view.BaseProvider;

public abstract class ShuttleProvider extends BaseProvider {
    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        NullChecks.checkNotNullParameter("method", method);
        Bundle result;
        try {
            Closure closure;
            if (extras != null) {
                // Unparceling needs a class loader that can see the Closure type, or the lookup
                // can fail to resolve it.
                extras.setClassLoader(Closure.class.getClassLoader());
                closure = (Closure) extras.getParcelable(null);
            } else {
                closure = null;
            }
            if (closure == null) {
                throw new IllegalArgumentException("Missing extra".toString());
            }
            Context context = getContext();
            NullChecks.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            NullChecks.checkNotNullExpressionValue("context!!.applicationContext", applicationContext);
            Object invoke = closure.invoke(applicationContext);
            Objects.toString(invoke);
            HashSet entries = CrashReporter.listeners;
            result = new Bundle();
            // Kotlin's Unit means no value, so it is treated like null rather than parcelled.
            if (invoke != null && !NullChecks.areEqual(invoke, Unit.INSTANCE)) {
                result.putParcelable(null, new Output<>(invoke));
            } else {
                // A closure that returns nothing still answers, with an empty Output.
                result.putParcelable(null, new Output<>(null, null));
            }
        } catch (Exception e) {
            // Only Exception subclasses land here; an Error still leaves the method.
            CrashReporter.reportError(e);
            result = new Bundle();
            result.putParcelable(null, new Output<>(null, e));
        }
        return result;
    }
}
