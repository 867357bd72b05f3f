/*
 * Runs one of several date-range lookups, chosen by caseIndex, against the start and end fixed at
 * construction, with the single invoke argument supplying the data. Variant 0 scans a weekly entry
 * list already loaded into an Optional2 for an entry whose start and end dates both equal the
 * stored pair, and wraps the result in a Flowable. Variants 1, 2, 3, 6, 7 and 8 query a
 * SqlConnection for at most one moment id scheduled in the half-open range from start to end.
 * Variants 4, 5, 9 and every other index query the same connection for at most one fully joined
 * quote row notified in that range. Each SQL variant converts both bounds with
 * InstantConverter.toMillis, binds them, collects the rows into a new list and closes the
 * statement before returning, so callers must cast the Any? result to the type their variant
 * produces.
 */
package app.quote

import app.cache.query.AuthorDao2
import app.cache.query.QuoteDaoImpl
import app.entity.QuoteDetailsEntityData
import app.util.optional.Optional2
import app.weekly.WeeklyPlaybackEntryModel
import com.bumptech.glide.CommonHelpers
import converter.InstantConverter
import db.SqlConnection
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.Instant as Timestamp

/**
 * Implements the one-argument function type, so an instance can be passed wherever (Any?) -> Any?
 * is accepted. Both the kind of argument it needs and the kind of result it returns depend on
 * caseIndex: a Flowable for 0, a List<String> for the moment variants and a
 * List<QuoteDetailsEntityData> for the quote variants.
 */
internal class DateRangeQuery : (Any?) -> Any? {

    // Selects which of the query variants invoke() runs.
    @JvmField
    val caseIndex: Int
    /**
     * Lower bound of the range. Variant 0 compares it for exact equality with an entry's
     * startDate, and the SQL variants bind it as the inclusive >= limit.
     */
    @JvmField
    val start: Timestamp
    /**
     * Upper bound of the range. The SQL variants bind it as the exclusive < limit, so a row
     * stamped exactly at end is left out, while variant 0 requires an exact match with endDate.
     */
    @JvmField
    val end: Timestamp

    /**
     * Builds the list-matching variant, because caseIndex is fixed at 0 here.
     */
    constructor(start: Timestamp, end: Timestamp) {
        caseIndex = 0
        this.start = start
        this.end = end
    }

    /**
     * Lets the caller choose the variant explicitly. start and end are stored the same way as in
     * the two-argument form, and no range check is applied to caseIndex.
     */
    constructor(owner: Any?, start: Timestamp, end: Timestamp, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.start = start
        this.end = end
    }

