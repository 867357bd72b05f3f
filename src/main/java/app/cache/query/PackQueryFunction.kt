/*
 * Reads pack rows and course-in-pack rows from a connection of type a and turns each row into an
 * entity object, picking the query by a case number fixed when the object is built. invoke
 * dispatches on caseId to queryPacks, to queryCourses, or to EnumConverters.queryPackIds. Each
 * private reader works the same way. It hands its SQL to connection.Y0 and calls v once per column
 * name before any row is read. It then loops while _stmt.U0() returns true, adding one object per
 * row, and closes the statement in a finally block. The dao object is shared by every call, for
 * the timestamp converter and for the fallback query.
 */
package app.cache.query

import app.entity.PackViewEntity
import app.entity.PackCourseViewData
import com.bumptech.glide.h_2.v
import gc.a
import kotlinx.datetime.Instant as k_2

class PackQueryFunction(@JvmField val dao: EnumConverters, @JvmField val caseId: Int) : Function1<a, Any>{
    /**
     * Returns Any because the branches produce different types. Cases 0 and 2 give
     * ArrayList<PackViewEntity>, cases 1 and 3 give ArrayList<PackCourseViewData>, and every other
     * caseId gives whatever EnumConverters.queryPackIds returns. A caller has to cast to the type
     * matching the caseId it constructed with. For example, caseId 4 or -1 both fall to the else
     * branch.
     */
    override operator fun invoke(param: a): Any {
        // Cases 2 and 3 run the same queries as cases 0 and 1.
        return when(caseId){
            0 -> queryPacks(param)
            1 -> queryCourses(param)
            2 -> queryPacks(param)
            3 -> queryCourses(param)
            else -> EnumConverters.queryPackIds(dao, param)
        }
    }

