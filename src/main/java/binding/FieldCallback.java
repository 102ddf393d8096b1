package binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

import kotlin.jvm.functions.Function1;

/**
 * Run on every change of a boolean field (SearchPresenter, through BindingRx.observeBoth; kind 2):
 * the float target is set to the mapper's answer for the current value. Worked out from its
 * sites.
 */
public final class FieldCallback implements Runnable {
    public final ObservableFloat target;
    public final Function1 mapper;
    public final ObservableBoolean source;
    public final int kind;

    public FieldCallback(ObservableFloat target, Function1 mapper, ObservableBoolean source, int kind) {
        this.target = target;
        this.mapper = mapper;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        target.set(((Number) mapper.invoke(source.get())).floatValue());
    }
}
