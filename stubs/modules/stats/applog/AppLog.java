// Stand-in for the analytics SDK (AppLog): holder of the default instance.
package modules.stats.applog;

public final class AppLog {
    public static AppLogCore instance = new AppLogCore();
    public static boolean initialized;
}
