// Stand-in for the analytics SDK (AppLog): its encryptor singleton.
package modules.stats.applog.encrypt;

public final class EncryptorFactory {
    public static final EncryptorFactory INSTANCE = new EncryptorFactory();
}
