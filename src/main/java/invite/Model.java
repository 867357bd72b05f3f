/*
 * Empty interface that declares no methods.
 */
package invite;

public interface Model {
}
