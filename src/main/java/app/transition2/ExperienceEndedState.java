/*
 * An ExperienceState with no fields, exposed through a shared INSTANCE constant.
 */
package app.transition2;

public final class ExperienceEndedState extends ExperienceState {
   public static final ExperienceEndedState INSTANCE = new ExperienceEndedState();
}
