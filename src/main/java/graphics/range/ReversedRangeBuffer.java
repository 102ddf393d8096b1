/*
 * Fills the buffer like RangeBuffer, from the same sign and flip rules, but writes each
 * rectangle's four floats in reversed order and scales on a different test. The buffer is reused
 * between calls and its cursor is reset after each fill.
 */
package graphics.range;

public final class ReversedRangeBuffer extends RangeBuffer {
    /**
     * Only size and realtimePinch reach the superclass constructor, which allocates the buffer.
     */
    public ReversedRangeBuffer(int size, int tex, boolean realtimePinch) {
        super(size, realtimePinch);
    }

    @Override
    public void fillBuffer(na.a_2 dataSet) {
        float phaseX = this.countScale * dataSet.G0();
        float halfLineWidth = this.lineWidth / 2f;

        for (int i = 0; i < phaseX; ++i) {

            var e = dataSet.R(i);
            if (e != null) {

                float x = e.d;
                float y = e.a;
                float left = x - halfLineWidth;
                float right = x + halfLineWidth;
                float bottom = 0f;
                float top = 0f;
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


                // The test is top > 0 rather than top != 0, so a negative top from a flipped
                // negative y stays unscaled, and valueScale goes to a bottom of 0. For example,
                // flipped y −4 with valueScale 2 keeps top −4.
                if (top > 0f) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                // The order is bottom, right, top, left, so a reader expecting the base class's
                // left, top, right, bottom order will read swapped edges.
                this.buffer[this.bufferIndex++] = bottom;
                this.buffer[this.bufferIndex++] = right;
                this.buffer[this.bufferIndex++] = top;
                this.buffer[this.bufferIndex++] = left;
            }
        }

        this.bufferIndex = 0;
    }


}
