// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayResultActivity: only its static helpers.
package com.alipay.sdk.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.util.Map;

public class PayResultActivity {
    public static final class Helpers {
        /** Null, empty or whitespace only. */
        public static boolean isBlank(String s) {
            return s == null || s.trim().isEmpty();
        }

        public static boolean isNotBlank(String s) {
            return !isBlank(s);
        }

        /** Writes every entry into the preferences file spName. */
        public static void putStrings(Context context, String spName, Map<String, String> map) {
            SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String> e : map.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.commit();
        }

        /** The JSON text stored under a system property, or null. */
        public static String getProperty(String propertyName) {
            return System.getProperty(propertyName);
        }

        /** External storage is usable. */
        public static boolean isExternalStorageMounted() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /** Prepares a log for upload: unchanged. */
        public static String prepareLog(String log) {
            return log;
        }

        /** Returns initialized, warning with msg when it is true. */
        public static boolean warnIf(boolean initialized, String msg) {
            if (initialized) {
                Log.w("AppLog", msg);
            }
            return initialized;
        }

        /** Ad SDK pre-init step: nothing to do. */
        public static void \u0388(Context context) {
        }

        /** Ad SDK pre-init step: nothing to do. */
        public static void \u1ea5(Context context) {
        }
    }
}
