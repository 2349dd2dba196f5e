// Stand-in for the analytics SDK (AppLog): keeps what it is given, sends nothing.
package modules.stats.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppLogCore {
    public AppLogConfig config;
    public HashMap<String, Object> header;
    public final List<DataListener> listeners = new ArrayList<>();

    public void init(Context context, AppLogConfig config) {
        this.config = config;
    }

    public void setHeader(HashMap<String, Object> header) {
        this.header = header;
    }

    public void addDataListener(DataListener listener) {
        listeners.add(listener);
    }
}
