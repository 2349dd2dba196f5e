package modules.app.core.common.log.stats;

import modules.stats.applog.DataListener;

/** The analytics data listener; it takes no action. */
public class DefaultComponent implements DataListener {
}
