/*
 * An abstract subtype of AbstractRequest that adds no members of its own.
 */
package credentials;

public abstract class AbstractGetRequest extends AbstractRequest {}
