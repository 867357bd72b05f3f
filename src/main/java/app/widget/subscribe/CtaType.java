package app.widget.subscribe;

import app.work2.ContentLists;

import org.jetbrains.annotations.NotNull;

public enum CtaType {
   Image,
   ImageText,
   Text;

   /**
    * Built once from values(), so getEntries returns the same object each call.
    */
   private static final ox.a ENTRIES = ContentLists.createEnumEntries(values());

   @NotNull
   public static ox.a getEntries() {
      return ENTRIES;
   }
}
