/*
 * Empty abstract base with no state or behavior of its own.
 */
package invite;

public abstract class BaseModel {
}
