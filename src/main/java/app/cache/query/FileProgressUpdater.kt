/*
 * Marks one file row as no longer downloading and stores its progress and two track URIs, using
 * the given connection.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class FileProgressUpdater(
    private val progressValue: Float,
    private val localTrackUri: String?,
    private val remoteTrackUri: String?,
    private val fileId: String,
    private val kind: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        _connection.prepare(
            "UPDATE file  SET isDownloading=0, progress=?, localTrackUri=?, localTrackUriTwo=? WHERE id=?"
        ).use { statement ->
            statement.bindFloat(1, progressValue)
            // A null URI binds SQL NULL, so that column is cleared rather than left as it was; the
            // remote URI goes into localTrackUriTwo.
            if (localTrackUri == null) statement.bindNull(2) else statement.bindText(2, localTrackUri)
            if (remoteTrackUri == null) statement.bindNull(3) else statement.bindText(3, remoteTrackUri)
            statement.bindText(4, fileId)
            // Steps once for this UPDATE; use closes the statement even when binding or stepping
            // throws.
            statement.step()
        }
    }
}
