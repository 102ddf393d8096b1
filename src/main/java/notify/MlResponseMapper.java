/*
 * Accepts an MlResponse and returns Unit; the cast throws ClassCastException for any other
 * non-null argument, while null passes through.
 */
package notify;

import kotlin.jvm.internal.Lambda;

import com.mirotra.ml.network.model.MlResponse;

import kotlin.jvm.functions.Function1;

public final class MlResponseMapper extends Lambda implements Function1 {
    public static final MlResponseMapper INSTANCE = new MlResponseMapper();

    public MlResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        MlResponse response = (MlResponse) it;
        return kotlin.Unit.INSTANCE;
    }
}
