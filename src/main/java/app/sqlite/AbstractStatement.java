/*
 * Base for SQL statements bound to a SupportSQLiteDatabase and a SQL string; reset and
 * clearBindings here only check that the statement is still open.
 */
package app.sqlite;

import app.db.sqlite.SupportSQLiteDatabase;
import app.ui5.AppUtils;
import db.SqlStatement;

public abstract class AbstractStatement implements SqlStatement {
    public final SupportSQLiteDatabase connection;
    public final String sql;
    public boolean closed;

    public AbstractStatement(SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void ensureOpen() {
        if (this.closed) {
            AppUtils.throwSqlError(21, "statement is closed");
            // Throwing null ends this branch with a NullPointerException even if throwSqlError
            // ever returns.
            throw null;
        }
    }

    @Override
    public void reset() {
        ensureOpen();
    }

    @Override
    public void clearBindings() {
        ensureOpen();
    }
}
