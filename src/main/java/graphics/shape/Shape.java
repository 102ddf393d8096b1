/*
 * Base edge treatment: Material's getEdgePath wraps the ShapePath in a PathBuilder and hands it to
 * drawPath. By default drawPath draws a straight line to (width, 0), and ChamferShape overrides
 * it. isCurved is true only for ChamferShape instances.
 */
package graphics.shape;

public class Shape extends com.google.android.material.shape.EdgeTreatment {
    public boolean isCurved() {
        return this instanceof ChamferShape;
    }

    public void drawPath(float width, float scale, float sizeModifier, PathBuilder pathBuilder) {
        pathBuilder.lineTo(width, 0.0f);
    }

    /** Where a MaterialShapeDrawable asks for this edge. */
    @Override
    public void getEdgePath(float length, float center, float interpolation, com.google.android.material.shape.ShapePath shapePath) {
        // Arguments are passed in order: length as width, center as scale and interpolation as
        // sizeModifier.
        drawPath(length, center, interpolation, new PathBuilder(shapePath));
    }
}
