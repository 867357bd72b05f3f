/*
 * An ExperienceState with no fields, exposed through a shared INSTANCE constant.
 */
package app.transition2;

public final class ExperienceStartedState extends ExperienceState {
   public static final ExperienceStartedState INSTANCE = new ExperienceStartedState();
}
