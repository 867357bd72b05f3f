/*
 * Exposes the constant 100 through AccountApi, with DEFAULT as a shared instance. Every instance
 * equals every other.
 */
package app.course;

import app.util.optional.AccountApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LargeDownloadWarningInMb implements AccountApi {
   public static final LargeDownloadWarningInMb DEFAULT = new LargeDownloadWarningInMb();

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof LargeDownloadWarningInMb;
      }
   }

   public int hashCode() {
      // A fixed hash stays consistent with equals, because any two instances compare equal.
      return -632634517;
   }

   @NotNull
   public String toString() {
      return "LargeDownloadWarningInMbInjectablePrimitive";
   }

   @NotNull
   public Object getValue() {
      return 100;
   }
}
