/*
 * Stateless singleton event; every NavigateBack equals every other and all share one fixed hash
 * code, so equality never depends on identity.
 */
package app.dorlenix;

public final class NavigateBack extends NavigationEvent {
   public static final NavigateBack INSTANCE = new NavigateBack();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof NavigateBack ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return -1963753451;
   }

   @Override
   public final String toString() {
      return "NavigateBack";
   }
}
