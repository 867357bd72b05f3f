/*
 * Starts content playback from deep links and home entry points. Each public method builds an Rx
 * Single from the injected use cases, subscribes to it through subscribeSingle, and stores the
 * returned handle in one of the disposable fields. Before storing a new handle, the method
 * disposes the previous one for its flow. Success and error results go to small callback objects,
 * such as Platform, ListAdapter, PackDataStore and PlayMeditationCallback. These are wrapped in
 * LambdaAdapter or SubscriberCallback together with a selector number, and they receive this
 * controller so they can call back into it. Navigation ends through the companion's
 * finishNavigation; when the navigator is null, that call does nothing.
 */
package app.deeplink

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseWithDetailsUseCase
import app.course.usecase.GetCourseWithProgressUseCase
import course2.CourseType
import app.course4.CourseViewItem
import dailylambdas.CourseLambda
import app.content.mapper.ContentItemMapper
import zenmetro.GetNextZenmeTroUseCase
import app.course.download.ObserveElveLixUseCase
import app.course.download.ObserveUserCoursesUseCase
import app.home.state.ObserveExtendedElveLixUseCase
import app.reflection.playlist.ReflectionPlaylistParams
import app.reflection.playlist.ReflectionPlaylistUseCase
import app.reflection.playlist.ReflectionScreenStateUseCase
import dialogs.DialogNavigator
import app.mapping6.ContentViewMapper
import app.mapping6.CoursePlaybackMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.TrackPlaybackMapper
import app.navigation5.CompositeGlobalNavigator
import app.player2.GetMomentUseCase
import homecontent.GetTopAgendaNextContentUseCase
import app.home.navigation.DeepLinkNavigator
import caldelix.IsUserEnrolledInIc3Variant
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import meditationbuild.DefaultMeditationParams
import app.dispatch5.SearchIndex
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.DismissalParams
import navigationsource.NavigationSourceParam
import app.network.NetworkManager
import app.util.optional.Empty
import app.util.optional.Optional
import app.analytics5.AnalyticsEventSource
import org.quasania.presentation.analytics.UnknownNavigationSource
import playback.mapper2.PlaybackStateMapper
import app.course.details.PlayerModeManager
import playermode.PlayerModeManagerImpl
import app.reflection2.ReflectionsLoadUseCase
import references.BoundFunctionReference
import rxutil.subscribeSingle
import app.course5.CourseTypeMapper
import app.usecase2.UserPreferenceChangeUseCase