    /**
     * Dispatches on caseIndex and then casts the argument to whatever that branch needs. An
     * argument of another class fails at the cast with ClassCastException instead of yielding a
     * null result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> run {
                // Only the Optional2 class is checked by this cast; the list and element types are
                // erased at runtime. A list holding other objects would therefore fail only later,
                // when an element is read as WeeklyPlaybackEntryModel.
                val list1: Optional2<List<WeeklyPlaybackEntryModel>> = p1 as Optional2<List<WeeklyPlaybackEntryModel>>
                // Unwraps the list with orThrow, then takes the first entry in list order whose
                // startDate and endDate both equal the stored bounds; an entry sharing only one
                // bound is skipped. A match becomes a Flowable that emits that one item and
                // completes, and no match becomes an empty Flowable that completes at once.
                list1.orThrow()
                    .firstOrNull { it.startDate == start && it.endDate == end }
                    ?.let { Flowable.just(it) }
                    ?: Flowable.empty()
            }
            1 -> run {
                // Moment lookup shared by the moment branches. The test scheduledDate >= start AND
                // scheduledDate < end is half-open, and LIMIT 1 caps the result at one id. For
                // example, if the bounds convert to 1000 and 2000, rows at 1000 and 1999 qualify
                // but a row at 2000 does not.
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                // The try begins right after prepare, so the finally block closes the statement
                // whether binding, stepping or reading throws.
                try {
                    // Placeholder positions are 1-based, so position 1 is the first (?) in the
                    // WHERE clause, the inclusive start.
                    val startMillis = InstantConverter.toMillis(start)
                    // A null from the converter is bound as SQL NULL. Any comparison with NULL is
                    // never true, so no row can match and the returned list is empty.
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    // Position 2 is the exclusive end, handled the same way: a null conversion
                    // here also empties the result.
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Column reads are 0-based, unlike the 1-based binds, so index 0 is the single
                    // selected column, id. The list becomes the value of the try block and
                    // therefore of the branch, holding zero or one id.
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    // The ids are copied into the list as Strings before this close, so the
                    // returned list stays usable after the statement is released.
                    stmt.close()
                }
            }
            // Runs the same moment query and binding as branch 1 and returns an empty or
            // one-element List<String> in the same way.
            2 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                try {
                    // The binding order must follow the placeholders, start first and end second.
                    // Swapping them would test for rows at or after end and before start, which
                    // matches nothing whenever start precedes end.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Stepping stops when next() reports no further row. With LIMIT 1 the loop
                    // body runs at most once.
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    // Releases the statement on both the normal path and the exception path of
                    // this branch.
                    stmt.close()
                }
            }
            // Another copy of the moment lookup. An edit to its SQL or bindings has to be repeated
            // in branches 1, 2, 3, 6, 7 and 8 to keep their results identical.
            3 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                try {
                    // Same null-or-long binding for the lower bound as in the other moment
                    // branches.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    // The upper bound is bound at position 2 with the same null handling.
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Collects at most one id string read from column 0.
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    stmt.close()
                }
            }
            // Quote-details query. The inner SELECT joins each quote to its author, its reader (a
            // second alias of the author table), its course and that course's primary pack, and
            // the outer WHERE filters on the aliased notificationDate with the same half-open test
            // and LIMIT 1. The LEFT JOINs keep a quote even when a related row is missing, and the
            // missing columns come back NULL. Because isPrimaryPack = 1 sits in the ON clause and
            // not in the WHERE, a course with no primary pack still yields the quote, only with
            // null packId and packName.
            4 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT * FROM (
        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,
        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,
        course.title as courseTitle
        FROM quote as quote
        LEFT JOIN author as author ON quote.authorId = author.id
        LEFT JOIN author as reader ON quote.readerId = reader.id
        LEFT JOIN course as course on quote.courseId = course.id
        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1
        LEFT JOIN pack as pack on packCourse.packId = pack.id
    )
        WHERE notificationDate >= (?) AND notificationDate < (?) 
        LIMIT 1 
    """
                )
                // The statement is closed in finally, whatever happens while binding or mapping
                // rows.
                try {
                    // The bounds are bound exactly as in the moment branches, with a null
                    // conversion producing NULL and thus no rows.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Column positions are looked up once by name before stepping and reused for
                    // every row. The strings must match the SELECT's aliases, such as authorName,
                    // readerName, packName, packId and courseTitle, or the lookups will not find
                    // the intended columns.
                    val idIndex = CommonHelpers.getColumnIndex(stmt, "id")
                    val authorIdIndex = CommonHelpers.getColumnIndex(stmt, "authorId")
                    val readerIdIndex = CommonHelpers.getColumnIndex(stmt, "readerId")
                    val textIndex = CommonHelpers.getColumnIndex(stmt, "text")
                    val imageUriIndex = CommonHelpers.getColumnIndex(stmt, "imageUri")
                    val imagePositionIndex = CommonHelpers.getColumnIndex(stmt, "imagePosition")
                    val courseIdIndex = CommonHelpers.getColumnIndex(stmt, "courseId")
                    val quoteTypeIndex = CommonHelpers.getColumnIndex(stmt, "quoteType")
                    val notificationDateIndex = CommonHelpers.getColumnIndex(stmt, "notificationDate")
                    val authorNameIndex = CommonHelpers.getColumnIndex(stmt, "authorName")
                    val readerNameIndex = CommonHelpers.getColumnIndex(stmt, "readerName")
                    val packNameIndex = CommonHelpers.getColumnIndex(stmt, "packName")
                    val packIdIndex = CommonHelpers.getColumnIndex(stmt, "packId")
                    val courseTitleIndex = CommonHelpers.getColumnIndex(stmt, "courseTitle")
                    // id and text are read with getString directly, and the image position and
                    // quote type strings are passed straight to their converters. Every joined or
                    // optional column is first tested with isNull and passed as null when absent.
                    mutableListOf<QuoteDetailsEntityData>().also { coll ->
                        while (stmt.next()) {
                            // Arguments follow the constructor's parameter order, not the SELECT
                            // order: id, text, image uri and position, then the author, reader,
                            // course and pack id-name pairs, then the notification time and quote
                            // type. In this branch the imagePosition and quoteType strings are
                            // converted by QuoteDaoImpl. notificationDate is null-guarded before
                            // fromMillis, though any row that passes the WHERE has a non-null
                            // value, since a NULL compared with start is never true.
                            coll.add(QuoteDetailsEntityData(stmt.getString(idIndex), stmt.getString(textIndex),
                                if (stmt.isNull(imageUriIndex)) null else stmt.getString(imageUriIndex),
                                QuoteDaoImpl.toImagePosition(stmt.getString(imagePositionIndex)),
                                if (stmt.isNull(authorIdIndex)) null else stmt.getString(authorIdIndex),
                                if (stmt.isNull(authorNameIndex)) null else stmt.getString(authorNameIndex),
                                if (stmt.isNull(readerIdIndex)) null else stmt.getString(readerIdIndex),
                                if (stmt.isNull(readerNameIndex)) null else stmt.getString(readerNameIndex),
                                if (stmt.isNull(courseIdIndex)) null else stmt.getString(courseIdIndex),
                                if (stmt.isNull(courseTitleIndex)) null else stmt.getString(courseTitleIndex),
                                if (stmt.isNull(packIdIndex)) null else stmt.getString(packIdIndex),
                                if (stmt.isNull(packNameIndex)) null else stmt.getString(packNameIndex),
                                InstantConverter.fromMillis(if (stmt.isNull(notificationDateIndex)) null else stmt.getLong(notificationDateIndex)),
                                QuoteDaoImpl.toQuoteType(stmt.getString(quoteTypeIndex))))
                        }
                    }
                } finally {
                    // Closes the statement after all rows are copied into entity objects, so the
                    // returned list does not depend on it.
                    stmt.close()
                }
            }
            // Runs the same joined quote query and row mapping as branch 4, again converting
            // through QuoteDaoImpl.
            5 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT * FROM (
        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,
        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,
        course.title as courseTitle
        FROM quote as quote
        LEFT JOIN author as author ON quote.authorId = author.id
        LEFT JOIN author as reader ON quote.readerId = reader.id
        LEFT JOIN course as course on quote.courseId = course.id
        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1
        LEFT JOIN pack as pack on packCourse.packId = pack.id
    )
        WHERE notificationDate >= (?) AND notificationDate < (?) 
        LIMIT 1 
    """
                )
                try {
                    // Converts and binds the inclusive lower bound at placeholder 1.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    // Converts and binds the exclusive upper bound at placeholder 2.
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // The name-to-index lookups happen after binding and before the first next(),
                    // once per invocation.
                    val idIndex = CommonHelpers.getColumnIndex(stmt, "id")
                    val authorIdIndex = CommonHelpers.getColumnIndex(stmt, "authorId")
                    val readerIdIndex = CommonHelpers.getColumnIndex(stmt, "readerId")
                    val textIndex = CommonHelpers.getColumnIndex(stmt, "text")
                    val imageUriIndex = CommonHelpers.getColumnIndex(stmt, "imageUri")
                    val imagePositionIndex = CommonHelpers.getColumnIndex(stmt, "imagePosition")
                    val courseIdIndex = CommonHelpers.getColumnIndex(stmt, "courseId")
                    val quoteTypeIndex = CommonHelpers.getColumnIndex(stmt, "quoteType")
                    val notificationDateIndex = CommonHelpers.getColumnIndex(stmt, "notificationDate")
                    val authorNameIndex = CommonHelpers.getColumnIndex(stmt, "authorName")
                    val readerNameIndex = CommonHelpers.getColumnIndex(stmt, "readerName")
                    val packNameIndex = CommonHelpers.getColumnIndex(stmt, "packName")
                    val packIdIndex = CommonHelpers.getColumnIndex(stmt, "packId")
                    val courseTitleIndex = CommonHelpers.getColumnIndex(stmt, "courseTitle")
                    // The result holds zero or one QuoteDetailsEntityData because of LIMIT 1, and
                    // an empty list means no quote was notified in the range.
                    mutableListOf<QuoteDetailsEntityData>().also { coll ->
                        while (stmt.next()) {
                            coll.add(QuoteDetailsEntityData(stmt.getString(idIndex), stmt.getString(textIndex),
                                if (stmt.isNull(imageUriIndex)) null else stmt.getString(imageUriIndex),
                                QuoteDaoImpl.toImagePosition(stmt.getString(imagePositionIndex)),
                                if (stmt.isNull(authorIdIndex)) null else stmt.getString(authorIdIndex),
                                if (stmt.isNull(authorNameIndex)) null else stmt.getString(authorNameIndex),
                                if (stmt.isNull(readerIdIndex)) null else stmt.getString(readerIdIndex),
                                if (stmt.isNull(readerNameIndex)) null else stmt.getString(readerNameIndex),
                                if (stmt.isNull(courseIdIndex)) null else stmt.getString(courseIdIndex),
                                if (stmt.isNull(courseTitleIndex)) null else stmt.getString(courseTitleIndex),
                                if (stmt.isNull(packIdIndex)) null else stmt.getString(packIdIndex),
                                if (stmt.isNull(packNameIndex)) null else stmt.getString(packNameIndex),
                                InstantConverter.fromMillis(if (stmt.isNull(notificationDateIndex)) null else stmt.getLong(notificationDateIndex)),
                                QuoteDaoImpl.toQuoteType(stmt.getString(quoteTypeIndex))))
                        }
                    }
                } finally {
                    // Frees the statement for this branch on both the success path and the failure
                    // path.
                    stmt.close()
                }
            }
            // Moment lookup identical to branches 1, 2 and 3, returning a List<String> of at most
            // one id.
            6 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                try {
                    // Null-aware binding of start; a null conversion leaves the result empty.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Reads the single id column at 0-based index 0.
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    stmt.close()
                }
            }
            // Same moment query again, with the same half-open range and one-row cap.
            7 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                try {
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Gathers the id, if any, into a fresh list that the branch returns.
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    stmt.close()
                }
            }
            // Last of the moment branches, behaving exactly like branch 1.
            8 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT id FROM moment
        WHERE scheduledDate >= (?) AND scheduledDate < (?)
        LIMIT 1
    """
                )
                try {
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    // The end bound is exclusive, so an id scheduled exactly at end is not
                    // returned.
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    mutableListOf<String>().also { coll ->
                        while (stmt.next()) {
                            coll.add(stmt.getString(0))
                        }
                    }
                } finally {
                    // Releases the statement once the id list is built.
                    stmt.close()
                }
            }
            // Same joined quote query as branch 4, but the image position and quote type strings
            // are converted through AuthorDao2 instead of QuoteDaoImpl. Any difference in the
            // resulting values comes only from those two converters.
            9 -> run {
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT * FROM (
        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,
        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,
        course.title as courseTitle
        FROM quote as quote
        LEFT JOIN author as author ON quote.authorId = author.id
        LEFT JOIN author as reader ON quote.readerId = reader.id
        LEFT JOIN course as course on quote.courseId = course.id
        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1
        LEFT JOIN pack as pack on packCourse.packId = pack.id
    )
        WHERE notificationDate >= (?) AND notificationDate < (?) 
        LIMIT 1 
    """
                )
                try {
                    // Binds start and end in placeholder order, using NULL when a conversion
                    // yields null.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Looks up each aliased column once by name, as in the other quote branches.
                    val idIndex = CommonHelpers.getColumnIndex(stmt, "id")
                    val authorIdIndex = CommonHelpers.getColumnIndex(stmt, "authorId")
                    val readerIdIndex = CommonHelpers.getColumnIndex(stmt, "readerId")
                    val textIndex = CommonHelpers.getColumnIndex(stmt, "text")
                    val imageUriIndex = CommonHelpers.getColumnIndex(stmt, "imageUri")
                    val imagePositionIndex = CommonHelpers.getColumnIndex(stmt, "imagePosition")
                    val courseIdIndex = CommonHelpers.getColumnIndex(stmt, "courseId")
                    val quoteTypeIndex = CommonHelpers.getColumnIndex(stmt, "quoteType")
                    val notificationDateIndex = CommonHelpers.getColumnIndex(stmt, "notificationDate")
                    val authorNameIndex = CommonHelpers.getColumnIndex(stmt, "authorName")
                    val readerNameIndex = CommonHelpers.getColumnIndex(stmt, "readerName")
                    val packNameIndex = CommonHelpers.getColumnIndex(stmt, "packName")
                    val packIdIndex = CommonHelpers.getColumnIndex(stmt, "packId")
                    val courseTitleIndex = CommonHelpers.getColumnIndex(stmt, "courseTitle")
                    mutableListOf<QuoteDetailsEntityData>().also { coll ->
                        while (stmt.next()) {
                            // Builds each entity in constructor order. The imagePosition and
                            // quoteType strings pass through AuthorDao2, and the nullable joined
                            // columns are guarded with isNull.
                            coll.add(QuoteDetailsEntityData(stmt.getString(idIndex), stmt.getString(textIndex),
                                if (stmt.isNull(imageUriIndex)) null else stmt.getString(imageUriIndex),
                                AuthorDao2.toImagePosition(stmt.getString(imagePositionIndex)),
                                if (stmt.isNull(authorIdIndex)) null else stmt.getString(authorIdIndex),
                                if (stmt.isNull(authorNameIndex)) null else stmt.getString(authorNameIndex),
                                if (stmt.isNull(readerIdIndex)) null else stmt.getString(readerIdIndex),
                                if (stmt.isNull(readerNameIndex)) null else stmt.getString(readerNameIndex),
                                if (stmt.isNull(courseIdIndex)) null else stmt.getString(courseIdIndex),
                                if (stmt.isNull(courseTitleIndex)) null else stmt.getString(courseTitleIndex),
                                if (stmt.isNull(packIdIndex)) null else stmt.getString(packIdIndex),
                                if (stmt.isNull(packNameIndex)) null else stmt.getString(packNameIndex),
                                InstantConverter.fromMillis(if (stmt.isNull(notificationDateIndex)) null else stmt.getLong(notificationDateIndex)),
                                AuthorDao2.toQuoteType(stmt.getString(quoteTypeIndex))))
                        }
                    }
                } finally {
                    // Closes the statement whether or not the mapping completed.
                    stmt.close()
                }
            }
            else -> run {
                // Reached for every caseIndex outside 0 to 9, negatives included. It mirrors
                // branch 9, including the AuthorDao2 conversions.
                val stmt = (p1 as SqlConnection).prepare(
                    """
        SELECT * FROM (
        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,
        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,
        course.title as courseTitle
        FROM quote as quote
        LEFT JOIN author as author ON quote.authorId = author.id
        LEFT JOIN author as reader ON quote.readerId = reader.id
        LEFT JOIN course as course on quote.courseId = course.id
        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1
        LEFT JOIN pack as pack on packCourse.packId = pack.id
    )
        WHERE notificationDate >= (?) AND notificationDate < (?) 
        LIMIT 1 
    """
                )
                try {
                    // Binds the range bounds the same way as every SQL branch, so a null
                    // conversion returns an empty list.
                    val startMillis = InstantConverter.toMillis(start)
                    if (startMillis == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, startMillis)
                    }
                    val endMillis = InstantConverter.toMillis(end)
                    if (endMillis == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, endMillis)
                    }
                    // Resolves column positions by alias before the first row is read.
                    val idIndex = CommonHelpers.getColumnIndex(stmt, "id")
                    val authorIdIndex = CommonHelpers.getColumnIndex(stmt, "authorId")
                    val readerIdIndex = CommonHelpers.getColumnIndex(stmt, "readerId")
                    val textIndex = CommonHelpers.getColumnIndex(stmt, "text")
                    val imageUriIndex = CommonHelpers.getColumnIndex(stmt, "imageUri")
                    val imagePositionIndex = CommonHelpers.getColumnIndex(stmt, "imagePosition")
                    val courseIdIndex = CommonHelpers.getColumnIndex(stmt, "courseId")
                    val quoteTypeIndex = CommonHelpers.getColumnIndex(stmt, "quoteType")
                    val notificationDateIndex = CommonHelpers.getColumnIndex(stmt, "notificationDate")
                    val authorNameIndex = CommonHelpers.getColumnIndex(stmt, "authorName")
                    val readerNameIndex = CommonHelpers.getColumnIndex(stmt, "readerName")
                    val packNameIndex = CommonHelpers.getColumnIndex(stmt, "packName")
                    val packIdIndex = CommonHelpers.getColumnIndex(stmt, "packId")
                    val courseTitleIndex = CommonHelpers.getColumnIndex(stmt, "courseTitle")
                    mutableListOf<QuoteDetailsEntityData>().also { coll ->
                        while (stmt.next()) {
                            // Maps the at most one matching row into QuoteDetailsEntityData,
                            // converting through AuthorDao2 and reading notificationDate as a Long
                            // only when it is non-null.
                            coll.add(QuoteDetailsEntityData(stmt.getString(idIndex), stmt.getString(textIndex),
                                if (stmt.isNull(imageUriIndex)) null else stmt.getString(imageUriIndex),
                                AuthorDao2.toImagePosition(stmt.getString(imagePositionIndex)),
                                if (stmt.isNull(authorIdIndex)) null else stmt.getString(authorIdIndex),
                                if (stmt.isNull(authorNameIndex)) null else stmt.getString(authorNameIndex),
                                if (stmt.isNull(readerIdIndex)) null else stmt.getString(readerIdIndex),
                                if (stmt.isNull(readerNameIndex)) null else stmt.getString(readerNameIndex),
                                if (stmt.isNull(courseIdIndex)) null else stmt.getString(courseIdIndex),
                                if (stmt.isNull(courseTitleIndex)) null else stmt.getString(courseTitleIndex),
                                if (stmt.isNull(packIdIndex)) null else stmt.getString(packIdIndex),
                                if (stmt.isNull(packNameIndex)) null else stmt.getString(packNameIndex),
                                InstantConverter.fromMillis(if (stmt.isNull(notificationDateIndex)) null else stmt.getLong(notificationDateIndex)),
                                AuthorDao2.toQuoteType(stmt.getString(quoteTypeIndex))))
                        }
                    }
                } finally {
                    // Final close, which guarantees the fallback branch also releases its
                    // statement on every exit path.
                    stmt.close()
                }
            }
        }
    }
}
