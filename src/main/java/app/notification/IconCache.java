/*
 * Persists notification bitmaps as PNG files under the cache directory's img/<package>/ folder and
 * maps lookup keys to them. saveBitmap hashes the PNG bytes with MD5, stores the hash in a
 * preference store under prefix plus key, and writes one file per hash, so identical images share
 * one file. The load methods rebuild that preference key from a notification record, read the hash
 * back and fetch the bitmap through a six-entry LRU cache that decodes the file on a miss.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.c_2;

import app.view.App;
import androidx.collection.LruCache;
import helpers.DrawableHelper;
import app.notification5.NotificationRecord;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.util.NullChecks;
import strings.StringDecoder;
import kotlin.text.StringsKt;

import com.mirotra.base.util.IntArrayUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class IconCache {
    public static final MmkvSharedPreferences cacheStore = MmkvPreferenceManager.instance.getPreferences("383838");
    public static final long cutoffTime = IdStore.getStorage().getLong(StringDecoder.decode(-12714964424030L), 0L);
    // Keys have the form "<package>::<md5 of the png>"
    public static final LruCache bitmapCache = new LruCache(6) {
        @Override
        public final Object create(Object o) {
            String key = (String) o;
            NullChecks.checkParameter("key", key);
            try {
                // The limit of 2 splits only at the first "::", so any later "::" stays in the
                // hash part. A key without "::" yields one element, get(1) then throws, and the
                // catch turns that into null.
                List list = StringsKt.split(key, new String[]{"::"}, false, 2);
                String path = (String) list.get(0), file = (String) list.get(1);
                return BitmapFactory.decodeFile(App.instance.getCacheDir().getAbsolutePath() + "/img/" + path + '/' + file + ".png");
            } catch (Throwable unused) {
            }
            return null;
        }
    };

    /**
     * Uses the record's own key as the suffix, so the stored entry is avatar_ followed by that
     * key.
     */
    public static final Bitmap loadAvatar(Activity activity, NotificationRecord notificationRecord) {
        NullChecks.checkParameter("context", activity);
        NullChecks.checkParameter("nh", notificationRecord);
        return loadCachedBitmap("avatar_", notificationRecord, notificationRecord.key);
    }

    public static final Bitmap loadLargeIcon(Context context, NotificationRecord notificationRecord) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("nh", notificationRecord);
        return loadCachedBitmap("large_icon_", notificationRecord, null);
    }

    public static final Bitmap loadMediaAlbum(Context context, NotificationRecord notificationRecord) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("nh", notificationRecord);
        return loadCachedBitmap("media_album_", notificationRecord, null);
    }

    public static final Bitmap loadPicture(Context context, NotificationRecord notificationRecord) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("nh", notificationRecord);
        return loadCachedBitmap("pic_", notificationRecord, null);
    }

    /**
     * Builds prefix plus suffix, looks up the MD5 stored under it and returns the cached bitmap
     * for the record's package and that hash. It returns null when no hash was saved or decoding
     * fails. When key is null, the suffix is derived from the record itself.
     */
    public static final Bitmap loadCachedBitmap(String prefix, NotificationRecord notificationRecord, String key) {
        String suffix;
        StringBuilder builder = c_2.h(prefix);

        if (key == null) {
            int compare = Long.compare(notificationRecord.updateTimestamp, cutoffTime);
            // When containsFlags matches flag 1 for the record's type, the suffix is the key hash,
            // an underscore and the hash of title plus text, so changed text gives a new entry;
            // e.g. key hash 42 and content hash 7 give "42_7".
            if (IntArrayUtils.containsFlags(new int[]{1}, notificationRecord.type)) {
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(notificationRecord.key.hashCode());
                keyBuilder.append('_');
                keyBuilder.append((notificationRecord.title + notificationRecord.text).hashCode());

                suffix = keyBuilder.toString();
            } else {
                // Otherwise the key hash is followed directly by the post time with no separator;
                // e.g. key hash 42 and post time 1000 give "421000".
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(notificationRecord.key.hashCode());
                keyBuilder.append(notificationRecord.postTime);

                suffix = keyBuilder.toString();
            }
        } else suffix = key;

        builder.append(suffix);
        String fileHash = cacheStore.getString(builder.toString(), null);
        if (fileHash == null) return null;
        // The package name scopes the hash to the same img/<package>/ folder that saveBitmap
        // writes to.
        Bitmap bitmap = (Bitmap) bitmapCache.get(notificationRecord.appUID.packageName + "::" + fileHash);
        return bitmap;
    }

    /**
     * Does nothing for a null bitmap. The preference entry is written before the file, so it is
     * updated even when a file with that hash already exists.
     */
    public static final void saveBitmap(Context context, String key, String packageName, String prefix, Bitmap bitmap) throws FileNotFoundException {
        String hash;
        if (bitmap == null) return;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so 0 here yields the same bytes as the
        // 100 used for the file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            if (byteArray == null) throw new NoSuchAlgorithmException();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(byteArray, 0, byteArray.length);
            // Signum 1 makes BigInteger treat the digest as unsigned, and the loop left-pads to 32
            // hex digits because toString(16) drops leading zeros.
            hash = new BigInteger(1, instance.digest()).toString(16);
            while (hash.length() < 32) hash = '0' + hash;
        } catch (NoSuchAlgorithmException unused) {
            hash = null;
        }
        cacheStore.setString(prefix + key, hash);
        File file = new File(c_2.g(new StringBuilder().append(context.getCacheDir().getAbsolutePath()).append("/img/").append(packageName).append('/'), hash, ".png"));
        // Files are named by content hash, so an existing file already holds the same image and is
        // not rewritten.
        if (file.exists()) return;
        File parentFile = file.getParentFile();
        // Creates the img/<package>/ folder on the first save for that package.
        if (parentFile != null) parentFile.mkdirs();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // On failure the stream is closed with the error attached and the error is rethrown; on
        // success it is closed with no error.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                DrawableHelper.closeFinally(fileOutputStream, error);
                throw rethrown;
            }
        }
        DrawableHelper.closeFinally(fileOutputStream, null);
    }
}
