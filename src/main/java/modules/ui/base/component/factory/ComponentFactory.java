/*
 * Holds one static, assignable Function1, which stays null until something sets it.
 */
package modules.ui.base.component.factory;

import kotlin.jvm.functions.Function1;

/** Makes a component from a Context. */
public final class ComponentFactory {
    public static Function1 factory;
}
