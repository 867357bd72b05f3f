package app.ordering;

public class OrderUtil {
  public OrderUtil() {
  }

  /** Compares two values where null sorts before any non-null value. */
  public static int compareNullable(Comparable nullable1, Comparable nullable2) {
    // Identical references, including two nulls, compare equal without calling compareTo.
    if (nullable1 == nullable2) {
      return 0;
    }
    if (nullable1 == null) {
      return -1;
    }
    if (nullable2 == null) {
      return 1;
    }
    return nullable1.compareTo(nullable2);
  }

  public OrderUtil(int i) {
  }
}
