/*
 * Shows the sessions of one pack as an Epoxy list, one row per course. setPack stores the pack and
 * schedules a model build, and buildModels then adds a SessionsRowModel for each session in list
 * order. Row clicks go to the sessionSelected callback, and each bind loads an image into the
 * row's episode image depending on whether the course is a favorite.
 */
package org.quasania.android.main.home.show

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import courses.Course
import databinding.ItemHomeShowEpisodeBinding
import imageloading.intoImage
import imagetargets.ImageCallbackListener
import models.SessionsRowModel
import org.quasania.android.R
import packs.SessionPack
import theme.isDarkTheme

public class HomeShowListController(private val context: Context) : EpoxyController() {
    private var pack: SessionPack? = null

    public fun setPack(pack: SessionPack) {
        this.pack = pack
        // A build that is already scheduled is dropped and a fresh one is queued, so repeated
        // calls end in one build that reads the latest stored pack.
        cancelPendingModelBuild()
        requestModelBuild()
    }

    public fun clearLambda() {
        // After this, row clicks do nothing, because the click listener calls the callback with a
        // null-safe invoke.
        sessionSelected = null
    }

    public var sessionSelected: ((Course) -> Unit)? = null

    override fun buildModels() {
        // If no pack has been set yet, no models are added and the list stays empty.
        pack?.let { buildSublist(it) }
    }

    private fun buildSublist(pack: SessionPack) {
        pack.sessions.forEach { session ->
            buildSessionsRow(session)
        }
    }

    private fun buildSessionsRow(session: Course) {
        add(SessionsRowModel().apply {
            // Epoxy tells rows apart by this id, so each session in a pack needs a distinct id.
            id(session.id)
            course(session)
            // The course is read from the clicked model at click time, so the callback gets the
            // course that is bound to that row.
            clickListener { model, _, _, _ ->
                sessionSelected?.invoke(model.course())
            }
            onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root: View = holder.dataBinding.root
                val course = model.course()
                (holder.dataBinding as ItemHomeShowEpisodeBinding).apply {
                    // Animated bars for a flagged session, static bars otherwise
                    if (course.isFavorite) {
                        // The favorite image is chosen by the controller's own context theme, and
                        // Glide is scoped to the row view's context.
                        Glide.with(root.context).load(
                            if (this@HomeShowListController.context.isDarkTheme())
                                R.raw.track_bars_dark
                            else
                                R.raw.track_bars
                        )
                            .into(ImageCallbackListener(itemEpisodeImage, 1))
                    } else {
                        // Non-favorite rows load the static bars drawable, which also replaces an
                        // image left over when the row is reused.
                        Glide.with(root.context).load(R.drawable.ic_vertical_bars).intoImage(itemEpisodeImage)
                    }
                }
            }
        })
    }
}
