package app.locale;

import app.util.k_2;

import com.mirotra.base.util.StringUtils;

import ze.l_2;

public final class NotBlankPredicate extends k_2 implements l_2 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    public NotBlankPredicate() {
        super(1);
    }

    @Override
    public final Object x(final Object obj) {
        // This returns Boolean true for text that is neither empty nor blank. An argument that is
        // not a CharSequence throws ClassCastException.
        return !StringUtils.isEmptyOrBlank((CharSequence) obj);
    }
}
