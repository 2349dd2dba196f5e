/*
 * A single mutable static array of three host suffixes, shared by all callers.
 */
package app.net.common;

public final class Domains {

    /** Host suffixes of the object store; such hosts take the bucket as a sub-domain. */
    public static String[] suffixes = {"aliyuncs.com", "aliyun-inc.com", "aliyun.com"};
}
