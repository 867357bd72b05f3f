/*
 * Static argument checks that throw IllegalArgumentException or NullPointerException when a
 * condition fails or a value is null.
 */
package app.io3;

import app.parcel5.IndexedFactory;

public abstract class Preconditions {
   public static final IndexedFactory SMALL_POOL = new IndexedFactory(7);
   public static final IndexedFactory LARGE_POOL = new IndexedFactory(8);

   /**
    * The message comes first and the condition second; nothing happens when the condition is true.
    */
   public static void checkArgument(String message, boolean condition) {
      if(!condition) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void requireNonNull(Object value) {
      requireNonNullWithMessage(value, "Argument must not be null");
   }

   public static void requireNonNullWithMessage(Object value, String message) {
      if(value == null) {
         throw new NullPointerException(message);
      }
   }

}
