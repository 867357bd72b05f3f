/*
 * Writes rows into the app's cache tables through Room's insert-adapter contract: createQuery
 * supplies the SQL text and bind fills a prepared statement from one entity. One integer kind,
 * fixed at construction, picks both the statement and the entity type, so the two when expressions
 * must stay in step: the N-th column named in a kind's statement is bound at index N in that
 * kind's bind branch. Nullable fields become SQL NULL, booleans become 1 or 0, enums become their
 * constant names as text, and instants go through InstantConverter to epoch milliseconds. Every
 * kind above 28 or below 0 falls to the experiment table.
 */
package app.cache.query

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter as InsertAdapter
import app.entity.AuthorEntity as AuthorEntity2
import app.entity.AuthorPackEntity
import app.entity.AuthorCourseEntity
import app.entity.AuthorDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackupDailyCourseEntity
import app.entity.BookmarkedEntity
import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import app.entity.FileEntity
import app.entity.PlaybackHistoryEntity
import app.entity.CustomNameEntity
import app.entity.TagEntity
import app.entity.CourseTagEntity
import app.entity.PartialCourseEntity
import app.entity.CourseEntity
import app.entity.MomentEntity
import app.entity.CourseMoreInfoEntity
import app.entity.PlaybackDetailsEntity
import app.entity.UserExperimentVariantEntity
import app.entity.ExperimentEntity
import app.entity.ContentSource
import app.entity.CollectionKind
import converter.InstantConverter

