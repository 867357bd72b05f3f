/*
 * Immutable UiHelpers subtype holding one flag, isCurrentlyPlaying; equality, hashing and text
 * depend only on that flag.
 */
package app.dorlenix;

import app.ui.compose7.UiHelpers;

public final class Playing extends UiHelpers {
   public final boolean isCurrentlyPlaying;

   public Playing(boolean isCurrentlyPlaying) {
      this.isCurrentlyPlaying = isCurrentlyPlaying;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Playing)) {
         return false;
      } else {
         Playing that = (Playing)other;
         return isCurrentlyPlaying == that.isCurrentlyPlaying;
      }
   }

   @Override
   public final int hashCode() {
      // Yields 1231 when playing and 1237 when not, matching equals, which compares only this
      // flag.
      return Boolean.hashCode(isCurrentlyPlaying);
   }

   @Override
   public final String toString() {
      return ("Playing(isCurrentlyPlaying=" + isCurrentlyPlaying + ")");
   }
}
