/*
 * Turns joins of background_audios, background_audios_details, background_audios_category and file
 * into lists of BackgroundAudioWithCategoryLocalAudioEntity, and builds a small reactive chain
 * over those tables. Each instance is a Function1 whose fixed id picks a branch of invoke. Id 0
 * turns a details list into a Room flow for the first detail's audio and hands a new id 1 instance
 * to that stream's J. Id 1 swaps an empty list for dao.observeAllAudios(). Every other id takes a
 * SQLiteConnection and runs one of three SQL shapes: rows with background_audios.index 0 (ids 2
 * and 5), the top detail per category via ROW_NUMBER (ids 3 and 6), or the same pick via NOT
 * EXISTS (id 4 and all other ids). All query branches decode the same 24 columns in the same order
 * and use dao.writer for timestamps.
 */
package app.cache.query

import adapter.FunctionAdapter
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.entity.FileEntity
import fw.g_2
import publisher.FlowPublisher
import reactive.FlowableSupport

/**
 * Groups the background audio lambdas of [BackgroundAudioStore_Impl]; [id] selects which one [invoke] runs.
 */
public class BackgroundAudioQuery(
  @JvmField public val dao: BackgroundAudioStore_Impl,
  @JvmField public val id: Int,
) : Function1<Any?, Any?> {

  /**
   * Runs the ROW_NUMBER ranking query on the given connection and maps every result row into one
   * entity. invoke reaches it for id 6, and the id 3 branch repeats the same SQL and mapping
   * inline, so the two stay identical only if both are edited together.
   */
  private fun readRankedAudios(input: Any?): Any? {
    // The caller must pass a SQLiteConnection; any other input fails this cast with
    // ClassCastException before any SQL runs.
    val connection = input as SQLiteConnection
    // The ranked CTE numbers the details rows within each category by these keys in turn:
    // isCurrentlySelected first, then rows with positive progress before zero or negative ones,
    // then higher progress, then lower index. It keeps only row 1. Example: one category holds
    // A(index 0, progress 0), B(index 1, progress 30) and C(index 2, progress 50), none selected.
    // B and C outrank A, and C beats B on progress, so C is kept; if A were selected it would win
    // instead. Joining ranked on audioId limits the output to those winners, ordered by category
    // index.
    val _sql: String = "\n        WITH ranked AS (\n            SELECT \n                audioId, category\n            FROM (\n                SELECT \n                    audioId, \n                    category,\n                    ROW_NUMBER() OVER (\n                        PARTITION BY category \n                        ORDER BY \n                            isCurrentlySelected DESC,\n                            CASE WHEN progress > 0 THEN 1 ELSE 0 END DESC,\n                            progress DESC,\n                            `index` ASC\n                        ) AS row_num\n                FROM background_audios_details\n            )\n            WHERE row_num = 1\n        )\n    \n        SELECT \n            \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n            \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n            \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n            \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n    \n        FROM background_audios\n        INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId\n        INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id\n        LEFT JOIN file ON background_audios.fileId = file.id\n    \n        INNER JOIN ranked ON background_audios.audioId = ranked.audioId\n    \n        ORDER BY background_audios_category.`index`\n    "
    // The statement binds no parameters, so each call reads whatever the four tables hold at that
    // moment.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      // Rows are collected in the order the SQL returns them, ascending category index; the list
      // stays empty when no row matches.
      val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
      // step() advances to the next joined row and returns false after the last one. Because of
      // the INNER JOINs, an audio lacking a details row, a category row or a ranked entry yields
      // no row, while the LEFT JOIN keeps audios that have no file.
      while (_stmt.step()) {
        // Columns 0 to 5 are the background_audios part of the SELECT. Column positions, not alias
        // names, drive these reads, so reordering the SELECT list shifts every index below.
        val _tmpIndex: Int = _stmt.getLong(0).toInt()
        val _tmpAudioId: String = _stmt.getText(1)
        val _tmpDuration: Long = _stmt.getLong(2)
        val _tmpRemoteUrl: String = _stmt.getText(3)
        // fileId is the only nullable background_audios column read here; a NULL becomes Kotlin
        // null instead of being read through getText.
        val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
        val _tmpCategory: String = _stmt.getText(5)
        val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
        // Columns 6 to 10 are the matching details row. The join keys on audioId, so _tmpAudioId_1
        // always equals _tmpAudioId.
        val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
        val _tmpAudioId_1: String = _stmt.getText(7)
        val _tmpProgress: Long = _stmt.getLong(8)
        // SQLite has no boolean type, so the flag is stored as an integer and any nonzero value
        // maps to true: 1 gives true, 0 gives false.
        val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
        val _tmpCategory_1: String = _stmt.getText(10)
        val _tmpBackgroundAudioDetails =
            BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
        // Columns 11 to 21 come from the LEFT JOIN on file. When no file row matches, SQLite fills
        // all eleven with NULL, and only that all-NULL case yields a null FileEntity.
        val _tmpFile: FileEntity?
        if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
          _tmpFile = null
        } else {
          // Once at least one file column is non-NULL, id and remoteTrackUri are read as non-null
          // strings, while the other three URI columns and both timestamps keep NULL as null.
          val _tmpId: String = _stmt.getText(11)
          val _tmpRemoteTrackUri: String = _stmt.getText(12)
          val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
          val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
          val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
          val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
          val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
          // file.progress is read as a double and narrowed to Float, so values finer than Float
          // precision are rounded.
          val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
          // updatedAt and downloadedAt are stored as nullable integers and passed to
          // dao.writer.toTimestamp, which produces the values the FileEntity constructor takes.
          val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
          // The converter is fetched from the DAO once per row that has a file, and both timestamp
          // columns go through that same instance.
          val _tmpConverter = dao.writer
          val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
          val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
          val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
          // The FileEntity constructor takes progress before isDownloading, the reverse of their
          // column positions 17 and 18, so these arguments are not in column order.
          _tmpFile =
              FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
        }
        // Columns 22 and 23 give the category's id and index. The id always equals _tmpCategory,
        // because the join matches background_audios.category to background_audios_category.id.
        val _tmpId_1: String = _stmt.getText(22)
        val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
        val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
        // One entity bundles the four parts of a row; the file part is the only one that can be
        // null.
        _result.add(
            BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
      }
      // Returns the full list; the finally block still closes the statement after this return.
      return _result
    } finally {
      // Closing in finally releases the prepared statement even when a read or an entity
      // constructor throws partway through the rows.
      _stmt.close()
    }
  }

  /**
   * The cast to List<BackgroundAudioDetailsEntity> is unchecked because generic types are erased
   * at runtime. A list of some other element type passes the cast and only fails with
   * ClassCastException when first().audioId is read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? {
    // Dispatches on the id fixed at construction. Ids 0 and 1 form the reactive chain, and every
    // other value runs a query on a SQLiteConnection; ids 2 and 5, 3 and 6, and 4 and the else
    // branch each run the same SQL.
    when (id) {
      0 -> {
        // Expects the list of details entities; only its emptiness and its first element matter.
        val currentBackgroundAudio = input as List<BackgroundAudioDetailsEntity>
        // An empty details list short-circuits to g_2.A over an empty list, so no table
        // observation is set up and no query is built.
        if (currentBackgroundAudio.isEmpty()) {
          return g_2.A(emptyList<Any?>())
        } else {
          // Only the first entry's audioId is used and any further details are ignored, so the
          // caller's list order decides which audio is observed.
          val audioId: String = currentBackgroundAudio.first().audioId
          // testDatabase supplies both the database that createFlow observes and, through n(), the
          // context given to FlowPublisher.
          val db = dao.testDatabase
          // These four names match the tables that this class's queries join. createFlow runs the
          // block again after a write to any of them, and a write to a table missing from this
          // list does not cause a re-run.
          val tableNames = arrayOf("background_audios", "background_audios_details",
              "background_audios_category", "file")
          // The block is built from the chosen audioId, this dao and 0, and is what createFlow
          // runs on a connection each time it queries.
          val block = BackgroundAudioByIdQuery(audioId, dao, 0)
          // inTransaction is false, so the block runs outside an explicit transaction. The
          // returned Flow is cold and runs nothing until it is collected.
          val flow = createFlow(db, false, tableNames, block)
          // The Room flow passes through FlowOperator, built with 29 as its second argument,
          // before publication.
          val operatedFlow = FlowOperator(flow, 29)
          val context = db.n()
          // FlowPublisher takes 0, the context and the operated flow, and
          // FlowableSupport.fromPublisher wraps it; the string argument is passed through as
          // written.
          val flowable = FlowableSupport.fromPublisher(FlowPublisher(0, context, operatedFlow), "toFlowable(...)")
          // J receives a FunctionAdapter around a new id 1 instance that shares this dao, with 10
          // as the adapter's second argument. J's return value is this branch's result.
          return flowable.J(FunctionAdapter(BackgroundAudioQuery(dao, 1), 10))
        }
      }
      // Expects a list whose element type is unchecked; this is the step that the id 0 branch
      // hands to J.
      1 -> {
        val backgroundAudio = input as List<*>
        // An empty list is replaced by dao.observeAllAudios(). A non-empty one is wrapped
        // unchanged with g_2.A, so this branch returns whatever one of those two calls produces.
        if (backgroundAudio.isEmpty()) {
          return dao.observeAllAudios()
        } else {
          return g_2.A(backgroundAudio)
        }
      }
      // Selects rows where background_audios.index equals 0, with no ranking over details. The SQL
      // and row mapping are the same as for id 5.
      2 -> {
        val connection = input as SQLiteConnection
        // Example: audios at index 0, 1 and 2 yield only the index 0 audio. If several audios have
        // index 0, each comes back once per matching details row, provided it also has a category
        // row, sorted by category index. The details join is on audioId alone, which is why an
        // audio with two details rows appears twice.
        val _sql: String = "\n        SELECT \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n        FROM background_audios INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id LEFT JOIN file ON background_audios.fileId = file.id  \n        WHERE background_audios.`index` = 0 ORDER BY background_audios_category.`index`\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
          // The column layout matches readRankedAudios: 0 to 5 audio, 6 to 10 details, 11 to 21
          // file, 22 and 23 category.
          while (_stmt.step()) {
            val _tmpIndex: Int = _stmt.getLong(0).toInt()
            val _tmpAudioId: String = _stmt.getText(1)
            val _tmpDuration: Long = _stmt.getLong(2)
            val _tmpRemoteUrl: String = _stmt.getText(3)
            val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
            val _tmpCategory: String = _stmt.getText(5)
            val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
            val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
            val _tmpAudioId_1: String = _stmt.getText(7)
            val _tmpProgress: Long = _stmt.getLong(8)
            val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
            val _tmpCategory_1: String = _stmt.getText(10)
            val _tmpBackgroundAudioDetails =
                BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
            // A null FileEntity means every file column is NULL. The LEFT JOIN produces that when
            // fileId matches no file row, including when fileId itself is NULL.
            val _tmpFile: FileEntity?
            if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
              _tmpFile = null
            } else {
              val _tmpId: String = _stmt.getText(11)
              val _tmpRemoteTrackUri: String = _stmt.getText(12)
              val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
              val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
              val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
              val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
              val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
              val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
              val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
              // The timestamp converter comes from the same dao.writer used by every query branch,
              // so a change to it affects all of them alike.
              val _tmpConverter = dao.writer
              val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
              val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
              val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
              _tmpFile =
                  FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
            }
            val _tmpId_1: String = _stmt.getText(22)
            val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
            val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
            _result.add(
                BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
          }
          // Returns an empty list when no audio has index 0 or none of those audios has both a
          // details row and a category row.
          return _result
        } finally {
          _stmt.close()
        }
      }
      // Runs the same SQL and row mapping as readRankedAudios, written inline: the audio behind
      // the top-ranked detail in each category.
      3 -> {
        val connection = input as SQLiteConnection
        // The WITH clause uses ROW_NUMBER, a window function, so this branch needs a SQLite build
        // that supports window functions. Id 4 and the else branch reach the same winners without
        // one.
        val _sql: String = "\n        WITH ranked AS (\n            SELECT \n                audioId, category\n            FROM (\n                SELECT \n                    audioId, \n                    category,\n                    ROW_NUMBER() OVER (\n                        PARTITION BY category \n                        ORDER BY \n                            isCurrentlySelected DESC,\n                            CASE WHEN progress > 0 THEN 1 ELSE 0 END DESC,\n                            progress DESC,\n                            `index` ASC\n                        ) AS row_num\n                FROM background_audios_details\n            )\n            WHERE row_num = 1\n        )\n    \n        SELECT \n            \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n            \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n            \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n            \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n    \n        FROM background_audios\n        INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId\n        INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id\n        LEFT JOIN file ON background_audios.fileId = file.id\n    \n        INNER JOIN ranked ON background_audios.audioId = ranked.audioId\n    \n        ORDER BY background_audios_category.`index`\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
          while (_stmt.step()) {
            val _tmpIndex: Int = _stmt.getLong(0).toInt()
            val _tmpAudioId: String = _stmt.getText(1)
            val _tmpDuration: Long = _stmt.getLong(2)
            val _tmpRemoteUrl: String = _stmt.getText(3)
            val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
            val _tmpCategory: String = _stmt.getText(5)
            val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
            val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
            val _tmpAudioId_1: String = _stmt.getText(7)
            val _tmpProgress: Long = _stmt.getLong(8)
            val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
            val _tmpCategory_1: String = _stmt.getText(10)
            val _tmpBackgroundAudioDetails =
                BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
            // File decoding follows the same all-NULL rule as the other branches; a single
            // non-NULL file column yields a FileEntity.
            val _tmpFile: FileEntity?
            if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
              _tmpFile = null
            } else {
              val _tmpId: String = _stmt.getText(11)
              val _tmpRemoteTrackUri: String = _stmt.getText(12)
              val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
              val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
              val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
              val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
              val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
              val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
              val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
              val _tmpConverter = dao.writer
              val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
              val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
              val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
              _tmpFile =
                  FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
            }
            val _tmpId_1: String = _stmt.getText(22)
            val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
            val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
            _result.add(
                BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
          }
          // Results come back in ascending category index, as set by the ORDER BY.
          return _result
        } finally {
          _stmt.close()
        }
      }
      // Picks the same per-category winner as the ranked CTE with a correlated NOT EXISTS: a
      // details row d survives when no row d2 in its category beats it on the same four keys in
      // the same priority. The SQL and row mapping are the same as in the else branch.
      4 -> {
        val connection = input as SQLiteConnection
        // The four OR clauses test the keys in turn. d2 beats d if it is selected and d is not; or
        // if selection is equal but only d2 has positive progress; or if both match so far and d2
        // has more progress; or if all three match and d2 has a lower index. Example: with none
        // selected, B(index 1, progress 30) and C(index 2, progress 50). No row beats C, and C
        // beats B through the third clause, so only C survives. Two rows equal on all four keys
        // both survive, whereas ROW_NUMBER keeps one of them.
        val _sql: String = "\n        SELECT\n            \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    ,\n            \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    ,\n            \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    ,\n            \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n        FROM background_audios\n        INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId\n        INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id\n        LEFT JOIN file ON background_audios.fileId = file.id\n        INNER JOIN (\n            SELECT d.audioId, d.category\n            FROM background_audios_details d\n            WHERE\n                NOT EXISTS (\n                    SELECT 1 FROM background_audios_details d2\n                    WHERE d2.category = d.category\n                      AND (\n                          d2.isCurrentlySelected > d.isCurrentlySelected\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) > (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END))\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) = (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END) AND d2.progress > d.progress)\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) = (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END) AND d2.progress = d.progress AND d2.`index` < d.`index`)\n                      )\n                )\n        ) AS ranked ON background_audios.audioId = ranked.audioId\n        ORDER BY background_audios_category.`index`\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
          // Row decoding is identical to the other query branches, so the SELECT column order here
          // must stay aligned with the indices read below.
          while (_stmt.step()) {
            val _tmpIndex: Int = _stmt.getLong(0).toInt()
            val _tmpAudioId: String = _stmt.getText(1)
            val _tmpDuration: Long = _stmt.getLong(2)
            val _tmpRemoteUrl: String = _stmt.getText(3)
            val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
            val _tmpCategory: String = _stmt.getText(5)
            val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
            val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
            val _tmpAudioId_1: String = _stmt.getText(7)
            val _tmpProgress: Long = _stmt.getLong(8)
            val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
            val _tmpCategory_1: String = _stmt.getText(10)
            val _tmpBackgroundAudioDetails =
                BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
            // A null file means the LEFT JOIN found no file row for this audio's fileId.
            val _tmpFile: FileEntity?
            if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
              _tmpFile = null
            } else {
              val _tmpId: String = _stmt.getText(11)
              val _tmpRemoteTrackUri: String = _stmt.getText(12)
              val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
              val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
              val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
              val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
              val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
              val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
              val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
              val _tmpConverter = dao.writer
              val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
              val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
              val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
              _tmpFile =
                  FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
            }
            val _tmpId_1: String = _stmt.getText(22)
            val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
            val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
            _result.add(
                BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
          }
          // Returns an empty list when background_audios_details has no rows, because the inner
          // join to the winners then matches nothing.
          return _result
        } finally {
          _stmt.close()
        }
      }
      // Same SQL and row mapping as id 2: only rows whose background_audios.index is 0.
      5 -> {
        val connection = input as SQLiteConnection
        val _sql: String = "\n        SELECT \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n        FROM background_audios INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id LEFT JOIN file ON background_audios.fileId = file.id  \n        WHERE background_audios.`index` = 0 ORDER BY background_audios_category.`index`\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
          while (_stmt.step()) {
            val _tmpIndex: Int = _stmt.getLong(0).toInt()
            val _tmpAudioId: String = _stmt.getText(1)
            val _tmpDuration: Long = _stmt.getLong(2)
            val _tmpRemoteUrl: String = _stmt.getText(3)
            val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
            val _tmpCategory: String = _stmt.getText(5)
            val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
            val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
            val _tmpAudioId_1: String = _stmt.getText(7)
            val _tmpProgress: Long = _stmt.getLong(8)
            val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
            val _tmpCategory_1: String = _stmt.getText(10)
            val _tmpBackgroundAudioDetails =
                BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
            // The same all-NULL test on columns 11 to 21 decides between null and a built
            // FileEntity.
            val _tmpFile: FileEntity?
            if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
              _tmpFile = null
            } else {
              val _tmpId: String = _stmt.getText(11)
              val _tmpRemoteTrackUri: String = _stmt.getText(12)
              val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
              val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
              val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
              val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
              val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
              val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
              val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
              val _tmpConverter = dao.writer
              val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
              val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
              val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
              _tmpFile =
                  FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
            }
            val _tmpId_1: String = _stmt.getText(22)
            val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
            val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
            _result.add(
                BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
          }
          // Rows come back sorted by category index, as in id 2.
          return _result
        } finally {
          _stmt.close()
        }
      }
      // Delegates to readRankedAudios, so ids 3 and 6 return the same list for the same table
      // contents.
      6 -> return readRankedAudios(input)
      else -> {
        // Any id not matched above, such as 7 or -1, runs the NOT EXISTS query that id 4 also
        // uses.
        val connection = input as SQLiteConnection
        // This text must stay equal to the id 4 SQL for both ids to return the same rows. Its
        // ranking matches the ROW_NUMBER form of ids 3 and 6 except when two details rows tie on
        // all four keys.
        val _sql: String = "\n        SELECT\n            \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    ,\n            \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    ,\n            \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    ,\n            \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n        FROM background_audios\n        INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId\n        INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id\n        LEFT JOIN file ON background_audios.fileId = file.id\n        INNER JOIN (\n            SELECT d.audioId, d.category\n            FROM background_audios_details d\n            WHERE\n                NOT EXISTS (\n                    SELECT 1 FROM background_audios_details d2\n                    WHERE d2.category = d.category\n                      AND (\n                          d2.isCurrentlySelected > d.isCurrentlySelected\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) > (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END))\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) = (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END) AND d2.progress > d.progress)\n                          OR (d2.isCurrentlySelected = d.isCurrentlySelected AND (CASE WHEN d2.progress > 0 THEN 1 ELSE 0 END) = (CASE WHEN d.progress > 0 THEN 1 ELSE 0 END) AND d2.progress = d.progress AND d2.`index` < d.`index`)\n                      )\n                )\n        ) AS ranked ON background_audios.audioId = ranked.audioId\n        ORDER BY background_audios_category.`index`\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          val _result: MutableList<BackgroundAudioWithCategoryLocalAudioEntity> = ArrayList()
          while (_stmt.step()) {
            val _tmpIndex: Int = _stmt.getLong(0).toInt()
            val _tmpAudioId: String = _stmt.getText(1)
            val _tmpDuration: Long = _stmt.getLong(2)
            val _tmpRemoteUrl: String = _stmt.getText(3)
            val _tmpFileId: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
            val _tmpCategory: String = _stmt.getText(5)
            val _tmpBackgroundAudio = BackgroundAudioEntity(_tmpIndex,_tmpAudioId,_tmpDuration,_tmpRemoteUrl,_tmpFileId,_tmpCategory)
            val _tmpIndex_1: Int = _stmt.getLong(6).toInt()
            val _tmpAudioId_1: String = _stmt.getText(7)
            val _tmpProgress: Long = _stmt.getLong(8)
            val _tmpIsCurrentlySelected: Boolean = _stmt.getLong(9).toInt() != 0
            val _tmpCategory_1: String = _stmt.getText(10)
            val _tmpBackgroundAudioDetails =
                BackgroundAudioDetailsEntity(_tmpIndex_1,_tmpAudioId_1,_tmpProgress,_tmpIsCurrentlySelected,_tmpCategory_1)
            // File columns come from the LEFT JOIN, so they are all NULL whenever no file row
            // matches.
            val _tmpFile: FileEntity?
            if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) && _stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21)) {
              _tmpFile = null
            } else {
              val _tmpId: String = _stmt.getText(11)
              val _tmpRemoteTrackUri: String = _stmt.getText(12)
              val _tmpRemoteTrackUriTwo: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
              val _tmpLocalTrackUri: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
              val _tmpLocalTrackUriTwo: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
              val _tmpIsVisible: Boolean = _stmt.getLong(16).toInt() != 0
              val _tmpIsDownloading: Boolean = _stmt.getLong(17).toInt() != 0
              val _tmpProgress_1: Float = _stmt.getDouble(18).toFloat()
              val _tmpUpdatedAtValue: Long? = if (_stmt.isNull(19)) null else _stmt.getLong(19)
              // Both timestamps pass through dao.writer.toTimestamp, with a NULL column handed
              // over as null.
              val _tmpConverter = dao.writer
              val _tmpUpdatedAt = _tmpConverter.toTimestamp(_tmpUpdatedAtValue)
              val _tmpDownloadedAt = _tmpConverter.toTimestamp(if (_stmt.isNull(20)) null else _stmt.getLong(20))
              val _tmpIsSmartDownload: Boolean = _stmt.getLong(21).toInt() != 0
              _tmpFile =
                  FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress_1,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
            }
            val _tmpId_1: String = _stmt.getText(22)
            val _tmpIndex_2: Int = _stmt.getLong(23).toInt()
            val _tmpCategory_2 = BackgroundAudioCategoryEntity(_tmpId_1,_tmpIndex_2)
            _result.add(
                BackgroundAudioWithCategoryLocalAudioEntity(_tmpBackgroundAudio,_tmpBackgroundAudioDetails,_tmpFile,_tmpCategory_2))
          }
          // Returns the winners in ascending category index; the list is empty when no join
          // matches.
          return _result
        } finally {
          // The finally block closes the statement whether the loop finishes or throws.
          _stmt.close()
        }
      }
    }
  }
}
