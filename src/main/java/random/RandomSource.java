/*
 * Holds a singleton Instance and one shared SecureRandom, both created when the class is
 * initialized.
 */
package random;

import java.security.SecureRandom;

import org.jetbrains.annotations.NotNull;

public final class RandomSource {
  @NotNull public static final RandomSource Instance = new RandomSource();
  public static final SecureRandom random = new SecureRandom();
}
