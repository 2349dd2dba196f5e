/*
 * Chooses a context from AppLifecycleCallbacks.current, so it relies on those callbacks being
 * registered; before any activity resumes it falls back to App.appContext.
 */
package app.prefs.json;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.store.comic.app.App;

import app.core.AppLifecycleCallbacks;

/**
 * Starts a screen from the activity on top, or from the application context in a new task when
 * no activity is shown.
 */
public final class ActivityRouter {
    public static final ActivityRouter instance = new ActivityRouter();

    public static void open(Class<?> cls) {
        open(cls, null);
    }

    public static void open(Class<?> cls, Bundle extras) {
        // current may be null or hold a collected activity; both cases give top == null.
        Activity top = AppLifecycleCallbacks.current != null ? AppLifecycleCallbacks.current.get() : null;
        Context context = top != null ? top : App.appContext;
        Intent intent = new Intent(context, cls);
        // Null extras add nothing to the intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform rejects the call.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
