/*
 * Abstract base whose subclasses each supply a name string.
 */
package profile.trends;

public abstract class NamedType {
   public abstract String name();
}
