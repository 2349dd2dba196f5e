// Stand-in for the ad SDK (modules.adsdk): its background init task, which does nothing.
package modules.adsdk.core.init;

public final class InitTask implements Runnable {
    public InitTask(SdkInitializer initializer, int mode) {
    }

    @Override
    public void run() {
    }
}
