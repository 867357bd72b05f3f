/*
 * Applies numbered blocks of schema changes to a Room database, all held in one Migration subclass
 * whose constructor-supplied step chooses the SQL to run. Room calls migrate with a connection.
 * The when over step then runs that block's statements in order, each through execSQL, and a step
 * with no block falls through to the base Migration. Most blocks follow one pattern: add columns
 * or rebuild a table by creating a copy, filling it from the old table, dropping the old table and
 * renaming the copy. They then drop and recreate CourseViewEntity, PackViewEntity or
 * MomentViewEntity so those views select columns that exist. startVersion and endVersion are
 * passed only to the base class, and nothing here checks that they agree with step.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Schema migration whose statements are chosen by [step]; unknown steps fall back to the base migration.
 */
class VersionedMigration(startVersion: Int,
                         endVersion: Int,
                         @JvmField val step: Int) : Migration(startVersion, endVersion) {

	/**
	 * Runs the block for step on the given connection, one execSQL call per statement, in the
	 * order written; a statement that throws stops the rest of the block. Inside a block the order
	 * matters in recurring ways: a column must be added before a recreated view selects it, a copy
	 * table must be filled before its source is dropped, and a view must be dropped before one of
	 * the same name is created, because CREATE VIEW without IF NOT EXISTS fails on a name already
	 * in use.
	 */
	override fun migrate(connection: SQLiteConnection) {
		// Only step decides which SQL runs; startVersion and endVersion play no part here. Steps 1
		// through 29 each have a block below, and any other value, 0 included, reaches the else
		// branch at the end and goes to the base Migration.
		when (step) {
			// Step 1 links users to an intro pack and gives packs a category, then rebuilds both
			// views. PackViewEntity gains category and a count of the intro pack's unfinished
			// meditation courses, while CourseViewEntity gains packCategory through its pack join.
			1 -> {
				// Existing user rows get introPackId 1 from the default, which matches the pack
				// the UPDATE below marks as 'intro'. The NOT NULL column needs its non-null
				// DEFAULT, because SQLite will not add a NOT NULL column without one to a table
				// that may already hold rows.
				connection.execSQL("ALTER TABLE user ADD COLUMN introPackId INTEGER NOT NULL DEFAULT 1")
				connection.execSQL("ALTER TABLE pack ADD COLUMN category TEXT NOT NULL DEFAULT 'pack'")
				// Only the row with id 1 changes. If no pack has id 1, zero rows are updated and
				// every pack keeps the default category 'pack'.
				connection.execSQL("UPDATE pack SET category = 'intro' WHERE id = 1")
				// The new view counts CourseViewEntity rows with courseType 'meditation' and
				// packId equal to the user's introPackId that are not done. A course counts as
				// done when its status is 'finished' or when it has a progress row not yet
				// synchronized (progressId not NULL and isProgressSynchronized 0). Example: an
				// intro meditation 'finished', one 'started' with unsynchronized progress, and one
				// 'started' with no progress give a count of 1. If the user table is empty, the
				// introPackId subquery yields NULL, packId = NULL is never true, and the count is
				// 0.
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, pack.category as category, (SELECT COUNT(*) FROM CourseViewEntity WHERE (courseType = 'meditation') AND (packId = (SELECT introPackId FROM user)) AND (NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0))) ) as unfinishedIntroCoursesCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")


				// CourseViewEntity flattens each course into one row, together with its pack link,
				// pack, favorite, featured entry, latest progress, file, playback duration and
				// daily and backup-daily markers. Every join is LEFT, so a course with none of
				// these still appears, with NULL in the joined columns. GROUP BY course.id
				// collapses the extra rows a course gets when pack_course links it to several
				// packs. For such a course, SQLite takes the pack columns from one arbitrary row
				// of the group.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 2 moves moments onto courses. It drops all three views and the moment and
			// daily_course tables, flags moment courses with isMoment, adds playback_history and
			// rekeys moment_details by courseId alone. It then recreates the three views over the
			// resulting tables, with PackViewEntity switching to per-pack aggregates over
			// pack_course, course and playback_duration.
			2 -> {
				// These DROP VIEW statements have no IF EXISTS, so the step throws if any of the
				// three views is missing. They also run before the DROP TABLE lines, so no view
				// still names moment or daily_course once those tables are gone.
				connection.execSQL("DROP VIEW CourseViewEntity")
				connection.execSQL("DROP VIEW MomentViewEntity")
				connection.execSQL("DROP VIEW PackViewEntity")
				connection.execSQL("DROP TABLE `moment`")
				connection.execSQL("DROP TABLE `daily_course`")

				// Existing courses get isMoment 0 from the default. Only rows written after this
				// step can carry 1.
				connection.execSQL("ALTER TABLE `course` ADD COLUMN `isMoment` INTEGER NOT NULL DEFAULT 0")

				// playback_history starts empty because nothing in this block fills it. Its
				// primary key is the text id alone, so each recorded play needs its own id, and IF
				// NOT EXISTS leaves an existing table of that name untouched.
				connection.execSQL("CREATE TABLE IF NOT EXISTS `playback_history` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `playedAt` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")

				// The copy leaves imageId out of the key. With courseId alone as the primary key,
				// moment_details ends up with at most one row per course.
				connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_moment_details` (`courseId` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `isBackup` INTEGER NOT NULL, PRIMARY KEY(`courseId`))")

				// INSERT OR REPLACE settles key clashes by keeping the row inserted last for each
				// courseId. Example: source rows (course 'c', isUsed 0) and (course 'c', isUsed 1)
				// leave a single 'c' row, whichever SQLite inserted second. A plain INSERT would
				// abort on the second row instead.
				connection.execSQL("INSERT OR REPLACE INTO `_new_moment_details` (`isBackup`,`courseId`,`isUsed`) SELECT `isBackup`,`courseId`,`isUsed` FROM `moment_details`")

				// The old table is dropped before the rename so the name moment_details is free.
				// Renaming first would fail because a table with the target name already exists.
				connection.execSQL("DROP TABLE `moment_details`")
				connection.execSQL("ALTER TABLE `_new_moment_details` RENAME TO `moment_details`")

				// isUserSubscribed is a scalar subquery: SQLite uses the first user row it reads,
				// or NULL when user is empty. This view has no pack_course or pack join, so packId
				// and the pack columns are gone. It joins moment_details on courseId to expose
				// isMomentBackup, which is NULL for courses that are not moments, and joins
				// course_more_info on course.id rather than on hash.
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.isDaily as isDaily, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.isMoment as isMoment, course.isBackgroundAudioAvailable as isBackgroundAudioAvailable, course.dailyAudioId as dailyAudioId, favorite.id as favoriteId, favorite.customName as customName, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as fileDownloadProgress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, backup_daily.id as backupDailyId, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, course_more_info.id as courseMoreInfoId, momentDetails.isBackup as isMomentBackup, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN moment_details as momentDetails ON course.id = momentDetails.courseId  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// The INNER JOIN keeps only courses that have a moment_details row, and the LEFT
				// JOIN to file keeps moments without a download. isDownloaded is a 0 or 1
				// comparison: a file row with a localTrackUri gives 1, and no file row or a NULL
				// localTrackUri gives 0. finishedAt is the course's lastTimeListenedAt under
				// another name.
				connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT course.id as courseId, course.image as image, moment_details.isBackup as isBackup, moment_details.isUsed as isUsed, course.lastTimeListenedAt as finishedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM course as course\n       INNER JOIN moment_details as moment_details ON course.id = moment_details.courseId \n       LEFT JOIN file as file ON file.id = course.id")

				// Each pack row aggregates its linked courses. coursesCount counts them, and
				// isFinished is MIN of status == 'finished', so it is 1 only when every course is
				// finished. The SUM columns add course, playback and finished durations, and the
				// two MAX columns give the latest playback update and latest finished listen.
				// Example: statuses 'finished', 'finished' and 'started' give coursesCount 3 and
				// isFinished 0. A pack with no courses gets coursesCount 0 and NULL for the MIN,
				// SUM and MAX columns. isCaldeLixPack is 1 for the intro pack and its direct
				// children.
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.newUntil as newUntil, pack.hasNewCoursesUntil as hasNewCoursesUntil, pack.publishDate as publishDate, pack.isMasterPack as isMasterPack, pack.isShowByLinesEnabled as isShowByLinesEnabled, pack.backgroundColor as backgroundColor, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, MAX(playback.progressUpdatedDate) as recentlyPlayedDate, MAX(finishedCourse.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playback.playbackDuration) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId LEFT JOIN playback_duration as playback ON playback.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
			}
			// Step 3 recreates only PackViewEntity, with the intro pack fixed at packId 1 rather
			// than read from user.introPackId, and with no category column. The view reads
			// CourseViewEntity, so the course view in place when it is queried must provide
			// courseType, packId, status, progressId and isProgressSynchronized.
			3 -> {
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, (SELECT COUNT(*) FROM CourseViewEntity WHERE (courseType = 'meditation') AND (packId = 1) AND (NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as unfinishedIntroCoursesCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")
			}
			// Step 4 adds meditationType and color to course and exposes both through
			// CourseViewEntity. It narrows the intro count in PackViewEntity to exclude
			// 'special_intro' meditations, and creates the moment table.
			4 -> {
				// Existing courses get meditationType '' from the default. Since '' !=
				// 'special_intro' is true, those courses are still counted by the PackViewEntity
				// built below.
				connection.execSQL("ALTER TABLE course ADD COLUMN meditationType TEXT NOT NULL DEFAULT ''")
				connection.execSQL("ALTER TABLE course ADD COLUMN color TEXT")

				// The user_progress subquery picks one progress row per course. p2 groups by
				// courseId and takes max(finishedAt), and SQLite fills the bare id column from the
				// row holding that maximum. The join back on id and finishedAt keeps only that
				// row. Example: rows (id 7, courseId 3, finishedAt 100) and (id 8, courseId 3,
				// finishedAt 200) reduce to id 8. The outer query then joins this result on
				// course.id = user_progress.id.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// Compared with step 1, the count also requires meditationType != 'special_intro'.
				// Example: an unfinished intro meditation of type 'special_intro' is left out, and
				// one of type '' is counted.
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, pack.category as category, (SELECT COUNT(*) FROM CourseViewEntity WHERE (courseType = 'meditation' AND meditationType != 'special_intro') AND (packId = (SELECT introPackId FROM user)) AND (NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0))) ) as unfinishedIntroCoursesCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")


				// This CREATE TABLE has no IF NOT EXISTS, so the step throws when a moment table
				// already exists. courseId is INTEGER here, matching course.id while course ids
				// are still integers.
				connection.execSQL("CREATE TABLE moment (\n                id INTEGER PRIMARY KEY NOT NULL, \n                image TEXT NOT NULL, \n                courseId INTEGER NOT NULL\n            )")
			}
			// Step 5 adds four moment-related user settings and rebuilds CourseViewEntity so it
			// also exposes the pack's type as packType.
			5 -> {
				// Each new user column is NOT NULL with a default, so existing users get
				// isNewAccount 0 and isMomentsActive 0 without a separate UPDATE.
				connection.execSQL("ALTER TABLE user ADD COLUMN isNewAccount INTEGER NOT NULL DEFAULT 0")
				connection.execSQL("ALTER TABLE user ADD COLUMN isMomentsActive INTEGER NOT NULL DEFAULT 0")
				// The start and end times are TEXT. Existing users hold '' rather than NULL, so a
				// reader of these columns gets an empty string and never a NULL.
				connection.execSQL("ALTER TABLE user ADD COLUMN momentsStartTime TEXT NOT NULL DEFAULT ''")
				connection.execSQL("ALTER TABLE user ADD COLUMN momentsEndTime TEXT NOT NULL DEFAULT ''")

				// The recreated view adds pack.type as packType. Like the other pack columns, it
				// is NULL for a course with no pack_course link.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 6 adds file.updatedAt seeded from downloadedAt and exposes downloadedAt through
			// CourseViewEntity. PackViewEntity drops its intro course count in favour of the
			// user's unlockedContentStatus.
			6 -> {
				connection.execSQL("ALTER TABLE file ADD COLUMN updatedAt INTEGER DEFAULT 0")
				// The DEFAULT 0 only fills the column when it is added, because this UPDATE then
				// overwrites every row with downloadedAt. Example: downloadedAt 1500 gives
				// updatedAt 1500, while a NULL downloadedAt gives updatedAt NULL rather than 0.
				connection.execSQL("UPDATE file SET updatedAt = downloadedAt")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// The PackViewEntity created next no longer reads CourseViewEntity. Its
				// unlockedContentStatus comes from the first user row through LIMIT 1, so every
				// pack shows the same value, and the column is NULL when user is empty.
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, pack.category as category, (SELECT unlockedContentStatus FROM user LIMIT 1) as unlockedContentStatus FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")
			}
			// Step 7 rebuilds user_progress with a composite primary key of courseId and
			// finishedAt, and with isIncreasingMinutesMeditated defaulting to 1. It then rebuilds
			// CourseViewEntity, which adds packPlayerSubtitle.
			7 -> {
				// language=SQLite
				connection.execSQL("CREATE TABLE user_progress_backup (\n            id integer NOT NULL,\n            courseId integer NOT NULL,\n            durationSeconds integer NOT NULL,\n            isSynchronized integer NOT NULL,\n            finishedAt integer NOT NULL,\n            isUserRefetched integer NOT NULL,\n            isIncreasingMinutesMeditated integer NOT NULL DEFAULT 1,\n            PRIMARY KEY (courseId, finishedAt)\n        )")

				// This is a plain INSERT, so two source rows with the same courseId and finishedAt
				// break the new key and abort the step. The SELECT also names
				// isIncreasingMinutesMeditated, so the old user_progress must already have that
				// column (step 12 adds it); otherwise the statement fails.
				connection.execSQL("INSERT INTO user_progress_backup (\nid, courseId, durationSeconds, isSynchronized, finishedAt, isUserRefetched, isIncreasingMinutesMeditated\n)\nSELECT \nid, courseId, durationSeconds, isSynchronized, finishedAt, isUserRefetched, isIncreasingMinutesMeditated\nFROM user_progress")

				// The old table is dropped only after the copy holds every row, and the drop frees
				// the name for the rename on the next line.
				connection.execSQL("DROP TABLE user_progress")
				connection.execSQL("ALTER TABLE user_progress_backup RENAME TO user_progress")

				// The view is recreated after the table swap. Its progress subquery therefore
				// reads the rebuilt user_progress, where one course can have several rows, one per
				// finishedAt, and the subquery keeps the latest.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 8 gives packs a parent and a hidden flag, adds the user's moment frequency and
			// introduces moment_details. It rebuilds PackViewEntity to show parentId, isHidden and
			// caldeLixCompletedCount, and rebuilds MomentViewEntity over moment and its details.
			8 -> {
				// Existing users get momentsFrequency 1 from the default.
				connection.execSQL("ALTER TABLE user ADD COLUMN momentsFrequency INTEGER NOT NULL DEFAULT 1")
				// parentId is nullable with default NULL, so every existing pack starts with no
				// parent.
				connection.execSQL("ALTER TABLE pack ADD COLUMN parentId INTEGER DEFAULT NULL")
				connection.execSQL("ALTER TABLE pack ADD COLUMN isHidden INTEGER NOT NULL DEFAULT 0")

				// The new PackViewEntity takes caldeLixCompletedCount from the first user row, so
				// the user table must have that column whenever the view is queried, or the query
				// fails.
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, pack.category as category, pack.isHidden as isHidden, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")

				// The key is (imageId, courseId), so one course can have one details row per
				// image. This is the shape step 2 later narrows to courseId alone.
				connection.execSQL("CREATE TABLE moment_details (\n    imageId INTEGER NOT NULL, \n    courseId INTEGER NOT NULL, \n    isUsed INTEGER NOT NULL, \n    isBackup INTEGER NOT NULL, \n    PRIMARY KEY (imageId, courseId)\n)")

				connection.execSQL("DROP VIEW IF EXISTS MomentViewEntity")

				// moment is the driving table, and both joins are LEFT. A moment without a details
				// row shows NULL isBackup and isUsed, and a moment whose course has no file row
				// gets isDownloaded 0, because localTrackUri IS NOT NULL is false for the NULL the
				// join produces.
				connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT moment.id as imageId, moment.courseId as courseId, moment.image as image, moment_details.isBackup as isBackup, moment_details.isUsed as isUsed, course.lastTimeListenedAt as finishedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM moment as moment LEFT JOIN moment_details as moment_details ON moment.id = moment_details.imageId AND moment.courseId = moment_details.courseId LEFT JOIN file as file ON file.id = moment.courseId LEFT JOIN course as course ON course.id = moment.courseId")
			}
			// Step 9 adds a smart-download flag to file and exposes it through CourseViewEntity.
			9 -> {
				// Existing file rows get isSmartDownload 0. The view below publishes this column
				// under the name isSmartDownloaded, so code reading the view must use that name.
				connection.execSQL("ALTER TABLE file ADD COLUMN isSmartDownload INTEGER NOT NULL DEFAULT 0")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 10 adds sessionGuid to progress rows and replaces featured_course with
			// featured_content keyed by deepLink. It rebuilds course without featureImage, and
			// rebuilds CourseViewEntity without the featured join and its featuredId and
			// featuredDeepLink columns.
			10 -> {
				// sessionGuid is nullable with no default, so existing progress rows hold NULL.
				connection.execSQL("ALTER TABLE user_progress ADD COLUMN sessionGuid TEXT")

				// IF EXISTS lets this run whether or not featured_course is present. The view
				// recreated at the end of the block no longer joins it.
				connection.execSQL("DROP TABLE IF EXISTS featured_course")

				// language=SQLite
				connection.execSQL("CREATE TABLE featured_content (\n    deepLink TEXT NOT NULL, \n    imageUrl TEXT NOT NULL, \n    isUnlocked INTEGER NOT NULL, \n    PRIMARY KEY (deepLink)\n)")

				// The copy table lists the course columns this step keeps, and featureImage is not
				// among them. hash, courseType and the boolean-like flags are NOT NULL, so the
				// copy below fails on any course holding NULL in one of them.
				connection.execSQL("CREATE TABLE course_backup (\n            id integer PRIMARY KEY NOT NULL,\n            title text,\n              subtitle text,\n              isFree integer NOT NULL,\n              isAvailable integer NOT NULL,\n              image text,\n              trackUri text,\n              trackUriTwo text,\n              isDaily integer NOT NULL,\n              number integer,\n              thumbnail text,\n              duration integer,\n              durationTwo integer,\n              status text,\n              dailyDate integer,\n              courseType text NOT NULL,\n              lastTimeListenedAt integer,\n              playerTitle text,\n              playerSubtitle text,\n              isSpeedUpAvailable integer NOT NULL,\n              hash text NOT NULL,\n              isShareable integer NOT NULL,\n              isSleepTimeAvailable integer NOT NULL,\n              favoritedAt integer,\n              noteTitle text,\n              noteSubtitle text,\n              noteText text,\n              updatedAt integer,\n              createdAt integer,\n              isEndOfTheEpisodeAvailable integer NOT NULL,\n              meditationType text NOT NULL,\n              color text \n        )")

				// INSERT ... SELECT pairs the two column lists by position, not by name, so both
				// lists must stay in the same order whenever one is edited. Both lists end with
				// meditationType and color, which step 4 added.
				connection.execSQL("INSERT INTO course_backup (\nid, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\nisDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\nlastTimeListenedAt,\nplayerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable,\nisSleepTimeAvailable, favoritedAt, noteTitle, noteSubtitle, \nnoteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color\n)\nSELECT \n id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\nisDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\nlastTimeListenedAt,\nplayerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable,\nisSleepTimeAvailable, favoritedAt, noteTitle, noteSubtitle, \nnoteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color\nFROM course")

				// Dropping course before the rename frees the name. The views that mention course
				// are recreated after the swap, CourseViewEntity at the end of this block.
				connection.execSQL("DROP TABLE course")
				connection.execSQL("ALTER TABLE course_backup RENAME TO course")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// With featured_course gone, this view drops the featured join. All other joins
				// stay keyed on the integer course.id.
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 11 adds progressHash to user_progress, rebuilds user to exactly the listed
			// columns, and then adds isMomentSet.
			11 -> {
				// progressHash starts NULL for every existing progress row. Step 14 fills those
				// NULLs before copying progress into its new table.
				connection.execSQL("ALTER TABLE user_progress ADD COLUMN progressHash TEXT")

				// language=SQLite
				connection.execSQL("CREATE TABLE user_backup (\n            id text PRIMARY KEY NOT NULL,\n            token text NOT NULL,\n            email text NOT NULL,\n            firstName text NOT NULL,\n            lastName text NOT NULL,\n            fullName text NOT NULL,\n            city text,\n            avatarUrl text,\n            isSubscribed integer NOT NULL,\n            activityMinutes integer NOT NULL,\n            activityStreakDays integer NOT NULL,\n            activityLongestStreak integer NOT NULL,\n            unlockedContentStatus text,\n            subscriptionStartTime integer,\n            subscriptionExpiresAt integer,\n            joinedAt integer NOT NULL,\n            isPrivateProfile integer NOT NULL,\n            dailyDurationType integer NOT NULL,\n            isTrialRedeemed integer NOT NULL,\n            isTrialSubscription integer NOT NULL,\n            caldeLixCompletedCount integer NOT NULL,\n            mindfulDays integer NOT NULL,\n            totalSessions integer NOT NULL,\n            redeemTokenCount integer NOT NULL,\n            uuid text NOT NULL,\n            settings text,\n            introPackId integer NOT NULL,\n            isNewAccount integer NOT NULL,\n            isMomentsActive integer NOT NULL,\n            momentsStartTime text NOT NULL,\n            momentsEndTime text NOT NULL\n        )")

				// The two lists are paired by position. Any user column that does not appear in
				// them is lost when user is dropped on the next line.
				connection.execSQL("INSERT INTO user_backup (\nid, token, email, firstName, lastName, fullName, city, avatarUrl, isSubscribed, activityMinutes, activityStreakDays, \nactivityLongestStreak, unlockedContentStatus, subscriptionStartTime, subscriptionExpiresAt, joinedAt, isPrivateProfile, \ndailyDurationType, isTrialRedeemed, isTrialSubscription, caldeLixCompletedCount, mindfulDays, totalSessions, \nredeemTokenCount, uuid, settings, introPackId, isNewAccount, isMomentsActive, momentsStartTime, momentsEndTime\n)\nSELECT \nid, token, email, firstName, lastName, fullName, city, avatarUrl, isSubscribed, activityMinutes, activityStreakDays, \nactivityLongestStreak, unlockedContentStatus, subscriptionStartTime, subscriptionExpiresAt, joinedAt, isPrivateProfile, \ndailyDurationType, isTrialRedeemed, isTrialSubscription, caldeLixCompletedCount, mindfulDays, totalSessions, \nredeemTokenCount, uuid, settings, introPackId, isNewAccount, isMomentsActive, momentsStartTime, momentsEndTime\nFROM user")

				// The drop runs only after the copy is filled, and frees the name user for the
				// rename that follows.
				connection.execSQL("DROP TABLE user")
				connection.execSQL("ALTER TABLE user_backup RENAME TO user")

				// Adding the column after the rename gives every copied user isMomentSet 1 from
				// the default, without adding it to the INSERT lists above.
				connection.execSQL("ALTER TABLE user ADD COLUMN isMomentSet INTEGER NOT NULL DEFAULT 1")
			}
			// Step 12 adds one column to user_progress.
			12 -> {
				// Existing progress rows get isIncreasingMinutesMeditated 1, the same default step
				// 7 uses when it rebuilds the table.
				connection.execSQL("ALTER TABLE user_progress ADD COLUMN isIncreasingMinutesMeditated INTEGER NOT NULL DEFAULT 1")
			}
			// Step 13 makes course.hash unique and adds course_more_info keyed by hash. The DELETE
			// removes every course whose hash occurs more than once, not all but one. Example:
			// with hashes 'a', 'a' and 'b', both 'a' rows go and 'b' stays. Clearing the clashes
			// first is what lets CREATE UNIQUE INDEX succeed, because SQLite refuses to build a
			// unique index over duplicate values.
			13 -> {
				// language=SQLite
				connection.execSQL("CREATE TABLE remote_settings (\n            giveAppImageUri text PRIMARY KEY NOT NULL,\n            giveAppImageUriDarkMode text\n            )")

				// language=SQLite
				connection.execSQL("DELETE FROM course WHERE hash IN (\n     SELECT hash FROM (\n   SELECT id, hash, COUNT(*) c FROM course GROUP BY hash HAVING c > 1\n \t)\n )")

				// language=SQLite
				connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_course_hash ON course (hash)")

				// language=SQLite
				connection.execSQL("CREATE TABLE course_more_info (\n            id text PRIMARY KEY NOT NULL,\n            info text NOT NULL,\n             FOREIGN KEY(id) REFERENCES course(hash) ON DELETE CASCADE\n            )")

				// course_more_info references course(hash). SQLite needs the parent column of a
				// foreign key to be a primary key or to carry a unique index, and
				// index_course_hash above provides that. The cascade only acts while foreign key
				// enforcement is on. The rebuilt view joins course_more_info on course.hash and
				// exposes courseMoreInfoId, which is NULL for courses without extra info.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, pack_course.packId as packId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.hash = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 14 moves every course reference from the integer course.id to course.hash. Each
			// dependent table is rebuilt as a copy keyed by the hash, filled through the old
			// integer link and swapped in by drop and rename. Course itself is rebuilt near the
			// end, with hash becoming id and the old id kept as legacyId. Copies that use an INNER
			// JOIN to course drop rows whose old id matches no course.
			14 -> {
				// language=SQLite
				connection.execSQL("CREATE TABLE fav_course (id TEXT NOT NULL, PRIMARY KEY(id))")
				// Favorites are read through the old CourseViewEntity, which still joins
				// favorite_course on the integer id, so this must run before favorite_course is
				// dropped. Example: course id 12 with hash 'h12' and a favorite_course row 12
				// becomes fav_course row 'h12'. The view groups by course.id, so each course
				// yields at most one row here.
				connection.execSQL("INSERT INTO fav_course (id) SELECT hash FROM CourseViewEntity WHERE favoriteId IS NOT NULL")

				// The old favorites table is dropped only after its rows are copied, and the copy
				// then takes its name.
				connection.execSQL("DROP TABLE favorite_course")
				connection.execSQL("ALTER TABLE fav_course RENAME TO favorite_course")

				// The INSERT that follows fills progressUpdatedDate from
				// course.lastTimeListenedAt, since the old table has no such column. It skips rows
				// whose playbackDuration is NULL, which the new NOT NULL column cannot hold, and
				// the INNER JOIN drops rows whose id matches no course.
				connection.execSQL("CREATE TABLE play_duration (id TEXT NOT NULL, playbackDuration INTEGER NOT NULL DEFAULT 0,  \n                progressUpdatedDate INTEGER, PRIMARY KEY (id))")

				// language=SQLite
				connection.execSQL("INSERT INTO play_duration (id, playbackDuration, progressUpdatedDate) \n        SELECT course.hash, pd.playbackDuration, course.lastTimeListenedAt FROM playback_duration as pd INNER JOIN course as course ON \n        course.id = pd.id WHERE playbackDuration IS NOT NULL")

				// The old playback table is dropped after the copy, and play_duration is renamed
				// into its place.
				connection.execSQL("DROP TABLE playback_duration")
				connection.execSQL("ALTER TABLE play_duration RENAME TO playback_duration")

				// courseId alone is the primary key, so each course hash maps to at most one pack.
				// The foreign key to pack cascades deletes only while SQLite foreign key
				// enforcement is on.
				connection.execSQL("                CREATE TABLE pack_course_hash (courseId TEXT NOT NULL, packId INTEGER NOT NULL, PRIMARY KEY (courseId), \n                FOREIGN KEY(packId) REFERENCES pack(id) ON DELETE CASCADE)")

				// This reads CourseViewEntity, whose packId still comes from the old integer
				// pack_course, so it must run before pack_course is dropped below. The view groups
				// by course.id, so a course that was linked to several packs arrives once,
				// carrying whichever packId SQLite kept for that group. Courses with no pack link
				// are skipped by the IS NOT NULL filter.
				connection.execSQL("""
					INSERT INTO pack_course_hash (courseId, packId) SELECT hash, packId FROM CourseViewEntity WHERE packId IS NOT NULL
				""".trimIndent())

				// The old integer-keyed link table goes only after its hash-keyed copy is
				// complete.
				connection.execSQL("DROP TABLE pack_course")
				connection.execSQL("ALTER TABLE pack_course_hash RENAME TO pack_course")

				// The primary key covers only courseId. This index serves lookups by packId, such
				// as the joins on pack_course.packId in PackViewEntity.
				connection.execSQL("CREATE INDEX IF NOT EXISTS index_pack_course_packId ON pack_course (packId)")

				// language=SQLite
				connection.execSQL("CREATE TABLE file_entity (id TEXT NOT NULL, remoteTrackUri TEXT NOT NULL, remoteTrackUriTwo TEXT, localTrackUri TEXT,\n                localTrackUriTwo TEXT, isVisible INTEGER NOT NULL, progress REAL NOT NULL, updatedAt INTEGER, \n                downloadedAt INTEGER, isSmartDownload INTEGER NOT NULL, PRIMARY KEY (id))")

				// Only file rows whose id matches a course survive the INNER JOIN, and each
				// survivor is re-keyed to that course's hash. remoteTrackUri, isVisible, progress
				// and isSmartDownload are NOT NULL in the new table, so a NULL in any of them
				// aborts the copy.
				connection.execSQL("INSERT INTO file_entity (id, remoteTrackUri, remoteTrackUriTwo, localTrackUri, localTrackUriTwo, isVisible,\n                 progress, updatedAt, downloadedAt, isSmartDownload)\n                SELECT course.hash, file.remoteTrackUri, file.remoteTrackUriTwo, file.localTrackUri, file.localTrackUriTwo, file.isVisible,\n                 file.progress, file.updatedAt, file.downloadedAt, file.isSmartDownload \n                 FROM file \n                 INNER JOIN course ON file.id = course.id")

				// The old file table is dropped after its rows are re-keyed, and file_entity takes
				// its name.
				connection.execSQL("DROP TABLE file")
				connection.execSQL("ALTER TABLE file_entity RENAME TO file")

				connection.execSQL("CREATE TABLE daily (id TEXT NOT NULL, PRIMARY KEY (id))")
				// Daily markers are re-keyed through an INNER JOIN on the old integer id. A marker
				// whose course no longer exists is not copied.
				connection.execSQL("INSERT INTO daily (id) SELECT course.hash FROM daily_course INNER JOIN course ON daily_course.id = course.id")

				connection.execSQL("DROP TABLE daily_course")
				connection.execSQL("ALTER TABLE daily RENAME TO daily_course")

				// Same re-keying as daily_course above, for the backup daily markers.
				connection.execSQL("CREATE TABLE backup_daily (id TEXT NOT NULL, PRIMARY KEY (id))")

				// language=SQLite
				connection.execSQL("INSERT INTO backup_daily (id) SELECT course.hash \n                FROM backup_daily_course \n                INNER JOIN course ON backup_daily_course.id = course.id")

				// The integer-keyed backup table goes once the copy holds its rows.
				connection.execSQL("DROP TABLE backup_daily_course")
				connection.execSQL("ALTER TABLE backup_daily RENAME TO backup_daily_course")

				// language=SQLite
				connection.execSQL("            CREATE TABLE progress (id TEXT NOT NULL, durationSeconds INTEGER NOT NULL, isSynchronized INTEGER NOT NULL, \n            finishedAt INTEGER NOT NULL, isUserRefetched INTEGER NOT NULL, isIncreasingMinutesMeditated INTEGER NOT NULL DEFAULT 1,\n             sessionGuid TEXT, progressHash TEXT, PRIMARY KEY (id, finishedAt))")

				// Gives each progress row that lacks a hash a random non-positive integer, so
				// every row copied below carries some progressHash. Example: RANDOM() returning
				// -42 gives ABS 42, times -1 gives -42. Because the column was added as TEXT,
				// SQLite stores the value as the text '-42'. Rows that already have a hash keep
				// it.
				connection.execSQL("UPDATE user_progress SET progressHash = (SELECT ABS(RANDOM()) * -1) WHERE progressHash IS NULL ")

				// Progress rows are matched to courses on user_progress.id = course.id and
				// re-keyed to the course hash; the old courseId column is not copied. The new key
				// is (id, finishedAt), so two source rows that map to the same hash and finishedAt
				// abort the INSERT.
				connection.execSQL("INSERT INTO progress \n                (id, durationSeconds, isSynchronized, finishedAt, isUserRefetched, isIncreasingMinutesMeditated, sessionGuid, progressHash)\n                SELECT course.hash, user_progress.durationSeconds, user_progress.isSynchronized, user_progress.finishedAt,\n                user_progress.isUserRefetched, user_progress.isIncreasingMinutesMeditated, user_progress.sessionGuid, user_progress.progressHash FROM user_progress\n                INNER JOIN course ON user_progress.id = course.id")

				// The old progress table is dropped after the copy and replaced by progress under
				// the same name.
				connection.execSQL("DROP TABLE user_progress")
				connection.execSQL("ALTER TABLE progress RENAME TO user_progress")

				// In the new course table, id is a TEXT primary key that will hold the old hash,
				// and legacyId holds the old integer id. tags is a new nullable column.
				connection.execSQL("CREATE TABLE course_updated (legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, isAvailable INTEGER NOT NULL,\nimage TEXT, trackUri TEXT, trackUriTwo TEXT, isDaily INTEGER NOT NULL, number INTEGER, thumbnail TEXT, duration INTEGER, durationTwo INTEGER,\nstatus TEXT, dailyDate INTEGER, courseType TEXT NOT NULL, lastTimeListenedAt INTEGER, playerTitle TEXT, playerSubtitle TEXT, isSpeedUpAvailable INTEGER NOT NULL, id TEXT NOT NULL, isShareable INTEGER NOT NULL, isSleepTimeAvailable INTEGER NOT NULL, favoritedAt INTEGER, noteTitle TEXT, noteSubtitle TEXT, noteText TEXT, updatedAt INTEGER, createdAt INTEGER, isEndOfTheEpisodeAvailable INTEGER NOT NULL, meditationType TEXT NOT NULL, color TEXT, tags TEXT, PRIMARY KEY(id))")

				// language=SQLite
				connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_course_legacy_id ON course_updated (legacyId)")

				// The old integer id goes to legacyId and hash becomes id. tags is not in either
				// list, so every course starts with tags NULL. The unique index on legacyId is
				// built just above, before any rows exist. The copy satisfies it because the old
				// id was the primary key and had no duplicates.
				connection.execSQL("INSERT INTO course_updated (legacyId, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, isSpeedUpAvailable, id, isShareable, isSleepTimeAvailable, favoritedAt,\nnoteTitle, noteSubtitle, noteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color) \nSELECT id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable, isSleepTimeAvailable, favoritedAt,\nnoteTitle, noteSubtitle, noteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color FROM course ")

				// Course is swapped only after the copy holds every row. From here on, course.id
				// holds the hash that the tables re-keyed above already use.
				connection.execSQL("DROP TABLE course")
				connection.execSQL("ALTER TABLE course_updated RENAME TO course")

				// language=SQLite
				connection.execSQL("""
					CREATE TABLE moment_entity (id INTEGER NOT NULL, image TEXT NOT NULL, courseLegacyId INTEGER NOT NULL, PRIMARY KEY (id))
				""".trimIndent())

				// Moments keep their integer course reference unchanged, now in the column
				// courseLegacyId, because it still matches course.legacyId after the rebuild.
				connection.execSQL("INSERT INTO moment_entity (id, image, courseLegacyId) SELECT id, image, courseId FROM moment")

				connection.execSQL("DROP TABLE moment")
				connection.execSQL("ALTER TABLE moment_entity RENAME TO moment")

				// moment_details keeps its composite key, with courseId renamed courseLegacyId,
				// and its values copied unchanged on the next line.
				connection.execSQL("CREATE TABLE moment_details_entity \n(imageId INTEGER NOT NULL, courseLegacyId INTEGER NOT NULL, isUsed INTEGER NOT NULL, isBackup INTEGER NOT NULL,\n PRIMARY KEY (imageId, courseLegacyId))")

				connection.execSQL("INSERT INTO moment_details_entity (imageId, courseLegacyId, isUsed, isBackup) \nSELECT imageId, courseId, isUsed, isBackup FROM moment_details")

				connection.execSQL("DROP TABLE moment_details")
				connection.execSQL("ALTER TABLE moment_details_entity RENAME TO moment_details")

				// The foreign key now points at course(id). Since course.id holds the old hash,
				// the ids copied unchanged on the next statements still match their courses.
				connection.execSQL("CREATE TABLE course_more_info_entity (\n    id TEXT NOT NULL, info TEXT NOT NULL, PRIMARY KEY (id),\n    FOREIGN KEY(id) REFERENCES course(id) ON DELETE CASCADE\n)")

				// course_more_info ids were already hashes after step 13, so they are copied as
				// they are.
				connection.execSQL("INSERT INTO course_more_info_entity (id, info) \nSELECT id, info FROM course_more_info")

				connection.execSQL("DROP TABLE course_more_info")
				connection.execSQL("ALTER TABLE course_more_info_entity RENAME TO course_more_info")

				// This deletes at most one file row, the one for the first daily_course id SQLite
				// returns. When daily_course is empty, the subquery yields NULL, id = NULL matches
				// nothing, and no file row is removed.
				connection.execSQL("DELETE FROM file WHERE id = (SELECT id FROM daily_course LIMIT 1)")
				// Same rule for the backup daily marker: at most one file row goes, and nothing
				// goes when backup_daily_course is empty.
				connection.execSQL("DELETE FROM file WHERE id = (SELECT id FROM backup_daily_course LIMIT 1)")
				// All backup daily markers are cleared after the line above used one of them to
				// find a file row. daily_course keeps its rows.
				connection.execSQL("DELETE FROM backup_daily_course")

				// Every join in the recreated view now compares hash-valued ids. The progress
				// subquery groups by id, which now holds the course hash. The view also exposes
				// legacyId, tags and progressUpdatedDate, and joins course_more_info on course.id.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, course.tags as tags, pack_course.packId as packId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				connection.execSQL("DROP VIEW IF EXISTS MomentViewEntity")

				// Moments still carry integer course references, so the view joins course through
				// course.legacyId = moment.courseLegacyId. It then reaches file through the
				// course's hash id. A moment whose legacy id matches no course gets NULL courseId
				// and finishedAt, and isDownloaded 0.
				connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT moment.id as imageId, moment.courseLegacyId as courseLegacyId, moment.image as image, moment_details.isBackup as isBackup, moment_details.isUsed as isUsed, course.id as courseId, course.lastTimeListenedAt as finishedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM moment as moment LEFT JOIN moment_details as moment_details ON moment.id = moment_details.imageId AND moment.courseLegacyId = moment_details.courseLegacyId LEFT JOIN course as course ON course.legacyId = moment.courseLegacyId LEFT JOIN file as file ON file.id = course.id")
			}
			// Step 15 adds recommended_course and exposes recommendedId and recommendedPosition
			// through CourseViewEntity.
			15 -> {
				// position is NOT NULL, so every recommended row carries an order value. The
				// primary key on id allows at most one position per course.
				connection.execSQL("CREATE TABLE recommended_course (\nid TEXT NOT NULL, \nposition INTEGER NOT NULL,\nPRIMARY KEY(id)\n)")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// The LEFT JOIN leaves recommendedId and recommendedPosition NULL for courses that
				// are not recommended.
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, course.tags as tags, pack_course.packId as packId, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Step 16 re-keys moments from legacy integer ids to course hashes and rebuilds course
			// without the note columns, then adds preview columns. It also trims pack_details to
			// its auto-play flag and recreates all three views to match. A subscriptionSource
			// column, defaulting to '', is added to user.
			16 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN subscriptionSource TEXT DEFAULT ''")

				// Both index spellings are dropped with IF EXISTS, so this runs whichever name the
				// database holds, or neither.
				connection.execSQL("DROP INDEX IF EXISTS index_course_legacy_id")

				// language=SQLite
				connection.execSQL("DROP INDEX IF EXISTS index_course_legacyId")

				// language=SQLite
				connection.execSQL("""
					CREATE TABLE moment_entity (id INTEGER NOT NULL, image TEXT NOT NULL, courseId TEXT NOT NULL, PRIMARY KEY (id))
				""".trimIndent())

				// language=SQLite
				connection.execSQL("INSERT INTO moment_entity (id, image, courseId) \n SELECT moment.id as id, moment.image as image, course.id as courseId FROM moment as moment \n INNER JOIN course on course.legacyId = moment.courseLegacyId")

				// The INSERT above uses an INNER JOIN on course.legacyId, so a moment whose legacy
				// id matches no course is not carried into the rebuilt table.
				connection.execSQL("DROP TABLE moment")
				connection.execSQL("ALTER TABLE moment_entity RENAME TO moment")

				// language=SQLite
				connection.execSQL("CREATE TABLE moment_details_entity \n(imageId INTEGER NOT NULL, courseId TEXT NOT NULL, isUsed INTEGER NOT NULL, isBackup INTEGER NOT NULL,\n PRIMARY KEY (imageId, courseId))")

				// language=SQLite
				connection.execSQL("INSERT INTO moment_details_entity (imageId, courseId, isUsed, isBackup) \n SELECT moment.imageId as imageId, course.id as courseId, moment.isUsed as isUsed, \n moment.isBackup as isBackup FROM moment_details as moment \n INNER JOIN course on course.legacyId = moment.courseLegacyId")

				// Details are re-keyed the same way, and rows without a matching course are left
				// out. The new key is (imageId, courseId) with courseId as TEXT.
				connection.execSQL("DROP TABLE moment_details")
				connection.execSQL("ALTER TABLE moment_details_entity RENAME TO moment_details")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS MomentViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT moment.id as imageId, moment.image as image, moment_details.isBackup as isBackup, moment_details.isUsed as isUsed, course.id as courseId, course.lastTimeListenedAt as finishedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM moment as moment LEFT JOIN moment_details as moment_details ON moment.id = moment_details.imageId AND moment.courseId = moment_details.courseId LEFT JOIN course as course ON course.id = moment.courseId LEFT JOIN file as file ON file.id = course.id")

				// language=SQLite
				connection.execSQL("CREATE TABLE course_updated (legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, isAvailable INTEGER NOT NULL,\nimage TEXT, trackUri TEXT, trackUriTwo TEXT, isDaily INTEGER NOT NULL, number INTEGER, thumbnail TEXT, duration INTEGER, durationTwo INTEGER,\nstatus TEXT, dailyDate INTEGER, courseType TEXT NOT NULL, lastTimeListenedAt INTEGER, playerTitle TEXT, playerSubtitle TEXT, \nisSpeedUpAvailable INTEGER NOT NULL, id TEXT NOT NULL, isShareable INTEGER NOT NULL, isSleepTimeAvailable INTEGER NOT NULL, \nfavoritedAt INTEGER, updatedAt INTEGER, createdAt INTEGER, isEndOfTheEpisodeAvailable INTEGER NOT NULL, \nmeditationType TEXT NOT NULL, color TEXT, tags TEXT, PRIMARY KEY(id))")

				// The two lists are paired by position. noteTitle, noteSubtitle and noteText are
				// not in the new table, so their contents end with the drop below.
				connection.execSQL("INSERT INTO course_updated (legacyId, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, isSpeedUpAvailable, id, isShareable, isSleepTimeAvailable, favoritedAt,\n updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color) \nSELECT legacyId, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, isSpeedUpAvailable, id, isShareable, \nisSleepTimeAvailable, favoritedAt,\n updatedAt, createdAt, isEndOfTheEpisodeAvailable, meditationType, color FROM course ")

				connection.execSQL("DROP TABLE course")
				connection.execSQL("ALTER TABLE course_updated RENAME TO course")

				// The three preview columns are added after the rebuild, so every existing course
				// starts with NULL previewUri, previewDuration and previewId.
				connection.execSQL("ALTER TABLE course ADD COLUMN previewUri TEXT")
				connection.execSQL("ALTER TABLE course ADD COLUMN previewDuration INTEGER")
				connection.execSQL("ALTER TABLE course ADD COLUMN previewId TEXT")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// The recreated view adds remotePreviewUri, previewDuration and previewId, and no
				// longer selects the note columns removed above.
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.meditationType as meditationType, course.color as color, course.tags as tags, course.previewId as previewId, pack_course.packId as packId, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// language=SQLite
				connection.execSQL("CREATE TABLE pack_details_entity\n(id INTEGER NOT NULL, isAutoPlayEnabled INTEGER NOT NULL, PRIMARY KEY (id))")

				// language=SQLite
				connection.execSQL("INSERT INTO pack_details_entity (id, isAutoPlayEnabled) \n SELECT pack_details.id as id, pack_details.isAutoPlayEnabled as isAutoPlayEnabled FROM pack_details as pack_details ")

				// pack_details now holds only id and isAutoPlayEnabled, so the PackViewEntity
				// created below no longer selects isUnlocked.
				connection.execSQL("DROP TABLE pack_details")
				// language=SQLite
				connection.execSQL("ALTER TABLE pack_details_entity RENAME TO pack_details")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.category as category, pack.isHidden as isHidden, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")
			}
			// Step 17 rebuilds user to the listed columns and copies each listed column across by
			// position. The three activity and token-count columns that step 11 kept are not in
			// the lists, so they are dropped.
			17 -> {

				// language=SQLite
				connection.execSQL("CREATE TABLE user_backup (\n            id text PRIMARY KEY NOT NULL,\n            token text NOT NULL,\n            email text NOT NULL,\n            firstName text NOT NULL,\n            lastName text NOT NULL,\n            fullName text NOT NULL,\n            city text,\n            avatarUrl text,\n            isSubscribed integer NOT NULL,\n            activityMinutes integer NOT NULL,           \n            unlockedContentStatus text,\n            subscriptionStartTime integer,\n            subscriptionExpiresAt integer,\n            subscriptionSource text,\n            joinedAt integer NOT NULL,\n            isPrivateProfile integer NOT NULL,\n            dailyDurationType integer NOT NULL,\n            isTrialRedeemed integer NOT NULL,\n            isTrialSubscription integer NOT NULL,\n            caldeLixCompletedCount integer NOT NULL,\n            mindfulDays integer NOT NULL,\n            totalSessions integer NOT NULL,\n            uuid text NOT NULL,\n            settings text,\n            introPackId integer NOT NULL,\n            isNewAccount integer NOT NULL,\n            isMomentsActive integer NOT NULL,\n            momentsStartTime text NOT NULL,\n            momentsEndTime text NOT NULL,\n            isMomentSet integer NOT NULL\n        )")

				// subscriptionSource is copied, so the column added in step 16 must exist on user
				// before this runs, or the SELECT fails.
				connection.execSQL("INSERT INTO user_backup (\nid, token, email, firstName, lastName, fullName, city, avatarUrl, isSubscribed, activityMinutes, unlockedContentStatus, \nsubscriptionStartTime, subscriptionExpiresAt, joinedAt, isPrivateProfile, dailyDurationType, isTrialRedeemed, \nisTrialSubscription, caldeLixCompletedCount, mindfulDays, totalSessions, uuid, settings, introPackId, isNewAccount, \nisMomentsActive, momentsStartTime, momentsEndTime, isMomentSet, subscriptionSource\n)\nSELECT \nid, token, email, firstName, lastName, fullName, city, avatarUrl, isSubscribed, activityMinutes, unlockedContentStatus, \nsubscriptionStartTime, subscriptionExpiresAt, joinedAt, isPrivateProfile, dailyDurationType, isTrialRedeemed, \nisTrialSubscription, caldeLixCompletedCount, mindfulDays, totalSessions, uuid, settings, introPackId, isNewAccount, \nisMomentsActive, momentsStartTime, momentsEndTime, isMomentSet, subscriptionSource\nFROM user")

				// The drop and rename follow the same order as the other rebuilds: the copy is
				// complete before the old table goes.
				connection.execSQL("DROP TABLE user")
				connection.execSQL("ALTER TABLE user_backup RENAME TO user")
			}
			// Step 18 rebuilds course, replacing isSpeedUpAvailable with speedControlLevel and
			// leaving out meditationType. It rebuilds CourseViewEntity to match and adds
			// isEligibleForSharing to user.
			18 -> {
				// language=SQLite
				connection.execSQL("CREATE TABLE course_updated (legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, isAvailable INTEGER NOT NULL,\nimage TEXT, trackUri TEXT, trackUriTwo TEXT, isDaily INTEGER NOT NULL, number INTEGER, thumbnail TEXT, duration INTEGER, durationTwo INTEGER,\nstatus TEXT, dailyDate INTEGER, courseType TEXT NOT NULL, lastTimeListenedAt INTEGER, playerTitle TEXT, playerSubtitle TEXT, \nspeedControlLevel TEXT NOT NULL, id TEXT NOT NULL, isShareable INTEGER NOT NULL, isSleepTimeAvailable INTEGER NOT NULL, \nfavoritedAt INTEGER, updatedAt INTEGER, createdAt INTEGER, isEndOfTheEpisodeAvailable INTEGER NOT NULL, \npreviewUri TEXT, previewDuration INTEGER, previewId TEXT, color TEXT, tags TEXT, PRIMARY KEY(id))")

				// Every copied course gets speedControlLevel 'disabled', whatever its old
				// isSpeedUpAvailable was. Example: a course with isSpeedUpAvailable 1 still
				// arrives as 'disabled'.
				connection.execSQL("INSERT INTO course_updated (legacyId, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, speedControlLevel, id, isShareable, isSleepTimeAvailable, favoritedAt,\n updatedAt, createdAt, isEndOfTheEpisodeAvailable, previewUri, previewDuration, previewId, color) \nSELECT legacyId, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo, isDaily, number, thumbnail, duration, durationTwo,\nstatus, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, 'disabled', id, isShareable, \nisSleepTimeAvailable, favoritedAt,\n updatedAt, createdAt, isEndOfTheEpisodeAvailable, previewUri, previewDuration, previewId, color FROM course ")

				connection.execSQL("DROP TABLE course")
				connection.execSQL("ALTER TABLE course_updated RENAME TO course")

				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// The view selects speedControlLevel in place of isSpeedUpAvailable and no longer
				// has meditationType, matching the rebuilt course table.
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, pack_course.packId as packId, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isEligibleForSharing INTEGER NOT NULL DEFAULT 0")
			}
			// Step 19 adds readings to remote_settings and gives PackViewEntity per-pack course
			// aggregates through a join to CourseViewEntity. coursesCount counts linked courses,
			// and isFinished is MIN of status == 'finished'. Example: statuses 'finished' and
			// 'started' give coursesCount 2 and isFinished 0. A pack with no courses gets 0 and
			// NULL.
			19 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE remote_settings ADD COLUMN readings TEXT")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.category as category, pack.isHidden as isHidden, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN CourseViewEntity as course ON pack.id = course.packId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
			}
			// Step 20 rebuilds CourseViewEntity to expose the hash of the course's pack as
			// packHash, which is NULL for courses without a pack.
			20 -> {
				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, pack_course.packId as packId, pack.hash as packHash, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Existing users get isRegistered 1 from the default.
			21 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isRegistered INTEGER NOT NULL DEFAULT 1")
			}
			// Both journey flags default to 0 for existing users.
			22 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isJourneyEnabled INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isJourneyActive INTEGER NOT NULL DEFAULT 0")
			}
			// caldeLixCompletedCount defaults to 0 for existing users. PackViewEntity reads it
			// from the first user row.
			23 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN caldeLixCompletedCount INTEGER NOT NULL DEFAULT 0")
			}
			// Step 24 adds the columns that its two rebuilt views select. In PackViewEntity,
			// unfinishedCourse is the lowest-numbered intro course that is not done and whose
			// number exceeds the highest done number. UNION SELECT 0 makes that highest done
			// number 0 when nothing is done. Example: intro courses 1–5 with 1 and 3 done give a
			// threshold of 3 and pick course 4, skipping the unfinished course 2. lastCaldeLix is
			// the highest-numbered intro course. Both are joined on packId, so only the intro
			// pack's row receives their images.
			24 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN role TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE featured_content ADD COLUMN preTitle TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE featured_content ADD COLUMN title TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE featured_content ADD COLUMN subtitle TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN info TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN description TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN thumbnail TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN isCourseImageVisible INTEGER NOT NULL DEFAULT 1")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN isReadMoreExtended INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.info as info, pack.isCourseImageVisible as isCourseImageVisible, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, unfinishedCourse.image as caldeLixImage, unfinishedCourse.thumbnail as caldeLixThumbnail, lastCaldeLix.image as lastCaldeLixImage, lastCaldeLix.thumbnail as lastCaldeLixThumbnail, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN CourseViewEntity as course ON pack.id = course.packId LEFT JOIN (SELECT image, thumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) AND NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) AND number > (SELECT MAX(number) FROM (SELECT MAX(number) as number FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) AND (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) UNION SELECT 0)) ORDER BY number ASC LIMIT 1) ) as unfinishedCourse ON pack.id = unfinishedCourse.packId LEFT JOIN (SELECT image, thumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) ORDER BY number DESC, id DESC LIMIT 1) ) as lastCaldeLix ON pack.id = lastCaldeLix.packId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN description TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN courseSubtitle TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN isHighlighted INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN isReadMoreExtended INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isEligibleForOpenAccess INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN isShowingTrialExpired INTEGER NOT NULL DEFAULT 0")

				// The course columns added above, description, courseSubtitle, isHighlighted and
				// isReadMoreExtended, must exist before this view selects them. The view also adds
				// packImage and isCourseImageVisible from the pack join.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, pack_course.packId as packId, pack.hash as packHash, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, pack.image as packImage, pack.isCourseImageVisible as isCourseImageVisible, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")
			}
			// Both new columns are nullable without defaults, so existing rows hold NULL.
			25 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE remote_settings ADD COLUMN minAppVersion INTEGER")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN notificationSettings TEXT")
			}
			// Step 26 adds user_avatar, an avatarId on user and an isContentCountVisible flag on
			// pack, which the rebuilt PackViewEntity then exposes. Existing packs get
			// isContentCountVisible 0.
			26 -> {
				// language=SQLite
				connection.execSQL("""
					CREATE TABLE user_avatar  (id TEXT NOT NULL, imageUrl TEXT NOT NULL, number INTEGER NOT NULL, PRIMARY KEY(id))
				""".trimIndent())

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN avatarId TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE pack ADD COLUMN isContentCountVisible INTEGER NOT NULL DEFAULT 0")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.info as info, pack.isCourseImageVisible as isCourseImageVisible, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, unfinishedCourse.image as caldeLixImage, unfinishedCourse.thumbnail as caldeLixThumbnail, lastCaldeLix.image as lastCaldeLixImage, lastCaldeLix.thumbnail as lastCaldeLixThumbnail, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN CourseViewEntity as course ON pack.id = course.packId LEFT JOIN (SELECT image, thumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) AND NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) AND number > (SELECT MAX(number) FROM (SELECT MAX(number) as number FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) AND (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) UNION SELECT 0)) ORDER BY number ASC LIMIT 1) ) as unfinishedCourse ON pack.id = unfinishedCourse.packId LEFT JOIN (SELECT image, thumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE packId = (SELECT introPackId FROM user) ORDER BY number DESC, id DESC LIMIT 1) ) as lastCaldeLix ON pack.id = lastCaldeLix.packId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
			}
			// Step 27 adds home_cta and extends both views across the intro pack and its child
			// packs. CourseViewEntity gains isCaldeLix, packNumber and the head images.
			// PackViewEntity orders intro courses by packNumber*10+number. Example: pack 1 course
			// 4 gives 14, and pack 2 course 1 gives 21. Keys from different packs stay apart only
			// while course numbers are 0 through 9. The unfinished and last intro course images
			// come from headImage and headThumbnail.
			27 -> {
				// language=SQLite
				connection.execSQL("CREATE TABLE home_cta (\n            title text PRIMARY KEY NOT NULL,\n            description text NOT NULL,\n            buttonTitle text NOT NULL,\n            deepLink text NOT NULL\n            )")

				// language=SQLite
				connection.execSQL("ALTER TABLE user ADD COLUMN subscriptionType TEXT NOT NULL DEFAULT ''")

				// language=SQLite
				connection.execSQL("ALTER TABLE user_progress ADD COLUMN packHash TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN headImage TEXT")

				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN headThumbnail TEXT")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, pack_course.packId as packId, pack.hash as packHash, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, pack.image as packImage, pack.parentId as packParentId, pack.number as packNumber, pack.isCourseImageVisible as isCourseImageVisible, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLix, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.info as info, pack.isCourseImageVisible as isCourseImageVisible, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, unfinishedCourse.headImage as caldeLixImage, unfinishedCourse.headThumbnail as caldeLixThumbnail, lastCaldeLix.headImage as lastCaldeLixImage, lastCaldeLix.headThumbnail as lastCaldeLixThumbnail, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN CourseViewEntity as course ON pack.id = course.packId LEFT JOIN (SELECT headImage, headThumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE isCaldeLix = 1 AND NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) AND (packNumber*10+number) > (SELECT MAX(number) FROM (SELECT MAX(packNumber*10+number) as number FROM CourseViewEntity WHERE isCaldeLix = 1 AND (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) UNION SELECT 0)) ORDER BY packNumber, number ASC LIMIT 1) ) as unfinishedCourse ON pack.id = unfinishedCourse.packId LEFT JOIN (SELECT headImage, headThumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE isCaldeLix = 1 ORDER BY packNumber DESC, number DESC, id DESC LIMIT 1) ) as lastCaldeLix ON pack.id = lastCaldeLix.packId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
			}
			// Step 28 adds dailyAudioId, exposes it through CourseViewEntity and creates
			// intro_recap.
			28 -> {
				// language=SQLite
				connection.execSQL("ALTER TABLE course ADD COLUMN dailyAudioId TEXT")

				// dailyAudioId is added just above, so the view created next can select it.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, course.dailyAudioId as dailyAudioId, pack_course.packId as packId, pack.hash as packHash, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, pack.image as packImage, pack.parentId as packParentId, pack.number as packNumber, pack.isCourseImageVisible as isCourseImageVisible, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLix, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// intro_recap has one row per pack id. With foreign key enforcement on, deleting a
				// pack deletes its recap. IF NOT EXISTS leaves an existing table untouched.
				connection.execSQL("CREATE TABLE IF NOT EXISTS `intro_recap` (`id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `pack`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
			}
			// Step 29 changes isCaldeLix to test parentId IS NOT NULL explicitly before
			// comparing it. It then rebuilds pack, leaving out the info column.
			29 -> {
				// With introPackId 5, a pack 9 whose parentId is NULL used to give (9 = 5) OR
				// (NULL = 5), that is false OR NULL, so isCaldeLix was NULL. The new form
				// evaluates false OR (false AND NULL), so isCaldeLix is 0. A child pack with
				// parentId 5 still gives 1.
				connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")

				connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, course.dailyAudioId as dailyAudioId, pack_course.packId as packId, pack.hash as packHash, favorite.id as favoriteId, recommended.id as recommendedId, recommended.position as recommendedPosition, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, pack.type as packType, pack.playerSubtitle as packPlayerSubtitle, pack.image as packImage, pack.parentId as packParentId, pack.number as packNumber, pack.isCourseImageVisible as isCourseImageVisible, (pack.id = (SELECT introPackId FROM user) OR (pack.parentId IS NOT NULL AND pack.parentId = (SELECT introPackId FROM user))) as isCaldeLix, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, pack.category as packCategory, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN recommended_course as recommended ON course.id = recommended.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

				// pack_more_info has the same shape as intro_recap: one row per pack, removed with
				// its pack when foreign keys are enforced.
				connection.execSQL("""
					CREATE TABLE IF NOT EXISTS `pack_more_info` (`id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `pack`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
				""".trimIndent())


				// pack_updated keeps every pack column selected by PackViewEntity below. It has no
				// pack_details columns, which stay in their own table and are joined in by the
				// view.
				connection.execSQL("""
					CREATE TABLE IF NOT EXISTS `pack_updated` (`id` INTEGER NOT NULL, `parentId` INTEGER, `title` TEXT, `subtitle` TEXT, `playerSubtitle` TEXT, `image` TEXT, `type` TEXT, `number` INTEGER, `hash` TEXT NOT NULL, `isAutoPlayVisible` INTEGER NOT NULL, `isTitleVisible` INTEGER NOT NULL, `isContentCountVisible` INTEGER NOT NULL, `category` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `description` TEXT NOT NULL, `isCourseImageVisible` INTEGER NOT NULL, `isReadMoreExtended` INTEGER NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`id`))
				""".trimIndent())

				// The two lists are paired by position. Every NOT NULL column here already exists
				// on pack from earlier steps with a default, so existing rows copy without NULL
				// failures.
				connection.execSQL("INSERT INTO pack_updated (id, parentId, title, subtitle, playerSubtitle, image, type, number, hash, isAutoPlayVisible, isTitleVisible, isContentCountVisible, category, isHidden, description, isCourseImageVisible, isReadMoreExtended, thumbnail) \nSELECT id, parentId, title, subtitle, playerSubtitle, image, type, number, hash, isAutoPlayVisible, isTitleVisible, isContentCountVisible, category, isHidden, description, isCourseImageVisible, isReadMoreExtended, thumbnail FROM pack ")

				// pack is dropped only after pack_updated holds all its rows, and the rename
				// restores the name that pack_course, intro_recap and pack_more_info reference.
				connection.execSQL("DROP TABLE pack")
				connection.execSQL("ALTER TABLE pack_updated RENAME TO pack")

				// language=SQLite
				connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")

				// language=SQLite
				connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isCourseImageVisible as isCourseImageVisible, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, unfinishedCourse.headImage as caldeLixImage, unfinishedCourse.headThumbnail as caldeLixThumbnail, lastCaldeLix.headImage as lastCaldeLixImage, lastCaldeLix.headThumbnail as lastCaldeLixThumbnail, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN CourseViewEntity as course ON pack.id = course.packId LEFT JOIN (SELECT headImage, headThumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE isCaldeLix = 1 AND NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) AND (packNumber*10+number) > (SELECT MAX(number) FROM (SELECT MAX(packNumber*10+number) as number FROM CourseViewEntity WHERE isCaldeLix = 1 AND (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) UNION SELECT 0)) ORDER BY packNumber, number ASC LIMIT 1) ) as unfinishedCourse ON pack.id = unfinishedCourse.packId LEFT JOIN (SELECT headImage, headThumbnail, packId FROM (SELECT * FROM CourseViewEntity WHERE isCaldeLix = 1 ORDER BY packNumber DESC, number DESC, id DESC LIMIT 1) ) as lastCaldeLix ON pack.id = lastCaldeLix.packId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
			}
			else -> super.migrate(connection)
		}
	}

	/**
	 * Runs the step through the support-library database API instead of SQLiteConnection. Only step 0
	 * is handled here; every other step goes to the base Migration.
	 */
	override fun migrate(database: SupportSQLiteDatabase) {
		// Step 0 is handled only in this overload; the connection overload has no branch for it
		// and passes it to the base class.
		when (step) {
			// userSignature is nullable with default NULL, so every existing ActivityStorage row
			// starts with NULL.
			0 -> database.execSQL("ALTER TABLE `ActivityStorage` ADD COLUMN `userSignature` TEXT DEFAULT NULL")
			else -> super.migrate(database)
		}
	}

}
