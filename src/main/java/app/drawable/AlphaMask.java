/*
 * Holds a square alpha-only drawing surface with matching scratch arrays, and a routine that turns
 * a run of edge values into connected straight segments in place. The constructor sizes every
 * array from one side length.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class AlphaMask {

    public Bitmap bitmap;
    public Canvas canvas;
    public static AlphaMask instance;
    public byte[] buffer;
    public float[] slopes;
    public float[] values;
    public int size;


    // Joins the edge values above -1 between start and end by straight segments; the segment start
    // steps back over earlier points while the new slope turns against direction.
    public static void interpolate(int direction, int start, int end, float[] edges) {
        // Slope of the segment starting at each index, read when stepping back; end must stay
        // below edges.length.
        float[] segmentSlopes = new float[(edges.length - 1)];
        int anchor = -1;
        float slope = Float.MAX_VALUE;
        for (int index = start + 1; index <= end; index++) {
            float value = edges[index];
            // Values of -1 or less are gaps: they are skipped and later overwritten by the segment
            // that spans them.
            if (!(value <= -1.0f)) {
                if (slope == Float.MAX_VALUE) {
                    // edges[start] becomes the first anchor without a check, so it must hold a
                    // real value.
                    anchor = start;
                } else if (((value - edges[anchor]) / ((float) (index - anchor)) - slope) * ((float) direction) < 0.0f) {
                    do {
                        if (anchor <= start) {
                            break;
                        }
                        anchor--;
                    } while (!(((edges[index] - edges[anchor]) / ((float) (index - anchor)) - segmentSlopes[anchor]) * ((float) direction) >= 0.0f));
                }
                slope = (edges[index] - edges[anchor]) / ((float) (index - anchor));
                // Rewrites anchor through index-1 on the line, while edges[index] keeps its value.
                // Example with direction 1, edges {0,5,2}, start 0, end 2: the first pass sets
                // slope 5; at index 2 the slope -3 is below 5, so the anchor steps back to 0, the
                // slope becomes 1, and edges ends as {0,1,2}.
                for (int j = anchor; j < index; j++) {
                    segmentSlopes[j] = slope;
                    edges[j] = ((float) (j - anchor)) * slope + edges[anchor];
                }
                anchor = index;
            }
        }
    }

    public AlphaMask(int size) {
        this.size = size;
        this.bitmap = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ALPHA_8);
        this.canvas = new Canvas(this.bitmap);
        // One byte per pixel of the size-by-size ALPHA_8 bitmap.
        this.buffer = new byte[(this.size * this.size)];
        this.values = new float[this.size];
        this.slopes = new float[this.size];
    }

}
