// Stand-in for the analytics SDK (AppLog): a listener for its data.
package modules.stats.applog;

public interface DataListener {
}
