/*
 * An empty final class with only a public no-argument constructor.
 */
package constants;

public final class ExperienceConstants {
   public ExperienceConstants() {
   }
}
