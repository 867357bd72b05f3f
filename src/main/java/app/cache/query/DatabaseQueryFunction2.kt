/*
 * Maps an integer kind, fixed at construction, to one hard-coded SQL statement that invoke runs on
 * the DatabaseConnection it receives as its only argument. Read kinds prepare a statement, step
 * through every row, turn each row into an entity, a String or a count, and return a MutableList
 * or a nullable Int. Delete kinds step their statement once and return Unit. Each branch closes
 * its statement in a finally block, so no statement stays open after invoke returns or throws. The
 * object holds no state besides kind, so callers must know which result type their kind yields,
 * because invoke returns Any?.
 */
package app.cache.query

import converter.InstantConverter
import app.database.DatabaseConnection
import app.database.DatabaseStatement
import app.entity.FaqEntity
import app.entity.FileEntity
import app.entity.PriroRioEntity
import app.entity.CaldeLixRelatedPackEntity
import app.entity.UserExperimentVariantEntity
import kotlinx.datetime.Instant
import com.bumptech.glide.h_2.v

// Runs one fixed query or delete, picked by kind, on the connection passed to invoke.
class DatabaseQueryFunction2(
    val kind: Int,
) : Function1<Any?, Any?> {

    // The DAO is accepted but not used.
    constructor(dao: CacheDao, kind: Int) : this(kind)

    /**
     * The when expression's branch value is the return value. Kinds 0 and 1 yield a list of
     * UserExperimentVariantEntity, 2 and 3 a list of FaqEntity, and 4, 5, 6, 8 and 9 a list of
     * FileEntity. Kind 7 yields an Int?, 11 and 13 a list of PriroRioEntity, 14 and 19 a list of
     * CaldeLixRelatedPackEntity, and 20 and 24 a list of String. Every other kind yields Unit.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // The argument must be a DatabaseConnection; null or any other type fails this cast
            // with an exception before any statement is prepared.
            val _connection = p0 as DatabaseConnection
            val _sql: String = """SELECT * FROM user_experiment_variant"""
            // prepare is called outside the try, so if prepare throws there is no statement and
            // the finally block is never entered.
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // v is called once per column name before the loop, and the Int it returns is what
                // that column's getter receives on every row, so each row costs only the reads.
                val _columnIndexOfExperimentName: Int = v(_stmt, "experimentName")
                val _columnIndexOfExperimentVariantName: Int = v(_stmt,
                        "experimentVariantName")
                val _columnIndexOfIsEnrolled: Int = v(_stmt,
                        "isEnrolled")
                // Rows are appended in the order step produces them. The query has no ORDER BY, so
                // that order is whatever the database returns, and an empty table gives an empty
                // list, not null.
                val _result: MutableList<UserExperimentVariantEntity> = mutableListOf()
                // The loop handles one row per call to step and stops at the first false.
                while (_stmt.step()) {
                    val _item: UserExperimentVariantEntity
                    val _tmpExperimentName: String
                    // experimentName and experimentVariantName are read with getText into non-null
                    // Strings, with no isNull check.
                    _tmpExperimentName = _stmt.getText(_columnIndexOfExperimentName)
                    val _tmpExperimentVariantName: String
                    _tmpExperimentVariantName = _stmt.getText(_columnIndexOfExperimentVariantName)
                    val _tmpIsEnrolled: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers. The value is read as a Long, narrowed to
                    // Int and compared with zero, so 1 gives true, 0 gives false, and any other
                    // nonzero value such as 2 also gives true. Narrowing keeps only the low 32
                    // bits, so a stored 4294967296 becomes 0 and reads as false.
                    _tmp = _stmt.getLong(_columnIndexOfIsEnrolled).toInt()
                    _tmpIsEnrolled = _tmp != 0
                    // Arguments are passed by position, so this order must match the entity
                    // constructor: experiment name, variant name, enrolled flag.
                    _item = UserExperimentVariantEntity(_tmpExperimentName,_tmpExperimentVariantName,_tmpIsEnrolled)
                    _result.add(_item)
                }
                // The list is the try block's value and so the branch's result; finally still runs
                // before it is handed back.
                _result
            } finally {
                // Closing in finally releases the statement even when a getter or the entity
                // constructor throws partway through the rows.
                _stmt.close()
            }
        }
        // Kind 1 runs the same statement and mapping as kind 0, so both return equal lists for the
        // same table contents.
        1 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = """SELECT * FROM user_experiment_variant"""
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfExperimentName: Int = v(_stmt, "experimentName")
                val _columnIndexOfExperimentVariantName: Int = v(_stmt,
                        "experimentVariantName")
                val _columnIndexOfIsEnrolled: Int = v(_stmt,
                        "isEnrolled")
                val _result: MutableList<UserExperimentVariantEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: UserExperimentVariantEntity
                    val _tmpExperimentName: String
                    _tmpExperimentName = _stmt.getText(_columnIndexOfExperimentName)
                    val _tmpExperimentVariantName: String
                    _tmpExperimentVariantName = _stmt.getText(_columnIndexOfExperimentVariantName)
                    val _tmpIsEnrolled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsEnrolled).toInt()
                    _tmpIsEnrolled = _tmp != 0
                    _item = UserExperimentVariantEntity(_tmpExperimentName,_tmpExperimentVariantName,_tmpIsEnrolled)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 2 reads every faq row. id, title and content are all read with getText, and none is
        // checked with isNull, unlike the nullable columns in the file branches.
        2 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "SELECT * from faq"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfTitle: Int = v(_stmt, "title")
                val _columnIndexOfContent: Int = v(_stmt, "content")
                val _result: MutableList<FaqEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FaqEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    // One FaqEntity per row, built from the three text values in the order id,
                    // title, content.
                    _item = FaqEntity(_tmpId,_tmpTitle,_tmpContent)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 3 repeats kind 2's statement and mapping, so both give the same FaqEntity list for
        // the same table.
        3 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "SELECT * from faq"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfTitle: Int = v(_stmt, "title")
                val _columnIndexOfContent: Int = v(_stmt, "content")
                val _result: MutableList<FaqEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FaqEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    _item = FaqEntity(_tmpId,_tmpTitle,_tmpContent)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 4 returns the file rows that have no course row with the same id, minus the ids the
        // LIKE pattern matches.
        4 -> {
            val _connection = p0 as DatabaseConnection
            // A LEFT JOIN keeps every file row and fills the course columns with NULL where no
            // course has that id, so course.id IS NULL keeps only the unmatched files. In LIKE, %
            // matches any run of characters and _ matches any single character, so an id such as
            // background_audio_1 is excluded.
            val _sql: String = """
            SELECT file.* FROM file as file
            LEFT JOIN course as course ON course.id = file.id
            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'
        """
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // Eleven indices are taken, one for each FileEntity argument. The same block
                // repeats in kinds 5, 6, 8 and 9, so a new file column has to be read in all five
                // branches.
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfRemoteTrackUri: Int = v(_stmt,"remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int = v(_stmt,"remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int = v(_stmt,"localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int = v(_stmt,"localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = v(_stmt,"isVisible")
                val _columnIndexOfProgress: Int = v(_stmt, "progress")
                val _columnIndexOfIsDownloading: Int = v(_stmt,"isDownloading")
                val _columnIndexOfUpdatedAt: Int = v(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt: Int = v(_stmt,"downloadedAt")
                val _columnIndexOfIsSmartDownload: Int = v(_stmt,"isSmartDownload")
                val _result: MutableList<FileEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    // id and remoteTrackUri go straight to getText as non-null Strings; the three
                    // other URI columns below are nullable.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    // isNull is checked first so that a SQL NULL becomes a Kotlin null instead of
                    // being read as text. The same guard is used for both local URI columns.
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    // isVisible follows the nonzero-is-true rule after narrowing from Long to Int.
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    // progress is read as a Double and narrowed to Float, which loses precision: a
                    // stored 0.1 comes back as the nearest Float, about 0.10000000149.
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    // isDownloading uses the same integer-to-boolean conversion as isVisible.
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    // A timestamp is read as a Long? that is null when the column is SQL NULL, and
                    // that Long? is what InstantConverter.toInstant receives; how it becomes an
                    // Instant is decided there.
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    // updatedAt is the column kind 9 compares in SQL against course.updatedAt.
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_4 != 0
                    // All eleven values go to FileEntity by position. Swapping two parameters of
                    // the same type in FileEntity, such as the two remote URIs, would still
                    // compile but would put the data in the wrong fields.
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 5 returns files that are flagged both smart-download and visible. Kind 7 counts
        // rows under the same filter, so if the two run with no write between them, the count
        // equals this list's size.
        5 -> {
            val _connection = p0 as DatabaseConnection
            // Both flags are compared with exactly 1, so a row storing 2 is left out here, even
            // though the mapping below would read 2 as true.
            val _sql: String = """
            SELECT * FROM file 
            WHERE isSmartDownload = 1 
            AND isVisible = 1 
        """
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfRemoteTrackUri: Int = v(_stmt,"remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int = v(_stmt,"remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int = v(_stmt,"localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int = v(_stmt,"localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = v(_stmt,"isVisible")
                val _columnIndexOfProgress: Int = v(_stmt, "progress")
                val _columnIndexOfIsDownloading: Int = v(_stmt,"isDownloading")
                val _columnIndexOfUpdatedAt: Int = v(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt: Int = v(_stmt,"downloadedAt")
                val _columnIndexOfIsSmartDownload: Int = v(_stmt,"isSmartDownload")
                val _result: MutableList<FileEntity> = mutableListOf()
                // Each matching row becomes one FileEntity, read exactly as in kind 4; with no
                // match the list is empty.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_4 != 0
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 6 returns at most four file rows that have a matching course, are visible, are not
        // downloading and have a NULL localTrackUri.
        6 -> {
            val _connection = p0 as DatabaseConnection
            // The INNER JOIN drops files with no course row of the same id. The query has no ORDER
            // BY, so which rows fill the LIMIT is not fixed.
            val _sql: String = """
            SELECT file.* FROM file as file
            INNER JOIN course as course ON course.id = file.id
            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL
            LIMIT ?
    """
            // Placeholders are numbered from 1, and the only one in this statement is the LIMIT.
            val _argindex: Int = 1
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // The limit is bound inside the try and before the first step. The value 4 caps
                // the list at four items, and an empty join still gives an empty list.
                _stmt.bindLong(_argindex, 4L)
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfRemoteTrackUri: Int = v(_stmt,"remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int = v(_stmt,"remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int = v(_stmt,"localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int = v(_stmt,"localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = v(_stmt,"isVisible")
                val _columnIndexOfProgress: Int = v(_stmt, "progress")
                val _columnIndexOfIsDownloading: Int = v(_stmt,"isDownloading")
                val _columnIndexOfUpdatedAt: Int = v(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt: Int = v(_stmt,"downloadedAt")
                val _columnIndexOfIsSmartDownload: Int = v(_stmt,"isSmartDownload")
                val _result: MutableList<FileEntity> = mutableListOf()
                // Each row is mapped with the same eleven reads as kind 4.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_4 != 0
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 7 returns, as Int?, the number of file rows with isSmartDownload = 1 and isVisible
        // = 1.
        7 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // The result is null only when step yields no row or column 0 is NULL. Otherwise
                // the count is read as a Long and narrowed to Int, so twelve matching rows give
                // 12.
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // Column 0 is read directly because the statement selects a single
                        // aggregate, so no index is taken through v.
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 8 returns files whose course row has isAvailable = 0. A file with no course row
        // never appears, because the join is inner.
        8 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = """SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0"""
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfRemoteTrackUri: Int = v(_stmt,"remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int = v(_stmt,"remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int = v(_stmt,"localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int = v(_stmt,"localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = v(_stmt,"isVisible")
                val _columnIndexOfProgress: Int = v(_stmt, "progress")
                val _columnIndexOfIsDownloading: Int = v(_stmt,"isDownloading")
                val _columnIndexOfUpdatedAt: Int = v(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt: Int = v(_stmt,"downloadedAt")
                val _columnIndexOfIsSmartDownload: Int = v(_stmt,"isSmartDownload")
                val _result: MutableList<FileEntity> = mutableListOf()
                // Matching rows are turned into FileEntity objects by the same reads as kind 4.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_4 != 0
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 9 returns files whose updatedAt is lower than their course's updatedAt; for
        // example, file 1000 against course 2000 is returned, while 2000 against 2000 is not. If
        // either side is NULL the comparison is not true, so that row is excluded.
        9 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = """SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt"""
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = v(_stmt, "id")
                val _columnIndexOfRemoteTrackUri: Int = v(_stmt,"remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int = v(_stmt,"remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int = v(_stmt,"localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int = v(_stmt,"localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = v(_stmt,"isVisible")
                val _columnIndexOfProgress: Int = v(_stmt, "progress")
                val _columnIndexOfIsDownloading: Int = v(_stmt,"isDownloading")
                val _columnIndexOfUpdatedAt: Int = v(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt: Int = v(_stmt,"downloadedAt")
                val _columnIndexOfIsSmartDownload: Int = v(_stmt,"isSmartDownload")
                val _result: MutableList<FileEntity> = mutableListOf()
                // Each row goes through the FileEntity mapping used in kinds 4 through 8.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_4 != 0
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 10 deletes every home_cta row. One step runs the DELETE, its Boolean result is
        // ignored, and the branch yields Unit.
        10 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM home_cta"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // This step is what executes the statement; prepare and close alone would not
                // change the table.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kind 11 reads home_cta with LIMIT 1, so the returned list holds zero or one
        // PriroRioEntity.
        11 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "SELECT * FROM home_cta LIMIT 1"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                // Nine indices are taken, one for each of the nine PriroRioEntity constructor
                // arguments.
                val _columnIndexOfTitle: Int = v(_stmt, "title")
                val _columnIndexOfDescription: Int = v(_stmt, "description")
                val _columnIndexOfButtonTitle: Int = v(_stmt, "buttonTitle")
                val _columnIndexOfDeepLink: Int = v(_stmt, "deepLink")
                val _columnIndexOfIsCloseButtonVisible: Int = v(_stmt,"isCloseButtonVisible")
                val _columnIndexOfIsDismissingAtInteraction: Int = v(_stmt,"isDismissingAtInteraction")
                val _columnIndexOfDismissColor: Int = v(_stmt, "dismissColor")
                val _columnIndexOfImageMobileUrl: Int = v(_stmt, "imageMobileUrl")
                val _columnIndexOfImageTabletUrl: Int = v(_stmt, "imageTabletUrl")
                val _result: MutableList<PriroRioEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PriroRioEntity
                    val _tmpTitle: String
                    // title, description, buttonTitle and deepLink are read as non-null text with
                    // no isNull check.
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpButtonTitle: String
                    _tmpButtonTitle = _stmt.getText(_columnIndexOfButtonTitle)
                    val _tmpDeepLink: String
                    _tmpDeepLink = _stmt.getText(_columnIndexOfDeepLink)
                    val _tmpIsCloseButtonVisible: Boolean
                    val _tmp: Int
                    // Both flags in this table use the nonzero-is-true rule.
                    _tmp = _stmt.getLong(_columnIndexOfIsCloseButtonVisible).toInt()
                    _tmpIsCloseButtonVisible = _tmp != 0
                    val _tmpIsDismissingAtInteraction: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDismissingAtInteraction).toInt()
                    _tmpIsDismissingAtInteraction = _tmp_1 != 0
                    // dismissColor and the two image URLs may be SQL NULL, and in that case they
                    // reach the entity as null.
                    val _tmpDismissColor: String?
                    if (_stmt.isNull(_columnIndexOfDismissColor)) {
                        _tmpDismissColor = null
                    } else {
                        _tmpDismissColor = _stmt.getText(_columnIndexOfDismissColor)
                    }
                    val _tmpImageMobileUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageMobileUrl)) {
                        _tmpImageMobileUrl = null
                    } else {
                        _tmpImageMobileUrl = _stmt.getText(_columnIndexOfImageMobileUrl)
                    }
                    val _tmpImageTabletUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageTabletUrl)) {
                        _tmpImageTabletUrl = null
                    } else {
                        _tmpImageTabletUrl = _stmt.getText(_columnIndexOfImageTabletUrl)
                    }
                    // The arguments are in the order the values were read, which must match the
                    // PriroRioEntity constructor.
                    _item = PriroRioEntity(_tmpTitle,_tmpDescription,_tmpButtonTitle,_tmpDeepLink,_tmpIsCloseButtonVisible,_tmpIsDismissingAtInteraction,_tmpDismissColor,_tmpImageMobileUrl,_tmpImageTabletUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 12 performs the same DELETE FROM home_cta as kind 10.
        12 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM home_cta"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kind 13 delegates to queryPriroRio, which runs the same LIMIT 1 read as kind 11.
        13 -> queryPriroRio(p0)
        // Kind 14 returns intro_course_related_pack rows sorted by position, lowest first; rows
        // with equal positions come back in no fixed order.
        14 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = """SELECT * FROM intro_course_related_pack ORDER BY position ASC"""
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfPackId: Int = v(_stmt, "packId")
                val _columnIndexOfPosition: Int = v(_stmt, "position")
                val _result: MutableList<CaldeLixRelatedPackEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CaldeLixRelatedPackEntity
                    val _tmpPackId: String
                    _tmpPackId = _stmt.getText(_columnIndexOfPackId)
                    val _tmpPosition: Int
                    // position is read as a Long and narrowed to Int.
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    _item = CaldeLixRelatedPackEntity(_tmpPackId,_tmpPosition)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 15 empties intro_course_post_content. Like every delete here, it has no WHERE
        // clause, so all rows are removed.
        15 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM intro_course_post_content"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kind 16 empties intro_course_related_pack, the table that kinds 14 and 19 read.
        16 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM intro_course_related_pack"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kind 17 runs the same delete as kind 15.
        17 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM intro_course_post_content"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kind 18 runs the same delete as kind 16.
        18 -> {
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM intro_course_related_pack"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kinds 19 to 28 go to private methods that take the same untyped argument and cast it
        // themselves. The methods with no declared return type return Unit, which becomes the
        // branch's value.
        19 -> queryCaldeLixRelatedPacks(p0)
        // Kinds 20 and 24 both list the ids in backup_daily_course.
        20 -> queryBackupDailyCourseIds(p0)
        // Kinds 21 and 25 both delete every program_completion_screen row.
        21 -> deleteProgramCompletionScreen(p0)
        // Only course rows with isMoment = 1 are removed; all other courses stay.
        22 -> deleteMomentCourses(p0)
        23 -> deleteAllPrograms(p0)
        24 -> queryBackupDailyCourseIdList(p0)
        25 -> deleteCompletionScreenRows(p0)
        26 -> deleteAuthors(p0)
        27 -> deletePacks(p0)
        28 -> deleteTags(p0)
        else -> {
            // Any kind outside 0 to 28, negative values included, falls through to here and
            // deletes every collection row.
            val _connection = p0 as DatabaseConnection
            val _sql: String = "DELETE FROM collection"
            val _stmt: DatabaseStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    /**
     * Returns each backup_daily_course id as a String, read from column 0 because the query
     * selects only that column; an empty table yields an empty list. Kind 20 reaches it.
     */
    private fun queryBackupDailyCourseIds(p0: Any?): MutableList<String> {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "SELECT id FROM backup_daily_course"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same query and mapping as queryBackupDailyCourseIds; kind 24 reaches this method.
     */
    private fun queryBackupDailyCourseIdList(p0: Any?): MutableList<String> {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "SELECT id FROM backup_daily_course"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every author row with one step. The newlines and indentation around the DELETE are
     * part of the SQL string passed to prepare. Kind 26 reaches it.
     */
    private fun deleteAuthors(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = """
        DELETE FROM author
    """
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every program row with one step of the DELETE; kind 23 reaches it.
     */
    private fun deleteAllPrograms(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM program"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Issues the same DELETE FROM program_completion_screen as deleteProgramCompletionScreen; kind
     * 25 reaches this method.
     */
    private fun deleteCompletionScreenRows(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM program_completion_screen"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes the course rows whose isMoment equals 1 and leaves all others; kind 22 reaches it.
     */
    private fun deleteMomentCourses(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM course where isMoment = 1"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every pack row; kind 27 reaches it.
     */
    private fun deletePacks(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM pack"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every program_completion_screen row; kind 21 reaches it.
     */
    private fun deleteProgramCompletionScreen(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM program_completion_screen"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every tag row; kind 28 reaches it.
     */
    private fun deleteTags(p0: Any?) {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "DELETE FROM tag"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads at most one home_cta row into a PriroRioEntity list, with the same column reads and
     * null handling as kind 11; kind 13 reaches it.
     */
    private fun queryPriroRio(p0: Any?): MutableList<PriroRioEntity> {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "SELECT * FROM home_cta LIMIT 1"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfTitle: Int = v(_stmt, "title")
            val _columnIndexOfDescription: Int = v(_stmt, "description")
            val _columnIndexOfButtonTitle: Int = v(_stmt, "buttonTitle")
            val _columnIndexOfDeepLink: Int = v(_stmt, "deepLink")
            val _columnIndexOfIsCloseButtonVisible: Int = v(_stmt,"isCloseButtonVisible")
            val _columnIndexOfIsDismissingAtInteraction: Int = v(_stmt,"isDismissingAtInteraction")
            val _columnIndexOfDismissColor: Int = v(_stmt, "dismissColor")
            val _columnIndexOfImageMobileUrl: Int = v(_stmt, "imageMobileUrl")
            val _columnIndexOfImageTabletUrl: Int = v(_stmt, "imageTabletUrl")
            val _result: MutableList<PriroRioEntity> = mutableListOf()
            // Because of LIMIT 1, this loop body runs at most once.
            while (_stmt.step()) {
                val _item: PriroRioEntity
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpButtonTitle: String
                _tmpButtonTitle = _stmt.getText(_columnIndexOfButtonTitle)
                val _tmpDeepLink: String
                _tmpDeepLink = _stmt.getText(_columnIndexOfDeepLink)
                val _tmpIsCloseButtonVisible: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsCloseButtonVisible).toInt()
                _tmpIsCloseButtonVisible = _tmp != 0
                val _tmpIsDismissingAtInteraction: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsDismissingAtInteraction).toInt()
                _tmpIsDismissingAtInteraction = _tmp_1 != 0
                val _tmpDismissColor: String?
                if (_stmt.isNull(_columnIndexOfDismissColor)) {
                    _tmpDismissColor = null
                } else {
                    _tmpDismissColor = _stmt.getText(_columnIndexOfDismissColor)
                }
                val _tmpImageMobileUrl: String?
                if (_stmt.isNull(_columnIndexOfImageMobileUrl)) {
                    _tmpImageMobileUrl = null
                } else {
                    _tmpImageMobileUrl = _stmt.getText(_columnIndexOfImageMobileUrl)
                }
                val _tmpImageTabletUrl: String?
                if (_stmt.isNull(_columnIndexOfImageTabletUrl)) {
                    _tmpImageTabletUrl = null
                } else {
                    _tmpImageTabletUrl = _stmt.getText(_columnIndexOfImageTabletUrl)
                }
                _item = PriroRioEntity(_tmpTitle,_tmpDescription,_tmpButtonTitle,_tmpDeepLink,_tmpIsCloseButtonVisible,_tmpIsDismissingAtInteraction,_tmpDismissColor,_tmpImageMobileUrl,_tmpImageTabletUrl)
                _result.add(_item)
            }
            // The list is returned from inside the try, so the finally close still runs before the
            // caller receives it.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns intro_course_related_pack rows in ascending position, as kind 14 does; kind 19
     * reaches it.
     */
    private fun queryCaldeLixRelatedPacks(p0: Any?): MutableList<CaldeLixRelatedPackEntity> {
        val _connection = p0 as DatabaseConnection
        val _sql: String = "SELECT * FROM intro_course_related_pack ORDER BY position ASC"
        val _stmt: DatabaseStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfPackId: Int = v(_stmt, "packId")
            val _columnIndexOfPosition: Int = v(_stmt, "position")
            val _result: MutableList<CaldeLixRelatedPackEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: CaldeLixRelatedPackEntity
                val _tmpPackId: String
                _tmpPackId = _stmt.getText(_columnIndexOfPackId)
                val _tmpPosition: Int
                // The Long is narrowed to Int, which keeps only the low 32 bits of a value outside
                // the Int range.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = CaldeLixRelatedPackEntity(_tmpPackId,_tmpPosition)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
