/*
 * An empty final class with no fields or methods.
 */
package credentials.internal;

public final class CredentialUtils {}
