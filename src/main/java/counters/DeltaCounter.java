/*
 * Mutable holder of a single int count with value equality: two instances are equal and hash alike
 * when their counts match.
 */
package counters;


public final class DeltaCounter {
  public int count;
  /**
   * Because count is mutable, an instance's hash changes if count changes after it has been stored
   * in a hash set or map.
   */
  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DeltaCounter)) {
      return false;
    }
    return this.count == ((DeltaCounter) other).count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.count);
  }

  @Override
  public final String toString() {
    return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
  }
}
