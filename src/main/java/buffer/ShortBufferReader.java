/*
 * Reads 16-bit values from a ByteBuffer window that starts at offset. Creating a reader also
 * creates AppLabelUtils.instance if no instance exists yet.
 */
package buffer;

import app.oblanex.AppLabelUtils;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public ByteBuffer buffer;
    public int limit;
    public int offset;
    public int count;

    public ShortBufferReader() {
        // Creates the shared instance on first use
        if (AppLabelUtils.instance == null) {
            AppLabelUtils.instance = new AppLabelUtils();
        }
    }

    /**
     * An index below limit is added to offset for an absolute getShort, which leaves the buffer's
     * position unchanged. Any index at or above limit returns 0 instead.
     */
    public final int readShort(int i) {
        if (i < limit) {
            return buffer.getShort(offset + i);
        }
        return 0;
    }
}
