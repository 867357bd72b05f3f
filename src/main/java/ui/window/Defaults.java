/*
 * Abstract base whose class initialization creates a SecondaryDefaults and stores it statically.
 */
package ui.window;

public abstract class Defaults {
   public static final SecondaryDefaults secondaryInstance = new SecondaryDefaults();
}
