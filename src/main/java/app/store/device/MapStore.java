/*
 * Encrypts a single string value with the key from DeviceInfoSource and stores it under the given
 * preferences name and key through PayResultActivity.Helpers.putStrings.
 */
package app.store.device;

import android.content.Context;

import com.alipay.sdk.app.PayResultActivity;

import java.util.HashMap;

import app.util.crypto.DeviceInfoSource;

public final class MapStore {


    public synchronized static void putEncryptedValue(Context context, String spName, String key, String value) {
        // Calls with a null context or a blank name or key are ignored, and any failure while
        // encrypting or storing is dropped without notice.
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
