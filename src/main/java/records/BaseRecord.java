/*
 * An abstract base class with no members, for record types to extend.
 */
package records;

public abstract class BaseRecord {
}
