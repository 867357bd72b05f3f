/*
 * Two constants telling declared callable members apart from inherited ones.
 */
package app.reflect2;

public enum CallableMemberKind {
    DECLARED,
    INHERITED
}
