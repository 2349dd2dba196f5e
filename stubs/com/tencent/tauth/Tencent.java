// Stand-in for the QQ open SDK (com.tencent.tauth): no QQ result is ever handled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /**
     * Always returns false and never calls the listener, unlike the QQ SDK, which hands a QQ
     * result to the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
