/*
 * Lets one function class stand in for many unrelated single-argument callbacks by picking a
 * branch from an integer case id fixed at construction. Each branch casts the stored target and
 * the incoming argument to the types it expects, and then either returns a value (usually an
 * RxJava Completable, Single or Flowable, a string or a boolean) or runs side effects and returns
 * Unit. The caseId and target must be paired correctly by whoever builds the instance, because a
 * mismatch shows up only at call time as a ClassCastException. Case ids outside 0 to 28 all fall
 * into the final branch, which handles moments for the current date.
 */
package app.home.state

import actions.CompletionAction
import app.analytics2.DeferredActionCallable
import animation.AnimationConverters
import animation.AnimationFrame
import attributes.AttributeMap
import bridges.RxFunctionBridge
import client.PluginScope
import clock.SystemClock
import collection.Store
import app.notifications2.CombinedSettingsObserver
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import composecallbacks.ScopeUpdateScope
import composeeffects.EffectScope
import composeruntime.ComposableBlock
import composestate.ResolveState
import app.dispatch2.IdentityStorage
import app.config.MaintenanceWindowModel
import app.config.RemoteSettingsModel
import coroutines.CoroutineHelpers
import course2.CourseModel
import app.content9.CourseContentSource
import app.content9.CourseContentSource2
import app.content9.FunctionWrapper
import app.content9.MappingFunction
import app.content9.SelfTimerContentSource
import app.content9.SingleCourseContent
import databinding.ContactSupportBinding
import datemath.DateArithmetic
import dates.DateUnit
import datetime.DateConversions
import app.invite.DispatchCallable
import disposables.DisposableUtils
import donotdisturb.Changed
import app.donotdisturb.DoNotDisturbViewModel
import app.download4.DownloadFileManager
import engine.ClientEngine
import engine.SharedClientEngine
import errorhandling.ErrorAction
import errors.UnexpectedTypeException
import app.markers5.Factory3
import flows.FlowOperators
import app.lambdas3.BranchFunction1
import functions.RxFunctionWrapper
import geometry.Bounds
import invites.InviteMapper
import app.invite5.RedeemInviteUseCase
import app.invite5.SubscriptionStatusUseCase
import items.ViewItemIndex
import layout.PositionCallback
import localsettings.LocalSettingsCallable
import localsettings.LocalSettingsMapper
import localsettings.RxLambdaAdapter
import app.log.Logger2
import maintenance.HideMaintenance
import app.maintenance.ObserveMaintenance
import app.maintenance.RefreshRemoteSettings
import app.maintenance.ShowMaintenance
import app.maintenance.TaskException
import app.cache2.MomentIdMapper
import app.player.effects.PlayerSettingsStore
import meditationtypes.CourseSession
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import meditationtypes.TimerSession
import moment.usecase.ObserveMomentContentUseCase
import moment.usecase.ObserveMomentsOnDateChangeUseCase
import moments.DelegatingFunction
import moments.MomentResultMapper
import momentsdb.MomentEntityMapper
import momentsdb.MomentsRxFunction
import app.presentation.packcatalog.NavigateToPlayer
import org.quasania.android.R
import org.quasania.android.main.menu.contactsupport.ContactSupportFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.flow3.EventProcessor
import app.meditation.settings.SettingsMarker
import plugins.DispatchSettings
import plugins.PluginKeys
import prefcache.BasePrefCache
import prefcache.ListPrefCache
import app.reflection2.UpdateReflectionUseCase
import app.content6.ReflectionUpdateTask
import resultfunctions.BoltActivityResultFunction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import rxbridge.FlowableBridge
import app.rx.completable.CompletableFunction
import app.rx.completable.CompletableWrapper
import rxcompletable.DeferredFlowable
import rxcompletable.FlatMappedCompletable
import rxerrors.CompositeError
import rxflowable.AndThenFlowable
import rxflowable.MappedFlowable
import rxobservers.CompletableCallbackObserver
import app.rx.FlatMapSingle
import app.rx.SchedulerOperator
import schedulers.RxSchedulers
import app.ui.compose8.PlayerScreens
import app.search.SearchResultModel
import settings.SettingsEventsViewModel
import fitness.settings.SettingsItemBase
import app.meditation.settings.ViewLoaded
import settingsmodel.MeditationSettings
import app.share.ShareLink
import share.ShareSubscriptionRepository
import snapshot.SnapshotObserver
import subscription.SubscriptionChecker
import app.support4.ContactSupportContentLambda
import app.support4.ContactSupportViewItem
import app.support4.Loaded
import support.Loading
import timer.TimerSettingsModel
import app.timer.view.TalvoVioData
import userops.PreviousUserMapper
import app.serialization.UserModel
import java.io.File
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Holds a branch selector and the object that branch acts on; both are fixed for the instance's
 * life, so one instance always runs the same branch.
 */
