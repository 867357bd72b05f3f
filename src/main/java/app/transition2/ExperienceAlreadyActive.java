/*
 * A TransitionError with the message Experience already active, shared through INSTANCE.
 */
package app.transition2;

public final class ExperienceAlreadyActive extends TransitionError {
   public static final ExperienceAlreadyActive INSTANCE = new ExperienceAlreadyActive("Experience already active");

   public ExperienceAlreadyActive(String message) {
      super(message);
   }
}
