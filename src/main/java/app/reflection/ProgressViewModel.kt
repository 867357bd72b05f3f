/*
 * Handles view events for ten different screens and turns them into new view states, picking the
 * branch by an integer kind fixed by whichever constructor built the object. Constructors store
 * their dependencies in untyped fields, and process casts them back to the types that constructor
 * took, so each branch only works on an object built by its matching constructor. Results come
 * back as a Flowable of states, while navigation, closing and similar outcomes go out through
 * sendEffect, usually followed by an empty Flowable. Persisting work is chained as Completables,
 * so the next state is emitted only after that work completes; in a few branches the work is
 * subscribed directly and kept in disposables or in tertiary instead. The companion helpers build
 * analytics properties from trend toggles and rebuild playlist editing states with a new item
 * list.
 */
package app.reflection

import actions.IndexedRunnable
import adapters.FunctionAdapter
import analyticsimpl.DefaultOnboardingAnalytics
import analyticsmodels.PlaybackSourceInfo
import analyticsmodels.ProfileTrendsUserProperties
import android.net.Uri
import avatar.SetAvatarUseCase
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import bottomsheet.TrackNavigationParams
import app.login.CallbackAdapter
import callbacks.StaticCallback
import collection.CollectionBackPressed
import collection.CollectionEvent
import collection.CollectionState
import collection.ItemClicked
import collection.ItemOptionsClicked
import collection.LinkClicked
import collection.NavigateBack
import talmerex.NavigateToContentOptions
import talmerex.NavigateToLink
import talmerex.NavigateToPackDetails
import talmerex.NavigateToPlaylist
import collection.NavigateToSessionDetails
import app.collection.view.Playlist
import app.collection.view.Series
import app.collection.view.Session
import consumerwrappers.ConsumerWrapper
import content.ContentViewItem
import contentnames.EditedName
import courses.CourseByIdParams
import courses.GetStoredCourseByIdUseCase
import customname.UpdateCustomNameParams
import customname.UpdateCustomNameUseCase
import dndmanager.DontDisturbManager
import dndsettings.SetDontDisturbSettingsUseCase
import donotdisturb.CloseDoNotDisturb
import donotdisturb.CloseDoNotDisturbClicked
import donotdisturb.DoNotDisturbEvent
import donotdisturb.DoNotDisturbState
import donotdisturb.DoNotDisturbUpdated
import donotdisturb.ToggleDoNotDisturb
import app.dalrozo.AddItemEvent
import dalrozo.DiscardPlaylistChanges
import dalrozo.DalroZoEvent
import dalrozo.DalroZoState
import dalrozo.EditingPlaylist
import dalrozo.KeepEditingPlaylist
import app.dalrozo.NavigateBackAction
import app.dalrozo.NavigateToBottomSheetEditable
import dalrozo.PlaylistBackPressed
import dalrozo.PlaylistDismissConfirmation
import app.dalrozo.RemoveItemEvent
import app.dalrozo.ReorderAction
import dalrozo.SavePlaylist
import dalrozo.ShowPlaylistOptions
import editprofile.ChangeAvatarClicked
import editprofile.CityChange
import editprofile.CloseEditProfile
import editprofile.DiscardProfileChanges
import editprofile.DismissChangesConfirmation
import editprofile.EditProfileEvent
import editprofile.EditProfileState
import editprofile.EditingProfile
import editprofile.FirstNameChange
import editprofile.KeepEditingProfile
import editprofile.LastNameChange
import editprofile.NavigateToUpdateAvatar
import editprofile.ProfileBackPressed
import editprofile.SaveProfileClicked
import editprofileanalytics.EditProfileAnalytics
import errors.ErrorConsumer
import experience.ExperienceOption
import experience.ExperienceSelected
import experience.ExperienceState
import experience.ExperienceViewItem
import experienceusecases.SetLevelOfExperienceUseCase
import fitness.CloseFitness
import fitness.CloseFitnessClicked
import fitness.FitnessEvent
import fitness.FitnessState
import fitness.ToggleFitness
import fitnessanalytics.FitnessAnalyticsManager
import fitnesspermission.SetFitnessPermissionStatusUseCase
import fitnesssuppliers.FitnessToggleSupplier
import functions.CourseLookupFunction
import googlefit.GoogleFitManager
import introanalytics.CaldeLixAnalyticsLogger
import caldelix.CaldeLixCallback
import caldelix.CaldeLixEvent
import caldelix.CaldeLixState
import caldelix.PrimaryButtonClicked
import caldelix.SecondaryButtonClicked
import introcoursedata.ClearShowCaldeLixPartCompleteUseCase
import introcoursedata.GetLastCaldeLixSessionHashUseCase
import invocations.InvokeAction
import invocations.StateFunction
import app.settings3.LambdaAdapter
import lambdas.CaldeLixFunction
import lambdas.ViewModelPairFunction
import app.onboarding6.ExperienceLevel
import logging.DefaultEditProfileAnalytics
import logging.DefaultProfileEventLogger
import matching.KeyMatcher
import talvovio.TalvoVioType
import meditationusecases.TalvoVioParams
import meditationusecases.ShouldFireTalvoVioBeforePlaybackUseCase
import app.flow3.EventProcessor
import app.collection.view.ViewEvent
import mvi.ViewState
import onboardinganalytics.OnboardingAnalytics
import onboardingsteps.UpdatePostLoginOnboardingStepUseCase
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.ProfileTrendsCustomizeClosed
import org.quasania.android.analytics.events.ProfileTrendsCustomizeOpened
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.SettingUpdateProfile
import org.quasania.android.analytics.model.OnboardStyle
import org.quasania.presentation.analytics.CollectionNavigationSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.features.editprofile.EditProfileViewItem
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import playback.PlaybackStateFunction
import app.backgroundaudio.SetPlaybackSpeedUseCase
import playbackconsumers.PlaybackStateConsumer
import app.course.details.PlayerModeManager
import playerspeed.PlayerSpeedAnalytics
import playerspeed.PlayerSpeedState
import playerspeed.SpeedChangedAction
import playerspeed.SpeedSelected
import playlistmapping.PlaylistBaseDomainMapper
import playlistusecases.UpdatePlaylistUseCase
import app.course4.PlayStatus
import profiletrends.ChartsState
import profiletrends.IndexedPairAction
import profiletrends.ProfileEventLogger
import profiletrendsreset.ResetProfileTrendsUseCase
import app.rx.completable.w_2
import reflectionplayback.BuildReflectionPlaybackStateUseCase
import reflectionplayback.ReflectionPlaybackParams
import rename.CancelRename
import rename.CloseScreen
import rename.NameChanged
import rename.RenameEvent
import rename.RenameState
import rename.RenameViewItem
import rename.SaveName
import renaming.RenameResultFunction
import rxutils.RxSubscriptions
import settingsmapping.TalvoVioTypeDomainMapper
import settingsprogress.PredicateAdapter
import settingsprogress.SetTodaysSettingsProgressUseCase
import settingsprogress.SettingsProgressParams
import settingsprogress.SettingsProgressType
import statisticsitems.UpdateStatisticsItemParams
import statisticsitems.UpdateUserStatisticsItemUseCase
import steps.StepAction
import suppliers.ObservableSupplier
import trackmapping.TrackDomainMapper
import trackmapping.TrackPlaybackParams
import profile.trends.Customize
import profile.trends.DismissCustomize
import profile.trends.EmptyTrendsState
import profile.trends.LoadedTrendsState
import profile.trends.TrendToggleViewItem
import profile.trends.TrendToggled
import trends.TrendsEvent
import trends.TrendsState
import trendtypes.TrendType
import app.util.optional.UseCase
import userparams.UpdateUserParams
import app.support.UpdateUserUseCase
import wrappers.FunctionWrapper

