package graphics.shape;

public class ShapeBase {
    // Selected what the merged provider created (ShapeBaseLibraryCopy); shapes pass 0.
    public final int type;

    public ShapeBase(int i) {
        this.type = i;
    }

    /**
     * Subclasses must override this, because the base version always throws.
     */
    public void drawPath(float shapeAppearance, float scale, PathBuilder pathBuilder) {
        throw null;
    }
}
