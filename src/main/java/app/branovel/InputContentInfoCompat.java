/*
 * Gives input-method content one interface across API levels. On API 25 and up it wraps the
 * platform InputContentInfo; below that it stores the content URI, description and link URI
 * itself. Callers reach everything through impl. unwrap returns the platform object or null, so
 * code needing the real InputContentInfo must check the API level first, as
 * ActionDispatcher.commitContentCompat does.
 */
package app.branovel;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final ContentInfoSource impl;

    /**
     * Holder used below API 25. It keeps plain fields, requestPermission does nothing, and unwrap
     * returns null because there is no platform object.
     */
    public static final class CompatContentInfo implements ContentInfoSource {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Object unwrap() {
            return null;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        public CompatContentInfo(Uri uri, ClipDescription description2, Uri uri2) {
            this.contentUri = uri;
            this.description = description2;
            this.linkUri = uri2;
        }
    }

    /**
     * Operations both holders support; unwrap exposes the platform object only where one exists.
     */
    public interface ContentInfoSource {
        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();

        Object unwrap();
    }

    /**
     * Forwards every call to the InputContentInfo it wraps.
     */
    public static final class PlatformContentInfo implements ContentInfoSource {
        public final InputContentInfo info;

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public final Object unwrap() {
            return this.info;
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        public PlatformContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        /**
         * The argument must already be an InputContentInfo; any other type throws
         * ClassCastException.
         */
        public PlatformContentInfo(Object obj) {
            this.info = (InputContentInfo) obj;
        }
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        ContentInfoSource source;
        // Chooses the holder by API level so InputContentInfo, available from API 25, is never
        // built on older devices.
        if (Build.VERSION.SDK_INT >= 25) {
            source = new PlatformContentInfo(uri, clipDescription, uri2);
        } else {
            source = new CompatContentInfo(uri, clipDescription, uri2);
        }
        this.impl = source;
    }

    /**
     * Wraps an existing platform holder without an API check; CommitContentConnection calls this
     * only on API 25 and up.
     */
    public InputContentInfoCompat(PlatformContentInfo platformContentInfo) {
        this.impl = platformContentInfo;
    }
}
