/*
 * Epoxy controller that turns a BackgroundAudioState into one row per category, marking the
 * selected row and flagging it as playing unless it is NONE. Row clicks go to onOptionClicked, and
 * each bind reloads the track-bars resource that matches the current theme with Glide.
 */
package org.quasania.android.main.elvelix.backgroundaudio

import androidx.compose.runtime.internal.StabilityInferred

import audiosettings.BackgroundAudioState

import categories.BackgroundAudioCategory

import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide

import epoxymodels.ItemElveLixBackgroundAudioCategoryBindingModel_

import images.intoView

import org.quasania.android.R
import org.quasania.android.databinding.ItemElveLixBackgroundAudioCategoryBinding

import themes.isDarkTheme

@StabilityInferred(parameters = 0)
class ElveLixBackgroundAudioListController : TypedEpoxyController<BackgroundAudioState>() {
    /**
     * Left null, row clicks do nothing.
     */
    var onOptionClicked: ((BackgroundAudioCategory) -> Unit)? = null

    override fun buildModels(data: BackgroundAudioState?) {
        // A null state or null category list builds no rows.
        data?.categories?.forEach { category ->
            val selectedCategory = data.selectedCategory
            add(
                ItemElveLixBackgroundAudioCategoryBindingModel_()
                    .id(category.id)
                    .category(category)
                    .selected(category == selectedCategory)
                    .playing(category == selectedCategory && category != BackgroundAudioCategory.NONE)
                    .onClick { model, _, _, _ -> onOptionClicked?.invoke(model.category()) }
                    .onBind { _, holder, _ ->
                        holder.a?.invalidateAll()
                        val root = holder.a.root
                        val binding = holder.a as ItemElveLixBackgroundAudioCategoryBinding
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
