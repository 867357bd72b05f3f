/*
 * Describes a type by its arguments, its nullability marker and its classifier.
 */
package app.util5;

import java.util.List;

public interface KTypeBase extends DomainMapper {
    List getArguments();

    boolean isMarkedNullable();

    ContentProgress getClassifier();
}
