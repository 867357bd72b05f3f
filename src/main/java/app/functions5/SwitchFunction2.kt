/*
 * Packs eleven two-argument callbacks into one Function2 object. The index fixed at construction
 * picks a branch in invoke, which casts target and both arguments to that branch's types. Branches
 * 0, 1, 5 and 9 pass the arguments on to target as events or calls. Branches 3, 4 and the fallback
 * compute and return a value. Branch 2 merges notifications into shared pending state, branches 6
 * and 7 pass a Composer on, and branch 8 rewrites a field of the first argument.
 */
package app.functions5

import app.store.ComposeHelpers

import app.metrics.x_2
import app.addtime.PackDataStore
import app.addtime.TimerParams
import app.availability.AvailabilityState
import app.braze.DispatchingFunction0
import app.chart4.LegendEntry
import app.chart4.LegendItem
import app.collection.view.CollectionDomainMapperParams
import talmerex.TalmeRexViewModel
import app.content9.EmptyContent
import app.content9.PlayerContent
import app.content9.PlaylistContent
import app.content9.SingleCourseContent
import app.course.details.PlayerMode
import app.definition.CollectionItem
import app.definition.DefinitionLambda
import app.events.LessonState
import events.LessonViewModel
import app.events.ViewLoaded
import app.timer.view.TalvoVioData
import playlist.dialog.NewPlaylistViewModel
import playlist.dialog.Save
import fenvevia.FenveViaViewItem
import app.tortafen.LockedSeriesClick
import app.tortafen.PlayerEventHandler
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import app.widget.Widget
import androidx.compose.runtime.Composer
import net.request.RequestConfig
import ov.b_2
import ov.e0_2
import app.lambda3.g_2
import app.lambda3.v_2
import java.util.concurrent.TimeUnit

/**
 * index selects the branch run by invoke, and target is the receiver that branch casts to its own
 * type.
 */
