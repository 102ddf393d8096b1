package app.chartdata;

public final class IntValueFormatter extends ka.d_2 {
    @Override
    public final String a(final float f) {
        // The cast truncates toward zero: 2.9 shows "2" and -2.9 shows "-2".
        return String.valueOf((int) f);
    }
}
