package app.functions;

import android.content.Intent;

import java.util.function.BiFunction;

/**
 * Merged (resultCode, data) handlers of activity results. Kind 11 (ImportExportMenuHandler, the
 * export file picker): the picked document's Uri, or an error when the picker was not confirmed
 * (the same as ConfigDispatcher's result function).
 */
public final class ResultFunctions implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ResultFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object resultCode, Object data) {
        switch (this.kind) {
            default: {
                Integer code = (Integer) resultCode;
                if (code.intValue() == -1) {
                    return ((Intent) data).getData();
                }
                throw new IllegalStateException("resultCode not OK: " + code);
            }
        }
    }
}
