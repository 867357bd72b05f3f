/*
 * Final subclass of Defaults exposing an instance of itself through a static field.
 */
package ui.window;

public final class PrimaryDefaults extends Defaults {
   public static final PrimaryDefaults instance = new PrimaryDefaults();
}
