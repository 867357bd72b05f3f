/*
 * Root contract of these interfaces, exposing a list of annotations.
 */
package app.util5;

import java.util.List;

public interface DomainMapper {
    List getAnnotations();
}
