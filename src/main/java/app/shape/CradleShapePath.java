/*
 * Draws a top edge with a circular cutout for a floating button into a PathBuilder, scaled by
 * progress from flat to fully cut. drawPath draws a straight line when the cradle height is zero
 * or the offset leaves no overlap. Otherwise it draws a line up to the cutout, a corner arc, one
 * or two cradle arcs, a second corner arc and a line to the end.
 */
package app.shape;

import androidx.biometric.k_2;

import graphics.shape.PathBuilder;
import graphics.shape.Shape;

public final class CradleShapePath extends Shape implements Cloneable {

    public float cornerRadius;
    public float fabMargin;
    public float cradleVerticalOffset;
    /**
     * A height of 0 means no cutout, and drawPath then draws a flat line.
     */
    public float cradleHeight = 0;
    public float verticalOffset = 0;
    /**
     * -1 means no edge size is set, which selects the single cradle arc.
     */
    public float cradleEdgeSize = -1;

    public CradleShapePath(float fabMargin, float cornerRadius, float cradleVerticalOffset) {
        this.fabMargin = fabMargin;
        this.cornerRadius = cornerRadius;

        if (cradleVerticalOffset < 0) {
            // Zero is allowed; only negative offsets are rejected.
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    @Override
    public final void drawPath(float pathWidth, float tmp, float progress, PathBuilder o) {
        float cradleHeight = this.cradleHeight;
        if (cradleHeight == 0) {
            o.lineTo(pathWidth, 0);
            return;
        }

        // Cradle radius: half of the button height plus a margin on each side; e.g. height 56 and
        // margin 4 give (8 + 56) / 2 = 32.
        float diameter = (this.fabMargin * 2.0f + cradleHeight) / 2f;
        float adjustedCornerRadius = progress * cornerRadius;
        // This is the x position of the cradle centre, tmp plus the verticalOffset field.
        float offset = tmp + this.verticalOffset;
        float intersectionDistance = k_2.d(1, progress, diameter, (this.cradleVerticalOffset * progress));
        // A ratio of 1 or more leaves no overlap with the edge, so the edge stays flat.
        if (intersectionDistance / diameter >= 1f) {
            o.lineTo(pathWidth, 0);
            return;
        }
        boolean skip = false;
        float cradleEdgeSize = this.cradleEdgeSize;
        float cradleEdge = cradleEdgeSize * progress;
        // The single arc is used when no edge size is set, or when twice the edge size is within
        // 0.1 of the cradle height.
        if (cradleEdgeSize == -1 || Math.abs(cradleEdgeSize * 2 - cradleHeight) < 0.1F) {
            skip = true;
        }
        float extraAngle = 0.0f;
        if (!skip) {
            extraAngle = 1.75f;
            intersectionDistance = 0.0f;
        }
        float linearA = diameter + adjustedCornerRadius;
        float linearB = intersectionDistance + adjustedCornerRadius;
        // Pythagoras on the cradle centre and the corner-arc centre gives the half-width where
        // they meet; e.g. radius 32, corner radius 8 and distance 0 give sqrt(40² − 8²) ≈ 39.19.
        float intersection = (float) Math.sqrt(linearA * linearA - linearB * linearB);
        float x0 = offset - intersection;
        float x2 = offset + intersection;
        // This is the angle at which each corner arc meets the cradle, and it is the sweep of both
        // corner arcs.
        float startAngle = (float) Math.toDegrees(Math.atan(intersection / linearB));
        float startAngle2 = 90.0f - startAngle + extraAngle;
        o.lineTo(x0, 0.0f);
        o.addArc(x0 - adjustedCornerRadius, 0.0f, x0 + adjustedCornerRadius, adjustedCornerRadius * 2.0f, 270.0f, startAngle);
        if (skip) {
            o.addArc(offset - diameter, -diameter - intersectionDistance, offset + diameter, diameter - intersectionDistance, 180.0f - startAngle2, (startAngle2 * 2.0f) - 180.0f);
        } else {
            // Rounded edges on both sides of the cradle
            float edgeDiameter = cradleEdge * 2.0f;
            float xStart = offset - diameter;
            float edgeExtent = cradleEdge + this.fabMargin;
            o.addArc(xStart, -edgeExtent, xStart + (this.fabMargin + edgeDiameter), edgeExtent, 180.0f - startAngle2, ((startAngle2 * 2.0f) - 180.0f) / 2.0f);
            float xEnd = offset + diameter;
            o.lineTo(xEnd - (this.fabMargin / 2.0f + cradleEdge), this.fabMargin + cradleEdge);
            float edgeBottom = cradleEdge + this.fabMargin;
            o.addArc(xEnd - (edgeDiameter + this.fabMargin), -edgeBottom, xEnd, edgeBottom, 90.0f, startAngle2 + -90.0f);
        }
        // Mirrors the first corner arc on the far side, ending at 270 degrees, so the path returns
        // to the edge line.
        o.addArc(x2 - adjustedCornerRadius, 0.0f, x2 + adjustedCornerRadius, adjustedCornerRadius * 2.0f, 270.0f - startAngle, startAngle);
        o.lineTo(pathWidth, 0);
    }
}
