package config;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the SDK's configuration asset (JSON). Its field names are hidden; the package has no decoder. */
public final class StringTable {
    private StringTable() {
    }

    public static ItemAdapter parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject client = root.getJSONObject(decode(""));
        return new ItemAdapter(
                new ConfigEntry(client.getString(decode("")), client.getInt(decode("")), client.getString(decode(""))),
                root.optString(decode(""), null));
    }

    // The package's missing decoder: a hidden name stays as it is.
    static String decode(String value) {
        return value;
    }
}
