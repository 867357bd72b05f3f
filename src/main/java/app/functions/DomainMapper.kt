/*
 * Implements one `Function1` that picks one of many small, unrelated callbacks by `index`. Each
 * callback reads its two captured values from `first` and `second` and its argument from `p1`,
 * using unchecked casts. Branches that produce a value, such as Rx streams, booleans or use-case
 * results, return early. All other branches fall through to the final `return Unit`. Case 23
 * builds a second `DomainMapper` through the secondary constructor, whose index 24 then handles
 * the track list emitted by case 23. A mismatch between `index` and the captured types shows up
 * only as a `ClassCastException` when the function is invoked.
 */
package app.functions

import audiodata.AudioTrackMapper
import audiolambdas.AudioSettingsMapper
import app.backgroundaudio.BackgroundAudioParams
import app.backgroundaudio.BackgroundAudioSettingsUseCase
import audiosettings.CourseAudioCombiner
import audiosettings.CourseAudioParams
import audiosettings.CourseAudioUseCase
import audiotracks.TrackMapperAdapter
import analytics.ProfileAnalyticsTracker
import backgroundaudio.BackgroundAudioPreferences
import backgroundaudio.BackgroundAudioType
import backgroundaudio.BackgroundAudioTypeSettings
import bookmarks.BookmarkedCoursesUseCase
import app.bookmark2.PackBookmarkParams
import app.bookmark2.PackBookmarkUseCase
import combiners.AudioSettingsCombiner
import content.SettingsContentLoader
import content.SettingsContentMapper
import filters.CategoryFilter
import itemkeys.ItemKeyProvider
import itemlist.ItemListState
import kotlin.jvm.internal.Ref
import lambdas.FunctionMapperAdapter
import lazyitems.ItemContentFactory
import lazyitems.ItemContentTypeFactory
import lazyitems.ItemKeyFactory
import listitems.ListItem
import listitems.ListItemsUseCase
import app.log.Logger2 as Logger
import mapping.CategoryMapperAdapter
import app.util.optional.Empty
import app.util.optional.Optional
import app.category.PackModel
import events.PermissionsResult
import permissions.PermissionsViewModel
import permissions.QuickPermissionsResult
import profile.ProfileTrendsViewModel
import rxfunctions.RxMapperAdapter
import selector.SelectorItem
import selector.SelectorViewModel
import settings.RemoteSettings
import timer.SetTimerDurationUseCase
import timer.TimerParams
import timer.TimerSettingsModel
import tools.ToolParams
import tools.ToolResultMapper
import tools.ToolsUseCase
import trends.ProfileTrendsUserProperties
import trial.OpenAccessTrialEvent
import app.coroutines.action.OpenAccessTrialViewModel
import trial.TrialMapperAdapter
import org.quasania.android.analytics.events.ProfileTrendsOpened
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem

/**
 * `index` selects the branch in `invoke`, and the casts in that branch fix the required runtime
 * types of `first`, `second` and the argument. Any value outside 0..28 reaches the `else` branch,
 * which expects drag-related types.
 */
