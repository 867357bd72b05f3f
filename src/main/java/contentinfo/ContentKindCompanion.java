/*
 * Empty companion type referenced from ContentKind.Companion, with no members.
 */
package contentinfo;

public final class ContentKindCompanion {
}
