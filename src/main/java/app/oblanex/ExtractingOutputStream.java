/*
 * Unpacks a zip stream that arrives through write calls, parsing each local header with
 * ZipLocalHeader and then routing that entry's body. Regular entries become files under
 * outputDirectory, after a canonical-path check that the target stays inside it. For other
 * entries, the header bytes go to the ExtractedFileWriter and the body bytes are written at
 * computed positions. remainingBytes and writtenBytes carry an entry across calls, so a header and
 * its body may be split over several buffers.
 */
package app.oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractingOutputStream extends OutputStream {

    public final ZipLocalHeader zipParser;
    public final File outputDirectory;
    public final ExtractedFileWriter sink;

    public ZipEntry currentEntry;
    public FileOutputStream currentFile;
    public long remainingBytes;
    public long writtenBytes;

    public ExtractingOutputStream(File outputDirectory, ExtractedFileWriter sink) {
        this.zipParser = new ZipLocalHeader();
        this.outputDirectory = outputDirectory;
        this.sink = sink;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The separator is
     * appended so that, with base /out/data, a target /out/data2/x is rejected; the base directory
     * itself also fails this test.
     */
    private boolean isInsideOutputDirectory(File file) throws IOException {
        String base = this.outputDirectory.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    @Override
    public final void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void close() throws IOException {
        // Only the file of the latest regular entry is held here; closing a FileOutputStream again
        // after its body ended has no effect.
        if (this.currentFile != null) {
            this.currentFile.close();
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int min, bytesRead;
        ZipEntry entry;
        while (length > 0) {
            // Nothing pending from the previous entry: parse the next local header.
            if (this.remainingBytes == 0 && this.writtenBytes == 0) {
                // Returns the number of header bytes consumed, or -1, in which case this call
                // returns without writing anything more.
                bytesRead = this.zipParser.readHeaderBytes(bytes, offset, length);
                if (bytesRead == -1) {
                    return;
                }
                offset += bytesRead;
                length -= bytesRead;
                this.currentEntry = this.zipParser.takeEntry();
                entry = this.currentEntry;
                if (entry.raw) {
                    this.remainingBytes = 0;
                    ExtractedFileWriter extractedFileWriter = this.sink;
                    byte[] header = entry.data;
                    extractedFileWriter.writeChunk(header.length, header);
                    // writtenBytes never goes back to zero after a raw entry, so the header branch
                    // is not entered again and all later bytes are appended to this entry.
                    this.writtenBytes = (long) this.currentEntry.data.length;
                } else if (entry.type != 0 || (entry.name != null && entry.name.endsWith("/"))) {
                    byte[] header = entry.data;
                    ExtractedFileWriter extractedFileWriter = this.sink;
                    extractedFileWriter.writeChunk(header.length, header);
                    this.remainingBytes = (long) this.currentEntry.size;
                } else {
                    this.sink.startFile(entry.data);
                    File file = new File(this.outputDirectory, this.currentEntry.name);
                    // The check runs before any directory is created or file is opened, so an
                    // entry named ../x fails here with an IOException.
                    if (!isInsideOutputDirectory(file)) {
                        throw new IOException("Zip entry is outside the output directory: " + this.currentEntry.name);
                    }
                    file.getParentFile().mkdirs();
                    this.remainingBytes = (long) this.currentEntry.size;
                    this.currentFile = new FileOutputStream(file);
                }
            }
            String str = this.currentEntry.name;
            int regularFile = 1;
            if (str != null && str.endsWith("/")) {
                continue;
            } else if (this.currentEntry.raw) {
                this.sink.writeAt(offset, length, this.writtenBytes, bytes);
                this.writtenBytes += (long) length;
                bytesRead = length;
            } else {
                if (this.currentEntry.type != 0) {
                    regularFile = 0;
                }
                // Never writes past the entry: with 500 bytes offered and 120 remaining, 120 are
                // written and the other 380 start the next header on the following pass of the
                // loop.
                min = (int) Math.min((long) length, this.remainingBytes);
                if (regularFile != 0) {
                    this.currentFile.write(bytes, offset, min);
                    this.remainingBytes -= (long) min;
                    if (this.remainingBytes == 0) {
                        this.currentFile.close();
                    }
                    bytesRead = min;
                } else {
                    ZipEntry entry2 = this.currentEntry;
                    ExtractedFileWriter extractedFileWriter2 = this.sink;
                    // The position is the header length plus the body bytes already written. With
                    // a 30-byte header and a size of 100, the first chunk lands at 30, and after
                    // 40 bytes the next chunk lands at 70.
                    extractedFileWriter2.writeAt(offset, min, entry2.data.length + entry2.size - this.remainingBytes, bytes);
                    this.remainingBytes -= (long) min;
                    bytesRead = min;
                }
            }
            offset += bytesRead;
            length -= bytesRead;
        }
    }
}
