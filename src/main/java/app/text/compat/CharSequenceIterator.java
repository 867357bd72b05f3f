package app.text.compat;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final int endIndex;
   public int index;
   public final CharSequence text;

   public CharSequenceIterator(int endIndex, CharSequence text) {
      this.text = text;
      this.endIndex = endIndex;
      this.index = 0;
   }

   /**
    * Shallow copy: the clone gets its own index but shares the same text.
    */
   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   public final char current() {
      char result;
      if(this.index == this.endIndex) {
         result = 65535;
      } else {
         result = this.text.charAt(this.index);
      }

      return result;
   }

   public final char first() {
      this.index = 0;
      return this.current();
   }

   public final int getBeginIndex() {
      return 0;
   }

   public final int getEndIndex() {
      return this.endIndex;
   }

   public final int getIndex() {
      return this.index;
   }

   public final char last() {
      char result;
      // With endIndex 0 the index stays at 0 and DONE is returned instead of reading charAt(-1).
      if(this.endIndex == 0) {
         this.index = this.endIndex;
         result = 65535;
      } else {
         this.index = this.endIndex - 1;
         result = this.text.charAt(this.index);
      }

      return result;
   }

   public final char next() {
      // The index is clamped. With endIndex 3 and index 2, next() moves to 3 and returns DONE, and
      // a further call goes to 4 and is reset to 3.
      ++this.index;
      char result;
      if(this.index < this.endIndex) {
         result = this.text.charAt(this.index);
      } else {
         result = '\uffff';
         this.index = this.endIndex;
      }

      return result;
   }

   public final char previous() {
      char result;
      // At the start, previous() leaves the index at 0 and returns DONE.
      if(this.index <= 0) {
         result = '\uffff';
      } else {
         --this.index;
         result = this.text.charAt(this.index);
      }

      return result;
   }

   public final char setIndex(int position) {
      // endIndex itself is a valid position, where current() returns DONE. Positions below 0 or
      // above endIndex are rejected.
      if(position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      } else {
         throw new IllegalArgumentException("invalid position");
      }
   }
}
