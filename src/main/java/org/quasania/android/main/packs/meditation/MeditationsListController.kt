/*
 * Builds the meditation pack list for an Epoxy RecyclerView from two fields, the pack list and an
 * error flag, which setData and setError change before asking for a rebuild. buildModels shows
 * either one retry row or one row per pack, and each row's click handlers forward to nullable
 * callbacks that the host assigns and later clears.
 */
package org.quasania.android.main.packs.meditation

import android.graphics.Color
import android.net.Uri
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import generated.ItemNoInternetBindingModel_
import generated.ItemPackRowBindingModel_
import generated.itemNoInternet
import generated.itemPackRow
import helpers.Shortcuts
import images.ImageLoaders
import io.ItemPackRowBinding
import org.quasania.android.R
import packdata.Pack
import packdata.PackItem

class MeditationsListController : EpoxyController() {
    private var packs: List<PackItem> = emptyList()
    private var hasError = false
    var retryClicked: (() -> Unit)? = null
    var packSelected: ((Pack) -> Unit)? = null
    var onReadMoreClicked: ((Pack) -> Unit)? = null

    override fun buildModels() {
        // An empty list also shows the retry row, so setData(emptyList()) yields the no-internet
        // row even though it resets hasError to false.
        if (packs.isEmpty() || hasError) {
            itemNoInternet {
                id("noInternet")
                onClickRetry(::onRetryClick)
            }
            return
        }
        for (pack in packs) {
            buildMeditationPack(pack.pack)
        }
    }

    private fun onRetryClick(
        model: ItemNoInternetBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
    ) {
        retryClicked?.invoke()
    }

    private fun buildMeditationPack(
        packData: Pack,
    ) {
        itemPackRow {
            // Epoxy compares rows between builds by this id, so each pack needs its own id.
            id(packData.id)
            spacerHeight(packData.showSpacer)
            pack(packData)
            onClickPack(::onPackClick)
            onClickReadMore(::onReadMoreClick)
            onBind(::bindPackImage)
        }
    }

    private fun onPackClick(
        model: ItemPackRowBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
    ) {
        packSelected?.invoke(model.pack())
    }

    private fun onReadMoreClick(
        model: ItemPackRowBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
    ) {
        onReadMoreClicked?.invoke(model.pack())
    }

    private fun bindPackImage(
        model: ItemPackRowBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        position: Int,
    ) {
        // Forces the row's bound values to be re-evaluated before the image is loaded; the root
        // view supplies the context and is the view the request is attached to.
        holder.dataBinding?.invalidateAll()
        val context = holder.dataBinding.root
        val packBinding = holder.dataBinding as ItemPackRowBinding
        packBinding.packCard.setCardBackgroundColor(Color.TRANSPARENT)
        // The image URL is turned into a string and parsed as a Uri, and the same slate gradient
        // is shown while loading and on error.
        val request = Shortcuts.glide(context.context).load(Uri.parse(model.pack().imageUrl.toString()))
        ImageLoaders.attachToView(request, context)
        ImageLoaders.loadImageInTarget(
            request.placeholder(R.drawable.gradient_slate_rectangle).error(R.drawable.gradient_slate_rectangle),
            packBinding.packImage,
        )
    }

    fun setData(packs: List<PackItem>) {
        this.packs = packs
        // New data clears any error, while setError leaves the packs in place, so turning the
        // error off again shows the last list.
        hasError = false
        cancelPendingModelBuild()
        requestModelBuild()
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        cancelPendingModelBuild()
        requestModelBuild()
    }

    fun clearLambdas() {
        retryClicked = null
        packSelected = null
        onReadMoreClicked = null
    }
}
