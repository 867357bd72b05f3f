/*
 * Extends DomainMapper and adds nothing beyond the annotations list.
 */
package app.util5;

public interface DurationOptionsState extends DomainMapper {
}
