/*
 * Empty abstract base type with no members; ValueResult extends it.
 */
package ui.wrappers2;

public abstract class ResultBase {
}
