/*
 * Reads ZIP local entries one after another straight from a stream, without using a central
 * directory. readNextEntry parses the next local header through ZipLocalHeader, and the read
 * methods are then limited to that entry's compressed size. A caller takes an entry, reads its
 * data and calls readNextEntry again, which first skips any data left unread.
 */
package app.oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryStream extends FilterInputStream {
    public long remaining;
    public final ZipLocalHeader localHeader;
    public byte[] tempBuff;
    public boolean entryEnded;
    public boolean zipEnded;

    public ZipEntryStream(InputStream inputStream) {
        super(inputStream);
        ZipLocalHeader zipLocalHeader = new ZipLocalHeader();
        this.localHeader = zipLocalHeader;
        this.tempBuff = new byte[4096];
        this.entryEnded = false;
        this.zipEnded = false;
    }

    public final ZipEntry readNextEntry() throws IOException {
        if (this.remaining > 0) {
            // Draining ends because read returns 0 once when the source runs dry, which sets
            // entryEnded, and returns -1 on the next call.
            while (read(this.tempBuff, 0, this.tempBuff.length) != -1) {
            }
        }
        if (!this.entryEnded && !this.zipEnded) {
            // 30 is the fixed part of a ZIP local file header. A short read here yields a partial
            // entry, and every later call returns the placeholder entry.
            if (!fillBuffer(30)) {
                this.entryEnded = true;
                return this.localHeader.takeEntry();
            }
            ZipEntry takeEntry = this.localHeader.takeEntry();
            // ZipLocalHeader sets hasDataDescriptor when the signature is not a local header, as
            // happens at the central directory, so the stream is treated as finished.
            if (takeEntry.hasDataDescriptor) {
                this.zipEnded = true;
                return takeEntry;
            } else if (takeEntry.compressedSize == 4294967295L) {
                throw new ExtractionException("Files bigger than 4GiB are not supported.");
            } else {
                // Reads the name and extra field, which take dataOffset minus 30 bytes. tempBuff
                // grows by doubling, so needing 5000 bytes turns 4096 into 8192.
                int i = this.localHeader.dataOffset - 30;
                long j = (long) i;
                int length = this.tempBuff.length;
                if (j > ((long) length)) {
                    do {
                        length += length;
                    } while (((long) length) < j);
                    this.tempBuff = Arrays.copyOf(this.tempBuff, length);
                }
                if (!fillBuffer(i)) {
                    this.entryEnded = true;
                    return this.localHeader.takeEntry();
                }
                ZipEntry takeEntry2 = this.localHeader.takeEntry();
                this.remaining = takeEntry2.compressedSize;
                return takeEntry2;
            }
        } else {
            return new ZipEntry(-1, -1L, null, false, false, null);
        }
    }

    public final boolean fillBuffer(int length) throws IOException {
        // super.read goes straight to the wrapped stream, so header bytes are not counted against
        // remaining; one retry covers a short first read.
        int max = Math.max(0, super.read(this.tempBuff, 0, length));
        if (max != length) {
            int missing = length - max;
            if (Math.max(0, super.read(this.tempBuff, max, missing)) != missing) {
                this.localHeader.readHeaderBytes(this.tempBuff, 0, max);
                return false;
            }
        }
        this.localHeader.readHeaderBytes(this.tempBuff, 0, length);
        return true;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0 || this.entryEnded) {
            return -1;
        }
        int max = Math.max(0, super.read(buffer, offset, (int) Math.min(this.remaining, length)));
        this.remaining -= (long) max;
        if (max == 0) {
            this.entryEnded = true;
            return 0;
        }
        return max;
    }
}
