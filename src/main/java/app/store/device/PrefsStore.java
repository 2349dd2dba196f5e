/*
 * Reads and writes encrypted string values in named SharedPreferences, holding the PrefsStore
 * class lock for each call so reads and writes through it do not interleave. putPref encrypts with
 * DeviceInfoSource's key before storing, and getPref decrypts with the same key.
 */
package app.store.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.sdk.app.PayResultActivity;

import java.util.HashMap;

import app.util.crypto.DeviceInfoSource;

public class PrefsStore {

    /**
     * Returns null for a null context, a blank name or key, a missing or blank stored value, or
     * any failure while decrypting; otherwise it returns the decrypted text.
     */
    public static String getPref(Context context, String spName, String key) {
        synchronized (PrefsStore.class) {
            if (context != null && !PayResultActivity.Helpers.isBlank(spName) && !PayResultActivity.Helpers.isBlank(key)) {
                try {
                    SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                    String str = sp.getString(key, "");
                    if (PayResultActivity.Helpers.isBlank(str)) {
                        return null;
                    } else {
                        return DeviceInfoSource.decrypt(DeviceInfoSource.getKey(), str);
                    }
                } catch (Throwable e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public static void putPref(Context context, String spName, String key, String value) {
        synchronized (PrefsStore.class) {
            // Uses the same guard and encryption as MapStore.putEncryptedValue; invalid arguments
            // and failures are ignored and nothing is reported to the caller.
            if (!PayResultActivity.Helpers.isBlank(spName) && !PayResultActivity.Helpers.isBlank(key) && context != null) {
                try {
                    String encriptedValue = DeviceInfoSource.encrypt(DeviceInfoSource.getKey(), value);
                    HashMap<String, String> map = new HashMap<>();
                    map.put(key, encriptedValue);
                    PayResultActivity.Helpers.putStrings(context, spName, map);
                } catch (Throwable e) {
                }
            }
        }
    }

}
