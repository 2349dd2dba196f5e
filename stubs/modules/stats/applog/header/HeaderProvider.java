// Stand-in for the analytics SDK (AppLog): its header provider.
package modules.stats.applog.header;

public class HeaderProvider {
}
