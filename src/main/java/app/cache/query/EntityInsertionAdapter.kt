/*
 * Writes app entities to SQLite through a single Room insert adapter. The integer kind, fixed at
 * construction, picks both the target table and the entity class. createQuery returns the INSERT
 * OR REPLACE text for that kind, and bind casts each value to the matching entity and fills that
 * statement's placeholders in column order, so the two when blocks must stay in step branch for
 * branch. Absent values go through the private bindNullable extensions at the end and become NULL.
 * Booleans are stored as 1 or 0, and enums are stored by their name.
 */
package app.cache.query

import app.entity.*
import converter.InstantConverter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room's EntityInsertAdapter prepares the text from createQuery and calls bind once for each
 * entity passed to its insert methods, so one instance serves one table for its whole life. Kinds
 * 0 to 28 select specific tables, and any other value, negative or above 28, falls through to the
 * pack table and PackEntity.
 */
class EntityInsertionAdapter(
    @JvmField val kind: Int,
) : EntityInsertAdapter<Any>() {

    // The DAO argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(dao: Any?, kind: Int) : this(kind)

    /**
     * OR REPLACE makes SQLite delete an existing row that clashes on a primary or unique key and
     * insert the new one, so a write overwrites the whole row rather than merging into it. Any
     * column left out of a list here would take its default on replace, not keep its old value.
     */
    override fun createQuery(): String =
        when (kind) {
            // The backticked column list fixes the placeholder order: the nth ? is bind index n in
            // the same kind's branch of bind. Here, for example, name is index 1 and weight is
            // index 4.
            0 -> "INSERT OR REPLACE INTO `experiment_variant` (`name`,`experimentName`,`id`,`weight`) VALUES (?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `faq` (`id`,`title`,`content`) VALUES (?,?,?)"
            // Eleven columns and eleven placeholders, matched by indices 1 to 11 in the kind 2
            // branch of bind.
            2 -> "INSERT OR REPLACE INTO `file` (`id`,`remoteTrackUri`,`remoteTrackUriTwo`,`localTrackUri`,`localTrackUriTwo`,`isVisible`,`progress`,`isDownloading`,`updatedAt`,`downloadedAt`,`isSmartDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `home_cta` (`title`,`description`,`buttonTitle`,`deepLink`,`isCloseButtonVisible`,`isDismissingAtInteraction`,`dismissColor`,`imageMobileUrl`,`imageTabletUrl`) VALUES (?,?,?,?,?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `intro_course_post_content` (`id`,`title`,`description`,`type`,`position`) VALUES (?,?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `intro_course_related_pack` (`packId`,`position`) VALUES (?,?)"
            6 -> "INSERT OR REPLACE INTO `collection` (`id`,`title`,`description`,`imageUrl`) VALUES (?,?,?,?)"
            7 -> "INSERT OR REPLACE INTO `collection_item` (`id`,`collectionId`,`type`,`position`,`caption`) VALUES (?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `tag` (`id`,`type`,`value`) VALUES (?,?,?)"
            9 -> "INSERT OR REPLACE INTO `course_tag` (`tagId`,`courseId`,`type`) VALUES (?,?,?)"
            // Fifteen placeholders, and the kind 10 branch of bind fills indices 1 to 15 in this
            // exact order.
            10 -> "INSERT OR REPLACE INTO `program` (`id`,`title`,`subtitle`,`description`,`summary`,`summaryTitle`,`label`,`labelUntil`,`isNewUntil`,`publishDate`,`isAutoPlayEnabled`,`category`,`type`,`interval`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            11 -> "INSERT OR REPLACE INTO `program_part` (`id`,`programId`,`title`,`description`,`position`,`fontColor`,`imageUrl`) VALUES (?,?,?,?,?,?,?)"
            12 -> "INSERT OR REPLACE INTO `program_unit` (`id`,`programPartId`,`title`,`subtitle`,`description`,`position`) VALUES (?,?,?,?,?,?)"
            13 -> "INSERT OR REPLACE INTO `program_unit_item` (`id`,`programUnitId`,`hash`,`type`,`position`) VALUES (?,?,?,?,?)"
            14 -> "INSERT OR REPLACE INTO `author_program` (`authorId`,`programId`,`type`,`position`) VALUES (?,?,?,?)"
            15 -> "INSERT OR REPLACE INTO `program_completion_screen` (`ownerId`,`ownerType`,`title`,`description`,`label`,`contentIds`) VALUES (?,?,?,?,?,?)"
            16 -> "INSERT OR REPLACE INTO `pack_course` (`courseId`,`packId`,`isPrimaryPack`,`coursePackNumber`) VALUES (?,?,?,?)"
            17 -> "INSERT OR REPLACE INTO `program_part_recommended_content` (`programPartId`,`contentId`,`position`) VALUES (?,?,?)"
            18 -> "INSERT OR REPLACE INTO `playlist_session` (`sessionId`,`playlistId`,`sessionType`,`sessionPlaylistNumber`) VALUES (?,?,?,?)"
            19 -> "INSERT OR REPLACE INTO `favorite_course` (`id`,`type`,`bookmarkedAt`) VALUES (?,?,?)"
            20 -> "INSERT OR REPLACE INTO `backup_daily_course` (`id`) VALUES (?)"
            21 -> "INSERT OR REPLACE INTO `moment` (`id`,`scheduledDate`) VALUES (?,?)"
            22 -> "INSERT OR REPLACE INTO `playback_details` (`id`,`playbackPositionInMillis`,`lastTimeListenedAt`,`finishedAt`,`isFinished`) VALUES (?,?,?,?,?)"
            23 -> "INSERT OR REPLACE INTO `playback_history` (`id`,`courseId`,`partialCourseId`,`playedAt`,`type`,`sessionDurationSeconds`,`isSynchronized`,`totalDurationSeconds`,`totalSessions`) VALUES (?,?,?,?,?,?,?,?,?)"
            24 -> "INSERT OR REPLACE INTO `custom_name` (`id`,`name`) VALUES (?,?)"
            25 -> "INSERT OR REPLACE INTO `partial_course` (`id`,`contentId`,`title`,`description`,`startTimeMs`,`endTimeMs`,`category`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)"
            // Thirty-seven columns and thirty-seven placeholders. Adding a course column needs a
            // new name here, a new ?, and a bind at index 38 in the kind 26 branch.
            26 -> "INSERT OR REPLACE INTO `course` (`id`,`title`,`subtitle`,`isFree`,`isAvailable`,`image`,`headImage`,`trackUri`,`hlsTrackUri`,`trackUriTwo`,`hlsTrackUriTwo`,`isDaily`,`isMoment`,`number`,`isExtendingSessionAvailable`,`thumbnail`,`headThumbnail`,`duration`,`durationTwo`,`date`,`isDailyRandomizationEnabled`,`courseType`,`playerTitle`,`isShareable`,`updatedAt`,`createdAt`,`colorDark`,`colorLight`,`description`,`courseSubtitle`,`isReadMoreExtended`,`audioId`,`newUntil`,`isEphemeral`,`isEmbeddingBackgroundAudio`,`extensionPositionInMillis`,`extensionPositionInMillisTwo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // The same text as kind 2, so a change to the file table's columns has to be made in
            // both strings and in both bind branches.
            27 -> "INSERT OR REPLACE INTO `file` (`id`,`remoteTrackUri`,`remoteTrackUriTwo`,`localTrackUri`,`localTrackUriTwo`,`isVisible`,`progress`,`isDownloading`,`updatedAt`,`downloadedAt`,`isSmartDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // Ten columns, bound by the kind 28 branch of bind with PlaylistEntity.
            28 -> "INSERT OR REPLACE INTO `playlist` (`id`,`clientId`,`title`,`description`,`imageUri`,`type`,`createdAt`,`updatedAt`,`newUntil`,`isHidden`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `pack` (`id`,`parentId`,`title`,`image`,`type`,`number`,`isAutoPlayVisible`,`category`,`isHidden`,`description`,`isDisplayingPackImageForCourses`,`isReadMoreExtended`,`thumbnail`,`publishDate`,`isMasterPack`,`backgroundColor`,`carouselColor`,`label`,`labelUntil`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * value is typed Any, so each branch casts it with as. A value whose class does not match kind
     * throws ClassCastException before any parameter is bound. Indices are 1-based, as SQLite
     * statement parameters are.
     */
    override fun bind(
        statement: SQLiteStatement,
        value: Any,
    ) {
        // Same selection as createQuery, so a given kind always pairs one table's SQL with one
        // entity class, and else again covers every unlisted kind as PackEntity.
        when (kind) {
            0 -> {
                // weight is written as a REAL through bindDouble. The three text fields are always
                // bound as text, never NULL.
                val entity = value as ExperimentVariantEntity
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.experimentName)
                statement.bindText(3, entity.id)
                statement.bindDouble(4, entity.weight)
            }

            1 -> {
                val entity = value as FaqEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.content)
            }

            // Kind 2 fills the file table from FileEntity: id and remoteTrackUri are always
            // written as text.
            2 -> {
                val entity = value as FileEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.remoteTrackUri)
                // remoteTrackUriTwo and both local URIs may be absent. bindNullable writes NULL
                // for them instead of calling bindText.
                entity.remoteTrackUriTwo.bindNullable(statement, 3)
                entity.localTrackUri.bindNullable(statement, 4)
                entity.localTrackUriTwo.bindNullable(statement, 5)
                // Each flag maps to an integer. For example, isVisible true binds 1 at index 6,
                // and false binds 0.
                statement.bindLong(6, if (entity.isVisible) 1L else 0L)
                statement.bindDouble(7, entity.progress.toDouble())
                statement.bindLong(8, if (entity.isDownloading) 1L else 0L)
                // Each Instant goes through InstantConverter, and the result is bound with
                // bindNullable, so a null result is written as NULL.
                InstantConverter.fromInstant(entity.updatedAt).bindNullable(statement, 9)
                InstantConverter.fromInstant(entity.downloadedAt).bindNullable(statement, 10)
                statement.bindLong(11, if (entity.isSmartDownload) 1L else 0L)
            }

            3 -> {
                // Kind 3 fills home_cta from PriroRioEntity. The four text fields and the two
                // flags are always bound, while dismissColor and both image URLs may be NULL.
                val entity = value as PriroRioEntity
                statement.bindText(1, entity.title)
                statement.bindText(2, entity.description)
                statement.bindText(3, entity.buttonTitle)
                statement.bindText(4, entity.deepLink)
                statement.bindLong(5, if (entity.isCloseButtonVisible) 1L else 0L)
                statement.bindLong(6, if (entity.isDismissingAtInteraction) 1L else 0L)
                entity.dismissColor.bindNullable(statement, 7)
                entity.imageMobileUrl.bindNullable(statement, 8)
                entity.imageTabletUrl.bindNullable(statement, 9)
            }

            4 -> {
                // Kind 4 fills intro_course_post_content from CaldeLixPostContentEntity. position
                // is widened to Long because bindLong takes a long.
                val entity = value as CaldeLixPostContentEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.description)
                statement.bindText(4, entity.type)
                statement.bindLong(5, entity.position.toLong())
            }

            5 -> {
                // Kind 5 fills intro_course_related_pack from CaldeLixRelatedPackEntity, with two
                // columns bound in list order.
                val entity = value as CaldeLixRelatedPackEntity
                statement.bindText(1, entity.packId)
                statement.bindLong(2, entity.position.toLong())
            }

            6 -> {
                val entity = value as CollectionEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.description)
                // imageUrl is the only field of a collection that can be NULL.
                entity.imageUrl.bindNullable(statement, 4)
            }

            7 -> {
                val entity = value as CollectionItemEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.collectionId)
                // type is stored by its enum name, so renaming a constant changes the text
                // written, while rows written earlier keep the old name.
                statement.bindText(3, entity.type.name)
                statement.bindLong(4, entity.position.toLong())
                // caption goes through bindText directly, so this branch never writes NULL at
                // index 5.
                statement.bindText(5, entity.caption)
            }

            8 -> {
                // Kind 8 binds all three tag columns as text.
                val entity = value as TagEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.value)
            }

            9 -> {
                // Kind 9 links a tag to a course. With OR REPLACE, a second write that clashes on
                // the table's key replaces the earlier row.
                val entity = value as CourseTagEntity
                statement.bindText(1, entity.tagId)
                statement.bindText(2, entity.courseId)
                statement.bindText(3, entity.type)
            }

            10 -> {
                val entity = value as ProgramEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                // The five text fields from subtitle through label may each be NULL, while id and
                // title are always bound.
                entity.subtitle.bindNullable(statement, 3)
                entity.description.bindNullable(statement, 4)
                entity.summary.bindNullable(statement, 5)
                entity.summaryTitle.bindNullable(statement, 6)
                entity.label.bindNullable(statement, 7)
                // labelUntil, isNewUntil and publishDate are each converted separately, so any one
                // of them can be NULL on its own.
                InstantConverter.fromInstant(entity.labelUntil).bindNullable(statement, 8)
                InstantConverter.fromInstant(entity.isNewUntil).bindNullable(statement, 9)
                InstantConverter.fromInstant(entity.publishDate).bindNullable(statement, 10)
                statement.bindLong(11, if (entity.isAutoPlayEnabled) 1L else 0L)
                // ?.name turns a missing category, type or interval into null, which bindNullable
                // writes as NULL. A present value is written by its enum name.
                entity.category?.name.bindNullable(statement, 12)
                entity.type?.name.bindNullable(statement, 13)
                entity.interval?.name.bindNullable(statement, 14)
                entity.imageUrl.bindNullable(statement, 15)
            }

            11 -> {
                val entity = value as ProgramPartEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.programId)
                statement.bindText(3, entity.title)
                entity.description.bindNullable(statement, 4)
                statement.bindLong(5, entity.position.toLong())
                // fontColor is a non-null enum here, so its name is always written at index 6.
                statement.bindText(6, entity.fontColor.name)
                entity.imageUrl.bindNullable(statement, 7)
            }

            12 -> {
                val entity = value as ProgramUnitEntity
                // Kind 12 fills program_unit. programPartId at index 2 is bound as given, and bind
                // does not check that a matching program_part row exists.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.programPartId)
                statement.bindText(3, entity.title)
                entity.subtitle.bindNullable(statement, 4)
                entity.description.bindNullable(statement, 5)
                statement.bindLong(6, entity.position.toLong())
            }

            13 -> {
                val entity = value as ProgramUnitItemEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.programUnitId)
                statement.bindText(3, entity.hash)
                // type may be missing, and then column 4 is NULL. Otherwise it holds the enum
                // name.
                entity.type?.name.bindNullable(statement, 4)
                statement.bindLong(5, entity.position.toLong())
            }

            14 -> {
                val entity = value as AuthorProgramEntity
                statement.bindText(1, entity.authorId)
                statement.bindText(2, entity.programId)
                // type is plain text here, not an enum name.
                statement.bindText(3, entity.type)
                statement.bindLong(4, entity.position.toLong())
            }

            15 -> {
                val entity = value as ProgramCompletionScreenEntity
                statement.bindText(1, entity.ownerId)
                // ownerType is stored by enum name. The remaining four fields, contentIds
                // included, are bound through bindNullable and may be NULL.
                statement.bindText(2, entity.ownerType.name)
                entity.title.bindNullable(statement, 3)
                entity.description.bindNullable(statement, 4)
                entity.label.bindNullable(statement, 5)
                entity.contentIds.bindNullable(statement, 6)
            }

            16 -> {
                val entity = value as PackCourseEntity
                statement.bindText(1, entity.courseId)
                statement.bindText(2, entity.packId)
                // isPrimaryPack becomes 1 or 0, and coursePackNumber is widened to Long on the
                // next line.
                statement.bindLong(3, if (entity.isPrimaryPack) 1L else 0L)
                statement.bindLong(4, entity.coursePackNumber.toLong())
            }

            17 -> {
                val entity = value as ProgramPartRecommendedContentEntity
                // Kind 17 writes three columns, with position widened at index 3.
                statement.bindText(1, entity.programPartId)
                statement.bindText(2, entity.contentId)
                statement.bindLong(3, entity.position.toLong())
            }

            18 -> {
                val entity = value as PlaylistSessionEntity
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.playlistId)
                // sessionType is stored by its enum name, and sessionPlaylistNumber is widened to
                // Long.
                statement.bindText(3, entity.sessionType.name)
                statement.bindLong(4, entity.sessionPlaylistNumber.toLong())
            }

            19 -> {
                // Kind 19 writes BookmarkedEntity into the favorite_course table. id fills the id
                // column and type.name fills type.
                val entity = value as BookmarkedEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type.name)
                // bookmarkedAt may be absent, and then column 3 is NULL.
                InstantConverter.fromInstant(entity.bookmarkedAt).bindNullable(statement, 3)
            }

            20 -> {
                val entity = value as BackupDailyCourseEntity
                // backup_daily_course has only the id column, so replacing a row with the same id
                // writes the same content again.
                statement.bindText(1, entity.id)
            }

            21 -> {
                val entity = value as MomentEntity
                statement.bindText(1, entity.id)
                // scheduledDate is converted, and a null result is stored as NULL.
                InstantConverter.fromInstant(entity.scheduledDate).bindNullable(statement, 2)
            }

            22 -> {
                val entity = value as PlaybackDetailsEntity
                statement.bindText(1, entity.id)
                // playbackPositionInMillis is bound as a plain long, never NULL.
                statement.bindLong(2, entity.playbackPositionInMillis)
                InstantConverter.fromInstant(entity.lastTimeListenedAt).bindNullable(statement, 3)
                InstantConverter.fromInstant(entity.finishedAt).bindNullable(statement, 4)
                // finishedAt and isFinished are separate columns, and bind writes each as given
                // without relating them. For example, isFinished true with no finishedAt stores 1
                // and NULL.
                statement.bindLong(5, if (entity.isFinished) 1L else 0L)
            }

            23 -> {
                val entity = value as PlaybackHistoryEntity
                // Kind 23 fills playback_history. id, courseId and type are always bound as text.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.courseId)
                entity.partialCourseId.bindNullable(statement, 3)
                InstantConverter.fromInstant(entity.playedAt).bindNullable(statement, 4)
                statement.bindText(5, entity.type)
                // sessionDurationSeconds may be NULL, while totalDurationSeconds and totalSessions
                // are always written, widened to Long.
                entity.sessionDurationSeconds.bindNullable(statement, 6)
                statement.bindLong(7, if (entity.isSynchronized) 1L else 0L)
                statement.bindLong(8, entity.totalDurationSeconds.toLong())
                statement.bindLong(9, entity.totalSessions.toLong())
            }

            24 -> {
                val entity = value as CustomNameEntity
                statement.bindText(1, entity.id)
                // Kind 24 binds id and name as text, both always present.
                statement.bindText(2, entity.name)
            }

            25 -> {
                val entity = value as PartialCourseEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.description)
                // startTimeMs and endTimeMs are bound as given at indices 5 and 6, and bind does
                // not compare them.
                statement.bindLong(5, entity.startTimeMs)
                statement.bindLong(6, entity.endTimeMs)
                statement.bindText(7, entity.category)
                InstantConverter.fromInstant(entity.createdAt).bindNullable(statement, 8)
            }

            26 -> {
                val entity = value as CourseEntity
                // Kind 26 fills course from CourseEntity. Among the text fields only id and
                // courseType are bound without a null check, so they must be present.
                statement.bindText(1, entity.id)
                entity.title.bindNullable(statement, 2)
                entity.subtitle.bindNullable(statement, 3)
                // Each flag in this branch is stored as 1 or 0. For example, isDaily true puts 1
                // at index 12.
                statement.bindLong(4, if (entity.isFree) 1L else 0L)
                statement.bindLong(5, if (entity.isAvailable) 1L else 0L)
                entity.image.bindNullable(statement, 6)
                entity.headImage.bindNullable(statement, 7)
                entity.trackUri.bindNullable(statement, 8)
                entity.hlsTrackUri.bindNullable(statement, 9)
                entity.trackUriTwo.bindNullable(statement, 10)
                entity.hlsTrackUriTwo.bindNullable(statement, 11)
                statement.bindLong(12, if (entity.isDaily) 1L else 0L)
                statement.bindLong(13, if (entity.isMoment) 1L else 0L)
                // number, duration and durationTwo go through bindNullable, so an absent value
                // becomes NULL.
                entity.number.bindNullable(statement, 14)
                statement.bindLong(15, if (entity.isExtendingSessionAvailable) 1L else 0L)
                entity.thumbnail.bindNullable(statement, 16)
                entity.headThumbnail.bindNullable(statement, 17)
                entity.duration.bindNullable(statement, 18)
                entity.durationTwo.bindNullable(statement, 19)
                // date, updatedAt, createdAt and newUntil are each converted through
                // InstantConverter and may be NULL independently.
                InstantConverter.fromInstant(entity.date).bindNullable(statement, 20)
                statement.bindLong(21, if (entity.isDailyRandomizationEnabled) 1L else 0L)
                statement.bindText(22, entity.courseType)
                entity.playerTitle.bindNullable(statement, 23)
                statement.bindLong(24, if (entity.isShareable) 1L else 0L)
                InstantConverter.fromInstant(entity.updatedAt).bindNullable(statement, 25)
                InstantConverter.fromInstant(entity.createdAt).bindNullable(statement, 26)
                entity.colorDark.bindNullable(statement, 27)
                entity.colorLight.bindNullable(statement, 28)
                entity.description.bindNullable(statement, 29)
                entity.courseSubtitle.bindNullable(statement, 30)
                statement.bindLong(31, if (entity.isReadMoreExtended) 1L else 0L)
                entity.audioId.bindNullable(statement, 32)
                InstantConverter.fromInstant(entity.newUntil).bindNullable(statement, 33)
                statement.bindLong(34, if (entity.isEphemeral) 1L else 0L)
                statement.bindLong(35, if (entity.isEmbeddingBackgroundAudio) 1L else 0L)
                // Both extension positions are bound as plain longs at indices 36 and 37, the last
                // two placeholders.
                statement.bindLong(36, entity.extensionPositionInMillis)
                statement.bindLong(37, entity.extensionPositionInMillisTwo)
            }

            27 -> {
                // Kind 27 binds FileEntity with the same eleven indices as kind 2.
                val entity = value as FileEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.remoteTrackUri)
                entity.remoteTrackUriTwo.bindNullable(statement, 3)
                entity.localTrackUri.bindNullable(statement, 4)
                entity.localTrackUriTwo.bindNullable(statement, 5)
                statement.bindLong(6, if (entity.isVisible) 1L else 0L)
                statement.bindDouble(7, entity.progress.toDouble())
                statement.bindLong(8, if (entity.isDownloading) 1L else 0L)
                InstantConverter.fromInstant(entity.updatedAt).bindNullable(statement, 9)
                InstantConverter.fromInstant(entity.downloadedAt).bindNullable(statement, 10)
                statement.bindLong(11, if (entity.isSmartDownload) 1L else 0L)
            }

            28 -> {
                // Kind 28 fills playlist. clientId and imageUri may be NULL, while id, title and
                // description are always text.
                val entity = value as PlaylistEntity
                statement.bindText(1, entity.id)
                entity.clientId.bindNullable(statement, 2)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.description)
                entity.imageUri.bindNullable(statement, 5)
                // The playlist type is stored by its enum name.
                statement.bindText(6, entity.type.name)
                // The three playlist instants at indices 7 to 9 become NULL independently when
                // absent.
                InstantConverter.fromInstant(entity.createdAt).bindNullable(statement, 7)
                InstantConverter.fromInstant(entity.updatedAt).bindNullable(statement, 8)
                InstantConverter.fromInstant(entity.newUntil).bindNullable(statement, 9)
                statement.bindLong(10, if (entity.isHidden) 1L else 0L)
            }

            else -> {
                // Any kind outside 0 to 28 lands here and writes PackEntity into pack. category
                // and description are bound without a null check.
                val entity = value as PackEntity
                statement.bindText(1, entity.id)
                entity.parentId.bindNullable(statement, 2)
                entity.title.bindNullable(statement, 3)
                entity.image.bindNullable(statement, 4)
                // type and number may be absent and become NULL. Their bindNullable calls resolve
                // to whichever extension matches the field's type.
                entity.type.bindNullable(statement, 5)
                entity.number.bindNullable(statement, 6)
                statement.bindLong(7, if (entity.isAutoPlayVisible) 1L else 0L)
                statement.bindText(8, entity.category)
                statement.bindLong(9, if (entity.isHidden) 1L else 0L)
                statement.bindText(10, entity.description)
                statement.bindLong(11, if (entity.isDisplayingPackImageForCourses) 1L else 0L)
                statement.bindLong(12, if (entity.isReadMoreExtended) 1L else 0L)
                entity.thumbnail.bindNullable(statement, 13)
                // publishDate is converted and may be NULL, like labelUntil at the last
                // placeholder, index 19.
                InstantConverter.fromInstant(entity.publishDate).bindNullable(statement, 14)
                statement.bindLong(15, if (entity.isMasterPack) 1L else 0L)
                entity.backgroundColor.bindNullable(statement, 16)
                entity.carouselColor.bindNullable(statement, 17)
                entity.label.bindNullable(statement, 18)
                InstantConverter.fromInstant(entity.labelUntil).bindNullable(statement, 19)
            }
        }
    }
}

// Binds the value at the given index, or NULL when it is absent.
private fun String?.bindNullable(statement: SQLiteStatement, index: Int) {
    // The null check comes first because bindText takes a non-null String.
    if (this == null) {
        statement.bindNull(index)
    } else {
        statement.bindText(index, this)
    }
}

/**
 * Same pattern for Long columns: NULL when absent, otherwise the long value unchanged.
 */
private fun Long?.bindNullable(statement: SQLiteStatement, index: Int) {
    if (this == null) {
        statement.bindNull(index)
    } else {
        statement.bindLong(index, this)
    }
}

/**
 * Same pattern for Int columns, which SQLite receives through bindLong.
 */
private fun Int?.bindNullable(statement: SQLiteStatement, index: Int) {
    if (this == null) {
        statement.bindNull(index)
    } else {
        // Widening keeps the value. For example, 42 binds as 42L and a negative Int keeps its
        // sign.
        statement.bindLong(index, this.toLong())
    }
}
