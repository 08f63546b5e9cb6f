// Stands in for the crash SDK's event body (named here event.CrashEventParams and k1.CrashEventParams /
// k1.CrashEventData): a JSON object built key by key.
package event;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashEventParams {
    public JSONObject json;

    public CrashEventParams(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) throws JSONException {
        json.put(key, value);
    }
}
