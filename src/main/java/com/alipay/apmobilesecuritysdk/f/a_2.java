/*
 * Reads and writes single string values in two stores, each value stored encrypted with AppUtils
 * under the key from AppUtils.getKey: a named SharedPreferences file, and a named JSON config. The
 * four-argument writer hands one entry to PrefsWriter, and the three-argument reader reads it
 * back. The config writer merges the key into the JSON text from CoreUtils.readConfig, sets the
 * result as a system property named after the config and, when external storage is available,
 * writes it to .SystemConfig/<configName> there; the two-argument reader parses the text from
 * readConfig. Both config methods lock on a_2.class, so config reads and writes through this class
 * run one at a time, and every failure is swallowed, giving null or no effect.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.codec.AppUtils;
import app.util.common.CommonUtils;
import app.util.common.PrefsWriter;
import core.CoreUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

public class a_2 {
    /**
     * Returns null when the context is null, either name is empty, the stored value is empty or
     * missing (getString defaults to ""), or decryption throws.
     */
    public static String a(Context context, String prefsName, String key) {
        String result = null;
        if (context != null && !CoreUtils.isEmpty(prefsName) && !CoreUtils.isEmpty(key)) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
                String value = prefs.getString(key, "");
                if (!CoreUtils.isEmpty(value)) {
                    result = AppUtils.decrypt(AppUtils.getKey(), value);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static String a(String configName, String key) {
        String result = null;
        synchronized (a_2.class) {
            if (!(CoreUtils.isEmpty(configName) || CoreUtils.isEmpty(key))) {
                try {
                    String fileContent = CoreUtils.readConfig(configName);
                    if (!CoreUtils.isEmpty(fileContent)) {
                        JSONObject jsonObject = new JSONObject(fileContent);
                        // JSONObject.getString throws when the key is absent, and the outer catch
                        // turns that into a null result.
                        String value = jsonObject.getString(key);
                        if (!CoreUtils.isEmpty(value)) {
                            result = AppUtils.decrypt(AppUtils.getKey(), value);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    public static void a(Context context, String prefsName, String key, String value) {
        if (!(CoreUtils.isEmpty(prefsName) || CoreUtils.isEmpty(key) || context == null)) {
            try {
                // If encryption throws, the catch below means nothing is written for this key.
                String encryptedValue = AppUtils.encrypt(AppUtils.getKey(), value);
                HashMap map = new HashMap();
                map.put(key, encryptedValue);
                // The map holds only this one key, so one call stores one entry.
                PrefsWriter.write(context, prefsName, map);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * A read-modify-write: other keys already in the JSON are kept and only this key is replaced.
     * The class lock stops two writers from each reading the old text and dropping the other's
     * key.
     */
    public static void a(String configName, String key, String value) {
        synchronized (a_2.class) {
            if (!(CoreUtils.isEmpty(configName) || CoreUtils.isEmpty(key))) {
                try {
                    String fileContent = CoreUtils.readConfig(configName);
                    JSONObject jsonObject = new JSONObject();
                    if (CoreUtils.isNotEmpty(fileContent)) {
                        try {
                            jsonObject = new JSONObject(fileContent);
                        } catch (Exception e) {
                            // Content that doesn't parse is discarded, so the stored JSON then
                            // holds only this key.
                            jsonObject = new JSONObject();
                        }
                    }
                    jsonObject.put(key, AppUtils.encrypt(AppUtils.getKey(), value));
                    fileContent = jsonObject.toString();
                    try {
                        // A failure here is ignored so that the file write below still runs.
                        System.setProperty(configName, fileContent);
                    } catch (Throwable th2) {
                    }
                    if (CommonUtils.isExternalStorageAvailable()) {
                        String sysConfigDir = ".SystemConfig" + File.separator + configName;
                        try {
                            if (CommonUtils.isExternalStorageAvailable()) {
                                File sysConfig = new File(Environment.getExternalStorageDirectory(), sysConfigDir);
                                // Only a plain file is written. A directory with this name is left
                                // in place.
                                if (!sysConfig.isDirectory()) {
                                    File parent = sysConfig.getParentFile();
                                    if (parent != null && !parent.exists()) {
                                        parent.mkdirs();
                                    }
                                    // The false flag overwrites the file, so it holds only the
                                    // latest merged JSON.
                                    FileWriter writer = new FileWriter(sysConfig, false);
                                    try {
                                        writer.write(fileContent);
                                    } finally {
                                        // Closing in finally releases the file even when write
                                        // throws.
                                        writer.close();
                                    }
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
    }
}
