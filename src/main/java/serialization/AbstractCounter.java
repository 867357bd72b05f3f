/*
 * Abstract counter with a value and a readable, writable count; increment reads the count and
 * writes back one more.
 */
package serialization;

public abstract   class AbstractCounter {
  public static void increment(AbstractCounter abstractCounter) {
    abstractCounter.setCount(abstractCounter.getCount() + 1);
  }
  public abstract int getCount();

  public abstract Object getValue();

  public abstract void setCount(int count);
}
