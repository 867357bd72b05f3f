/*
 * Picks, by the tableIndex fixed at construction, one INSERT OR REPLACE statement and one way of
 * filling its placeholders from an entity object. c() returns the SQL text, and a() writes the
 * entity's fields onto the statement at positions 1..N in the same order as that text's column
 * list, so the two when blocks must stay in step for every index. Indices 0 to 28 each have their
 * own branch in both methods, and several of them share a table, such as 7, 9 and 11 for
 * playback_details. Any other value, including negatives, falls to the program table in both
 * methods. Before they are passed on, nullable fields are checked, timestamps go through
 * InstantConverter, booleans become 1L or 0L, and enum values become their constant names.
 */
package app.cache.query

import app.entity.AuthorCourseEntity
import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity2
import app.entity.AuthorPackEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseTagEntity
import app.entity.CustomNameEntity
import app.entity.FileEntity
import app.entity.PackMoreInfoEntity
import app.entity.PartialCourseEntity
import app.entity.PlaylistEntity
import app.entity.QuoteEntity
import gc.c_2
import ub.w_2

/**
 * Insert adapter shared by several tables; [tableIndex] selects the SQL and the entity binding.
 */
class MultiEntityInsertAdapter(
    val tableIndex: Int,
) : w_2<Any>() {

    // The second argument is not used.
    constructor(tableIndex: Int, owner: Any?) : this(tableIndex)
    
    /**
     * Returns the SQL for tableIndex. The column order in each string fixes the position numbers
     * that a() uses for the same index, so a column added here must also be added at the matching
     * position there, and every later position must shift. With INSERT OR REPLACE, SQLite deletes
     * a row that clashes on a primary or unique key and then writes the new row instead of
     * failing. Any index outside 0..28 gets the program insert, for example 29 or -1. Index 26 has
     * one placeholder, so a() fills only position 1.
     */
    override fun c(): String {
        return when (tableIndex) {
            // Several indices return identical text: 0 and 28, 3 and 21, 4 and 22, 5 and 23, 6 and
            // 24, 8 and 17, 10 and 13, and 7, 9 and 11. In a(), each of these groups has the same
            // binding code as well.
            0 -> "INSERT OR REPLACE INTO `course_more_info` (`id`,`summary`) VALUES (?,?)"
            1 -> "INSERT OR REPLACE INTO `pack_more_info` (`id`,`info`) VALUES (?,?)"
            2 -> "INSERT OR REPLACE INTO `quote` (`id`,`authorId`,`readerId`,`text`,`courseId`,`imageUri`,`imagePosition`,`quoteType`,`notificationDate`) VALUES (?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `author` (`id`,`name`) VALUES (?,?)"
            4 -> "INSERT OR REPLACE INTO `author_pack` (`authorId`,`packHash`,`type`,`position`) VALUES (?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `author_course` (`authorId`,`courseId`,`type`,`position`) VALUES (?,?,?,?)"
            6 -> "INSERT OR REPLACE INTO `author_details` (`id`,`bio`,`imageUri`) VALUES (?,?,?)"
            // playback_details has five placeholders, and index 7 binds them as id, position, two
            // converted times and a 1/0 flag. Indices 9 and 11 repeat this text word for word.
            7 -> "INSERT OR REPLACE INTO `playback_details` (`id`,`playbackPositionInMillis`,`lastTimeListenedAt`,`finishedAt`,`isFinished`) VALUES (?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `partial_course` (`id`,`contentId`,`title`,`description`,`startTimeMs`,`endTimeMs`,`category`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"
            9 -> "INSERT OR REPLACE INTO `playback_details` (`id`,`playbackPositionInMillis`,`lastTimeListenedAt`,`finishedAt`,`isFinished`) VALUES (?,?,?,?,?)"
            10 -> "INSERT OR REPLACE INTO `playback_history` (`id`,`courseId`,`partialCourseId`,`playedAt`,`type`,`sessionDurationSeconds`,`isSynchronized`,`totalDurationSeconds`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?)"
            11 -> "INSERT OR REPLACE INTO `playback_details` (`id`,`playbackPositionInMillis`,`lastTimeListenedAt`,`finishedAt`,`isFinished`) VALUES (?,?,?,?,?)"
            // The file insert has eleven placeholders. In a(), position 7 (progress) is the only
            // one passed to m rather than to Z, g or n.
            12 -> "INSERT OR REPLACE INTO `file` (`id`,`remoteTrackUri`,`remoteTrackUriTwo`,`localTrackUri`,`localTrackUriTwo`,`isVisible`,`progress`,`isDownloading`,`updatedAt`,`downloadedAt`,`isSmartDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            13 -> "INSERT OR REPLACE INTO `playback_history` (`id`,`courseId`,`partialCourseId`,`playedAt`,`type`,`sessionDurationSeconds`,`isSynchronized`,`totalDurationSeconds`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?)"
            14 -> "INSERT OR REPLACE INTO `custom_name` (`id`,`name`) VALUES (?,?)"
            15 -> "INSERT OR REPLACE INTO `tag` (`id`,`type`,`value`) VALUES (?,?,?)"
            16 -> "INSERT OR REPLACE INTO `course_tag` (`tagId`,`courseId`,`type`) VALUES (?,?,?)"
            17 -> "INSERT OR REPLACE INTO `partial_course` (`id`,`contentId`,`title`,`description`,`startTimeMs`,`endTimeMs`,`category`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"
            // The course insert has 37 columns. The course branch of a() (index 18) numbers its
            // calls 1 through 37 in exactly this order, ending with the two
            // extensionPositionInMillis columns.
            18 -> "INSERT OR REPLACE INTO `course` (`id`,`title`,`subtitle`,`isFree`,`isAvailable`,`image`,`headImage`,`trackUri`,`hlsTrackUri`,`trackUriTwo`,`hlsTrackUriTwo`,`isDaily`,`isMoment`,`number`,`isExtendingSessionAvailable`,`thumbnail`,`headThumbnail`,`duration`,`durationTwo`,`date`,`isDailyRandomizationEnabled`,`courseType`,`playerTitle`,`isShareable`,`updatedAt`,`createdAt`,`colorDark`,`colorLight`,`description`,`courseSubtitle`,`isReadMoreExtended`,`audioId`,`newUntil`,`isEphemeral`,`isEmbeddingBackgroundAudio`,`extensionPositionInMillis`,`extensionPositionInMillisTwo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            19 -> "INSERT OR REPLACE INTO `playlist` (`id`,`clientId`,`title`,`description`,`imageUri`,`type`,`createdAt`,`updatedAt`,`newUntil`,`isHidden`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // playlist_session stores sessionType as text, and a() writes it as the FeedItemType
            // constant's name.
            20 -> "INSERT OR REPLACE INTO `playlist_session` (`sessionId`,`playlistId`,`sessionType`,`sessionPlaylistNumber`) VALUES (?,?,?,?)"
            21 -> "INSERT OR REPLACE INTO `author` (`id`,`name`) VALUES (?,?)"
            22 -> "INSERT OR REPLACE INTO `author_pack` (`authorId`,`packHash`,`type`,`position`) VALUES (?,?,?,?)"
            23 -> "INSERT OR REPLACE INTO `author_course` (`authorId`,`courseId`,`type`,`position`) VALUES (?,?,?,?)"
            24 -> "INSERT OR REPLACE INTO `author_details` (`id`,`bio`,`imageUri`) VALUES (?,?,?)"
            // favorite_course is filled from BookmarkedEntity, and the entity's bookmarkedId goes
            // into the id column.
            25 -> "INSERT OR REPLACE INTO `favorite_course` (`id`,`type`,`bookmarkedAt`) VALUES (?,?,?)"
            26 -> "INSERT OR REPLACE INTO `backup_daily_course` (`id`) VALUES (?)"
            27 -> "INSERT OR REPLACE INTO `moment` (`id`,`scheduledDate`) VALUES (?,?)"
            28 -> "INSERT OR REPLACE INTO `course_more_info` (`id`,`summary`) VALUES (?,?)"
            else -> "INSERT OR REPLACE INTO `program` (`id`,`title`,`subtitle`,`description`,`summary`,`summaryTitle`,`label`,`labelUntil`,`isNewUntil`,`publishDate`,`isAutoPlayEnabled`,`category`,`type`,`interval`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }
    
    /**
     * Writes the fields of entity onto statement for the SQL that c() returns for the same
     * tableIndex. Each branch first casts entity with as, so an object of the wrong class throws
     * ClassCastException before any position is filled. Positions start at 1 and follow the column
     * list exactly. In the shown calls, text values go to Z and whole numbers and converted times
     * go to g. For a nullable field, n receives only the position when the value is null.
     */
    override fun a(statement: c_2, entity: Any) {
        when (tableIndex) {
            // Indices 17 and 8 bind PartialCourseEntity the same way. createdAt is run through
            // InstantConverter.toEpochMillis, and a null result sends position 8 to n instead of
            // g.
            17 -> {
                val item = entity as PartialCourseEntity
                // The entity field is named partialCourseId, but it fills the id column at
                // position 1.
                statement.Z(1, item.partialCourseId)
                statement.Z(2, item.contentId)
                statement.Z(3, item.title)
                statement.Z(4, item.description)
                // startTimeMs and endTimeMs go straight to g with no null check, unlike createdAt.
                statement.g(5, item.startTimeMs)
                statement.g(6, item.endTimeMs)
                statement.Z(7, item.category)
                val _tmpCreatedAt = converter.InstantConverter.toEpochMillis(item.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.n(8)
                } else {
                    statement.g(8, _tmpCreatedAt)
                }
            }
            // Same binding as index 17, because c() gives both indices the partial_course insert.
            8 -> {
                val item = entity as PartialCourseEntity
                statement.Z(1, item.partialCourseId)
                statement.Z(2, item.contentId)
                statement.Z(3, item.title)
                statement.Z(4, item.description)
                statement.g(5, item.startTimeMs)
                statement.g(6, item.endTimeMs)
                statement.Z(7, item.category)
                val _tmpCreatedAt = converter.InstantConverter.toEpochMillis(item.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.n(8)
                } else {
                    statement.g(8, _tmpCreatedAt)
                }
            }
            // Indices 0 and 28 share this two-column course_more_info binding. Both id and summary
            // go to Z without a null check.
            0 -> {
                val item = entity as CourseMoreInfoEntity
                statement.Z(1, item.id)
                statement.Z(2, item.summary)
            }
            28 -> {
                val item = entity as CourseMoreInfoEntity
                statement.Z(1, item.id)
                statement.Z(2, item.summary)
            }
            // course_tag takes three text values in column order: tagId, courseId, then type. It
            // has no numeric column.
            16 -> {
                val item = entity as CourseTagEntity
                statement.Z(1, item.tagId)
                statement.Z(2, item.courseId)
                statement.Z(3, item.type)
            }
            // Indices 23 and 5 bind author_course the same way. position is widened with toLong()
            // before g, so a position of 3 is written as 3L.
            23 -> {
                val item = entity as AuthorCourseEntity
                statement.Z(1, item.authorId)
                statement.Z(2, item.courseId)
                statement.Z(3, item.type)
                statement.g(4, item.position.toLong())
            }
            5 -> {
                val item = entity as AuthorCourseEntity
                statement.Z(1, item.authorId)
                statement.Z(2, item.courseId)
                statement.Z(3, item.type)
                statement.g(4, item.position.toLong())
            }
            // For author_details, bio and imageUri are each copied into a local first. That lets
            // Kotlin smart-cast the local to non-null for the Z call, and when it is null, its
            // position (2 or 3) goes to n instead.
            6 -> {
                val item = entity as AuthorDetailsEntity
                statement.Z(1, item.id)
                val _tmpBio = item.bio
                if (_tmpBio == null) {
                    statement.n(2)
                } else {
                    statement.Z(2, _tmpBio)
                }
                val _tmpImageUri = item.imageUri
                if (_tmpImageUri == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpImageUri)
                }
            }
            // Same binding as index 6. Both write author_details.
            24 -> {
                val item = entity as AuthorDetailsEntity
                statement.Z(1, item.id)
                val _tmpBio = item.bio
                if (_tmpBio == null) {
                    statement.n(2)
                } else {
                    statement.Z(2, _tmpBio)
                }
                val _tmpImageUri = item.imageUri
                if (_tmpImageUri == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpImageUri)
                }
            }
            // sessionType is turned into text by a when that has no else branch. Because the when
            // is used as a value, Kotlin requires it to cover every FeedItemType case, so adding a
            // case stops compilation here until a string is given for it. Each case maps to its
            // own name, for example FeedItemType.Clip becomes "Clip".
            20 -> {
                val item = entity as app.entity.PlaylistSessionEntity
                statement.Z(1, item.sessionId)
                statement.Z(2, item.playlistId)
                val _tmpSessionType = 
    when(item.sessionType) {
        app.entity.FeedItemType.Course -> "Course"
        app.entity.FeedItemType.Clip -> "Clip"
        app.entity.FeedItemType.Daily -> "Daily"
        app.entity.FeedItemType.Moment -> "Moment"
        app.entity.FeedItemType.ShowEpisode -> "ShowEpisode"
    }
                statement.Z(3, _tmpSessionType)
                // sessionPlaylistNumber is widened with toLong() for position 4.
                statement.g(4, item.sessionPlaylistNumber.toLong())
            }
            // custom_name takes two non-null text values: id and name.
            14 -> {
                val item = entity as CustomNameEntity
                statement.Z(1, item.id)
                statement.Z(2, item.name)
            }
            // bookmarkType is mapped to text by an exhaustive when over the seven ContentSource
            // cases. For example, ContentSource.Playlist writes "Playlist" at position 2.
            25 -> {
                val item = entity as app.entity.BookmarkedEntity
                statement.Z(1, item.bookmarkedId)
                val _tmpBookmarkType = 
    when(item.bookmarkType) {
        app.entity.ContentSource.Course -> "Course"
        app.entity.ContentSource.Clip -> "Clip"
        app.entity.ContentSource.Daily -> "Daily"
        app.entity.ContentSource.Moment -> "Moment"
        app.entity.ContentSource.Pack -> "Pack"
        app.entity.ContentSource.Playlist -> "Playlist"
        app.entity.ContentSource.Program -> "Program"
    }
                statement.Z(2, _tmpBookmarkType)
                // bookmarkedAt is converted with toEpochMillis, and a null result sends position 3
                // to n.
                val _tmpBookmarkedAt = converter.InstantConverter.toEpochMillis(item.bookmarkedAt)
                if (_tmpBookmarkedAt == null) {
                    statement.n(3)
                } else {
                    statement.g(3, _tmpBookmarkedAt)
                }
            }
            // backup_daily_course has a single column, so only the id at position 1 is written.
            26 -> {
                val item = entity as app.entity.BackupDailyCourseEntity
                statement.Z(1, item.id)
            }
            // For the file row, remoteTrackUri is written unconditionally. The other three track
            // URIs are nullable, and each one falls back to n at its own position (3, 4 or 5).
            12 -> {
                val item = entity as FileEntity
                statement.Z(1, item.id)
                statement.Z(2, item.remoteTrackUri)
                val _tmpRemoteTrackUriTwo = item.remoteTrackUriTwo
                if (_tmpRemoteTrackUriTwo == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpRemoteTrackUriTwo)
                }
                val _tmpLocalTrackUri = item.localTrackUri
                if (_tmpLocalTrackUri == null) {
                    statement.n(4)
                } else {
                    statement.Z(4, _tmpLocalTrackUri)
                }
                val _tmpLocalTrackUriTwo = item.localTrackUriTwo
                if (_tmpLocalTrackUriTwo == null) {
                    statement.n(5)
                } else {
                    statement.Z(5, _tmpLocalTrackUriTwo)
                }
                // Booleans are stored as integers: true gives 1L and false gives 0L. So a visible
                // file puts 1 in column 6.
                val _tmp = if(item.isVisible) 1L else 0L
                statement.g(6, _tmp)
                // m receives the value first and the position second. That is the reverse of the
                // order used for Z, g and n everywhere else in this method.
                statement.m(item.progress, 7)
                val _tmp_1 = if(item.isDownloading) 1L else 0L
                statement.g(8, _tmp_1)
                // updatedAt and downloadedAt are converted independently. Either one can be null
                // while the other is set.
                val _tmpUpdatedAt = converter.InstantConverter.toEpochMillis(item.updatedAt)
                if (_tmpUpdatedAt == null) {
                    statement.n(9)
                } else {
                    statement.g(9, _tmpUpdatedAt)
                }
                val _tmpDownloadedAt = converter.InstantConverter.toEpochMillis(item.downloadedAt)
                if (_tmpDownloadedAt == null) {
                    statement.n(10)
                } else {
                    statement.g(10, _tmpDownloadedAt)
                }
                // isSmartDownload fills the last file placeholder, position 11.
                val _tmp_2 = if(item.isSmartDownload) 1L else 0L
                statement.g(11, _tmp_2)
            }
            // For a playlist, id, title and description are written without null checks. clientId
            // and imageUri may be null.
            19 -> {
                val item = entity as PlaylistEntity
                statement.Z(1, item.id)
                val _tmpClientId = item.clientId
                if (_tmpClientId == null) {
                    statement.n(2)
                } else {
                    statement.Z(2, _tmpClientId)
                }
                statement.Z(3, item.title)
                statement.Z(4, item.description)
                val _tmpImageUri = item.imageUri
                if (_tmpImageUri == null) {
                    statement.n(5)
                } else {
                    statement.Z(5, _tmpImageUri)
                }
                // The playlist type is turned into text by CacheHelper.playlistTypeToString rather
                // than by an inline when, as the other enum columns are. Column 6 receives
                // whatever string that call returns.
                statement.Z(6, CacheHelper.playlistTypeToString(item.type))
                // Three timestamps follow at positions 7, 8 and 9. Each has its own null fallback
                // to n.
                val _tmpCreatedAt = converter.InstantConverter.toEpochMillis(item.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.n(7)
                } else {
                    statement.g(7, _tmpCreatedAt)
                }
                val _tmpUpdatedAt = converter.InstantConverter.toEpochMillis(item.updatedAt)
                if (_tmpUpdatedAt == null) {
                    statement.n(8)
                } else {
                    statement.g(8, _tmpUpdatedAt)
                }
                val _tmpNewUntil = converter.InstantConverter.toEpochMillis(item.newUntil)
                if (_tmpNewUntil == null) {
                    statement.n(9)
                } else {
                    statement.g(9, _tmpNewUntil)
                }
                // isHidden closes the ten playlist columns as 1L or 0L.
                val _tmp = if(item.isHidden) 1L else 0L
                statement.g(10, _tmp)
            }
            // This is the largest branch: 37 positions that must match the course column list in
            // c() one for one. Inserting a field anywhere shifts every later number, both here and
            // in the SQL.
            18 -> {
                val item = entity as CourseEntity
                statement.Z(1, item.id)
                val _tmpTitle = item.title
                if (_tmpTitle == null) {
                    statement.n(2)
                } else {
                    statement.Z(2, _tmpTitle)
                }
                val _tmpSubtitle = item.subtitle
                if (_tmpSubtitle == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpSubtitle)
                }
                // isFree and isAvailable occupy positions 4 and 5 as 1L or 0L.
                val _tmp = if(item.isFree) 1L else 0L
                statement.g(4, _tmp)
                val _tmp_1 = if(item.isAvailable) 1L else 0L
                statement.g(5, _tmp_1)
                val _tmpImage = item.image
                if (_tmpImage == null) {
                    statement.n(6)
                } else {
                    statement.Z(6, _tmpImage)
                }
                val _tmpHeadImage = item.headImage
                if (_tmpHeadImage == null) {
                    statement.n(7)
                } else {
                    statement.Z(7, _tmpHeadImage)
                }
                val _tmpTrackUri = item.trackUri
                if (_tmpTrackUri == null) {
                    statement.n(8)
                } else {
                    statement.Z(8, _tmpTrackUri)
                }
                val _tmpHlsTrackUri = item.hlsTrackUri
                if (_tmpHlsTrackUri == null) {
                    statement.n(9)
                } else {
                    statement.Z(9, _tmpHlsTrackUri)
                }
                val _tmpTrackUriTwo = item.trackUriTwo
                if (_tmpTrackUriTwo == null) {
                    statement.n(10)
                } else {
                    statement.Z(10, _tmpTrackUriTwo)
                }
                val _tmpHlsTrackUriTwo = item.hlsTrackUriTwo
                if (_tmpHlsTrackUriTwo == null) {
                    statement.n(11)
                } else {
                    statement.Z(11, _tmpHlsTrackUriTwo)
                }
                val _tmp_2 = if(item.isDaily) 1L else 0L
                statement.g(12, _tmp_2)
                val _tmp_3 = if(item.isMoment) 1L else 0L
                statement.g(13, _tmp_3)
                // number is nullable and widened with toLong(). A null number sends 14 to n.
                val _tmpNumber = item.number
                if (_tmpNumber == null) {
                    statement.n(14)
                } else {
                    statement.g(14, _tmpNumber.toLong())
                }
                val _tmp_4 = if(item.isExtendingSessionAvailable) 1L else 0L
                statement.g(15, _tmp_4)
                val _tmpThumbnail = item.thumbnail
                if (_tmpThumbnail == null) {
                    statement.n(16)
                } else {
                    statement.Z(16, _tmpThumbnail)
                }
                val _tmpHeadThumbnail = item.headThumbnail
                if (_tmpHeadThumbnail == null) {
                    statement.n(17)
                } else {
                    statement.Z(17, _tmpHeadThumbnail)
                }
                // duration and durationTwo are passed to g without toLong(), unlike number. A null
                // value sends its position to n.
                val _tmpDuration = item.duration
                if (_tmpDuration == null) {
                    statement.n(18)
                } else {
                    statement.g(18, _tmpDuration)
                }
                val _tmpDurationTwo = item.durationTwo
                if (_tmpDurationTwo == null) {
                    statement.n(19)
                } else {
                    statement.g(19, _tmpDurationTwo)
                }
                // date, updatedAt, createdAt and newUntil all go through toEpochMillis, each with
                // its own null check.
                val _tmpDate = converter.InstantConverter.toEpochMillis(item.date)
                if (_tmpDate == null) {
                    statement.n(20)
                } else {
                    statement.g(20, _tmpDate)
                }
                val _tmp_5 = if(item.isDailyRandomizationEnabled) 1L else 0L
                statement.g(21, _tmp_5)
                // courseType is written without a null check, unlike most course text fields.
                statement.Z(22, item.courseType)
                val _tmpPlayerTitle = item.playerTitle
                if (_tmpPlayerTitle == null) {
                    statement.n(23)
                } else {
                    statement.Z(23, _tmpPlayerTitle)
                }
                val _tmp_6 = if(item.isShareable) 1L else 0L
                statement.g(24, _tmp_6)
                val _tmpUpdatedAt = converter.InstantConverter.toEpochMillis(item.updatedAt)
                if (_tmpUpdatedAt == null) {
                    statement.n(25)
                } else {
                    statement.g(25, _tmpUpdatedAt)
                }
                val _tmpCreatedAt = converter.InstantConverter.toEpochMillis(item.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.n(26)
                } else {
                    statement.g(26, _tmpCreatedAt)
                }
                val _tmpColorDark = item.colorDark
                if (_tmpColorDark == null) {
                    statement.n(27)
                } else {
                    statement.Z(27, _tmpColorDark)
                }
                val _tmpColorLight = item.colorLight
                if (_tmpColorLight == null) {
                    statement.n(28)
                } else {
                    statement.Z(28, _tmpColorLight)
                }
                val _tmpDescription = item.description
                if (_tmpDescription == null) {
                    statement.n(29)
                } else {
                    statement.Z(29, _tmpDescription)
                }
                val _tmpCourseSubtitle = item.courseSubtitle
                if (_tmpCourseSubtitle == null) {
                    statement.n(30)
                } else {
                    statement.Z(30, _tmpCourseSubtitle)
                }
                // isReadMoreExtended sits between courseSubtitle and audioId, matching its slot in
                // the column list.
                val _tmp_7 = if(item.isReadMoreExtended) 1L else 0L
                statement.g(31, _tmp_7)
                val _tmpAudioId = item.audioId
                if (_tmpAudioId == null) {
                    statement.n(32)
                } else {
                    statement.Z(32, _tmpAudioId)
                }
                val _tmpNewUntil = converter.InstantConverter.toEpochMillis(item.newUntil)
                if (_tmpNewUntil == null) {
                    statement.n(33)
                } else {
                    statement.g(33, _tmpNewUntil)
                }
                val _tmp_8 = if(item.isEphemeral) 1L else 0L
                statement.g(34, _tmp_8)
                val _tmp_9 = if(item.isEmbeddingBackgroundAudio) 1L else 0L
                statement.g(35, _tmp_9)
                // The two extension positions are written unconditionally, as the final positions
                // 36 and 37.
                statement.g(36, item.extensionPositionInMillis)
                statement.g(37, item.extensionPositionInMillisTwo)
            }
            // For playback_history, courseId and type are always written. partialCourseId,
            // playedAt and sessionDurationSeconds may each send their position to n instead.
            10 -> {
                val item = entity as app.entity.PlaybackHistoryEntity
                statement.Z(1, item.id)
                statement.Z(2, item.courseId)
                val _tmpPartialCourseId = item.partialCourseId
                if (_tmpPartialCourseId == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpPartialCourseId)
                }
                val _tmpPlayedAt = converter.InstantConverter.toEpochMillis(item.playedAt)
                if (_tmpPlayedAt == null) {
                    statement.n(4)
                } else {
                    statement.g(4, _tmpPlayedAt)
                }
                statement.Z(5, item.type)
                // sessionDurationSeconds is widened with toLong() when present.
                // totalDurationSeconds and totalSessions at positions 8 and 9 are passed as they
                // are.
                val _tmpSessionDurationSeconds = item.sessionDurationSeconds
                if (_tmpSessionDurationSeconds == null) {
                    statement.n(6)
                } else {
                    statement.g(6, _tmpSessionDurationSeconds.toLong())
                }
                val _tmp = if(item.isSynchronized) 1L else 0L
                statement.g(7, _tmp)
                statement.g(8, item.totalDurationSeconds)
                statement.g(9, item.totalSessions)
            }
            // Same binding as index 10. Both write playback_history.
            13 -> {
                val item = entity as app.entity.PlaybackHistoryEntity
                statement.Z(1, item.id)
                statement.Z(2, item.courseId)
                val _tmpPartialCourseId = item.partialCourseId
                if (_tmpPartialCourseId == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpPartialCourseId)
                }
                val _tmpPlayedAt = converter.InstantConverter.toEpochMillis(item.playedAt)
                if (_tmpPlayedAt == null) {
                    statement.n(4)
                } else {
                    statement.g(4, _tmpPlayedAt)
                }
                statement.Z(5, item.type)
                val _tmpSessionDurationSeconds = item.sessionDurationSeconds
                if (_tmpSessionDurationSeconds == null) {
                    statement.n(6)
                } else {
                    statement.g(6, _tmpSessionDurationSeconds.toLong())
                }
                val _tmp = if(item.isSynchronized) 1L else 0L
                statement.g(7, _tmp)
                statement.g(8, item.totalDurationSeconds)
                statement.g(9, item.totalSessions)
            }
            // playbackPositionInMillis is always written. The two times are converted separately,
            // and isFinished is written as 1L or 0L whatever finishedAt holds.
            7 -> {
                val item = entity as app.entity.PlaybackDetailsEntity
                statement.Z(1, item.id)
                statement.g(2, item.playbackPositionInMillis)
                val _tmpLastTimeListenedAt = converter.InstantConverter.toEpochMillis(item.lastTimeListenedAt)
                if (_tmpLastTimeListenedAt == null) {
                    statement.n(3)
                } else {
                    statement.g(3, _tmpLastTimeListenedAt)
                }
                val _tmpFinishedAt = converter.InstantConverter.toEpochMillis(item.finishedAt)
                if (_tmpFinishedAt == null) {
                    statement.n(4)
                } else {
                    statement.g(4, _tmpFinishedAt)
                }
                val _tmp = if(item.isFinished) 1L else 0L
                statement.g(5, _tmp)
            }
            // Same binding as index 7, writing the same playback_details insert.
            9 -> {
                val item = entity as app.entity.PlaybackDetailsEntity
                statement.Z(1, item.id)
                statement.g(2, item.playbackPositionInMillis)
                val _tmpLastTimeListenedAt = converter.InstantConverter.toEpochMillis(item.lastTimeListenedAt)
                if (_tmpLastTimeListenedAt == null) {
                    statement.n(3)
                } else {
                    statement.g(3, _tmpLastTimeListenedAt)
                }
                val _tmpFinishedAt = converter.InstantConverter.toEpochMillis(item.finishedAt)
                if (_tmpFinishedAt == null) {
                    statement.n(4)
                } else {
                    statement.g(4, _tmpFinishedAt)
                }
                val _tmp = if(item.isFinished) 1L else 0L
                statement.g(5, _tmp)
            }
            // Same binding as indices 7 and 9.
            11 -> {
                val item = entity as app.entity.PlaybackDetailsEntity
                statement.Z(1, item.id)
                statement.g(2, item.playbackPositionInMillis)
                val _tmpLastTimeListenedAt = converter.InstantConverter.toEpochMillis(item.lastTimeListenedAt)
                if (_tmpLastTimeListenedAt == null) {
                    statement.n(3)
                } else {
                    statement.g(3, _tmpLastTimeListenedAt)
                }
                val _tmpFinishedAt = converter.InstantConverter.toEpochMillis(item.finishedAt)
                if (_tmpFinishedAt == null) {
                    statement.n(4)
                } else {
                    statement.g(4, _tmpFinishedAt)
                }
                val _tmp = if(item.isFinished) 1L else 0L
                statement.g(5, _tmp)
            }
            // For a quote, only id and text are written unconditionally. authorId, readerId,
            // courseId and imageUri each fall back to n at positions 2, 3, 5 and 6.
            2 -> {
                val item = entity as QuoteEntity
                statement.Z(1, item.id)
                val _tmpAuthorId = item.authorId
                if (_tmpAuthorId == null) {
                    statement.n(2)
                } else {
                    statement.Z(2, _tmpAuthorId)
                }
                val _tmpReaderId = item.readerId
                if (_tmpReaderId == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpReaderId)
                }
                statement.Z(4, item.text)
                val _tmpCourseId = item.courseId
                if (_tmpCourseId == null) {
                    statement.n(5)
                } else {
                    statement.Z(5, _tmpCourseId)
                }
                val _tmpImageUri = item.imageUri
                if (_tmpImageUri == null) {
                    statement.n(6)
                } else {
                    statement.Z(6, _tmpImageUri)
                }
                // imagePosition maps each of the nine Alignment cases to its own name. For
                // example, Alignment.BottomCenter writes "BottomCenter" at position 7.
                val _tmpImagePosition = 
    when(item.imagePosition) {
        app.entity.Alignment.TopLeft -> "TopLeft"
        app.entity.Alignment.TopCenter -> "TopCenter"
        app.entity.Alignment.TopRight -> "TopRight"
        app.entity.Alignment.CenterLeft -> "CenterLeft"
        app.entity.Alignment.CenterCenter -> "CenterCenter"
        app.entity.Alignment.CenterRight -> "CenterRight"
        app.entity.Alignment.BottomLeft -> "BottomLeft"
        app.entity.Alignment.BottomCenter -> "BottomCenter"
        app.entity.Alignment.BottomRight -> "BottomRight"
    }
                statement.Z(7, _tmpImagePosition)
                // quoteType maps the three LinkTarget cases to their names at position 8. As with
                // the other enum columns, the when is exhaustive and has no else.
                val _tmpQuoteType = 
    when(item.quoteType) {
        app.entity.LinkTarget.External -> "External"
        app.entity.LinkTarget.InAppExternal -> "InAppExternal"
        app.entity.LinkTarget.InAppInternal -> "InAppInternal"
    }
                statement.Z(8, _tmpQuoteType)
                // notificationDate uses dateToEpochMillis instead of toEpochMillis. The only other
                // field converted this way is scheduledDate in index 27.
                val _tmpNotificationDate = converter.InstantConverter.dateToEpochMillis(item.notificationDate)
                if (_tmpNotificationDate == null) {
                    statement.n(9)
                } else {
                    statement.g(9, _tmpNotificationDate)
                }
            }
            // moment stores an id and a scheduledDate. A null result from dateToEpochMillis sends
            // position 2 to n.
            27 -> {
                val item = entity as app.entity.MomentEntity
                statement.Z(1, item.id)
                val _tmpScheduledDate = converter.InstantConverter.dateToEpochMillis(item.scheduledDate)
                if (_tmpScheduledDate == null) {
                    statement.n(2)
                } else {
                    statement.g(2, _tmpScheduledDate)
                }
            }
            // pack_more_info takes two non-null text values: id and info.
            1 -> {
                val item = entity as PackMoreInfoEntity
                statement.Z(1, item.id)
                statement.Z(2, item.info)
            }
            // Indices 3 and 21 bind AuthorEntity2 the same way into the author table.
            3 -> {
                val item = entity as AuthorEntity2
                statement.Z(1, item.id)
                statement.Z(2, item.name)
            }
            21 -> {
                val item = entity as AuthorEntity2
                statement.Z(1, item.id)
                statement.Z(2, item.name)
            }
            // Indices 4 and 22 bind author_pack the same way. position is widened with toLong() at
            // position 4.
            4 -> {
                val item = entity as AuthorPackEntity
                statement.Z(1, item.authorId)
                statement.Z(2, item.packHash)
                statement.Z(3, item.type)
                statement.g(4, item.position.toLong())
            }
            22 -> {
                val item = entity as AuthorPackEntity
                statement.Z(1, item.authorId)
                statement.Z(2, item.packHash)
                statement.Z(3, item.type)
                statement.g(4, item.position.toLong())
            }
            // The tag row takes id, type and value as three non-null text values.
            15 -> {
                val item = entity as app.entity.TagEntity
                statement.Z(1, item.id)
                statement.Z(2, item.type)
                statement.Z(3, item.value)
            }
            else -> {
                // Reached for every tableIndex outside 0..28, matching the program insert in c().
                // For example, 29 casts entity to ProgramEntity. Only id and title are written
                // without a null check.
                val item = entity as app.entity.ProgramEntity
                statement.Z(1, item.id)
                statement.Z(2, item.title)
                val _tmpSubtitle = item.subtitle
                if (_tmpSubtitle == null) {
                    statement.n(3)
                } else {
                    statement.Z(3, _tmpSubtitle)
                }
                val _tmpDescription = item.description
                if (_tmpDescription == null) {
                    statement.n(4)
                } else {
                    statement.Z(4, _tmpDescription)
                }
                val _tmpSummary = item.summary
                if (_tmpSummary == null) {
                    statement.n(5)
                } else {
                    statement.Z(5, _tmpSummary)
                }
                val _tmpSummaryTitle = item.summaryTitle
                if (_tmpSummaryTitle == null) {
                    statement.n(6)
                } else {
                    statement.Z(6, _tmpSummaryTitle)
                }
                val _tmpLabel = item.label
                if (_tmpLabel == null) {
                    statement.n(7)
                } else {
                    statement.Z(7, _tmpLabel)
                }
                // labelUntil, isNewUntil and publishDate are converted with toEpochMillis into
                // positions 8, 9 and 10, each with its own null fallback.
                val _tmpLabelUntil = converter.InstantConverter.toEpochMillis(item.labelUntil)
                if (_tmpLabelUntil == null) {
                    statement.n(8)
                } else {
                    statement.g(8, _tmpLabelUntil)
                }
                val _tmpIsNewUntil = converter.InstantConverter.toEpochMillis(item.isNewUntil)
                if (_tmpIsNewUntil == null) {
                    statement.n(9)
                } else {
                    statement.g(9, _tmpIsNewUntil)
                }
                val _tmpPublishDate = converter.InstantConverter.toEpochMillis(item.publishDate)
                if (_tmpPublishDate == null) {
                    statement.n(10)
                } else {
                    statement.g(10, _tmpPublishDate)
                }
                val _tmp = if(item.isAutoPlayEnabled) 1L else 0L
                statement.g(11, _tmp)
                // category is a nullable enum, so it is checked for null first. Only a non-null
                // value is mapped to the name of its ContentPillar case.
                val _tmpCategory = item.category
                if (_tmpCategory == null) {
                    statement.n(12)
                } else {
                    val _tmp_1 = 
    when(_tmpCategory) {
        app.entity.ContentPillar.Life -> "Life"
        app.entity.ContentPillar.Practice -> "Practice"
        app.entity.ContentPillar.Theory -> "Theory"
    }
                    statement.Z(12, _tmp_1)
                }
                val _tmpType = item.type
                if (_tmpType == null) {
                    statement.n(13)
                } else {
                    // type is mapped the same way over the three CourseKind cases. A null type
                    // sends 13 to n.
                    val _tmp_2 = 
    when(_tmpType) {
        app.entity.CourseKind.Challenge -> "Challenge"
        app.entity.CourseKind.Course -> "Course"
        app.entity.CourseKind.CaldeLix -> "CaldeLix"
    }
                    statement.Z(13, _tmp_2)
                }
                val _tmpInterval = item.interval
                if (_tmpInterval == null) {
                    statement.n(14)
                } else {
                    // interval becomes "Day", "Phase" or "Unit" at position 14, or n(14) when it
                    // is null. For example, ProgramLevel.Phase writes "Phase".
                    val _tmp_3 = 
    when(_tmpInterval) {
        app.entity.ProgramLevel.Day -> "Day"
        app.entity.ProgramLevel.Phase -> "Phase"
        app.entity.ProgramLevel.Unit -> "Unit"
    }
                    statement.Z(14, _tmp_3)
                }
                // imageUrl fills the fifteenth and last program placeholder.
                val _tmpImageUrl = item.imageUrl
                if (_tmpImageUrl == null) {
                    statement.n(15)
                } else {
                    statement.Z(15, _tmpImageUrl)
                }
            }
        }
    }
}
