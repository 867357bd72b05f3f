/*
 * Runs one SQL statement on a connection and turns its rows into the type picked by a query index.
 * An instance holds the SQL, its arguments and that index. invoke takes a SqlConnection, prepares
 * the statement, binds each argument as text from parameter 1 and then steps it. Depending on the
 * index, the result is a list built row by row, one statistics record that is either required or
 * may be null, or Unit after a single step. Timestamps pass through InstantConverter and integer
 * flags become Booleans by comparing with zero. In every branch, use closes the statement before
 * its value leaves invoke.
 */
package app.cache.query

import com.bumptech.glide.h_2.v
import converter.InstantConverter
import db.SqlConnection
import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity2
import app.entity.AuthorWithDetailsEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.entity.PlaybackDetailsEntity
import app.entity.PlaybackHistoryStatisticsData
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class RoomQueryFunction(
    @JvmField val sql: String,
    @JvmField val args: List<Any?>,
    @JvmField val queryIndex: Int,
) : Function1<Any, Any?> {

    // The owning DAO is accepted but not kept.
    constructor(sql: String, args: List<Any?>, dao: QueryDao, queryIndex: Int) : this(sql, args, queryIndex)

    /**
     * This is the only entry point, and p1 must be the connection to run on. Every branch starts
     * by casting p1 to SqlConnection, so any other object throws ClassCastException before
     * anything is prepared. The returned value depends only on queryIndex: a MutableList for the
     * list branches, a PlaybackHistoryStatisticsData or null for the single-row branches, and Unit
     * for the branches that step once. The caller must cast the Any? result back to the type its
     * index produces. A wrong cast fails in the caller, not here.
     */
    override fun invoke(p1: Any): Any? {
        // Each index selects one prepared query; every argument is bound as text.
        return when (queryIndex) {
            // Index 0 returns a MutableList<CourseViewEntity> with one element per row the
            // statement yields, in the order the rows arrive. Indexes 2, 4, 7 and 12 repeat these
            // same steps with their own sql and args. A change to how a course row is mapped here
            // therefore has to be made in all five branches to keep their results the same shape.
            0 -> {
                // The cast comes before prepare. If p1 is the wrong type, no statement is created,
                // so there is nothing to close.
                val _sqlConn = p1 as SqlConnection
                // prepare compiles sql on this connection, and use closes the resulting statement
                // when the lambda ends, whether it returns or throws. A failed argument cast or a
                // converter error further down therefore does not leave the statement open. The
                // finished list is the lambda's value, so it reaches the caller only after the
                // statement has been closed.
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Parameters are numbered from 1, so _argIndex starts at 1 and the
                        // post-increment hands out 1, 2, 3 in list order. For args of [a, b] the
                        // calls are bindText(1, a) and then bindText(2, b). The order of args must
                        // match the order of the placeholders in sql. Every element is cast to
                        // String, so a null or non-String element throws before the first step,
                        // and use still closes the statement.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // All lookups through v happen once, after binding and before the first
                        // step. Each result is kept in a local and used as the column position for
                        // every read in the loop below. The per-row code never calls v again, so
                        // this cost is paid once per execution rather than once per row.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfSubtitle = v(_stmt, "subtitle")
                        val _columnIndexOfIsFree = v(_stmt, "isFree")
                        val _columnIndexOfIsAvailable = v(_stmt, "isAvailable")
                        val _columnIndexOfImage = v(_stmt, "image")
                        val _columnIndexOfHeadImage = v(_stmt, "headImage")
                        // The four track URI lookups (remote and HLS, each with and without the
                        // Two suffix) feed fields that are all nullable in this entity. A course
                        // row can therefore come back with none of its track locations set.
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfHlsTrackUri = v(_stmt, "hlsTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfHlsTrackUriTwo = v(_stmt, "hlsTrackUriTwo")
                        val _columnIndexOfIsDaily = v(_stmt, "isDaily")
                        val _columnIndexOfIsDailyRandomizationEnabled =
                            v(_stmt, "isDailyRandomizationEnabled")
                        // number is later read as a nullable Int. It is narrowed from the stored
                        // long, so it is the one ordinal-like value in this row that loses width
                        // on the way in.
                        val _columnIndexOfNumber = v(_stmt, "number")
                        val _columnIndexOfIsExtendingSessionAvailable =
                            v(_stmt, "isExtendingSessionAvailable")
                        val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
                        val _columnIndexOfHeadThumbnail = v(_stmt, "headThumbnail")
                        // duration and durationTwo are later read as Long? without any unit
                        // change. Whatever unit the column stores is what the entity carries.
                        val _columnIndexOfDuration = v(_stmt, "duration")
                        val _columnIndexOfDurationTwo = v(_stmt, "durationTwo")
                        // date is the first of eight timestamp columns here, the others being
                        // updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt,
                        // downloadedAt and favoritedAt. In the loop each is read as a nullable
                        // Long and then passed to InstantConverter.toTimestamp. The temporaries
                        // _tmp through _tmp_8 hold those raw longs, except _tmp_6, which holds the
                        // isFinished integer.
                        val _columnIndexOfDate = v(_stmt, "date")
                        val _columnIndexOfCourseType = v(_stmt, "courseType")
                        val _columnIndexOfPlayerTitle = v(_stmt, "playerTitle")
                        val _columnIndexOfIsShareable = v(_stmt, "isShareable")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfColorDark = v(_stmt, "colorDark")
                        val _columnIndexOfColorLight = v(_stmt, "colorLight")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfCourseSubtitle = v(_stmt, "courseSubtitle")
                        val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
                        val _columnIndexOfIsEphemeral = v(_stmt, "isEphemeral")
                        val _columnIndexOfIsMoment = v(_stmt, "isMoment")
                        val _columnIndexOfNewUntil = v(_stmt, "newUntil")
                        val _columnIndexOfIsEmbeddingBackgroundAudio =
                            v(_stmt, "isEmbeddingBackgroundAudio")
                        // audioId is a nullable text column. Nothing in this branch links it to
                        // the track URI columns; it is copied into the entity as stored.
                        val _columnIndexOfAudioId = v(_stmt, "audioId")
                        // The extension and playback positions looked up here are read later with
                        // getLong and no isNull check. They are not passed through
                        // InstantConverter, so they stay raw millisecond counts rather than points
                        // in time.
                        val _columnIndexOfExtensionPositionInMillis =
                            v(_stmt, "extensionPositionInMillis")
                        val _columnIndexOfExtensionPositionInMillisTwo =
                            v(_stmt, "extensionPositionInMillisTwo")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        // favoriteId is read as a nullable Int, so a row whose favoriteId is NULL
                        // yields a null favoriteId in the entity.
                        val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
                        val _columnIndexOfCustomName = v(_stmt, "customName")
                        val _columnIndexOfProgressId = v(_stmt, "progressId")
                        val _columnIndexOfIsProgressSynchronized =
                            v(_stmt, "isProgressSynchronized")
                        // The local track URIs sit next to the download columns
                        // (fileDownloadProgress, isProgressVisible, downloadedAt,
                        // isSmartDownloaded). Each is nullable in the entity, so a course with no
                        // local copy maps without error.
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        // fileDownloadProgress is the only floating-point column in this branch.
                        // It is later read with getDouble and narrowed to Float.
                        val _columnIndexOfFileDownloadProgress =
                            v(_stmt, "fileDownloadProgress")
                        val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
                        // backupDailyId is handled like number: nullable, read as a long and
                        // narrowed with toInt.
                        val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
                        val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
                        val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
                        // isUserSubscribed is the last lookup. Every name looked up before the
                        // loop is used exactly once per row below, so a new column needs both a
                        // lookup here and a read in the loop.
                        val _columnIndexOfIsUserSubscribed = v(_stmt, "isUserSubscribed")
                        // _result starts empty and is returned even when step never yields a row.
                        // An empty query result therefore gives an empty list, never null.
                        val _result = mutableListOf<CourseViewEntity>()
                        // Each pass builds exactly one CourseViewEntity from the current row, and
                        // the loop ends the first time step returns false. If a read or a
                        // conversion throws partway through, the partly filled list is lost with
                        // the exception, and use still closes the statement.
                        while (_stmt.step()) {
                            // _item and the _tmp values are vals declared fresh inside the loop
                            // body. Each row gets its own set, and each is assigned exactly once
                            // through its if/else before the constructor call.
                            val _item: CourseViewEntity
                            val _tmpId: String
                            // id is read without an isNull check because the entity takes a
                            // non-null String for it. The column is named id but the parameter is
                            // courseId; the pairing is made by the named argument courseId =
                            // _tmpId in the constructor call.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            // Nullable text columns all follow one pattern: isNull is checked
                            // first, and getText is called only for a non-NULL value. A NULL title
                            // therefore becomes a Kotlin null instead of whatever getText would
                            // return for it. The same pattern repeats for every String? field in
                            // this row.
                            val _tmpTitle: String?
                            if (_stmt.isNull(_columnIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                            }
                            val _tmpIsFree: Boolean
                            // Flags are stored as integers and become Booleans by comparing with
                            // zero: 1 gives true, 0 gives false, and any other value such as 2 or
                            // -1 also gives true. toInt keeps only the low 32 bits of the long
                            // before the comparison. No isNull check is made for these flag
                            // columns.
                            _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0
                            val _tmpIsAvailable: Boolean
                            // isAvailable is passed to the constructor as isAvailableValue.
                            // Likewise, title, subtitle, image and headImage go to titleValue,
                            // subtitleValue, imageValue and headImageValue, so a search by column
                            // name will not find the matching parameter.
                            _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
                            val _tmpImage: String?
                            if (_stmt.isNull(_columnIndexOfImage)) {
                                _tmpImage = null
                            } else {
                                _tmpImage = _stmt.getText(_columnIndexOfImage)
                            }
                            val _tmpHeadImage: String?
                            if (_stmt.isNull(_columnIndexOfHeadImage)) {
                                _tmpHeadImage = null
                            } else {
                                _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                            }
                            // The track URIs are kept as text exactly as stored. No parsing or
                            // validation happens here, so a malformed value reaches the entity
                            // unchanged.
                            val _tmpRemoteTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                                _tmpRemoteTrackUri = null
                            } else {
                                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                            }
                            val _tmpHlsTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                                _tmpHlsTrackUri = null
                            } else {
                                _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                            }
                            val _tmpRemoteTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                                _tmpRemoteTrackUriTwo = null
                            } else {
                                _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                            }
                            val _tmpHlsTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                                _tmpHlsTrackUriTwo = null
                            } else {
                                _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                            }
                            // isDaily and isDailyRandomizationEnabled are independent flags. Each
                            // is decoded on its own, and neither is checked against the other
                            // here.
                            val _tmpIsDaily: Boolean
                            _tmpIsDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0
                            val _tmpIsDailyRandomizationEnabled: Boolean
                            _tmpIsDailyRandomizationEnabled =
                                _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
                            // number becomes Int? through toInt, which keeps the low 32 bits of
                            // the stored long: 7 stays 7, and 4294967303 would also become 7. A
                            // NULL column gives null before any conversion happens.
                            val _tmpNumber: Int?
                            if (_stmt.isNull(_columnIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                            }
                            // isExtendingSessionAvailable follows the zero-or-not flag rule. The
                            // call is only split over several lines; its logic is the same as the
                            // single-line flags.
                            val _tmpIsExtendingSessionAvailable: Boolean
                            _tmpIsExtendingSessionAvailable =
                                _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable)
                                    .toInt() != 0
                            // thumbnail and headThumbnail mirror image and headImage: nullable
                            // text, copied unchanged. Unlike the image pair, they keep their
                            // column names as parameter names.
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpHeadThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                                _tmpHeadThumbnail = null
                            } else {
                                _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                            }
                            // Both durations are Long? with no narrowing. Unlike number, a large
                            // value keeps its full width.
                            val _tmpDuration: Long?
                            if (_stmt.isNull(_columnIndexOfDuration)) {
                                _tmpDuration = null
                            } else {
                                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                            }
                            val _tmpDurationTwo: Long?
                            if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                                _tmpDurationTwo = null
                            } else {
                                _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                            }
                            // The raw date is first read into _tmp, with NULL kept as null, and
                            // only then converted. InstantConverter.toTimestamp therefore receives
                            // either the stored number or null. Whatever it returns, including
                            // null, goes to date without a further check, because the entity
                            // accepts a nullable date.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfDate)
                            }
                            // The conversion happens per row, inside the loop, so a converter that
                            // throws on some value aborts the whole list at that row.
                            val _tmpDate: Instant?
                            _tmpDate = InstantConverter.toTimestamp(_tmp)
                            // courseType is, with id, one of the text columns read without a null
                            // check, matching the non-null String the entity takes for it.
                            val _tmpCourseType: String
                            _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                            val _tmpPlayerTitle: String?
                            if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                                _tmpPlayerTitle = null
                            } else {
                                _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                            }
                            // isShareable is decoded as a plain flag, so a stored 0 and a stored
                            // NULL cannot be told apart by this code: neither goes through isNull.
                            val _tmpIsShareable: Boolean
                            _tmpIsShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0
                            // _tmp_1 holds the raw updatedAt long. Each timestamp gets its own
                            // numbered val because every one is assigned once inside its own
                            // if/else.
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            // updatedAt and createdAt are both optional Instants here. Nothing in
                            // this branch orders or compares them.
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
                            // colorDark and colorLight are kept as the stored text. No parsing
                            // into a colour value happens here, so any format rules belong to the
                            // code that reads the entity.
                            val _tmpColorDark: String?
                            if (_stmt.isNull(_columnIndexOfColorDark)) {
                                _tmpColorDark = null
                            } else {
                                _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                            }
                            val _tmpColorLight: String?
                            if (_stmt.isNull(_columnIndexOfColorLight)) {
                                _tmpColorLight = null
                            } else {
                                _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                            }
                            // description and courseSubtitle are separate nullable columns. Both
                            // are copied without trimming, so an empty string stays an empty
                            // string, distinct from null.
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            }
                            val _tmpCourseSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                                _tmpCourseSubtitle = null
                            } else {
                                _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
                            }
                            // isReadMoreExtended, isEphemeral and isMoment are three more
                            // zero-or-not flags. Each is decoded on its own, with no rule linking
                            // them in this branch.
                            val _tmpIsReadMoreExtended: Boolean
                            _tmpIsReadMoreExtended =
                                _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
                            val _tmpIsEphemeral: Boolean
                            _tmpIsEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0
                            val _tmpIsMoment: Boolean
                            _tmpIsMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0
                            // newUntil is the fourth timestamp, held in _tmp_3 before conversion.
                            // Like the others, a NULL column reaches the converter as null.
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfNewUntil)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
                            }
                            val _tmpNewUntil: Instant?
                            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
                            // isEmbeddingBackgroundAudio is a plain flag despite being split over
                            // several lines; it is true for any non-zero low 32 bits.
                            val _tmpIsEmbeddingBackgroundAudio: Boolean
                            _tmpIsEmbeddingBackgroundAudio =
                                _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio)
                                    .toInt() != 0
                            // audioId uses the nullable text pattern, so a course without an audio
                            // id maps with audioId null.
                            val _tmpAudioId: String?
                            if (_stmt.isNull(_columnIndexOfAudioId)) {
                                _tmpAudioId = null
                            } else {
                                _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                            }
                            // The three millisecond positions are read with getLong and no isNull
                            // check, since the entity takes non-null Longs for them.
                            // extensionPositionInMillis and its Two twin are separate values with
                            // no relation enforced here.
                            val _tmpExtensionPositionInMillis: Long
                            _tmpExtensionPositionInMillis =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                            val _tmpExtensionPositionInMillisTwo: Long
                            _tmpExtensionPositionInMillisTwo =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                            // playbackPositionInMillis is read the same way, a raw non-null Long.
                            // It is distinct from lastTimeListenedAt, which is converted to an
                            // Instant.
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            // lastTimeListenedAt goes into _tmp_4 and then through
                            // InstantConverter. It is nullable, so a course never listened to can
                            // carry null here.
                            val _tmp_4: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            // finishedAt follows in _tmp_5. In this entity it is independent of
                            // isFinished: each is read from its own column, and neither is derived
                            // from the other.
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
                            val _tmp_5: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
                            // isFinished keeps three states. The column is first read into the
                            // nullable Int _tmp_6, and then NULL gives null, 0 gives false, and 1
                            // or any other non-zero value gives true. This differs from the plain
                            // flags above, which have no null state.
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfIsFinished)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                            }
                            // The second step maps the nullable Int to a nullable Boolean. Keeping
                            // the two steps separate is what lets null pass through untouched
                            // while 0 and non-zero become false and true.
                            val _tmpIsFinished: Boolean?
                            if (_tmp_6 == null) {
                                _tmpIsFinished = null
                            } else {
                                _tmpIsFinished = _tmp_6 != 0
                            }
                            // favoriteId is nullable and narrowed with toInt, the same way as
                            // number. A NULL column gives null, not 0.
                            val _tmpFavoriteId: Int?
                            if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                                _tmpFavoriteId = null
                            } else {
                                _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                            }
                            // customName is optional text copied unchanged. Nothing here falls
                            // back to title when it is null.
                            val _tmpCustomName: String?
                            if (_stmt.isNull(_columnIndexOfCustomName)) {
                                _tmpCustomName = null
                            } else {
                                _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                            }
                            // progressId is optional text. It is read independently of
                            // isProgressSynchronized just below.
                            val _tmpProgressId: String?
                            if (_stmt.isNull(_columnIndexOfProgressId)) {
                                _tmpProgressId = null
                            } else {
                                _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                            }
                            // isProgressSynchronized is a plain flag and is decoded even when
                            // progressId is null. The two are not checked against each other here.
                            val _tmpIsProgressSynchronized: Boolean
                            _tmpIsProgressSynchronized =
                                _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
                            // localTrackUri and localTrackUriTwo use the nullable text pattern, so
                            // a row with no local file gives null for both.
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
                            // fileDownloadProgress is read as a Double and narrowed to Float,
                            // which can lose precision: 0.75 is kept exactly, while 0.1 becomes
                            // the nearest Float. A NULL column gives null progress rather than 0.
                            val _tmpFileDownloadProgress: Float?
                            if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                                _tmpFileDownloadProgress = null
                            } else {
                                _tmpFileDownloadProgress =
                                    _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                                        .toFloat()
                            }
                            // isProgressVisible is a plain flag with no null state, unlike the
                            // progress value above it.
                            val _tmpIsProgressVisible: Boolean
                            _tmpIsProgressVisible =
                                _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
                            // downloadedAt is held in _tmp_7 and converted like the other
                            // timestamps. A course with no download can carry null here.
                            val _tmp_7: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_7)
                            // isSmartDownloaded is a plain flag, decoded independently of
                            // downloadedAt and the local URIs.
                            val _tmpIsSmartDownloaded: Boolean
                            _tmpIsSmartDownloaded =
                                _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
                            // backupDailyId is narrowed with toInt like number and favoriteId,
                            // keeping the low 32 bits of the stored long.
                            val _tmpBackupDailyId: Int?
                            if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                                _tmpBackupDailyId = null
                            } else {
                                _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                            }
                            // courseMoreInfoId is optional text passed through unchanged.
                            val _tmpCourseMoreInfoId: String?
                            if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                                _tmpCourseMoreInfoId = null
                            } else {
                                _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                            }
                            // favoritedAt uses _tmp_8, the last of the raw timestamp temporaries
                            // in this row.
                            val _tmp_8: Long?
                            if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfFavoritedAt)
                            }
                            val _tmpFavoritedAt: Instant?
                            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_8)
                            // isUserSubscribed is the final column read for the row. All reads
                            // finish before the constructor runs, so a failed read never yields a
                            // partly built entity.
                            val _tmpIsUserSubscribed: Boolean
                            _tmpIsUserSubscribed =
                                _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            // Every argument is named, so the order here does not have to follow
                            // the column order above. The named form is also what pairs id with
                            // courseId and the Value-suffixed parameters with their columns.
                            // Adding a field to CourseViewEntity without a default would make this
                            // call fail to compile until both a lookup and a read are added.
                            _item =
                                CourseViewEntity(
                                    titleValue = _tmpTitle,
                                    subtitleValue = _tmpSubtitle,
                                    isFree = _tmpIsFree,
                                    isAvailableValue = _tmpIsAvailable,
                                    imageValue = _tmpImage,
                                    headImageValue = _tmpHeadImage,
                                    favoriteId = _tmpFavoriteId,
                                    progressId = _tmpProgressId,
                                    isProgressSynchronized = _tmpIsProgressSynchronized,
                                    remoteTrackUri = _tmpRemoteTrackUri,
                                    hlsTrackUri = _tmpHlsTrackUri,
                                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                                    localTrackUri = _tmpLocalTrackUri,
                                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                                    backupDailyId = _tmpBackupDailyId,
                                    number = _tmpNumber,
                                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                                    thumbnail = _tmpThumbnail,
                                    headThumbnail = _tmpHeadThumbnail,
                                    duration = _tmpDuration,
                                    durationTwo = _tmpDurationTwo,
                                    isFinished = _tmpIsFinished,
                                    finishedAt = _tmpFinishedAt,
                                    date = _tmpDate,
                                    courseType = _tmpCourseType,
                                    fileDownloadProgress = _tmpFileDownloadProgress,
                                    isProgressVisible = _tmpIsProgressVisible,
                                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                                    courseId = _tmpId,
                                    isShareable = _tmpIsShareable,
                                    isDaily = _tmpIsDaily,
                                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                                    playerTitle = _tmpPlayerTitle,
                                    favoritedAt = _tmpFavoritedAt,
                                    customName = _tmpCustomName,
                                    updatedAt = _tmpUpdatedAt,
                                    createdAt = _tmpCreatedAt,
                                    colorDark = _tmpColorDark,
                                    colorLight = _tmpColorLight,
                                    downloadedAt = _tmpDownloadedAt,
                                    isSmartDownloaded = _tmpIsSmartDownloaded,
                                    courseMoreInfoId = _tmpCourseMoreInfoId,
                                    description = _tmpDescription,
                                    courseSubtitle = _tmpCourseSubtitle,
                                    isReadMoreExtended = _tmpIsReadMoreExtended,
                                    audioId = _tmpAudioId,
                                    newUntil = _tmpNewUntil,
                                    isMoment = _tmpIsMoment,
                                    isUserSubscribed = _tmpIsUserSubscribed,
                                    isEphemeral = _tmpIsEphemeral,
                                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                                )
                            // Rows are appended in the order step produces them, so any ORDER BY
                            // in sql carries through to the list.
                            _result.add(_item)
                        }
                        // The list is the lambda's last expression. use returns it after closing
                        // the statement, and it becomes the value of this when branch and
                        // therefore of invoke.
                        _result
                    }
            }

            // Index 1 runs a statement whose rows are not read. After binding, step runs once, its
            // Boolean is discarded and the branch yields Unit. Indexes 5, 6, 18, 20 and 21, and
            // any index with no case of its own, follow the same steps.
            1 -> run {
                // The same cast rule applies as in the list branches: a non-SqlConnection p1
                // throws before prepare.
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding is identical to the list branches: 1-based positions in list
                        // order, each element cast to String.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // One step is enough for a statement that returns no rows. If sql did
                        // return rows, step would move only to the first one and nothing would be
                        // read from it. An exception from step propagates after use closes the
                        // statement.
                        _stmt.step()
                    }
                // Unit is given explicitly because the value of the use block is the Boolean from
                // step, which this branch does not pass on.
                Unit
            }

            // Index 2 builds the same MutableList<CourseViewEntity> as index 0, with the same
            // column names and conversions. Only the sql and args held by this instance differ.
            2 -> {
                // As in index 0, the cast is the first step, so a wrong p1 fails before any
                // statement exists.
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // An empty args list makes no bindText call at all, and the statement is
                        // stepped with nothing bound by this code.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // These lookups run once per call to invoke, before the loop, exactly as
                        // in index 0.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfSubtitle = v(_stmt, "subtitle")
                        val _columnIndexOfIsFree = v(_stmt, "isFree")
                        val _columnIndexOfIsAvailable = v(_stmt, "isAvailable")
                        val _columnIndexOfImage = v(_stmt, "image")
                        val _columnIndexOfHeadImage = v(_stmt, "headImage")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfHlsTrackUri = v(_stmt, "hlsTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfHlsTrackUriTwo = v(_stmt, "hlsTrackUriTwo")
                        val _columnIndexOfIsDaily = v(_stmt, "isDaily")
                        val _columnIndexOfIsDailyRandomizationEnabled =
                            v(_stmt, "isDailyRandomizationEnabled")
                        val _columnIndexOfNumber = v(_stmt, "number")
                        val _columnIndexOfIsExtendingSessionAvailable =
                            v(_stmt, "isExtendingSessionAvailable")
                        val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
                        val _columnIndexOfHeadThumbnail = v(_stmt, "headThumbnail")
                        val _columnIndexOfDuration = v(_stmt, "duration")
                        val _columnIndexOfDurationTwo = v(_stmt, "durationTwo")
                        val _columnIndexOfDate = v(_stmt, "date")
                        val _columnIndexOfCourseType = v(_stmt, "courseType")
                        val _columnIndexOfPlayerTitle = v(_stmt, "playerTitle")
                        val _columnIndexOfIsShareable = v(_stmt, "isShareable")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfColorDark = v(_stmt, "colorDark")
                        val _columnIndexOfColorLight = v(_stmt, "colorLight")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfCourseSubtitle = v(_stmt, "courseSubtitle")
                        val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
                        val _columnIndexOfIsEphemeral = v(_stmt, "isEphemeral")
                        val _columnIndexOfIsMoment = v(_stmt, "isMoment")
                        val _columnIndexOfNewUntil = v(_stmt, "newUntil")
                        val _columnIndexOfIsEmbeddingBackgroundAudio =
                            v(_stmt, "isEmbeddingBackgroundAudio")
                        val _columnIndexOfAudioId = v(_stmt, "audioId")
                        val _columnIndexOfExtensionPositionInMillis =
                            v(_stmt, "extensionPositionInMillis")
                        val _columnIndexOfExtensionPositionInMillisTwo =
                            v(_stmt, "extensionPositionInMillisTwo")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
                        val _columnIndexOfCustomName = v(_stmt, "customName")
                        val _columnIndexOfProgressId = v(_stmt, "progressId")
                        val _columnIndexOfIsProgressSynchronized =
                            v(_stmt, "isProgressSynchronized")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfFileDownloadProgress =
                            v(_stmt, "fileDownloadProgress")
                        val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
                        val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
                        val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
                        val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
                        val _columnIndexOfIsUserSubscribed = v(_stmt, "isUserSubscribed")
                        // An empty result again yields an empty list, so code that uses index 2
                        // can test isEmpty rather than null.
                        val _result = mutableListOf<CourseViewEntity>()
                        // Each iteration maps one row. The loop stops on the first false from
                        // step, and an exception inside it discards the list built so far.
                        while (_stmt.step()) {
                            val _item: CourseViewEntity
                            val _tmpId: String
                            // id goes to courseId without a null check, as in index 0.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpTitle: String?
                            if (_stmt.isNull(_columnIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                            }
                            val _tmpIsFree: Boolean
                            // isFree is decoded by comparing the low 32 bits with zero, so any
                            // non-zero stored value reads as free.
                            _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0
                            val _tmpIsAvailable: Boolean
                            _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
                            val _tmpImage: String?
                            if (_stmt.isNull(_columnIndexOfImage)) {
                                _tmpImage = null
                            } else {
                                _tmpImage = _stmt.getText(_columnIndexOfImage)
                            }
                            val _tmpHeadImage: String?
                            if (_stmt.isNull(_columnIndexOfHeadImage)) {
                                _tmpHeadImage = null
                            } else {
                                _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                            }
                            val _tmpRemoteTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                                _tmpRemoteTrackUri = null
                            } else {
                                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                            }
                            val _tmpHlsTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                                _tmpHlsTrackUri = null
                            } else {
                                _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                            }
                            val _tmpRemoteTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                                _tmpRemoteTrackUriTwo = null
                            } else {
                                _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                            }
                            val _tmpHlsTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                                _tmpHlsTrackUriTwo = null
                            } else {
                                _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                            }
                            val _tmpIsDaily: Boolean
                            _tmpIsDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0
                            val _tmpIsDailyRandomizationEnabled: Boolean
                            _tmpIsDailyRandomizationEnabled =
                                _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
                            val _tmpNumber: Int?
                            if (_stmt.isNull(_columnIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                            }
                            val _tmpIsExtendingSessionAvailable: Boolean
                            _tmpIsExtendingSessionAvailable =
                                _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable)
                                    .toInt() != 0
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpHeadThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                                _tmpHeadThumbnail = null
                            } else {
                                _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                            }
                            val _tmpDuration: Long?
                            if (_stmt.isNull(_columnIndexOfDuration)) {
                                _tmpDuration = null
                            } else {
                                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                            }
                            val _tmpDurationTwo: Long?
                            if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                                _tmpDurationTwo = null
                            } else {
                                _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                            }
                            // The date column is read into _tmp and converted. A null result is
                            // kept, because date is nullable in the entity.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfDate)
                            }
                            val _tmpDate: Instant?
                            _tmpDate = InstantConverter.toTimestamp(_tmp)
                            val _tmpCourseType: String
                            _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                            val _tmpPlayerTitle: String?
                            if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                                _tmpPlayerTitle = null
                            } else {
                                _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                            }
                            val _tmpIsShareable: Boolean
                            _tmpIsShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
                            // colorDark and colorLight remain raw text in this branch too; nothing
                            // here turns them into colour values.
                            val _tmpColorDark: String?
                            if (_stmt.isNull(_columnIndexOfColorDark)) {
                                _tmpColorDark = null
                            } else {
                                _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                            }
                            val _tmpColorLight: String?
                            if (_stmt.isNull(_columnIndexOfColorLight)) {
                                _tmpColorLight = null
                            } else {
                                _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                            }
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            }
                            val _tmpCourseSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                                _tmpCourseSubtitle = null
                            } else {
                                _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
                            }
                            val _tmpIsReadMoreExtended: Boolean
                            _tmpIsReadMoreExtended =
                                _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
                            val _tmpIsEphemeral: Boolean
                            _tmpIsEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0
                            val _tmpIsMoment: Boolean
                            _tmpIsMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfNewUntil)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
                            }
                            val _tmpNewUntil: Instant?
                            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
                            val _tmpIsEmbeddingBackgroundAudio: Boolean
                            _tmpIsEmbeddingBackgroundAudio =
                                _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio)
                                    .toInt() != 0
                            val _tmpAudioId: String?
                            if (_stmt.isNull(_columnIndexOfAudioId)) {
                                _tmpAudioId = null
                            } else {
                                _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                            }
                            val _tmpExtensionPositionInMillis: Long
                            _tmpExtensionPositionInMillis =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                            val _tmpExtensionPositionInMillisTwo: Long
                            _tmpExtensionPositionInMillisTwo =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            val _tmp_4: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
                            val _tmp_5: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
                            // isFinished keeps its three states here: NULL, zero and non-zero map
                            // to null, false and true.
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfIsFinished)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                            }
                            val _tmpIsFinished: Boolean?
                            if (_tmp_6 == null) {
                                _tmpIsFinished = null
                            } else {
                                _tmpIsFinished = _tmp_6 != 0
                            }
                            val _tmpFavoriteId: Int?
                            if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                                _tmpFavoriteId = null
                            } else {
                                _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                            }
                            val _tmpCustomName: String?
                            if (_stmt.isNull(_columnIndexOfCustomName)) {
                                _tmpCustomName = null
                            } else {
                                _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                            }
                            val _tmpProgressId: String?
                            if (_stmt.isNull(_columnIndexOfProgressId)) {
                                _tmpProgressId = null
                            } else {
                                _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                            }
                            val _tmpIsProgressSynchronized: Boolean
                            _tmpIsProgressSynchronized =
                                _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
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
                            // Progress is again read as a Double and narrowed to Float, with NULL
                            // kept as null.
                            val _tmpFileDownloadProgress: Float?
                            if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                                _tmpFileDownloadProgress = null
                            } else {
                                _tmpFileDownloadProgress =
                                    _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                                        .toFloat()
                            }
                            val _tmpIsProgressVisible: Boolean
                            _tmpIsProgressVisible =
                                _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
                            val _tmp_7: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_7)
                            val _tmpIsSmartDownloaded: Boolean
                            _tmpIsSmartDownloaded =
                                _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
                            val _tmpBackupDailyId: Int?
                            if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                                _tmpBackupDailyId = null
                            } else {
                                _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                            }
                            val _tmpCourseMoreInfoId: String?
                            if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                                _tmpCourseMoreInfoId = null
                            } else {
                                _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                            }
                            val _tmp_8: Long?
                            if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfFavoritedAt)
                            }
                            val _tmpFavoritedAt: Instant?
                            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_8)
                            val _tmpIsUserSubscribed: Boolean
                            _tmpIsUserSubscribed =
                                _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            // The constructor call is named argument for argument, as in index 0,
                            // so the two branches can only drift apart through the reads above it.
                            _item =
                                CourseViewEntity(
                                    titleValue = _tmpTitle,
                                    subtitleValue = _tmpSubtitle,
                                    isFree = _tmpIsFree,
                                    isAvailableValue = _tmpIsAvailable,
                                    imageValue = _tmpImage,
                                    headImageValue = _tmpHeadImage,
                                    favoriteId = _tmpFavoriteId,
                                    progressId = _tmpProgressId,
                                    isProgressSynchronized = _tmpIsProgressSynchronized,
                                    remoteTrackUri = _tmpRemoteTrackUri,
                                    hlsTrackUri = _tmpHlsTrackUri,
                                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                                    localTrackUri = _tmpLocalTrackUri,
                                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                                    backupDailyId = _tmpBackupDailyId,
                                    number = _tmpNumber,
                                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                                    thumbnail = _tmpThumbnail,
                                    headThumbnail = _tmpHeadThumbnail,
                                    duration = _tmpDuration,
                                    durationTwo = _tmpDurationTwo,
                                    isFinished = _tmpIsFinished,
                                    finishedAt = _tmpFinishedAt,
                                    date = _tmpDate,
                                    courseType = _tmpCourseType,
                                    fileDownloadProgress = _tmpFileDownloadProgress,
                                    isProgressVisible = _tmpIsProgressVisible,
                                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                                    courseId = _tmpId,
                                    isShareable = _tmpIsShareable,
                                    isDaily = _tmpIsDaily,
                                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                                    playerTitle = _tmpPlayerTitle,
                                    favoritedAt = _tmpFavoritedAt,
                                    customName = _tmpCustomName,
                                    updatedAt = _tmpUpdatedAt,
                                    createdAt = _tmpCreatedAt,
                                    colorDark = _tmpColorDark,
                                    colorLight = _tmpColorLight,
                                    downloadedAt = _tmpDownloadedAt,
                                    isSmartDownloaded = _tmpIsSmartDownloaded,
                                    courseMoreInfoId = _tmpCourseMoreInfoId,
                                    description = _tmpDescription,
                                    courseSubtitle = _tmpCourseSubtitle,
                                    isReadMoreExtended = _tmpIsReadMoreExtended,
                                    audioId = _tmpAudioId,
                                    newUntil = _tmpNewUntil,
                                    isMoment = _tmpIsMoment,
                                    isUserSubscribed = _tmpIsUserSubscribed,
                                    isEphemeral = _tmpIsEphemeral,
                                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                                )
                            _result.add(_item)
                        }
                        // The filled list is returned through use after the statement is closed.
                        _result
                    }
            }

            // Index 3 returns a MutableList<PartialCourseEntity>, one per row. run only wraps the
            // block, and its value is the list. Index 11 repeats these steps with its own sql and
            // args.
            3 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text from position 1, in list order.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Eight lookups are made through v before the loop. Each row reads by the
                        // stored results.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfContentId = v(_stmt, "contentId")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfStartTimeMs = v(_stmt, "startTimeMs")
                        val _columnIndexOfEndTimeMs = v(_stmt, "endTimeMs")
                        val _columnIndexOfCategory = v(_stmt, "category")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        // An empty result gives an empty list, not null.
                        val _result = mutableListOf<PartialCourseEntity>()
                        while (_stmt.step()) {
                            val _item: PartialCourseEntity
                            val _tmpId: String
                            // id, contentId, title, description and category are read with getText
                            // and no isNull check. The entity takes non-null Strings for all five.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpContentId: String
                            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                            val _tmpTitle: String
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            val _tmpDescription: String
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            val _tmpStartTimeMs: Long
                            // startTimeMs and endTimeMs are raw Longs with no null check, and they
                            // are not passed through InstantConverter. Nothing here checks that
                            // the end is after the start.
                            _tmpStartTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs)
                            val _tmpEndTimeMs: Long
                            _tmpEndTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs)
                            val _tmpCategory: String
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                            // createdAt is read into a nullable Long so that NULL reaches the
                            // converter as null.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp)
                            // PartialCourseEntity needs a non-null Instant. If the converter
                            // returns null, error throws IllegalStateException with the message
                            // shown. The rows collected so far are lost, and use closes the
                            // statement. After this check the compiler treats _tmpCreatedAt as
                            // non-null.
                            if (_tmpCreatedAt == null) {
                                error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            }
                            // The constructor is called by position, so the argument order must
                            // match PartialCourseEntity's parameter order exactly. Swapping two
                            // String arguments such as title and description would still compile.
                            _item =
                                PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)
                            // Rows are appended in step order.
                            _result.add(_item)
                        }
                        // The list is returned as the value of use, after the statement is closed.
                        _result
                    }
            }

            // Index 4 builds CourseViewEntity lists exactly as index 0 does. The only difference
            // in form is the run wrapper, which returns the block's value and changes nothing.
            4 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding follows the shared rule: position n receives the nth element of
                        // args, which must be a non-null String.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // The column lookups are made once, before stepping.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfSubtitle = v(_stmt, "subtitle")
                        val _columnIndexOfIsFree = v(_stmt, "isFree")
                        val _columnIndexOfIsAvailable = v(_stmt, "isAvailable")
                        val _columnIndexOfImage = v(_stmt, "image")
                        val _columnIndexOfHeadImage = v(_stmt, "headImage")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfHlsTrackUri = v(_stmt, "hlsTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfHlsTrackUriTwo = v(_stmt, "hlsTrackUriTwo")
                        val _columnIndexOfIsDaily = v(_stmt, "isDaily")
                        val _columnIndexOfIsDailyRandomizationEnabled =
                            v(_stmt, "isDailyRandomizationEnabled")
                        val _columnIndexOfNumber = v(_stmt, "number")
                        val _columnIndexOfIsExtendingSessionAvailable =
                            v(_stmt, "isExtendingSessionAvailable")
                        val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
                        val _columnIndexOfHeadThumbnail = v(_stmt, "headThumbnail")
                        val _columnIndexOfDuration = v(_stmt, "duration")
                        val _columnIndexOfDurationTwo = v(_stmt, "durationTwo")
                        val _columnIndexOfDate = v(_stmt, "date")
                        val _columnIndexOfCourseType = v(_stmt, "courseType")
                        val _columnIndexOfPlayerTitle = v(_stmt, "playerTitle")
                        val _columnIndexOfIsShareable = v(_stmt, "isShareable")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfColorDark = v(_stmt, "colorDark")
                        val _columnIndexOfColorLight = v(_stmt, "colorLight")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfCourseSubtitle = v(_stmt, "courseSubtitle")
                        val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
                        val _columnIndexOfIsEphemeral = v(_stmt, "isEphemeral")
                        val _columnIndexOfIsMoment = v(_stmt, "isMoment")
                        val _columnIndexOfNewUntil = v(_stmt, "newUntil")
                        val _columnIndexOfIsEmbeddingBackgroundAudio =
                            v(_stmt, "isEmbeddingBackgroundAudio")
                        val _columnIndexOfAudioId = v(_stmt, "audioId")
                        val _columnIndexOfExtensionPositionInMillis =
                            v(_stmt, "extensionPositionInMillis")
                        val _columnIndexOfExtensionPositionInMillisTwo =
                            v(_stmt, "extensionPositionInMillisTwo")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
                        val _columnIndexOfCustomName = v(_stmt, "customName")
                        val _columnIndexOfProgressId = v(_stmt, "progressId")
                        val _columnIndexOfIsProgressSynchronized =
                            v(_stmt, "isProgressSynchronized")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfFileDownloadProgress =
                            v(_stmt, "fileDownloadProgress")
                        val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
                        val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
                        val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
                        val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
                        val _columnIndexOfIsUserSubscribed = v(_stmt, "isUserSubscribed")
                        // The list starts empty, so a query matching nothing returns an empty
                        // list.
                        val _result = mutableListOf<CourseViewEntity>()
                        while (_stmt.step()) {
                            val _item: CourseViewEntity
                            val _tmpId: String
                            // id is mapped to courseId as in the other course branches.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpTitle: String?
                            if (_stmt.isNull(_columnIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                            }
                            val _tmpIsFree: Boolean
                            _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0
                            val _tmpIsAvailable: Boolean
                            _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
                            val _tmpImage: String?
                            if (_stmt.isNull(_columnIndexOfImage)) {
                                _tmpImage = null
                            } else {
                                _tmpImage = _stmt.getText(_columnIndexOfImage)
                            }
                            val _tmpHeadImage: String?
                            if (_stmt.isNull(_columnIndexOfHeadImage)) {
                                _tmpHeadImage = null
                            } else {
                                _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                            }
                            val _tmpRemoteTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                                _tmpRemoteTrackUri = null
                            } else {
                                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                            }
                            val _tmpHlsTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                                _tmpHlsTrackUri = null
                            } else {
                                _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                            }
                            val _tmpRemoteTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                                _tmpRemoteTrackUriTwo = null
                            } else {
                                _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                            }
                            val _tmpHlsTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                                _tmpHlsTrackUriTwo = null
                            } else {
                                _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                            }
                            val _tmpIsDaily: Boolean
                            _tmpIsDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0
                            val _tmpIsDailyRandomizationEnabled: Boolean
                            _tmpIsDailyRandomizationEnabled =
                                _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
                            val _tmpNumber: Int?
                            if (_stmt.isNull(_columnIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                // number is narrowed to Int here in the same way, keeping the low
                                // 32 bits.
                                _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                            }
                            val _tmpIsExtendingSessionAvailable: Boolean
                            _tmpIsExtendingSessionAvailable =
                                _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable)
                                    .toInt() != 0
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpHeadThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                                _tmpHeadThumbnail = null
                            } else {
                                _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                            }
                            val _tmpDuration: Long?
                            if (_stmt.isNull(_columnIndexOfDuration)) {
                                _tmpDuration = null
                            } else {
                                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                            }
                            val _tmpDurationTwo: Long?
                            if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                                _tmpDurationTwo = null
                            } else {
                                _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                            }
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfDate)
                            }
                            val _tmpDate: Instant?
                            _tmpDate = InstantConverter.toTimestamp(_tmp)
                            val _tmpCourseType: String
                            _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                            val _tmpPlayerTitle: String?
                            if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                                _tmpPlayerTitle = null
                            } else {
                                _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                            }
                            val _tmpIsShareable: Boolean
                            _tmpIsShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
                            val _tmpColorDark: String?
                            if (_stmt.isNull(_columnIndexOfColorDark)) {
                                _tmpColorDark = null
                            } else {
                                _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                            }
                            val _tmpColorLight: String?
                            if (_stmt.isNull(_columnIndexOfColorLight)) {
                                _tmpColorLight = null
                            } else {
                                _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                            }
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            }
                            val _tmpCourseSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                                _tmpCourseSubtitle = null
                            } else {
                                _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
                            }
                            val _tmpIsReadMoreExtended: Boolean
                            _tmpIsReadMoreExtended =
                                _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
                            val _tmpIsEphemeral: Boolean
                            _tmpIsEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0
                            val _tmpIsMoment: Boolean
                            _tmpIsMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfNewUntil)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
                            }
                            val _tmpNewUntil: Instant?
                            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
                            val _tmpIsEmbeddingBackgroundAudio: Boolean
                            _tmpIsEmbeddingBackgroundAudio =
                                _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio)
                                    .toInt() != 0
                            val _tmpAudioId: String?
                            if (_stmt.isNull(_columnIndexOfAudioId)) {
                                _tmpAudioId = null
                            } else {
                                _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                            }
                            val _tmpExtensionPositionInMillis: Long
                            _tmpExtensionPositionInMillis =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                            val _tmpExtensionPositionInMillisTwo: Long
                            _tmpExtensionPositionInMillisTwo =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            val _tmp_4: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
                            val _tmp_5: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
                            // The nullable isFinished follows the same two-step mapping through
                            // _tmp_6.
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfIsFinished)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                            }
                            val _tmpIsFinished: Boolean?
                            if (_tmp_6 == null) {
                                _tmpIsFinished = null
                            } else {
                                _tmpIsFinished = _tmp_6 != 0
                            }
                            val _tmpFavoriteId: Int?
                            if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                                _tmpFavoriteId = null
                            } else {
                                _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                            }
                            val _tmpCustomName: String?
                            if (_stmt.isNull(_columnIndexOfCustomName)) {
                                _tmpCustomName = null
                            } else {
                                _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                            }
                            val _tmpProgressId: String?
                            if (_stmt.isNull(_columnIndexOfProgressId)) {
                                _tmpProgressId = null
                            } else {
                                _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                            }
                            val _tmpIsProgressSynchronized: Boolean
                            _tmpIsProgressSynchronized =
                                _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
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
                            val _tmpFileDownloadProgress: Float?
                            if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                                _tmpFileDownloadProgress = null
                            } else {
                                // Progress narrows from Double to Float, and NULL stays null.
                                _tmpFileDownloadProgress =
                                    _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                                        .toFloat()
                            }
                            val _tmpIsProgressVisible: Boolean
                            _tmpIsProgressVisible =
                                _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
                            val _tmp_7: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_7)
                            val _tmpIsSmartDownloaded: Boolean
                            _tmpIsSmartDownloaded =
                                _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
                            val _tmpBackupDailyId: Int?
                            if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                                _tmpBackupDailyId = null
                            } else {
                                _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                            }
                            val _tmpCourseMoreInfoId: String?
                            if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                                _tmpCourseMoreInfoId = null
                            } else {
                                _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                            }
                            val _tmp_8: Long?
                            if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfFavoritedAt)
                            }
                            val _tmpFavoritedAt: Instant?
                            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_8)
                            val _tmpIsUserSubscribed: Boolean
                            _tmpIsUserSubscribed =
                                _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            // The named constructor call matches index 0 argument for argument.
                            _item =
                                CourseViewEntity(
                                    titleValue = _tmpTitle,
                                    subtitleValue = _tmpSubtitle,
                                    isFree = _tmpIsFree,
                                    isAvailableValue = _tmpIsAvailable,
                                    imageValue = _tmpImage,
                                    headImageValue = _tmpHeadImage,
                                    favoriteId = _tmpFavoriteId,
                                    progressId = _tmpProgressId,
                                    isProgressSynchronized = _tmpIsProgressSynchronized,
                                    remoteTrackUri = _tmpRemoteTrackUri,
                                    hlsTrackUri = _tmpHlsTrackUri,
                                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                                    localTrackUri = _tmpLocalTrackUri,
                                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                                    backupDailyId = _tmpBackupDailyId,
                                    number = _tmpNumber,
                                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                                    thumbnail = _tmpThumbnail,
                                    headThumbnail = _tmpHeadThumbnail,
                                    duration = _tmpDuration,
                                    durationTwo = _tmpDurationTwo,
                                    isFinished = _tmpIsFinished,
                                    finishedAt = _tmpFinishedAt,
                                    date = _tmpDate,
                                    courseType = _tmpCourseType,
                                    fileDownloadProgress = _tmpFileDownloadProgress,
                                    isProgressVisible = _tmpIsProgressVisible,
                                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                                    courseId = _tmpId,
                                    isShareable = _tmpIsShareable,
                                    isDaily = _tmpIsDaily,
                                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                                    playerTitle = _tmpPlayerTitle,
                                    favoritedAt = _tmpFavoritedAt,
                                    customName = _tmpCustomName,
                                    updatedAt = _tmpUpdatedAt,
                                    createdAt = _tmpCreatedAt,
                                    colorDark = _tmpColorDark,
                                    colorLight = _tmpColorLight,
                                    downloadedAt = _tmpDownloadedAt,
                                    isSmartDownloaded = _tmpIsSmartDownloaded,
                                    courseMoreInfoId = _tmpCourseMoreInfoId,
                                    description = _tmpDescription,
                                    courseSubtitle = _tmpCourseSubtitle,
                                    isReadMoreExtended = _tmpIsReadMoreExtended,
                                    audioId = _tmpAudioId,
                                    newUntil = _tmpNewUntil,
                                    isMoment = _tmpIsMoment,
                                    isUserSubscribed = _tmpIsUserSubscribed,
                                    isEphemeral = _tmpIsEphemeral,
                                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                                )
                            _result.add(_item)
                        }
                        // The completed list is the result of use and of this branch.
                        _result
                    }
            }

            // Index 5 only executes: bind, one step, result discarded, Unit returned.
            5 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound from position 1; a null element throws before step.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // A single step runs the statement; any row it produces is ignored.
                        _stmt.step()
                    }
                // Unit is the value of this branch regardless of what step returned.
                Unit
            }

            // Index 6 has the same execute-only shape as indexes 1 and 5.
            6 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // The binding rule is the same: 1-based positions in args order.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // step is called once, and its Boolean is not kept.
                        _stmt.step()
                    }
                // The branch yields Unit.
                Unit
            }

            // Index 7 is another CourseViewEntity list branch, following index 0 step for step.
            7 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Text binding from position 1, in args order.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Lookups are done once before the row loop.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfSubtitle = v(_stmt, "subtitle")
                        val _columnIndexOfIsFree = v(_stmt, "isFree")
                        val _columnIndexOfIsAvailable = v(_stmt, "isAvailable")
                        val _columnIndexOfImage = v(_stmt, "image")
                        val _columnIndexOfHeadImage = v(_stmt, "headImage")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfHlsTrackUri = v(_stmt, "hlsTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfHlsTrackUriTwo = v(_stmt, "hlsTrackUriTwo")
                        val _columnIndexOfIsDaily = v(_stmt, "isDaily")
                        val _columnIndexOfIsDailyRandomizationEnabled =
                            v(_stmt, "isDailyRandomizationEnabled")
                        val _columnIndexOfNumber = v(_stmt, "number")
                        val _columnIndexOfIsExtendingSessionAvailable =
                            v(_stmt, "isExtendingSessionAvailable")
                        val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
                        val _columnIndexOfHeadThumbnail = v(_stmt, "headThumbnail")
                        val _columnIndexOfDuration = v(_stmt, "duration")
                        val _columnIndexOfDurationTwo = v(_stmt, "durationTwo")
                        val _columnIndexOfDate = v(_stmt, "date")
                        val _columnIndexOfCourseType = v(_stmt, "courseType")
                        val _columnIndexOfPlayerTitle = v(_stmt, "playerTitle")
                        val _columnIndexOfIsShareable = v(_stmt, "isShareable")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfColorDark = v(_stmt, "colorDark")
                        val _columnIndexOfColorLight = v(_stmt, "colorLight")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfCourseSubtitle = v(_stmt, "courseSubtitle")
                        val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
                        val _columnIndexOfIsEphemeral = v(_stmt, "isEphemeral")
                        val _columnIndexOfIsMoment = v(_stmt, "isMoment")
                        val _columnIndexOfNewUntil = v(_stmt, "newUntil")
                        val _columnIndexOfIsEmbeddingBackgroundAudio =
                            v(_stmt, "isEmbeddingBackgroundAudio")
                        val _columnIndexOfAudioId = v(_stmt, "audioId")
                        val _columnIndexOfExtensionPositionInMillis =
                            v(_stmt, "extensionPositionInMillis")
                        val _columnIndexOfExtensionPositionInMillisTwo =
                            v(_stmt, "extensionPositionInMillisTwo")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
                        val _columnIndexOfCustomName = v(_stmt, "customName")
                        val _columnIndexOfProgressId = v(_stmt, "progressId")
                        val _columnIndexOfIsProgressSynchronized =
                            v(_stmt, "isProgressSynchronized")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfFileDownloadProgress =
                            v(_stmt, "fileDownloadProgress")
                        val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
                        val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
                        val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
                        val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
                        val _columnIndexOfIsUserSubscribed = v(_stmt, "isUserSubscribed")
                        // The result is empty, not null, when no row matches.
                        val _result = mutableListOf<CourseViewEntity>()
                        while (_stmt.step()) {
                            val _item: CourseViewEntity
                            val _tmpId: String
                            // The id column feeds courseId.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpTitle: String?
                            if (_stmt.isNull(_columnIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                            }
                            val _tmpIsFree: Boolean
                            _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0
                            val _tmpIsAvailable: Boolean
                            _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
                            val _tmpImage: String?
                            if (_stmt.isNull(_columnIndexOfImage)) {
                                _tmpImage = null
                            } else {
                                _tmpImage = _stmt.getText(_columnIndexOfImage)
                            }
                            val _tmpHeadImage: String?
                            if (_stmt.isNull(_columnIndexOfHeadImage)) {
                                _tmpHeadImage = null
                            } else {
                                _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                            }
                            val _tmpRemoteTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                                _tmpRemoteTrackUri = null
                            } else {
                                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                            }
                            val _tmpHlsTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                                _tmpHlsTrackUri = null
                            } else {
                                _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                            }
                            val _tmpRemoteTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                                _tmpRemoteTrackUriTwo = null
                            } else {
                                _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                            }
                            val _tmpHlsTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                                _tmpHlsTrackUriTwo = null
                            } else {
                                _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                            }
                            val _tmpIsDaily: Boolean
                            _tmpIsDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0
                            val _tmpIsDailyRandomizationEnabled: Boolean
                            _tmpIsDailyRandomizationEnabled =
                                _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
                            val _tmpNumber: Int?
                            if (_stmt.isNull(_columnIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                            }
                            val _tmpIsExtendingSessionAvailable: Boolean
                            _tmpIsExtendingSessionAvailable =
                                _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable)
                                    .toInt() != 0
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpHeadThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                                _tmpHeadThumbnail = null
                            } else {
                                _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                            }
                            val _tmpDuration: Long?
                            if (_stmt.isNull(_columnIndexOfDuration)) {
                                _tmpDuration = null
                            } else {
                                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                            }
                            val _tmpDurationTwo: Long?
                            if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                                _tmpDurationTwo = null
                            } else {
                                _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                            }
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfDate)
                            }
                            val _tmpDate: Instant?
                            _tmpDate = InstantConverter.toTimestamp(_tmp)
                            val _tmpCourseType: String
                            _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                            val _tmpPlayerTitle: String?
                            if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                                _tmpPlayerTitle = null
                            } else {
                                _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                            }
                            val _tmpIsShareable: Boolean
                            _tmpIsShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
                            val _tmpColorDark: String?
                            if (_stmt.isNull(_columnIndexOfColorDark)) {
                                _tmpColorDark = null
                            } else {
                                _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                            }
                            val _tmpColorLight: String?
                            if (_stmt.isNull(_columnIndexOfColorLight)) {
                                _tmpColorLight = null
                            } else {
                                _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                            }
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            }
                            val _tmpCourseSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                                _tmpCourseSubtitle = null
                            } else {
                                _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
                            }
                            val _tmpIsReadMoreExtended: Boolean
                            _tmpIsReadMoreExtended =
                                _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
                            val _tmpIsEphemeral: Boolean
                            _tmpIsEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0
                            val _tmpIsMoment: Boolean
                            _tmpIsMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfNewUntil)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
                            }
                            val _tmpNewUntil: Instant?
                            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
                            val _tmpIsEmbeddingBackgroundAudio: Boolean
                            _tmpIsEmbeddingBackgroundAudio =
                                _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio)
                                    .toInt() != 0
                            val _tmpAudioId: String?
                            if (_stmt.isNull(_columnIndexOfAudioId)) {
                                _tmpAudioId = null
                            } else {
                                _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                            }
                            val _tmpExtensionPositionInMillis: Long
                            _tmpExtensionPositionInMillis =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                            val _tmpExtensionPositionInMillisTwo: Long
                            _tmpExtensionPositionInMillisTwo =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            val _tmp_4: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
                            val _tmp_5: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfIsFinished)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                            }
                            // isFinished maps NULL, 0 and non-zero to null, false and true.
                            val _tmpIsFinished: Boolean?
                            if (_tmp_6 == null) {
                                _tmpIsFinished = null
                            } else {
                                _tmpIsFinished = _tmp_6 != 0
                            }
                            val _tmpFavoriteId: Int?
                            if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                                _tmpFavoriteId = null
                            } else {
                                _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                            }
                            val _tmpCustomName: String?
                            if (_stmt.isNull(_columnIndexOfCustomName)) {
                                _tmpCustomName = null
                            } else {
                                _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                            }
                            val _tmpProgressId: String?
                            if (_stmt.isNull(_columnIndexOfProgressId)) {
                                _tmpProgressId = null
                            } else {
                                _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                            }
                            val _tmpIsProgressSynchronized: Boolean
                            _tmpIsProgressSynchronized =
                                _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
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
                            val _tmpFileDownloadProgress: Float?
                            if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                                _tmpFileDownloadProgress = null
                            } else {
                                _tmpFileDownloadProgress =
                                    _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                                        .toFloat()
                            }
                            val _tmpIsProgressVisible: Boolean
                            _tmpIsProgressVisible =
                                _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
                            val _tmp_7: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_7)
                            val _tmpIsSmartDownloaded: Boolean
                            _tmpIsSmartDownloaded =
                                _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
                            val _tmpBackupDailyId: Int?
                            if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                                _tmpBackupDailyId = null
                            } else {
                                _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                            }
                            val _tmpCourseMoreInfoId: String?
                            if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                                _tmpCourseMoreInfoId = null
                            } else {
                                _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                            }
                            val _tmp_8: Long?
                            if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfFavoritedAt)
                            }
                            val _tmpFavoritedAt: Instant?
                            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_8)
                            val _tmpIsUserSubscribed: Boolean
                            _tmpIsUserSubscribed =
                                _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            // The named arguments pair each read value with its field, as in index
                            // 0.
                            _item =
                                CourseViewEntity(
                                    titleValue = _tmpTitle,
                                    subtitleValue = _tmpSubtitle,
                                    isFree = _tmpIsFree,
                                    isAvailableValue = _tmpIsAvailable,
                                    imageValue = _tmpImage,
                                    headImageValue = _tmpHeadImage,
                                    favoriteId = _tmpFavoriteId,
                                    progressId = _tmpProgressId,
                                    isProgressSynchronized = _tmpIsProgressSynchronized,
                                    remoteTrackUri = _tmpRemoteTrackUri,
                                    hlsTrackUri = _tmpHlsTrackUri,
                                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                                    localTrackUri = _tmpLocalTrackUri,
                                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                                    backupDailyId = _tmpBackupDailyId,
                                    number = _tmpNumber,
                                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                                    thumbnail = _tmpThumbnail,
                                    headThumbnail = _tmpHeadThumbnail,
                                    duration = _tmpDuration,
                                    durationTwo = _tmpDurationTwo,
                                    isFinished = _tmpIsFinished,
                                    finishedAt = _tmpFinishedAt,
                                    date = _tmpDate,
                                    courseType = _tmpCourseType,
                                    fileDownloadProgress = _tmpFileDownloadProgress,
                                    isProgressVisible = _tmpIsProgressVisible,
                                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                                    courseId = _tmpId,
                                    isShareable = _tmpIsShareable,
                                    isDaily = _tmpIsDaily,
                                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                                    playerTitle = _tmpPlayerTitle,
                                    favoritedAt = _tmpFavoritedAt,
                                    customName = _tmpCustomName,
                                    updatedAt = _tmpUpdatedAt,
                                    createdAt = _tmpCreatedAt,
                                    colorDark = _tmpColorDark,
                                    colorLight = _tmpColorLight,
                                    downloadedAt = _tmpDownloadedAt,
                                    isSmartDownloaded = _tmpIsSmartDownloaded,
                                    courseMoreInfoId = _tmpCourseMoreInfoId,
                                    description = _tmpDescription,
                                    courseSubtitle = _tmpCourseSubtitle,
                                    isReadMoreExtended = _tmpIsReadMoreExtended,
                                    audioId = _tmpAudioId,
                                    newUntil = _tmpNewUntil,
                                    isMoment = _tmpIsMoment,
                                    isUserSubscribed = _tmpIsUserSubscribed,
                                    isEphemeral = _tmpIsEphemeral,
                                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                                )
                            _result.add(_item)
                        }
                        // The list leaves through use once the statement is closed.
                        _result
                    }
            }

            // Index 8 returns a MutableList<FileEntity>, one per row. Index 22 repeats these steps
            // with its own sql and args.
            8 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text, 1-based, in list order.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Eleven lookups are made before stepping, and each row then reads by
                        // those stored results.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfIsVisible = v(_stmt, "isVisible")
                        val _columnIndexOfProgress = v(_stmt, "progress")
                        val _columnIndexOfIsDownloading = v(_stmt, "isDownloading")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownload = v(_stmt, "isSmartDownload")
                        // An empty result yields an empty list.
                        val _result = mutableListOf<FileEntity>()
                        while (_stmt.step()) {
                            val _item: FileEntity
                            val _tmpId: String
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpRemoteTrackUri: String
                            // Unlike the course branches, remoteTrackUri is read here without an
                            // isNull check, because FileEntity takes a non-null String for it.
                            // remoteTrackUriTwo and the local URIs stay nullable.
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
                            // isVisible is a zero-or-not flag read from the low 32 bits.
                            _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                            val _tmpProgress: Float
                            // progress is read as a Double and narrowed to Float with no isNull
                            // check, because the entity takes a non-null Float. 0.5 stays exact,
                            // while 0.3 becomes the nearest Float.
                            _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                            val _tmpIsDownloading: Boolean
                            // isDownloading is decoded as a plain flag. It is not checked against
                            // progress, so a row may say it is downloading at any progress value.
                            _tmpIsDownloading =
                                _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0
                            // updatedAt is read into _tmp and converted. A null result is allowed
                            // here, since the field is nullable.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
                            // downloadedAt uses _tmp_1 and is nullable in the entity as well.
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmpIsSmartDownload: Boolean
                            // isSmartDownload (no d before the final word, unlike
                            // isSmartDownloaded in the course rows) is a plain flag.
                            _tmpIsSmartDownload =
                                _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0
                            // FileEntity is built by position, so the eleven arguments must stay
                            // in the order of its constructor parameters. Moving remoteTrackUriTwo
                            // and localTrackUri, both String?, would compile but swap the values.
                            _item =
                                FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                            // Files are appended in step order.
                            _result.add(_item)
                        }
                        // The list is returned through use.
                        _result
                    }
            }

            // Index 9 returns a MutableList<AuthorWithDetailsEntity>. Each row is split into an
            // AuthorEntity2 and an AuthorDetailsEntity and paired. Index 17 repeats these steps
            // with its own sql and args.
            9 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding uses positions starting at 1, while the reads below start at 0:
                        // parameters and result columns are numbered differently.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Columns are read by position: author id, name, details id and two optional texts.
                        val _result = mutableListOf<AuthorWithDetailsEntity>()
                        // One pair is built per row, and no row is merged with another. An author
                        // appearing in two rows gives two elements.
                        while (_stmt.step()) {
                            val _item: AuthorWithDetailsEntity
                            val _tmpAuthor: AuthorEntity2
                            val _tmpId: String
                            // Columns 0 and 1 are read as non-null text, with no isNull check, for
                            // the author's id and name.
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            // The author part is complete before any details column is read.
                            _tmpAuthor = AuthorEntity2(_tmpId,_tmpName)
                            val _tmpDetails: AuthorDetailsEntity
                            val _tmpDetailsId: String
                            // Column 2 is the details id, again read as non-null text.
                            _tmpDetailsId = _stmt.getText(2)
                            val _tmpBio: String?
                            if (_stmt.isNull(3)) {
                                _tmpBio = null
                            } else {
                                _tmpBio = _stmt.getText(3)
                            }
                            val _tmpImageUri: String?
                            if (_stmt.isNull(4)) {
                                _tmpImageUri = null
                            } else {
                                _tmpImageUri = _stmt.getText(4)
                            }
                            // AuthorDetailsEntity is built by position: details id, then bio, then
                            // image URI.
                            _tmpDetails =
                                AuthorDetailsEntity(_tmpDetailsId,_tmpBio,_tmpImageUri)
                            // Author and details are joined into one element, author first.
                            _item = AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                            _result.add(_item)
                        }
                        // An empty result gives an empty list.
                        _result
                    }
            }

            // Index 10 returns exactly one PlaybackHistoryStatisticsData and never null. Indexes
            // 13, 14 and 16 repeat this with their own sql and args, while indexes 19, 23, 24 and
            // 25 read the same eight columns but return null when there is no row.
            10 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding follows the shared 1-based text rule.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // step is called once, not in a loop. Only the first row counts, and any
                        // later rows are never reached.
                        if (_stmt.step()) {
                            // The eight counts are read by position 0 to 7 with no lookup and no
                            // isNull check. Each is narrowed with toInt, keeping the low 32 bits.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            // Position 6 feeds listenedEphemeralAudiosCount and position 7 feeds
                            // completedCoursesCount. The select list must produce them in that
                            // order.
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // The constructor is called by name and lists completedCoursesCount
                            // before listenedEphemeralAudiosCount, the reverse of read positions 7
                            // and 6. Because the arguments are named, this order has no effect on
                            // which value lands in which field.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // With no row at all, error throws IllegalStateException inside use.
                            // The statement is still closed, and the caller gets the exception
                            // instead of a value.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                        }
                    }
            }

            // Index 11 returns PartialCourseEntity lists in the same way as index 3.
            11 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as 1-based text.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // The eight lookups are made once before the loop.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfContentId = v(_stmt, "contentId")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfStartTimeMs = v(_stmt, "startTimeMs")
                        val _columnIndexOfEndTimeMs = v(_stmt, "endTimeMs")
                        val _columnIndexOfCategory = v(_stmt, "category")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        // A query with no matches returns an empty list.
                        val _result = mutableListOf<PartialCourseEntity>()
                        while (_stmt.step()) {
                            val _item: PartialCourseEntity
                            val _tmpId: String
                            // The five text columns are read without null checks, matching the
                            // non-null constructor parameters.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpContentId: String
                            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                            val _tmpTitle: String
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            val _tmpDescription: String
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            val _tmpStartTimeMs: Long
                            // The start and end times stay raw Longs.
                            _tmpStartTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs)
                            val _tmpEndTimeMs: Long
                            _tmpEndTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs)
                            val _tmpCategory: String
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp)
                            // A null createdAt after conversion throws IllegalStateException and
                            // abandons the whole list.
                            if (_tmpCreatedAt == null) {
                                error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            }
                            // The positional constructor order must match PartialCourseEntity, as
                            // in index 3.
                            _item =
                                PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)
                            _result.add(_item)
                        }
                        _result
                    }
            }

            // Index 12 is the last CourseViewEntity list branch and follows index 0 step for step.
            12 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Text binding runs from position 1 in args order.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // The lookups run once before stepping.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfSubtitle = v(_stmt, "subtitle")
                        val _columnIndexOfIsFree = v(_stmt, "isFree")
                        val _columnIndexOfIsAvailable = v(_stmt, "isAvailable")
                        val _columnIndexOfImage = v(_stmt, "image")
                        val _columnIndexOfHeadImage = v(_stmt, "headImage")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfHlsTrackUri = v(_stmt, "hlsTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfHlsTrackUriTwo = v(_stmt, "hlsTrackUriTwo")
                        val _columnIndexOfIsDaily = v(_stmt, "isDaily")
                        val _columnIndexOfIsDailyRandomizationEnabled =
                            v(_stmt, "isDailyRandomizationEnabled")
                        val _columnIndexOfNumber = v(_stmt, "number")
                        val _columnIndexOfIsExtendingSessionAvailable =
                            v(_stmt, "isExtendingSessionAvailable")
                        val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
                        val _columnIndexOfHeadThumbnail = v(_stmt, "headThumbnail")
                        val _columnIndexOfDuration = v(_stmt, "duration")
                        val _columnIndexOfDurationTwo = v(_stmt, "durationTwo")
                        val _columnIndexOfDate = v(_stmt, "date")
                        val _columnIndexOfCourseType = v(_stmt, "courseType")
                        val _columnIndexOfPlayerTitle = v(_stmt, "playerTitle")
                        val _columnIndexOfIsShareable = v(_stmt, "isShareable")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfColorDark = v(_stmt, "colorDark")
                        val _columnIndexOfColorLight = v(_stmt, "colorLight")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfCourseSubtitle = v(_stmt, "courseSubtitle")
                        val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
                        val _columnIndexOfIsEphemeral = v(_stmt, "isEphemeral")
                        val _columnIndexOfIsMoment = v(_stmt, "isMoment")
                        val _columnIndexOfNewUntil = v(_stmt, "newUntil")
                        val _columnIndexOfIsEmbeddingBackgroundAudio =
                            v(_stmt, "isEmbeddingBackgroundAudio")
                        val _columnIndexOfAudioId = v(_stmt, "audioId")
                        val _columnIndexOfExtensionPositionInMillis =
                            v(_stmt, "extensionPositionInMillis")
                        val _columnIndexOfExtensionPositionInMillisTwo =
                            v(_stmt, "extensionPositionInMillisTwo")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
                        val _columnIndexOfCustomName = v(_stmt, "customName")
                        val _columnIndexOfProgressId = v(_stmt, "progressId")
                        val _columnIndexOfIsProgressSynchronized =
                            v(_stmt, "isProgressSynchronized")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfFileDownloadProgress =
                            v(_stmt, "fileDownloadProgress")
                        val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
                        val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
                        val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
                        val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
                        val _columnIndexOfIsUserSubscribed = v(_stmt, "isUserSubscribed")
                        // No rows gives an empty list.
                        val _result = mutableListOf<CourseViewEntity>()
                        while (_stmt.step()) {
                            val _item: CourseViewEntity
                            val _tmpId: String
                            // id becomes courseId.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpTitle: String?
                            if (_stmt.isNull(_columnIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                            }
                            val _tmpIsFree: Boolean
                            _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0
                            val _tmpIsAvailable: Boolean
                            _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
                            val _tmpImage: String?
                            if (_stmt.isNull(_columnIndexOfImage)) {
                                _tmpImage = null
                            } else {
                                _tmpImage = _stmt.getText(_columnIndexOfImage)
                            }
                            val _tmpHeadImage: String?
                            if (_stmt.isNull(_columnIndexOfHeadImage)) {
                                _tmpHeadImage = null
                            } else {
                                _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                            }
                            val _tmpRemoteTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                                _tmpRemoteTrackUri = null
                            } else {
                                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                            }
                            val _tmpHlsTrackUri: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                                _tmpHlsTrackUri = null
                            } else {
                                _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                            }
                            val _tmpRemoteTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                                _tmpRemoteTrackUriTwo = null
                            } else {
                                _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                            }
                            val _tmpHlsTrackUriTwo: String?
                            if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                                _tmpHlsTrackUriTwo = null
                            } else {
                                _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                            }
                            val _tmpIsDaily: Boolean
                            _tmpIsDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0
                            val _tmpIsDailyRandomizationEnabled: Boolean
                            _tmpIsDailyRandomizationEnabled =
                                _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
                            val _tmpNumber: Int?
                            if (_stmt.isNull(_columnIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                            }
                            val _tmpIsExtendingSessionAvailable: Boolean
                            _tmpIsExtendingSessionAvailable =
                                _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable)
                                    .toInt() != 0
                            val _tmpThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                            }
                            val _tmpHeadThumbnail: String?
                            if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                                _tmpHeadThumbnail = null
                            } else {
                                _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                            }
                            val _tmpDuration: Long?
                            if (_stmt.isNull(_columnIndexOfDuration)) {
                                _tmpDuration = null
                            } else {
                                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                            }
                            val _tmpDurationTwo: Long?
                            if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                                _tmpDurationTwo = null
                            } else {
                                _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                            }
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfDate)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfDate)
                            }
                            val _tmpDate: Instant?
                            _tmpDate = InstantConverter.toTimestamp(_tmp)
                            val _tmpCourseType: String
                            _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                            val _tmpPlayerTitle: String?
                            if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                                _tmpPlayerTitle = null
                            } else {
                                _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                            }
                            val _tmpIsShareable: Boolean
                            _tmpIsShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
                            val _tmpColorDark: String?
                            if (_stmt.isNull(_columnIndexOfColorDark)) {
                                _tmpColorDark = null
                            } else {
                                _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                            }
                            val _tmpColorLight: String?
                            if (_stmt.isNull(_columnIndexOfColorLight)) {
                                _tmpColorLight = null
                            } else {
                                _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                            }
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            }
                            val _tmpCourseSubtitle: String?
                            if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                                _tmpCourseSubtitle = null
                            } else {
                                _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
                            }
                            val _tmpIsReadMoreExtended: Boolean
                            _tmpIsReadMoreExtended =
                                _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
                            val _tmpIsEphemeral: Boolean
                            _tmpIsEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0
                            val _tmpIsMoment: Boolean
                            _tmpIsMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfNewUntil)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
                            }
                            val _tmpNewUntil: Instant?
                            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
                            val _tmpIsEmbeddingBackgroundAudio: Boolean
                            _tmpIsEmbeddingBackgroundAudio =
                                _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio)
                                    .toInt() != 0
                            val _tmpAudioId: String?
                            if (_stmt.isNull(_columnIndexOfAudioId)) {
                                _tmpAudioId = null
                            } else {
                                _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                            }
                            val _tmpExtensionPositionInMillis: Long
                            _tmpExtensionPositionInMillis =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                            val _tmpExtensionPositionInMillisTwo: Long
                            _tmpExtensionPositionInMillisTwo =
                                _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            val _tmp_4: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
                            val _tmp_5: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfIsFinished)) {
                                _tmp_6 = null
                            } else {
                                // The raw isFinished integer goes through _tmp_6 so that NULL
                                // survives as null.
                                _tmp_6 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                            }
                            val _tmpIsFinished: Boolean?
                            if (_tmp_6 == null) {
                                _tmpIsFinished = null
                            } else {
                                _tmpIsFinished = _tmp_6 != 0
                            }
                            val _tmpFavoriteId: Int?
                            if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                                _tmpFavoriteId = null
                            } else {
                                _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                            }
                            val _tmpCustomName: String?
                            if (_stmt.isNull(_columnIndexOfCustomName)) {
                                _tmpCustomName = null
                            } else {
                                _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                            }
                            val _tmpProgressId: String?
                            if (_stmt.isNull(_columnIndexOfProgressId)) {
                                _tmpProgressId = null
                            } else {
                                _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                            }
                            val _tmpIsProgressSynchronized: Boolean
                            _tmpIsProgressSynchronized =
                                _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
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
                            val _tmpFileDownloadProgress: Float?
                            if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                                _tmpFileDownloadProgress = null
                            } else {
                                // Progress is narrowed from Double to Float, and NULL stays null.
                                _tmpFileDownloadProgress =
                                    _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                                        .toFloat()
                            }
                            val _tmpIsProgressVisible: Boolean
                            _tmpIsProgressVisible =
                                _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
                            val _tmp_7: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_7)
                            val _tmpIsSmartDownloaded: Boolean
                            _tmpIsSmartDownloaded =
                                _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
                            val _tmpBackupDailyId: Int?
                            if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                                _tmpBackupDailyId = null
                            } else {
                                _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                            }
                            val _tmpCourseMoreInfoId: String?
                            if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                                _tmpCourseMoreInfoId = null
                            } else {
                                _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                            }
                            val _tmp_8: Long?
                            if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getLong(_columnIndexOfFavoritedAt)
                            }
                            val _tmpFavoritedAt: Instant?
                            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_8)
                            val _tmpIsUserSubscribed: Boolean
                            _tmpIsUserSubscribed =
                                _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            // The named arguments match the index 0 mapping.
                            _item =
                                CourseViewEntity(
                                    titleValue = _tmpTitle,
                                    subtitleValue = _tmpSubtitle,
                                    isFree = _tmpIsFree,
                                    isAvailableValue = _tmpIsAvailable,
                                    imageValue = _tmpImage,
                                    headImageValue = _tmpHeadImage,
                                    favoriteId = _tmpFavoriteId,
                                    progressId = _tmpProgressId,
                                    isProgressSynchronized = _tmpIsProgressSynchronized,
                                    remoteTrackUri = _tmpRemoteTrackUri,
                                    hlsTrackUri = _tmpHlsTrackUri,
                                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                                    localTrackUri = _tmpLocalTrackUri,
                                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                                    backupDailyId = _tmpBackupDailyId,
                                    number = _tmpNumber,
                                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                                    thumbnail = _tmpThumbnail,
                                    headThumbnail = _tmpHeadThumbnail,
                                    duration = _tmpDuration,
                                    durationTwo = _tmpDurationTwo,
                                    isFinished = _tmpIsFinished,
                                    finishedAt = _tmpFinishedAt,
                                    date = _tmpDate,
                                    courseType = _tmpCourseType,
                                    fileDownloadProgress = _tmpFileDownloadProgress,
                                    isProgressVisible = _tmpIsProgressVisible,
                                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                                    courseId = _tmpId,
                                    isShareable = _tmpIsShareable,
                                    isDaily = _tmpIsDaily,
                                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                                    playerTitle = _tmpPlayerTitle,
                                    favoritedAt = _tmpFavoritedAt,
                                    customName = _tmpCustomName,
                                    updatedAt = _tmpUpdatedAt,
                                    createdAt = _tmpCreatedAt,
                                    colorDark = _tmpColorDark,
                                    colorLight = _tmpColorLight,
                                    downloadedAt = _tmpDownloadedAt,
                                    isSmartDownloaded = _tmpIsSmartDownloaded,
                                    courseMoreInfoId = _tmpCourseMoreInfoId,
                                    description = _tmpDescription,
                                    courseSubtitle = _tmpCourseSubtitle,
                                    isReadMoreExtended = _tmpIsReadMoreExtended,
                                    audioId = _tmpAudioId,
                                    newUntil = _tmpNewUntil,
                                    isMoment = _tmpIsMoment,
                                    isUserSubscribed = _tmpIsUserSubscribed,
                                    isEphemeral = _tmpIsEphemeral,
                                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                                )
                            _result.add(_item)
                        }
                        // The list is returned after use closes the statement.
                        _result
                    }
            }

            // Index 13 returns a required statistics record: the first row's eight counts, or an
            // IllegalStateException when there is no row.
            13 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text from position 1.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // A single step decides between building the record and failing.
                        if (_stmt.step()) {
                            // The counts are read by position 0 to 7 and narrowed to Int.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // Named arguments make the position-to-field pairing explicit:
                            // position 6 goes to listenedEphemeralAudiosCount and position 7 to
                            // completedCoursesCount.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // An empty result throws inside use, so the statement is closed before
                            // the exception leaves invoke.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                        }
                    }
            }

            // Index 14 has the same required single-row shape as indexes 10 and 13.
            14 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // The shared binding rule applies.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // Only the first row is examined.
                        if (_stmt.step()) {
                            // The eight positional reads mirror index 10.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // The record is the value of use and of this branch.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // No row means an IllegalStateException rather than a null result.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                        }
                    }
            }

            // Index 15 returns a MutableList<PlaybackDetailsEntity>, one per row, holding only the
            // playback fields.
            15 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text from position 1.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Five lookups are made before the loop.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        // An empty result gives an empty list.
                        val _result = mutableListOf<PlaybackDetailsEntity>()
                        while (_stmt.step()) {
                            val _item: PlaybackDetailsEntity
                            val _tmpId: String
                            // id is read as non-null text.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpPlaybackPositionInMillis: Long
                            // The playback position is a raw Long with no null check.
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            // lastTimeListenedAt goes through _tmp and the converter, and null is
                            // allowed.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp)
                            // finishedAt goes through _tmp_1 and the converter, and null is
                            // allowed.
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                            }
                            val _tmpFinishedAt: Instant?
                            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmpIsFinished: Boolean
                            // Here isFinished is a non-null Boolean read with no isNull check,
                            // unlike the nullable three-state isFinished in the course branches. 0
                            // gives false and anything else gives true.
                            _tmpIsFinished = _stmt.getLong(_columnIndexOfIsFinished).toInt() != 0
                            // PlaybackDetailsEntity is built by position: id, position, last
                            // listened, finished at, then the finished flag. Swapping the two
                            // Instant? arguments would still compile.
                            _item =
                                PlaybackDetailsEntity(_tmpId,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpFinishedAt,_tmpIsFinished)
                            _result.add(_item)
                        }
                        // The list is returned through use.
                        _result
                    }
            }

            // Index 16 is another required statistics branch. The run wrapper returns the value of
            // use unchanged.
            16 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as 1-based text.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // One step decides between the record and the error.
                        if (_stmt.step()) {
                            // Counts come from positions 0 to 7.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // The named constructor pairs each count with its field.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // An empty result throws IllegalStateException after use has closed
                            // the statement.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                        }
                    }
            }

            // Index 17 builds AuthorWithDetailsEntity lists in the same way as index 9.
            17 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding starts at position 1, while the reads below start at column 0.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Columns are read by position: author id, name, details id and two optional texts.
                        val _result = mutableListOf<AuthorWithDetailsEntity>()
                        // One pair is built per row, with no grouping.
                        while (_stmt.step()) {
                            val _item: AuthorWithDetailsEntity
                            val _tmpAuthor: AuthorEntity2
                            val _tmpId: String
                            // Columns 0 and 1 give the author's id and name as non-null text.
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            _tmpAuthor = AuthorEntity2(_tmpId,_tmpName)
                            val _tmpDetails: AuthorDetailsEntity
                            val _tmpDetailsId: String
                            // Column 2 gives the details id.
                            _tmpDetailsId = _stmt.getText(2)
                            val _tmpBio: String?
                            if (_stmt.isNull(3)) {
                                _tmpBio = null
                            } else {
                                _tmpBio = _stmt.getText(3)
                            }
                            val _tmpImageUri: String?
                            if (_stmt.isNull(4)) {
                                _tmpImageUri = null
                            } else {
                                _tmpImageUri = _stmt.getText(4)
                            }
                            _tmpDetails =
                                AuthorDetailsEntity(_tmpDetailsId,_tmpBio,_tmpImageUri)
                            // Author and details are paired into one element.
                            _item = AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                            _result.add(_item)
                        }
                        // No rows gives an empty list.
                        _result
                    }
            }

            // Index 18 only executes: bind, step once, return Unit.
            18 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // The binding rule is the shared one.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // step runs the statement once, and its result is dropped.
                        _stmt.step()
                    }
                // The branch yields Unit.
                Unit
            }

            // Index 19 returns the first row's statistics or null. With no row it gives null
            // instead of throwing, so callers of this index must handle a null result.
            19 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text from position 1.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // Only one step is taken, and later rows are ignored.
                        if (_stmt.step()) {
                            // The eight counts are read by position and narrowed with toInt.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // The record is built with named arguments.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // null becomes the value of use and of invoke when the query yields no
                            // row.
                            null
                        }
                    }
            }

            // Index 20 is execute-only, like indexes 1 and 18.
            20 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as 1-based text.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // A single step, with its Boolean discarded.
                        _stmt.step()
                    }
                // Unit is returned.
                Unit
            }

            // Index 21 is execute-only as well.
            21 -> run {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // The binding rule is unchanged.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // One step, with its result dropped.
                        _stmt.step()
                    }
                // The branch yields Unit.
                Unit
            }

            // Index 22 returns FileEntity lists in the same way as index 8.
            22 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Text binding runs from position 1.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Eleven lookups are made before the loop.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfRemoteTrackUri = v(_stmt, "remoteTrackUri")
                        val _columnIndexOfRemoteTrackUriTwo = v(_stmt, "remoteTrackUriTwo")
                        val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
                        val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
                        val _columnIndexOfIsVisible = v(_stmt, "isVisible")
                        val _columnIndexOfProgress = v(_stmt, "progress")
                        val _columnIndexOfIsDownloading = v(_stmt, "isDownloading")
                        val _columnIndexOfUpdatedAt = v(_stmt, "updatedAt")
                        val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
                        val _columnIndexOfIsSmartDownload = v(_stmt, "isSmartDownload")
                        // An empty result gives an empty list.
                        val _result = mutableListOf<FileEntity>()
                        while (_stmt.step()) {
                            val _item: FileEntity
                            val _tmpId: String
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpRemoteTrackUri: String
                            // remoteTrackUri is non-null text in FileEntity, so there is no isNull
                            // check here.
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
                            _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                            val _tmpProgress: Float
                            // progress is a non-null Float narrowed from Double.
                            _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                            val _tmpIsDownloading: Boolean
                            // isDownloading is decoded as a flag, independent of progress.
                            _tmpIsDownloading =
                                _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
                            }
                            // updatedAt may convert to null.
                            val _tmpUpdatedAt: Instant?
                            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
                            val _tmp_1: Long?
                            if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                            }
                            // downloadedAt may convert to null.
                            val _tmpDownloadedAt: Instant?
                            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
                            val _tmpIsSmartDownload: Boolean
                            _tmpIsSmartDownload =
                                _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0
                            // The positional constructor order must match FileEntity, as in index
                            // 8.
                            _item =
                                FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                            _result.add(_item)
                        }
                        // The list is returned through use.
                        _result
                    }
            }

            // Index 23 returns the first row's statistics or null, like index 19.
            23 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as 1-based text.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // A single step decides between a record and null.
                        if (_stmt.step()) {
                            // The counts are read by position 0 to 7.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // Named arguments pair each count with its field.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // No row gives null.
                            null
                        }
                    }
            }

            // Index 24 has the same nullable single-row shape.
            24 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // The shared binding rule applies.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // Only the first row is used.
                        if (_stmt.step()) {
                            // The eight positional reads are narrowed with toInt.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // The record is built by name.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // No row gives null.
                            null
                        }
                    }
            }

            // Index 25 is the last nullable statistics branch.
            25 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as text from position 1.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // One step only.
                        if (_stmt.step()) {
                            // Positions 0 to 7 hold the counts.
                            val _tmpListenedCoursesCount = _stmt.getLong(0).toInt()
                            val _tmpListenedMeditationsCount = _stmt.getLong(1).toInt()
                            val _tmpListenedSoundscapesCount = _stmt.getLong(2).toInt()
                            val _tmpListenedMusicCount = _stmt.getLong(3).toInt()
                            val _tmpListenedDailiesCount = _stmt.getLong(4).toInt()
                            val _tmpListenedSleepCount = _stmt.getLong(5).toInt()
                            val _tmpListenedEphemeralAudiosCount = _stmt.getLong(6).toInt()
                            val _tmpCompletedCoursesCount = _stmt.getLong(7).toInt()
                            // Named arguments decouple read order from parameter order.
                            PlaybackHistoryStatisticsData(listenedCoursesCount = _tmpListenedCoursesCount,listenedMeditationsCount = _tmpListenedMeditationsCount,listenedSoundscapesCount = _tmpListenedSoundscapesCount,listenedMusicCount = _tmpListenedMusicCount,listenedDailiesCount = _tmpListenedDailiesCount,listenedSleepCount = _tmpListenedSleepCount,completedCoursesCount = _tmpCompletedCoursesCount,listenedEphemeralAudiosCount = _tmpListenedEphemeralAudiosCount)
                        } else {
                            // No row gives null.
                            null
                        }
                    }
            }

            // Index 26 returns a MutableList<PartialCourseWithStatsEntity>. Each element wraps a
            // PartialCourseEntity and adds playback and bookmark fields read from the same row.
            26 -> {
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Arguments are bound as 1-based text.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }

                        // Thirteen lookups cover the eight partial-course columns and five
                        // statistics columns, all made before stepping.
                        val _columnIndexOfId = v(_stmt, "id")
                        val _columnIndexOfContentId = v(_stmt, "contentId")
                        val _columnIndexOfTitle = v(_stmt, "title")
                        val _columnIndexOfDescription = v(_stmt, "description")
                        val _columnIndexOfStartTimeMs = v(_stmt, "startTimeMs")
                        val _columnIndexOfEndTimeMs = v(_stmt, "endTimeMs")
                        val _columnIndexOfCategory = v(_stmt, "category")
                        val _columnIndexOfCreatedAt = v(_stmt, "createdAt")
                        val _columnIndexOfPlaybackPositionInMillis =
                            v(_stmt, "playbackPositionInMillis")
                        val _columnIndexOfIsFinished = v(_stmt, "isFinished")
                        val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
                        val _columnIndexOfIsBookmarked = v(_stmt, "isBookmarked")
                        val _columnIndexOfBookmarkedAt = v(_stmt, "bookmarkedAt")
                        // An empty result gives an empty list.
                        val _result = mutableListOf<PartialCourseWithStatsEntity>()
                        while (_stmt.step()) {
                            val _item: PartialCourseWithStatsEntity
                            // The statistics fields are read first and the partial course second.
                            // Both come from the current row, so this order changes no value.
                            val _tmpPlaybackPositionInMillis: Long
                            _tmpPlaybackPositionInMillis =
                                _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                            // isFinished is a non-null flag here, read with no isNull check.
                            val _tmpIsFinished: Boolean
                            _tmpIsFinished = _stmt.getLong(_columnIndexOfIsFinished).toInt() != 0
                            // lastTimeListenedAt goes through _tmp and the converter, and null is
                            // allowed.
                            val _tmp: Long?
                            if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                            }
                            val _tmpLastTimeListenedAt: Instant?
                            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp)
                            val _tmpIsBookmarked: Boolean
                            // isBookmarked is a zero-or-not flag.
                            _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt() != 0
                            // bookmarkedAt is declared before its raw temporary and may convert to
                            // null. Nothing here ties it to isBookmarked.
                            val _tmpBookmarkedAt: Instant?
                            val _tmp_2: Long?
                            if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getLong(_columnIndexOfBookmarkedAt)
                            }
                            _tmpBookmarkedAt = InstantConverter.toTimestamp(_tmp_2)
                            val _tmpPartialCourse: PartialCourseEntity
                            val _tmpId: String
                            // The partial-course text columns are read as non-null text.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpContentId: String
                            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                            val _tmpTitle: String
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                            val _tmpDescription: String
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                            val _tmpStartTimeMs: Long
                            // The start and end times stay raw Longs.
                            _tmpStartTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs)
                            val _tmpEndTimeMs: Long
                            _tmpEndTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs)
                            val _tmpCategory: String
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                            // createdAt goes through _tmp_3 before conversion.
                            val _tmp_3: Long?
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt: Instant?
                            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_3)
                            // A null createdAt throws IllegalStateException. The statistics
                            // already read for this row are discarded along with the list.
                            if (_tmpCreatedAt == null) {
                                error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            }
                            // The inner entity is built by position and must match
                            // PartialCourseEntity's parameter order.
                            _tmpPartialCourse =
                                PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)
                            // The wrapper is built by position: course, finished flag, playback
                            // position, last listened, bookmark flag, then bookmark time. The two
                            // Instant? values could be swapped without a compile error.
                            _item =
                                PartialCourseWithStatsEntity(_tmpPartialCourse,_tmpIsFinished,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpIsBookmarked,_tmpBookmarkedAt)
                            // Elements are appended in step order.
                            _result.add(_item)
                        }
                        // The list is returned through use.
                        _result
                    }
            }

            else -> run {
                // Any index without its own case runs here as execute-only: cast, prepare, bind,
                // one step, then Unit. An index such as 27 or -1 therefore runs the statement and
                // returns Unit instead of failing.
                val _sqlConn = p1 as SqlConnection
                _sqlConn.prepare(sql)
                    .use { _stmt ->
                        var _argIndex = 1
                        // Binding follows the same 1-based text rule.
                        args.forEach { _value -> _stmt.bindText(_argIndex++, _value as String) }
                        // One step, with its Boolean dropped.
                        _stmt.step()
                    }
                // Unit is returned for every index that reaches this branch.
                Unit
            }
        }
    }
}
