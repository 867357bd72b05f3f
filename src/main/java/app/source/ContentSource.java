package app.source;

import app.work2.EnumEntriesFactory;

import enumentries.EntryList;

import org.jetbrains.annotations.NotNull;

public enum ContentSource {
  Player,

  MyLibrary;

   /**
    * The list is built once from values(), so it follows declaration order: Player, then
    * MyLibrary.
    */
   private static final EntryList entries = EnumEntriesFactory.create(values());

   @NotNull
   public static EntryList getEntries() {
      return entries;
   }
}
