/*
 * Creates, drops and opens the app's Room database at schema version 95 through the hooks that
 * RoomOpenDelegate calls. createAllTables builds every table with its indices, then four read
 * views that join course, pack and playlist rows with playback, download, bookmark, pin and
 * progress state, and last writes the identity hash into room_master_table. dropAllTables removes
 * those views and tables when the database is rebuilt. Opening a connection turns on foreign key
 * enforcement, which the ON DELETE CASCADE clauses below depend on; onPreMigrate clears Room's FTS
 * sync triggers first, and schema validation accepts any schema.
 */
package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates and opens the schema of version 95 (the last step of SchemaMigration). Tables as the
 * latest migrations rebuild them; the others with the columns the DAO insert statements write.
 */
open class AppSchemaDelegate(private val database: RoomDatabase) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Room runs this on a database that has no version yet, then calls onCreate. Order matters
     * where one object reads another: each view is created after the tables it joins, and
     * CourseViewEntity comes before PackViewEntity, whose finishedCourse subquery selects from it.
     * The tables and indices use IF NOT EXISTS but the views do not, so this must run on a
     * database that has none of these views, or SQLite stops with an error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // DEFAULT clauses only apply to inserts that leave those columns out; every NOT NULL
        // column without a default must be given on each insert. CourseViewEntity and
        // PackViewEntity read this table through subqueries with no WHERE on id, so they take the
        // first row the query returns, and NULL when the table is empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `city` TEXT, `avatarUrl` TEXT, `isSubscribed` INTEGER NOT NULL, `subscriptionStartTime` INTEGER, `subscriptionExpiresAt` INTEGER, `subscriptionSource` TEXT, `joinedAt` INTEGER NOT NULL, `dailyDurationType` INTEGER NOT NULL, `isTrialRedeemed` INTEGER NOT NULL, `isTrialSubscription` INTEGER NOT NULL, `caldeLixCompletedCount` INTEGER NOT NULL, `totalDurationSeconds` INTEGER NOT NULL DEFAULT 0, `mindfulDays` INTEGER NOT NULL, `totalSessions` INTEGER NOT NULL, `totalMeditatedSeconds` INTEGER NOT NULL DEFAULT 0, `uuid` TEXT NOT NULL, `settings` TEXT, `isNewAccount` INTEGER NOT NULL, `isMomentsActive` INTEGER NOT NULL, `momentsStartTime` TEXT NOT NULL, `momentsEndTime` TEXT NOT NULL, `isQuoteActive` INTEGER NOT NULL DEFAULT 0, `quoteStartTime` TEXT NOT NULL DEFAULT '', `quoteEndTime` TEXT NOT NULL DEFAULT '', `isMomentSet` INTEGER NOT NULL, `isEligibleForSharing` INTEGER NOT NULL, `isJourneyEnabled` INTEGER NOT NULL, `isJourneyActive` INTEGER NOT NULL, `role` TEXT NOT NULL, `emailNotificationSettings` TEXT, `avatarId` TEXT, `subscriptionType` TEXT NOT NULL, `shareCode` TEXT NOT NULL DEFAULT '', `subscriptionPrice` REAL DEFAULT 0, `subscriptionCurrency` TEXT DEFAULT '', `subscriptionRenewIntent` TEXT DEFAULT '', `subscriptionExternalPlanId` TEXT DEFAULT '', `isCommunityAccessAvailable` INTEGER NOT NULL DEFAULT 0, `username` TEXT DEFAULT '', `birthdayCode` TEXT DEFAULT '', PRIMARY KEY(`id`))")
        // Flags are stored as INTEGER 0 or 1. The id is shared with file, playback_details,
        // favorite_course, course_more_info, custom_name and backup_daily_course, which
        // CourseViewEntity joins on course.id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `course` (`id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `isFree` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `image` TEXT, `headImage` TEXT, `trackUri` TEXT, `hlsTrackUri` TEXT, `trackUriTwo` TEXT, `hlsTrackUriTwo` TEXT, `isDaily` INTEGER NOT NULL, `isMoment` INTEGER NOT NULL DEFAULT 0, `number` INTEGER, `isExtendingSessionAvailable` INTEGER NOT NULL DEFAULT 0, `thumbnail` TEXT, `headThumbnail` TEXT, `duration` INTEGER, `durationTwo` INTEGER, `date` INTEGER, `isDailyRandomizationEnabled` INTEGER NOT NULL DEFAULT 0, `courseType` TEXT NOT NULL, `playerTitle` TEXT, `isShareable` INTEGER NOT NULL, `updatedAt` INTEGER, `createdAt` INTEGER, `colorDark` TEXT, `colorLight` TEXT, `description` TEXT, `courseSubtitle` TEXT, `isReadMoreExtended` INTEGER NOT NULL, `audioId` TEXT, `newUntil` INTEGER, `isEphemeral` INTEGER NOT NULL, `isEmbeddingBackgroundAudio` INTEGER NOT NULL, `extensionPositionInMillis` INTEGER NOT NULL DEFAULT 0, `extensionPositionInMillisTwo` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_courseType` ON `course` (`courseType`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_date` ON `course` (`date`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_isDaily` ON `course` (`isDaily`)")
        // isDaily is the leftmost column, so a query that filters on isDaily and ranges or sorts
        // on date can use this one index for both steps.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_isDaily_date` ON `course` (`isDaily`, `date`)")
        // parentId is nullable; PackViewEntity finds its intro pack as the row with category
        // 'intro' and parentId NULL, so top-level packs are the ones with no parent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pack` (`id` TEXT NOT NULL, `parentId` TEXT, `title` TEXT, `image` TEXT, `type` TEXT, `number` INTEGER, `isAutoPlayVisible` INTEGER NOT NULL, `category` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `description` TEXT NOT NULL, `isDisplayingPackImageForCourses` INTEGER NOT NULL, `isReadMoreExtended` INTEGER NOT NULL, `thumbnail` TEXT, `publishDate` INTEGER, `isMasterPack` INTEGER NOT NULL, `backgroundColor` TEXT, `carouselColor` TEXT, `label` TEXT, `labelUntil` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_category` ON `pack` (`category`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_number` ON `pack` (`number`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_parentId` ON `pack` (`parentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_type` ON `pack` (`type`)")
        // Keyed by the course id: CourseViewEntity and MomentViewEntity join file.id = course.id,
        // and a non-null localTrackUri is what both views report as downloaded.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file` (`id` TEXT NOT NULL, `remoteTrackUri` TEXT NOT NULL, `remoteTrackUriTwo` TEXT, `localTrackUri` TEXT, `localTrackUriTwo` TEXT, `isVisible` INTEGER NOT NULL, `progress` REAL NOT NULL, `isDownloading` INTEGER NOT NULL DEFAULT 0, `updatedAt` INTEGER, `downloadedAt` INTEGER, `isSmartDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_file_localTrackUri` ON `file` (`localTrackUri`)")
        // The key (id, finishedAt) lets one content id hold many progress rows, one per finish
        // time; a second insert with the same id and finishedAt collides on the key.
        // CourseViewEntity keeps only the latest row per id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_progress` (`id` TEXT NOT NULL, `packHash` TEXT, `durationSeconds` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL, `finishedAt` INTEGER NOT NULL, `isUserRefetched` INTEGER NOT NULL, `playerSessionId` TEXT, PRIMARY KEY(`id`, `finishedAt`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_progress_finishedAt` ON `user_progress` (`finishedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_progress_isSynchronized` ON `user_progress` (`isSynchronized`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_progress_isUserRefetched` ON `user_progress` (`isUserRefetched`)")
        // Bookmarks for several kinds of content share this table: the views join it on course.id,
        // pack.id and playlist.id alike, so an id bookmarked here shows as bookmarked in whichever
        // view holds that id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_course` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))")
        // A course appears in a pack at most once but may belong to several packs. Only packId has
        // a foreign key, so with enforcement on, a link needs its pack row to exist first,
        // deleting a pack deletes its links, and deleting a course leaves its links in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pack_course` (`courseId` TEXT NOT NULL, `packId` TEXT NOT NULL, `isPrimaryPack` INTEGER NOT NULL, `coursePackNumber` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `packId`), FOREIGN KEY(`packId`) REFERENCES `pack`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_course_courseId` ON `pack_course` (`courseId`)")
        // packId is not the leftmost column of the key, so lookups by pack and the cascade from
        // pack deletes need this separate index to avoid scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pack_course_packId` ON `pack_course` (`packId`)")
        // One row per course id, holding the single playback position that CourseViewEntity,
        // MomentViewEntity and PackViewEntity read.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playback_details` (`id` TEXT NOT NULL, `playbackPositionInMillis` INTEGER NOT NULL, `lastTimeListenedAt` INTEGER, `finishedAt` INTEGER, `isFinished` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_details_id_isFinished` ON `playback_details` (`id`, `isFinished`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `backup_daily_course` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The id defaults to 0 and is AUTOINCREMENT, so an insert that omits id takes the default
        // 0 rather than a new number, and a second such insert collides on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `preferredBuildNumber` INTEGER, `criticalBuildNumber` INTEGER, `preferredOSVersion` INTEGER, `backgroundAudioChunks` INTEGER NOT NULL, `shareWelcomeImageUrl` TEXT, `zenleLorId` TEXT DEFAULT '0', `ixriDorMeditationId` TEXT DEFAULT '0')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `course_more_info` (`id` TEXT NOT NULL, `summary` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_avatar` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The title is the key, so two call-to-action rows with the same title cannot both be
        // stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `home_cta` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `isCloseButtonVisible` INTEGER NOT NULL, `isDismissingAtInteraction` INTEGER NOT NULL DEFAULT 0, `dismissColor` TEXT DEFAULT '', `imageMobileUrl` TEXT DEFAULT '', `imageTabletUrl` TEXT DEFAULT '', PRIMARY KEY(`title`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pack_more_info` (`id` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `experiment` (`name` TEXT NOT NULL, `id` TEXT NOT NULL DEFAULT '', `winningVariantName` TEXT, `assignedVariantId` TEXT DEFAULT NULL, PRIMARY KEY(`name`))")
        // Variant names are unique only within an experiment. With enforcement on, a variant can
        // only be inserted after its experiment row, and deleting the experiment deletes its
        // variants.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `experiment_variant` (`name` TEXT NOT NULL, `experimentName` TEXT NOT NULL, `id` TEXT NOT NULL DEFAULT '', `weight` REAL NOT NULL, PRIMARY KEY(`name`, `experimentName`), FOREIGN KEY(`experimentName`) REFERENCES `experiment`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // One chosen variant per experiment name; there is no foreign key, so this row stays when
        // the experiment and its variants are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_experiment_variant` (`experimentName` TEXT NOT NULL, `experimentVariantName` TEXT NOT NULL, `isEnrolled` INTEGER NOT NULL, PRIMARY KEY(`experimentName`))")
        // `index` is an SQL keyword, so every query on these background audio tables must quote
        // that column as the statements here do.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `background_audios_details` (`index` INTEGER NOT NULL, `audioId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isCurrentlySelected` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`audioId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `background_audios_category` (`id` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `background_audios` (`index` INTEGER NOT NULL, `audioId` TEXT NOT NULL, `duration` INTEGER NOT NULL, `remoteUrl` TEXT NOT NULL, `fileId` TEXT, `category` TEXT NOT NULL, PRIMARY KEY(`audioId`))")
        // The key (id, tab) lets the same widget id appear once on each tab.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widget` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `subtitle` TEXT, `type` TEXT NOT NULL, `imageUrl` TEXT, `imageTabletUrl` TEXT, `backgroundImageLightUrl` TEXT DEFAULT NULL, `backgroundImageDarkUrl` TEXT DEFAULT NULL, `deepLink` TEXT, `hashes` TEXT, `tab` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `subType` TEXT NOT NULL, `isHidingProgress` INTEGER NOT NULL, `typeTag` TEXT NOT NULL, PRIMARY KEY(`id`, `tab`))")
        // Items are keyed by (id, widgetId) with no foreign key, so removing a widget leaves its
        // carousel and bar items until they are deleted themselves.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widget_carousel_item` (`id` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `caption` TEXT, `subtitle` TEXT, `releaseDate` INTEGER, `title` TEXT DEFAULT NULL, `link` TEXT DEFAULT NULL, `imageUrl` TEXT DEFAULT NULL, PRIMARY KEY(`id`, `widgetId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widget_bar_item` (`id` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`, `widgetId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Shares its id with author; with enforcement on, deleting an author deletes the details
        // row too.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author_details` (`id` TEXT NOT NULL, `bio` TEXT, `imageUri` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `author`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Neither author_pack nor author_course declares a foreign key, so deleting an author or a
        // pack leaves these link rows; author_program below does cascade from program.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author_pack` (`authorId` TEXT NOT NULL, `packHash` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`authorId`, `packHash`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_pack_packHash` ON `author_pack` (`packHash`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_pack_type_packHash` ON `author_pack` (`type`, `packHash`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author_course` (`authorId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`authorId`, `courseId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_course_courseId` ON `author_course` (`courseId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_course_type_position` ON `author_course` (`type`, `position`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `faq` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // isSynchronized defaults to 1, so a row inserted without that column counts as already
        // synchronized. The (isSynchronized, type) index serves lookups of unsynchronized rows of
        // one type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playback_history` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `partialCourseId` TEXT, `playedAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `sessionDurationSeconds` INTEGER DEFAULT 0, `isSynchronized` INTEGER NOT NULL DEFAULT 1, `totalDurationSeconds` INTEGER NOT NULL DEFAULT 0, `totalSessions` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_history_courseId` ON `playback_history` (`courseId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_history_courseId_playedAt` ON `playback_history` (`courseId`, `playedAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_history_isSynchronized_type` ON `playback_history` (`isSynchronized`, `type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_history_partialCourseId` ON `playback_history` (`partialCourseId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_history_playedAt` ON `playback_history` (`playedAt`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `partial_course` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `category` TEXT NOT NULL, `createdAt` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reflection` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_name` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quote` (`id` TEXT NOT NULL, `authorId` TEXT, `readerId` TEXT, `text` TEXT NOT NULL, `courseId` TEXT, `imageUri` TEXT, `imagePosition` TEXT NOT NULL, `quoteType` TEXT NOT NULL, `notificationDate` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `clientId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUri` TEXT, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `newUntil` INTEGER DEFAULT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // sessionPlaylistNumber is part of the key, so the same session can sit in one playlist at
        // several positions; the rows go away with their playlist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_session` (`sessionId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `sessionType` TEXT NOT NULL, `sessionPlaylistNumber` INTEGER NOT NULL, PRIMARY KEY(`sessionId`, `playlistId`, `sessionPlaylistNumber`), FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
        // Items are keyed by (id, collectionId), so one item id may belong to several collections;
        // deleting a collection deletes its rows here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collection_item` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `caption` TEXT NOT NULL, PRIMARY KEY(`id`, `collectionId`), FOREIGN KEY(`collectionId`) REFERENCES `collection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key leads with tagId, so finding the tags of one course needs the courseId index
        // below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `course_tag` (`tagId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`tagId`, `courseId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_tag_courseId` ON `course_tag` (`courseId`)")
        // One pointer per parentId, so recording a new id for the same parent has to replace the
        // existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_content_pointer` (`parentId` TEXT NOT NULL, `id` TEXT NOT NULL, `lastPlayedAt` INTEGER, `hideFromUpNext` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`parentId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_agenda_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Shares its id with course; with enforcement on, a moment can only be stored for an
        // existing course and is deleted with it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `moment` (`id` TEXT NOT NULL, `scheduledDate` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_pinned_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `number` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recommended_pinned_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The key (id, type) allows one id under several types; the type index serves reads of one
        // type's rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `intro_course_post_content` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_intro_course_post_content_type` ON `intro_course_post_content` (`type`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `intro_course_related_pack` (`packId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`packId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_statistics_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `summary` TEXT, `summaryTitle` TEXT, `label` TEXT, `labelUntil` INTEGER, `isNewUntil` INTEGER, `publishDate` INTEGER, `isAutoPlayEnabled` INTEGER NOT NULL, `category` TEXT, `type` TEXT, `interval` TEXT, `imageUrl` TEXT, PRIMARY KEY(`id`))")
        // fontColor defaults to the text 'Default' when an insert leaves it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_part` (`id` TEXT NOT NULL, `programId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `position` INTEGER NOT NULL, `fontColor` TEXT NOT NULL DEFAULT 'Default', `imageUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`programId`) REFERENCES `program`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_part_programId` ON `program_part` (`programId`)")
        // Cascades chain down the hierarchy: deleting a program deletes its parts, and each part
        // deletion in turn removes its recommended content and units, whose deletion removes their
        // unit items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_part_recommended_content` (`programPartId` TEXT NOT NULL, `contentId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`programPartId`, `contentId`), FOREIGN KEY(`programPartId`) REFERENCES `program_part`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_part_recommended_content_programPartId` ON `program_part_recommended_content` (`programPartId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_unit` (`id` TEXT NOT NULL, `programPartId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`programPartId`) REFERENCES `program_part`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_unit_programPartId` ON `program_unit` (`programPartId`)")
        // The key (id, programUnitId) lets one item id appear in several units; the hash index
        // serves lookups of units that hold a given content hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_unit_item` (`id` TEXT NOT NULL, `programUnitId` TEXT NOT NULL, `hash` TEXT NOT NULL, `type` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`, `programUnitId`), FOREIGN KEY(`programUnitId`) REFERENCES `program_unit`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_unit_item_hash` ON `program_unit_item` (`hash`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_program_unit_item_programUnitId` ON `program_unit_item` (`programUnitId`)")
        // Keyed by owner id and owner type with no foreign key, so a completion screen stays when
        // its program is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `program_completion_screen` (`ownerId` TEXT NOT NULL, `ownerType` TEXT NOT NULL, `title` TEXT, `description` TEXT, `label` TEXT, `contentIds` TEXT, PRIMARY KEY(`ownerId`, `ownerType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author_program` (`authorId` TEXT NOT NULL, `programId` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`authorId`, `programId`), FOREIGN KEY(`programId`) REFERENCES `program`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_program_programId` ON `author_program` (`programId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_author_program_type_position` ON `author_program` (`type`, `position`)")
        // progressId and isProgressSynchronized come from the newest progress row: for a course
        // with progress rows finished at 100 and 250, the inner subquery yields maxFinishedAt 250
        // and only that row joins. The (id, finishedAt) key makes that row unique per id. trackUri
        // and trackUriTwo are renamed remoteTrackUri and remoteTrackUriTwo, and file columns
        // appear as isProgressVisible and isSmartDownloaded, so entity fields must match these
        // aliases. Rows sort by number, with NULL numbers first, then by id.
        connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.hlsTrackUri as hlsTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.hlsTrackUriTwo as hlsTrackUriTwo, course.isDaily as isDaily, course.isDailyRandomizationEnabled as isDailyRandomizationEnabled, course.number as number, course.isExtendingSessionAvailable as isExtendingSessionAvailable, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.date as date, course.courseType as courseType, course.playerTitle as playerTitle, course.isShareable as isShareable, course.updatedAt as updatedAt, course.createdAt as createdAt, course.colorDark as colorDark, course.colorLight as colorLight, course.description as description, course.courseSubtitle as courseSubtitle, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.isMoment as isMoment, course.newUntil as newUntil, course.isEmbeddingBackgroundAudio as isEmbeddingBackgroundAudio, course.audioId as audioId, course.extensionPositionInMillis as extensionPositionInMillis, course.extensionPositionInMillisTwo as extensionPositionInMillisTwo, playback_details.playbackPositionInMillis as playbackPositionInMillis, playback_details.lastTimeListenedAt as lastTimeListenedAt, playback_details.finishedAt as finishedAt, playback_details.isFinished as isFinished, favorite.id as favoriteId, custom_name.name as customName, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as fileDownloadProgress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, backup_daily.id as backupDailyId, course_more_info.id as courseMoreInfoId, favorite.bookmarkedAt as favoritedAt, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id \n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_details as playback_details ON course.id = playback_details.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN custom_name as custom_name ON course.id = custom_name.id  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
        // Only courses with isMoment = 1 appear; isDownloaded is 1 when the course's file row has
        // a local track and 0 when there is no file row or no local track.
        connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT course.id as courseId, course.image as image, playbackDetails.lastTimeListenedAt as lastTimeListenedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM course as course\n       LEFT JOIN playback_details as playbackDetails ON playbackDetails.id = course.id \n       LEFT JOIN file as file ON file.id = course.id\n       WHERE course.isMoment = 1")
        // isBookmarked and isPinned are 1 when favorite_course or user_pinned_item holds a row
        // with the playlist's id; both tables are keyed by id, so each playlist yields exactly one
        // row.
        connection.execSQL("CREATE VIEW `PlaylistViewEntity` AS SELECT \n            playlist.id as id,\n            playlist.clientId as clientId,\n            playlist.title as title,\n            playlist.description as description,\n            playlist.imageUri as imageUri,\n            playlist.isHidden as isHidden, \n            playlist.type as type,\n            playlist.createdAt as createdAt,\n            playlist.updatedAt as updatedAt,\n            playlist.newUntil as newUntil,\n            (bookmark.id NOT NULL) as isBookmarked,\n            bookmark.bookmarkedAt as bookmarkedAt,\n            (pinned.id NOT NULL) as isPinned\n        FROM playlist as playlist\n        LEFT JOIN favorite_course as bookmark on bookmark.id = playlist.id\n        LEFT JOIN user_pinned_item as pinned on pinned.id = playlist.id")
        // pack_course gives one row per linked course; the other joins match at most one row each,
        // so COUNT(course.id) counts linked courses that exist. Example: two courses lasting 300
        // and 600, only the first finished, give packDuration 900 and finishedCourseDuration 300.
        // isDownloaded uses IS NOT NULL, which is never NULL, so one course without a local track
        // sets it to 0, and a pack with no courses also gets 0 while its SUM columns are NULL.
        // lastTimeListenedAt and finishedCourseDate hold the same maximum.
        connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.image as image, pack.type as type, pack.number as number, pack.isAutoPlayVisible as isAutoPlayVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.label as label, pack.labelUntil as labelUntil, pack.publishDate as publishDate, pack.isMasterPack as isMasterPack, pack.backgroundColor as backgroundColor, pack.carouselColor as carouselColor, COUNT(course.id) as coursesCount, MIN(playbackDetails.isFinished == 1) as isFinished, MAX(playbackDetails.lastTimeListenedAt) as lastTimeListenedAt, MAX(playbackDetails.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playbackDetails.playbackPositionInMillis) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, MIN(file.downloadedAt) as downloadedAt, MIN(file.localTrackUri IS NOT NULL) as isDownloaded, favorite.id NOT NULL as isBookmarked, favorite.bookmarkedAt as bookmarkedAt, (pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)) as isCaldeLixPack, pinned.id NOT NULL as isPinned, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN file as file ON file.id = course.id LEFT JOIN playback_details as playbackDetails ON playbackDetails.id = pack_course.courseId LEFT JOIN favorite_course as favorite ON pack.id = favorite.id LEFT JOIN user_pinned_item as pinned ON pack.id = pinned.id LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
        // Room reads the row with id 42 on every open and compares identity_hash with the hash
        // this delegate was built with.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Room calls this when it rebuilds the database instead of migrating. Indices need no
     * statements because SQLite drops a table's indices along with it; room_master_table is not
     * dropped here.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // Views are dropped before the tables, so no view is left referring to a table that no
        // longer exists.
        connection.execSQL("DROP VIEW IF EXISTS `CourseViewEntity`")
        connection.execSQL("DROP VIEW IF EXISTS `MomentViewEntity`")
        connection.execSQL("DROP VIEW IF EXISTS `PlaylistViewEntity`")
        connection.execSQL("DROP VIEW IF EXISTS `PackViewEntity`")
        // When foreign keys are enforced on the connection, dropping a parent such as pack or
        // program first deletes its rows, and those deletes cascade into the child tables before
        // the children are dropped later in this list.
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `course`")
        connection.execSQL("DROP TABLE IF EXISTS `pack`")
        connection.execSQL("DROP TABLE IF EXISTS `file`")
        connection.execSQL("DROP TABLE IF EXISTS `user_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_course`")
        connection.execSQL("DROP TABLE IF EXISTS `pack_course`")
        connection.execSQL("DROP TABLE IF EXISTS `playback_details`")
        connection.execSQL("DROP TABLE IF EXISTS `backup_daily_course`")
        connection.execSQL("DROP TABLE IF EXISTS `remote_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `course_more_info`")
        connection.execSQL("DROP TABLE IF EXISTS `user_avatar`")
        connection.execSQL("DROP TABLE IF EXISTS `home_cta`")
        connection.execSQL("DROP TABLE IF EXISTS `pack_more_info`")
        connection.execSQL("DROP TABLE IF EXISTS `experiment`")
        connection.execSQL("DROP TABLE IF EXISTS `experiment_variant`")
        connection.execSQL("DROP TABLE IF EXISTS `user_experiment_variant`")
        connection.execSQL("DROP TABLE IF EXISTS `background_audios_details`")
        connection.execSQL("DROP TABLE IF EXISTS `background_audios_category`")
        connection.execSQL("DROP TABLE IF EXISTS `background_audios`")
        connection.execSQL("DROP TABLE IF EXISTS `widget`")
        connection.execSQL("DROP TABLE IF EXISTS `widget_carousel_item`")
        connection.execSQL("DROP TABLE IF EXISTS `widget_bar_item`")
        connection.execSQL("DROP TABLE IF EXISTS `author`")
        connection.execSQL("DROP TABLE IF EXISTS `author_details`")
        connection.execSQL("DROP TABLE IF EXISTS `author_pack`")
        connection.execSQL("DROP TABLE IF EXISTS `author_course`")
        connection.execSQL("DROP TABLE IF EXISTS `faq`")
        connection.execSQL("DROP TABLE IF EXISTS `playback_history`")
        connection.execSQL("DROP TABLE IF EXISTS `partial_course`")
        connection.execSQL("DROP TABLE IF EXISTS `reflection`")
        connection.execSQL("DROP TABLE IF EXISTS `custom_name`")
        connection.execSQL("DROP TABLE IF EXISTS `quote`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_session`")
        connection.execSQL("DROP TABLE IF EXISTS `collection`")
        connection.execSQL("DROP TABLE IF EXISTS `collection_item`")
        connection.execSQL("DROP TABLE IF EXISTS `tag`")
        connection.execSQL("DROP TABLE IF EXISTS `course_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `user_content_pointer`")
        connection.execSQL("DROP TABLE IF EXISTS `user_agenda_item`")
        connection.execSQL("DROP TABLE IF EXISTS `moment`")
        connection.execSQL("DROP TABLE IF EXISTS `user_pinned_item`")
        connection.execSQL("DROP TABLE IF EXISTS `recommended_pinned_item`")
        connection.execSQL("DROP TABLE IF EXISTS `intro_course_post_content`")
        connection.execSQL("DROP TABLE IF EXISTS `intro_course_related_pack`")
        connection.execSQL("DROP TABLE IF EXISTS `user_statistics_items`")
        connection.execSQL("DROP TABLE IF EXISTS `program`")
        connection.execSQL("DROP TABLE IF EXISTS `program_part`")
        connection.execSQL("DROP TABLE IF EXISTS `program_part_recommended_content`")
        connection.execSQL("DROP TABLE IF EXISTS `program_unit`")
        connection.execSQL("DROP TABLE IF EXISTS `program_unit_item`")
        connection.execSQL("DROP TABLE IF EXISTS `program_completion_screen`")
        connection.execSQL("DROP TABLE IF EXISTS `author_program`")
    }

    /**
     * Nothing is seeded after createAllTables, so a new database starts with empty tables.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // The program, playlist and collection tables cascade deletes to their children.
        connection.execSQL("PRAGMA foreign_keys = ON")
    }

    /**
     * Runs before Room's migration steps and removes the triggers Room uses to keep FTS tables in
     * sync, so they cannot fire while migrations rebuild tables.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * No step runs after migration, and validation below checks nothing, so the tables left by the
     * migrations are used as they are.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Returns a valid result without reading the connection, so Room opens or finishes migrating
     * any schema, even one whose columns differ from the statements above.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        ValidationResult(true, null)

}

/**
 * Passed to RoomOpenDelegate as the schema version; Room compares it with the version stored in
 * the database file to choose between createAllTables, migrations and a rebuild.
 */
private const val VERSION: Int = 95

/**
 * Passed as both the identity and the legacy hash and written into room_master_table by
 * createAllTables; Room compares the stored value with it on every open.
 */
private const val IDENTITY_HASH: String = "8596867c297f42ac954ed9ea3c3a0efa"
