/*
 * A marker interface: it declares no methods for implementers to provide.
 */
package app.net.common.sign;

public interface Signer {
}
