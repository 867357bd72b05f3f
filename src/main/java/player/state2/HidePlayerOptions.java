/*
 * Stateless singleton player-options event; any two HidePlayerOptions are equal and share one
 * fixed hash code, consistent with equals.
 */
package player.state2;

public final class HidePlayerOptions extends PlayerOptionsEvent {
   public static final HidePlayerOptions INSTANCE = new HidePlayerOptions();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof HidePlayerOptions ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return 2083151935;
   }

   @Override
   public final String toString() {
      return "HidePlayerOptions";
   }
}
