/*
 * Immutable event carrying a day index and an expanded flag; equality and hashing use both fields,
 * so two events for the same day in the same state compare equal.
 */
package app.dorlenix;

public final class DayExpanded extends ExpansionEvent {
   public final int dayIndex;
   public final boolean isExpanded;

   public DayExpanded(int dayIndex, boolean isExpanded) {
      this.dayIndex = dayIndex;
      this.isExpanded = isExpanded;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DayExpanded)) {
         return false;
      } else {
         DayExpanded that = (DayExpanded)other;
         if (dayIndex != that.dayIndex) {
            return false;
         } else {
            return isExpanded == that.isExpanded;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: dayIndex 2 with isExpanded true gives 2 * 31 + 1231 = 1293, since
      // Boolean.hashCode(true) is 1231 and Boolean.hashCode(false) is 1237.
      return Integer.hashCode(dayIndex) * 31 + Boolean.hashCode(isExpanded);
   }

   @Override
   public final String toString() {
      return "DayExpanded(dayIndex=" + dayIndex + ", isExpanded=" + isExpanded + ")";
   }
}
