/*
 * Empty companion type held by ContentCategory.Companion; it declares no members.
 */
package app.search;

public final class ContentCategoryCompanion {
}
