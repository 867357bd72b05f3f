/*
 * An abstract class with no members of its own.
 */
package credentials;

public abstract class AbstractSession {}
