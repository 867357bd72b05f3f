/*
 * Wraps a SqlStatement so that, when mode is 0, the caller can only fill in parameters. In every
 * mode it forwards the parameter count, the read-only check, each bind call and clearBindings.
 * Reading columns, stepping, reset and close throw IllegalStateException when mode is 0. In any
 * other mode those calls are forwarded, except close, which never closes the delegate.
 */
package app.database2

import db.SqlStatement

// mode 0 only allows binding and bookkeeping calls; any other mode forwards everything
internal class GuardedSqliteStatement(
    private val delegate: SqlStatement,
    private val mode: Int,
) : SqlStatement {

    /**
     * Allowed even in mode 0, so a caller can check how many parameters to bind before calling any
     * bind method.
     */
    override fun getParameterCount(): Int {
        return delegate.getParameterCount()
    }

    override fun isReadOnly(): Boolean {
        return delegate.isReadOnly()
    }

    /**
     * bindBlob and bindDouble take the value before the index, while bindLong, bindNull and
     * bindString take the index first; each argument is passed on in the same order.
     */
    override fun bindBlob(value: ByteArray, index: Int) {
        delegate.bindBlob(value, index)
    }

    override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(value, index)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    /**
     * Allowed in mode 0, so earlier bindings can be discarded without stepping the statement.
     */
    override fun clearBindings() {
        delegate.clearBindings()
    }

    /**
     * In a non-zero mode the delegate is rewound and its bindings are dropped, so the next user
     * sees an unstepped statement with no values bound. The delegate itself stays open and is
     * never closed by this wrapper.
     */
    override fun close() {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            // Reset the shared statement instead of closing it
            delegate.reset()
            delegate.clearBindings()
        }
    }

    /**
     * Every column accessor from here down to isNull applies the same mode check, so results can
     * only be read when mode is non-zero.
     */
    override fun getColumnCount(): Int {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getColumnCount()
        }
    }

    override fun getColumnName(index: Int): String {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getColumnName(index)
        }
    }

    override fun getBlob(index: Int): ByteArray {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getBlob(index)
        }
    }

    override fun getDouble(index: Int): Double {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getDouble(index)
        }
    }

    override fun getLong(index: Int): Long {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getLong(index)
        }
    }

    override fun getString(index: Int): String {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.getString(index)
        }
    }

    override fun isNull(index: Int): Boolean {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.isNull(index)
        }
    }

    /**
     * Stepping is blocked in mode 0, so a statement in that mode can be bound but never run
     * through this wrapper.
     */
    override fun next(): Boolean {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.next()
        }
    }

    /**
     * Blocked in mode 0 like the readers. The non-zero branch of close calls the delegate's reset
     * directly rather than this method.
     */
    override fun reset() {
        if (mode == 0) {
            throw IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.")
        } else {
            return delegate.reset()
        }
    }
}
