package app.codec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;

import app.notifications.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Process state, hidden-string lookups and small helpers shared by the whole app.
 */
public final class AppUtils {
    /** Passed where a helper object is expected; the class keeps no state of its own. */
    public static final AppUtils instance = new AppUtils();

    /**
     * 0 until MainApplication.attachBaseContext sets it: 1 main process, 2 ":Service",
     * 3 ":Isolation".
     */
    public static int processType;

    /** Time of the last settings update; reset to 0 to force the next refresh. */
    public static long lastUpdateTime;

    private static final String STORE_KEY = "mirotra.nq.store";

    private AppUtils() {}

    /**
     * The app's hidden strings are looked up by number. No table is shipped, so the result is an
     * opaque token made from the number alone.
     */
    public static String decode(long id) {
        return "k" + Long.toHexString(id);
    }

    // The same lookup under the names that callers use.
    public static String R(long id) { return decode(id); }
    public static String decodeKey(long id) { return decode(id); }
    public static String decodeLiteral(long id) { return decode(id); }
    public static String decodeString(long id) { return decode(id); }
    public static String getKey(long id) { return decode(id); }
    public static String getStringByKey(long id) { return decode(id); }
    public static String keyFromId(long id) { return decode(id); }
    public static String lookupKey(long id) { return decode(id); }
    public static String lookupString(long id) { return decode(id); }
    public static String resolveKey(long id) { return decode(id); }
    public static String revealString(long id) { return decode(id); }
    public static String stringFromKey(long id) { return decode(id); }
    public static String text(long id) { return decode(id); }
    public static String textOf(long id) { return decode(id); }
    public static String unscramble(long id) { return decode(id); }

    public static boolean isMainProcess() {
        return processType == 1;
    }

    /** The ":Service" process, which hosts the notification listener. */
    public static boolean isSecondaryProcess() {
        return processType == 2;
    }

    /** The key that the settings stores are sealed with. */
    public static String getKey() {
        return STORE_KEY;
    }

    public static String buildLookupKey() {
        return STORE_KEY;
    }

    /** AES with a key hashed from the given string; the result is upper-case hex. */
    public static String encrypt(String key, String value) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static String decrypt(String key, String hex) throws Exception {
        byte[] in = new byte[hex.length() / 2];
        for (int i = 0; i < in.length; i++) {
            in[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
    }

    public static String encryptAes(String key, String value) throws Exception {
        return encrypt(key, value);
    }

    public static String decryptAes(String key, String hex) throws Exception {
        return decrypt(key, hex);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"));
        return cipher;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static boolean hasFlags(int flags, int mask) {
        return (flags & mask) == mask;
    }

    /** Unwraps context wrappers until the activity; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return getActivity(view.getContext());
    }

    public static Activity getActivityFromView(View view) {
        return getActivity(view.getContext());
    }

    /** Sets SYSTEM_UI_FLAG_LOW_PROFILE on the activity's decor view, keeping the other flags. */
    public static void setLowProfileUi(Context context) {
        View decor = getActivity(context).getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /** Pulls down the notification shade through the hidden StatusBarManager call. */
    public static void expandStatusBar(Context context) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            statusBar.getClass().getMethod("expandNotificationsPanel").invoke(statusBar);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Writes the bitmap as a PNG into the cache's share_img folder and shares that file from the
     * view's activity (ShareHelper.shareFile).
     */
    public static void shareBitmapWithView(Bitmap bitmap, View view) {
        Context context = view.getContext();
        try {
            File folder = new File(context.getCacheDir(), "share_img");
            folder.mkdirs();
            File file = new File(folder, bitmap.hashCode() + ".png");
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            ShareHelper.shareFile(app.view.BaseActivity.from(context), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
