package activity;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts each field entry into a JSON object (R8-merged holder; only kind 6 is built, by
 * NotificationDebugger.buildDebugJson): kind 6 = json.put(entry key, entry value);
 * a later entry of the same key replaces the earlier one.
 */
public final class JsonPutConsumer implements Consumer<Object> {
    public final int kind;
    public final JSONObject json;

    public JsonPutConsumer(int kind, JSONObject json) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final void accept(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        try {
            json.put(String.valueOf(entry.getKey()), entry.getValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
