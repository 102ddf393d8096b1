/*
 * Presents a sequence of files as one continuous InputStream. Files are opened one at a time in
 * enumeration order, and each is closed as soon as it is exhausted, before the next one is opened.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class ConcatenatedFileStream extends InputStream {
    public FileInputStream current;
    public final Enumeration<File> files;

    public ConcatenatedFileStream(Enumeration<File> enumeration) throws IOException {
        this.files = enumeration;
        // Opens the first file eagerly; with an empty enumeration, current stays null and every
        // read returns -1.
        openNextFile();
    }

    /**
     * Closes the current file before advancing. current becomes null once the enumeration is used
     * up, and that null is the end-of-stream signal for both read methods.
     */
    public final void openNextFile() throws IOException {
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
        }
        FileInputStream fileInputStream = null;
        if (this.files.hasMoreElements()) {
            fileInputStream = new FileInputStream((File) this.files.nextElement());
        }
        this.current = fileInputStream;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
            this.current = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.current;
            if (inputStream == null) {
                return -1;
            }
            int read = inputStream.read();
            if (read != -1) {
                return read;
            }
            // Loops so that empty files are skipped. For files of 3, 0 and 2 bytes, reads return
            // the 3 bytes, then pass over the empty file, then return the 2 bytes.
            openNextFile();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.current == null) {
            return -1;
        }
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            // A single call returns bytes from one file only. With 3 bytes left in the current
            // file and length 10, it returns at most 3, and the next call moves on to the next
            // file.
            do {
                int read = this.current.read(buffer, offset, length);
                if (read > 0) {
                    return read;
                }
                openNextFile();
            } while (this.current != null);
            return -1;
        }
    }
}
