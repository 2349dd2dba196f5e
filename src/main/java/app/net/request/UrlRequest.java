/*
 * Builds a request URL from the endpoint, bucket, resource path and query parameters. For hosts
 * ending in one of Domains.suffixes, the bucket becomes a subdomain, resolved through HttpDns when
 * enabled, and that bucket host goes into the Host header. Other hosts keep the endpoint as it is.
 * buildUrl reads only the endpoint, bucket, resourcePath, parameters and enableHttpDns fields.
 */
package app.net.request;

import android.text.TextUtils;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import app.net.common.Domains;
import app.net.common.RequestConfig;
import app.net.common.sign.Signer;
import app.net.common.util.HttpDns;
import app.net.common.util.Utils;
import lib.codec.Encoder;

public class UrlRequest extends BaseRequest {

    public URI endpoint;
    public String bucket;  //存储空间
    public String objectKey;
    public byte[] body;
    public boolean useHttps = true;
    /**
     * A LinkedHashMap keeps insertion order, so the query string lists parameters in the order
     * they were added.
     */
    public Map<String, String> parameters = new LinkedHashMap<String, String>();


    public String resourcePath;


    public Signer signer;

    public boolean enableHttpDns = false;

    public RequestConfig requestConfig;

    public boolean gzipEnabled;


    public String buildUrl() throws Exception {
        Utils.check(endpoint != null, "Endpoint haven't been set!");
        String scheme = endpoint.getScheme();
        String host = endpoint.getHost();
        int port = endpoint.getPort();
        String portStr = port != -1 ? String.valueOf(port) : "";
        if (TextUtils.isEmpty(host)) {
            String endpointStr = endpoint.toString();
            host = endpointStr.substring((scheme + "://").length(), endpointStr.length());
        }
        String endpointStr = endpoint.toString();
        String requestUrl = endpointStr;
        if (TextUtils.isEmpty(bucket)) {
            requestUrl = endpoint.toString();
        } else if (Utils.isIp(host)) {
            requestUrl = endpoint.toString() + "/" + bucket;
        } else {
            boolean useSuffix = false;
            if (!TextUtils.isEmpty(host)) {
                for (String suffix : Domains.suffixes) {
                    if (host.toLowerCase().endsWith(suffix)) {
                        useSuffix = true;
                        break;
                    }
                }
            }
            if (useSuffix) {
                String finalHost = bucket + "." + host;
                String ip = null;
                if (enableHttpDns) {
                    ip = HttpDns.getInstance().resolve(finalHost);
                }
                // Set whether or not an IP was resolved, so the server still sees the bucket host
                // when the URL holds the IP. The header map comes from BaseRequest.
                headers.put("Host", finalHost);
                if (!TextUtils.isEmpty(ip)) {
                    host = ip;
                    // The URL is rebuilt from scheme and host alone, so any port or path in the
                    // endpoint is not carried over.
                    requestUrl = scheme + "://" + host;
                } else {
                    host = finalHost;
                    requestUrl = scheme + "://" + host;
                }
            } else {
                // For a host with no matching suffix, the bucket does not appear in the URL at
                // all.
                requestUrl = endpoint.toString();
            }
        }

        if (!TextUtils.isEmpty(resourcePath)) {
            // The resource path is appended after a slash, encoded as UTF-8 by Encoder.
            requestUrl = requestUrl + "/" + Encoder.encode(resourcePath, "utf-8");
        }

        String encodedParams = Utils.encode(parameters, "utf-8");

        for (String key : headers.keySet()) {
            headers.get(key);
        }
        // An empty encoded parameter string yields the URL with no trailing "?".
        if (TextUtils.isEmpty(encodedParams)) {
            return requestUrl;
        } else {
            return requestUrl + "?" + encodedParams;
        }
    }

}
