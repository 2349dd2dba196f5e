/*
 * Exposes one shared instance that implements SdkLogger; the class adds no methods of its own.
 */
package modules.app.core.common.log.stats;

import modules.adsdk.core.util.SdkLogger;

/** The logger handed to the ad SDK. */
public final class AppLogger implements SdkLogger {
    public static final AppLogger instance = new AppLogger();
}
