/*
 * After URLEncoder, this also turns "*" into "%2A" and "%7E" back into "~". A charset name that is
 * not supported throws UnsupportedEncodingException.
 */
package lib.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL encoding for object keys and queries: spaces as %20, and "/" kept so key paths stay paths. */
public final class Encoder {

    public static String encode(String value, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, charset).replace("+", "%20").replace("*", "%2A")
                .replace("%7E", "~").replace("%2F", "/");
    }
}
