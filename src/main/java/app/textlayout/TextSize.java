/*
 * Pairs a name with a float size; both are fixed once built.
 */
package app.textlayout;

public final class TextSize {
   public final String name;
   public final float size;

   public TextSize(String name, float size) {
      this.name = name;
      this.size = size;
   }
}
