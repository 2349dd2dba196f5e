// Stand-in for the ad SDK (modules.adsdk): its init state.
package modules.adsdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitState {
    public static int state;
    public static final AtomicBoolean initStarted = new AtomicBoolean();
}