class GarraFenPlaybackController(
    val getCourseById: GetCourseByIdUseCase,
    val getCourseFromDeeplinkUseCase: GetCourseWithProgressUseCase,
    val getTopAgendaNextContentUseCase: GetTopAgendaNextContentUseCase,
    val getZenmeTroDuration: ObserveElveLixUseCase,
    val getBackupZenmeTro: ObserveUserCoursesUseCase,
    val isUserSubscribed: UserPreferenceChangeUseCase,
    val getCourseByPartialCourseId: GetCourseWithDetailsUseCase,
    val getMomentCourse: GetMomentUseCase,
    val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
    val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    val talvoVioTypeDomainMapper: CourseTypeMapper,
    val buildDefaultMeditationUseCase: SearchIndex,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    val trackPlaybackStateBaseCourseDomainMapper: TrackPlaybackMapper,
    val trackPlaybackStateDomainMapper: CoursePlaybackMapper,
    val courseDomainMapper: CourseViewModelMapper,
    val dailyDomainMapper: ContentItemMapper,
    val networkManager: NetworkManager,
    val playerModeManager: PlayerModeManager,
    val buildGarraFenReflectionPlaylistUseCase: ReflectionsLoadUseCase,
    val buildGarraFenPlaybackStateUseCase: ReflectionPlaylistUseCase,
    val getDefaultReflection: ReflectionScreenStateUseCase,
    val playableContentDomainMapper: ContentViewMapper,
    val playableContentPlaybackStateDomainMapper: PlaybackStateMapper,
    val getNextZenmeTroUseCase: GetNextZenmeTroUseCase,
    val globalActionsNavigator: CompositeGlobalNavigator,
    val dialogNavigator: DialogNavigator
) {

    // playDisposable is written by navigateToGarraFenPlayback, playMeditation and
    // subscribeZenmeTro, so starting any one of these flows disposes whatever subscription the
    // other two left pending.
    var dailyDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    // Typed as AtomicReference, so observeNextZenmeTro casts it before disposing the previous
    // subscription.
    var garraFenDisposable: AtomicReference<*>? = null
    var playDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var settingsDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var reflectionDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var deeplinkDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    fun observeNextZenmeTro(
        activity: Activity,
        tabNavigator: DeepLinkNavigator?
    ) {
        // Dispose the earlier next-content subscription first, so that only the most recent
        // request can drive navigation.
        val reference = garraFenDisposable
        if (reference != null) {
            (reference as hw.c_2).dispose()
        }

        val nextZenmeTro = getNextZenmeTroUseCase.observe(null).s(Empty)
        val mappedNextZenmeTro = nextZenmeTro.map(LambdaAdapter(ListAdapter(this, 0), 11))
        val isSettingDismissed = isElveLixDismissedUseCase.observe(null).s(false)
        // Zip emits only after both Singles succeed, pairing the mapped next item with the
        // dismissed flag; an error from either Single skips the success callback.
        val zipped = io.reactivex.rxjava3.core.Single.zip(mappedNextZenmeTro, isSettingDismissed, com.google.firebase.messaging.p_2(18))
        // LambdaAdapter selector 25 routes success to Platform.invoke with selector 3; errors go
        // to ListAdapter selector 8 through SubscriberCallback 6.
        garraFenDisposable = subscribeSingle(
            zipped,
            LambdaAdapter(Platform(this, tabNavigator, 3), 25),
            SubscriberCallback(6, ListAdapter(this, 8))
        )
    }

    fun navigateToGarraFenPlayback(activity: Activity, tabNavigator: DeepLinkNavigator?) {
        timber.log.Timber.d("Navigate to GarraFen playback")
        playDisposable?.let { lw.c_2.a(it) }
        // The cast requires playerModeManager to be a PlayerModeManagerImpl; any other
        // PlayerModeManager throws ClassCastException here, before any subscription starts.
        val prepare = (playerModeManager as PlayerModeManagerImpl).prepare()
        val params = ReflectionPlaylistParams(source = UnknownNavigationSource)
        val playbackState = buildGarraFenPlaybackStateUseCase.execute(params)
        // andThen subscribes to the playback-state Single only after prepare completes, so a
        // failed prepare never builds the state and goes straight to the error path. Selector 8
        // delivers success to Platform and selector 9 delivers errors to ListAdapter.
        playDisposable = subscribeSingle(
            prepare.andThen(playbackState),
            LambdaAdapter(Platform(this, tabNavigator, 0), 8),
            LambdaAdapter(ListAdapter(this, 1), 9)
        )
    }

    fun playCourseContent(
        courseToPlay: Optional<CourseViewItem>,
        analyticsSource: CourseSourceClosingParams?,
        activity: DeepLinkNavigator?,
        isPlayingDailyDueToError: Boolean
    ) {
        // An empty Optional makes the method return without calling finishNavigation, so the
        // navigator is left as it was.
        val course: CourseViewItem = courseToPlay.valueOrNull() ?: return

        // && binds tighter than ||. The test therefore reads "(not error-driven and not playable)
        // or no courseId", which means a null courseId finishes navigation even when
        // isPlayingDailyDueToError is true.
        if (!isPlayingDailyDueToError && !course.isPlayable || course.courseId == null) {
            finishNavigation(activity = activity)
            return
        }

        // A guided course that is not yet completed takes the enrollment and dismissal path; every
        // other course first asks whether a prompt should fire before playback.
        if (course.isGuided && !course.isCompleted) {
            reflectionDisposable?.let { lw.c_2.a(it) }
            val isEnrolled = isUserEnrolledInIC3VariantUseCase.execute(null)
            val isSettingDismissed = isElveLixDismissedUseCase.observe(null).s(false)
            // Both the enrollment result and the dismissed flag must arrive before PackDataStore
            // selector 0 runs; any failure goes to selector 1.
            val zipped = io.reactivex.rxjava3.core.Single.zip(isEnrolled, isSettingDismissed, com.google.firebase.messaging.p_2(20))
            reflectionDisposable = subscribeSingle(
                zipped,
                LambdaAdapter(PackDataStore(this, course, analyticsSource, activity, 0), 24),
                LambdaAdapter(PackDataStore(this, course, analyticsSource, activity, 1), 26)
            )
        } else {
            settingsDisposable?.let { lw.c_2.a(it) }

            // The dismissal check takes the course's identity, settings type, state, guided and
            // settings flags and subscription requirement; CourseType.fromValue converts the raw
            // settings-type value.
            val params = DismissalParams(
                course.primaryId,
                CourseType.fromValue(course.settingsType.value),
                course.state.value,
                course.isGuided,
                course.isSettingsEnabled,
                course.requiresSubscription()
            )
            // This success handler uses the PackDataStore constructor that takes the navigator
            // first, while errors use selector 3. Both share settingsDisposable, which is
            // cancelled above on every repeat call.
            settingsDisposable = subscribeSingle(
                shouldFireTalvoVioBeforePlaybackUseCase.execute(params),
                LambdaAdapter(PackDataStore(activity, this, course, analyticsSource), 27),
                LambdaAdapter(PackDataStore(this, course, analyticsSource, activity, 3), 28)
            )
        }
    }

    fun playMeditation(
        courseToPlay: CourseViewItem,
        analyticsSource: CourseSourceClosingParams?,
        tabNavigator: DeepLinkNavigator?
    ) {
        // Only an exact "widget" source string counts; a null analyticsSource makes this false.
        val widgetWisdom = analyticsSource?.source == "widget"

        // Widget launches use the course's own duration; otherwise the requested seconds are converted to millis.
        val durationInMillis =
            when {
                // For a widget launch the course's durationMillis is used. A non-widget source
                // with durationSeconds 90 yields 90000, and a missing source or missing seconds
                // falls back to 0.
                widgetWisdom -> courseToPlay.durationMillis
                else -> analyticsSource?.durationSeconds?.times(1000L)
            } ?: 0L

        // Holds an identifier, not a duration: primaryId when usesPrimaryId is set, otherwise
        // fallbackId. It is handed to PlayMeditationCallback unchanged.
        val finalDurationInMinutes =
            when {
                courseToPlay.usesPrimaryId -> courseToPlay.primaryId
                else -> courseToPlay.fallbackId
            }

        playDisposable?.let { lw.c_2.a(it) }
        // Every value computed above is captured by PlayMeditationCallback, which runs when the
        // duration Single succeeds; errors go to DurationOptionsState selector 4.
        playDisposable = subscribeSingle(
            getZenmeTroDuration.observe(null).t(),
            SubscriberCallback(
                17,
                PlayMeditationCallback(
                    analyticsSource,
                    finalDurationInMinutes,
                    widgetWisdom,
                    this,
                    courseToPlay,
                    durationInMillis,
                    tabNavigator
                )
            ),
            SubscriberCallback(18, DurationOptionsState(4))
        )
    }

    fun loadDeeplinkCourse(courseId: String) {
        // When a handle is stored and its b() check returns false, this courseId is dropped and
        // the earlier load keeps running.
        if (deeplinkDisposable != null && deeplinkDisposable?.b() == false) {
            return
        }

        deeplinkDisposable?.let { lw.c_2.a(it) }
        // The request is tagged with AnalyticsEventSource as its navigation source, and its third
        // argument is null.
        val params = DefaultMeditationParams(courseId, NavigationSourceParam(AnalyticsEventSource), null)
        // LambdaAdapter 29 matches no explicit accept branch, so the else branch passes the result
        // to ListAdapter selector 7. Errors go to a bound reference to a method named e that takes
        // a Throwable.
        deeplinkDisposable = subscribeSingle(
            buildDefaultMeditationUseCase.execute(params),
            LambdaAdapter(ListAdapter(this, 7), 29),
            SubscriberCallback(
                0,
                BoundFunctionReference(1, l71.c_2.a, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 16)
            )
        )
    }

    companion object {

        @JvmStatic
        fun finishNavigation(activity: DeepLinkNavigator?) {
            activity?.openFromOther()
        }

        @JvmStatic
        fun subscribeZenmeTro(
            controller: GarraFenPlaybackController,
            course: CourseViewItem
        ) {
            if (course.courseId == null) return
            controller.playDisposable?.let { lw.c_2.a(it) }
            controller.playDisposable = subscribeSingle(
                controller.getZenmeTroDuration.observe(null).t(),
                SubscriberCallback(1, CourseLambda(3, controller, course)),
                SubscriberCallback(2, DurationOptionsState(1))
            )
        }
    }
}
