/*
 * Reads and writes encrypted string settings in one SharedPreferences file. Both methods lock the
 * class, so calls to them never overlap.
 */
package app.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.AppUtils;
import app.core.CoreUtils;

import java.util.HashMap;

public final class SettingsStore {
   /**
    * Returns null for a null context, empty key, absent or empty stored value, or any failure
    * while decrypting.
    */
   public static synchronized String readSetting(Context context, String key) {
      String result = null;
      boolean ok = context != null && !CoreUtils.isEmpty("vkeyid_settings") && !CoreUtils.isEmpty(key);
      if(ok) {
         try {
            SharedPreferences prefs = context.getSharedPreferences("vkeyid_settings", 0);
            String readHex = prefs.getString(key, "");
            if(!CoreUtils.isEmpty(readHex)) {
               result = AppUtils.decryptAes(AppUtils.buildLookupKey(), readHex);
            }
         } catch (Throwable ignored) {
            ;
         }
      }

      return result;
   }

   /**
    * The value is encrypted and written as a single-entry map through PrefsWriter; any failure is
    * swallowed and the caller gets no sign of it.
    */
   public static synchronized void writeSetting(Context context, String key, String value) {
      boolean ok = !CoreUtils.isEmpty("vkeyid_settings") && !CoreUtils.isEmpty(key) && context != null;
      if(ok) {
         try {
            String readValue = AppUtils.encryptAes(AppUtils.buildLookupKey(), value);
            HashMap entries = new HashMap();
            entries.put(key, readValue);
            PrefsWriter.write(context, "vkeyid_settings", entries);
         } catch (Throwable ignored) {
            ;
         }
      }

   }
}
