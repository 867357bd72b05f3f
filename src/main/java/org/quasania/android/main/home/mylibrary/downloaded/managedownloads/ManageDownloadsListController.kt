/*
 * Renders downloaded content as Epoxy rows, each with a subtitle, a downloaded state, an icon and
 * a remotely loaded image. Data must enter through setDownloadedContent, which stores the item and
 * then calls setData. buildModels ignores its argument and reads only the stored item, so calling
 * setData directly builds nothing before the first store, or builds the last stored item after it.
 * Row clicks hand the clicked model's content to contentSelected.
 */
package org.quasania.android.main.home.mylibrary.downloaded.managedownloads

import android.content.Context
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import downloadcontent.DownloadContent
import downloadcontent.ManageDownloadsViewItem
import epoxymodels.ContentItemModel
import imageloading.attachToView
import imageloading.glideRequests
import imageloading.loadInto
import org.quasania.android.R
import org.quasania.android.databinding.ItemMyLibraryDownloadManagerContentBinding

class ManageDownloadsListController(
    val context: Context,
) : TypedEpoxyController<ManageDownloadsViewItem>() {

    private var viewItem: ManageDownloadsViewItem? = null

    var contentSelected: ((DownloadContent) -> Unit)? = null

    override fun buildModels(data: ManageDownloadsViewItem?) {
        viewItem?.let {
            buildContent(it.contents)
        }
    }

    private fun buildContent(contents: List<DownloadContent>) {
        contents.forEach { content ->
            val model = ContentItemModel()
            // analyticsId becomes the Epoxy model id, so it needs to be unique among the contents.
            model.id(content.analyticsId)
            model.content(content)
            model.subtitle(content.subtitle)
            model.isDownloaded(content.isDownloaded)
            // The listener reads content from the clicked model rather than from the captured loop
            // variable.
            model.clickListener { clickedModel, _, _, _ ->
                contentSelected?.invoke(clickedModel.content())
            }
            // On every bind, the binding is invalidated and the icon and image are set directly on
            // the views, so a recycled row is redrawn for its current content.
            model.onBind { boundModel, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                val boundContent = boundModel.content()
                // The cast requires this model's layout to be the download-manager item; any other
                // binding type throws ClassCastException.
                val binding = holder.dataBinding as ItemMyLibraryDownloadManagerContentBinding
                binding.icon.setImageResource(boundModel.content().iconRes)
                val image = binding.image
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                val request = glideRequests(root.context).load(boundContent.imageUrl)
                attachToView(request, root)
                // Placeholder and error share one slate gradient, so a loading image and a failed
                // image look the same.
                val errorRequest = request
                    .placeholder(R.drawable.gradient_slate_rectangle)
                    .error(R.drawable.gradient_slate_rectangle)
                loadInto(errorRequest, image)
            }
            add(model)
        }
    }

    /**
     * The field is set before setData, because buildModels reads the field rather than its
     * argument.
     */
    fun setDownloadedContent(viewItem: ManageDownloadsViewItem) {
        this.viewItem = viewItem
        setData(viewItem)
    }
}
