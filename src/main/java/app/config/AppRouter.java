/*
 * One static map shared by every caller for the life of the process; nothing here clears it.
 */
package app.config;

import java.util.HashMap;

/** Process-wide marks: the interstitial keys already shown (HomeFragment shows each key once). */
public final class AppRouter {
    public static final HashMap<String, Boolean> adShown = new HashMap<>();
}
