/*
 * Pairs SQL text with a bindTo step that fills a program's parameters.
 */
package app.db.sqlite;

public interface SupportSQLiteQuery {
    void bindTo(SupportSQLiteProgram supportSQLiteProgram);

    String getSql();
}
