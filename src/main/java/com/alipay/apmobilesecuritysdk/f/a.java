/*
 * Keeps string values encrypted at rest: each value goes through DeviceInfoSource.encrypt with the
 * key from DeviceInfoSource.getKey before it is written, and through decrypt with the same key
 * after it is read. One pair of methods uses a named SharedPreferences file, one entry per call.
 * The other pair keeps a JSON object of encrypted entries in a JVM system property, copied to a
 * file on external storage when it is mounted. Every failure is swallowed, so writers do nothing
 * and readers return null.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.alipay.sdk.app.PayResultActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

import app.util.crypto.DeviceInfoSource;

public class a {
    /**
     * A blank prefName or key, or a null context, makes the call a no-op. Any exception from
     * encryption or from putStrings is dropped silently.
     */
    public static void a(Context context, String prefName, String key, String value) {
        if (!PayResultActivity.Helpers.isBlank(prefName) && !PayResultActivity.Helpers.isBlank(key) && context != null) {
            try {
                String encrypted = DeviceInfoSource.encrypt(DeviceInfoSource.getKey(), value);
                HashMap<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PayResultActivity.Helpers.putStrings(context, prefName, values);
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Returns null for bad arguments, for an absent or blank stored entry, and when decryption
     * throws; otherwise it returns the decrypted plaintext. Mode 0 is Context.MODE_PRIVATE.
     */
    public static String a(Context context, String prefName, String key) {
        if (context != null && !PayResultActivity.Helpers.isBlank(prefName) && !PayResultActivity.Helpers.isBlank(key)) {
            try {
                String value = context.getSharedPreferences(prefName, 0).getString(key, "");
                return PayResultActivity.Helpers.isBlank(value) ? null : DeviceInfoSource.decrypt(DeviceInfoSource.getKey(), value);
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Locking on a.class keeps this read-modify-write from interleaving with the reader below. If
     * the stored text is not valid JSON it is replaced by an empty object, and every earlier key
     * is lost: stored "abc" plus key "k" yields {"k":"<ciphertext>"}.
     */
    public static void a(String propertyName, String key, String value) {
        synchronized(a.class) {
            if (!PayResultActivity.Helpers.isBlank(propertyName) && !PayResultActivity.Helpers.isBlank(key)) {
                try {
                    String stored = PayResultActivity.Helpers.getProperty(propertyName);
                    JSONObject object;
                    if (PayResultActivity.Helpers.isNotBlank(stored)) {
                        try {
                            object = new JSONObject(stored);
                        } catch (Exception e) {
                            object = new JSONObject();
                        }
                    } else {
                        object = new JSONObject();
                    }
                    object.put(key, DeviceInfoSource.encrypt(DeviceInfoSource.getKey(), value));
                    String text = object.toString();
                    try {
                        // setProperty can throw, for example a SecurityException under a security
                        // manager. That is ignored so the file copy is still attempted.
                        System.setProperty(propertyName, text);
                    } catch (Throwable e) {
                    }

                    if (PayResultActivity.Helpers.isExternalStorageMounted()) {
                        // The file is named after the property and sits in a ".SystemConfig"
                        // folder at the external storage root. mkdirs creates the folder when
                        // needed, and FileWriter replaces any earlier content with the full JSON
                        // text.
                        String path = ".SystemConfig" + File.separator + propertyName;

                        try {
                            if (PayResultActivity.Helpers.isExternalStorageMounted()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                file.getParentFile().mkdirs();
                                try (FileWriter writer = new FileWriter(file)) {
                                    writer.write(text);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Throwable e) {
                }

            }
        }
    }

    /**
     * Consults only the system property, never the external file. A missing property, a missing
     * key (getString throws JSONException), a blank entry or a failed decryption all end in null.
     */
    public static String a(String propertyName, String key) {
        synchronized(a.class) {
            if (!PayResultActivity.Helpers.isBlank(propertyName) && !PayResultActivity.Helpers.isBlank(key)) {
                try {
                    String stored = PayResultActivity.Helpers.getProperty(propertyName);
                    String value;
                    if (PayResultActivity.Helpers.isBlank(stored)) {
                        return null;
                    } else {
                        value = (new JSONObject(stored)).getString(key);
                        if (PayResultActivity.Helpers.isBlank(value)) {
                            return null;
                        } else {
                            stored = DeviceInfoSource.decrypt(DeviceInfoSource.getKey(), value);
                            return stored;
                        }
                    }
                } catch (Throwable e) {
                }
            }

            return null;
        }
    }
}
