/*
 * Shared single instance of a LayoutRule subclass with no members of its own.
 */
package app.widget5;

public final class DefaultLayoutRule extends LayoutRule {
   public static final DefaultLayoutRule INSTANCE = new DefaultLayoutRule();

}
