/*
 * Collects the bytes of one ZIP local file header across any number of calls and decodes it. The
 * first 30 bytes give the signature, compression method, compressed size and the name and extra
 * lengths, from which the full header length dataOffset follows. takeEntry hands out what has been
 * gathered and, once the header is complete, resets every field for the next header.
 */
package app.oblanex;

import java.util.Arrays;

public final class ZipLocalHeader {
    public byte[] buffer = new byte[4096];
    public int count = 0;
    public int nameLength = -1;
    public long signature = -1L;
    public boolean hasDataDescriptor = false;
    public int dataOffset = 30;
    public long compressedSize = -1L;
    public int compressionMethod = -1;
    public String entryName = null;

    public final int readHeaderBytes(byte[] bytes, int offset, int length) {
        // Nothing is parsed until all 30 fixed bytes are present; until then, -1 tells the caller
        // that more input is needed.
        int copyBytes = copyBytes(bytes, 30, offset, length);
        if (copyBytes == -1) {
            return -1;
        }
        if (this.signature == -1L) {
            byte[] header = this.buffer;
            int signatureLow = AppLabelUtils.readShort(0, header);
            // 0x04034b50: local file header signature
            if ((this.signature = (AppLabelUtils.readShort(2, header) << 16 | signatureLow) & 0xffffffffL) == 67324752L) {
                this.hasDataDescriptor = false;
                byte[] sizeHeader = this.buffer;
                int sizeLow = AppLabelUtils.readShort(18, sizeHeader);
                // The 16-bit halves at offsets 18 and 20 form the unsigned 32-bit compressed size.
                // The mask stops a high bit in the upper half from making the long negative.
                this.compressedSize = (AppLabelUtils.readShort(20, sizeHeader) << 16 | sizeLow) & 0xffffffffL;
                this.compressionMethod = AppLabelUtils.readShort(8, this.buffer);
                this.nameLength = AppLabelUtils.readShort(26, this.buffer);
                int extraLength = AppLabelUtils.readShort(28, this.buffer);
                // Example: a 12-byte name and a 4-byte extra field give a dataOffset of 46, so 16
                // more bytes must arrive after the fixed part.
                int headerLength = this.nameLength + 30 + extraLength;
                this.dataOffset = headerLength;
                int bufferLength = this.buffer.length;
                if (bufferLength < headerLength) {
                    do {
                        bufferLength += bufferLength;
                    } while (bufferLength < headerLength);
                    this.buffer = Arrays.copyOf(this.buffer, bufferLength);
                }
            } else {
                // Any other signature leaves dataOffset at 30, so the header counts as complete
                // after the fixed bytes.
                this.hasDataDescriptor = true;
            }
        }
        int copyBytes2 = copyBytes(bytes, this.dataOffset, offset + copyBytes, length - copyBytes);
        if (copyBytes2 == -1) {
            return -1;
        }
        int total = copyBytes + copyBytes2;
        if (!this.hasDataDescriptor && this.entryName == null) {
            // The name lies right after the fixed 30 bytes and is decoded with the platform
            // default charset. It is read only once all dataOffset bytes are in.
            this.entryName = new String(this.buffer, 30, this.nameLength);
        }
        return total;
    }

    public final ZipEntry takeEntry() {
        int count = this.count;
        int dataOffset = this.dataOffset;
        if (count < dataOffset) {
            String name = this.entryName;
            long size = this.compressedSize;
            int method = this.compressionMethod;
            // With fewer bytes than dataOffset, the entry is a snapshot with true as the fourth
            // argument, and the state is kept so that later bytes extend the same header.
            byte[] copyOf = Arrays.copyOf(this.buffer, count);
            boolean descriptor = this.hasDataDescriptor;
            return new ZipEntry(method, size, name, true, descriptor, copyOf);
        }
        String name = this.entryName;
        long size = this.compressedSize;
        int method = this.compressionMethod;
        byte[] copyOf = Arrays.copyOf(this.buffer, dataOffset);
        boolean descriptor = this.hasDataDescriptor;
        ZipEntry zipEntry = new ZipEntry(method, size, name, false, descriptor, copyOf);
        this.count = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.hasDataDescriptor = false;
        this.dataOffset = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.entryName = null;
        return zipEntry;
    }

    /**
     * Returns -1 while count is still below target, the number of bytes copied once target is
     * reached, and 0 when count is already at or past target.
     */
    public final int copyBytes(byte[] bytes, int target, int offset, int length) {
        int count = this.count;
        if (count < target) {
            int min = Math.min(length, target - count);
            System.arraycopy(bytes, offset, this.buffer, this.count, min);
            this.count += min;
            if (this.count < target) {
                return -1;
            }
            return min;
        }
        return 0;
    }
}
