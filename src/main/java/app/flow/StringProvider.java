/*
 * Seeds a StringObservable once from the callback's value; the relay is attached after seeding, so
 * only later changes reach the PreferenceWriter.
 */
package app.flow;

import app.binding2.StringObservable;
import app.screens.PreferenceWriter;

import com.mirotra.base.util.DispatchingFunction;

public final class StringProvider extends StringObservable {
    public StringProvider(DispatchingFunction callback, PreferenceWriter consumer) {
        super((String)callback.get());
        this.addOnPropertyChangedCallback(new StringCallbackRelay(this, consumer));
    }
}
