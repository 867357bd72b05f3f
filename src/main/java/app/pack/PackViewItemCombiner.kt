/*
 * Merges the latest pack, content details, playback state, subscription flag and course pointer
 * into one lander state. If the pack is missing, the result is always ReadyFlowCollector.
 * Otherwise the interactor's mappers build the pack view item, apply playback to it, map the
 * optional episode details, and pick the course the pointer names. All of this goes into
 * PackDetailParams, which becomes the ContentProgress wrapped in PackLoaded.
 */
package app.pack

import app.content.model.ContentDetailsModel
import app.category.PackModel
import app.pointer.PrileRaModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success as Some
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal class PackViewItemCombiner(
    private val interactor: PackViewModel,
    private val source: NavigationSource,
    private val childId: String
) : wx.n_2<Optional2<PackModel>, Optional2<ContentDetailsModel>, Optional2<TrackPlaybackState>,
        Boolean, Optional2<PrileRaModel>, EpisodeRemoteSource> {

    override fun l(
        t1: Optional2<PackModel>,
        t2: Optional2<ContentDetailsModel>,
        t3: Optional2<TrackPlaybackState>,
        t4: Boolean,
        t5: Optional2<PrileRaModel>
    ): EpisodeRemoteSource {

        // With no pack, the other four inputs are ignored.
        val packModel = t1.getOrNull() ?: return ReadyFlowCollector

        val secondarySimpleContentViewItems =
            with(interactor.packDomainMapper) {
                packModel
                    .toViewModel()
                    .run {
                        // Apply the current playback state, if any
                        t3.getOrNull()?.let {
                            applyPlaybackState(it)
                        } ?: this
                    }
            }

        val contentDetailsViewItem =
            t2.getOrNull()?.let { episode ->
                interactor.contentDetailsDomainMapper.toViewItem(
                    episode,
                    t3.getOrNull()
                )
            }

        val contentDetailsViewItemOptional =
            contentDetailsViewItem?.let { Some(it) } ?: Empty

        // selectedCourse is null when t5 is Empty or when no course in the mapped pack has a
        // matching courseId.
        val courseInstancePointer = t5.getOrNull()?.courseId
        val selectedCourse =
            secondarySimpleContentViewItems.courses.find { it.courseId == courseInstancePointer }


        // The subscription flag t4 and the childId given at construction go straight into the
        // params, with the id field set to childId.
        val packContentDetails = PackDetailParams(
            packViewItem = secondarySimpleContentViewItems,
            contentDetailsViewItemOptional = contentDetailsViewItemOptional,
            trackPlaybackStateOptional = t3.getOrNull(),
            isUserSubscribed = t4,
            source = source,
            id = childId,
            contentPointer = selectedCourse
        ).let { params ->
            with(interactor.packContentDetailsDomainMapper) {
                params.toContentProgress()
            }
        }

        return PackLoaded(packContentDetails)
    }
}
