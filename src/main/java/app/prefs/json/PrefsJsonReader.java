/*
 * Reads a JSON string saved in SharedPreferences and parses it into the requested type through
 * JsonCodec.
 */
package app.prefs.json;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

/**
 * A Prefs reader that reads and parses json data from SharedPreferences.
 */

public final class PrefsJsonReader {


    public static final <T> T loadObject(Context context, String title, TypeToken<T> typeToken) {
        T data = null;
        String content = readPrefString(context, title);
        if (content != null) {
            data = JsonCodec.fromJson(content, typeToken);
        }
        return data;
    }

    public static final String readPrefString(Context context, String title) {
        // The title names both the preferences file and the key inside it, and a missing key
        // yields an empty string rather than null.
        return context.getSharedPreferences(title, Context.MODE_PRIVATE).getString(title, "");
    }
}
