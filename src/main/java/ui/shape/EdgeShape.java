/*
 * Draws the top edge of a shape with an optional circular notch. drawPath runs along y = 0 to the
 * right edge. When width is non-zero and the scaled depth is less than the notch radius, it cuts a
 * rounded notch centred at half the width plus offset. A negative depth is stored as
 * negativeDepth, which lowers the notch circle instead of deepening it.
 */
package ui.shape;

import androidx.biometric.k_2;

import graphics.shape.PathBuilder;
import graphics.shape.Shape;

public final class EdgeShape extends Shape {
    public final float width, inset, depth;
    public final float negativeDepth;
    public float offset = 0;

    public EdgeShape(float width, float inset, float depth, float offset) {
        this.width = width;
        this.inset = inset;
        // After construction, at most one of depth and negativeDepth is non-zero, and both are
        // non-negative.
        if (depth < 0) {
            this.negativeDepth = -depth;
            this.depth = 0;
        } else {
            this.negativeDepth = 0;
            this.depth = depth;
        }
        this.offset = offset;
    }

    @Override
    public final void drawPath(float width, float height, float scale, PathBuilder path) {
        if (this.width != 0) {
        final float r = this.width * scale / 2;
        final float inset = this.inset * scale, center = width / 2 + offset;
        final float depth = k_2.d(1f, scale, r, this.depth * scale);
        // bending ratio
        final float ratio = depth / r;
        // A depth at or beyond the radius skips the notch and leaves only the straight line below.
        if (!(ratio >= 1)) { // NaN safe
            final float a = r + inset, b = depth + inset;
            // x is half the distance between the two corner-arc centres, from a right triangle
            // with hypotenuse r + inset and leg depth + inset. For example, r 10, inset 2 and
            // depth 4 give sqrt(144 - 36), about 10.39.
            final float x = (float) Math.sqrt(a * a - b * b);
            final float x0 = center - x, x1 = center + x;
            final double rad = Math.atan(x / b);
            final float deg = (float) Math.toDegrees(rad);
            path.lineTo(x0 - inset, 0);
            path.arcTo(x0 - inset, 0, x0 + inset, 2 * inset, 270, deg);
            // The main arc on the notch circle starts at 90 + deg and sweeps 2*(90 - deg) - 180,
            // which is -2*deg, so it is symmetric about 90 degrees between the two corner arcs.
            path.arcTo(center - r, -r - depth + negativeDepth, center + r, r - depth + negativeDepth, 180 - (90 - deg), 2 * (90 - deg) - 180);
            path.arcTo(x1 - inset, 0, x1 + inset, 2 * inset, 270 - deg, deg);
        }
        }
        // Always reached, so a zero width or a notch that is too deep still yields the full
        // straight edge.
        path.lineTo(width, 0);
    }
}
