package app.util;

/**
 * Null checks that Kotlin code compiles into its Java callers: the name of the checked parameter
 * or expression comes first, then the value.
 */
public final class NullChecks {
    private NullChecks() {}

    /** A parameter declared non-null received null. */
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throwParameterIsNull(name);
        }
    }

    public static void checkNotNullParameter(String name, Object value) { checkParameter(name, value); }
    public static void checkParam(String name, Object value) { checkParameter(name, value); }
    public static void checkParamNotNull(String name, Object value) { checkParameter(name, value); }
    public static void checkNotNullNamed(String name, Object value) { checkParameter(name, value); }

    /** An expression of a platform type that Kotlin treats as non-null gave null. */
    public static void checkExpressionValue(String expression, Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkExpression(String expression, Object value) { checkExpressionValue(expression, value); }
    public static void checkNotNullValue(String expression, Object value) { checkExpressionValue(expression, value); }
    public static void checkNotNullExpressionValue(String expression, Object value) { checkExpressionValue(expression, value); }
    public static void checkNotNullExpression(String expression, Object value) { checkExpressionValue(expression, value); }
    public static void checkValueNotNull(String expression, Object value) { checkExpressionValue(expression, value); }
    public static void checkResult(String expression, Object value) { checkExpressionValue(expression, value); }

    /** A `!!` or other non-null assertion with a message. */
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException(message));
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String stringPlus(String self, Object other) {
        return self + other;
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw sanitize(new IllegalStateException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    private static void throwParameterIsNull(String name) {
        // The caller of the check is the method whose parameter was null.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String where = "";
        for (int i = 0; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(NullChecks.class.getName())
                    && !trace[i].getClassName().equals(Thread.class.getName())) {
                where = "method " + trace[i].getClassName() + "." + trace[i].getMethodName() + ", ";
                break;
            }
        }
        throw sanitize(new NullPointerException(
                "Parameter specified as non-null is null: " + where + "parameter " + name));
    }

    /** Drops this class's own frames, so the trace starts at the caller. */
    private static <T extends Throwable> T sanitize(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        while (first < trace.length && trace[first].getClassName().equals(NullChecks.class.getName())) {
            first++;
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        return throwable;
    }
}
