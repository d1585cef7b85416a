/*
 * Converts string maps into org.json objects: two methods return the JSON text of a
 * String-to-String map, and one returns a JSONObject whose values are the lists of a
 * String-to-List map. Each method starts from a new JSONObject, so a null map yields an empty
 * object, and a JSONException from put is printed and ends the loop, returning what was added
 * before it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapJson {

    public static String mapToJsonSkippingEmptyKeys(Map<String, String> map) {
        JSONObject jsonHeaders = new JSONObject();
        if (map != null) {
            try {
                for (String key : map.keySet()) {
                    // Both null and "" keys are skipped here.
                    if (!TextUtils.isEmpty(key)) {
                        // A null value makes put remove the name instead of storing it.
                        jsonHeaders.put(key, map.get(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonHeaders.toString();
    }

    public static String mapToJson(Map<String, String> map) {
        JSONObject jsonHeaders = new JSONObject();
        if (map != null) {
            try {
                for (String key : map.keySet()) {
                    // Unlike the method above, empty keys are kept; only null is replaced by the
                    // key from StringDecoder.decode.
                    jsonHeaders.put(key == null ? StringDecoder.decode("") : key, map.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonHeaders.toString();
    }

    public static JSONObject mapListsToJsonObject(Map<String, List<String>> map) {
        JSONObject jsonFields = new JSONObject();
        if (map != null) {
            try {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if (entry.getKey() == null) {
                        // A null key cannot be a JSON name, so it is stored under a substitute key.
                        jsonFields.put(StringDecoder.decode(""), entry.getValue());
                    } else {
                        jsonFields.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonFields;
    }
}
