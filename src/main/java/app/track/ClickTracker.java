/*
 * A static hook that accepts a clicked view and does nothing with it.
 */
package app.track;

import android.view.View;

/** The analytics SDK's click hook; the SDK is not part of this build, so it records nothing. */
public final class ClickTracker {
    public static void trackClick(View view) {
    }
}
