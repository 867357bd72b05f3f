/*
 * Describes a type parameter by its name, variance and upper bounds.
 */
package app.util5;

import java.util.List;

public interface KTypeParameter extends ContentProgress {
    KVariance getVariance();

    String getName();

    List getUpperBounds();
}
