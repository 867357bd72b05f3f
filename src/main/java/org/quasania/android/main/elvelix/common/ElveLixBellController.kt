/*
 * Epoxy controller that lists meditation bells in list order, one row per bell keyed by its
 * sound's key. Row clicks go to onOptionClicked, and each bind reloads the theme-matched
 * track-bars resource into the row with Glide.
 */
package org.quasania.android.main.elvelix.common

import androidx.compose.runtime.internal.StabilityInferred

import bells.MeditationBell

import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide

import epoxymodels.ItemElveLixBellBindingModel_

import images.intoView

import org.quasania.android.R
import org.quasania.android.databinding.ItemElveLixBellBinding

import themes.isDarkTheme

@StabilityInferred(parameters = 0)
class ElveLixBellController : TypedEpoxyController<List<MeditationBell>>() {
    /**
     * Left null, row clicks do nothing.
     */
    var onOptionClicked: ((MeditationBell) -> Unit)? = null

    override fun buildModels(data: List<MeditationBell>?) {
        // A null list builds no rows.
        data?.forEach { bell ->
            add(
                ItemElveLixBellBindingModel_()
                    .id(bell.sound?.key())
                    .meditationBell(bell)
                    .onClick { model, _, _, _ -> onOptionClicked?.invoke(model.meditationBell()) }
                    .onBind { _, holder, _ ->
                        holder.a?.invalidateAll()
                        val root = holder.a.root
                        val binding = holder.a as ItemElveLixBellBinding
                        val requestManager = Glide.with(root.context)
                        val context = root.context
                        requestManager
                            .load(if (context.isDarkTheme()) R.raw.track_bars_dark else R.raw.track_bars)
                            .intoView(binding.trackBars)
                    },
            )
        }
    }
}
