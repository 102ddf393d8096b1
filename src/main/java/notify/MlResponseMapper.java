package notify;

import app.util.k_2;

import com.mirotra.ml.network.model.MlResponse;

import ze.l_2;

public final class MlResponseMapper extends k_2 implements l_2 {
    public static final MlResponseMapper INSTANCE = new MlResponseMapper();

    public MlResponseMapper() {
        super(1);
    }

    /**
     * Ignores the response and always returns the same constant. Non-MlResponse input still throws
     * ClassCastException.
     */
    @Override
    public final Object x(Object it) {
        MlResponse response = (MlResponse) it;
        return oe.l_2.a;
    }
}
