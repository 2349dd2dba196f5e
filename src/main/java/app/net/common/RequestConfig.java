/*
 * An empty class with no state or behaviour of its own.
 */
package app.net.common;

public class RequestConfig {
}
