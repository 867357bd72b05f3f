/*
 * Provides one Function1 that runs one of many unrelated callbacks, chosen by the integer kind
 * given at construction. Each branch casts its two captured values (first, second) and the call
 * argument p1 to the types it expects, so a kind paired with the wrong objects fails with
 * ClassCastException only when invoked. Several branches build RxJava Completable, Single or
 * Flowable pipelines for course content, pinning, sharing, reminders, notification settings and
 * playback. Others forward their values straight to AppsFlyer or Braze helpers or run drawing and
 * semantics callbacks. The class keeps no state of its own between calls; any state lives in the
 * captured objects.
 */
package app.functions2

import app.actions.ActionsModel
import app.reducer.StateReducer
import app.calendar2.CalendarWeekParams
import app.calendarflow.FlatMapFunction
import app.clicks.InvokeAction
import app.course.ContentParams
import app.content.CourseContentWhenMappings
import app.course.GetCourseContentUseCase
import app.contenttype.ContentByIdWhenMappings
import app.content.ContentType
import app.content.GetContentByIdUseCase
import app.course.usecase.CourseParams
import app.dispatch3.CaseLambda
import app.dispatch3.QueueUseCase
import searchfilter.ui.FeatureReducer
import app.indexing.IndexPairFunction
import app.mapping.MapFunction
import app.settings2.ShowSystemNotificationDialog
import app.notifications.ViewLoaded
import app.util.optional.Empty
import app.optional.OptionalValue
import app.pinning.PinToggleResult
import app.pinning.PinToggleSuccess
import app.player.PlayerStateChanged
import app.player.TrackFunction
import app.course.details.PlayerMode
import app.playlist.PinnedItemActions
import app.playback.PinnedItemToggleEffect
import app.playlist.PlaybackCallable
import app.playback.PlaylistActionProcessor
import app.playback.PlaylistSessionEffects
import app.playlist.NavigateToSharePlaylist
import app.playlist.actions.PlaylistItemUpdated
import app.playlist.model.PlaylistViewItem
import app.playlist3.SessionRowViewItem
import app.reflection.CardClicked
import app.reflection.ReflectionViewModel
import app.reminders.ReminderRepositoryHolder
import reminders.options.ReminderOptionCallable
import app.results.ResultMapper
import app.session.BookmarkState
import app.session.BookmarkStateChanged
import app.session.Mapper
import app.network.plugins.SessionEventHandler
import app.session.SessionInfoProvider
import app.share.ShareLink
import app.sleep.model.ZenleLorSettingsModel
import app.rx.completable.CompletableFunction
import app.snackbar.ToastMessage
import app.snackbar.ToastStyle
import app.weekly.WeeklyPlaybackEntryModel
import app.intro3.MultiTaskCallable
import app.toast.DeferredAction
import app.analytics2.CourseTagsMediaEventTracker
import app.tracking.TrackingFunction
import app.sleep.CancelSleepTimerUseCase
import app.sleep.GetZenleLorSettingsUseCase
import app.serialization.UserModel
import app.week.ViewLoadedData
import app.functions2.m4_2
import app.functions2.s2_2
import app.functions2.s3_2
import app.functions2.t0_2
import app.functions2.u3_2
import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import app.favorites.e6_2
import app.favorites.x6_2
import kotlin.Pair
import kotlin.math.cos
import kotlin.math.sin
import org.json.JSONArray
import org.quasania.android.R
import org.quasania.android.analytics.events.BasePinnedEvent
import org.quasania.android.analytics.events.ContentUnpinned
import org.quasania.android.analytics.events.PlaylistShare
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.analytics.PlaylistContext
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Kinds 0 to 28 have their own branches; any other value, including a negative one, runs the final
 * else branch.
 */
class ImageAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    // The third argument is not kept; this constructor always selects the pinned-item branch.
    constructor(effect: PinnedItemToggleEffect, item: PlaylistViewItem, updated: PlaylistItemUpdated) : this(6, effect, item)

    /**
     * Side-effect-only branches return Unit and the rest return a reactive stream or a value, so
     * callers must cast the Any? result to what their kind produces.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val listener = first as s3_2
                val section = second as u3_2
                val event = p1 as t0_2
                val sign = if (event.b) -1.0f else 1.0f
                val delta = event.a
                listener.a(
                    1,
                    e2.b_2.g(
                        sign,
                        if (section.d == s2_2.Horizontal) e2.b_2.a(0.0f, 1, delta) else e2.b_2.a(0.0f, 2, delta)
                    )
                )
                Unit
            }
            1 -> {
                val holder = first as m4_2
                val function = second as Function1<Float, Any?>
                // The stored value is read and reset to zero before the callback runs, so it is
                // handed over once; e.g. e = 3.5 passes 3.5 now, and a later call passes 0 unless
                // e is set again.
                val offset = holder.e
                holder.e = 0.0f
                function(offset)
                Unit
            }
            2 -> {
                val model = first as ActionsModel
                val data = second as ViewLoadedData
                val pair = p1 as Pair<*, *>
                val user = pair.first as UserModel
                val entry = pair.second as WeeklyPlaybackEntryModel
                // Loads the week for the loaded date using the user's preferences, then maps each
                // emitted week through a FlatMapFunction that captures the model, the entry, the
                // data and the user.
                val week = model.weekSource.load(CalendarWeekParams(data.date, user.preferences))
                week.map(FlatMapFunction(7, CaseLambda(model, entry, data, user, 3)))
            }
            3 -> {
                val tracker = first as CourseTagsMediaEventTracker
                val state = second as TrackPlaybackState
                val map = p1 as Map<*, *>
                // fromAction defers the tracking until subscription, so nothing is tracked if the
                // returned Completable is never subscribed.
                io.reactivex.rxjava3.core.Completable.fromAction(DeferredAction(tracker, state, map, 1))
            }
            4 -> {
                val useCase = first as GetCourseContentUseCase
                val params = second as ContentParams
                val contentTypeOp = p1 as OptionalValue<*>
                val contentType = contentTypeOp.orNull() as ContentType?
                // Branch indexes follow the enum mapping table used for course content
                val branch = if (contentType == null) -1 else CourseContentWhenMappings.contentTypes[contentType.ordinal]
                val result: io.reactivex.rxjava3.core.Flowable<*>
                // Branch 1 reads the content repository directly, while branches 2, 3 and 4 load
                // the course and map it through TrackingFunction. Any other value, including -1,
                // emits a single Empty so downstream still receives one item.
                if (branch != 1) {
                    if (branch != 2 && branch != 3 && branch != 4) {
                        result = io.reactivex.rxjava3.core.Flowable.just(Empty)
                    } else {
                        val course = useCase.courseRepository.get(CourseParams(params.id, null))
                        result = course.map(TrackingFunction(ResultMapper(2), 14))
                    }
                } else {
                    result = useCase.contentRepository.get(params.id)
                }
                result
            }
            5 -> {
                val effects = first as PlaylistSessionEffects
                val item = second as PlaylistViewItem
                val op = p1 as OptionalValue<*>
                // defer calls MultiTaskCallable at subscription time, so each subscriber gets a
                // newly built CompletableSource rather than one made when the function was
                // applied.
                io.reactivex.rxjava3.core.Completable.defer { MultiTaskCallable(op, effects, item, 1).call() as io.reactivex.rxjava3.core.CompletableSource }
            }
            6 -> {
                val effect = first as PinnedItemToggleEffect
                val item = second as PlaylistViewItem
                val result = p1 as PinToggleResult
                // Only a success result logs the unpin event and shows the toast, whose action is
                // handled by PinnedItemActions. The unpinned copy below is returned for any
                // result.
                if (result is PinToggleSuccess) {
                    timber.log.Timber.d("Successfully removed playlist from pinned list")
                    val parameters = MediaParameters(item, PlaylistContext(item.id, false))
                    effect.analyticsManager.logEvent(
                        ContentUnpinned(parameters, BasePinnedEvent.ContentType.Playlist, result.position)
                    )
                    effect.toastPresenter.show(
                        ToastMessage(
                            message = R.string.pinned_toast_playlist_removed_from_my_list,
                            icon = R.drawable.ic_pin,
                            actionText = R.string.pinned_toast_added_to_my_list_action,
                            style = ToastStyle.Default
                        ),
                        PinnedItemActions(effect, 0)
                    )
                }
                // isPinned is cleared whether or not the toggle succeeded, and nested copy keeps
                // all other fields of the item and of its action state.
                val updated = item.copy(actionState = item.actionState.copy(isPinned = false))
                io.reactivex.rxjava3.core.Single.just(PlaylistItemUpdated(updated))
            }
            7 -> {
                val processor = first as PlaylistActionProcessor
                val item = second as PlaylistViewItem
                val shareLink = p1 as ShareLink
                // The analytics event and the navigation effect both fire when this function is
                // applied, not on subscription. The returned Completable is already complete and
                // only marks the step as done.
                processor.analyticsManager.logEvent(PlaylistShare(PlaylistDetails(item), shareLink.feature, shareLink.channel))
                processor.sendEffect(NavigateToSharePlaylist(shareLink.url))
                io.reactivex.rxjava3.core.Completable.complete()
            }
            // Branches 8 to 12 pass their three values in order to static helpers and return
            // whatever each helper returns.
            8 -> AFLogger.k(first as LogTag, second as String, p1 as AFLoggerBase)
            9 -> UserJavascriptInterfaceBase.y(first as String, second as JSONArray, p1 as BrazeUser)
            10 -> UserJavascriptInterfaceBase.w(first as String, second as Int?, p1 as BrazeUser)
            11 -> UserJavascriptInterfaceBase.G(first as String, second as Array<String>, p1 as BrazeUser)
            12 -> SetCustomUserAttributeStep.a(first as StepData, second, p1 as BrazeUser)
            13 -> {
                val reducer = first as FeatureReducer
                val items = second as ArrayList<*>
                // The model is copied with the captured list as its items and passed to the use
                // case's update, whose return value is the branch result.
                val model = p1 as ZenleLorSettingsModel
                (reducer.settingsUseCase as GetZenleLorSettingsUseCase).update(model.copy(items = items))
            }
            14 -> {
                val handler = first as SessionEventHandler
                val args = SessionInfoProvider(second as TrackPlaybackState, p1 as Boolean)
                // The !! throws NullPointerException if the mapper returns null, and the cast
                // fails if it returns anything other than BookmarkState.
                BookmarkStateChanged(handler.mapper.map(args)!! as BookmarkState)
            }
            15 -> {
                val viewModel = first as ReflectionViewModel
                val function = second as Function0<*>
                val event = p1 as CardClicked
                // The view model receives the event first, and the captured callback runs after
                // it.
                viewModel.onEvent(event)
                function()
                Unit
            }
            16 -> {
                val function = first as Function1<Any?, Any?>
                val list = second as ArrayList<*>
                val index = p1 as Int
                // The function runs on the list element at index, and an index outside the list
                // throws IndexOutOfBoundsException. Each emission is then paired with that index
                // through IndexPairFunction, so results from several positions can be told apart.
                val flowable = function(list[index]) as io.reactivex.rxjava3.core.Flowable<*>
                flowable.map(MapFunction(IndexPairFunction(index, 0), 3))
            }
            17 -> {
                val useCase = first as GetContentByIdUseCase
                val id = second as String
                val op = p1 as OptionalValue<*>
                val contentType = op.orNull() as ContentType?
                // Branch indexes follow the enum mapping table used for content lookup by id
                when (if (contentType == null) -1 else ContentByIdWhenMappings.contentTypes[contentType.ordinal]) {
                    // Branch 1 looks up a one-element id list, 2 uses the content repository, 3 to
                    // 5 the course repository and 6 the detail repository, each mapped by its own
                    // Mapper; every other value emits Empty.
                    1 -> useCase.itemsRepository.getByIds(listOf(id)).map(MapFunction(Mapper(7), 10))
                    2 -> useCase.contentRepository.get(id).map(MapFunction(Mapper(8), 11))
                    3, 4, 5 -> useCase.courseRepository.get(CourseParams(id, null)).map(MapFunction(Mapper(9), 12))
                    6 -> useCase.detailRepository.get(id).map(MapFunction(Mapper(10), 13))
                    else -> io.reactivex.rxjava3.core.Flowable.just(Empty)
                }
            }
            18 -> {
                val repository = (first as ReminderRepositoryHolder).reminderRepository
                val option = second as ReminderOption
                val caldeLixDayOp = p1 as OptionalValue<*>
                // Step 0 runs first either way. With no day value, step 1 follows. With a day
                // value, MultiTaskCallable runs with that day instead. andThen subscribes the
                // second step only after the first completes, so an error in the first skips the
                // second.
                if (caldeLixDayOp is Empty) {
                    io.reactivex.rxjava3.core.Completable.defer { ReminderOptionCallable(repository, option, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
                        .andThen(io.reactivex.rxjava3.core.Completable.defer { ReminderOptionCallable(repository, option, 1).call() as io.reactivex.rxjava3.core.CompletableSource })
                } else {
                    // get() is reached only when the optional is not Empty.
                    val caldeLixDay = caldeLixDayOp.get()
                    io.reactivex.rxjava3.core.Completable.defer { ReminderOptionCallable(repository, option, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
                        .andThen(io.reactivex.rxjava3.core.Completable.defer { MultiTaskCallable(repository, caldeLixDay, option, 25).call() as io.reactivex.rxjava3.core.CompletableSource })
                }
            }
            19 -> {
                val set = first as MutableSet<Any?>
                val function = second as Function1<SessionRowViewItem, Any?>
                val session = p1 as SessionRowViewItem
                // The session id is added to the shared set before the callback runs, and a
                // repeated session leaves the set unchanged.
                set.add(session.sessionId())
                function(session)
                Unit
            }
            20 -> {
                val loaded = first as ViewLoaded
                val initialSettings = loaded.initialSettings
                val queueUseCase = second as QueueUseCase
                // When p1 is false, the dialog effect is emitted and nothing is saved. When it is
                // true, the settings are saved with notifications enabled and the unchanged
                // ViewLoaded is emitted again.
                if (!(p1 as Boolean)) {
                    io.reactivex.rxjava3.core.Flowable.just(ShowSystemNotificationDialog(initialSettings, loaded.settings))
                } else {
                    queueUseCase.update(initialSettings, loaded.settings.copy(areNotificationsEnabled = true))
                    io.reactivex.rxjava3.core.Flowable.just(loaded)
                }
            }
            21 -> {
                val queueUseCase = first as QueueUseCase
                val dialog = second as ShowSystemNotificationDialog
                val isEnable = p1 as Boolean
                val initialSettings = dialog.initialSettings
                // The saved settings and the returned ViewLoaded use the same
                // areNotificationsEnabled value taken from p1, so the new screen state matches
                // what was passed to update.
                queueUseCase.update(initialSettings, dialog.settings.copy(areNotificationsEnabled = isEnable))
                ViewLoaded(initialSettings, dialog.settings.copy(areNotificationsEnabled = isEnable))
            }
            22 -> {
                val change = first as PlayerStateChanged?
                val reducer = second as StateReducer
                val playerMode = p1 as PlayerMode
                val track = playerMode.track
                var changed = false
                if (change != null) {
                    val previous = change.previous
                    val current = change.current
                    // changed is true only when a previous and current state exist and their
                    // tracks or options differ; a null change leaves it false.
                    changed = previous.tracks != current.tracks || previous.options != current.options
                }

                // With no track, nothing is cancelled. With a track, the sleep timer cancel result
                // is flat-mapped into a TrackFunction that captures the reducer and the track.
                val completable: io.reactivex.rxjava3.core.Completable = if (track == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val cancel = (reducer.sleepTimerUseCase as CancelSleepTimerUseCase).execute(null)
                    cancel.flatMapCompletable(CompletableFunction(6, TrackFunction(reducer, track, 1)))
                }
                // Flowable.defer builds the PlaybackCallable stream only after the completable
                // finishes, and the changed flag is fixed when this function is applied.
                completable.andThen(io.reactivex.rxjava3.core.Flowable.defer(PlaybackCallable(changed, track, reducer, 1)))
            }
            23 -> {
                // Branches 23 and 24 differ only in the listener type and the first value passed
                // to bb.o_2, and both call owner.a before building the result.
                val owner = first as f.b_2
                val listener = second as e.f_2
                owner.a(listener)
                bb.o_2(3, owner, listener)
            }
            24 -> {
                val owner = first as f.b_2
                val listener = second as e.g_2
                owner.a(listener)
                bb.o_2(4, owner, listener)
            }
            25 -> {
                val brush = first as f2.i_2
                val holder = second as e1.h1_2
                val scope = p1 as z2.h0_2
                // scope.a() runs before the color is read, and the !! throws if holder.y_3 is
                // null.
                scope.a()
                val color = (holder.y_3!!.d() as f2.u_2).a
                h2.d_2.s(scope, brush, f2.v0_2(color), 0.0f, null, 60)
                Unit
            }
            26 -> {
                val sheet = first as e1.l3_2
                val animatable = second as y.b_2
                val layer = p1 as f2.q0_2
                val progress = sheet.e.j.f()
                // The low 32 bits of layer.p are read back as a float, which is the second of two
                // floats packed into one Long, the same layout the else branch builds.
                val height = java.lang.Float.intBitsToFloat((layer.p and 0xffffffffL).toInt())
                // The guard skips every layer update when either value is NaN or the height is
                // zero, so the division below never uses a zero divisor.
                if (!progress.isNaN() && !height.isNaN() && height != 0f) {
                    val clip = (animatable.d() as Number).toFloat()
                    layer.f(e1.c2_2.d(layer, clip))
                    layer.h(e1.c2_2.e(layer, clip))
                    // e.g. progress 20 and height 80 give (20 + 80) / 80 = 1.25 as the second
                    // argument, with 0.5 as the first.
                    layer.l(f2.d0_2.i(0.5f, (progress + height) / height))
                }
                Unit
            }
            27 -> {
                val label = first as String
                val function = second as Function0<*>
                val semantics = p1 as h3.a0_2
                h3.x_2.o(semantics, 1.0f)
                h3.x_2.e(semantics, label)
                // The captured callback is passed wrapped in InvokeAction and is not called here.
                h3.x_2.c(semantics, null, InvokeAction(6, function))
                Unit
            }
            28 -> {
                val holder = first as f1.h0_2
                val initial = second as g0.r2_2
                val target = p1 as g0.r2_2
                // Each call replaces the holder's value with a new g0.e0_2 built from the initial
                // and target values.
                holder.a.setValue(g0.e0_2(initial, target))
                Unit
            }
            else -> {
                // Every kind that has no case above runs this branch.
                val state = first as e1.l
                val colors = second as e6_2
                val scope = p1 as z2.h0_2
                val x = scope.j0(x3.g_2.a(x6_2.q(state)))
                val y = scope.j0(x3.g_2.b(x6_2.q(state)))
                // x goes in the high 32 bits and y in the low 32 bits, both as raw float bits.
                // Masking y keeps a negative y's sign extension out of the high word.
                val iconCenterPx = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
                val baseRadius = scope.j0(g1.f0_2.g) / 2.0f
                val size = state.i()
                val density = scope.a_2
                // baseRadius is scaled by the ratio of size to g1.f0_2.b after both pass through
                // density.s0; e.g. base 20 with converted values 48 and 24 gives 40.
                val iconRadius = baseRadius * density.s0(size) / density.s0(g1.f0_2.b)
                val bgColor = colors.b
                // The same circle is filled first with f2.u_2.b and then, after scope.a(), with
                // bgColor. Later draws paint over earlier ones, so this order sets what stays
                // visible.
                h2.d_2.H0(scope, f2.u_2.b, iconRadius, iconCenterPx, null, 0, 56)
                scope.a()
                h2.d_2.H0(scope, bgColor, iconRadius, iconCenterPx, null, 11, 56)

                val iconWidth = scope.j0(g1.f0_2.h)

                val angle = (state.f.d() as Number).toFloat()
                // cos and sin treat angle as radians. The offset is packed like the centre, with
                // focusX high and focusY low; e.g. angle 0 with radius 40 gives (40, 0).
                val focusX = iconRadius * cos(angle.toDouble()).toFloat()
                val focusY = sin(angle.toDouble()).toFloat() * iconRadius
                val iconFocus = (java.lang.Float.floatToRawIntBits(focusY).toLong() and 0xffffffffL) or
                    (java.lang.Float.floatToRawIntBits(focusX).toLong() shl 32)
                val iconEnd = e2.b_2.e(iconCenterPx, iconFocus)

                // The line uses bgColor, runs from the dial's centre at m8.h_2.J(density.g()) to
                // iconEnd, and is iconWidth wide.
                h2.d_2.i0(scope, bgColor, m8.h_2.J(density.g()), iconEnd, iconWidth, 0, 240)

                // center dot of the dial
                h2.d_2.H0(scope, bgColor, scope.j0(g1.f0_2.e) / 2, m8.h_2.J(density.g()), null, 0, 120)

                // This circle is drawn last, so colors.e paints over everything drawn above at the
                // same centre and radius.
                h2.d_2.H0(scope, colors.e, iconRadius, iconCenterPx, null, 4, 56)
                Unit
            }
        }
    }

}
