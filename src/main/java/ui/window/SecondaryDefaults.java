/*
 * Final subclass of Defaults with no members; Defaults.secondaryInstance holds an instance.
 */
package ui.window;

public final class SecondaryDefaults extends Defaults {
}
