// Stand-in for the QQ open SDK (modules.opensdk): its logger.
package modules.opensdk.connect.log;

import android.util.Log;

public final class OpenSdkLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
