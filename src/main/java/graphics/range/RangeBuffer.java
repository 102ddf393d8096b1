/*
 * Converts the entries of a data set into rectangles, writing four floats per non-null entry into
 * a reusable buffer. The rectangle is centred on the entry's x with half of lineWidth on each
 * side. It extends from zero to the entry's y on the sign-appropriate side, with the direction
 * swapped when flipped is set. countScale limits how many entries are visited, and valueScale
 * stretches the non-zero edge.
 */
package graphics.range;

public class RangeBuffer {
    public boolean flipped;
    public float countScale = 1.0f;
    public float valueScale = 1.0f;
    /**
     * Write cursor into buffer; fillBuffer advances it by four per entry and resets it to 0 when
     * done.
     */
    public int bufferIndex = 0;
    public final float[] buffer;

    /**
     * Rectangle width, split evenly around x, and 1 by default.
     */
    public float lineWidth;

    public RangeBuffer(int size, boolean contIndices) {
        buffer = new float[size];
        flipped = false;
        lineWidth = 1.0f;
    }

    public void fillBuffer(na.a_2 dataSet) {
        float phaseX = this.countScale * dataSet.G0();
        float halfLineWidth = this.lineWidth / 2f;

        // The bound is compared as a float. For example, a countScale of 0.5 and a G0 value of 10
        // visit indices 0 through 4.
        for (int i = 0; i < phaseX; ++i) {
            var e = dataSet.R(i);
            if (e != null) {

                float x = e.d;
                float y = e.a;
                float left = x - halfLineWidth;
                float right = x + halfLineWidth;
                float bottom = 0f;
                float top = 0f;
                // When not flipped, a positive y goes to top and a negative y to bottom. flipped
                // swaps them, and a y of 0 leaves both at 0.
                if (this.flipped) {
                    if (y >= 0f) {
                        bottom = y;
                    }

                    if (y <= 0f) {
                        top = y;
                    }
                } else {
                    if (y >= 0f) {
                        top = y;
                    }

                    if (y <= 0f) {
                        bottom = y;
                    }
                }

                // Only the non-zero edge is scaled. For example, y 5, valueScale 2, x 3 and
                // lineWidth 1 write {2.5, 10, 3.5, 0}. A flipped y of 5 scales bottom to 10
                // instead.
                if (top != 0f) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                // No bounds check is made, so buffer needs at least four slots per non-null entry
                // visited, or the write throws.
                this.buffer[this.bufferIndex++] = left;
                this.buffer[this.bufferIndex++] = top;
                this.buffer[this.bufferIndex++] = right;
                this.buffer[this.bufferIndex++] = bottom;
            }
        }

        // The reset lets the next fillBuffer overwrite the buffer from the start.
        this.bufferIndex = 0;
    }


}
