/*
 * Both helpers pass text through: decode ignores key and returns s as given, and decodeData only
 * trims, throwing NullPointerException on null.
 */
package app.binding;

/** Text helpers for strings the code reads from resources and from the server. */
public final class StringUtil {
    /** Hidden-string helper: gives the text back unchanged. */
    public static String decode(String s, String key) {
        return s;
    }

    /** Server data holding JSON text: gives it back as sent, trimmed. */
    public static String decodeData(String data) {
        return data.trim();
    }
}
