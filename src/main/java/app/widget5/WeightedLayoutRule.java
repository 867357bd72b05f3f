/*
 * Shared single instance of a LayoutRule subclass with no members of its own.
 */
package app.widget5;

public final class WeightedLayoutRule extends LayoutRule {
   public static final WeightedLayoutRule INSTANCE = new WeightedLayoutRule();

}
