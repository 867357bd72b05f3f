/*
 * Singleton kind filter whose mask keeps the EXCLUDE_EXTENSIONS_MASK bits after clearing every bit
 * set in the classifier or package masks.
 */
package descriptors.scope;

public final class KindFilterDefault extends KindFilter {
   public static final KindFilterDefault INSTANCE;

   public static final int mask;

   static {
      KindFilterDefault instance = new KindFilterDefault();
      INSTANCE = instance;
      int kind16 = KindFilters.EXCLUDE_EXTENSIONS_MASK;
      int packagesMask = KindFilters.PACKAGES_MASK;
      mask = ~( KindFilters.CLASSIFIERS_MASK | packagesMask ) & kind16;
   }

   @Override
   public final int getMask() {
      return mask;
   }


}
