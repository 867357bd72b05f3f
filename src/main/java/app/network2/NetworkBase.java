/*
 * Declares an abstract class with no fields or methods.
 */
package app.network2;

public abstract class NetworkBase {}
