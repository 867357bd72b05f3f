/*
 * Declares an empty final class with no fields or behavior.
 */
package placeholder;

public final class Placeholder {}