class DomainMapper(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    // Builds the mapper that applies a loaded playlist to the background audio preferences.
    constructor(
        useCase: BackgroundAudioSettingsUseCase,
        preferences: BackgroundAudioPreferences,
        params: BackgroundAudioParams,
    ) : this(24, preferences, params)

    /**
     * The casts to generic types such as `List<String>`, `Optional<PackModel>` and `Function1<*,
     * *>` check only the outer class, not the type arguments. A wrong element type therefore fails
     * later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // `when` is used as a statement here, so any branch without its own `return` continues to
        // `return Unit` at the end.
        when (index) {
            0 -> {
                val lambda = first as e0.k_2
                val tag = second as e0.l
                lambda.b(tag)
            }
            1 -> {
                val effectState = first as f2.i_2
                val animatable = second as f2.q_2
                val hVar = p1 as z2.h0_2
                hVar.a()
                h2.d_2.s(hVar, effectState, animatable, 0.0f, null, 60)
            }
            2 -> {
                val effectStoreLambda = first as f2.j0_2
                val animatable = second as f2.q_2
                val hVar = p1 as z2.h0_2
                hVar.a()
                // Same steps as case 1, except that the second argument to `s` comes from the
                // captured lambda's `f` field instead of being captured directly.
                h2.d_2.s(hVar, effectStoreLambda.f, animatable, 0.0f, null, 60)
            }
            3 -> {
                val any = first as q2.d_2
                val handled = second as Ref.BooleanRef
                val p1v = p1 as a0.e1_2
                // `J0` runs on every call, even after `handled` is already true, because its
                // result is computed before the OR.
                val result = p1v.J0(any)
                // `handled` latches to true once any call returns true, and the function returns
                // false from then on. For example, results false, true, false give the returns
                // true, false, false.
                handled.element = handled.element || result
                return !handled.element
            }
            4 -> {
                val any = first as t2.t_2
                val handled = second as Ref.BooleanRef
                // Uses the same latching `Ref.BooleanRef` pattern as case 3, with `y` as the call.
                val result = (p1 as a0.e1_2).y(any)
                handled.element = handled.element || result
                return !handled.element
            }
            5 -> {
                val lambda = first as e0.k_2
                val taskLambda = second as e0.j_2
                lambda.b(taskLambda)
            }
            6 -> {
                val model = first as OpenAccessTrialViewModel
                val submody = second as OpenAccessTrialViewItem
                val mutableState = model.viewEvents
                // The view item is copied with only `isReversedTrial` changed to false. The copy
                // is wrapped in `OpenAccessTrialEvent` and passed to `j` on the model's
                // `viewEvents`.
                val copy = submody.copy(isReversedTrial = false)
                val closedAccessTrialViewItem = OpenAccessTrialEvent(copy)
                mutableState.j(closedAccessTrialViewItem)
            }
            7 -> {
                val string = first as String
                val completablePublisher = second as pw.f_2
                // A null argument counts as success. Each invocation signals exactly one of
                // `onError` or `onComplete` to the publisher, after logging the image string.
                val error = p1 as Throwable?
                if (error != null) {
                    Logger.error("Coil: Failed to download image: $string", error)
                    completablePublisher.onError(error)
                } else {
                    Logger.info("Coil: Successfully downloaded image: $string")
                    completablePublisher.onComplete()
                }
            }
            8 -> {
                val getUuid = first as (RemoteSettings) -> String?
                val courseComplete = second as SettingsContentLoader
                val listResult = p1 as Optional<RemoteSettings>

                // An empty `Optional`, a null id from `getUuid`, or a blank id (for example " ")
                // all give a `Flowable` of `Empty` and never touch the repository.
                val cards = listResult.orNull()
                val uuid = if (cards != null) getUuid(cards) else null
                return if (uuid != null && !uuid.isBlank()) {
                    // Only a non-blank id is observed, and each emitted value is mapped through
                    // `SettingsContentMapper` wrapped in `TrialMapperAdapter`.
                    val uuidSource = courseComplete.repository.observe(uuid)
                    val uuid2 = SettingsContentMapper(courseComplete, 0)
                    uuidSource.map(TrialMapperAdapter(14, uuid2))
                } else {
                    io.reactivex.rxjava3.core.Flowable.just(Empty)
                }
            }
            9 -> {
                val isInMyToolsLambda = first as ToolParams
                val uniqueIdLambda = second as ToolsUseCase
                val myToolsForPlayer = p1 as Boolean
                // The sync call runs only when shouldSync is set; otherwise io.reactivex.rxjava3.core.Completable.complete() is used in
                // its place.
                val isInMyTools = if (isInMyToolsLambda.shouldSync) {
                    uniqueIdLambda.syncer.sync(isInMyToolsLambda.id)
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
                val mockList = ToolResultMapper(myToolsForPlayer, 0)

                // `defer` builds the `Flowable` from `ToolResultMapper` only at subscription.
                // `andThen` subscribes to it only after the `Completable` completes, so a sync
                // error ends the stream without running the mapper.
                return isInMyTools.andThen(io.reactivex.rxjava3.core.Flowable.defer(mockList))
            }
            10 -> {
                val oldFavoritesList = first as List<String>
                val repo = second as BookmarkedCoursesUseCase
                val oldFavorites = p1 as List<String>
                // The captured ids come first, then the argument's ids. distinct removes every
                // repeat across both lists, e.g. ["a"] + ["b","b"] gives ["a","b"].
                return repo.repository.setBookmarkedCourseIds((oldFavoritesList + oldFavorites).distinct())
            }
            11 -> {
                val mutedSettings = first as PackBookmarkParams
                val requestMetadata = second as PackBookmarkUseCase
                val optValueMuted = p1 as Optional<PackModel>
                val courseComplete = optValueMuted.orNull()
                // A locked pack leaves bookmarks unchanged and completes at once. A missing pack
                // (empty `Optional`) is treated like an unlocked one.
                if (courseComplete == null || !courseComplete.isLocked) {
                    val isMuted = mutedSettings.isBookmarked
                    val playerPlaybackID = mutedSettings.hash
                    // `isBookmarked` true adds the bookmark for `hash`; false removes it. The
                    // result of whichever call runs is returned.
                    return if (isMuted) {
                        requestMetadata.bookmarkRepository.addBookmark(playerPlaybackID, true)
                    } else {
                        requestMetadata.bookmarkRemover.removeBookmark(playerPlaybackID)
                    }
                } else {
                    return io.reactivex.rxjava3.core.Completable.complete()
                }
            }
            12 -> {
                val withModel = first as TimerParams
                val lambdaWithDependency = second as SetTimerDurationUseCase
                val contentCreatorModel = p1 as Optional<TimerSettingsModel>
                // With no stored model, a default is built from the params' duration and interval.
                // Either way, `copy` then writes those two values from the params, so every other
                // stored field is kept.
                val latMutedModel = contentCreatorModel.orNull()
                    ?: TimerSettingsModel(
                        withModel.duration,
                        withModel.interval,
                        false,
                        0,
                        null,
                        false,
                        null,
                        BackgroundAudioTypeSettings.DEFAULT,
                    )
                val newMutedModel = latMutedModel
                    .copy(duration = withModel.duration, interval = withModel.interval)

                return lambdaWithDependency.repository.save(newMutedModel)
            }
            13 -> {
                val liveData = first as androidx.lifecycle.h0_2<Any?>
                val aBoolean = second as Ref.BooleanRef
                val m = liveData.d()
                // The value is pushed when the captured flag is set, or when `p1` differs from the
                // current value `m` read by `d()`. Examples: `m = 5` and `p1 = 5` with the flag
                // false is skipped; `m = null` and `p1 = null` is skipped. Clearing the flag makes
                // the forced push happen only once.
                if (aBoolean.element || (m == null && p1 != null) || (m != null && m != p1)) {
                    aBoolean.element = false
                    liveData.j(p1)
                }
            }
            14 -> {
                val popBackStackCallback = first as ov.q_2
                val ovProxy = second as rv.f_2
                val builder = p1 as ov.p_2
                // Two items are added to the builder through `B2` in a fixed order: the captured
                // callback first, then the value returned by `ovProxy.c()`.
                builder.B2(popBackStackCallback)
                builder.B2(ovProxy.c())
            }
            15 -> {
                val cardVerse = first as PermissionsViewModel
                val cb = second as h1.i1_2
                val grantedPermissions = p1 as Set<String>
                // If less than 200 ms separates now from the value of `cb.f()`, the grant is
                // dispatched as a `QuickPermissionsResult`. For example, 150 ms gives the quick
                // result and 1000 ms gives a plain `PermissionsResult`.
                if (System.currentTimeMillis() - cb.f() < 200L) {
                    cardVerse.dispatch(QuickPermissionsResult(grantedPermissions))
                } else {
                    cardVerse.dispatch(PermissionsResult(grantedPermissions))
                }
            }
            16 -> {
                val accumulateDrags = first as c0.i0_2
                val lastTime = second as Ref.FloatRef
                val animationScope = p1 as y.b_2<*, *>
                // Only the change since the previous call is passed on, and the current value is
                // then stored. For example, last 10 and now 14 passes 4 and stores 14. The first
                // delta therefore depends on the value `lastTime` starts with.
                accumulateDrags.a((animationScope.d() as Number).toFloat() - lastTime.element)
                lastTime.element = (animationScope.d() as Number).toFloat()
            }
            17 -> {
                val collapsedState = first as ProfileTrendsViewModel
                val spacing = second as ProfileTrendsUserProperties
                val expanded = p1 as Boolean
                val analytics = collapsedState.analytics
                // The cast of `analytics` to `ProfileAnalyticsTracker` throws if the view model
                // holds another implementation. The event receives the expanded flag, the
                // properties, and their `hasTrends` value.
                val hasTrends = spacing.hasTrends
                (analytics as ProfileAnalyticsTracker).eventLogger
                    .logEvent(ProfileTrendsOpened(expanded, spacing, hasTrends))
            }
            18 -> {
                val sleepDiary = first as SelectorViewModel
                val dialog = second as Function0<*>
                val sleepItem = p1 as SelectorItem
                // The item is dispatched before the captured `Function0` is invoked, so the
                // dispatch has already happened when that callback runs.
                sleepDiary.dispatch(sleepItem)
                dialog.invoke()
            }
            19 -> {
                val status = first as za.f0_2
                val lifecycle = second as androidx.lifecycle.w_2
                status.m(lifecycle)
                return bb.z_2()
            }
            20 -> {
                val qVar = first as h1.q2_2<*>
                val healthConnectAnalytics = second as bb.i_2
                return bb.o_2(1, qVar, healthConnectAnalytics)
            }
            21 -> {
                val sumWithStat = first as ListItemsUseCase
                val yourHealthStat = second as ListItem
                val participateSleep = p1 as List<ListItem>
                // The captured item is appended after the incoming list and the whole list is
                // saved. Unlike case 10, duplicates are kept.
                return sumWithStat.repository.save(participateSleep + yourHealthStat)
            }
            22 -> {
                val people = first as BackgroundAudioSettingsUseCase
                val listType = second as BackgroundAudioType
                val settings = p1 as BackgroundAudioPreferences
                // The exhaustive `when` over `BackgroundAudioType` picks the General or Practice
                // settings. Their category id then drives the track filter.
                val list = when (listType) {
                    BackgroundAudioType.General -> settings.general
                    BackgroundAudioType.Practice -> settings.practice
                }
                val skillName = people.audioRepository
                val category = list.category.id
                val trackSource = skillName.trackSource
                // The track source has two implementations that filter by category differently.
                val tracksInCategory = when (trackSource.kind) {
                    0 -> qw.p1_2(
                        trackSource.observeTracks(),
                        CategoryMapperAdapter(CategoryFilter(category, 23), 27),
                        0,
                    )
                    else -> qw.p1_2(
                        trackSource.observeTracks(),
                        TrackMapperAdapter(CategoryFilter(category, 24), 1),
                        0,
                    )
                }
                // The category-filtered stream is mapped through `AudioTrackMapper` with the
                // repository. Each result is then combined by `AudioSettingsCombiner` with the
                // preferences, the chosen type settings, the use case and the type.
                val mappedTracks = qw.p1_2(
                    tracksInCategory,
                    RxMapperAdapter(AudioTrackMapper(skillName, 7), 16),
                    0,
                )
                val combiner = AudioSettingsCombiner(settings, list, people, listType)
                return mappedTracks.map(FunctionMapperAdapter(18, combiner))
            }
            23 -> {
                val time = first as BackgroundAudioSettingsUseCase
                val list = second as BackgroundAudioParams
                val settings = p1 as BackgroundAudioPreferences
                val repository = time.audioRepository
                val tracks = repository.trackSource.observeTracks().s(emptyList())
                val mappedTracks = tracks.map(RxMapperAdapter(AudioTrackMapper(repository, 0), 6))
                val create = mappedTracks.m()
                // Each track list is mapped by a `DomainMapper` built with index 24, holding these
                // preferences and params. Case 24 below therefore receives that list as its
                // argument.
                return create.map(FunctionMapperAdapter(14, DomainMapper(time, settings, list)))
            }
            24 -> {
                val eventSource = first as BackgroundAudioPreferences
                val participateSleep = second as BackgroundAudioParams
                val people = p1 as List<Nothing>
                // Only the type settings matching `params.type` get the incoming list as their
                // playlist. `withTypeSettings` then receives the original preferences, that type
                // and the copied settings.
                val listType = when (participateSleep.type) {
                    BackgroundAudioType.General -> eventSource.general
                    BackgroundAudioType.Practice -> eventSource.practice
                }

                return BackgroundAudioSettingsUseCase.withTypeSettings(
                    eventSource,
                    participateSleep.type,
                    listType.copy(playlist = people),
                )
            }
            25 -> {
                val repository = first as CourseAudioUseCase
                val getBackgroundAudioTypes = second as CourseAudioParams
                val remoteSettingsBackgroundAudioDTO = p1 as Optional<*>
                // Audio, playback and download settings and the course stream for
                // `params.courseId` are passed with a `CourseAudioCombiner` to `fw.g_2.g`. The
                // combiner also holds this call's `Optional` argument.
                val audioSettings = qw.p1_2(
                    repository.audioSettings.preferences.observeAudioSettings(),
                    FunctionMapperAdapter(22, AudioSettingsMapper(17)),
                    0,
                ).r()
                val playbackSettings = repository.playbackSettings.preferences.observePlaybackSettings().r()
                val downloadSettings = repository.downloadSettings.preferences.observeDownloadSettings().r()
                val course = repository.courseRepository.observeCourse(getBackgroundAudioTypes.courseId)
                val combiner = CourseAudioCombiner(getBackgroundAudioTypes, repository, remoteSettingsBackgroundAudioDTO)
                return fw.g_2.g(
                    audioSettings,
                    playbackSettings,
                    downloadSettings,
                    course,
                    FunctionMapperAdapter(21, combiner),
                )
            }
            26 -> {
                val sampleList = first as ItemListState
                val contentCardsBackgroundAudioDTO = second as Function1<*, *>
                val states = p1 as i0.s_2
                val item2 = sampleList.items
                val keyProvider = ItemKeyProvider(2)
                // The item count and the key, content-type and content factories are all built
                // over the same `items` list. This keeps the count and the per-item lambdas in
                // agreement when passed to `t`.
                val size = item2.size
                val key = ItemKeyFactory(0, keyProvider, item2)
                val contentType = ItemContentTypeFactory(item2, 0)
                val content = ItemContentFactory(item2, contentCardsBackgroundAudioDTO, 0)
                val composable = r1.c_2(content, true, 802480018)
                (states as i0.j_2).t(size, key, contentType, composable)
            }
            27 -> {
                val pane = first as c0.r_2
                val barRect = second as c0.v_2
                val direction = (p1 as c0.t0_2).a
                // `pane.s1()` chooses a negative sign, otherwise positive. The pane's `Vertical`
                // orientation then selects the y half of the packed offset, and any other
                // orientation selects the x half.
                val offset2D = if (pane.s1()) e2.b_2.g(-1f, direction) else e2.b_2.g(1f, direction)
                // The offset packs x in the high and y in the low 32 bits.
                val offset = Float.fromBits(
                    (if (pane.K == c0.s2_2.Vertical) offset2D and 0xffffffffL else offset2D shr 32).toInt()
                )
                // The chosen component goes through `pane.J.d`, and the result is passed with the
                // captured bar value to `c0.v_2.b`.
                c0.v_2.b(barRect, pane.J.d(offset))
            }
            28 -> {
                val animatableValue = first as c0.x_2
                val renderer = second as c0.d0_2
                animatableValue.a_2.l(renderer)
            }
            else -> {
                val draggableState = first as c0.i0_2
                val blOffset = second as c0.r1_2
                val direction = (p1 as c0.t0_2).a
                // Same sign and axis selection as case 27, but driven by `blOffset.Y` and
                // `blOffset.K`. The component is passed directly to `draggableState.a`.
                val offset2D = if (blOffset.Y) e2.b_2.g(-1f, direction) else e2.b_2.g(1f, direction)
                // The offset packs x in the high and y in the low 32 bits.
                val offset = Float.fromBits(
                    (if (blOffset.K == c0.s2_2.Vertical) offset2D and 0xffffffffL else offset2D shr 32).toInt()
                )
                draggableState.a(offset)
            }
        }
        // Reached only by branches without their own `return`, which act purely through side
        // effects.
        return Unit
    }
}
