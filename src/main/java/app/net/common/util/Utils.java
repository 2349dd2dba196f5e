/*
 * Small request helpers: argument checks, recognizing a literal IP host, and form-encoding a
 * parameter map.
 */
package app.net.common.util;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.regex.Pattern;

import lib.codec.Encoder;

public final class Utils {

    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    /**
     * Loose IPv6 test: optional brackets and at least one colon among hex digits, colons and dots,
     * e.g. [::1] or fe80::1.
     */
    private static final Pattern IPV6 = Pattern.compile("\\[?[0-9a-fA-F]*:[0-9a-fA-F:.]*]?");

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean isIp(String host) {
        return host != null && (IPV4.matcher(host).matches() || IPV6.matcher(host).matches());
    }

    /** "k=v&k2=v2" with encoded parts; a key with a null value gives just "k". */
    public static String encode(Map<String, String> params, String charset) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in the map's own iteration order, so a LinkedHashMap keeps insertion
        // order and a HashMap gives no fixed order.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Encoder.encode(e.getKey(), charset));
            if (e.getValue() != null) {
                sb.append('=').append(Encoder.encode(e.getValue(), charset));
            }
        }
        return sb.toString();
    }
}
