/*
 * A singleton whose resolve always returns null for any host, null included.
 */
package app.net.common.util;

/** No HTTPDNS service is used: nothing resolves, so URLs keep their host names. */
public final class HttpDns {

    private static final HttpDns INSTANCE = new HttpDns();

    public static HttpDns getInstance() {
        return INSTANCE;
    }

    public String resolve(String host) {
        return null;
    }
}
