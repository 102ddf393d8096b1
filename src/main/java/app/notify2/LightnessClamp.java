/*
 * Clamps element 2 of a double array in place: when enabled, 45 becomes 10; when disabled, 45
 * becomes 80.
 */
package app.notify2;

import java.util.function.Consumer;

public final class LightnessClamp implements Consumer {

    @Override
    public final void accept(Object obj) {
        boolean darken = this.enabled;
        double[] values = (double[]) obj;
        values[2] = darken ? Math.min(10.0d, values[2]) : Math.max(80.0d, values[2]);
    }

    public final boolean enabled;

    public LightnessClamp(boolean enabled) {
        this.enabled = enabled;
    }
}
