/*
 * Changes the app's SQLite schema for Room. Room calls migrate with an open SQLiteConnection, and
 * the branch that runs is chosen by the extra version value; startVersion and endVersion only go
 * to the Migration base class. Each branch is a fixed list of SQL statements run in order on the
 * same connection, and later statements often read what earlier ones in the same branch created or
 * filled. Columns are removed or retyped by building a new table, copying rows into it, dropping
 * the old table and renaming the new one. Views that read changed tables are dropped and created
 * again with a matching column list. Any version without its own branch empties the review table.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * One instance handles one upgrade step. Room picks this object by the startVersion and endVersion
 * passed to Migration, but only version decides which SQL runs. The three values must therefore
 * describe the same step, or Room runs another step's statements for this range.
 */
class SchemaUpgrade(
    startVersion: Int,
    endVersion: Int,
    val version: Int,
): Migration(startVersion, endVersion) {
    /**
     * Returns nothing and only runs SQL on connection. A statement that SQLite rejects throws out
     * of migrate, so the statements after it in the same branch are not run.
     */
    override fun migrate(connection: SQLiteConnection) {
        // The numbers 0 through 15 each have their own branch. Any other value, including a
        // negative one, falls to else.
        when (version) {
            // Creates the three experiment tables from scratch, so there is nothing to copy. Every
            // id here is a TEXT primary key.
            0 -> {
                // winningVariantId is nullable, so an experiment can exist before any variant has
                // won. It is a plain column with no foreign key to experiment_variant.
                connection.execSQL(
                    """
                        CREATE TABLE experiment (
                        id text PRIMARY KEY NOT NULL,
                        name TEXT NOT NULL,
                        isActive INTEGER NOT NULL,
                        winningVariantId TEXT
                        )
                    """.trimIndent()
                )

                // Each variant belongs to one experiment through experimentId. ON DELETE CASCADE
                // removes an experiment's variants along with it when SQLite foreign-key
                // enforcement is on. weight is stored per variant as a REAL.
                connection.execSQL(
                    """
                        CREATE TABLE experiment_variant (
                        id text PRIMARY KEY NOT NULL,
                        experimentId TEXT NOT NULL,
                        name TEXT NOT NULL,
                        weight REAL NOT NULL,
                        FOREIGN KEY(experimentId) REFERENCES experiment(id) ON DELETE CASCADE
                        )
                    """.trimIndent()
                )

                // experimentId is the primary key, so this table holds at most one chosen variant
                // per experiment. The names are stored next to the ids, and there are no foreign
                // keys, so these rows are not removed when the experiment is deleted.
                connection.execSQL(
                    """
                        CREATE TABLE user_experiment_variant (
                        experimentId TEXT PRIMARY KEY NOT NULL,
                        experimentName TEXT NOT NULL,
                        experimentVariantName TEXT NOT NULL,
                        experimentVariantId TEXT NOT NULL
                        )
                    """.trimIndent()
                )
            }
            // Adds newUntil to course and rebuilds course with an explicit column list. It then
            // recreates CourseViewEntity, rebuilds pack_course with a composite key, adds pack
            // columns, recreates PackViewEntity, drops recommended_course and adds a home_cta
            // column.
            1 -> {
                // The column is added first because the INSERT ... SELECT below reads newUntil
                // from the old course table. Existing rows get NULL in it.
                connection.execSQL("""ALTER TABLE course ADD COLUMN newUntil INTEGER""")
                // trimMargin strips each line up to and including its leading '|', so SQLite never
                // sees those characters; trimIndent would leave them in and the statement would
                // not parse. The new table keeps only the listed columns, so any other column of
                // the old course table is not carried over.
                connection.execSQL("""CREATE TABLE course_updated (id TEXT NOT NULL, legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, 
                    |isAvailable INTEGER NOT NULL, image TEXT, headImage TEXT, trackUri TEXT, trackUriTwo TEXT, previewUri TEXT, isDaily INTEGER NOT NULL,
                    |number INTEGER, thumbnail TEXT, headThumbnail TEXT, duration INTEGER, durationTwo INTEGER, previewDuration INTEGER, status TEXT,
                    |dailyDate INTEGER, 
                    |courseType TEXT NOT NULL, lastTimeListenedAt INTEGER, playerTitle TEXT, playerSubtitle TEXT, 
                    |speedControlLevel TEXT NOT NULL,  isShareable INTEGER NOT NULL, isSleepTimeAvailable INTEGER NOT NULL, 
                    |favoritedAt INTEGER, updatedAt INTEGER, createdAt INTEGER, color TEXT, tags TEXT, previewId TEXT, description TEXT,
                    |courseSubtitle TEXT, isHighlighted INTEGER NOT NULL, isReadMoreExtended INTEGER NOT NULL, dailyAudioId TEXT,
                    |newUntil INTEGER,
                    |PRIMARY KEY(id))""".trimMargin()
                )
                // Copies every course row. The insert list and the select list name the same
                // columns in the same order, so each value lands in the column of the same name.
                // This must run before the DROP below, which would remove the data.
                connection.execSQL("""INSERT INTO course_updated (id, legacyId, title, subtitle, isFree, isAvailable, image, headImage, trackUri, trackUriTwo,
                    |previewUri, isDaily, number, thumbnail, headThumbnail, duration, durationTwo, previewDuration,
                    |status, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle, speedControlLevel, isShareable, 
                    |isSleepTimeAvailable, favoritedAt, updatedAt, createdAt, color, tags, previewId, description, courseSubtitle, isHighlighted, 
                    |isReadMoreExtended, dailyAudioId, newUntil) 
                    |SELECT id, legacyId, title, subtitle, isFree, isAvailable, image, headImage, trackUri, trackUriTwo, previewUri, isDaily, number, 
                    |thumbnail, headThumbnail, duration, durationTwo, previewDuration, status, dailyDate, courseType, lastTimeListenedAt, playerTitle, playerSubtitle,
                    |speedControlLevel, isShareable, isSleepTimeAvailable, favoritedAt,
                    | updatedAt, createdAt, color, tags, previewId, description, courseSubtitle, isHighlighted, isReadMoreExtended, dailyAudioId, newUntil FROM course 
                """.trimMargin())
                // Dropping and then renaming gives course_updated the old table's name. Statements
                // written against course keep working with the new layout.
                connection.execSQL("""DROP TABLE course""")
                connection.execSQL("""ALTER TABLE course_updated RENAME TO course""")
                // CREATE VIEW fails when a view of that name already exists, so the old view is
                // dropped first. IF EXISTS keeps the drop from failing when there is no view.
                connection.execSQL("""DROP VIEW IF EXISTS CourseViewEntity""")

                // Returns one row per course. Every other table is LEFT JOINed on the course id,
                // so a course with no favorite, file, progress or daily row still appears, with
                // NULL in those columns; favoriteId, for example, is NULL for a course never
                // favorited. The user_progress subquery keeps, for each id, the rows whose
                // finishedAt equals that id's largest finishedAt. For rows with finishedAt 100 and
                // 200 only the 200 row is kept. GROUP BY course.id folds any remaining duplicates,
                // and SQLite takes their other columns from one matched row.
                connection.execSQL("""CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, course.dailyAudioId as dailyAudioId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, course_more_info.id as courseMoreInfoId FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 
                    | INNER JOIN (
                    |	SELECT max(finishedAt) maxFinishedAt, id, id
                    |   from user_progress
                    |	GROUP BY id
                    | ) p2
                    | ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC
                    |
                """.trimMargin())

// pack table update
                connection.execSQL("""
                |                CREATE TABLE pack_course_hash (courseId TEXT NOT NULL, packId INTEGER NOT NULL,
                |                coursePackNumber INTEGER NOT NULL DEFAULT 0,  PRIMARY KEY (courseId, packId), 
                |                FOREIGN KEY(packId) REFERENCES pack(id) ON DELETE CASCADE)
                """.trimMargin())
                // The INNER JOIN copies only pack_course rows whose course still exists; rows
                // pointing at a missing course are dropped, and coursePackNumber takes
                // course.number, or 0 where that is NULL.
                connection.execSQL("""
                |                INSERT INTO pack_course_hash (courseId, packId, coursePackNumber) 
                |                SELECT pack_course.courseId, pack_course.packId, COALESCE(course.number, 0)
                |                FROM pack_course
                |                INNER JOIN course ON course.id = pack_course.courseId
                """.trimMargin())
                // pack_course is replaced only after the copy above has read it. The composite
                // primary key (courseId, packId) lets a course belong to several packs but appear
                // only once per pack. A duplicate pair in the old table makes the copy fail.
                connection.execSQL("DROP TABLE pack_course")
                connection.execSQL("ALTER TABLE pack_course_hash RENAME TO pack_course")
                // This index covers packId, the column PackViewEntity joins on. IF NOT EXISTS
                // turns the statement into a no-op when the index is already there.
                connection.execSQL("CREATE INDEX IF NOT EXISTS index_pack_course_packId ON pack_course (packId)")
                // SQLite only accepts a NOT NULL column in ALTER TABLE ADD COLUMN when it has a
                // non-NULL default. Every existing pack gets 0.
                connection.execSQL("ALTER TABLE pack ADD COLUMN isDisplayingPackImageForCourses INTEGER NOT NULL DEFAULT 0")
                // This and the next two columns are nullable but default to 0, so existing packs
                // read 0 rather than NULL.
                connection.execSQL("ALTER TABLE pack ADD COLUMN newUntil INTEGER DEFAULT 0")
                connection.execSQL("ALTER TABLE pack ADD COLUMN hasNewCoursesUntil INTEGER DEFAULT 0")
                connection.execSQL("ALTER TABLE pack ADD COLUMN publishDate INTEGER DEFAULT 0")
                // The view is dropped before being recreated, as with CourseViewEntity. It is
                // built after CourseViewEntity because its finishedCourse subquery reads from that
                // view.
                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                // Returns one row per pack, grouped by pack.id over its pack_course rows. A pack
                // with no courses still appears, with coursesCount 0 and NULL sums. isFinished is
                // MIN of course.status == 'finished', so it is 1 only when every course with a
                // status is finished; statuses finished, finished, started give MIN(1, 1, 0) = 0.
                // packDuration sums course.duration, so 300 and 600 give 900. finishedCourse takes
                // only courses that are finished or have an unsynchronized progress row.
                // isCaldeLixPack compares the pack and its parent with user.introPackId.
                connection.execSQL("""CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isCourseImageVisible as isCourseImageVisible, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.newUntil as newUntil, pack.hasNewCoursesUntil as hasNewCoursesUntil, pack.publishDate as publishDate, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, MAX(playback.progressUpdatedDate) as recentlyPlayedDate, MAX(finishedCourse.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playback.playbackDuration) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId LEFT JOIN playback_duration as playback ON playback.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC""")

                // Without IF EXISTS this statement throws when recommended_course is absent, and
                // the last statement of the branch is then not run.
                connection.execSQL("DROP TABLE recommended_course")

                // The column is NOT NULL with DEFAULT 0, so existing home_cta rows read 0.
                connection.execSQL("ALTER TABLE home_cta ADD COLUMN isDismissingAtInteraction INTEGER NOT NULL DEFAULT 0")
            }
            // Creates the retreat tables from scratch, so nothing is copied.
            2 -> {
                // retreats
                connection.execSQL("""CREATE TABLE retreat (id TEXT NOT NULL, image TEXT, courseId TEXT NOT NULL, packHash TEXT, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL,
                    |reservationCutoffDate INTEGER NOT NULL, joinCutoffDate INTEGER NOT NULL, waitingRoomAvailableDate INTEGER NOT NULL, minimumHoursBetweenCTADisplays INTEGER NOT NULL,
                    |title TEXT NOT NULL, subtitle TEXT NOT NULL, faq TEXT NOT NULL, about TEXT NOT NULL, numberOfUsersAttending INTEGER NOT NULL, userState TEXT NOT NULL,
                    | PRIMARY KEY(id))""".trimMargin())
                // Each live meeting belongs to one retreat through retreatId. ON DELETE CASCADE
                // removes a retreat's meetings with it when foreign-key enforcement is on.
                // meetingLink and meetingPass are nullable, so a meeting can be stored before
                // either is known.
                connection.execSQL("""CREATE TABLE retreat_live_meeting (id TEXT PRIMARY KEY NOT NULL, retreatId TEXT NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL,
                    |meetingLinkAvailableDate INTEGER NOT NULL,
                    |title TEXT NOT NULL, description TEXT NOT NULL, meetingLink TEXT, meetingPass TEXT,
                    | FOREIGN KEY(retreatId) REFERENCES retreat(id) ON DELETE CASCADE)""".trimMargin())
            }
            // Adds two nullable columns, drops pack_details and rebuilds PackViewEntity without
            // it.
            3 -> {
                // Both added columns are nullable, so existing meetings and retreats read NULL.
                connection.execSQL("ALTER TABLE retreat_live_meeting ADD COLUMN interruptionCourseId TEXT")

                connection.execSQL("ALTER TABLE retreat ADD COLUMN endSurveyUri TEXT")

                // The previous PackViewEntity joined pack_details. The view is rebuilt right after
                // this drop without that join, so it matches the remaining tables.
                connection.execSQL("DROP TABLE pack_details")
                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                // This is the branch 1 pack view without the pack_details join and its
                // isAutoPlayEnabled column. The aggregates, grouping and ordering are unchanged.
                connection.execSQL("""CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isCourseImageVisible as isCourseImageVisible, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.newUntil as newUntil, pack.hasNewCoursesUntil as hasNewCoursesUntil, pack.publishDate as publishDate, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, MAX(playback.progressUpdatedDate) as recentlyPlayedDate, MAX(finishedCourse.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playback.playbackDuration) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId LEFT JOIN playback_duration as playback ON playback.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC""")

            }
            // Only replaces CourseViewEntity; no table changes.
            4 -> {
                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // This layout reads groupTrackUri, groupTrackUriTwo, squareImageThumbnail and
                // other course columns, and joins pack_course and featured_course, so those must
                // exist whenever the view is queried. A course in several packs matches several
                // pack_course rows. GROUP BY course.id keeps one row, and packId then comes from
                // one of them. Here the progress subquery groups by courseId instead of id.
                connection.execSQL("""CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.groupTrackUri as remoteGroupTrackUri, course.groupTrackUriTwo as remoteGroupTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.squareImageThumbnail as squareImageThumbnail, course.rectangleImage as rectangleImage, course.lastTimeListenedAt as lastTimeListenedAt, course.rectangleThumbnailImage as rectangleThumbnailImage, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.sleepTimerEndDate as sleepTimerEndDate, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.progressTwo as progressTwo, file.isTwoVisible as isProgressTwoVisible, daily.id as dailyId, playback_duration.playbackDuration as playbackDuration FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 
                    | INNER JOIN (
                    |	SELECT max(finishedAt) maxFinishedAt, courseId, id
                    |   from user_progress
                    |	GROUP BY courseId
                    | ) p2
                    | ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC
                """.trimMargin())

            }
            // Rekeys the experiment tables by name instead of by id. Each table is copied into a
            // _backup table with the new layout, the old table is dropped, and the backup is
            // renamed into its place.
            5 -> {
                // Variants are now keyed by (name, experimentName). Two experiments may each have
                // a variant with the same name, but one experiment may not have two.
                connection.execSQL("""CREATE TABLE experiment_variant_backup (
            name text NOT NULL,
            experimentName text NOT NULL,
            weight REAL NOT NULL,
            PRIMARY KEY (name, experimentName),
            FOREIGN KEY(experimentName) REFERENCES experiment(name) ON DELETE CASCADE
        )""".trimIndent())
                // The join turns each variant's experimentId into its experiment's name, so this
                // must run before experiment is dropped below. If a variant's experiment is
                // missing, the LEFT JOIN gives a NULL experimentName, the NOT NULL column rejects
                // it, and the statement fails.
                connection.execSQL("""INSERT INTO experiment_variant_backup (
name, experimentName, weight
)
SELECT variant.name, experiment.name as experimentName, variant.weight FROM experiment_variant as variant
LEFT JOIN experiment ON experiment.id = variant.experimentId""".trimIndent())
                // name becomes the primary key, so experiment names must be unique for the copy
                // below to succeed.
                connection.execSQL("""CREATE TABLE experiment_backup (
            name text PRIMARY KEY NOT NULL,
            winningVariantName text
        )""".trimIndent())

                // The join turns winningVariantId into winningVariantName. An experiment with no
                // winner, or whose winner id matches no variant, gets NULL.
                connection.execSQL("""INSERT INTO experiment_backup (
name, winningVariantName
)
SELECT experiment.name, experiment_variant.name as winningVariantName FROM experiment
LEFT JOIN experiment_variant ON experiment.winningVariantId = experiment_variant.id""".trimIndent())

                // experiment is dropped only after both copies above have read its id column.
                connection.execSQL("""DROP TABLE experiment""".trimIndent())
                connection.execSQL("""ALTER TABLE experiment_backup RENAME TO experiment""".trimIndent())

                // Only names are kept. experimentName is the primary key, so there is still one
                // chosen variant per experiment.
                connection.execSQL("""CREATE TABLE user_experiment_variant_backup (
            experimentName text PRIMARY KEY NOT NULL,
            experimentVariantName text NOT NULL
        )""".trimIndent())

                // Copies the two name columns; the id columns of the old table are left behind.
                connection.execSQL("""INSERT INTO user_experiment_variant_backup (
experimentName, experimentVariantName
)
SELECT experimentName, experimentVariantName FROM user_experiment_variant""".trimIndent())

                // experiment_variant can only be replaced now, because the experiment_backup copy
                // above joined it by id.
                connection.execSQL("""DROP TABLE experiment_variant""".trimIndent())
                connection.execSQL("""ALTER TABLE experiment_variant_backup RENAME TO experiment_variant""".trimIndent())

                // user_experiment_variant is replaced last, after its names were copied into the
                // backup.
                connection.execSQL("""DROP TABLE user_experiment_variant""".trimIndent())
                connection.execSQL("""ALTER TABLE user_experiment_variant_backup RENAME TO user_experiment_variant""".trimIndent())

            }
            // Adds settings columns and background audio tables, adds course, daily_course and
            // pack flags, and rebuilds both views.
            6 -> {
                // Adding a NOT NULL column requires a non-NULL default. Existing settings rows get
                // 0 for backgroundAudioChunks and the given default for each text column.
                connection.execSQL("ALTER TABLE remote_settings ADD COLUMN backgroundAudioChunks INT NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE remote_settings ADD COLUMN backgroundAudioUri TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE remote_settings ADD COLUMN practiceSectionDescription TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE remote_settings ADD COLUMN theorySectionDescription TEXT NOT NULL DEFAULT ''")
                connection.execSQL("ALTER TABLE remote_settings ADD COLUMN lifeSectionDescription TEXT NOT NULL DEFAULT ''")

                // `index` is quoted because INDEX is an SQL keyword and cannot stand as a bare
                // column name. fileId is nullable, so an audio row can exist without a file.
                connection.execSQL(
                    """CREATE TABLE background_audio (
    `index` INTEGER PRIMARY KEY NOT NULL,
    duration INTEGER NOT NULL,
    remoteUrl TEXT NOT NULL,
    fileId TEXT
)"""
                )

                // This table shares its primary key with background_audio, so each details row
                // extends exactly one audio row. ON DELETE CASCADE removes it with that row when
                // enforcement is on.
                connection.execSQL(
                    """CREATE TABLE background_audio_details (
    `index` INTEGER PRIMARY KEY NOT NULL,
    progress INTEGER NOT NULL,
    isCurrentlySelected INTEGER NOT NULL,
    FOREIGN KEY(`index`) REFERENCES `background_audio`(`index`) ON UPDATE NO ACTION ON DELETE CASCADE 
)"""
                )

                // Added before the view below, which selects course.isEphemeral. Existing courses
                // get 0.
                connection.execSQL("ALTER TABLE course ADD COLUMN isEphemeral INTEGER NOT NULL DEFAULT 0")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // Same layout as the branch 1 course view, plus isEphemeral, isMomentBackup,
                // momentId and isUserSubscribed. isUserSubscribed is a scalar subquery on user
                // that does not depend on the course, so every row shows the same value. Joining
                // moment by courseId can match several moments; GROUP BY course.id still keeps one
                // row per course.
                connection.execSQL("""CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.dailyAudioId as dailyAudioId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, course_more_info.id as courseMoreInfoId, momentDetails.isBackup as isMomentBackup, moment.id as momentId, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 
                    | INNER JOIN (
                    |	SELECT max(finishedAt) maxFinishedAt, id, id
                    |   from user_progress
                    |	GROUP BY id
                    | ) p2
                    | ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN moment as moment ON course.id = moment.courseId  LEFT JOIN moment_details as momentDetails ON course.id = momentDetails.courseId  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC
                """.trimMargin()
                )

                // With DEFAULT 1, every existing daily_course row reads 1.
                connection.execSQL("ALTER TABLE daily_course ADD COLUMN isTodayDaily INT NOT NULL DEFAULT 1")

                // Added before PackViewEntity is rebuilt, because the new view selects
                // pack.isMasterPack. Existing packs get 0.
                connection.execSQL("ALTER TABLE pack ADD COLUMN isMasterPack INT NOT NULL DEFAULT 0")

                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                // The branch 3 pack view with isMasterPack added. The aggregates and the reliance
                // on CourseViewEntity are unchanged, so the course view above must exist first.
                connection.execSQL("""CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack.isTitleVisible as isTitleVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isCourseImageVisible as isCourseImageVisible, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.newUntil as newUntil, pack.hasNewCoursesUntil as hasNewCoursesUntil, pack.publishDate as publishDate, pack.isMasterPack as isMasterPack, COUNT(course.id) as coursesCount, MIN(course.status == 'finished') as isFinished, MAX(playback.progressUpdatedDate) as recentlyPlayedDate, MAX(finishedCourse.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playback.playbackDuration) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, (pack.id = (SELECT introPackId FROM user) OR pack.parentId = (SELECT introPackId FROM user)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId LEFT JOIN playback_duration as playback ON playback.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC""")

            }
            // Adds one course column and rebuilds CourseViewEntity to expose it.
            7 -> {
                // With DEFAULT 1, courses already stored read as having background audio
                // available.
                connection.execSQL("ALTER TABLE course ADD COLUMN isBackgroundAudioAvailable INT NOT NULL DEFAULT 1")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // The branch 6 course view plus isBackgroundAudioAvailable.
                connection.execSQL("""CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.previewUri as remotePreviewUri, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.previewDuration as previewDuration, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.updatedAt as updatedAt, course.createdAt as createdAt, course.color as color, course.tags as tags, course.previewId as previewId, course.description as description, course.courseSubtitle as courseSubtitle, course.isHighlighted as isHighlighted, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.isBackgroundAudioAvailable as isBackgroundAudioAvailable, course.dailyAudioId as dailyAudioId, favorite.id as favoriteId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, daily.id as dailyId, backup_daily.id as backupDailyId, playback_duration.playbackDuration as playbackDuration, playback_duration.progressUpdatedDate as progressUpdatedDate, course_more_info.id as courseMoreInfoId, momentDetails.isBackup as isMomentBackup, moment.id as momentId, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 
                    | INNER JOIN (
                    |	SELECT max(finishedAt) maxFinishedAt, id, id
                    |   from user_progress
                    |	GROUP BY id
                    | ) p2
                    | ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN moment as moment ON course.id = moment.courseId  LEFT JOIN moment_details as momentDetails ON course.id = momentDetails.courseId  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC
                """.trimMargin())
            }
            // Adds home widget and author tables, plus extra columns on featured_content,
            // pack_course and course_more_info.
            8 -> {
                // No line here starts with '|' after its whitespace, so trimMargin leaves the text
                // unchanged apart from dropping the blank first and last lines. hashes is a single
                // nullable TEXT column.
                connection.execSQL(
                    """
            CREATE TABLE home_widget (
               id TEXT PRIMARY KEY NOT NULL,
               title TEXT NOT NULL,
               position INTEGER NOT NULL,
               subtitle TEXT,
               layout TEXT,
               imageSize TEXT,
               type TEXT NOT NULL,
               imageUrl TEXT,
               deepLink TEXT,
               hashes TEXT
            )
        """.trimMargin()
                )

                // The composite key (id, widgetId) lets the same item id appear in several
                // widgets, once in each. Deleting a widget removes its items through ON DELETE
                // CASCADE when enforcement is on.
                connection.execSQL(
                    """CREATE TABLE home_widget_carousel_item (
id TEXT NOT NULL,
widgetId TEXT NOT NULL,
caption TEXT,
PRIMARY KEY (id, widgetId),
FOREIGN KEY(widgetId) REFERENCES home_widget(id) ON DELETE CASCADE
)""".trimIndent()
                )

                // All three columns are nullable with DEFAULT NULL, so existing featured rows read
                // NULL.
                connection.execSQL("ALTER TABLE featured_content ADD COLUMN packType TEXT DEFAULT NULL")
                connection.execSQL("ALTER TABLE featured_content ADD COLUMN hash TEXT DEFAULT NULL")
                connection.execSQL("ALTER TABLE featured_content ADD COLUMN length INTEGER DEFAULT NULL")

                // Existing pack_course rows get 0 for isPrimaryPack.
                connection.execSQL("ALTER TABLE pack_course ADD COLUMN isPrimaryPack INTEGER NOT NULL DEFAULT 0")

                connection.execSQL(
                    """
            CREATE TABLE author (
               id TEXT PRIMARY KEY NOT NULL,
               name TEXT NOT NULL
            )
        """.trimMargin()
                )

                // author_details uses author's id as its primary key, so each author has at most
                // one details row. That row is removed with the author under ON DELETE CASCADE
                // when enforcement is on.
                connection.execSQL(
                    """
            CREATE TABLE author_details (
               id TEXT PRIMARY KEY NOT NULL,
               bio TEXT,
               imageUri TEXT,
              FOREIGN KEY(`id`) REFERENCES `author`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimMargin()
                )

                // Links authors to packs by packHash rather than pack id, with no foreign key. The
                // key allows each pack once per author, and position is stored per link.
                connection.execSQL(
                    """
            CREATE TABLE author_pack (authorId TEXT NOT NULL, packHash TEXT NOT NULL,
            type TEXT NOT NULL, position INTEGER NOT NULL,  PRIMARY KEY (authorId, packHash))
        """.trimMargin()
                )

                // Same shape as author_pack, keyed by (authorId, courseId).
                connection.execSQL(
                    """
            CREATE TABLE author_course (authorId TEXT NOT NULL, courseId TEXT NOT NULL,
            type TEXT NOT NULL, position INTEGER NOT NULL, PRIMARY KEY (authorId, courseId))
        """.trimMargin()
                )

                // A NOT NULL column with a default, so existing course_more_info rows get the
                // default.
                connection.execSQL("ALTER TABLE course_more_info ADD COLUMN summary TEXT NOT NULL DEFAULT ''")
            }
            // Adds user and course columns and pack.hash, creates backup_daily_course, and
            // rebuilds CourseViewEntity to expose them.
            9 -> {
                // This and the next column are NOT NULL with DEFAULT 0, so existing users read 0
                // for both counters.
                connection.execSQL("ALTER TABLE user ADD COLUMN mindfulDays INTEGER NOT NULL DEFAULT 0")

                connection.execSQL("ALTER TABLE user ADD COLUMN totalSessions INTEGER NOT NULL DEFAULT 0")


                // favoritedAt and the three note columns are nullable, so existing courses read
                // NULL for all four.
                connection.execSQL("ALTER TABLE course ADD COLUMN favoritedAt INTEGER")

                connection.execSQL("ALTER TABLE course ADD COLUMN noteTitle TEXT")

                connection.execSQL("ALTER TABLE course ADD COLUMN noteSubtitle TEXT")

                connection.execSQL("ALTER TABLE course ADD COLUMN noteText TEXT")

                // Adding a NOT NULL column requires a non-NULL default, so every existing pack
                // gets the default hash.
                connection.execSQL("ALTER TABLE pack ADD COLUMN hash TEXT NOT NULL DEFAULT ''")

                // The table holds only an id. CourseViewEntity joins it to expose backupDailyId.
                connection.execSQL("CREATE TABLE backup_daily_course (id INTEGER NOT NULL, PRIMARY KEY(id))")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // The branch 4 course view plus favoritedAt, the note columns and backupDailyId.
                // backupDailyId holds the course's id when the course is listed in
                // backup_daily_course and NULL otherwise.
                connection.execSQL("""CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.groupTrackUri as remoteGroupTrackUri, course.groupTrackUriTwo as remoteGroupTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.squareImageThumbnail as squareImageThumbnail, course.rectangleImage as rectangleImage, course.lastTimeListenedAt as lastTimeListenedAt, course.rectangleThumbnailImage as rectangleThumbnailImage, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.sleepTimerEndDate as sleepTimerEndDate, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.progressTwo as progressTwo, file.isTwoVisible as isProgressTwoVisible, daily.id as dailyId, backup_daily.id as backupDailyId, playback_duration.playbackDuration as playbackDuration FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 
                    | INNER JOIN (
                    |	SELECT max(finishedAt) maxFinishedAt, courseId, id
                    |   from user_progress
                    |	GROUP BY courseId
                    | ) p2
                    | ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC
                """.trimMargin())
            }
            // Moves playback state from playback_duration into playback_details and copies
            // favorite timestamps into favorite_course. It then rebuilds course and partial_course
            // and recreates all three views.
            10 -> {
                // Holds one row per course id. playbackPositionInMillis defaults to 0, and
                // isFinished must always be given.
                connection.execSQL("""CREATE TABLE playback_details
(
    id TEXT NOT NULL,
    playbackPositionInMillis INTEGER NOT NULL DEFAULT 0,
    lastTimeListenedAt INTEGER,
    finishedAt INTEGER,
    isFinished INTEGER NOT NULL,
    PRIMARY KEY(id)
)""".trimMargin())

                // Must run while CourseViewEntity and playback_duration still exist, since both
                // are dropped below. The two-argument MAX is SQLite's scalar max. With
                // lastTimeListenedAt NULL and progressUpdatedDate 1500, MAX(0, 1500) = 1500. With
                // both NULL the result is 0, which NULLIF turns back into NULL. finishedAt starts
                // NULL for every copied row.
                connection.execSQL("""INSERT INTO playback_details
  (
        id,
        playbackPositionInMillis,
        lastTimeListenedAt,
        finishedAt,
        isFinished
  )
  SELECT course.id, COALESCE(course.playbackDuration, 0), NULLIF(MAX(COALESCE(course.lastTimeListenedAt, 0), COALESCE(playback_duration.progressUpdatedDate, 0)), 0), null, course.isFinished == 1 
  FROM CourseViewEntity as course
  LEFT JOIN playback_duration ON playback_duration.id = course.id""".trimMargin())

                // Adds a row for each partial course that has a playback_duration row; the INNER
                // JOIN skips the rest. id is the primary key of playback_details, so an id already
                // inserted by the statement above makes this one fail.
                connection.execSQL("""INSERT INTO playback_details
  (
        id,
        playbackPositionInMillis,
        lastTimeListenedAt,
        finishedAt,
        isFinished
  )
  SELECT partialCourse.id, progress.playbackDuration, progress.progressUpdatedDate, null, partialCourse.isFinished == 1 
  FROM partial_course as partialCourse
  INNER JOIN playback_duration as progress ON progress.id = partialCourse.id""".trimMargin())

                // The three views are dropped before their source tables change. They are created
                // again at the end of this branch against the new tables.
                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                connection.execSQL("DROP VIEW IF EXISTS MomentViewEntity")
                // playback_duration is dropped only after both copies above have read it.
                connection.execSQL("DROP TABLE playback_duration;")

                //add bookmark column
                connection.execSQL("ALTER TABLE favorite_course ADD COLUMN bookmarkedAt INTEGER NOT NULL DEFAULT 0;")

                // bookmarkedAt takes the course's favoritedAt, or 0 where the course has none.
                connection.execSQL("""
                UPDATE favorite_course 
                SET bookmarkedAt = COALESCE((SELECT favoritedAt FROM course WHERE course.id = favorite_course.id), 0)
                """
                )

                // A partial course's bookmarkedAt replaces the value above; other rows keep it.
                connection.execSQL("""
                UPDATE favorite_course
                SET bookmarkedAt = COALESCE((SELECT bookmarkedAt FROM partial_course WHERE partial_course.id = favorite_course.id), bookmarkedAt)
              """
                )

                // course is rebuilt only after favorite_course.bookmarkedAt has been filled from
                // course.favoritedAt, because the new layout has no favoritedAt. Status,
                // lastTimeListenedAt, previewUri and the other columns not listed are also left
                // out.
                connection.execSQL("CREATE TABLE course_table_new (id TEXT NOT NULL, legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, isAvailable INTEGER NOT NULL, image TEXT, headImage TEXT, trackUri TEXT, trackUriTwo TEXT, isDaily INTEGER NOT NULL, isMoment INTEGER NOT NULL DEFAULT 0, number INTEGER, thumbnail TEXT, headThumbnail TEXT, duration INTEGER, durationTwo INTEGER, date INTEGER,  isDailyRandomizationEnabled INTEGER NOT NULL DEFAULT 0, courseType TEXT NOT NULL, playerTitle TEXT, playerSubtitle TEXT, speedControlLevel TEXT NOT NULL, isShareable INTEGER NOT NULL, isSleepTimeAvailable INTEGER NOT NULL, updatedAt INTEGER, createdAt INTEGER, colorDark TEXT, colorLight TEXT, tags TEXT, description TEXT, courseSubtitle TEXT, isReadMoreExtended INTEGER NOT NULL DEFAULT 0, dailyAudioId TEXT, newUntil INTEGER, isEphemeral INTEGER NOT NULL, isBackgroundAudioAvailable INTEGER NOT NULL, PRIMARY KEY(id));")
                // COALESCE(flag, 0) turns a NULL flag into 0 so the NOT NULL columns accept the
                // row; an isEphemeral of NULL is stored as 0. dailyDate from the old table goes
                // into date. The SELECT reads isDailyRandomizationEnabled, isMoment, colorDark and
                // colorLight from course, so the existing table needs those columns for the
                // statement to run.
                connection.execSQL("""  INSERT INTO course_table_new 
   (
      id,
      legacyId,
      title,
      subtitle,
      isFree,
      isAvailable,
      image,
      headImage,
      trackUri,
      trackUriTwo,
      isDaily,
      isDailyRandomizationEnabled,
      isMoment,
      number,
      thumbnail,
      headThumbnail,
      duration,
      durationTwo,
      date,
      courseType,
      playerTitle,
      playerSubtitle,
      speedControlLevel,
      isShareable,
      isSleepTimeAvailable,
      updatedAt,
      createdAt,
      colorDark,
      colorLight,
      tags,
      description,
      courseSubtitle,
      isReadMoreExtended,
      dailyAudioId,
      newUntil,
      isEphemeral,
      isBackgroundAudioAvailable
)
  SELECT id, legacyId, title, subtitle, COALESCE(isFree, 0), COALESCE(isAvailable, 0), image, headImage, trackUri, trackUriTwo, COALESCE(isDaily, 0), COALESCE(isDailyRandomizationEnabled, 0), 
   COALESCE(isMoment, 0), number, thumbnail, headThumbnail, duration, durationTwo, dailyDate, courseType,
   playerTitle, playerSubtitle, speedControlLevel, COALESCE(isShareable, 0), COALESCE(isSleepTimeAvailable, 0), updatedAt, createdAt, colorDark, colorLight, tags, 
  description, courseSubtitle, COALESCE(isReadMoreExtended, 0), dailyAudioId, newUntil, COALESCE(isEphemeral, 0), COALESCE(isBackgroundAudioAvailable, 0) 
  FROM course;""".trimMargin())
                // Drop then rename, so the rebuilt table takes the name course.
                connection.execSQL("DROP TABLE course;")
                connection.execSQL("ALTER TABLE course_table_new RENAME TO course;")

                // In the new partial_course, contentId references course(id), so deleting a course
                // removes its partial courses under ON DELETE CASCADE when enforcement is on. The
                // new layout has no bookmarkedAt, which is why the favorite_course update above
                // had to read it first.
                connection.execSQL("CREATE TABLE partial_course_new (id TEXT NOT NULL,contentId TEXT NOT NULL,title TEXT NOT NULL,description TEXT NOT NULL,startTimeMs INTEGER NOT NULL,endTimeMs INTEGER NOT NULL,category TEXT NOT NULL,type TEXT NOT NULL,createdAt INTEGER NOT NULL,PRIMARY KEY(id),FOREIGN KEY(contentId) REFERENCES course(id) ON DELETE CASCADE)")
                // Copies the nine kept columns in matching order, before the old table is dropped.
                connection.execSQL("INSERT INTO partial_course_new (id, contentId, title, description, startTimeMs, endTimeMs, category, type, createdAt) SELECT id, contentId, title, description, startTimeMs, endTimeMs, category, type, createdAt FROM partial_course")
                connection.execSQL("DROP TABLE partial_course")
                connection.execSQL("ALTER TABLE partial_course_new RENAME TO partial_course")
                // Indexes contentId, the foreign-key column. IF NOT EXISTS makes the statement a
                // no-op when the index already exists.
                connection.execSQL("CREATE INDEX IF NOT EXISTS index_partial_course_contentId ON partial_course (contentId)")

                // These columns are added after the rebuild rather than declared in
                // course_table_new. Existing courses get 0 for isShowEpisode and NULL for caption.
                connection.execSQL("ALTER TABLE course ADD COLUMN isShowEpisode INTEGER NOT NULL DEFAULT 0;")
                connection.execSQL("ALTER TABLE course ADD COLUMN caption TEXT;")

                // The course view over the rebuilt tables. Playback fields now come from
                // playback_details, favoritedAt from favorite_course.bookmarkedAt, and customName
                // from favorite_course. The text uses \n escapes instead of a multi-line string,
                // and SQLite treats those newlines as whitespace.
                connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.isDaily as isDaily, course.isDailyRandomizationEnabled as isDailyRandomizationEnabled, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.date as date, course.courseType as courseType, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.isSleepTimeAvailable as isSleepTimeAvailable, course.updatedAt as updatedAt, course.createdAt as createdAt, course.colorDark as colorDark, course.colorLight as colorLight, course.tags as tags, course.description as description, course.courseSubtitle as courseSubtitle, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.isMoment as isMoment, course.newUntil as newUntil, course.isBackgroundAudioAvailable as isBackgroundAudioAvailable, course.dailyAudioId as dailyAudioId, course.isShowEpisode as isShowEpisode, course.caption as caption, playback_details.playbackPositionInMillis as playbackPositionInMillis, playback_details.lastTimeListenedAt as lastTimeListenedAt, playback_details.isFinished as isFinished, favorite.id as favoriteId, favorite.customName as customName, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as fileDownloadProgress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, backup_daily.id as backupDailyId, course_more_info.id as courseMoreInfoId, momentDetails.isBackup as isMomentBackup, favorite.bookmarkedAt as favoritedAt, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id, id\n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_details as playback_details ON course.id = playback_details.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN moment_details as momentDetails ON course.id = momentDetails.courseId  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

                // The INNER JOIN on moment_details means only courses with a moment_details row
                // appear. isDownloaded is 1 when the joined file has a localTrackUri, and 0 when
                // that is NULL or there is no file row.
                connection.execSQL("CREATE VIEW `MomentViewEntity` AS SELECT course.id as courseId, course.image as image, moment_details.isBackup as isBackup, moment_details.isUsed as isUsed, playbackDetails.lastTimeListenedAt as lastTimeListenedAt, (file.localTrackUri IS NOT NULL) as isDownloaded FROM course as course\n       INNER JOIN moment_details as moment_details ON course.id = moment_details.courseId \n       LEFT JOIN playback_details as playbackDetails ON playbackDetails.id = moment_details.courseId \n       LEFT JOIN file as file ON file.id = course.id")

                // The intro pack is now the first pack with category 'intro' and no parent,
                // instead of a column on user; with no such pack, isCaldeLixPack is NULL.
                connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.parentId as parentId, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack.isContentCountVisible as isContentCountVisible, pack.category as category, pack.isHidden as isHidden, pack.description as description, pack.isDisplayingPackImageForCourses as isDisplayingPackImageForCourses, pack.isReadMoreExtended as isReadMoreExtended, pack.thumbnail as thumbnail, pack.newUntil as newUntil, pack.hasNewCoursesUntil as hasNewCoursesUntil, pack.publishDate as publishDate, pack.isMasterPack as isMasterPack, pack.isShowByLinesEnabled as isShowByLinesEnabled, pack.backgroundColor as backgroundColor, COUNT(course.id) as coursesCount, MIN(playbackDetails.isFinished == 1) as isFinished, MAX(playbackDetails.lastTimeListenedAt) as lastTimeListenedAt, MAX(playbackDetails.lastTimeListenedAt) as finishedCourseDate, SUM(course.duration) as packDuration, SUM(playbackDetails.playbackPositionInMillis) as packPlaybackProgress, SUM(finishedCourse.duration) as finishedCourseDuration, (pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)) as isCaldeLixPack, (SELECT caldeLixCompletedCount FROM user LIMIT 1) as caldeLixCompletedCount FROM pack as pack LEFT JOIN pack_course as pack_course ON pack.id = pack_course.packId LEFT JOIN course as course ON course.id = pack_course.courseId LEFT JOIN playback_details as playbackDetails ON playbackDetails.id = pack_course.courseId LEFT JOIN (SELECT id, duration, lastTimeListenedAt FROM (SELECT * FROM CourseViewEntity WHERE (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)))) as finishedCourse ON finishedCourse.id = pack_course.courseId GROUP BY pack.id ORDER BY pack.number, pack.id ASC")
            }

            // Moves customName into its own table, rebuilds favorite_course, CourseViewEntity and
            // course, and removes SpotlightCarousel widgets.
            11 -> {
                // move from favorite customName column to separate custom_name table
                connection.execSQL("CREATE TABLE custom_name\n" +
                        "(\n" +
                        "    id TEXT NOT NULL,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    PRIMARY KEY(id),\n" +
                        "    FOREIGN KEY(id) REFERENCES course(id) ON DELETE CASCADE\n" +
                        ")")

                // Must run before favorite_course is dropped below. Favorites with a NULL
                // customName are skipped by the WHERE, so custom_name has no row for them and the
                // view shows NULL.
                connection.execSQL("INSERT INTO custom_name\n" +
                        "  (\n" +
                        "        id,\n" +
                        "        name\n" +
                        "  )\n" +
                        "  SELECT id, customName \n" +
                        "  FROM favorite_course WHERE favorite_course.customName IS NOT NULL AND favorite_course.customName != \"\"")

                // Keeps id, type and bookmarkedAt. customName is left out because it now lives in
                // custom_name.
                connection.execSQL("CREATE TABLE new_favorite_course\n" +
                        "(\n" +
                        "    id TEXT NOT NULL,\n" +
                        "    type TEXT NOT NULL DEFAULT 'Course',\n" +
                        "    bookmarkedAt INTEGER NOT NULL DEFAULT 0,\n" +
                        "    PRIMARY KEY(id)\n" +
                        ")")

                // The SELECT reads type from favorite_course, so the old table must already have
                // that column for the copy to run.
                connection.execSQL("INSERT INTO new_favorite_course\n" +
                        "  (\n" +
                        "        id,\n" +
                        "        type,\n" +
                        "        bookmarkedAt\n" +
                        "  )\n" +
                        "  SELECT id, type, bookmarkedAt \n" +
                        "  FROM favorite_course")

                connection.execSQL("DROP TABLE favorite_course")
                connection.execSQL("ALTER TABLE new_favorite_course RENAME TO favorite_course")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                //recreate couseViewEntity
                connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.headImage as headImage, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.isDaily as isDaily, course.isDailyRandomizationEnabled as isDailyRandomizationEnabled, course.number as number, course.thumbnail as thumbnail, course.headThumbnail as headThumbnail, course.duration as duration, course.durationTwo as durationTwo, course.date as date, course.courseType as courseType, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.speedControlLevel as speedControlLevel, course.isShareable as isShareable, course.legacyId as legacyId, course.updatedAt as updatedAt, course.createdAt as createdAt, course.colorDark as colorDark, course.colorLight as colorLight, course.tags as tags, course.description as description, course.courseSubtitle as courseSubtitle, course.isReadMoreExtended as isReadMoreExtended, course.isEphemeral as isEphemeral, course.isMoment as isMoment, course.newUntil as newUntil, course.isBackgroundAudioAvailable as isBackgroundAudioAvailable, course.audioId as audioId, course.isShowEpisode as isShowEpisode, course.caption as caption, course.isIntroEpisode as isIntroEpisode, playback_details.playbackPositionInMillis as playbackPositionInMillis, playback_details.lastTimeListenedAt as lastTimeListenedAt, playback_details.isFinished as isFinished, favorite.id as favoriteId, custom_name.name as customName, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as fileDownloadProgress, file.isVisible as isProgressVisible, file.downloadedAt as downloadedAt, file.isSmartDownload as isSmartDownloaded, backup_daily.id as backupDailyId, course_more_info.id as courseMoreInfoId, momentDetails.isBackup as isMomentBackup, favorite.bookmarkedAt as favoritedAt, (SELECT user.isSubscribed FROM user) as isUserSubscribed FROM course as course  LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, id \n   from user_progress\n\tGROUP BY id\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_details as playback_details ON course.id = playback_details.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id LEFT JOIN course_more_info as course_more_info ON course.id = course_more_info.id LEFT JOIN moment_details as momentDetails ON course.id = momentDetails.courseId LEFT JOIN custom_name as custom_name ON course.id = custom_name.id  GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

                // Deletes every home widget of type SpotlightCarousel. Their carousel items go too
                // through ON DELETE CASCADE, but only when foreign-key enforcement is on.
                connection.execSQL("DELETE FROM home_widget WHERE type = 'SpotlightCarousel'")
                // Nullable with DEFAULT 0, so existing carousel items read 0.
                connection.execSQL("ALTER TABLE home_widget_carousel_item ADD COLUMN releaseDate INTEGER DEFAULT 0")

                // This layout leaves out isSleepTimeAvailable and has audioId where branch 10 had
                // dailyAudioId. isIntroEpisode is declared with DEFAULT 0.
                connection.execSQL("CREATE TABLE course_table_new (id TEXT NOT NULL, legacyId INTEGER NOT NULL, title TEXT, subtitle TEXT, isFree INTEGER NOT NULL, isAvailable INTEGER NOT NULL,image TEXT, headImage TEXT,trackUri TEXT,trackUriTwo TEXT,isDaily INTEGER NOT NULL, isMoment INTEGER NOT NULL DEFAULT 0,number INTEGER, thumbnail TEXT, headThumbnail TEXT, duration INTEGER, durationTwo INTEGER,date INTEGER, isDailyRandomizationEnabled INTEGER NOT NULL DEFAULT 0, courseType TEXT NOT NULL,playerTitle TEXT,playerSubtitle TEXT,speedControlLevel TEXT NOT NULL,isShareable INTEGER NOT NULL,updatedAt INTEGER,createdAt INTEGER,colorDark TEXT,colorLight TEXT,tags TEXT,description TEXT,courseSubtitle TEXT,isReadMoreExtended INTEGER NOT NULL DEFAULT 0,audioId TEXT,newUntil INTEGER,isEphemeral INTEGER NOT NULL,isBackgroundAudioAvailable INTEGER NOT NULL,isShowEpisode INTEGER NOT NULL DEFAULT 0,caption TEXT,isIntroEpisode INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(id));")
                // The SELECT reads audioId and isIntroEpisode from course, so the existing table
                // must have both. Each flag goes through COALESCE(…, 0), so a NULL is stored as 0
                // in the NOT NULL column; an isShowEpisode of NULL becomes 0.
                connection.execSQL("""  INSERT INTO course_table_new 
   (
      id,
      legacyId,
      title,
      subtitle,
      isFree,
      isAvailable,
      image,
      headImage,
      trackUri,
      trackUriTwo,
      isDaily,
      isDailyRandomizationEnabled,
      isMoment,
      number,
      thumbnail,
      headThumbnail,
      duration,
      durationTwo,
      date,
      courseType,
      playerTitle,
      playerSubtitle,
      speedControlLevel,
      isShareable,
      updatedAt,
      createdAt,
      colorDark,
      colorLight,
      tags,
      description,
      courseSubtitle,
      isReadMoreExtended,
      audioId,
      newUntil,
      isEphemeral,
      isBackgroundAudioAvailable,
      isShowEpisode,
      caption,
      isIntroEpisode
)
  SELECT id, legacyId, title, subtitle, COALESCE(isFree, 0), COALESCE(isAvailable, 0), image, headImage, trackUri, trackUriTwo, COALESCE(isDaily, 0), COALESCE(isDailyRandomizationEnabled, 0), 
   COALESCE(isMoment, 0), number, thumbnail, headThumbnail, duration, durationTwo, date, courseType,
   playerTitle, playerSubtitle, speedControlLevel, COALESCE(isShareable, 0), updatedAt, createdAt, colorDark, colorLight, tags, 
  description, courseSubtitle, COALESCE(isReadMoreExtended, 0), audioId, newUntil, COALESCE(isEphemeral, 0), COALESCE(isBackgroundAudioAvailable, 0),
  COALESCE(isShowEpisode, 0), caption, COALESCE(isIntroEpisode, 0)
  FROM course;""".trimMargin())

                connection.execSQL("DROP TABLE course;")
                connection.execSQL("ALTER TABLE course_table_new RENAME TO course;")
            }
            // Adds columns to featured_course, file, course, user and pack, creates pack_details,
            // and rebuilds both views.
            12 -> {
                connection.execSQL("ALTER TABLE featured_course ADD COLUMN deepLink TEXT")
                // This and the two course columns are nullable, so existing files and courses read
                // NULL.
                connection.execSQL("ALTER TABLE file ADD COLUMN downloadedAt INTEGER")
                connection.execSQL("ALTER TABLE course ADD COLUMN updatedAt INTEGER")
                connection.execSQL("ALTER TABLE course ADD COLUMN createdAt INTEGER")
                // This and the pack column are NOT NULL with DEFAULT 0, so existing users and
                // packs read 0.
                connection.execSQL("ALTER TABLE user ADD COLUMN redeemTokenCount INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE pack ADD COLUMN isAutoPlayVisible INTEGER NOT NULL DEFAULT 0")

                // Each pack id keys at most one details row. There is no foreign key to pack, so
                // details rows stay when a pack is deleted.
                connection.execSQL("CREATE TABLE pack_details (id INTEGER NOT NULL, isAutoPlayEnabled INTEGER NOT NULL, isUnlocked INTEGER NOT NULL, PRIMARY KEY(id))")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // The branch 9 course view plus updatedAt, createdAt, featuredDeepLink and
                // packTitle. pack is LEFT JOINed through pack_course, so packTitle is NULL for a
                // course that is in no pack.
                connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.groupTrackUri as remoteGroupTrackUri, course.groupTrackUriTwo as remoteGroupTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.squareImageThumbnail as squareImageThumbnail, course.rectangleImage as rectangleImage, course.lastTimeListenedAt as lastTimeListenedAt, course.rectangleThumbnailImage as rectangleThumbnailImage, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.sleepTimerEndDate as sleepTimerEndDate, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.progressTwo as progressTwo, file.isTwoVisible as isProgressTwoVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, playback_duration.playbackDuration as playbackDuration FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                // Not grouped: one row per pack, ordered by number and then id.
                // unfinishedIntroCoursesCount does not refer to the outer pack, so every row shows
                // the same count. It counts meditation courses with packId 1 that are neither
                // finished nor carry an unsynchronized progress row.
                connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, (SELECT COUNT(*) FROM CourseViewEntity WHERE (courseType = 'meditation') AND (packId = 1) AND (NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0))) ) as unfinishedIntroCoursesCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")

            }

            // Adds user columns, drops the group tables, and rebuilds course with an integer id.
            13 -> {
                // uuid is NOT NULL, so it needs a default before it can be added to existing user
                // rows. settings, below, is nullable.
                connection.execSQL("ALTER TABLE user ADD COLUMN uuid TEXT NOT NULL DEFAULT ''")

                connection.execSQL("ALTER TABLE user ADD COLUMN settings TEXT")

                //remove group tables
                connection.execSQL("DROP TABLE IF EXISTS GroupEntity")
                // IF EXISTS lets each drop succeed whether or not the table was ever created.
                connection.execSQL("DROP TABLE IF EXISTS GroupMemberEntity")
                connection.execSQL("DROP TABLE IF EXISTS GroupSessionEntity")
                connection.execSQL("DROP TABLE IF EXISTS GroupSessionMemberEntity")
                connection.execSQL("DROP TABLE IF EXISTS GroupTrackEntity")

                // The new course keeps only these columns and declares id as integer. The
                // groupTrackUri columns that the branch 12 view read are not carried over.
                connection.execSQL("CREATE TABLE course_backup (\n" +
                        "            id integer PRIMARY KEY NOT NULL,\n" +
                        "            title text,\n" +
                        "              subtitle text,\n" +
                        "              isFree integer NOT NULL,\n" +
                        "              isAvailable integer NOT NULL,\n" +
                        "              image text,\n" +
                        "              trackUri text,\n" +
                        "              trackUriTwo text,\n" +
                        "              isDaily integer NOT NULL,\n" +
                        "              number integer,\n" +
                        "              thumbnail text,\n" +
                        "              duration integer,\n" +
                        "              durationTwo integer,\n" +
                        "              status text,\n" +
                        "              dailyDate integer,\n" +
                        "              courseType text NOT NULL,\n" +
                        "              squareImageThumbnail text,\n" +
                        "              rectangleImage text,\n" +
                        "              rectangleThumbnailImage text,\n" +
                        "              lastTimeListenedAt integer,\n" +
                        "              playerTitle text,\n" +
                        "              playerSubtitle text,\n" +
                        "              isSpeedUpAvailable integer NOT NULL,\n" +
                        "              hash text NOT NULL,\n" +
                        "              isShareable integer NOT NULL,\n" +
                        "              featureImage text,\n" +
                        "              isSleepTimeAvailable integer NOT NULL,\n" +
                        "              sleepTimerEndDate integer,\n" +
                        "              favoritedAt integer,\n" +
                        "              noteTitle text,\n" +
                        "              noteSubtitle text,\n" +
                        "              noteText text,\n" +
                        "              updatedAt integer,\n" +
                        "              createdAt integer\n" +
                        "        )")

                // Copies the kept columns in the same order on both sides, before course is
                // dropped.
                connection.execSQL("INSERT INTO course_backup (\n" +
                        "id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\n" +
                        "isDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\n" +
                        "squareImageThumbnail, rectangleImage, rectangleThumbnailImage, lastTimeListenedAt,\n" +
                        "playerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable, featureImage,\n" +
                        "isSleepTimeAvailable, sleepTimerEndDate, favoritedAt, noteTitle, noteSubtitle, \n" +
                        "noteText, updatedAt, createdAt\n" +
                        ")\n" +
                        "SELECT \n" +
                        " id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\n" +
                        "isDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\n" +
                        "squareImageThumbnail, rectangleImage, rectangleThumbnailImage, lastTimeListenedAt,\n" +
                        "playerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable, featureImage,\n" +
                        "isSleepTimeAvailable, sleepTimerEndDate, favoritedAt, noteTitle, noteSubtitle, \n" +
                        "noteText, updatedAt, createdAt\n" +
                        "FROM course")
                connection.execSQL("DROP TABLE course")
                connection.execSQL("ALTER TABLE course_backup RENAME TO course")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // The branch 12 course view without the two remoteGroupTrackUri columns, matching
                // the rebuilt course table.
                connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.squareImageThumbnail as squareImageThumbnail, course.rectangleImage as rectangleImage, course.lastTimeListenedAt as lastTimeListenedAt, course.rectangleThumbnailImage as rectangleThumbnailImage, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.sleepTimerEndDate as sleepTimerEndDate, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, file.progressTwo as progressTwo, file.isTwoVisible as isProgressTwoVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, playback_duration.playbackDuration as playbackDuration FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

            }
            // Adds two flags, rebuilds file and course with fewer columns, and recreates both
            // views.
            14 -> {
                // Added before the course rebuild below, whose copy reads
                // isEndOfTheEpisodeAvailable. DEFAULT 0 gives every existing course 0.
                connection.execSQL("ALTER TABLE course ADD COLUMN isEndOfTheEpisodeAvailable INTEGER NOT NULL DEFAULT 0")

                // Added before PackViewEntity is recreated, because the new view selects
                // pack.isTitleVisible.
                connection.execSQL("ALTER TABLE pack ADD COLUMN isTitleVisible INTEGER NOT NULL DEFAULT 0")

                // file keeps only these columns. progressTwo and isTwoVisible are not carried
                // over, and the view below no longer selects them.
                connection.execSQL("CREATE TABLE file_backup (\n" +
                        "            id integer PRIMARY KEY NOT NULL,\n" +
                        "            remoteTrackUri text NOT NULL,\n" +
                        "            remoteTrackUriTwo text,\n" +
                        "            localTrackUri text,\n" +
                        "            localTrackUriTwo text,\n" +
                        "            isVisible integer NOT NULL,\n" +
                        "            progress real NOT NULL,\n" +
                        "            downloadedAt integer\n" +
                        "        )")
                // remoteTrackUri is NOT NULL in file_backup, so a file row whose remoteTrackUri is
                // NULL makes this copy fail.
                connection.execSQL(
                    "INSERT INTO file_backup (\n" +
                            "                id, remoteTrackUri, remoteTrackUriTwo, localTrackUri, localTrackUriTwo, isVisible,\n" +
                            "                progress, downloadedAt\n" +
                            "            ) \n" +
                            "            SELECT \n" +
                            "            id, remoteTrackUri, remoteTrackUriTwo, localTrackUri, localTrackUriTwo, isVisible,\n" +
                            "            progress, downloadedAt \n" +
                            "            FROM file"
                )

                connection.execSQL("DROP TABLE file")
                connection.execSQL("ALTER TABLE file_backup RENAME TO file")


                // Same as branch 13's course without squareImageThumbnail, rectangleImage,
                // rectangleThumbnailImage and sleepTimerEndDate, and with
                // isEndOfTheEpisodeAvailable added.
                connection.execSQL("CREATE TABLE course_backup (\n" +
                        "            id integer PRIMARY KEY NOT NULL,\n" +
                        "            title text,\n" +
                        "              subtitle text,\n" +
                        "              isFree integer NOT NULL,\n" +
                        "              isAvailable integer NOT NULL,\n" +
                        "              image text,\n" +
                        "              trackUri text,\n" +
                        "              trackUriTwo text,\n" +
                        "              isDaily integer NOT NULL,\n" +
                        "              number integer,\n" +
                        "              thumbnail text,\n" +
                        "              duration integer,\n" +
                        "              durationTwo integer,\n" +
                        "              status text,\n" +
                        "              dailyDate integer,\n" +
                        "              courseType text NOT NULL,\n" +
                        "              lastTimeListenedAt integer,\n" +
                        "              playerTitle text,\n" +
                        "              playerSubtitle text,\n" +
                        "              isSpeedUpAvailable integer NOT NULL,\n" +
                        "              hash text NOT NULL,\n" +
                        "              isShareable integer NOT NULL,\n" +
                        "              featureImage text,\n" +
                        "              isSleepTimeAvailable integer NOT NULL,\n" +
                        "              favoritedAt integer,\n" +
                        "              noteTitle text,\n" +
                        "              noteSubtitle text,\n" +
                        "              noteText text,\n" +
                        "              updatedAt integer,\n" +
                        "              createdAt integer,\n" +
                        "              isEndOfTheEpisodeAvailable INTEGER NOT NULL\n" +
                        "        )")


                // The two column lists match one to one. The copy runs before the drop below.
                connection.execSQL("INSERT INTO course_backup (\n" +
                        "id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\n" +
                        "isDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\n" +
                        "lastTimeListenedAt,\n" +
                        "playerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable, featureImage,\n" +
                        "isSleepTimeAvailable, favoritedAt, noteTitle, noteSubtitle, \n" +
                        "noteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable\n" +
                        ")\n" +
                        "SELECT \n" +
                        " id, title, subtitle, isFree, isAvailable, image, trackUri, trackUriTwo,\n" +
                        "isDaily, number, thumbnail, duration, durationTwo, status, dailyDate, courseType,\n" +
                        "lastTimeListenedAt,\n" +
                        "playerTitle, playerSubtitle, isSpeedUpAvailable, hash, isShareable, featureImage,\n" +
                        "isSleepTimeAvailable, favoritedAt, noteTitle, noteSubtitle, \n" +
                        "noteText, updatedAt, createdAt, isEndOfTheEpisodeAvailable\n" +
                        "FROM course")

                connection.execSQL("DROP TABLE course")
                connection.execSQL("ALTER TABLE course_backup RENAME TO course")

                connection.execSQL("DROP VIEW IF EXISTS CourseViewEntity")
                // The branch 13 course view without the removed course and file columns, plus
                // isEndOfTheEpisodeAvailable.
                connection.execSQL("CREATE VIEW `CourseViewEntity` AS SELECT course.id as id, course.title as title, course.subtitle as subtitle, course.isFree as isFree, course.isAvailable as isAvailable, course.image as image, course.trackUri as remoteTrackUri, course.trackUriTwo as remoteTrackUriTwo, course.number as number, course.thumbnail as thumbnail, course.duration as duration, course.durationTwo as durationTwo, course.status as status, course.dailyDate as dailyDate, course.courseType as courseType, course.lastTimeListenedAt as lastTimeListenedAt, course.playerTitle as playerTitle, course.playerSubtitle as playerSubtitle, course.isSpeedUpAvailable as isSpeedUpAvailable, course.isShareable as isShareable, course.hash as hash, course.featureImage as featureImage, course.isSleepTimeAvailable as isSleepTimeAvailable, course.favoritedAt as favoritedAt, course.noteTitle as noteTitle, course.noteSubtitle as noteSubtitle, course.noteText as noteText, course.updatedAt as updatedAt, course.createdAt as createdAt, course.isEndOfTheEpisodeAvailable as isEndOfTheEpisodeAvailable, pack_course.packId as packId, favorite.id as favoriteId, featured.id as featuredId, featured.deepLink as featuredDeepLink, user_progress.id as progressId, user_progress.isSynchronized as isProgressSynchronized, file.localTrackUri as localTrackUri, file.localTrackUriTwo as localTrackUriTwo, file.progress as progress, file.isVisible as isProgressVisible, daily.id as dailyId, backup_daily.id as backupDailyId, pack.title as packTitle, playback_duration.playbackDuration as playbackDuration FROM course as course  LEFT JOIN pack_course as pack_course ON course.id = pack_course.courseId LEFT JOIN pack as pack ON pack.id = pack_course.packId LEFT JOIN favorite_course as favorite ON course.id = favorite.id LEFT JOIN featured_course as featured ON course.id = featured.id LEFT JOIN (SELECT * from user_progress p1 \n INNER JOIN (\n\tSELECT max(finishedAt) maxFinishedAt, courseId, id\n   from user_progress\n\tGROUP BY courseId\n ) p2\n ON p1.id = p2.id AND p1.finishedAt = p2.maxFinishedAt ) user_progress ON course.id = user_progress.id LEFT JOIN file as file ON course.id = file.id LEFT JOIN playback_duration as playback_duration ON course.id = playback_duration.id LEFT JOIN daily_course as daily ON course.id = daily.id LEFT JOIN backup_daily_course as backup_daily ON course.id = backup_daily.id GROUP BY course.id  ORDER BY number ASC, id ASC, user_progress.finishedAt DESC")

                connection.execSQL("DROP VIEW IF EXISTS PackViewEntity")
                // The branch 12 pack view plus isTitleVisible. The intro-count subquery is
                // unchanged and gives the same value on every row.
                connection.execSQL("CREATE VIEW `PackViewEntity` AS SELECT pack.id as id, pack.title as title, pack.subtitle as subtitle, pack.playerSubtitle as playerSubtitle, pack.image as image, pack.type as type, pack.number as number, pack.hash as hash, pack.isAutoPlayVisible as isAutoPlayVisible, pack_details.isAutoPlayEnabled as isAutoPlayEnabled, pack_details.isUnlocked as isUnlocked, pack.isTitleVisible as isTitleVisible, (SELECT COUNT(*) FROM CourseViewEntity WHERE (courseType = 'meditation') AND (packId = 1) AND (NOT (status = 'finished' OR (progressId IS NOT NULL AND isProgressSynchronized = 0))) ) as unfinishedIntroCoursesCount FROM pack as pack LEFT JOIN pack_details as pack_details ON pack.id = pack_details.id ORDER BY number, id ASC")
            }
            // Creates the review table from scratch, so nothing is copied. The else branch below
            // deletes its rows, so that branch needs this table to exist.
            15 -> {
                // id is the primary key, and every other column is required.
                connection.execSQL("""CREATE TABLE review (
                id TEXT PRIMARY KEY NOT NULL, 
                author TEXT NOT NULL, 
                createdAt INTEGER NOT NULL, 
                review TEXT NOT NULL 
            )""".trimIndent())
            }
            else -> {
                //clean up
                connection.execSQL("""DELETE FROM review""".trimIndent())
            }
        }
    }
}
