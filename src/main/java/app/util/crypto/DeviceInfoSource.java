/*
 * Encrypts and decrypts short strings into a hex text that carries its own IV, so the key string
 * is all that either direction needs. encrypt draws a random IV, runs the cipher built by cipher()
 * and hex-encodes the IV plus the ciphertext. decrypt parses the hex, splits off the IV and runs
 * the same cipher in reverse. The AES key is rebuilt from the key string on every call, so no
 * state is shared between calls.
 */
package app.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Storage crypto for device values: AES/CBC/PKCS5Padding with the first 16 bytes of SHA-256(key)
 * as the AES key; the text is hex of a random 16-byte IV followed by the ciphertext.
 */
public final class DeviceInfoSource {

    private static final String KEY = "store.comic.device";

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String plain) throws Exception {
        byte[] iv = new byte[16];
        // A new IV on each call makes two encryptions of the same text differ.
        new SecureRandom().nextBytes(iv);
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, 16 + out.length);
        System.arraycopy(out, 0, all, 16, out.length);
        StringBuilder sb = new StringBuilder();
        for (byte b : all) {
            // Each byte becomes two lowercase hex digits. For example, "ab" is padded to one
            // 16-byte block, so IV plus ciphertext is 32 bytes and the text is 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Throws on text that is not a hex IV plus ciphertext made with this key. */
    public static String decrypt(String key, String hex) throws Exception {
        byte[] all = new byte[hex.length() / 2];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(all, 16))
                .doFinal(all, 16, all.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
