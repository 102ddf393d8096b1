/*
 * Reads per-id records kept as JSON in their own MMKV file, keyed by the id written in decimal.
 */
package app.notification;

import android.text.TextUtils;

import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;

import com.mirotra.base.util.JsonSerializer;

public enum RecordStore {
    INSTANCE;
    public final MmkvSharedPreferences storage = MmkvPreferenceManager.INSTANCE.getPreferences("00xf4cd2e");

    public final IdRecord getRecord(int id) {
        String json = storage.getString(String.valueOf(id), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        IdRecord record = (IdRecord) JsonSerializer.deserialize(IdRecord.class, json);
        // A count of 0 falls back to the length of ids, so a record with neither gives 0.
        if (record.count == 0) {
            record.count = record.ids.length;
        }
        return record;
    }

    /**
     * Returns 0 when nothing is stored for the id.
     */
    public final int getRecordCount(int id) {
        IdRecord record = getRecord(id);
        if (record == null) {
            return 0;
        }
        return record.count;
    }

    public static final class IdRecord {
        /**
         * ids is filled from the nid field when parsing, but is left out when the record is
         * serialised.
         */
        @Deprecated
        @com.alibaba.fastjson.annotation.JSONField(name = "nid", serialize = false)
        public String[] ids = new String[0];
        @com.alibaba.fastjson.annotation.JSONField(name = "count")
        public int count = 0;

        public IdRecord() {
        }

        public IdRecord(int ignored) {
        }
    }
}
