/*
 * A SegmentSpec subclass whose getName always returns the fixed name $identify.
 */
package analytics6;

public final class IdentifyOperation extends SegmentSpec {
   @Override
   public final String getName() {
      return "$identify";
   }
}