class MultiCaseFunction(val caseId: Int, val target: Any?) :
    Function1<Any?, Any> {
    /**
     * Returns Any because branches differ in result type; callers must know which type their
     * caseId produces.
     */
    override fun invoke(
        p1: Any?
    ): Any =
        when (caseId) {
            // An Empty optional short-circuits to an already completed Completable; any present
            // value builds a chain of local settings operations instead, and the value itself is
            // not read.
            0 -> {
                val self = this.target as AnchorSelector
                val p1 = p1 as Optional2
                when (p1) {
                    is Empty -> Completable.complete()
                    else -> {
                        // The same repository is passed to every callable and mapper below, so all
                        // steps of the chain act on one repository instance.
                        val localSettingsRepository = self.localSettingsRepository
                        val deferred = CompletableFunction(
                            LocalSettingsCallable(localSettingsRepository, 1),
                            0
                        )
                        val single = SchedulerOperator(
                            LocalSettingsCallable(localSettingsRepository, 2),
                            0
                        )
                        // Combines the scheduled single and the deferred completable, then
                        // flat-maps the result through the settings mapper, so the mapper runs
                        // only after both upstream parts have produced their outcome.
                        FlatMappedCompletable(
                            6,
                            CompletableWrapper(single, deferred),
                            RxLambdaAdapter(LocalSettingsMapper(localSettingsRepository, 4), 12)
                        )
                    }
                }
            }

            // The boolean picks which of two reflection update tasks is wrapped; both are deferred
            // through CompletableFunction, so nothing runs until the result is subscribed.
            1 -> {
                val self = this.target as UpdateReflectionUseCase
                val p1 = p1 as Boolean
                val reflectionRepository = self.reflectionRepository
                if (p1) CompletableFunction(
                    ReflectionUpdateTask(
                        reflectionRepository, 0
                    ), 0
                )
                else {
                    CompletableFunction(ReflectionUpdateTask(reflectionRepository, 1), 0)
                }
            }

            // Error fallback for the support screen: the throwable is logged and never rethrown,
            // so the stream recovers instead of failing.
            2 -> {
                val self = this.target as ContactSupportViewItem
                val it = p1 as Throwable
                Logger2.instance.error(it)
                // concat subscribes in order, so observers always see Loading first and then a
                // Loaded copy of the item with isLoading set to false.
                Flowable.concat(Flowable.just(Loading), Flowable.just(Loaded(self.copy(isLoading = false))))
            }

            // Binds the support content into the fragment's compose view once the view binding is
            // available.
            3 -> {
                val self = this.target as ContactSupportFragment
                val it = p1 as ContactSupportBinding
                // The composition strategy is set from viewLifecycleOwner before setContent, so
                // the composition follows the view's lifecycle rather than the fragment's.
                it.composeView.setViewCompositionStrategy(
                    IdentityStorage(
                        self.viewLifecycleOwner
                    )
                )
                it.composeView.setContent(
                    ComposableBlock(
                        ContactSupportContentLambda(
                            self, 0
                        ), true, 602414035
                    )
                )
                Unit
            }

            // Pushes each incoming settings item straight into the view model's state holder,
            // replacing the previous value.
            4 -> {
                val self = this.target as SettingsEventsViewModel
                val it = p1 as SettingsItemBase
                self.state.setValue(it)
                Unit
            }

            // The effect scope argument is only cast and not otherwise used; the result wraps the
            // resolve state itself.
            5 -> {
                val self = this.target as ResolveState
                p1 as EffectScope
                ScopeUpdateScope(13, self)
            }

            // Records a state read for the scope that is currently being observed.
            6 -> {
                val self = this.target as SnapshotObserver
                // All bookkeeping happens under the observer's lock, so creating the read map and
                // registering it against the scope cannot interleave with another thread doing the
                // same.
                synchronized(self.lock) {
                    // Both non-null assertions require a scope map and a current scope to be
                    // active; a read outside an observation throws here.
                    val scopeMap = self.currentScopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    // Creates and registers the read map for the current scope on first use.
                    val reads = scopeMap.currentReads ?: Store().also {
                        scopeMap.currentReads = it
                        scopeMap.scopeReads.set(scope, it)
                    }
                    // The read is recorded together with the current token and scope, using the
                    // map created above on the first read.
                    scopeMap.recordRead(p1, token, scope, reads)
                }
                Unit
            }

            // Emits a navigation event only when the optional holds a playback state; an empty
            // optional produces no event.
            7 -> {
                val self = this.target as EventProcessor
                val it = p1 as Optional2
                (it.orNull() as TrackPlaybackState?)?.let {
                    self.emit(NavigateToPlayer(it))
                }
                Unit
            }

            // Builds unique keys by prefixing each item key with a running counter.
            8 -> {
                val self = this.target as Ref.IntRef
                val it = p1 as ViewItemIndex
                // Post-increment uses the old value and then advances it; with element 0 and key
                // "a" the result is "0:a" and element becomes 1, so the same item key seen twice
                // still yields distinct strings.
                self.element++.toString() + ":" + it.key()
            }

            // Takes a pair of optionals and maps every emission of the settings source through a
            // branch function built from both, so each later settings change is combined with the
            // same pair.
            9 -> {
                val self = this.target as CombinedSettingsObserver
                val p1 = p1 as Pair<*, *>
                val first = p1.first as Optional2
                val second = p1.second as Optional2
                MappedFlowable(
                    self.settingsSource.observe(),
                    RxFunctionWrapper(
                        BranchFunction1(
                            2,
                            first,
                            second
                        ), 4
                    ),
                    0
                )
            }

            // Saves the player settings from a loaded view, either locally or remotely depending
            // on the saver's meditation type.
            10 -> {
                val self = this.target as PlayerSettingsStore
                val it = p1 as ViewLoaded
                val listener = self.settingsListener
                // The settings, items and the store's content id are turned into one data object
                // that both save paths read from.
                val data = PlayerScreens.toSettingsData(
                    it.settings,
                    it.items,
                    self.contentId,
                    null
                )
                val saver = listener as SettingsMarker
                // Any save still in flight is disposed first, so at most one save observer is
                // tracked and a newer save replaces an older one.
                saver.pendingSave?.let {
                    DisposableUtils.dispose(it)
                }
                val meditationType = saver.meditationType
                // ZenmeTro and ExtendedPractice save locally. CourseSession, TimerSession
                // and IntroExperiment save remotely. A null type saves nothing, and any other type
                // throws UnexpectedTypeException.
                if (meditationType !is ZenmeTro && meditationType !is ExtendedPractice) {
                    if (meditationType !is CourseSession && meditationType !is TimerSession && meditationType !is IntroExperiment) {
                        if (meditationType != null) {
                            throw UnexpectedTypeException(0)
                        }
                    } else {
                        // The remote path saves the data object as is and keeps the observer as
                        // the pending save so that a later call can cancel it.
                        val completable = saver.remoteSettings.save(data)
                        val onComplete = CompletionAction(16)
                        val onError = RxLambdaAdapter(ErrorAction(22), 19)
                        val observer = CompletableCallbackObserver(0, onError, onComplete)
                        completable.subscribe(observer)
                        saver.pendingSave = observer
                    }
                } else {
                    // The local path must supply a value for every field, so nullable data fields
                    // fall back to false, 0 or an empty string; for example, a missing interval
                    // becomes 0 minutes.
                    val localSettings = saver.localSettings
                    val completable = localSettings.save(
                        MeditationSettings(
                            data.backgroundAudioEnabled,
                            data.autoplayEnabled,
                            data.soundId,
                            data.soundEnabled,
                            data.volume,
                            data.vibrationEnabled,
                            data.intervalMinutes ?: 0,
                            data.intervalBellEnabled ?: false,
                            data.startBellEnabled ?: false,
                            data.endBellEnabled ?: false,
                            data.bellSoundId ?: "",
                            data.countdownEnabled ?: false,
                            data.countdownSeconds ?: 0,
                            data.reminderEnabled ?: false,
                            data.doNotDisturbEnabled ?: false,
                            data.startBellId,
                            data.endBellId,
                            data.subtitlesEnabled ?: false,
                            data.downloadEnabled ?: false,
                            data.streamingEnabled,
                            data.syncEnabled,
                            data.offlineEnabled,
                            data.guidanceEnabled ?: false,
                            false,
                            data.voiceId ?: "",
                            data.languageCode ?: "",
                            data.ambientSoundId ?: ""
                        )
                    )
                    // These callbacks mirror the remote path with their own completion and error
                    // actions, and the observer is again stored as the pending save.
                    val onComplete = CompletionAction(15)
                    val onError = RxLambdaAdapter(ErrorAction(21), 18)
                    val observer = CompletableCallbackObserver(0, onError, onComplete)
                    completable.subscribe(observer)
                    saver.pendingSave = observer
                }
                Unit
            }

            // Predicate that is true when the result's id is already in the captured set, so it
            // can be used to filter out ids seen before.
            11 -> {
                val self = this.target as HashSet<Any?>
                val it = p1 as SearchResultModel
                self.contains(it.id)
            }

            // Turns the pair of user and maintenance window optionals into a maintenance UI event.
            12 -> {
                val self = this.target as ObserveMaintenance
                val p1 = p1 as Pair<*, *>
                val userOptional = p1.first as Optional2
                val maintenanceOptional = p1.second as Optional2
                // No maintenance window means HideMaintenance, regardless of the user.
                val maintenanceWindowModel = maintenanceOptional.orNull() as MaintenanceWindowModel?
                if (maintenanceWindowModel == null) {
                    Flowable.just(HideMaintenance)
                } else {
                    val restricted = maintenanceWindowModel.restrictedAccess
                    // Access is granted when the window is unrestricted, or when the user exists
                    // and has maintenance access; a restricted window with no user gives false.
                    val hasAccess = !restricted || (userOptional.orNull() as UserModel?)?.hasMaintenanceAccess == true
                    // The rebuilt model carries the computed access flag next to the original
                    // message and restriction.
                    val model = MaintenanceWindowModel(maintenanceWindowModel.message, restricted, hasAccess)
                    val maintenanceErrorFlow = self.maintenanceErrorFlow

                    // The deferred action gets the inverse of access, so a user without access
                    // gets true, for example when the window is restricted and the user is absent.
                    val deferred = CompletableFunction(
                        DeferredActionCallable(
                            maintenanceErrorFlow,
                            !hasAccess,
                            5
                        ), 0
                    )
                    // The deferred action completes before ShowMaintenance is emitted, so its
                    // effect on the error flow comes first.
                    AndThenFlowable(1, deferred, Flowable.just(ShowMaintenance(model)))
                }
            }

            // Error recovery for fetching remote settings.
            13 -> {
                val self = this.target as RefreshRemoteSettings
                val it = p1 as Throwable
                val composite = it as? CompositeError
                // A maintenance error, alone or inside a composite, falls back to unlimited settings.
                if (it is TaskException || composite?.exceptions?.any { error -> error is TaskException } == true) {
                    // The fallback model uses Int.MAX_VALUE for the three numeric limits and null
                    // for the rest, wrapped in Success so that callers see a normal result.
                    val remoteSettingsModel = RemoteSettingsModel(
                        Int.MAX_VALUE,
                        Int.MAX_VALUE,
                        Int.MAX_VALUE,
                        null,
                        null,
                        null
                    )
                    Single.just(Success(remoteSettingsModel))
                } else self.remoteSettingsSource.fetch()
            }

            // On failure the invite is still redeemed, and only after that completes does the
            // result function run with the original throwable.
            14 -> {
                val self = this.target as RedeemInviteUseCase
                val it = p1 as Throwable
                self.inviteSource.redeem().andThen(CompletableFunction(BoltActivityResultFunction(20, it), 0))
            }

            // Refreshes the invite repository, maps the outcome using the incoming optional, and
            // yields a Single.
            15 -> {
                val self = this.target as SubscriptionStatusUseCase
                val p1 = p1 as Optional2
                val inviteRepository = self.inviteRepository
                val refresh = inviteRepository.refresh()
                // concat runs refresh to completion before the dispatch callable, so the dispatch
                // sees refreshed data; an error in refresh skips the dispatch.
                val completable = Completable.concat(
                    refresh,
                    CompletableFunction(
                        DispatchCallable(8, inviteRepository),
                        0
                    )
                )
                // The completable chain is joined with the scheduled operator and then flat-mapped
                // through the invite mapper, which carries the optional from p1.
                FlatMapSingle(
                    CompletableWrapper(
                        SchedulerOperator(
                            BoltActivityResultFunction(
                                21,
                                self
                            ), 0
                        ),
                        completable
                    ),
                    InviteMapper(PreviousUserMapper(p1, 5), 3),
                    1
                )
            }

            // Every boolean change replaces the do-not-disturb state with a Changed event carrying
            // the new value.
            16 -> {
                val self = this.target as DoNotDisturbViewModel
                val it = p1 as Boolean
                self.state.setValue(Changed(it))
                Unit
            }

            // Runs when the client's job completes; a null throwable means normal completion.
            17 -> {
                val self = this.target as ClientEngine
                val it = p1 as Throwable?
                // A shared engine is only released when its last user is gone.
                if (!(self is SharedClientEngine && SharedClientEngine.USAGE_COUNT.decrementAndGet(self) > 0)) {
                    if (it == null) {
                        // Normal completion closes the engine outright.
                        self.close()
                    } else {
                        // A cause is reused when it is already a CancellationException; otherwise
                        // it is wrapped in one with the original as its cause.
                        CoroutineHelpers.cancel(
                            self,
                            (it as? CancellationException)
                                ?: CoroutineHelpers.cancellationException("Client scope is canceled", it)
                        )
                    }
                }
                Unit
            }

            // Installs a plugin into the scope and records it under its key.
            18 -> {
                val self = this.target as DispatchSettings
                val p1 = p1 as PluginScope
                // The installed-plugins map is created on first use and shared through the scope
                // attributes, so later plugins add to the same map.
                val installed = p1.attributes.computeIfAbsent(PluginKeys.INSTALLED_PLUGINS, Factory3(15)) as AttributeMap
                // The non-null assertion requires a configuration registered under this key;
                // without one the install throws before anything is changed.
                val configuration = p1.config.pluginConfigurations[self.key]!!
                val prepared = self.prepare(configuration as Function1<*, *>)
                // The plugin is recorded only after install returns, so a plugin whose install
                // throws is not listed as installed.
                self.install(prepared, p1)
                installed.put(self.key, prepared)
                Unit
            }

            // A present course is returned directly when the user is subscribed or the course is
            // free; otherwise, or when the optional is empty, the first value from the repository
            // is mapped instead.
            19 -> {
                val self = this.target as CourseContentSource
                val it = p1 as Optional2
                val it2 = it.orNull() as CourseModel?
                if (it2 != null && ((self.subscriptionChecker as SubscriptionChecker).isSubscribed() || it2.isFree)) {
                    Single.just(SingleCourseContent(it2))
                } else {
                    // firstOrError takes only the first emission and fails with
                    // NoSuchElementException if the load stream completes without emitting.
                    FlatMapSingle(
                        self.courseRepository.load(null).firstOrError(),
                        RxFunctionBridge(22, MappingFunction(0)),
                        1
                    )
                }
            }

            // Same decision as case 19, but the fallback maps the loaded value through a different
            // wrapped mapping function.
            20 -> {
                val self = this.target as CourseContentSource2
                val it = p1 as Optional2
                val it2 = it.orNull() as CourseModel?
                if (it2 != null && ((self.subscriptionChecker as SubscriptionChecker).isSubscribed() || it2.isFree)) {
                    Single.just(SingleCourseContent(it2))
                } else {
                    FlatMapSingle(
                        self.courseRepository.load(null).firstOrError(),
                        FunctionWrapper(MappingFunction(6), 1),
                        1
                    )
                }
            }

            // Builds timer view data from timer settings, with three flags always false and the
            // sound id resolved through the settings item mapper.
            21 -> {
                val self = this.target as SelfTimerContentSource
                val it = p1 as TimerSettingsModel
                // The duration is multiplied by 60, so 10 minutes gives 600.
                TalvoVioData(
                    it.durationMinutes * 60,
                    it.startBellEnabled,
                    it.startBell,
                    it.endBellEnabled,
                    it.intervalMinutes,
                    it.endBell,
                    false,
                    false,
                    false,
                    self.settingsItemMapper.map(it.soundId)
                )
            }

            // Forwards an animation frame to a two-argument callback as the current value plus the
            // velocity converted back from its vector form with the default converter.
            22 -> {
                val self = this.target as Function2<Any?, Any?, Any?>
                val p1 = p1 as AnimationFrame
                val converter = AnimationConverters.DEFAULT_CONVERTER
                self.invoke(
                    p1.valueState.value,
                    converter.convertFromVector.invoke(p1.velocity)
                )
                Unit
            }

            // Forwards new bounds to the position callback and returns Unit.
            23 -> {
                val self = this.target as PositionCallback
                val it = p1 as Bounds
                self.onChanged(it)
                Unit
            }

            // Delegates the cache update to the static helper, which receives both the cache and
            // the optional.
            24 -> {
                val self = this.target as BasePrefCache
                val p1 = p1 as Optional2
                BasePrefCache.update(self, p1)
            }

            // Same delegation as case 24, for the list cache.
            25 -> {
                val self = this.target as ListPrefCache
                val p1 = p1 as Optional2
                ListPrefCache.update(self, p1)
            }

            // The manager target is only cast; each file in the list gets its own deferred
            // completable.
            26 -> {
                this.target as DownloadFileManager
                val it = p1 as List<File>
                // merge runs the per-file completables concurrently and completes when all of them
                // do; an empty list completes at once, and the first error fails the whole merge.
                it.map { file ->
                    CompletableFunction(BoltActivityResultFunction(23, file), 0)
                }.let { Completable.merge(it) }
            }

            // Builds a share link from a pair of optional share token and birthday code.
            27 -> {
                val self = this.target as ShareSubscriptionRepository
                val p1 = p1 as Pair<*, *>
                val shareTokenOptional = p1.first as Optional2
                val birthdayOptional = p1.second as Optional2
                // A fresh random id is formatted as uppercase hex padded to at least six digits,
                // so 255 becomes "0000FF"; each call produces a new id.
                val shareId = "%06X".format(Random.nextLong(4294967295L))
                val birthdayCode = birthdayOptional.orNull() as String?
                val token = birthdayCode ?: shareTokenOptional.orNull() as String?
                val shareContentRepository = self.shareContentRepository
                val title = when {
                    // The birthday title is formatted with "share.example", the literal with its
                    // "dynamic." prefix removed, and the birthday code.
                    birthdayCode != null -> shareContentRepository.resources.getString(
                        R.string.share_invite_title_birthday,
                        "dynamic.share.example".removePrefix("dynamic."),
                        birthdayCode
                    )

                    // This branch is reached only when there is no birthday code, so the token
                    // here comes from the share token optional.
                    token != null -> shareContentRepository.resources.getString(
                        R.string.share_invite_title,
                        "dynamic.share.example",
                        token
                    )

                    else -> shareContentRepository.resources.getString(
                        R.string.share_invite_title_no_token,
                        shareId
                    )
                }
                // The random id is included in every link, even when a token is present.
                ShareLink(title, token, shareId)
            }

            // If the optional is empty, moments are synced first and the content is then loaded
            // lazily; a present value is re-emitted unchanged.
            28 -> {
                val self = this.target as ObserveMomentContentUseCase
                val it = p1 as Optional2
                when (it) {
                    is Empty -> {
                        // The deferred flowable is created only after the sync completes, so
                        // loading reads the synced data; a failing sync ends the stream without
                        // loading.
                        AndThenFlowable(
                            1,
                            self.momentsSync.sync(),
                            DeferredFlowable(
                                3,
                                BoltActivityResultFunction(
                                    25,
                                    self
                                )
                            )
                        )
                    }

                    else -> {
                        Flowable.just(it)
                    }
                }
            }

            else -> {
                // The integer argument is only cast; the result depends on the repository's local
                // source and the current date.
                val self = this.target as ObserveMomentsOnDateChangeUseCase
                p1 as Int
                val momentsRepository = self.momentsRepository
                val localSource = momentsRepository.localSource
                // Mode 0 queries through a Kotlin Flow and converts it to a Flowable; every other
                // mode uses the Rx query directly.
                val moments = when (localSource.mode) {
                    0 -> {
                        // The window runs from today's local date to one day later, computed when
                        // this branch runs, so later date changes need a new call.
                        val today = DateConversions.toLocalDate(SystemClock.now())
                        val tomorrow = DateArithmetic.plus(today, 1, DateUnit.DAY)
                        FlowableBridge.asFlowable(
                            FlowOperators.map(
                                localSource.dao.momentsBetweenFlow(today, tomorrow),
                                MomentIdMapper(null, localSource, 8)
                            )
                        )
                    }

                    else -> {
                        val today = DateConversions.toLocalDate(SystemClock.now())
                        val tomorrow = DateArithmetic.plus(today, 1, DateUnit.DAY)
                        // The Rx query is mapped to entities and subscribed on the IO scheduler,
                        // so the database work runs off the caller's thread.
                        localSource.dao.momentsBetween(today, tomorrow)
                            .map(MomentsRxFunction(MomentEntityMapper(localSource, 1), 10))
                            .subscribeOn(RxSchedulers.IO)
                    }
                }
                // Whichever source was chosen, every emission is mapped through the same result
                // mapper built on the repository.
                MappedFlowable(moments, DelegatingFunction(MomentResultMapper(momentsRepository, 3), 1), 0)
            }
        }
}
