package app.dashboard;

/**
 * Companion of {@link ReportViewKind}; it holds nothing.
 */
public final class ReportViewKindCompanion {
}
