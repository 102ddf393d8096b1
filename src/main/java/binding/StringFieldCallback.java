package binding;

import androidx.databinding.ObservableFloat;

import kotlin.jvm.functions.Function1;

/**
 * Run on every change of a text field (SearchPresenter, through BindingRx.observeBoth): the float
 * target is set to the mapper's answer for the current text. Worked out from its one site.
 */
public final class StringFieldCallback implements Runnable {
    public final StringField source;
    public final ObservableFloat target;
    public final Function1 mapper;

    public StringFieldCallback(StringField source, ObservableFloat target, Function1 mapper) {
        this.source = source;
        this.target = target;
        this.mapper = mapper;
    }

    @Override
    public final void run() {
        target.set(((Number) mapper.invoke(source.get())).floatValue());
    }
}