/**
 * Event processor shared by several screens; [kind] selects which screen's
 * dependencies are held in [primary], [secondary] and [tertiary].
 */
class ProgressViewModel : EventProcessor {
    /**
     * Branch selector for clear and process, set once by the constructor: 0 reflection card, 1
     * rename, 2 player speed, 3 CaldeLix, 4 trends, 5 edit profile, 6 experience, 7 playlist
     * editing, 8 collection, 9 do not disturb, 10 fitness. Any value without its own branch falls
     * into the else branch of process, which handles FitnessEvent.
     */
    @JvmField
    val kind: Int

    /**
     * First dependency, stored as Any and cast back inside process to the type its constructor
     * took, for example BuildReflectionPlaybackStateUseCase for kind 0 or UpdatePlaylistUseCase
     * for kind 7. A cast that does not match the constructor throws ClassCastException.
     */
    @JvmField
    val primary: Any

    /**
     * Mutable because kind 9 replaces it with the observer of its latest toggle request; the kind
     * 9 constructor leaves it null. For the other kinds it holds the third constructor argument,
     * such as the logger for kind 4 or the session hash use case for kind 3.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Second dependency, cast inside process the same way as primary; for kind 2 it holds the
     * analytics object, not the player mode manager.
     */
    @JvmField
    val secondary: Any

    /**
     * Fitness screen constructor; kind 10 has no branch of its own in process and is served by the
     * else branch.
     */
    constructor(
        setFitnessPermissionStatus: SetFitnessPermissionStatusUseCase,
        googleFitManager: GoogleFitManager,
        analyticsManager: FitnessAnalyticsManager
    ) : super() {
        kind = 10
        primary = setFitnessPermissionStatus
        secondary = googleFitManager
        tertiary = analyticsManager
    }

    /**
     * Only kind 9 has extra clean-up; every kind ends in the base clear.
     */
    override fun clear() {
        when (kind) {
            9 -> {
                // The cast is nullable because tertiary stays null until the first toggle; before
                // that only the base clear runs.
                val observer = tertiary as io.reactivex.rxjava3.disposables.Disposable?
                if (observer != null) {
                    // The observer saved by the last toggle is passed to lw.c_2.a before the base
                    // class clears its own state.
                    lw.c_2.a(observer)
                }
                super.clear()
            }
            else -> super.clear()
        }
    }

