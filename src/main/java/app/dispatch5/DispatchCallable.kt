/*
 * Runs one unit of work picked by an integer index, using two captured arguments whose types and
 * positions depend on that index, and returns whatever the unit produces. Many branches do their
 * database writes synchronously inside call() and then return an already completed Completable, a
 * Single.just or a plain value, so the side effect happens when call() runs, not when the result
 * is subscribed. Other branches build lazy Rx sources instead: billing emitters, a course
 * Flowable, and a playlist copy. Case 17 chains into case 18 by building a second instance with
 * the new playlist id.
 */
package app.dispatch5

import app.agenda.item.AgendaItemRepository
import app.agenda2.UserAgendaItemModel
import app.agenda.domain.AgendaItem
import app.analytics.tracking.SessionSettingsAnalytics
import app.author.AuthorDetailsEntity
import app.billing.BillingManager2
import app.cache2.AgendaRepository
import app.cache2.AuthorRepository
import app.cache2.AvatarRepository
import app.cache2.CourseDaoHolder
import app.cache2.CourseEntityWriter
import app.cache2.CourseOfflineRepository
import app.cache.query.CourseSyncRepository2
import app.cache2.ExperimentRepository
import app.cache2.FaqRepository
import app.cache2.PlaybackHistoryRepository
import app.cache2.PlaylistRepository
import app.cache2.PlaylistRepository2
import app.cache2.PostContentStore
import app.cache2.QuoteRepository
import app.cache2.ReflectionCacheRepository
import app.cache2.RemoteSettingsCache
import app.cache2.UserRepository
import app.course3.CourseDataModel
import app.course.offline.OfflineCourseData
import app.library2.MultiFeatureEffectHandler
import app.entity.CaldeLixRelatedPackEntity
import app.entity.PlaybackHistoryEntity
import app.entity.PlaylistEntity
import app.entity.QuoteEntity
import app.entity.RemoteSettingEntity
import app.entity.SettingEntity
import app.entity.UserAgendaItemEntity
import app.entity.UserAvatarEntity
import app.entity.UserContentInfoEntityModel
import app.entity.UserEntity
import app.entity.UserKind
import app.errors.SaveError
import app.experiment3.ExperimentVariantDataModel
import app.intro.PostContentRepository
import app.log.Logger2 as Logger
import app.flow3.EventProcessor
import app.playback.history3.Activity2
import app.playlist2.PlaylistBaseData
import app.profile.ProfileNameData
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.remotesettings.mapping.SessionModel
import app.rx.operators.EmptyResult
import app.session.settings.BackgroundAudioSettingChanged
import app.playback.session.Navigator
import app.session.settings.SessionAction
import app.session.settings.SessionDismissed
import app.session.settings.SessionSettingsChanged
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.lambdas3.UserDataModel
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.pb_2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable
import org.reactivestreams.Publisher
import org.quasania.android.analytics.events.SessionBottomSheetDismiss as SessionBottomSheetDismissEvent
import org.quasania.android.analytics.model.BackgroundSoundScope as BackgroundSoundScopeModel
import org.quasania.android.analytics.model.SettingsAnalyticsContext as SettingsAnalyticsContextModel
import org.quasania.android.analytics.model.SettingsSheetVariant as SettingsSheetVariantModel
import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

/**
 * Callable whose work is chosen by [caseIndex]; [firstArg] and [secondArg] are the captured values of that work.
 */
