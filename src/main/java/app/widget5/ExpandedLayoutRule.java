/*
 * Two separate shared instances, FIRST and SECOND, of a CompletionScreenItem subclass with no
 * members of its own.
 */
package app.widget5;

public final class ExpandedLayoutRule extends CompletionScreenItem {
   public static final ExpandedLayoutRule FIRST = new ExpandedLayoutRule();
   public static final ExpandedLayoutRule SECOND = new ExpandedLayoutRule();

}
