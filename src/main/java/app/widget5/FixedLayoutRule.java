/*
 * Shared single instance of a LayoutRule subclass with no members of its own.
 */
package app.widget5;

public final class FixedLayoutRule extends LayoutRule {
   public static final FixedLayoutRule INSTANCE = new FixedLayoutRule();

}
