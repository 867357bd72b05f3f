/*
 * Pairs a value with a precomputed int hash; both fields are final.
 */
package app.io3;

public final class HashedValue {
   public final Object value;
   public final int hash;

   public HashedValue(int hash, Object value) {
      this.value = value;
      this.hash = hash;
   }
}
