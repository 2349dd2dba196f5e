/*
 * Tracks the most recently resumed activity through a weak reference, so other code such as
 * ActivityRouter can start screens from it without keeping it alive. The platform calls these
 * methods only once the object is registered as the application's activity lifecycle callbacks.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity last resumed, until that activity is destroyed. */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Null before any activity resumes and after the tracked one is destroyed; get() can also give
     * null once the activity has been collected.
     */
    public static WeakReference<Activity> current;

    public AppLifecycleCallbacks(Application application) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it, so an older activity destroyed behind the current
        // one leaves the reference in place.
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
