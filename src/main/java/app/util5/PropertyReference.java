/*
 * A callable whose getter is exposed as a PackDataStore.
 */
package app.util5;

public interface PropertyReference extends AuthorDomainMapper {
    PackDataStore getGetter();
}
