/*
 * Carries request headers in a LinkedHashMap, so they keep the order they were added in.
 */
package app.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {

    public Map<String, String> headers = new LinkedHashMap<>();
}
