/*
 * Composite key of two required classes and an optional third, with equality and hashing over all
 * three.
 */
package app.io3;

public final class MultiClassKey {
   /**
    * The fields are mutable, so a key must not change while it is stored in a hashed collection.
    */
   public Class first;
   public Class second;
   public Class third;

   public MultiClassKey(Class first, Class second, Class third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Leaves every field null; first and second must be set before equals or hashCode, which
    * dereference them.
    */
   public MultiClassKey() {
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other == null || MultiClassKey.class != other.getClass()) {
            return false;
         }

         MultiClassKey key = (MultiClassKey)other;
         if(!this.first.equals(key.first)) {
            return false;
         }

         if(!this.second.equals(key.second)) {
            return false;
         }

         // third may be null on either side, so it is compared through ObjectUtils.areEqual.
         if(!ObjectUtils.areEqual(this.third, key.third)) {
            return false;
         }
      }

      return result;
   }

   public final int hashCode() {
      int firstHash = this.first.hashCode();
      // The hash is (h(first)*31 + h(second))*31 + h(third), with a null third counting as 0.
      int combined = (firstHash * 31 + this.second.hashCode()) * 31;
      Class thirdClass = this.third;
      boolean isNull;
      if(thirdClass == null) {
         isNull = true;
      } else {
         isNull = false;
      }

      int thirdHash;
      if(isNull) {
         thirdHash = 0;
      } else {
         thirdHash = thirdClass.hashCode();
      }

      return combined + thirdHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MultiClassKey{first=");
      builder.append(this.first);
      builder.append(", second=");
      builder.append(this.second);
      builder.append('}');
      return builder.toString();
   }
}
