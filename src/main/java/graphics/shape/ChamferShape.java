/*
 * Edge treatment that draws a pointed notch with three points: a start point, a peak at the scale
 * position, and an end point mirrored across it.
 */
package graphics.shape;

public final class ChamferShape extends Shape {
    public final float radius;

    public ChamferShape(float radius) {
        // The stored radius is 0.001 less than the one requested, e.g. 10 → 9.999.
        this.radius = radius - 0.001f;
    }

    @Override
    public final void drawPath(float width, float scale, float sizeModifier, PathBuilder pathBuilder) {
        // widthDiff is r·√2/2 and heightFactor is √(r² − widthDiff²), which also equals r·√2/2.
        // For r = 10 both are about 7.07, the peak lies at y ≈ −4.14, and the side points lie at y
        // ≈ 2.93, 7.07 either side of scale.
        float widthDiff = (float) (Math.sqrt(2.0) * radius / 2.0);
        float heightFactor = (float) Math.sqrt(Math.pow((double) radius, 2.0) - Math.pow((double) widthDiff, 2.0));

        float firstX = (scale - widthDiff);
        float firstY = -(float) (Math.sqrt(2.0) * radius - radius) + heightFactor;
        pathBuilder.startAt(firstX, firstY, 270, 0F);

        float peakX = scale;
        float peakY = -(float) (Math.sqrt(2.0) * radius - radius);
        pathBuilder.lineTo(peakX, peakY);


        float lastX = (scale + widthDiff);
        float lastY = -(float) (Math.sqrt(2.0) * radius - radius) + heightFactor;
        pathBuilder.lineTo(lastX, lastY);
    }
}
