/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Space between slices in dp, at most 20. */
    public void setSliceSpace(float spaceDp) {
        if (spaceDp > 20f) {
            spaceDp = 20f;
        }
        if (spaceDp < 0f) {
            spaceDp = 0f;
        }
        sliceSpace = Utils.convertDpToPixel(spaceDp);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
