/*
 * Holds one set of inset sides plus the derived start and end values, as floats.
 */
package app.stats;

import app.lifecycle.BindableBase;

public final class InsetsState extends BindableBase {
    public float top, bottom, left, right, startInset, endInset;
}
