/*
 * Wraps an SQLiteStatement, reusing the parent wrapper's binding and close forwarding.
 */
package app.cache.sqlite

import android.database.sqlite.SQLiteStatement
import app.db.sqlite.SupportSQLiteProgram

class SqliteStatementWrapper(val statement: SQLiteStatement) :
    SqliteProgramWrapper(statement), SupportSQLiteProgram
