/*
 * Stateless singleton used as MemberScope's DEFAULT_FILTER value.
 */
package descriptors.scope;

public final class Marker {
   public static final Marker INSTANCE;

   static {
      Marker instance = new Marker();
      INSTANCE = instance;
   }


}
