/*
 * Runs as a Callable that makes a file available inside the app's share cache folder,
 * cacheDir/share_file. A path already under that folder is returned unchanged. Anything else is
 * copied there under its own name, and the copy is returned. An existing target is deleted first,
 * regular files are streamed in 8192-byte chunks, and a directory yields only an empty target
 * directory. Failures reach the caller as exceptions thrown from call().
 */
package share;

import app.util.NullChecks;
import app.view.BaseActivity;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

import common.DrawableHelper;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;

public final class ShareFileCopier implements Callable {
    public final BaseActivity activity;
    public final File file;

    public ShareFileCopier(BaseActivity baseActivity, File file) {
        this.activity = baseActivity;
        this.file = file;
    }

    @Override
    public final Object call() throws IOException {
        Context context = this.activity;
        File file = this.file;
        NullChecks.checkParamNotNull("$activity", context);
        NullChecks.checkParamNotNull("$file", file);
        // File drops the trailing slash when it normalizes the path, so the prefix compared below
        // is <cache>/share_file.
        File file2 = new File(context.getCacheDir().getAbsolutePath() + "/share_file/");
        String absolutePath = file.getAbsolutePath();
        NullChecks.checkValueNotNull("file.absolutePath", absolutePath);
        String absolutePath2 = file2.getAbsolutePath();
        NullChecks.checkValueNotNull("availableFolder.absolutePath", absolutePath2);
        // Files outside the share cache folder are copied into it first
        if (!StringsKt.startsWith(absolutePath, absolutePath2, false)) {
            file2.mkdirs();
            File file3 = new File(file2.getAbsolutePath() + "/" + file.getName());
            // A source that doesn't exist stops the call with NoSuchFileException before anything
            // is written.
            if (!file.exists()) {
                throw new NoSuchFileException(file, null, null);
            } else if (!file3.exists() || file3.delete()) {
                // Regular files are copied byte for byte. For a directory, only the target
                // directory is created, its contents are not copied, and a false result from
                // mkdirs throws FileSystemException.
                if (!file.isDirectory()) {
                    // The parent is the share folder created above, so mkdirs here only matters if
                    // that folder disappeared in between.
                    File parentFile = file3.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    InputStream inputStream = new FileInputStream(file);
                    try {
                        OutputStream outputStream = new FileOutputStream(file3);
                        try {
                            // A read may return fewer than 8192 bytes, so only the bytes actually
                            // read are written. A negative count marks end of stream and ends the
                            // loop.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            // The output stream is handed the pending error before that error is
                            // rethrown to the outer handler, which then does the same for the
                            // input stream.
                            DrawableHelper.closeFinally(outputStream, e);
                            throw e;
                        }
                        // On success, output is closed before input, the reverse of the order they
                        // were opened.
                        DrawableHelper.closeFinally(outputStream, null);
                    } catch (Throwable e) {
                        DrawableHelper.closeFinally(inputStream, e);
                        throw e;
                    }
                    DrawableHelper.closeFinally(inputStream, null);
                } else if (!file3.mkdirs()) {
                    throw new FileSystemException(file, file3, "Failed to create target directory.");
                }
                // The caller gets the copy in the share folder, not the original path.
                file = file3;
            } else {
                // A target that could not be deleted blocks the copy.
                throw new FileAlreadyExistsException(file, file3, "Tried to overwrite the destination, but failed to delete it.");
            }
        }
        return file;
    }
}
