/*
 * Packs alternating keys and values into a Bundle of string extras.
 */
package app.common;

import android.os.Bundle;

public final class BundleFactory {
    /** A bundle of string extras given as key, value, key, value... */
    public static Bundle of(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // With an odd count the last key has no value and the loop stops before it, e.g.
        // "a","1","b" gives only a=1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