    /**
     * Reads every row of PackViewEntity into a new list, sorted by number and then by id
     * ascending. There is no WHERE clause, so rows whose isHidden flag is set are returned as
     * well. An empty table yields an empty list. If any read or the constructor throws, the
     * finally block closes the statement, the exception propagates, and the rows collected so far
     * are dropped.
     */
    private fun queryPacks(connection: a): ArrayList<PackViewEntity> {
        // SELECT * takes whatever columns PackViewEntity currently defines. Each name handed to v
        // below has to be among them, so renaming a column there means renaming it here too.
        val _stmt = connection.Y0("SELECT * FROM PackViewEntity  ORDER BY number, id ASC")
        try {
            // All v calls happen once per query, before the first row is read. The loop then
            // reuses these stored values for every row, so adding a column means adding a line
            // here and a matching read inside the loop.
            val _columnIndexOfId = v(_stmt, "id")
            val _columnIndexOfParentId = v(_stmt, "parentId")
            val _columnIndexOfTitle = v(_stmt, "title")
            val _columnIndexOfImage = v(_stmt, "image")
            val _columnIndexOfType = v(_stmt, "type")
            val _columnIndexOfNumber = v(_stmt, "number")
            val _columnIndexOfIsAutoPlayVisible = v(_stmt, "isAutoPlayVisible")
            val _columnIndexOfCategory = v(_stmt, "category")
            val _columnIndexOfIsHidden = v(_stmt, "isHidden")
            val _columnIndexOfDescription = v(_stmt, "description")
            val _columnIndexOfIsDisplayingPackImageForCourses = v(_stmt, "isDisplayingPackImageForCourses")
            val _columnIndexOfIsReadMoreExtended = v(_stmt, "isReadMoreExtended")
            val _columnIndexOfThumbnail = v(_stmt, "thumbnail")
            val _columnIndexOfLabel = v(_stmt, "label")
            val _columnIndexOfLabelUntil = v(_stmt, "labelUntil")
            val _columnIndexOfPublishDate = v(_stmt, "publishDate")
            val _columnIndexOfIsMasterPack = v(_stmt, "isMasterPack")
            val _columnIndexOfBackgroundColor = v(_stmt, "backgroundColor")
            val _columnIndexOfCarouselColor = v(_stmt, "carouselColor")
            val _columnIndexOfCoursesCount = v(_stmt, "coursesCount")
            val _columnIndexOfIsFinished = v(_stmt, "isFinished")
            val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedCourseDate = v(_stmt, "finishedCourseDate")
            val _columnIndexOfPackDuration = v(_stmt, "packDuration")
            val _columnIndexOfPackPlaybackProgress = v(_stmt, "packPlaybackProgress")
            val _columnIndexOfFinishedCourseDuration = v(_stmt, "finishedCourseDuration")
            val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
            val _columnIndexOfIsDownloaded = v(_stmt, "isDownloaded")
            val _columnIndexOfIsBookmarked = v(_stmt, "isBookmarked")
            val _columnIndexOfBookmarkedAt = v(_stmt, "bookmarkedAt")
            val _columnIndexOfIsCaldeLixPack = v(_stmt, "isCaldeLixPack")
            val _columnIndexOfIsPinned = v(_stmt, "isPinned")
            val _columnIndexOfCaldeLixCompletedCount = v(_stmt, "caldeLixCompletedCount")
            // Starts empty. If the query returns no rows, the loop body never runs and this empty
            // list is what the method returns.
            val _result = ArrayList<PackViewEntity>()
            // Each pass handles one row and appends exactly one PackViewEntity, so the list keeps
            // the ORDER BY order. The loop ends as soon as _stmt.U0() returns false.
            while (_stmt.U0()) {
                val _item: PackViewEntity
                val _tmpId: String
                // id is read with y0 and no isNull check. The same holds for category and
                // description further down, so these three non-null String values depend on the
                // columns holding data.
                _tmpId = _stmt.y0(_columnIndexOfId)
                // Nullable text columns all follow one pattern. isNull is tested first, y0 is
                // called only when the column has a value, and otherwise the Kotlin value is set
                // to null.
                val _tmpParentId: String?
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.y0(_columnIndexOfParentId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.y0(_columnIndexOfTitle)
                }
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    _tmpImage = _stmt.y0(_columnIndexOfImage)
                }
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.y0(_columnIndexOfType)
                }
                // number is nullable. A present value is read as Long and narrowed with toInt, so
                // a stored 7 becomes 7. A value outside Int range would keep only its low 32 bits,
                // as Long.toInt does.
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                }
                // Flag columns are stored as integers. Each is read as Long, narrowed to Int, and
                // compared with zero, so 1 gives true, 0 gives false, and 2 also gives true. Every
                // Boolean in this method is built this way, with no isNull check.
                val _tmpIsAutoPlayVisible: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsAutoPlayVisible).toInt()
                _tmpIsAutoPlayVisible = _tmp != 0
                val _tmpCategory: String
                _tmpCategory = _stmt.y0(_columnIndexOfCategory)
                val _tmpIsHidden: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_1 != 0
                // Pack description is a non-null String read directly, unlike the course reader
                // below, where description is nullable and checked with isNull.
                val _tmpDescription: String
                _tmpDescription = _stmt.y0(_columnIndexOfDescription)
                val _tmpIsDisplayingPackImageForCourses: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDisplayingPackImageForCourses).toInt()
                _tmpIsDisplayingPackImageForCourses = _tmp_2 != 0
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_3 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _stmt.y0(_columnIndexOfThumbnail)
                }
                val _tmpLabel: String?
                if (_stmt.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _stmt.y0(_columnIndexOfLabel)
                }
                // Timestamp columns pass through a nullable Long. isNull decides between null and
                // the stored number, and dao.instantConverter.toTimestamp turns that into a k_2?,
                // so the null case reaches the converter instead of being handled here.
                val _tmpLabelUntil: k_2?
                val _tmp_4: Long?
                if (_stmt.isNull(_columnIndexOfLabelUntil)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfLabelUntil)
                }
                // The same converter instance serves labelUntil, publishDate, lastTimeListenedAt,
                // finishedCourseDate, downloadedAt and bookmarkedAt, so changing how it maps
                // numbers changes all six fields at once.
                _tmpLabelUntil = dao.instantConverter.toTimestamp(_tmp_4)
                val _tmpPublishDate: k_2?
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfPublishDate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfPublishDate)
                }
                _tmpPublishDate = dao.instantConverter.toTimestamp(_tmp_5)
                // isMasterPack uses the same nonzero-is-true rule as the other flags.
                val _tmpIsMasterPack: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsMasterPack).toInt()
                _tmpIsMasterPack = _tmp_6 != 0
                val _tmpBackgroundColor: String?
                if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null
                } else {
                    _tmpBackgroundColor = _stmt.y0(_columnIndexOfBackgroundColor)
                }
                val _tmpCarouselColor: String?
                if (_stmt.isNull(_columnIndexOfCarouselColor)) {
                    _tmpCarouselColor = null
                } else {
                    _tmpCarouselColor = _stmt.y0(_columnIndexOfCarouselColor)
                }
                val _tmpCoursesCount: Int
                // coursesCount and caldeLixCompletedCount are read as plain Ints with no null
                // check, and are narrowed from Long with toInt.
                _tmpCoursesCount = _stmt.getLong(_columnIndexOfCoursesCount).toInt()
                val _tmpIsFinished: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                _tmpIsFinished = _tmp_7 != 0
                val _tmpLastTimeListenedAt: k_2?
                val _tmp_8: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                }
                _tmpLastTimeListenedAt = dao.instantConverter.toTimestamp(_tmp_8)
                val _tmpFinishedCourseDate: k_2?
                val _tmp_9: Long?
                if (_stmt.isNull(_columnIndexOfFinishedCourseDate)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _stmt.getLong(_columnIndexOfFinishedCourseDate)
                }
                _tmpFinishedCourseDate = dao.instantConverter.toTimestamp(_tmp_9)
                // packDuration, packPlaybackProgress and finishedCourseDuration stay as raw
                // nullable Longs with no converter, unlike the timestamp columns around them.
                // Their units are whatever the table stores.
                val _tmpPackDuration: Long?
                if (_stmt.isNull(_columnIndexOfPackDuration)) {
                    _tmpPackDuration = null
                } else {
                    _tmpPackDuration = _stmt.getLong(_columnIndexOfPackDuration)
                }
                val _tmpPackPlaybackProgress: Long?
                if (_stmt.isNull(_columnIndexOfPackPlaybackProgress)) {
                    _tmpPackPlaybackProgress = null
                } else {
                    _tmpPackPlaybackProgress = _stmt.getLong(_columnIndexOfPackPlaybackProgress)
                }
                val _tmpFinishedCourseDuration: Long?
                if (_stmt.isNull(_columnIndexOfFinishedCourseDuration)) {
                    _tmpFinishedCourseDuration = null
                } else {
                    _tmpFinishedCourseDuration = _stmt.getLong(_columnIndexOfFinishedCourseDuration)
                }
                val _tmpDownloadedAt: k_2?
                val _tmp_10: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _stmt.getLong(_columnIndexOfDownloadedAt)
                }
                _tmpDownloadedAt = dao.instantConverter.toTimestamp(_tmp_10)
                // isDownloaded and downloadedAt are read independently. Nothing here requires a
                // true flag to come with a non-null date, or the reverse, and the same holds for
                // isBookmarked and bookmarkedAt.
                val _tmpIsDownloaded: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
                _tmpIsDownloaded = _tmp_11 != 0
                val _tmpIsBookmarked: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                _tmpIsBookmarked = _tmp_12 != 0
                val _tmpBookmarkedAt: k_2?
                val _tmp_13: Long?
                if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _stmt.getLong(_columnIndexOfBookmarkedAt)
                }
                _tmpBookmarkedAt = dao.instantConverter.toTimestamp(_tmp_13)
                // isCaldeLixPack and isPinned are plain flags read with the nonzero rule, without
                // any null check.
                val _tmpIsCaldeLixPack: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfIsCaldeLixPack).toInt()
                _tmpIsCaldeLixPack = _tmp_14 != 0
                val _tmpIsPinned: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
                _tmpIsPinned = _tmp_15 != 0
                val _tmpCaldeLixCompletedCount: Int
                _tmpCaldeLixCompletedCount = _stmt.getLong(_columnIndexOfCaldeLixCompletedCount).toInt()
                // Arguments follow the PackViewEntity constructor's parameter order, not the order
                // the columns were read. For example, caldeLixCompletedCount is read last but
                // passed eighth. Same-typed neighbours would swap silently, so edit this list
                // against the constructor.
                _item = PackViewEntity(_tmpId,_tmpParentId,_tmpTitle,_tmpImage,_tmpType,_tmpNumber,_tmpIsAutoPlayVisible,_tmpCaldeLixCompletedCount,_tmpCategory,_tmpIsHidden,_tmpCoursesCount,_tmpIsFinished,_tmpDescription,_tmpIsDisplayingPackImageForCourses,_tmpIsReadMoreExtended,_tmpThumbnail,_tmpIsCaldeLixPack,_tmpLastTimeListenedAt,_tmpPackDuration,_tmpPackPlaybackProgress,_tmpFinishedCourseDuration,_tmpFinishedCourseDate,_tmpPublishDate,_tmpIsMasterPack,_tmpIsBookmarked,_tmpBookmarkedAt,_tmpIsDownloaded,_tmpDownloadedAt,_tmpBackgroundColor,_tmpCarouselColor,_tmpLabel,_tmpLabelUntil,_tmpIsPinned)
                // The item is added right after construction, so a row whose reads or constructor
                // call throws never appears in the list.
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller receives the list.
            return _result
        } finally {
            // close runs on both the normal and the exception path. _stmt is local and is not used
            // again after this line.
            _stmt.close()
        }
    }

    /**
     * Builds one PackCourseViewData per pack-course link, combining course columns from
     * CourseViewEntity with packId, coursePackNumber and isPrimaryPack from pack_course. The INNER
     * JOINs drop courses that have no pack_course row and links whose packId has no row in pack. A
     * course linked to three packs therefore appears three times, once per link. An empty join
     * gives an empty list, and the statement is closed in finally as in queryPacks.
     */
    private fun queryCourses(connection: a): ArrayList<PackCourseViewData>{
        // The pack table is joined only to sort by pack.number, and none of its columns are
        // returned. Within a pack, free courses come before paid ones and available before
        // unavailable, because DESC puts 1 ahead of 0. Ties are then broken by coursePackNumber
        // and course.id. For example, in pack number 1 a free course with coursePackNumber 5 comes
        // before a paid one with coursePackNumber 2. The outer SELECT lists its columns by name,
        // so a new CourseViewEntity column is not returned until it is added to that list.
        val _stmt = connection.Y0("SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `packId`, `coursePackNumber`, `isPrimaryPack` FROM (\n            SELECT course.*, packCourse.packId, packCourse.coursePackNumber, packCourse.isPrimaryPack FROM CourseViewEntity as course\n            INNER JOIN pack_course as packCourse ON packCourse.courseId = course.id\n            INNER JOIN pack as pack ON pack.id = packCourse.packId\n            ORDER BY pack.number ASC, course.isFree DESC, course.isAvailable DESC, packCourse.coursePackNumber, course.id ASC\n        )")
        try {
            // There are 56 v calls here, one for each name in the outer SELECT list. A name
            // missing from that list cannot be used here even if CourseViewEntity has it.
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
            val _columnIndexOfIsDailyRandomizationEnabled = v(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber = v(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable = v(_stmt, "isExtendingSessionAvailable")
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
            val _columnIndexOfIsEmbeddingBackgroundAudio = v(_stmt, "isEmbeddingBackgroundAudio")
            val _columnIndexOfAudioId = v(_stmt, "audioId")
            val _columnIndexOfExtensionPositionInMillis = v(_stmt, "extensionPositionInMillis")
            val _columnIndexOfExtensionPositionInMillisTwo = v(_stmt, "extensionPositionInMillisTwo")
            val _columnIndexOfPlaybackPositionInMillis = v(_stmt, "playbackPositionInMillis")
            val _columnIndexOfLastTimeListenedAt = v(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedAt = v(_stmt, "finishedAt")
            val _columnIndexOfIsFinished = v(_stmt, "isFinished")
            val _columnIndexOfFavoriteId = v(_stmt, "favoriteId")
            val _columnIndexOfProgressId = v(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized = v(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri = v(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = v(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress = v(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible = v(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt = v(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded = v(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId = v(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId = v(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt = v(_stmt, "favoritedAt")
            // These three come from the pack_course side of the join, not from the course. The
            // same course id can therefore carry a different packId, coursePackNumber and
            // isPrimaryPack in each of its rows.
            val _columnIndexOfPackId = v(_stmt, "packId")
            val _columnIndexOfCoursePackNumber = v(_stmt, "coursePackNumber")
            val _columnIndexOfIsPrimaryPack = v(_stmt, "isPrimaryPack")
            // Starts empty and receives rows in the join's sort order. No deduplication is done,
            // so repeated course ids remain.
            val _result = ArrayList<PackCourseViewData>()
            // One PackCourseViewData per row. The loop stops when _stmt.U0() returns false.
            while (_stmt.U0()) {
                val _item: PackCourseViewData
                val _tmpId: String
                // id is read without an isNull check. courseType is read the same way below, so
                // both non-null Strings depend on the columns having values.
                _tmpId = _stmt.y0(_columnIndexOfId)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.y0(_columnIndexOfTitle)
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.y0(_columnIndexOfSubtitle)
                }
                val _tmpIsFree: Boolean
                val _tmp: Int
                // isFree and isAvailable are the same columns the ORDER BY sorts on descending.
                // Any nonzero value becomes true, so 1 and 2 both read as true here.
                _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp != 0
                val _tmpIsAvailable: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_1 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    _tmpImage = _stmt.y0(_columnIndexOfImage)
                }
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) {
                    _tmpHeadImage = null
                } else {
                    _tmpHeadImage = _stmt.y0(_columnIndexOfHeadImage)
                }
                // The four remote and HLS track URI columns are independent nullable Strings. Any
                // combination of them can be null, and the constructor receives them as they are.
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                    _tmpRemoteTrackUri = null
                } else {
                    _tmpRemoteTrackUri = _stmt.y0(_columnIndexOfRemoteTrackUri)
                }
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                    _tmpHlsTrackUri = null
                } else {
                    _tmpHlsTrackUri = _stmt.y0(_columnIndexOfHlsTrackUri)
                }
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                    _tmpRemoteTrackUriTwo = null
                } else {
                    _tmpRemoteTrackUriTwo = _stmt.y0(_columnIndexOfRemoteTrackUriTwo)
                }
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                    _tmpHlsTrackUriTwo = null
                } else {
                    _tmpHlsTrackUriTwo = _stmt.y0(_columnIndexOfHlsTrackUriTwo)
                }
                val _tmpIsDaily: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_2 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    // number is nullable and narrowed from Long with toInt, just like the pack
                    // reader's number.
                    _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                }
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _stmt.y0(_columnIndexOfThumbnail)
                }
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                    _tmpHeadThumbnail = null
                } else {
                    _tmpHeadThumbnail = _stmt.y0(_columnIndexOfHeadThumbnail)
                }
                // duration and durationTwo are raw nullable Longs, passed through with no
                // converter.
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
                val _tmpDate: k_2?
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfDate)
                }
                // date, updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt,
                // downloadedAt and favoritedAt all go through dao.instantConverter.toTimestamp
                // with a nullable Long, as in queryPacks.
                _tmpDate = dao.instantConverter.toTimestamp(_tmp_5)
                val _tmpCourseType: String
                _tmpCourseType = _stmt.y0(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                    _tmpPlayerTitle = null
                } else {
                    _tmpPlayerTitle = _stmt.y0(_columnIndexOfPlayerTitle)
                }
                val _tmpIsShareable: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_6 != 0
                val _tmpUpdatedAt: k_2?
                val _tmp_7: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                _tmpUpdatedAt = dao.instantConverter.toTimestamp(_tmp_7)
                val _tmpCreatedAt: k_2?
                val _tmp_8: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                _tmpCreatedAt = dao.instantConverter.toTimestamp(_tmp_8)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) {
                    _tmpColorDark = null
                } else {
                    _tmpColorDark = _stmt.y0(_columnIndexOfColorDark)
                }
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) {
                    _tmpColorLight = null
                } else {
                    _tmpColorLight = _stmt.y0(_columnIndexOfColorLight)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.y0(_columnIndexOfDescription)
                }
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                    _tmpCourseSubtitle = null
                } else {
                    _tmpCourseSubtitle = _stmt.y0(_columnIndexOfCourseSubtitle)
                }
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_9 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_10 != 0
                val _tmpIsMoment: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_11 != 0
                val _tmpNewUntil: k_2?
                val _tmp_12: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _stmt.getLong(_columnIndexOfNewUntil)
                }
                _tmpNewUntil = dao.instantConverter.toTimestamp(_tmp_12)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmpAudioId = null
                } else {
                    _tmpAudioId = _stmt.y0(_columnIndexOfAudioId)
                }
                // The three position columns are read straight as Long with no isNull check, so
                // the constructor always receives a number for them, never null.
                val _tmpExtensionPositionInMillis: Long
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmpLastTimeListenedAt: k_2?
                val _tmp_14: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                }
                _tmpLastTimeListenedAt = dao.instantConverter.toTimestamp(_tmp_14)
                val _tmpFinishedAt: k_2?
                val _tmp_15: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = _stmt.getLong(_columnIndexOfFinishedAt)
                }
                _tmpFinishedAt = dao.instantConverter.toTimestamp(_tmp_15)
                val _tmpIsFinished: Boolean
                val _tmp_16: Int
                _tmp_16 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                _tmpIsFinished = _tmp_16 != 0
                // favoriteId is a nullable Int. When present it is read as Long and narrowed with
                // toInt, and backupDailyId below is handled the same way.
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                    _tmpFavoriteId = null
                } else {
                    _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                }
                // progressId and isProgressSynchronized are read separately. A null progressId can
                // come with either flag value.
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) {
                    _tmpProgressId = null
                } else {
                    _tmpProgressId = _stmt.y0(_columnIndexOfProgressId)
                }
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_17 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                    _tmpLocalTrackUri = null
                } else {
                    _tmpLocalTrackUri = _stmt.y0(_columnIndexOfLocalTrackUri)
                }
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                    _tmpLocalTrackUriTwo = null
                } else {
                    _tmpLocalTrackUriTwo = _stmt.y0(_columnIndexOfLocalTrackUriTwo)
                }
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                    _tmpFileDownloadProgress = null
                } else {
                    // Read as Double and narrowed to Float. For example, 0.5 stays exactly 0.5,
                    // while 0.1 becomes the nearest Float value.
                    _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                }
                val _tmpIsProgressVisible: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_18 != 0
                val _tmpDownloadedAt: k_2?
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _stmt.getLong(_columnIndexOfDownloadedAt)
                }
                _tmpDownloadedAt = dao.instantConverter.toTimestamp(_tmp_19)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_20 != 0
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
                    _tmpCourseMoreInfoId = _stmt.y0(_columnIndexOfCourseMoreInfoId)
                }
                val _tmpFavoritedAt: k_2?
                val _tmp_21: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                    _tmp_21 = null
                } else {
                    _tmp_21 = _stmt.getLong(_columnIndexOfFavoritedAt)
                }
                _tmpFavoritedAt = dao.instantConverter.toTimestamp(_tmp_21)
                // packId is null-checked even though it comes through the join, so the nullable
                // type is kept whatever the join produces.
                val _tmpPackId: String?
                if (_stmt.isNull(_columnIndexOfPackId)) {
                    _tmpPackId = null
                } else {
                    _tmpPackId = _stmt.y0(_columnIndexOfPackId)
                }
                val _tmpCoursePackNumber: Int?
                if (_stmt.isNull(_columnIndexOfCoursePackNumber)) {
                    _tmpCoursePackNumber = null
                } else {
                    _tmpCoursePackNumber = _stmt.getLong(_columnIndexOfCoursePackNumber).toInt()
                }
                val _tmpIsPrimaryPack: Boolean
                val _tmp_22: Int
                // isPrimaryPack follows the nonzero-is-true rule with no null check, even though
                // it comes from the joined link row.
                _tmp_22 = _stmt.getLong(_columnIndexOfIsPrimaryPack).toInt()
                _tmpIsPrimaryPack = _tmp_22 != 0
                // Arguments follow PackCourseViewData's parameter order, not the read order. For
                // example, _tmpId is passed 31st and the two extension positions are passed last.
                // Many neighbours share a type, such as the String? track URIs and the Long
                // positions, so a swapped pair would still compile. Any edit here has to be
                // checked against the constructor.
                _item = PackCourseViewData(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpIsMoment,_tmpPlayerTitle,_tmpFavoritedAt,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpPackId,_tmpCoursePackNumber,_tmpNewUntil,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpIsPrimaryPack,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                _result.add(_item)
            }
            // As in queryPacks, the finally block closes the statement before this list reaches
            // the caller.
            return _result
        } finally {
            // Closes the statement on success and on failure alike. A partial list is never
            // returned, because an exception skips the return statement.
            _stmt.close()
        }
    }
}
