/*
 * Builds dependency-injection objects: one class is given an integer kind at construction, and
 * calling it with a scope returns the object for that kind. Most branches fetch constructor
 * arguments from the scope with `scope.get(type, null, null)`. So one kind's product is often
 * another kind's input, for example CourseRepository2, CollectionBinder, ApiConfig and the entity
 * mappers. Six kinds (2, 7, 13, 15, 17 and 23) first read an experiment flag through the
 * InjectionMarker binding, then build a variant that differs in an integer argument, a dependency
 * or the concrete type.
 */
package app.di8

import app.api.ApiConfig
import app.bookmark.RemoteSerializer
import app.bookmark.service.BookmarkService
import app.bookmark3.BookmarkModelMapper
import app.bookmarks.BookmarkRepository
import app.callout.CalloutUpdater
import app.callout.cache.CalloutSettingsCache
import app.cache.query.CollectionDao
import app.cache.query.CourseSyncRepository
import app.cache.query.CourseSyncRepository2
import app.cache2.CollectionBinder
import app.cache2.ContentInfoStore
import app.cache2.CourseRepository2
import app.cache2.CourseSaver
import app.cache2.DownloadsWidget
import app.cache2.PackRepository
import app.collection.CollectionRepository
import app.collection.ItemTypeMapper
import app.community2.CommunityServiceHolder
import app.content.info.InsertContentInfoUseCase
import app.content.store.ContentStore
import app.content2.ItemRepository
import app.course2.ContentDataMapper
import app.course2.PartialCoursePackMapper
import app.course7.ZenmeTroMapper
import app.customname.CustomNameDependencies
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import app.di.params.ParametersHolder
import app.di.scope.Scope2
import app.dispatch2.CallFactory
import app.enums.EnumMetadata
import io.IoExperimentProvider
import app.functions4.CourseDataStore
import app.logging4.WafBlockLogger
import app.mapper7.CollectionMapper
import app.mapper7.CollectionMapper2
import app.mapper7.ContentItemModelMapper
import app.mapper7.CourseEntityMapper
import app.mapper7.CourseMapper
import app.mapper7.CourseViewMapper
import app.mapper7.CourseViewMapper2
import app.mapper7.EntityModelMapper
import app.mapper7.ItemMapper3
import app.mapper7.ItemTagMapper
import app.mapper7.ListMapper
import app.mapper7.PhaseEntityMapper
import app.mapper7.PlaylistMapper
import app.mapper7.ProfileMapper
import app.mapper7.ProgramEntityMapper
import app.mapper7.SessionMapper
import app.mapper7.SpeakerMapper
import app.mapper7.UnitEntityMapper
import app.mapping4.SessionListMapper
import app.markers3.InjectionMarker
import app.module.flow.ContentRepository
import app.module.flow.ItemMapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.network3.OkHttpClientFactory
import app.pack.PackLoader
import app.playlist.mapping2.PlaylistResponseMapper
import app.playlist2.PlaylistModelMapper
import app.scheduler.Scheduler
import app.work.favorite.FavoriteWorkFactory
import data.mapper.item.ItemDataMapper
import data.mapper.item.ProgressDataMapper
import messages.mapper.MessageMapper

