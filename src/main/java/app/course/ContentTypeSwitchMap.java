/*
 * Builds two lookup tables when the class loads. ContentType ordinals for Clip, Course, Daily and
 * Moment map to 1 through 4. ContentKind ordinals for Course and Clip map to 1 and 2. Unlisted
 * slots stay 0.
 */
package app.course;

import app.content.ContentType;

public abstract class ContentTypeSwitchMap {
   public static final int[] $SwitchMap$content$ContentType;
   public static final int[] $SwitchMap$course$ContentKind;

   static {
      int[] typeMap = new int[ContentType.values().length];
      // Each entry catches NoSuchFieldError on its own. A constant absent at run time leaves only
      // its own slot at 0 and does not stop class initialisation.
      try {
         typeMap[ContentType.Clip.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[ContentType.Course.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[ContentType.Daily.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[ContentType.Moment.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$content$ContentType = typeMap;
      // This table is sized from ContentKind, not ContentType. The two tables are independent even
      // though both enums have Course and Clip constants.
      int[] kindMap = new int[ContentKind.values().length];
      try {
         kindMap[ContentKind.Course.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[ContentKind.Clip.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$course$ContentKind = kindMap;
   }
}
