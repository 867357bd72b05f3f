package app.textlayout;

import hashing.HashCombiner;
import java.util.ArrayList;

/**
 * Describes a run of text with its glyph list, a kind character, a weight and a language; its hash
 * uses only kind, language and text.
 */
public final class TextSpan {
   public final String language;
   public final String text;
   public final ArrayList glyphs;
   public final char kind;
   public final double weight;

   public TextSpan(ArrayList glyphs, char kind, double weight, String text, String language) {
      this.glyphs = glyphs;
      this.kind = kind;
      this.weight = weight;
      this.text = text;
      this.language = language;
   }

   @Override
   public final int hashCode() {
      return computeHash(this.kind, this.language, this.text);
   }

   /**
    * Adds the text's String hash to HashCombiner.combine of kind times 31, language and 31, with
    * int addition wrapping on overflow; kind 'a' (97) feeds 3007, and a null text throws
    * NullPointerException.
    */
   public static int computeHash(char kind, String language, String text) {
      return text.hashCode() + HashCombiner.combine(kind * 31, language, 31);
   }
}
