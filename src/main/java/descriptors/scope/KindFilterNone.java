/*
 * Singleton kind filter whose mask is 0, so it sets no kind bit.
 */
package descriptors.scope;

public final class KindFilterNone extends KindFilter {
   public static final KindFilterNone INSTANCE;

   static {
      KindFilterNone instance = new KindFilterNone();
      INSTANCE = instance;
   }

   @Override
   public final int getMask() {
      return 0;
   }


}
