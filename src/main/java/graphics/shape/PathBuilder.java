package graphics.shape;

import com.google.android.material.shape.ShapePath;

/**
 * The edge path a Shape draws into: a thin front over Material's ShapePath, which
 * Shape.getEdgePath hands in when a MaterialShapeDrawable builds its outline.
 */
public final class PathBuilder {
    public final ShapePath path;

    public PathBuilder(ShapePath path) {
        this.path = path;
    }

    /** Starts a new path at (x, y); the two angles are the shadow's start and sweep. */
    public void startAt(float x, float y, float shadowStartAngle, float shadowSweepAngle) {
        path.reset(x, y, shadowStartAngle, shadowSweepAngle);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    /** An arc of the oval in the given bounds, from startAngle over sweepAngle degrees. */
    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.addArc(left, top, right, bottom, startAngle, sweepAngle);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.addArc(left, top, right, bottom, startAngle, sweepAngle);
    }
}
