/*
 * An empty class with no fields or methods.
 */
package modules.settings.core.store.model;

public class ConfigHolder {
}
