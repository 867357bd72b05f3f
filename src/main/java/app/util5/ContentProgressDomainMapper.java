/*
 * Empty marker interface; KClass extends it alongside DomainMapper and ContentProgress.
 */
package app.util5;

public interface ContentProgressDomainMapper {
}
