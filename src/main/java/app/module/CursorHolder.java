/*
 * A mutable holder for a single Cursor, which may be null.
 */
package app.module;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