    /**
     * The state and event are cast to the types of the screen chosen by kind, so an event from
     * another screen throws ClassCastException instead of being ignored.
     */
    override fun process(state: ViewState, event: ViewEvent): io.reactivex.rxjava3.core.Flowable {
        return when (kind) {
            // Reflection card click: unavailable content and content already playing are handled
            // without building playback; otherwise playback is built and today's progress is
            // recorded.
            0 -> {
                val clicked = event as CardClicked
                val content = clicked.content
                val playbackInfo = content.playbackInfo
                val result: io.reactivex.rxjava3.core.Flowable
                // Unavailable content only raises an effect; no playback is built and no progress
                // is written.
                if (!playbackInfo.isAvailable) {
                    sendEffect(ContentUnavailable)
                    EventProcessor.checkEmpty()
                    result = io.reactivex.rxjava3.core.Flowable.empty()
                } else if (playbackInfo.status == PlayStatus.Playing) {
                    // Content that is already playing posts this indexed action instead of
                    // building a second playback state.
                    postAction(IndexedRunnable(17, this))
                    EventProcessor.checkEmpty()
                    result = io.reactivex.rxjava3.core.Flowable.empty()
                } else {
                    val tracks = clicked.tracks
                    val buildPlaybackState: UseCase = primary as BuildReflectionPlaybackStateUseCase
                    val key = content.key()
                    // The playback state is built from the content key and the clicked tracks, so
                    // the tracks travel with the request rather than being looked up again.
                    val playbackState = buildPlaybackState.executeForResult(ReflectionPlaybackParams(key, tracks))
                    val onPlaybackState = PlaybackStateFunction(13, this)
                    val mapper = FunctionAdapter(13, onPlaybackState)
                    // The built playback state is turned into a Completable through
                    // PlaybackStateFunction, so playback work is part of the chain before progress
                    // is written.
                    val started: io.reactivex.rxjava3.core.Completable = playbackState.flatMapCompletable(mapper)
                    val setProgress: UseCase = secondary as SetTodaysSettingsProgressUseCase
                    val progressType = SettingsProgressType.Reflection
                    // The Reflection progress type is passed to SetTodaysSettingsProgressUseCase,
                    // whose Completable is joined to the playback chain by d.
                    val completable = started.d(setProgress.execute(SettingsProgressParams(progressType)))
                    val supplier = ObservableSupplier(this, 1)
                    val deferred = w_2(3, supplier)
                    // andThen subscribes the deferred source only after the Completable completes;
                    // if any step fails, the stream ends with that error and no state is emitted.
                    result = completable.andThen(deferred)
                }
                result
            }
            // Rename screen: NameChanged rebuilds the edited name, CancelRename closes the screen,
            // and SaveName persists the text.
            1 -> {
                val current = state as? RenameState
                val result: io.reactivex.rxjava3.core.Flowable
                when (val renameEvent = event as RenameEvent) {
                    is NameChanged -> {
                        val name = renameEvent.name
                        // NameChanged needs a RenameState; without one this branch ends in a
                        // NullPointerException instead of emitting a state.
                        if (current == null) {
                            io.reactivex.rxjava3.core.Flowable.just(null)
                            throw NullPointerException()
                        }
                        val viewItem = current.viewItem
                        val processedName = viewItem.processedName
                        // A null name falls back to the current text.
                        val text = name ?: processedName.text()
                        // Hint and limit are carried over, so only the text changes; for a limit
                        // of 30 and new text "Evening", the result is EditedName(30, "Evening",
                        // the old hint).
                        val hint = processedName.hint()
                        val limit = processedName.limit()
                        val editedName = EditedName(limit, text, hint)
                        // All fields except the edited name are copied unchanged from the current
                        // view item.
                        val updated = RenameViewItem(
                            viewItem.id,
                            viewItem.startedName,
                            editedName,
                            viewItem.bookmarkedAt,
                            viewItem.title,
                            viewItem.cancelAction,
                            viewItem.finishBehavior
                        )
                        result = io.reactivex.rxjava3.core.Flowable.just(RenameState(updated))
                    }
                    is CancelRename -> {
                        // Cancelling closes the screen without calling any use case.
                        sendEffect(CloseScreen)
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                    is SaveName -> {
                        // Starts as complete so that a SaveName arriving without a RenameState
                        // still finishes with an empty Flowable.
                        var completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                        if (current != null) {
                            val viewItem = current.viewItem
                            val id = viewItem.id
                            val text = viewItem.processedName.text()
                            // Blank text is stored as a null custom name, so a name of only spaces
                            // clears the custom name rather than saving the spaces.
                            val customName: String? = if (text.isBlank()) null else text
                            val courseParams = CourseByIdParams(id, null)
                            // The custom name update runs first; the course lookup is deferred
                            // behind it so it reads the stored course only after the update
                            // completes.
                            val update = (secondary as UpdateCustomNameUseCase).execute(UpdateCustomNameParams(id, customName))
                            val lookup = CourseLookupFunction(17, this, courseParams)
                            val fromLookup = io.reactivex.rxjava3.core.Single.defer(lookup)
                            val chained = update.andThen(fromLookup)
                            val fallback = com.google.firebase.messaging.p_2(24)
                            val withFallback = uw.k_2(chained, fallback, null)
                            // RenameResultFunction receives the view item, the stored custom name
                            // and the id, and runs on the lookup's success value through the
                            // wrapper.
                            val onResult = RenameResultFunction(this, viewItem, customName, id, 7)
                            val wrapper = FunctionWrapper(onResult, 12)
                            val mapped = withFallback.doOnSuccess(wrapper)
                            // Only completion of the lookup matters from here on; after it, the
                            // branch emits no new state.
                            completable = io.reactivex.rxjava3.core.Completable.fromSingle(mapped)
                        }
                        EventProcessor.checkEmpty()
                        result = completable.andThen(io.reactivex.rxjava3.core.Flowable.empty())
                    }
                }
                result
            }
            // Player speed screen: a new speed is applied only when the state carries a playback
            // state.
            2 -> {
                val speed = (event as SpeedSelected).speed
                val current = state as? PlayerSpeedState
                // A missing PlayerSpeedState or a null playback state falls through to re-emitting
                // the current state unchanged, and no speed is set.
                if (current != null) {
                    val playbackState = current.playbackState
                    if (playbackState != null) {
                        // An action built from this object and the chosen speed is posted before
                        // the speed use case is built.
                        postAction(com.braze.support.o_2(this, speed, 1))
                        val setSpeed = (primary as SetPlaybackSpeedUseCase).execute(speed).m(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        val onSpeedChanged = SpeedChangedAction(this, speed, playbackState)
                        // SpeedChangedAction is deferred so it runs only after the speed use case
                        // completes, with the new speed and the playback state read before the
                        // change.
                        val completable = setSpeed.andThen(io.reactivex.rxjava3.core.Completable.defer(onSpeedChanged))
                        EventProcessor.checkEmpty()
                        return completable.andThen(io.reactivex.rxjava3.core.Flowable.empty())
                    }
                }
                io.reactivex.rxjava3.core.Flowable.just(state)
            }
            // CaldeLix screen: both buttons end through finishCaldeLix and differ only in the
            // action run at the end; the secondary button's action also carries the current state.
            3 -> {
                val introState = state as CaldeLixState
                when (event as CaldeLixEvent) {
                    is PrimaryButtonClicked -> finishCaldeLix(CaldeLixFunction(11, this))
                    is SecondaryButtonClicked -> finishCaldeLix(StateFunction(18, this, introState))
                }
            }
            // Trends screen: opening and closing customisation only log analytics and flip the
            // customising flag, while toggling a trend persists it and may reset the trends.
            4 -> {
                val trendsState = state as TrendsState
                // The logger is later cast to DefaultProfileEventLogger to reach its analytics
                // manager, so another ProfileEventLogger implementation throws ClassCastException
                // here.
                val logger = tertiary as ProfileEventLogger
                val result: io.reactivex.rxjava3.core.Flowable
                when (val trendsEvent = event as TrendsEvent) {
                    is Customize -> {
                        val isEmpty = trendsState is EmptyTrendsState
                        val properties = userProperties(trendsState.items())
                        // With all four trend types hidden, or missing from the items, allHidden
                        // picks AllChartsHidden; one visible trend picks SomeChartsVisible.
                        val sourceState = if (properties.allHidden()) {
                            ChartsState.AllChartsHidden
                        } else {
                            ChartsState.SomeChartsVisible
                        }
                        val openSource = trendsEvent.openSource
                        val loaded = trendsState as? LoadedTrendsState
                        // hasData is true only for a loaded state whose statistics summary is not
                        // null; an EmptyTrendsState always logs false.
                        val hasData = loaded?.statistics?.summary != null
                        val defaultLogger = logger as DefaultProfileEventLogger
                        val analyticsManager = defaultLogger.analyticsManager
                        // The mapping goes by ordinal, so ChartsState must keep SomeChartsVisible
                        // at 0 and AllChartsHidden at 1; reordering that enum would swap the
                        // logged values without any error.
                        val customizeState = when (sourceState.ordinal) {
                            0 -> ProfileTrendsCustomizeOpened.SourceState.SomeChartsVisible
                            1 -> ProfileTrendsCustomizeOpened.SourceState.AllChartsHidden
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Also mapped by ordinal: open sources 0 to 3 map to footer button,
                        // no-metrics prompt, three-dots menu and deep link, and any fifth entry
                        // throws NoWhenBranchMatchedException.
                        val customizeSource = when (openSource.ordinal) {
                            0 -> ProfileTrendsCustomizeOpened.OpenSource.FooterButton
                            1 -> ProfileTrendsCustomizeOpened.OpenSource.NoMetricsCta
                            2 -> ProfileTrendsCustomizeOpened.OpenSource.ThreeDotsMenu
                            3 -> ProfileTrendsCustomizeOpened.OpenSource.DeepLink
                            else -> throw NoWhenBranchMatchedException()
                        }
                        analyticsManager.logEvent(
                            ProfileTrendsCustomizeOpened(customizeState, customizeSource, hasData, properties, isEmpty)
                        )
                        // Both trend state types are copied with the customising flag set to true;
                        // no other field changes.
                        val newState: TrendsState = when (trendsState) {
                            is LoadedTrendsState -> trendsState.withCustomizing(true)
                            is EmptyTrendsState -> trendsState.withCustomizing(true)
                        }
                        result = io.reactivex.rxjava3.core.Flowable.just(newState)
                    }
                    is DismissCustomize -> {
                        // The previous and current item lists from the event are reduced to the
                        // same four visibility flags so that each trend can be compared one by
                        // one.
                        val previousProperties = userProperties(trendsEvent.previousItems)
                        val currentProperties = userProperties(trendsEvent.currentItems)
                        val isConfirmed = trendsEvent.isConfirmed
                        // A flag is true only when that trend's visibility differs; for example
                        // TotalActivity visible before and hidden now gives totalActivityChanged =
                        // true.
                        val totalActivityChanged = currentProperties.totalActivity != previousProperties.totalActivity
                        val calendarWeekChanged = currentProperties.calendarWeek != previousProperties.calendarWeek
                        val teachersCirclesChanged = currentProperties.teachersCircles != previousProperties.teachersCircles
                        val categoriesChanged = currentProperties.categories != previousProperties.categories
                        val allChartsHidden = trendsEvent.allChartsHidden
                        // The all-hidden flag from the event is compared with the value derived
                        // from the previous items, not with the current items.
                        val allHiddenChanged = allChartsHidden != previousProperties.allHidden()
                        val defaultLogger = logger as DefaultProfileEventLogger
                        defaultLogger.analyticsManager.logEvent(
                            ProfileTrendsCustomizeClosed(
                                isConfirmed,
                                false,
                                currentProperties,
                                totalActivityChanged,
                                calendarWeekChanged,
                                teachersCirclesChanged,
                                categoriesChanged,
                                allChartsHidden,
                                allHiddenChanged
                            )
                        )
                        // Closing customisation copies the state with the customising flag
                        // cleared, whether or not the change was confirmed.
                        val newState: TrendsState = when (trendsState) {
                            is LoadedTrendsState -> trendsState.withCustomizing(false)
                            is EmptyTrendsState -> trendsState.withCustomizing(false)
                        }
                        result = io.reactivex.rxjava3.core.Flowable.just(newState)
                    }
                    is TrendToggled -> {
                        val isVisible = trendsEvent.isVisible
                        val type = trendsEvent.type
                        // Hiding the last visible trend resets the profile trends.
                        var resetTrends = false
                        if (!isVisible) {
                            // Example: with TotalActivity visible and CalendarWeek hidden, hiding
                            // TotalActivity finds no other visible item, so resetTrends becomes
                            // true; showing a trend never resets.
                            resetTrends = trendsState.items().none { it.type != type && it.isVisible }
                        }
                        // The visibility change is persisted first in both paths, before any reset
                        // or reload.
                        val update: io.reactivex.rxjava3.core.Completable = (primary as UpdateUserStatisticsItemUseCase)
                            .execute(UpdateStatisticsItemParams(type, isVisible))
                        val observable: io.reactivex.rxjava3.core.Flowable
                        if (resetTrends) {
                            // The reset Completable is joined to the update by d; the two paths
                            // otherwise differ only in the ObservableSupplier code, 27 with a
                            // reset and 28 without.
                            val completable = update.d((secondary as ResetProfileTrendsUseCase).execute())
                            val supplier = ObservableSupplier(this, 27)
                            observable = completable.andThen(w_2(3, supplier))
                        } else {
                            val supplier = ObservableSupplier(this, 28)
                            observable = update.andThen(w_2(3, supplier))
                        }
                        result = observable
                    }
                }
                result
            }
            // Edit profile screen: field changes rebuild the edited user, back and discard control
            // leaving, and save persists only real changes.
            5 -> {
                val profileState = state as EditProfileState
                val result: io.reactivex.rxjava3.core.Flowable
                when (val profileEvent = event as EditProfileEvent) {
                    is SaveProfileClicked -> {
                        // Starts as complete so that saving without changes, or outside the
                        // editing state, still reaches the supplier below.
                        var completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                        val editing = profileState as? EditingProfile
                        if (editing != null) {
                            val processedUser = editing.processedUser
                            val originalUser = editing.originalUser
                            // The update runs only when the edited user differs from the original
                            // by equality; an unchanged profile logs no analytics and calls no use
                            // case.
                            if (originalUser != processedUser) {
                                val params = UpdateUserParams(
                                    processedUser.firstName,
                                    processedUser.lastName,
                                    processedUser.city,
                                    processedUser.about
                                )
                                val avatarPath = processedUser.avatarPath
                                val analytics = tertiary as DefaultEditProfileAnalytics
                                // Analytics events are logged at once while the event is
                                // processed, before the update is subscribed, so they are logged
                                // even if the update later fails.
                                for (analyticsEvent in SettingUpdateProfile.generateEvents(originalUser, processedUser)) {
                                    analytics.analyticsManager.logEvent(analyticsEvent)
                                }
                                val update = (primary as UpdateUserUseCase).execute(params)
                                // After the user update completes, ViewModelPairFunction code 25
                                // runs with the edited avatar path.
                                val onUpdated = ViewModelPairFunction(25, avatarPath, this)
                                completable = update.andThen(io.reactivex.rxjava3.core.Completable.defer(onUpdated))
                            }
                        }
                        // ViewModelPairFunction code 24 runs with the state the save started from,
                        // after the optional update chain, whether or not anything was saved.
                        val supplier = ViewModelPairFunction(24, this, profileState)
                        result = completable.andThen(w_2(3, supplier))
                    }
                    is ProfileBackPressed -> {
                        val editing = profileState as? EditingProfile
                        // Outside the editing state, back re-emits the current state and sends no
                        // effect.
                        if (editing == null) {
                            result = io.reactivex.rxjava3.core.Flowable.just(profileState)
                        } else {
                            val processedUser = editing.processedUser
                            val originalUser = editing.originalUser
                            // Unchanged edits close the screen; changed edits move to a
                            // confirmation state that keeps both users so that either choice can
                            // be made later.
                            if (originalUser == processedUser) {
                                sendEffect(CloseEditProfile)
                                result = io.reactivex.rxjava3.core.Flowable.just(profileState)
                            } else {
                                result = io.reactivex.rxjava3.core.Flowable.just(DismissChangesConfirmation(originalUser, processedUser))
                            }
                        }
                    }
                    is DiscardProfileChanges -> {
                        // Discarding only closes the screen; the edited values are not persisted.
                        sendEffect(CloseEditProfile)
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                    is KeepEditingProfile -> {
                        // Keep editing rebuilds the editing state from the confirmation state's
                        // users, or re-emits an editing state as it is.
                        result = when (profileState) {
                            is DismissChangesConfirmation -> io.reactivex.rxjava3.core.Flowable.just(
                                EditingProfile(profileState.originalUser, profileState.processedUser)
                            )
                            is EditingProfile -> io.reactivex.rxjava3.core.Flowable.just(profileState)
                        }
                    }
                    is FirstNameChange -> result = updateUser(profileState, firstName = profileEvent.name)
                    is LastNameChange -> result = updateUser(profileState, lastName = profileEvent.name)
                    is CityChange -> result = updateUser(profileState, city = profileEvent.city)
                    is ChangeAvatarClicked -> {
                        val editing = profileState as? EditingProfile
                        if (editing != null) {
                            val processedUser = editing.processedUser
                            val avatarUri = processedUser.avatarUri
                            // A null avatar URI passes a null URL, so the avatar screen receives
                            // the current edits, including unsaved names and city.
                            val avatarUrl = avatarUri?.toString()
                            val item = EditProfileViewItem(
                                processedUser.firstName,
                                processedUser.lastName,
                                processedUser.city,
                                processedUser.avatarPath,
                                avatarUrl
                            )
                            sendEffect(NavigateToUpdateAvatar(item))
                        }
                        // The avatar navigation produces no new state, and outside the editing
                        // state the click does nothing.
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
                result
            }
            // Experience screen: selecting a level logs analytics, persists the level index, runs
            // the next step action and then emits the updated options.
            6 -> {
                val selected = (event as ExperienceSelected).option
                val experienceState = state as? ExperienceState
                // Without an ExperienceState the event logs nothing, saves nothing and returns an
                // empty Flowable.
                if (experienceState != null) {
                    val viewItem = experienceState.viewItem
                    val isPreviewShare = viewItem.isPreviewShare
                    // The saved value is the level's position in ExperienceLevel.entries, so the
                    // third entry is saved as 2; changing the entry order changes what is stored.
                    val levelIndex = ExperienceLevel.entries.toTypedArray().indexOf(selected.level)
                    val analytics = tertiary as OnboardingAnalytics
                    val level = selected.level
                    val analyticsManager = (analytics as DefaultOnboardingAnalytics).analyticsManager
                    // The preview-share flag of the view item picks the onboarding style sent with
                    // the prompt event.
                    val style = if (isPreviewShare) OnboardStyle.PreviewShareConfig else OnboardStyle.Standard
                    analyticsManager.logEvent(
                        Prompt(Prompt.Type.EXPERIENCE, Prompt.Action.ANSWER, level.analyticsValue, style)
                    )
                    // Mapped by ordinal: 0 None, 1 Some, 2 Significant; any further level throws
                    // NoWhenBranchMatchedException after the prompt event has already been logged.
                    val prompt: ButtonPress.Type.ExperiencePrompt = when (level.ordinal) {
                        0 -> ButtonPress.Type.ExperiencePrompt.None
                        1 -> ButtonPress.Type.ExperiencePrompt.Some
                        2 -> ButtonPress.Type.ExperiencePrompt.Significant
                        else -> throw NoWhenBranchMatchedException()
                    }
                    analyticsManager.logEvent(ButtonPress(prompt))
                    // Each option is rebuilt with selected set only when its level equals the
                    // chosen level, which unselects any earlier choice.
                    val options = viewItem.options.map { option ->
                        val optionLevel = option.level
                        ExperienceOption(optionLevel, optionLevel == selected.level)
                    }
                    val updatedViewItem = ExperienceViewItem(options, viewItem.isPreviewShare)
                    val save = (primary as SetLevelOfExperienceUseCase).execute(levelIndex)
                    val onSaved = StepAction(28, this)
                    // StepAction code 28 is deferred behind the save; the new state is emitted
                    // only after both complete, so a failed save emits no state.
                    val completable = save.andThen(io.reactivex.rxjava3.core.Completable.defer(onSaved))
                    val newState = io.reactivex.rxjava3.core.Flowable.just(ExperienceState(updatedViewItem))
                    return completable.andThen(newState)
                }
                EventProcessor.checkEmpty()
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            // Playlist editing screen: item changes produce new EditingPlaylist states, while
            // back, discard, options and save produce effects or background work.
            7 -> {
                val playlistState = state as DalroZoState
                val result: io.reactivex.rxjava3.core.Flowable
                when (val playlistEvent = event as DalroZoEvent) {
                    // Leaving with unsaved changes moves to PlaylistDismissConfirmation; without
                    // changes it navigates back and re-emits the state.
                    PlaylistBackPressed -> {
                        val editing = playlistState as? EditingPlaylist
                        if (editing == null) {
                            result = io.reactivex.rxjava3.core.Flowable.just(playlistState)
                        } else {
                            val viewItem = editing.viewItem
                            if (viewItem.hasChanges()) {
                                result = io.reactivex.rxjava3.core.Flowable.just(PlaylistDismissConfirmation(viewItem))
                            } else {
                                sendEffect(NavigateBackAction)
                                result = io.reactivex.rxjava3.core.Flowable.just(playlistState)
                            }
                        }
                    }
                    DiscardPlaylistChanges -> {
                        // Discarding navigates back without saving.
                        sendEffect(NavigateBackAction)
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                    ShowPlaylistOptions -> {
                        // The options sheet opens only for an editing state whose original
                        // playlist and its id are both non-null; otherwise nothing is sent.
                        val editing = playlistState as? EditingPlaylist
                        val viewItem = editing?.viewItem
                        if (viewItem != null) {
                            val originalPlaylist = viewItem.originalPlaylist
                            if (originalPlaylist != null) {
                                val id = originalPlaylist.id
                                if (id != null) {
                                    sendEffect(NavigateToBottomSheetEditable(id))
                                }
                            }
                        }
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                    SavePlaylist -> {
                        val editing = playlistState as? EditingPlaylist
                        if (editing != null) {
                            val mapper = secondary as PlaylistBaseDomainMapper
                            // The edited view playlist is mapped to the domain model before the
                            // update use case is called.
                            val playlist = mapper.toDomain(editing.viewItem.playlist)
                            val update = (primary as UpdatePlaylistUseCase).execute(playlist)
                            // IndexedPairAction code 25 runs with the saved playlist once the
                            // update completes.
                            val onComplete = IndexedPairAction(25, this, playlist)
                            // Errors from the update go to this logging function through
                            // ErrorConsumer code 3.
                            val logError: (Throwable) -> Unit = l71.c_2.a::e
                            val onError = ErrorConsumer(3, logError)
                            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                            // The save is subscribed here and kept in disposables rather than
                            // returned. The screen emits io.reactivex.rxjava3.core.Flowable.empty() without waiting for the save, and
                            // failures only reach onError.
                            update.b(observer)
                            disposables.a(observer)
                        }
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                    is RemoveItemEvent -> {
                        // Items are matched by key through KeyMatcher, so every item with the
                        // clicked key is removed, and a key with no match leaves the list
                        // unchanged.
                        val key = playlistEvent.item.key()
                        val editing = playlistState as? EditingPlaylist
                        val single: io.reactivex.rxjava3.core.Single
                        if (editing == null) {
                            single = io.reactivex.rxjava3.core.Single.just(playlistState)
                        } else {
                            // The list is copied before editing so that the current state's list
                            // is not changed in place.
                            val items = editing.viewItem.playlist.items.toMutableList()
                            val matcher = KeyMatcher(key, 20)
                            items.removeIf(PredicateAdapter(3, matcher))
                            // Removal keeps addedCount as it is, because withItems copies only the
                            // item list.
                            single = io.reactivex.rxjava3.core.Single.just(withItems(editing, items))
                        }
                        // Outside the editing state, removal re-emits the current state unchanged.
                        result = single.m()
                    }
                    is AddItemEvent -> {
                        val item = playlistEvent.item
                        val editing = playlistState as? EditingPlaylist
                        val single: io.reactivex.rxjava3.core.Single
                        if (editing == null) {
                            single = io.reactivex.rxjava3.core.Single.just(playlistState)
                        } else {
                            val viewItem = editing.viewItem
                            val items = viewItem.playlist.items.toMutableList()
                            // New items are appended at the end and addedCount goes up by one, for
                            // example from 2 to 3.
                            items.add(item)
                            val updated = viewItem.copy(
                                playlist = viewItem.playlist.copy(items = items),
                                addedCount = viewItem.addedCount + 1
                            )
                            single = io.reactivex.rxjava3.core.Single.just(EditingPlaylist(updated))
                        }
                        result = single.m()
                    }
                    is ReorderAction -> {
                        val from = playlistEvent.from
                        val to = playlistEvent.to
                        val editing = playlistState as? EditingPlaylist
                        val single: io.reactivex.rxjava3.core.Single
                        if (editing == null) {
                            single = io.reactivex.rxjava3.core.Single.just(playlistState)
                        } else {
                            val items = editing.viewItem.playlist.items.toMutableList()
                            // removeAt runs first, so to indexes the shortened list: [A, B, C]
                            // with from 0 and to 2 becomes [B, C] and then [B, C, A]; an index
                            // outside the list throws IndexOutOfBoundsException.
                            items.add(to, items.removeAt(from))
                            single = io.reactivex.rxjava3.core.Single.just(withItems(editing, items))
                        }
                        result = single.m()
                    }
                    is KeepEditingPlaylist -> {
                        // Keep editing accepts either state and returns to EditingPlaylist with
                        // the same view item, so edits survive the confirmation.
                        val viewItem = when (playlistState) {
                            is EditingPlaylist -> playlistState.viewItem
                            is PlaylistDismissConfirmation -> playlistState.viewItem
                        }
                        result = io.reactivex.rxjava3.core.Flowable.just(EditingPlaylist(viewItem))
                    }
                }
                result
            }
            // Collection screen: every event ends in an empty Flowable, and its outcome is an
            // effect or a subscription kept in disposables.
            8 -> {
                when (val collectionEvent = event as CollectionEvent) {
                    is CollectionBackPressed -> {
                        sendEffect(NavigateBack)
                        EventProcessor.checkEmpty()
                    }
                    is ItemClicked -> {
                        val item = collectionEvent.item
                        val collectionState = state as? CollectionState
                        // The navigation source comes from the collection state when present,
                        // otherwise CollectionNavigationSource.
                        val source: NavigationSource = if (collectionState != null) {
                            collectionState.source
                        } else {
                            CollectionNavigationSource
                        }
                        when (item) {
                            is Series -> {
                                val pack = item.pack
                                sendEffect(NavigateToPackDetails(pack.id, pack.title, source))
                            }
                            is Session -> {
                                val content = item.content
                                // Sessions that open details navigate there; other sessions are
                                // played directly after the check below.
                                if (content.opensDetails) {
                                    sendEffect(NavigateToSessionDetails(content.id, source))
                                } else {
                                    val trackMapper = primary as TrackDomainMapper
                                    val tracks = listOf(content)
                                    val sourceInfo = PlaybackSourceInfo(source, CollectionNavigationSource)
                                    // The playback state is built from this single session as its
                                    // only track, with all five flags false.
                                    val params = TrackPlaybackParams(
                                        content,
                                        tracks,
                                        sourceInfo,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false
                                    )
                                    val playbackState = trackMapper.toPlaybackState(params)
                                    val shouldFireSettings: UseCase =
                                        secondary as ShouldFireTalvoVioBeforePlaybackUseCase
                                    // The type is rebuilt from the stored value before being
                                    // passed on with the content's playback, intro, download and
                                    // guided flags.
                                    val settingsType = TalvoVioType.fromValue(content.talvoVio.value)
                                    val single = shouldFireSettings.executeForResult(
                                        TalvoVioParams(
                                            content.id,
                                            settingsType,
                                            content.playbackOptions.isEnabled,
                                            content.hasIntro,
                                            content.isDownloaded,
                                            content.isGuided
                                        )
                                    )
                                    // On success the consumer receives the source and the playback
                                    // state built above; failures go to StaticCallback code 4.
                                    val onResult = PlaybackStateConsumer(this, source, playbackState, 26)
                                    val onSuccess = ConsumerWrapper(14, onResult)
                                    val errorCallback = StaticCallback(4)
                                    // The subscription is kept in disposables rather than
                                    // returned, so the empty Flowable below is emitted without
                                    // waiting for the check.
                                    disposables.a(
                                        RxSubscriptions.subscribeSafely(single, onSuccess, ConsumerWrapper(15, errorCallback))
                                    )
                                }
                            }
                            is Playlist -> {
                                sendEffect(NavigateToPlaylist(item.playlist.id, source))
                            }
                        }
                        EventProcessor.checkEmpty()
                    }
                    is LinkClicked -> {
                        // The URL string is parsed into a Uri before navigation.
                        val uri = Uri.parse(collectionEvent.url)
                        sendEffect(NavigateToLink(uri))
                        EventProcessor.checkEmpty()
                    }
                    is ItemOptionsClicked -> {
                        // Every item type opens the same options effect, with parameters matching
                        // its type and CollectionNavigationSource as the source.
                        val params: BottomSheetNavigationParams = when (val item = collectionEvent.item) {
                            is Session -> {
                                val content = item.content
                                TrackNavigationParams(
                                    content.id,
                                    CollectionNavigationSource,
                                    BottomSheetNavigationSource.TrackInPack,
                                    content.title,
                                    null
                                )
                            }
                            is Series -> PackNavigationParams(
                                item.pack.id,
                                CollectionNavigationSource,
                                BottomSheetNavigationSource.Pack
                            )
                            is Playlist -> PlaylistNavigationParams(
                                item.playlist.id,
                                CollectionNavigationSource,
                                BottomSheetNavigationSource.Playlist
                            )
                        }
                        sendEffect(NavigateToContentOptions(params))
                        EventProcessor.checkEmpty()
                    }
                }
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            // Do not disturb screen: toggling writes the inverted setting in the background, and
            // this branch never emits a state itself.
            9 -> {
                when (event as DoNotDisturbEvent) {
                    is ToggleDoNotDisturb -> {
                        val dndState = state as? DoNotDisturbState
                        if (dndState != null) {
                            // The new value is the inverse of the current one, so enabled true is
                            // written as false.
                            val enabled = !dndState.isEnabled
                            val currentObserver = tertiary as io.reactivex.rxjava3.disposables.Disposable?
                            if (currentObserver != null) {
                                // The observer saved by an earlier toggle is passed to lw.c_2.a
                                // before a new request starts.
                                lw.c_2.a(currentObserver)
                            }
                            val update = (primary as SetDontDisturbSettingsUseCase).execute(enabled)
                            // DoNotDisturbUpdated receives the new value and runs when the write
                            // completes; errors go to StaticCallback code 25.
                            val onComplete = DoNotDisturbUpdated(enabled, this)
                            val errorCallback = StaticCallback(25)
                            val onError = CallbackAdapter(errorCallback, 8)
                            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                            update.b(observer)
                            // Only the latest toggle's observer is kept, and clear reads it from
                            // here.
                            tertiary = observer
                        }
                        EventProcessor.checkEmpty()
                    }
                    is CloseDoNotDisturbClicked -> {
                        sendEffect(CloseDoNotDisturb)
                        EventProcessor.checkEmpty()
                    }
                }
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            else -> {
                val result: io.reactivex.rxjava3.core.Flowable
                when (event as FitnessEvent) {
                    is ToggleFitness -> {
                        val current = state as? FitnessState
                        if (current == null) {
                            // Without a FitnessState the toggle re-emits the incoming state and
                            // persists nothing.
                            result = io.reactivex.rxjava3.core.Flowable.just(state)
                        } else {
                            val enabled = !current.isEnabled
                            val update = (primary as SetFitnessPermissionStatusUseCase).execute(enabled)
                            // The supplier gets the new value and the state before the toggle, and
                            // runs only after the status has been saved.
                            val supplier = FitnessToggleSupplier(this, enabled, current, 11)
                            result = update.andThen(w_2(3, supplier))
                        }
                    }
                    is CloseFitnessClicked -> {
                        sendEffect(CloseFitness)
                        EventProcessor.checkEmpty()
                        result = io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
                result
            }
        }
    }

    /**
     * A null argument keeps the current value, so a field cannot be cleared to null this way;
     * outside the editing state nothing is emitted.
     */
    fun updateUser(
        state: EditProfileState,
        firstName: String? = null,
        lastName: String? = null,
        city: String? = null
    ): io.reactivex.rxjava3.core.Flowable {
        val editing = state as? EditingProfile
        if (editing == null) {
            EventProcessor.checkEmpty()
            return io.reactivex.rxjava3.core.Flowable.empty()
        }
        // Only the edited user changes and the original user is kept, so back and save can still
        // compare the two.
        val processedUser = editing.processedUser
        return io.reactivex.rxjava3.core.Flowable.just(
            EditingProfile(
                editing.originalUser,
                processedUser.copy(
                    firstName = firstName ?: processedUser.firstName,
                    lastName = lastName ?: processedUser.lastName,
                    city = city ?: processedUser.city
                )
            )
        )
    }

    /**
     * This reads tertiary as GetLastCaldeLixSessionHashUseCase, so it only works for kind 3.
     */
    fun finishCaldeLix(action: Function0<*>): io.reactivex.rxjava3.core.Flowable {
        // The last session hash is observed with a null parameter and then turned into a Single
        // through t.
        val lastSession: io.reactivex.rxjava3.core.Single = (tertiary as GetLastCaldeLixSessionHashUseCase).observe(null).t()
        val firstCallback = CaldeLixCallback(this, 0)
        val onSession = LambdaAdapter(firstCallback, 26)
        // The first callback runs on the session hash value, and the second maps it to the
        // Completable that follows.
        val withSession = lastSession.doOnSuccess(onSession)
        val secondCallback = CaldeLixCallback(this, 1)
        val toCompletable = LambdaAdapter(secondCallback, 27)
        // The action passed in is wrapped in InvokeAction code 2 and attached to the chain through
        // h.
        val completable: pw.r_2 = withSession.flatMapCompletable(toCompletable).h(InvokeAction(2, action))
        // The button handling emits no new state; its result is only the completion of the chain.
        EventProcessor.checkEmpty()
        return completable.andThen(io.reactivex.rxjava3.core.Flowable.empty())
    }

    /**
     * CaldeLix screen constructor; the session hash use case goes into tertiary, where
     * finishCaldeLix reads it.
     */
    constructor(
        clearShowCaldeLixPartCompleteUseCase: ClearShowCaldeLixPartCompleteUseCase,
        analyticsLogger: CaldeLixAnalyticsLogger,
        getLastCaldeLixSessionHashUseCase: GetLastCaldeLixSessionHashUseCase
    ) : super() {
        kind = 3
        primary = clearShowCaldeLixPartCompleteUseCase
        secondary = analyticsLogger
        tertiary = getLastCaldeLixSessionHashUseCase
    }

    /**
     * Do not disturb constructor; tertiary stays null until the first toggle stores an observer.
     */
    constructor(
        setDontDisturbSettings: SetDontDisturbSettingsUseCase,
        dontDisturbManager: DontDisturbManager
    ) : super() {
        kind = 9
        primary = setDontDisturbSettings
        secondary = dontDisturbManager
    }

    /**
     * Player speed constructor; the second argument goes into tertiary and the third into
     * secondary, unlike the argument order.
     */
    constructor(
        setPlaybackSpeed: SetPlaybackSpeedUseCase,
        playerModeManager: PlayerModeManager,
        analyticsManager: PlayerSpeedAnalytics
    ) : super() {
        kind = 2
        primary = setPlaybackSpeed
        tertiary = playerModeManager
        secondary = analyticsManager
    }

    /**
     * Edit profile constructor; process reads tertiary as DefaultEditProfileAnalytics, so other
     * EditProfileAnalytics implementations fail at save.
     */
    constructor(
        updateUser: UpdateUserUseCase,
        setAvatar: SetAvatarUseCase,
        analyticsManager: EditProfileAnalytics
    ) : super() {
        kind = 5
        primary = updateUser
        secondary = setAvatar
        tertiary = analyticsManager
    }

    /**
     * Trends constructor; the logger in tertiary must be a DefaultProfileEventLogger for the
     * customisation events.
     */
    constructor(
        updateUserStatisticsItemUseCase: UpdateUserStatisticsItemUseCase,
        resetProfileTrendsUseCase: ResetProfileTrendsUseCase,
        profileEventLogger: ProfileEventLogger
    ) : super() {
        kind = 4
        primary = updateUserStatisticsItemUseCase
        secondary = resetProfileTrendsUseCase
        tertiary = profileEventLogger
    }

    /**
     * Experience constructor; tertiary must be a DefaultOnboardingAnalytics when a level is
     * selected.
     */
    constructor(
        setLevelOfExperienceUseCase: SetLevelOfExperienceUseCase,
        updatePostLoginOnboardingStepUseCase: UpdatePostLoginOnboardingStepUseCase,
        analytics: OnboardingAnalytics
    ) : super() {
        kind = 6
        primary = setLevelOfExperienceUseCase
        secondary = updatePostLoginOnboardingStepUseCase
        tertiary = analytics
    }

    /**
     * Reflection card constructor; process uses primary and secondary, while the player mode
     * manager is stored in tertiary.
     */
    constructor(
        buildReflectionPlaybackStateUseCase: BuildReflectionPlaybackStateUseCase,
        setGalleVanProgressUseCase: SetTodaysSettingsProgressUseCase,
        playerModeManager: PlayerModeManager
    ) : super() {
        kind = 0
        primary = buildReflectionPlaybackStateUseCase
        secondary = setGalleVanProgressUseCase
        tertiary = playerModeManager
    }

    /**
     * Playlist editing constructor; process uses primary and secondary.
     */
    constructor(
        updatePlaylistUseCase: UpdatePlaylistUseCase,
        playlistBaseDomainMapper: PlaylistBaseDomainMapper,
        analyticsManager: AnalyticsManager
    ) : super() {
        kind = 7
        primary = updatePlaylistUseCase
        secondary = playlistBaseDomainMapper
        tertiary = analyticsManager
    }

    /**
     * Rename constructor; process calls only the custom name use case in secondary directly, and
     * the lookup function receives this object.
     */
    constructor(
        getStoredCourseByIdUseCase: GetStoredCourseByIdUseCase,
        updateCustomNameUseCase: UpdateCustomNameUseCase,
        analyticsManager: AnalyticsManager
    ) : super() {
        kind = 1
        primary = getStoredCourseByIdUseCase
        secondary = updateCustomNameUseCase
        tertiary = analyticsManager
    }

    /**
     * Collection constructor; process uses the track mapper and the check use case.
     */
    constructor(
        trackDomainMapper: TrackDomainMapper,
        shouldFireTalvoVioBeforePlaybackUseCase: ShouldFireTalvoVioBeforePlaybackUseCase,
        talvoVioTypeDomainMapper: TalvoVioTypeDomainMapper
    ) : super() {
        kind = 8
        primary = trackDomainMapper
        secondary = shouldFireTalvoVioBeforePlaybackUseCase
        tertiary = talvoVioTypeDomainMapper
    }

    companion object {
        @JvmStatic
        fun userProperties(items: List<TrendToggleViewItem>): ProfileTrendsUserProperties {
            return ProfileTrendsUserProperties(
                isVisible(items, TrendType.TotalActivity),
                isVisible(items, TrendType.CalendarWeek),
                isVisible(items, TrendType.TeachersCircles),
                isVisible(items, TrendType.Categories)
            )
        }

        @JvmStatic
        fun isVisible(items: List<TrendToggleViewItem>, type: TrendType): Boolean {
            // With duplicate entries of one type, the first one decides; an empty list gives
            // false.
            val item = items.firstOrNull { it.type == type }
            if (item != null) {
                return item.isVisible
            }
            return false
        }

        @JvmStatic
        fun withItems(state: EditingPlaylist, items: List<ContentViewItem>): EditingPlaylist {
            val viewItem = state.viewItem
            val updated = viewItem.copy(playlist = viewItem.playlist.copy(items = items))
            return EditingPlaylist(updated)
        }
    }
}
