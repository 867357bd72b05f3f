/*
 * Immutable pair of a download size in gigabytes and a large-download flag, compared by value. The
 * no-argument constructor gives 0.0 GB and false.
 */
package app.course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadSizeResult {
   public final float downloadSizeInGb;
   public final boolean isLargeDownload;

   public DownloadSizeResult() {
      this(0.0F, false);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadSizeResult)) {
         return false;
      } else {
         DownloadSizeResult result = (DownloadSizeResult)other;
         if (this.isLargeDownload != result.isLargeDownload) {
            return false;
         } else {
            // Float.compare is used instead of ==. With it, NaN equals NaN and 0.0 differs from
            // -0.0, which stays consistent with Float.hashCode.
            return Float.compare(this.downloadSizeInGb, result.downloadSizeInGb) == 0;
         }
      }
   }

   public int hashCode() {
      // The flag hash is multiplied by 31 and the size hash is added. For example, true hashes to
      // 1231, so the result is 1231*31 plus Float.hashCode(size).
      int hash = Boolean.hashCode(this.isLargeDownload);
      return hash * 31 + Float.hashCode(this.downloadSizeInGb);
   }

   @NotNull
   public String toString() {
      return "Result(isLargeDownload=" + this.isLargeDownload + ", downloadSizeInGb=" + this.downloadSizeInGb + ")";
   }

   public DownloadSizeResult(float downloadSizeInGb, boolean isLargeDownload) {
      this.isLargeDownload = isLargeDownload;
      this.downloadSizeInGb = downloadSizeInGb;
   }
}
