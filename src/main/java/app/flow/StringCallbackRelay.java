/*
 * Forwards a StringProvider's current value, cast to String, to the PreferenceWriter it was built
 * with whenever that provider reports a change.
 */
package app.flow;

import app.screens.PreferenceWriter;

import androidx.databinding.Observable;

import java.util.function.Consumer;

public final class StringCallbackRelay extends Observable.OnPropertyChangedCallback {
    public final StringProvider owner;
    public final Consumer<String> consumer;

    public StringCallbackRelay(StringProvider owner, PreferenceWriter consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // The value is read from the owner at callback time, not taken from the sender.
        this.consumer.accept((String)this.owner.get());
    }
}