class SwitchFunction2(
    val index: Int,
    val target: Any
):
    Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(target: Any, ignored: Int, index: Int) : this(index, target)

    /**
     * Each cast throws ClassCastException if the caller pairs an index with arguments or a target
     * of the wrong type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(index){
            0 -> {
                val this_ = target as DefinitionLambda
                val localHandler = p1 as Int
                val channelError = p2 as Int

                // Packs the two integers into a CollectionItem, in argument order.
                this_.handleEvent((CollectionItem(localHandler, channelError)))
                Unit
            }

            1 -> {
                val this_ = target as x_2
                val name = p1 as String
                val values = p2 as List<String>

                this_.A1(name, values)
                Unit
            }

            2 -> {
                val this_ = target as v_2
                val propertyId = p1 as Set<*>
                val containingObject = p2 as g_2

                // Appends the changed set to the pending changes.
                val pendingChanges = this_.b
                // Lock-free retry loop: it recomputes from the latest pending value until
                // compareAndSet succeeds, so concurrent callers never overwrite each other's sets.
                while (true) {
                    val currentValue = pendingChanges.get()
                    // Pending changes grow from a lone set into a list. Starting from null, S1
                    // stays as S1. Adding S2 gives [S1, S2], and adding S3 then gives [S1, S2,
                    // S3].
                    val updated: Collection<*> = when (currentValue) {
                        null -> propertyId

                        is Set<*> -> listOf(currentValue, propertyId)

                        is List<*> -> currentValue + listOf(propertyId)

                        else -> h1.o_2.b("Unexpected notification")
                    }
                    if (pendingChanges.compareAndSet(currentValue, updated)) {
                        // The dispatch through a runs only after the change is stored, and only
                        // when c() reports true.
                        if (this_.c()) {
                            this_.a.invoke(
                                DispatchingFunction0(6, this_)
                            )
                        }
                        return Unit
                    }
                }
            }

            3 -> {
                val this_ = target as PackDataStore
                val settings = p1 as TalvoVioData
                val content = p2 as PlayerContent

                this_.domainMapper.toViewItem(
                    TimerParams(
                        settings.duration,
                        settings.interval,
                        when (content) {
                            // The third timer value is in whole seconds and is 0 when there is no
                            // content.
                            EmptyContent -> 0
                            is SingleCourseContent -> TimeUnit.MILLISECONDS.toSeconds(content.course.duration)
                                .toInt()

                            is PlaylistContent -> content.playlist.items.getOrNull(
                                content.index
                            )?.track()?.duration?.let {
                                // toSeconds truncates, so a 90500 ms track gives 90. A playlist
                                // index outside the list, or a missing track or duration, falls
                                // back to 0.
                                TimeUnit.MILLISECONDS.toSeconds(it).toInt()
                            } ?: 0
                        }
                    )
                )!!.let {
                    // The !! throws if the mapper returns null. Otherwise the view item is wrapped
                    // in a ViewLoaded event.
                    app.addtime.ViewLoaded(it)
                }
            }

            4 -> {
                val this_ = target as TalmeRexViewModel
                val widgetOpt = p1 as Optional<*>
                val playerMode = p2 as PlayerMode

                // An Empty widget skips mapping and yields Empty.
                if (widgetOpt !is Empty) {
                    val params = CollectionDomainMapperParams(
                        widgetOpt.getOrThrow() as Widget,
                        trackPlaybackState = playerMode.trackPlaybackState,
                    )
                    val viewItem = this_.domainMapper.toViewModel(params)
                    if (viewItem != null) {
                        // A mapper result of null also ends in Empty.
                        return Success(viewItem)
                    }
                }
                Empty
            }

            5 -> {
                val this_ = target as PlayerEventHandler
                p1 as FenveViaViewItem
                val trackPlaybackState = p2 as Int

                // The integer argument is passed on as the LockedSeriesClick payload.
                this_.handleEvent(LockedSeriesClick(trackPlaybackState))
                Unit
            }

            6 -> {
                val legendItem = target as LegendEntry
                val version = p1 as Composer
                val changed = p2 as Int

                // Renders the legend entry in the supplied composer, using the flags from
                // updateChangedFlags(1).
                LegendItem(
                    legendItem,
                    version,
                    ComposeHelpers.updateChangedFlags(1)
                )
                Unit
            }

            7 -> {
                val anchorSelector = target as y.e0_2
                val version = p1 as Composer
                val changed = p2 as Int

                // Calls a on the target with the supplied composer and updateChangedFlags(1).
                anchorSelector.a(version, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            8 -> {
                val variablePathPart = target as RequestConfig
                val httpApiV2Request = p1 as e0_2
                val stateSerializingModel = p2 as e0_2

                // Replaces h on the first argument with each path element of the config passed
                // through b_2.f, keeping the path order.
                httpApiV2Request.h =
                    variablePathPart.path.map {
                        b_2.f(it)
                    }
                Unit
            }

            9 -> {
                val this_ = target as NewPlaylistViewModel
                val name = p1 as String
                val description = p2 as String
                // Wraps the entered name and description in a Save event for the playlist dialog
                // view model.
                this_.handleEvent(Save(name, description))
                Unit
            }

            else -> {
                // Any index other than 0 to 9 ends up here, including negative ones.
                val this_ = target as LessonViewModel
                val isEnabled = p1 as Boolean
                val isBackgrounded = p2 as Boolean

                val useCase = this_.availabilityUseCase
                // Availability is read on every call, even when the result turns out not to need
                // it.
                val a = useCase.getAvailability()
                val b = this_.state.d()
                val c = b is LessonState
                val d = a == AvailabilityState.Available
                // The result is Empty only when backgrounded and the state is a LessonState. For
                // example, backgrounded with a LessonState gives Empty, while foregrounded with a
                // LessonState but no availability gives Success.
                if (!isBackgrounded && c && d) {
                    Success(ViewLoaded(isEnabled))
                } else if (isBackgrounded && c) {
                    Empty
                } else {
                    Success(ViewLoaded(isEnabled))
                }
            }
        }
    }
}
