/*
 * Adapts an Android SQLiteProgram to SupportSQLiteProgram by forwarding each call. bindBlob and
 * bindDouble take the value first, and they swap it to the framework's index-first order. All
 * members are final, so subclasses cannot change how binding works.
 */
package app.cache.sqlite

import android.database.sqlite.SQLiteProgram
import app.db.sqlite.SupportSQLiteProgram

open class SqliteProgramWrapper(val delegate: SQLiteProgram) : SupportSQLiteProgram {

    final override fun close() = delegate.close()

    final override fun bindBlob(value: ByteArray, index: Int) = delegate.bindBlob(index, value)

    final override fun bindDouble(value: Double, index: Int) = delegate.bindDouble(index, value)

    final override fun bindNull(index: Int) = delegate.bindNull(index)

    final override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    final override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    final override fun clearBindings() = delegate.clearBindings()

}
