/*
 * A singleton Kotlin one-argument function. It casts its argument to CharSequence and returns true
 * when StringUtils.isEmptyOrBlank rejects it, so only non-blank text passes.
 */
package app.locale;

import kotlin.jvm.internal.Lambda;

import com.mirotra.base.util.StringUtils;

import kotlin.jvm.functions.Function1;

public final class NotBlankPredicate extends Lambda implements Function1 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    public NotBlankPredicate() {
        // The argument 1 is the arity of the lambda.
        super(1);
    }

    @Override
    public final Object invoke(final Object obj) {
        return !StringUtils.isEmptyOrBlank((CharSequence) obj);
    }
}
