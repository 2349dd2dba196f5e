/*
 * Derives signed-in and VIP status from AppConfig.userInfo; any non-zero isvip value, not just 1,
 * counts as VIP.
 */
package app.helper;

import app.config.AppConfig;

/** The signed-in state, read from AppConfig.userInfo. */
public final class LoginHelper {
    public static boolean isLogin() {
        return AppConfig.userInfo != null;
    }

    public static boolean isVip() {
        return AppConfig.userInfo != null && AppConfig.userInfo.getIsvip() != 0;
    }
}
