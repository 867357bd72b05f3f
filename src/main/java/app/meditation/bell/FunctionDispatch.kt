/*
 * Maps one input value to a result picked by the integer kind, across unrelated conversions. These
 * include boolean passes, error logging, content-entry mapping, course kind choice, list sorting
 * and flattening, paged results, experiment checks, semantics traversal setup and section states.
 * Every branch casts the value to the type it expects, so a mismatched kind and value fails the
 * cast. Kinds above 28 or below 0 fall to the section branch.
 */
package app.meditation.bell

import app.util.optional.Optional
import app.util.optional.Success as Some
import comparators.ComparatorDispatch
import content.ContentItem
import content.ContentItems
import contententry.PlayableContentEntry
import contentmapping.ContentEntryMapper
import contentrules.ContentRules
import courses.CourseKind
import deferred.DeferredLambda
import devicepicker.DeviceList
import devicepicker.DevicesLoaded
import app.onboarding.screens.ExperimentVariantModel
import experiments.ExperimentVariant
import app.log.Logger2 as Logger
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import paging.PagedResult
import paging.ResultPage
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import playerscreen.PlayerScreenMode
import playitem.CurrentPlayItem
import io.reactivex.rxjava3.core.Flowable
import section.SectionEmpty
import section.SectionLoaded
import section.SectionViewItem
import semantics.SemanticsHelpers
import semantics.SemanticsReceiver
import sheet.SheetPosition
import sorting.SortSelector
import source.DataSource
import trends.TrendsState

/**
 * Runs one of several single-argument lambdas, selected by [kind].
 */
class FunctionDispatch(
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Ignores the data source and selects kind 14, the deferred Flowable branch.
     */
    constructor(source: DataSource?) : this(14)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 15 and 19 all read the value as a Boolean, but only kind 0 negates it.
            0 -> !(value as Boolean)
            1 -> value as Boolean
            2 -> {
                // Error kinds 2, 6, 8, 20, 21, 25 and 26 log the Throwable on the root logger and
                // return Unit.
                Logger.root.error(value as Throwable)
                Unit
            }
            3 -> {
                val content = value as ContentItem
                // The mapper's entry wins. Only when the mapper gives null is a playable item
                // wrapped as a PlayableContentEntry, and anything else yields null.
                ContentEntryMapper.map(content)
                    ?: if (ContentRules.isPlayable(content)) PlayableContentEntry(content) else null
            }
            4 -> {
                val content = value as ContentItem
                val entry = ContentEntryMapper.map(content)
                    ?: if (ContentRules.isPlayable(content)) PlayableContentEntry(content) else null
                // Uses the same entry choice as kind 3, then wraps a found entry as content items.
                // No entry still gives null.
                if (entry != null) ContentItems.wrap(entry) else null
            }
            5 -> DevicesLoaded(DeviceList(value as List<*>))
            6 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            7 -> (value as TrendsState).items()
            8 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            9 -> {
                // An empty Optional gives a null play item, which falls through to
                // CourseKind.Course.
                val playItem = (value as Optional<*>).orNull() as CurrentPlayItem?
                if (playItem != null) {
                    val dailyInfo = playItem.dailyInfo
                    // Daily info takes precedence, so a daily item returns Daily even when it is
                    // also a collection.
                    if (dailyInfo != null && dailyInfo.isDaily) {
                        return CourseKind.Daily
                    }
                }
                // A non-daily collection maps to Moment, and anything else, including no item,
                // maps to Course.
                if (playItem != null && playItem.isCollection) CourseKind.Moment else CourseKind.Course
            }
            10 -> {
                val list = value as List<Any?>
                val selector = SortSelector(2)
                list.sortedWith(ComparatorDispatch(4, selector))
            }
            // Joins the inner lists in order: for example, [[a], [b, c]] becomes [a, b, c].
            11 -> (value as List<List<Any?>>).flatten()
            12 -> {
                val pages = value as List<ResultPage>
                val results = ArrayList<Any?>()
                for (page in pages) {
                    // For example, pages [a, b] with cutoff -1 and [c, d, e] with cutoff 1 give
                    // [a, b, c], marked unfinished.
                    val cutoffIndex = page.cutoffIndex
                    val items = page.items
                    // A non-negative cutoff ends paging: items before it are kept and the result
                    // is marked as not finished. With no cutoff in any page, all gathered items
                    // are returned as a finished result.
                    if (cutoffIndex >= 0) {
                        results.addAll(items.subList(0, cutoffIndex))
                        return PagedResult(results, false)
                    }
                    results.addAll(items)
                }
                PagedResult(results, true)
            }
            13 -> {
                val assignment = (value as Optional<*>).orNull() as ExperimentVariantModel?
                val variantId = assignment?.variantId
                // An absent assignment, or an id that matches no entry, counts as
                // NOT_IN_EXPERIMENT and gives false. Only NEW_ACCOUNT_CREATION gives true.
                val variant = ExperimentVariant.entries.firstOrNull { it.id == variantId }
                (variant ?: ExperimentVariant.NOT_IN_EXPERIMENT) == ExperimentVariant.NEW_ACCOUNT_CREATION
            }
            14 -> {
                val optional = value as Optional<*>
                // Building the Flowable is put off until subscription, using the captured
                // optional.
                Flowable.defer(DeferredLambda(optional, 9))
            }
            15 -> value as Boolean
            16 -> {
                val optional = value as Optional<*>
                // Falls back to 10 when the optional is empty or holds zero. For example, Some(0)
                // gives 10 and Some(5) gives 5.
                if (optional.orNull() != null && (optional.get() as Number).toInt() != 0) {
                    (optional.get() as Number).toInt()
                } else {
                    10
                }
            }
            17 -> (value as PlayerMode) !is HiddenMode
            // True only when the optional is a Success.
            18 -> (value as Optional<*>) is Some<*>
            19 -> value as Boolean
            20 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            21 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            22 -> {
                val receiver = value as SemanticsReceiver
                SemanticsHelpers.markTraversalGroup(receiver)
                // Kinds 22 and 23 both make the receiver a traversal group but set different
                // traversal indexes: -1 here and 1 in kind 23.
                SemanticsHelpers.setTraversalIndex(receiver, -1.0f)
                Unit
            }
            23 -> {
                val receiver = value as SemanticsReceiver
                SemanticsHelpers.markTraversalGroup(receiver)
                SemanticsHelpers.setTraversalIndex(receiver, 1.0f)
                Unit
            }
            24 -> {
                // Only the type is checked, and any SheetPosition gives true.
                value as SheetPosition
                true
            }
            25 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            26 -> {
                Logger.root.error(value as Throwable)
                Unit
            }
            27 -> {
                val trackPlayerMode = value as PlayerMode
                val trackPlaybackState: TrackPlaybackState? = trackPlayerMode.trackPlaybackState
                // Only a present playback state that reports isGarraFen selects GarraFen; a null
                // state gives General.
                if (trackPlaybackState != null && trackPlaybackState.isGarraFen()) {
                    PlayerScreenMode.GarraFen
                } else {
                    PlayerScreenMode.General
                }
            }
            // Kind 28 wraps the section as loaded even when it has no items. Every other kind,
            // including out-of-range ones, checks for emptiness first and yields SectionEmpty for
            // an empty list.
            28 -> SectionLoaded(value as SectionViewItem)
            else -> {
                val viewItem = value as SectionViewItem
                if (viewItem.items.isEmpty()) SectionEmpty else SectionLoaded(viewItem)
            }
        }
    }
}
