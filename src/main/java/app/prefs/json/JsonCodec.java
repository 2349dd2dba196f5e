/*
 * Wraps one shared Gson instance for writing and reading JSON, turning parse failures into null
 * instead of exceptions.
 */
package app.prefs.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/** JSON through Gson. The readers give null for null, empty or malformed text. */
public final class JsonCodec {
    public static final JsonCodec instance = new JsonCodec();
    private static final Gson gson = new Gson();
    private static Object cached;

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T fromJson(String s, Class<T> c) {
        try {
            // Gson itself returns null for null or empty input; malformed text throws a
            // JsonParseException subclass, caught here.
            return gson.fromJson(s, c);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String s, TypeToken<T> t) {
        try {
            return gson.fromJson(s, t.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A copy of src as c, made through JSON; null if src is null or does not fit. */
    public static <T> T convert(Object src, Class<T> c) {
        // A round trip through JSON text: fields of src with a matching name in c are copied,
        // others are left at their defaults, e.g. {"id":1} becomes a c with id 1.
        return src == null ? null : fromJson(gson.toJson(src), c);
    }

    /** Keeps the last value given (the checkout counters). */
    public static void cache(Object v) {
        cached = v;
    }

    /** The common fields come from the analytics header, so the event JSON is only logged. */
    public static JSONObject addCommonParams(JSONObject j) {
        // String.valueOf keeps a null object from throwing; the same object comes back unchanged.
        Log.d("JsonCodec", String.valueOf(j));
        return j;
    }
}
