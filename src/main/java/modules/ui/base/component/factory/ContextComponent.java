/*
 * Carries one Context, fixed at construction in a public final field.
 */
package modules.ui.base.component.factory;

import android.content.Context;

public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
