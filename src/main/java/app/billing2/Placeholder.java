/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.billing2;

public abstract class Placeholder {
}
