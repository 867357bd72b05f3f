/*
 * Builds a table when the class loads from FeatureKind ordinals to case numbers 1 through 9, in
 * this order: Practice, Theory, Life, Daily, Moment, Clip, Downloaded, Conversation, Played. A
 * switch on the table therefore does not depend on the order in which FeatureKind declares its
 * constants.
 */
package app.courses.filter;

import feature.FeatureKind;

public abstract class FeatureKindSwitchMap {
   public static final int[] $SwitchMap$feature$FeatureKind;

   static {
      int[] map = new int[FeatureKind.values().length];
      // NoSuchFieldError is swallowed for each entry separately. A constant missing at run time
      // leaves its slot 0 while the others are still filled.
      try {
         map[FeatureKind.Practice.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Theory.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Life.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Daily.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Moment.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Clip.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Downloaded.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Conversation.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[FeatureKind.Played.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$feature$FeatureKind = map;
   }
}
