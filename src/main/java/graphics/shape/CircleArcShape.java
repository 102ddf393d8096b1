/*
 * Draws a single straight edge that starts with angles 180 and 90 and runs from the point (0,
 * size·scale) to the point (size·scale, 0).
 */
package graphics.shape;

public final class CircleArcShape extends ShapeBase {
    public float arcRadius;

    public CircleArcShape() {
        super(0);
        this.arcRadius = -1.0f;
    }


    @Override
    public final void drawPath(float shapeAppearance, float scale, PathBuilder pathBuilder) {
        // Because sin 90° is 1 and sin 0° is 0, size 2 and scale 3 give a line from (0, 6) to (6,
        // 0).
        pathBuilder.startAt(0.0f, shapeAppearance * scale, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double scaleValue = scale;
        double sizeValue = shapeAppearance;
        pathBuilder.lineTo((float) (sin * scaleValue * sizeValue), (float) (Math.sin(Math.toRadians(0.0f)) * scaleValue * sizeValue));
    }
}
