/*
 * Enum of three experiment groups, each paired with an id string that getId returns. getEntries
 * returns a value built once from values() through ed.x_2.D.
 */
package caldelix;

import org.jetbrains.annotations.NotNull;

public enum CaldeLixExperiment {
   CONTROL("control"),
   INTRO_COURSE_3("intro_course_3"),
   NOT_IN_EXPERIMENT("");

   private static final ox.a ENTRIES = ed.x_2.D(values());
   @NotNull
   public static final ExperimentGroupCompanion Companion = new ExperimentGroupCompanion();
   @NotNull
   private final String id;

   private CaldeLixExperiment(String id) {
      this.id = id;
   }

   @NotNull
   public static ox.a getEntries() {
      return ENTRIES;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }
}
