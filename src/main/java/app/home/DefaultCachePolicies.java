/*
 * Holds two shared r1.c_2 instances, built once in the static initializer. Each wraps its own
 * ComposableContent and passes false plus a fixed int.
 */
package app.home;

import content.ComposableContent;

public abstract class DefaultCachePolicies {
   public static final r1.c_2 alternatePolicy;
   public static final r1.c_2 defaultPolicy;

   static {
      ComposableContent defaultContent = new ComposableContent(14);
      defaultPolicy = new r1.c_2(defaultContent, false, 153651116);
      ComposableContent alternateContent = new ComposableContent(15);
      alternatePolicy = new r1.c_2(alternateContent, false, 1682778742);
   }
}