/** Insert statements for the entity tables; [kind] selects the table and the entity type. */
class EntityInsertAdapter(
    val kind: Int
) : InsertAdapter<Any>() {

    // The second argument is not used.
    constructor(kind: Int, unused: Any?) : this(kind)

    /**
     * Returns one fixed SQL string per kind and builds nothing from entity data, so every value
     * reaches SQLite through the placeholders filled in bind. Kinds 0 to 28 are listed one by one,
     * and any other value, negatives included, yields the experiment insert. Most statements use
     * INSERT OR REPLACE, so when a row with the same primary or unique key already exists, it is
     * deleted and the new row is written in its place.
     */
    override fun createQuery(): String = when (kind) {
        // Kind 0 has two placeholders, filled at indices 1 and 2 in bind's kind 0 branch; kind 23
        // below produces this same statement.
        0 -> "INSERT OR REPLACE INTO `author` (`id`,`name`) VALUES (?,?)"
        // The column order authorId, packHash, type, position must match bind indices 1 to 4; kind
        // 24 repeats this text.
        1 -> "INSERT OR REPLACE INTO `author_pack` (`authorId`,`packHash`,`type`,`position`) VALUES (?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `author_course` (`authorId`,`courseId`,`type`,`position`) VALUES (?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `author_details` (`id`,`bio`,`imageUri`) VALUES (?,?,?)"
        4 -> "INSERT OR REPLACE INTO `background_audios` (`index`,`audioId`,`duration`,`remoteUrl`,`fileId`,`category`) VALUES (?,?,?,?,?,?)"
        // Kind 5 is the only INSERT OR ABORT here: a key conflict makes the statement fail with a
        // constraint error and undoes that statement's changes, instead of replacing the existing
        // row.
        5 -> "INSERT OR ABORT INTO `background_audios_details` (`index`,`audioId`,`progress`,`isCurrentlySelected`,`category`) VALUES (?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `background_audios_category` (`id`,`index`) VALUES (?,?)"
        // Kind 7 writes a single column; kind 19 writes the same table with the same text.
        7 -> "INSERT OR REPLACE INTO `backup_daily_course` (`id`) VALUES (?)"
        // Kinds 8 and 18 both write favorite_course, with identical SQL and identical binding.
        8 -> "INSERT OR REPLACE INTO `favorite_course` (`id`,`type`,`bookmarkedAt`) VALUES (?,?,?)"
        9 -> "INSERT OR REPLACE INTO `collection` (`id`,`title`,`description`,`imageUrl`) VALUES (?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `collection_item` (`id`,`collectionId`,`type`,`position`,`caption`) VALUES (?,?,?,?,?)"
        // Eleven columns and eleven placeholders; adding a column means adding a placeholder here
        // and a bind call at the next index in the kind 11 branch.
        11 -> "INSERT OR REPLACE INTO `file` (`id`,`remoteTrackUri`,`remoteTrackUriTwo`,`localTrackUri`,`localTrackUriTwo`,`isVisible`,`progress`,`isDownloading`,`updatedAt`,`downloadedAt`,`isSmartDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        // Nine columns; partialCourseId, playedAt and sessionDurationSeconds may be bound as NULL,
        // while the two totals are always bound as numbers.
        12 -> "INSERT OR REPLACE INTO `playback_history` (`id`,`courseId`,`partialCourseId`,`playedAt`,`type`,`sessionDurationSeconds`,`isSynchronized`,`totalDurationSeconds`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `custom_name` (`id`,`name`) VALUES (?,?)"
        14 -> "INSERT OR REPLACE INTO `tag` (`id`,`type`,`value`) VALUES (?,?,?)"
        15 -> "INSERT OR REPLACE INTO `course_tag` (`tagId`,`courseId`,`type`) VALUES (?,?,?)"
        16 -> "INSERT OR REPLACE INTO `partial_course` (`id`,`contentId`,`title`,`description`,`startTimeMs`,`endTimeMs`,`category`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"
        // The widest statement: 37 columns and 37 placeholders, filled at indices 1 through 37 in
        // the kind 17 branch. A value bound at the wrong index lands in whichever column holds
        // that position in this list.
        17 -> "INSERT OR REPLACE INTO `course` (`id`,`title`,`subtitle`,`isFree`,`isAvailable`,`image`,`headImage`,`trackUri`,`hlsTrackUri`,`trackUriTwo`,`hlsTrackUriTwo`,`isDaily`,`isMoment`,`number`,`isExtendingSessionAvailable`,`thumbnail`,`headThumbnail`,`duration`,`durationTwo`,`date`,`isDailyRandomizationEnabled`,`courseType`,`playerTitle`,`isShareable`,`updatedAt`,`createdAt`,`colorDark`,`colorLight`,`description`,`courseSubtitle`,`isReadMoreExtended`,`audioId`,`newUntil`,`isEphemeral`,`isEmbeddingBackgroundAudio`,`extensionPositionInMillis`,`extensionPositionInMillisTwo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        18 -> "INSERT OR REPLACE INTO `favorite_course` (`id`,`type`,`bookmarkedAt`) VALUES (?,?,?)"
        19 -> "INSERT OR REPLACE INTO `backup_daily_course` (`id`) VALUES (?)"
        // scheduledDate is stored as epoch milliseconds or NULL.
        20 -> "INSERT OR REPLACE INTO `moment` (`id`,`scheduledDate`) VALUES (?,?)"
        21 -> "INSERT OR REPLACE INTO `course_more_info` (`id`,`summary`) VALUES (?,?)"
        // A playback position in milliseconds, two optional timestamps and a finished flag.
        22 -> "INSERT OR REPLACE INTO `playback_details` (`id`,`playbackPositionInMillis`,`lastTimeListenedAt`,`finishedAt`,`isFinished`) VALUES (?,?,?,?,?)"
        // Kinds 23 to 27 repeat the statements of kinds 0, 1, 2, 3 and 13 in that order, and their
        // bind branches repeat the same bindings.
        23 -> "INSERT OR REPLACE INTO `author` (`id`,`name`) VALUES (?,?)"
        24 -> "INSERT OR REPLACE INTO `author_pack` (`authorId`,`packHash`,`type`,`position`) VALUES (?,?,?,?)"
        25 -> "INSERT OR REPLACE INTO `author_course` (`authorId`,`courseId`,`type`,`position`) VALUES (?,?,?,?)"
        26 -> "INSERT OR REPLACE INTO `author_details` (`id`,`bio`,`imageUri`) VALUES (?,?,?)"
        27 -> "INSERT OR REPLACE INTO `custom_name` (`id`,`name`) VALUES (?,?)"
        // Both name columns take text and isEnrolled takes 1 or 0.
        28 -> "INSERT OR REPLACE INTO `user_experiment_variant` (`experimentName`,`experimentVariantName`,`isEnrolled`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `experiment` (`name`,`id`,`winningVariantName`,`assignedVariantId`) VALUES (?,?,?,?)"
    }

    /**
     * Fills the statement prepared from createQuery with one entity's values; it is called for
     * each entity being inserted. The entity is cast with as, so a type that does not match kind
     * throws ClassCastException before any value is bound. Parameter indices start at 1, as SQLite
     * parameters do.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Branches mirror createQuery's when one for one, so each kind binds exactly the
        // placeholders of its own statement.
        when (kind) {
            0 -> {
                // id and name are passed to bindText directly, with no null check.
                val value = entity as AuthorEntity2
                statement.bindText(1, value.id)
                statement.bindText(2, value.name)
            }
            1 -> {
                val value = entity as AuthorPackEntity
                statement.bindText(1, value.authorId)
                statement.bindText(2, value.packHash)
                statement.bindText(3, value.type)
                // position is widened to Long for bindLong; widening cannot overflow, so position
                // 3 is stored as 3.
                statement.bindLong(4, value.position.toLong())
            }
            2 -> {
                val value = entity as AuthorCourseEntity
                statement.bindText(1, value.authorId)
                statement.bindText(2, value.courseId)
                statement.bindText(3, value.type)
                statement.bindLong(4, value.position.toLong())
            }
            3 -> {
                val value = entity as AuthorDetailsEntity
                statement.bindText(1, value.id)
                // bio and imageUri are optional: null becomes SQL NULL through bindNull, and any
                // other value is bound as text.
                val bio = value.bio
                if (bio == null) statement.bindNull(2) else statement.bindText(2, bio)
                val imageUri = value.imageUri
                if (imageUri == null) statement.bindNull(3) else statement.bindText(3, imageUri)
            }
            4 -> {
                val value = entity as BackgroundAudioEntity
                // index is widened to Long and, with audioId, fills the first two parameters to
                // follow statement 4's column order.
                statement.bindLong(1, value.index.toLong())
                statement.bindText(2, value.audioId)
                // duration is passed to bindLong without conversion.
                statement.bindLong(3, value.duration)
                statement.bindText(4, value.remoteUrl)
                val fileId = value.fileId
                // fileId is the only nullable value in this row; null leaves column 5 NULL.
                if (fileId == null) statement.bindNull(5) else statement.bindText(5, fileId)
                statement.bindText(6, value.category)
            }
            5 -> {
                val value = entity as BackgroundAudioDetailsEntity
                statement.bindLong(1, value.index.toLong())
                statement.bindText(2, value.audioId)
                statement.bindLong(3, value.progress.toLong())
                // Booleans are stored as integers, true as 1 and false as 0, the encoding every
                // flag in this adapter uses.
                statement.bindLong(4, if (value.isCurrentlySelected) 1L else 0L)
                statement.bindText(5, value.category)
            }
            6 -> {
                val value = entity as BackgroundAudioCategoryEntity
                statement.bindText(1, value.id)
                statement.bindLong(2, value.index.toLong())
            }
            7 -> {
                val value = entity as BackupDailyCourseEntity
                statement.bindText(1, value.id)
            }
            8 -> {
                val value = entity as BookmarkedEntity
                statement.bindText(1, value.id)
                // The enum is stored by its constant name, so ContentSource.Clip binds "Clip". The
                // when has no else, so a new ContentSource constant stops compilation until it
                // gets a string here and in kind 18.
                statement.bindText(2, when (value.type) {
                    ContentSource.Course -> "Course"
                    ContentSource.Clip -> "Clip"
                    ContentSource.Daily -> "Daily"
                    ContentSource.Moment -> "Moment"
                    ContentSource.Pack -> "Pack"
                    ContentSource.Playlist -> "Playlist"
                    ContentSource.Program -> "Program"
                })
                // InstantConverter.toEpochMillisOrNull gives a nullable Long; a null result binds
                // NULL, otherwise the milliseconds are stored.
                val bookmarkedAt = InstantConverter.toEpochMillisOrNull(value.bookmarkedAt)
                if (bookmarkedAt == null) statement.bindNull(3) else statement.bindLong(3, bookmarkedAt)
            }
            9 -> {
                val value = entity as CollectionEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.title)
                statement.bindText(3, value.description)
                val imageUrl = value.imageUrl
                if (imageUrl == null) statement.bindNull(4) else statement.bindText(4, imageUrl)
            }
            10 -> {
                val value = entity as CollectionItemEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.collectionId)
                // CollectionKind is written as its name, so CollectionKind.Playlist binds
                // "Playlist"; this exhaustive when must gain a branch for any new constant.
                statement.bindText(3, when (value.type) {
                    CollectionKind.Pack -> "Pack"
                    CollectionKind.Playlist -> "Playlist"
                    CollectionKind.Course -> "Course"
                })
                statement.bindLong(4, value.position.toLong())
                // caption is bound as text with no null check.
                statement.bindText(5, value.caption)
            }
            11 -> {
                val value = entity as FileEntity
                // Parameters 1 to 11 follow the kind 11 column list: id, remoteTrackUri, three
                // optional URIs, then flags, progress and two timestamps.
                statement.bindText(1, value.id)
                statement.bindText(2, value.remoteTrackUri)
                val remoteTrackUriTwo = value.remoteTrackUriTwo
                if (remoteTrackUriTwo == null) statement.bindNull(3) else statement.bindText(3, remoteTrackUriTwo)
                val localTrackUri = value.localTrackUri
                if (localTrackUri == null) statement.bindNull(4) else statement.bindText(4, localTrackUri)
                val localTrackUriTwo = value.localTrackUriTwo
                if (localTrackUriTwo == null) statement.bindNull(5) else statement.bindText(5, localTrackUriTwo)
                statement.bindLong(6, if (value.isVisible) 1L else 0L)
                statement.bindDouble(7, value.progress.toDouble())
                statement.bindLong(8, if (value.isDownloading) 1L else 0L)
                // The two timestamps are converted separately, so one can be NULL while the other
                // holds milliseconds.
                val updatedAt = InstantConverter.toEpochMillisOrNull(value.updatedAt)
                if (updatedAt == null) statement.bindNull(9) else statement.bindLong(9, updatedAt)
                val downloadedAt = InstantConverter.toEpochMillisOrNull(value.downloadedAt)
                if (downloadedAt == null) statement.bindNull(10) else statement.bindLong(10, downloadedAt)
                // isSmartDownload fills parameter 11, the last placeholder of statement 11.
                statement.bindLong(11, if (value.isSmartDownload) 1L else 0L)
            }
            12 -> {
                val value = entity as PlaybackHistoryEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.courseId)
                // partialCourseId is optional and becomes NULL, while courseId before it is bound
                // as text with no null check.
                val partialCourseId = value.partialCourseId
                if (partialCourseId == null) statement.bindNull(3) else statement.bindText(3, partialCourseId)
                val playedAt = InstantConverter.toEpochMillisOrNull(value.playedAt)
                if (playedAt == null) statement.bindNull(4) else statement.bindLong(4, playedAt)
                statement.bindText(5, value.type)
                val sessionDurationSeconds = value.sessionDurationSeconds
                // A null duration becomes NULL; otherwise it is widened to Long, so 90 seconds is
                // stored as 90.
                if (sessionDurationSeconds == null) statement.bindNull(6) else statement.bindLong(6, sessionDurationSeconds.toLong())
                statement.bindLong(7, if (value.isSynchronized) 1L else 0L)
                // totalDurationSeconds is widened to Long like the other counts.
                statement.bindLong(8, value.totalDurationSeconds.toLong())
                // totalSessions fills parameter 9, the last of the nine placeholders.
                statement.bindLong(9, value.totalSessions.toLong())
            }
            13 -> {
                val value = entity as CustomNameEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.name)
            }
            14 -> {
                val value = entity as TagEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.type)
                statement.bindText(3, value.value)
            }
            15 -> {
                val value = entity as CourseTagEntity
                // All three course_tag values are bound as text with no null checks.
                statement.bindText(1, value.tagId)
                statement.bindText(2, value.courseId)
                statement.bindText(3, value.type)
            }
            16 -> {
                val value = entity as PartialCourseEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.contentId)
                statement.bindText(3, value.title)
                statement.bindText(4, value.description)
                // startTimeMs and endTimeMs are widened to Long and bound as given.
                statement.bindLong(5, value.startTimeMs.toLong())
                statement.bindLong(6, value.endTimeMs.toLong())
                statement.bindText(7, value.category)
                // createdAt becomes epoch milliseconds, or NULL when the converter returns null.
                val createdAt = InstantConverter.toEpochMillisOrNull(value.createdAt)
                if (createdAt == null) statement.bindNull(8) else statement.bindLong(8, createdAt)
            }
            17 -> {
                val value = entity as CourseEntity
                // The kind 17 branch binds all 37 parameters in statement 17's column order:
                // nullable strings use bindNull or bindText, flags use 1 or 0, and timestamps go
                // through InstantConverter.
                statement.bindText(1, value.id)
                val title = value.title
                if (title == null) statement.bindNull(2) else statement.bindText(2, title)
                val subtitle = value.subtitle
                if (subtitle == null) statement.bindNull(3) else statement.bindText(3, subtitle)
                statement.bindLong(4, if (value.isFree) 1L else 0L)
                statement.bindLong(5, if (value.isAvailable) 1L else 0L)
                val image = value.image
                if (image == null) statement.bindNull(6) else statement.bindText(6, image)
                val headImage = value.headImage
                if (headImage == null) statement.bindNull(7) else statement.bindText(7, headImage)
                val trackUri = value.trackUri
                if (trackUri == null) statement.bindNull(8) else statement.bindText(8, trackUri)
                val hlsTrackUri = value.hlsTrackUri
                if (hlsTrackUri == null) statement.bindNull(9) else statement.bindText(9, hlsTrackUri)
                val trackUriTwo = value.trackUriTwo
                if (trackUriTwo == null) statement.bindNull(10) else statement.bindText(10, trackUriTwo)
                val hlsTrackUriTwo = value.hlsTrackUriTwo
                if (hlsTrackUriTwo == null) statement.bindNull(11) else statement.bindText(11, hlsTrackUriTwo)
                statement.bindLong(12, if (value.isDaily) 1L else 0L)
                statement.bindLong(13, if (value.isMoment) 1L else 0L)
                val number = value.number
                // number is optional; when present it is widened to Long, so 7 is stored as 7.
                if (number == null) statement.bindNull(14) else statement.bindLong(14, number.toLong())
                statement.bindLong(15, if (value.isExtendingSessionAvailable) 1L else 0L)
                val thumbnail = value.thumbnail
                if (thumbnail == null) statement.bindNull(16) else statement.bindText(16, thumbnail)
                val headThumbnail = value.headThumbnail
                if (headThumbnail == null) statement.bindNull(17) else statement.bindText(17, headThumbnail)
                val duration = value.duration
                // duration and durationTwo are optional Longs, each bound as is or as NULL.
                if (duration == null) statement.bindNull(18) else statement.bindLong(18, duration)
                val durationTwo = value.durationTwo
                if (durationTwo == null) statement.bindNull(19) else statement.bindLong(19, durationTwo)
                // date is converted to epoch milliseconds; a null result leaves column 20 NULL.
                val dateStart = InstantConverter.toEpochMillisOrNull(value.date)
                if (dateStart == null) statement.bindNull(20) else statement.bindLong(20, dateStart)
                statement.bindLong(21, if (value.isDailyRandomizationEnabled) 1L else 0L)
                // courseType is bound with bindText directly, the only text in this row besides id
                // that has no null check.
                statement.bindText(22, value.courseType)
                val playerTitle = value.playerTitle
                if (playerTitle == null) statement.bindNull(23) else statement.bindText(23, playerTitle)
                statement.bindLong(24, if (value.isShareable) 1L else 0L)
                val updatedAt = InstantConverter.toEpochMillisOrNull(value.updatedAt)
                if (updatedAt == null) statement.bindNull(25) else statement.bindLong(25, updatedAt)
                val createdAt = InstantConverter.toEpochMillisOrNull(value.createdAt)
                if (createdAt == null) statement.bindNull(26) else statement.bindLong(26, createdAt)
                val colorDark = value.colorDark
                if (colorDark == null) statement.bindNull(27) else statement.bindText(27, colorDark)
                val colorLight = value.colorLight
                if (colorLight == null) statement.bindNull(28) else statement.bindText(28, colorLight)
                val description = value.description
                if (description == null) statement.bindNull(29) else statement.bindText(29, description)
                val courseSubtitle = value.courseSubtitle
                if (courseSubtitle == null) statement.bindNull(30) else statement.bindText(30, courseSubtitle)
                statement.bindLong(31, if (value.isReadMoreExtended) 1L else 0L)
                val audioId = value.audioId
                if (audioId == null) statement.bindNull(32) else statement.bindText(32, audioId)
                // newUntil is converted like the other instants and is NULL when the converter
                // returns null.
                val newUntil = InstantConverter.toEpochMillisOrNull(value.newUntil)
                if (newUntil == null) statement.bindNull(33) else statement.bindLong(33, newUntil)
                statement.bindLong(34, if (value.isEphemeral) 1L else 0L)
                statement.bindLong(35, if (value.isEmbeddingBackgroundAudio) 1L else 0L)
                // The two extension positions are passed to bindLong directly and fill the last
                // two placeholders, 36 and 37.
                statement.bindLong(36, value.extensionPositionInMillis)
                statement.bindLong(37, value.extensionPositionInMillisTwo)
            }
            18 -> {
                // Same binding as kind 8 for favorite_course, including the ContentSource names.
                val value = entity as BookmarkedEntity
                statement.bindText(1, value.id)
                statement.bindText(2, when (value.type) {
                    ContentSource.Course -> "Course"
                    ContentSource.Clip -> "Clip"
                    ContentSource.Daily -> "Daily"
                    ContentSource.Moment -> "Moment"
                    ContentSource.Pack -> "Pack"
                    ContentSource.Playlist -> "Playlist"
                    ContentSource.Program -> "Program"
                })
                val bookmarkedAt = InstantConverter.toEpochMillisOrNull(value.bookmarkedAt)
                if (bookmarkedAt == null) statement.bindNull(3) else statement.bindLong(3, bookmarkedAt)
            }
            19 -> {
                // Same single-column binding as kind 7.
                val value = entity as BackupDailyCourseEntity
                statement.bindText(1, value.id)
            }
            20 -> {
                val value = entity as MomentEntity
                statement.bindText(1, value.id)
                // scheduledDate becomes epoch milliseconds, or NULL when the converter returns
                // null.
                val scheduledDate = InstantConverter.toEpochMillisOrNull(value.scheduledDate)
                if (scheduledDate == null) statement.bindNull(2) else statement.bindLong(2, scheduledDate)
            }
            21 -> {
                val value = entity as CourseMoreInfoEntity
                statement.bindText(1, value.id)
                // summary is bound as text with no null check.
                statement.bindText(2, value.summary)
            }
            22 -> {
                val value = entity as PlaybackDetailsEntity
                statement.bindText(1, value.id)
                // playbackPositionInMillis is passed to bindLong directly.
                statement.bindLong(2, value.playbackPositionInMillis)
                // Each instant is converted on its own, so a row can have lastTimeListenedAt set
                // while finishedAt is NULL; isFinished is stored separately as 1 or 0.
                val lastTimeListenedAt = InstantConverter.toEpochMillisOrNull(value.lastTimeListenedAt)
                if (lastTimeListenedAt == null) statement.bindNull(3) else statement.bindLong(3, lastTimeListenedAt)
                val finishedAt = InstantConverter.toEpochMillisOrNull(value.finishedAt)
                if (finishedAt == null) statement.bindNull(4) else statement.bindLong(4, finishedAt)
                statement.bindLong(5, if (value.isFinished) 1L else 0L)
            }
            23 -> {
                // Kinds 23 to 27 bind exactly as kinds 0, 1, 2, 3 and 13, matching their repeated
                // statements.
                val value = entity as AuthorEntity2
                statement.bindText(1, value.id)
                statement.bindText(2, value.name)
            }
            24 -> {
                val value = entity as AuthorPackEntity
                statement.bindText(1, value.authorId)
                statement.bindText(2, value.packHash)
                statement.bindText(3, value.type)
                statement.bindLong(4, value.position.toLong())
            }
            25 -> {
                val value = entity as AuthorCourseEntity
                statement.bindText(1, value.authorId)
                statement.bindText(2, value.courseId)
                statement.bindText(3, value.type)
                statement.bindLong(4, value.position.toLong())
            }
            26 -> {
                val value = entity as AuthorDetailsEntity
                statement.bindText(1, value.id)
                val bio = value.bio
                if (bio == null) statement.bindNull(2) else statement.bindText(2, bio)
                val imageUri = value.imageUri
                if (imageUri == null) statement.bindNull(3) else statement.bindText(3, imageUri)
            }
            27 -> {
                val value = entity as CustomNameEntity
                statement.bindText(1, value.id)
                statement.bindText(2, value.name)
            }
            28 -> {
                val value = entity as UserExperimentVariantEntity
                // Both name fields are bound as text with no null check, then isEnrolled as 1 or
                // 0.
                statement.bindText(1, value.experimentName)
                statement.bindText(2, value.experimentVariantName)
                statement.bindLong(3, if (value.isEnrolled) 1L else 0L)
            }
            else -> {
                // Reached for every kind other than 0 to 28, so the entity must be an
                // ExperimentEntity or the cast throws ClassCastException.
                val value = entity as ExperimentEntity
                statement.bindText(1, value.name)
                statement.bindText(2, value.id)
                // name is parameter 1 and id is parameter 2, following the column order name, id
                // in the statement; winningVariantName and assignedVariantId are optional and
                // become NULL when null.
                val winningVariantName = value.winningVariantName
                if (winningVariantName == null) statement.bindNull(3) else statement.bindText(3, winningVariantName)
                val assignedVariantId = value.assignedVariantId
                if (assignedVariantId == null) statement.bindNull(4) else statement.bindText(4, assignedVariantId)
            }
        }
    }
}