class DefinitionFunction(@JvmField val kind: Int) : Function2<Scope2, ParametersHolder, Any?> {
    /**
     * Every call builds a new object with the `when` below, and every branch constructs something,
     * so the result is never null. Any caching or sharing of results is up to whoever calls this.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any? = when (kind) {
        0 -> BookmarkModelMapper()
        // This is `app.bookmark3.BookmarkRepository`, which takes the imported
        // `app.bookmarks.BookmarkRepository` as its second argument. It also takes the
        // BookmarkModelMapper that kind 0 builds.
        1 -> app.bookmark3.BookmarkRepository(
            scope.get(FavoriteWorkFactory::class, null, null),
            scope.get(BookmarkRepository::class, null, null),
            scope.get(ItemRepository::class, null, null),
            scope.get(BookmarkService::class, null, null),
            scope.get(CourseSaver::class, null, null),
            scope.get(CourseDataStore::class, null, null),
            scope.get(RemoteSerializer::class, null, null),
            scope.get(ProgressDataMapper::class, null, null),
            scope.get(PackLoader::class, null, null),
            scope.get(BookmarkModelMapper::class, null, null),
        )
        // The InjectionMarker binding is cast to IoExperimentProvider. If the bound object does
        // not implement it, the cast throws ClassCastException and nothing is built. The flag only
        // chooses the trailing integer: true gives 0 and false gives 1.
        2 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            CourseRepository2(
                courseSyncRepository2 = scope.get(CourseSyncRepository2::class, null, null),
                0,
            )
        } else {
            CourseRepository2(
                courseSyncRepository2 = scope.get(CourseSyncRepository2::class, null, null),
                1,
            )
        }
        // The `repository` argument is whatever the scope returns for CourseRepository2, the type
        // that kind 2 constructs with its flag-dependent integer.
        3 -> CustomNameDependencies(
            scheduler = scope.get(Scheduler::class, null, null),
            repository = scope.get(CourseRepository2::class, null, null),
            packDataStore = scope.get(ContentStore::class, null, null),
        )
        4 -> CalloutUpdater(scope.get(CalloutSettingsCache::class, null, null))
        5 -> ItemMapper3()
        // This is the `app.mapper7` CollectionMapper, which is built from the ItemMapper3 of kind
        // 5. It is a different class from the `app.collection.CollectionMapper` of kind 8.
        6 -> CollectionMapper(scope.get(ItemMapper3::class, null, null))
        // Both branches build a CollectionBinder from the same DAO and mapper. Only the `tagged`
        // source changes: MeditationCache when the flag is true, and Tagged when it is false.
        7 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            CollectionBinder(
                collectionDao = scope.get(CollectionDao::class, null, null),
                tagged = scope.get(MeditationCache::class, null, null),
                collectionMapper = scope.get(CollectionMapper::class, null, null),
            )
        } else {
            CollectionBinder(
                collectionDao = scope.get(CollectionDao::class, null, null),
                tagged = scope.get(Tagged::class, null, null),
                collectionMapper = scope.get(CollectionMapper::class, null, null),
            )
        }
        // The fully qualified name is needed because `CollectionMapper` alone refers to the
        // `app.mapper7` class imported above.
        8 -> app.collection.CollectionMapper(
            scope.get(ItemDataMapper::class, null, null),
            scope.get(PackLoader::class, null, null),
            scope.get(PlaylistModelMapper::class, null, null),
        )
        9 -> PlaylistResponseMapper()
        10 -> ItemTypeMapper()
        // This joins the CollectionBinder from kind 7 with the `app.collection` mapper from kind
        // 8. So the flag reaches this object only through the binder.
        11 -> CollectionRepository(
            scope.get(CollectionBinder::class, null, null),
            scope.get(app.collection.CollectionMapper::class, null, null),
        )
        // This depends on the ApiConfig that kind 13 builds, so it also inherits that kind's
        // flag-dependent integer.
        12 -> CommunityServiceHolder(scope.get(ApiConfig::class, null, null))
        // The same three dependencies are used either way. Only the last argument changes: 0 if
        // the flag is true, 1 otherwise.
        13 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            ApiConfig(
                authTokenProvider = scope.get(CallFactory::class, null, null),
                storageRepository = scope.get(OkHttpClientFactory::class, null, null),
                signManager = scope.get(EnumMetadata::class, null, null),
                0,
            )
        } else {
            ApiConfig(
                authTokenProvider = scope.get(CallFactory::class, null, null),
                storageRepository = scope.get(OkHttpClientFactory::class, null, null),
                signManager = scope.get(EnumMetadata::class, null, null),
                1,
            )
        }
        14 -> ItemMapper()
        15 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            // Here the flag-dependent integer is the first argument rather than the last.
            // `authTokenSource` comes from the ItemMapper that kind 14 builds.
            ContentRepository(
                0,
                apolloWrapper = scope.get(ApolloWrapper::class, null, null),
                responseValidator = scope.get(ResponseValidator::class, null, null),
                wafBlockLogger = scope.get(WafBlockLogger::class, null, null),
                authTokenSource = scope.get(ItemMapper::class, null, null),
            )
        } else {
            ContentRepository(
                1,
                apolloWrapper = scope.get(ApolloWrapper::class, null, null),
                responseValidator = scope.get(ResponseValidator::class, null, null),
                wafBlockLogger = scope.get(WafBlockLogger::class, null, null),
                authTokenSource = scope.get(ItemMapper::class, null, null),
            )
        }
        16 -> ListMapper()
        17 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            // This takes the ListMapper of kind 16 as its `collectionMapper`. The flag again gives
            // the trailing 0 or 1.
            ContentInfoStore(
                courseSyncRepository2 = scope.get(CourseSyncRepository2::class, null, null),
                collectionMapper = scope.get(ListMapper::class, null, null),
                0,
            )
        } else {
            ContentInfoStore(
                courseSyncRepository2 = scope.get(CourseSyncRepository2::class, null, null),
                collectionMapper = scope.get(ListMapper::class, null, null),
                1,
            )
        }
        // This combines the ContentRepository of kind 15 with the ContentInfoStore of kind 17, so
        // two separate flag reads feed into this one object.
        18 -> InsertContentInfoUseCase(
            scope.get(ContentRepository::class, null, null),
            scope.get(ContentInfoStore::class, null, null),
        )
        // The entity mappers nest in three levels. UnitEntityMapper (kind 19) feeds
        // PhaseEntityMapper (kind 20), which feeds ProgramEntityMapper (kind 22). All three share
        // the ItemTagMapper binding.
        19 -> UnitEntityMapper(
            scope.get(ContentItemModelMapper::class, null, null),
            tagMapper = scope.get(ItemTagMapper::class, null, null),
        )
        20 -> PhaseEntityMapper(
            scope.get(UnitEntityMapper::class, null, null),
            tagMapper = scope.get(ItemTagMapper::class, null, null),
        )
        // EntityModelMapper is produced by the `else` branch at the end of the `when`, so any kind
        // outside 0 to 28 supplies this argument.
        21 -> CourseViewMapper(
            scope.get(CourseEntityMapper::class, null, null),
            scope.get(EntityModelMapper::class, null, null),
        )
        // The second argument is named and the third is positional, so the third stays in the
        // constructor's third slot, where SpeakerMapper goes.
        22 -> ProgramEntityMapper(
            scope.get(PhaseEntityMapper::class, null, null),
            tagMapper = scope.get(ItemTagMapper::class, null, null),
            scope.get(SpeakerMapper::class, null, null),
        )
        // Unlike the other flagged kinds, the concrete type changes here: DownloadsWidget if the
        // flag is true, PackRepository if it is false. Both take the same eleven named arguments,
        // except that `tagged` comes from MeditationCache or from Tagged. Callers therefore get
        // back an `Any?` whose class depends on the flag.
        23 -> if ((scope.get(
                InjectionMarker::class,
                null,
                null
            ) as IoExperimentProvider).isIoExperimentBucket
        ) {
            DownloadsWidget(
                courseSync = scope.get(CourseSyncRepository::class, null, null),
                tagged = scope.get(MeditationCache::class, null, null),
                courseRepository = scope.get(CourseMapper::class, null, null),
                profileRepository = scope.get(CourseViewMapper2::class, null, null),
                scheduler = scope.get(SessionMapper::class, null, null),
                contentItemEntityDao = scope.get(PlaylistMapper::class, null, null),
                playlistRepository = scope.get(CollectionMapper2::class, null, null),
                courseDao = scope.get(ListMapper::class, null, null),
                courseGroupDao = scope.get(CollectionMapper::class, null, null),
                userRepository = scope.get(ProfileMapper::class, null, null),
                programRepository = scope.get(ProgramEntityMapper::class, null, null),
            )
        } else {
            // This branch repeats the argument list above, so adding or changing a dependency on
            // one side needs the same change on the other.
            PackRepository(
                courseSync = scope.get(CourseSyncRepository::class, null, null),
                tagged = scope.get(Tagged::class, null, null),
                courseRepository = scope.get(CourseMapper::class, null, null),
                profileRepository = scope.get(CourseViewMapper2::class, null, null),
                scheduler = scope.get(SessionMapper::class, null, null),
                contentItemEntityDao = scope.get(PlaylistMapper::class, null, null),
                playlistRepository = scope.get(CollectionMapper2::class, null, null),
                courseDao = scope.get(ListMapper::class, null, null),
                courseGroupDao = scope.get(CollectionMapper::class, null, null),
                userRepository = scope.get(ProfileMapper::class, null, null),
                programRepository = scope.get(ProgramEntityMapper::class, null, null),
            )
        }
        // The constant 0 is passed as is on every call. PartialCoursePackMapper (kind 25) then
        // wraps whatever the scope returns for ContentDataMapper.
        24 -> ContentDataMapper(0)
        25 -> PartialCoursePackMapper(scope.get(ContentDataMapper::class, null, null))
        26 -> ZenmeTroMapper()
        27 -> MessageMapper(0)
        // Kind 28 is the last numbered case. Any other value, including negative ones or 29, falls
        // through to `else` and builds an EntityModelMapper.
        28 -> SessionListMapper()
        else -> EntityModelMapper()
    }
}