class DispatchCallable : Callable<Any?> {
    /**
     * Selects the branch in call(); 0 to 28 have their own code and any other value, negative ones
     * included, falls to the user-saving branch.
     */
    val caseIndex: Int
    /**
     * Holds no fixed type: each branch casts it to what it expects, and a mismatched value fails
     * there with a ClassCastException.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?) {
        // Stores the index and arguments without checking them, so a wrong type only shows up when
        // call() casts it.
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Needed for unchecked casts such as List<String> in case 6 and Callable<Publisher<Any?>> in
     * case 17.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        // Each branch's last expression is the result, so the returned object may be a
        // Completable, Single, Flowable, list or EmptyResult.Value depending on the index.
        val lambda = when (caseIndex) {
            0 -> run {
                // Copies the sleep-duration parameters and the nested settings into one
                // ExtendedPlaybackParams and returns whatever buildPlaybackState gives back.
                val useCase = this.firstArg as UpdateIxriDorSettingsUseCase
                val params = this.secondArg as SleepDurationParams
                val settings = params.ixriDorSettings
                useCase.buildExtendedTrackPlaybackStateUseCase.buildPlaybackState(
                    ExtendedPlaybackParams(
                        courseId = params.courseId,
                        isCustomDuration = params.isCustomDuration,
                        duration = params.totalDurationInSeconds,
                        isEnabledEldaVia = settings.isEldaViaEnabled,
                        eldaVia = settings.eldaVia,
                        isEnabledCountDown = settings.isCountdownEnabled,
                        countDownDuration = settings.startingCountdownDurationSeconds,
                        startingBell = settings.startingBell,
                        source = params.source,
                        isDontShowSettingsEnabled = settings.isDontShowSettingsEnabled,
                        bottomSheetClosingMethod = params.bottomSheetClosingMethod,
                    ),
                )
            }

            1 -> run {
                // A closing action logs a dismiss event only when it is a SessionSettingsChanged;
                // any other SessionAction skips the logging and only dispatches SessionDismissed.
                val handler = this.firstArg as MultiFeatureEffectHandler<*, *>
                val action = this.secondArg as SessionAction
                val dismiss = action as? SessionSettingsChanged

                if (dismiss != null) {
                    // The handler's quinary dependency is cast first to Navigator and then to
                    // SessionSettingsAnalytics, so it must implement both types.
                    val nav = handler.quinaryDependency as Navigator
                    val analytics = nav as SessionSettingsAnalytics
                    // Each "changed" flag in the event compares the current and initial settings;
                    // for example a narrator volume of 0.8 against an initial 0.5 gives true.
                    val initial = dismiss.initialSessionSettings
                    val current = dismiss.sessionSettings

                    // The event is always recorded with SlideToClose and General scope and
                    // variant; only the analytics context depends on whether the session is a
                    // reflection.
                    analytics.analyticsManager
                        .logEvent(
                            SessionBottomSheetDismissEvent(
                                BottomSheetClosingMethod.SlideToClose,
                                current.interactiveModeEnabled,
                                (current.interactiveModeEnabled != initial.interactiveModeEnabled),
                                current.voice,
                                (current.voice != initial.voice),
                                current.narratorVolume,
                                (current.narratorVolume != initial.narratorVolume),
                                0,
                                false,
                                false,
                                false,
                                current.interactiveOption,
                                false,
                                0,
                                false,
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                current.mixingModeVolumeBoost,
                                current.rewindDuration,
                                current.fastForwardDuration,
                                if (current.isReflection) {
                                    SettingsAnalyticsContextModel.Reflection
                                } else {
                                    SettingsAnalyticsContextModel.General
                                },
                                BackgroundSoundScopeModel.General,
                                SettingsSheetVariantModel.General,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                current.countdownEnabled,
                                (current.countdownEnabled != initial.countdownEnabled),
                                current.eldaViaEnabled,
                                (current.eldaViaEnabled != initial.eldaViaEnabled),
                                current.guidedEntryType,
                                (current.guidedEntryType != initial.guidedEntryType),
                                current.playerModeSupported,
                            ),
                        )
                }

                // Dispatching happens after the optional logging, so the dismiss event is recorded
                // before the dismissal message is sent.
                handler.dispatch(SessionDismissed)
                EventProcessor.checkEmpty()
                EmptyResult.Value
            }

            2 -> run {
                val scope = this.firstArg as MultiFeatureEffectHandler<*, *>
                // The item arrives nullable, but the non-null assertion below throws
                // NullPointerException if null was captured.
                val item = this.secondArg as BackgroundAudioSettingTypeViewItem?
                scope.dispatch(
                    message = BackgroundAudioSettingChanged(
                        settingItem = item!!,
                    ),
                )
                EventProcessor.checkEmpty()
                EmptyResult.Value
            }

            3 -> run {
                // If the mapper yields no model, the branch returns a completed Completable and
                // nothing is saved.
                val store = this.firstArg as AgendaItemRepository
                val item = this.secondArg as AgendaItem
                (store.dataMapper.toDataModel(item) as UserAgendaItemModel?)
                    ?.let { userAgendaItem ->
                        store.dataStore.saveUserAgendaItem(userAgendaItem)
                    } ?: Completable.complete()
            }

            4 -> run {
                // An already acknowledged purchase completes at once; otherwise the Completable is
                // handed to the billing manager, which decides when it finishes.
                val task = this.firstArg as Purchase
                val billingManager = this.secondArg as BillingManager2
                task
                    .takeIf { purchase -> !purchase.isAcknowledged }
                    ?.let { purchase ->
                        Completable.create { emitter ->
                            billingManager.acknowledgePurchase(purchase, emitter)
                        }
                    }
                    ?: Completable.complete()
            }

            5 -> run {
                val billingManager = this.firstArg as BillingManager2
                val tasks = this.secondArg as List<*>
                // The Single is created lazily, so handlePurchases runs on subscription and its
                // result comes only from the emitter it is given.
                Single.create<Any?> { emitter ->
                    billingManager.handlePurchases(tasks, emitter)
                }
            }

            6 -> run {
                val repository = this.firstArg as AuthorRepository
                val ids = this.secondArg as List<String>
                // The queries run here in call(), before Single.just wraps the list. For example,
                // 1500 ids make three queries of 700, 700 and 100, and an empty list skips the
                // DAO.
                val authorDao = repository.authorDao

                // Ids are queried in batches of at most 700
                val results = if (ids.isEmpty()) {
                    emptyList()
                } else {
                    ids.chunked(700)
                        .flatMap { batch ->
                            authorDao.getAuthorsDetailsEntitiesByIds(batch)
                        }
                }

                // Each result joins the author's id and name with its details' bio and image; the
                // fifth field is always null.
                val data = results.map { result ->
                    val author = result.author
                    val details = result.details
                    AuthorDetailsEntity(
                        author.id,
                        author.name,
                        details.bio,
                        details.imageUri,
                        null,
                    )
                }

                Single.just(data)
            }

            7 -> run {
                val store = this.firstArg as CourseEntityWriter
                val actions = this.secondArg as ArrayList<*>
                // The write happens synchronously here, and a completed Completable is returned
                // whether or not anything was written.
                store.writer.write(actions)
                Completable.complete()
            }

            8 -> run {
                val dao = this.firstArg as CourseDaoHolder
                val updates = this.secondArg as List<*>
                // A null mapping result skips the replacement, yet the branch still completes.
                Logger.debug("Update content info")
                (dao.contentInfoMapper.map(updates) as UserContentInfoEntityModel?)
                    ?.let {
                        dao.contentInfoDao.replaceUserData(
                            userContentInfoByPack = it.userContentInfoByPack,
                            userContentInfoByCanonical = it.userContentInfoByCanonical,
                            userContentInfoByEpisode = it.userContentInfoByEpisode,
                        )
                    }
                Completable.complete()
            }

            9 -> run {
                val repository = this.firstArg as CourseSyncRepository2
                val courses = this.secondArg as List<*>
                val courseDao = repository.courseDao
                // Every element must be a CourseDataModel; the pack ids keep the input order and
                // decide which course entities are observed.
                val packIds = courses.map { data -> (data as CourseDataModel).packId }
                // The DAO flow is re-mapped to data models on each emission and exposed as a
                // Flowable, so it keeps emitting as the stored rows change.
                val items = courseDao.observeCourseEntitiesFlow(packIds)

                items
                    .map { entities -> repository.toCourseDataModels(entities) }
                    .asFlowable()
            }

            10 -> run {
                val offline = this.firstArg as CourseOfflineRepository
                val action = this.secondArg as OfflineCourseData
                // All four offline fields are saved for the action's pack in one DAO call before
                // the completed Completable is returned.
                offline.offlineDao.saveData(
                    packId = action.packId,
                    packMapping = action.packMapping,
                    allowedPackIdsForUser = action.allowedPackIdsForUser,
                    pricedPacks = action.pricedPacks,
                )
                Completable.complete()
            }

            11 -> run {
                val repository = this.firstArg as ExperimentRepository
                val variants = this.secondArg as ArrayList<*>
                // The list is passed to the DAO as given, with no mapping.
                repository.experimentDao.insertVariants(variants)

                Completable.complete()
            }

            12 -> run {
                val repository = this.firstArg as ExperimentRepository
                val experiment = this.secondArg as ExperimentVariantDataModel
                repository.experimentDao.insertVariant(experiment)

                Completable.complete()
            }

            13 ->
                run {
                    // Here the list comes first and the repository second, the reverse of cases 11
                    // and 12; experiments the mapper turns into null are dropped.
                    val experiments = this.firstArg as List<*>
                    val repository = this.secondArg as ExperimentRepository
                    val validExperiments = experiments.mapNotNull { repository.experimentMapper.map(it) }
                    repository.experimentDao.insertExperiments(validExperiments)
                    Completable.complete()
                }

            14 -> run {
                val tasks = this.firstArg as List<*>
                val repository = this.secondArg as FaqRepository
                // Items the mapper rejects are left out of the insert, but the branch returns the
                // original list including them.
                val entities = tasks.mapNotNull { repository.faqMapper.map(it) }
                repository.faqDao.insertFaqs(entities)
                tasks
            }

            15 -> run {
                val repository = this.firstArg as PostContentRepository
                val store = this.secondArg as PostContentStore
                val postContentEntities =
                    (repository.postContent + repository.recommendedContent).mapNotNull {
                        store.postContentMapper.map(it)
                    }
                // A pack's list position is its index, so related ids ["a", "b"] become positions
                // 0 and 1.
                val packIds = repository.relatedPackIds.mapIndexed { index, packId ->
                    CaldeLixRelatedPackEntity(
                        packId = packId,
                        listPosition = index,
                    )
                }
                // Content and related packs go to the DAO together in one call.
                store.postContentDao.insertPostContent(postContentEntities, packIds)

                Completable.complete()
            }

            16 -> run {
                val repository = this.firstArg as PlaybackHistoryRepository
                val activity = this.secondArg as Activity2
                // The single activity is wrapped in a list for the mapper and only the first
                // resulting entity is kept; if there is none, nothing is inserted.
                val entity =
                    repository
                        .toHistoryEntities(repository.historyMapper.mapActivities(listOf(element = activity)))
                        .firstOrNull() as PlaybackHistoryEntity?
                entity?.let { repository.historyDao.insertHistory(item = it) }
                Completable.complete()
            }

            17 -> run {
                val repository = this.firstArg as PlaylistRepository
                val playlist = this.secondArg as PlaylistBaseData
                // One fresh UUID serves as both playlist id and source id, so the copy never
                // shares an id with the playlist it came from.
                val newId = UUID.randomUUID().toString()
                val playlistWithNewId = playlist.copy(
                    playlistId = newId,
                    sourceId = newId,
                )
                // The non-null assertion throws if the mapper cannot map the copied playlist.
                val entity = repository.playlistMapper.map(playlistWithNewId)!! as PlaylistEntity
                // Sessions are re-pointed to the new id so they belong to the copy rather than the
                // source playlist.
                val newSessions =
                    entity.sessions.map { it.withPlaylistId(playlistId = newId) }
                // rxCompletable runs savePlaylist only when the Completable is subscribed, so
                // nothing is stored until the chain starts.
                val updateCompletable = rxCompletable(EmptyCoroutineContext) {
                    repository.savePlaylist(entity, newSessions)
                }

                // After saving, the copy is observed by its new id
                updateCompletable.andThen(
                    Flowable.defer(
                        DispatchCallable(18, repository, newId) as Callable<Publisher<Any?>>,
                    ),
                )
            }

            18 -> run {
                val repository = this.firstArg as PlaylistRepository
                val playlistId = this.secondArg as String
                // A successful lookup is wrapped in Success, and any error is turned into Empty
                // instead of being passed downstream.
                repository
                    .getById(playlistId = playlistId)
                    .map<Optional> { Success(it) }
                    .onErrorReturn { Empty }
            }

            19 -> run {
                val items = this.firstArg as List<*>
                val repository = this.secondArg as PlaylistRepository2
                // Unmappable items are dropped, and every remaining playlist is inserted with
                // UserKind.User.
                val entities = items.mapNotNull { data ->
                    repository.playlistMapper.map(data)
                }
                repository.playlistDao.insertPlaylists(entities, UserKind.User)
                Completable.complete()
            }

            20 -> run {
                val items = this.firstArg as List<*>
                val repository = this.secondArg as QuoteRepository
                // This uses map rather than mapNotNull, so the list passed to insertQuotes has the
                // same size and order as the input.
                val quoteEntities = items.map { repository.quoteMapper.map(it) as QuoteEntity? }
                repository.quoteDao.insertQuotes(quoteEntities)
                Completable.complete()
            }

            21 -> run {
                val payload = this.firstArg as ReflectionCacheRepository
                val items = this.secondArg as ArrayList<*>
                // Items the mapper turns into null are left out before the batch insert.
                val entities = items.mapNotNull {
                    payload.reflectionMapper.map(it)
                }
                payload.reflectionDao.insertReflections(entities)

                Completable.complete()
            }

            22 -> run {
                val cache = this.firstArg as RemoteSettingsCache
                // The data may be null; it goes to the mapper as is, and the result is
                // Success(data) only when an entity was produced and data is non-null, otherwise
                // Empty.
                val data = this.secondArg as RemoteSettingsDataModel?
                val repositoryResult =
                    (cache.remoteSettingMapper.map(data) as RemoteSettingEntity?)
                        ?.let { entity ->
                            cache.remoteSettingDao.insertRemoteSetting(entity)
                            if (data != null) Success(data) else Empty
                        }
                        ?: Empty
                // The insert has already run by this point; Single.just only wraps the computed
                // result.
                Single.just(repositoryResult)
            }

            23 -> run {
                val cache = this.firstArg as RemoteSettingsCache
                // Same flow as the remote-settings branch, using the session mapper and DAO.
                val data = this.secondArg as SessionModel?
                val repositoryResult =
                    (cache.sessionSettingMapper.map(data) as SettingEntity?)
                        ?.let { entity ->
                            cache.sessionSettingDao.insertSessionSetting(entity)
                            if (data != null) Success(data) else Empty
                        }
                        ?: Empty
                Single.just(repositoryResult)
            }

            24 -> run {
                val repository = this.firstArg as AgendaRepository
                val item = this.secondArg as UserAgendaItemModel
                (repository.agendaMapper.map(item) as UserAgendaItemEntity?)
                    ?.let { entity ->
                        repository.agendaDao.insertAgendaItems(listOf(entity))
                    }
                Completable.complete()
            }

            25 -> run {
                val items = this.firstArg as List<*>
                val repository = this.secondArg as AgendaRepository
                // An empty input passes an empty list to replaceAgendaItems.
                val userAgenda = items.mapNotNull { item ->
                    repository.agendaMapper.map(item)
                }
                repository.agendaDao.replaceAgendaItems(userAgenda)
                Completable.complete()
            }

            26 -> run {
                val items = this.firstArg as List<*>
                val repository = this.secondArg as AvatarRepository
                // Avatars are inserted before getAvatars() is called, so the returned value comes
                // after the write.
                val avatars = items.mapNotNull {
                    repository.avatarMapper.map(it) as UserAvatarEntity?
                }
                repository.avatarDao.insertAvatars(avatars)
                repository.getAvatars()
            }

            27 -> run {
                val repository = this.firstArg as UserRepository
                val settings = this.secondArg as UserLocalSettingsDataModel
                (repository.localSettingsMapper.map(settings) as UserLocalSettingsCacheModel?)
                    ?.let { cache ->
                        val serialized = repository.localSettingsSerializer.serialize(cache) as String
                        repository.userDao.storeSerialisedLocalSettings(serialized)
                    }
                Completable.complete()
            }

            28 -> run {
                val model = this.firstArg as ProfileNameData
                val repository = this.secondArg as UserRepository
                // A missing first or last name is stored as an empty string, while bio and
                // wellness goals are passed through unchanged.
                repository.userDao.updateProfile(
                    firstName = model.firstName ?: "",
                    lastName = model.lastName ?: "",
                    bio = model.bio,
                    wellnessGoals = model.wellnessGoals,
                )

                Completable.complete()
            }

            else -> run {
                // Reached for any index outside 0 to 28.
                val repository = this.firstArg as UserRepository
                val model = this.secondArg as UserDataModel
                // If the mapper returns null, call() throws pb_2 built from SaveError.SaveError
                // and nothing is inserted.
                val user = repository.userMapper.map(model) as UserEntity?
                    ?: throw pb_2(SaveError.SaveError)
                repository.userDao.insertUser(user)
                // The user is inserted first, so getUser() is called after the write.
                repository.getUser()
            }
        }
        return lambda
    }
}
