// Stand-in for the ad SDK (modules.adsdk): its manager singleton.
package modules.adsdk.core;

public final class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }
}
