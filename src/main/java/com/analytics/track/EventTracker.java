/*
 * Writes each event name and its JSON parameters to the Android log at info level under the tag
 * EventTracker, through the one shared instance.
 */
package com.analytics.track;

import android.util.Log;

import org.json.JSONObject;

/** The analytics sink: the analytics SDK here is a stand-in that sends nothing, so events are logged. */
public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public void track(String event, JSONObject params) {
        Log.i("EventTracker", event + " " + params);
    }
}
