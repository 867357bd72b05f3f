package app.coroutine5;

import java.util.Comparator;

import app.debugger.DebuggerFontItem;

import kotlin.Pair;

/**
 * Comparator whose ordering depends on {@code mode}: modes 0 and 1 compare
 * {@link DebuggerFontItem} names ignoring case, any other mode compares the
 * string component of {@link Pair} entries.
 */
public final class FeedComparator implements Comparator {

  public final int mode;

  public FeedComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Modes 0 and 1 are identical. A null name or a null pair entry fails the cast or the
    // comparison.
    switch (mode) {
      case 0: {
        String s1 = ((DebuggerFontItem) o1).name;
        String s2 = ((DebuggerFontItem) o2).name;
        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
      }
      case 1: {
        String s1 = ((DebuggerFontItem) o1).name;
        String s2 = ((DebuggerFontItem) o2).name;
        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
      }
      default: {
        Pair p1 = (Pair) o1;
        Pair p2 = (Pair) o2;
        // Compares the first component of each pair, cast to String.
        String v1 = (String) p1.a_2;
        String v2 = (String) p2.a_2;
        return kx.a.a(v1, v2);
      }
    }
  }
}
