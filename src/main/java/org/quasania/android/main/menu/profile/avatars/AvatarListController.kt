/*
 * Builds an Epoxy list with one model per avatar, keyed by the avatar id. Clicks are forwarded to
 * onItemClicked, and each avatar image is loaded when its view is bound.
 */
package org.quasania.android.main.menu.profile.avatars

import avatar.AvatarItem
import bindings.ItemUserAvatarBinding
import com.airbnb.epoxy.TypedEpoxyController
import glide.GlideApp
import images.ImageLoadingUtils
import models.AvatarItemModel
import org.quasania.android.R

class AvatarListController : TypedEpoxyController<List<AvatarItem>>() {
    /**
     * Set by the owner. While it is null, clicks are ignored.
     */
    var onItemClicked: ((AvatarItem) -> Unit)? = null

    override fun buildModels(data: List<AvatarItem>?) {
        // Null data builds no models, which gives an empty list.
        data?.forEach { item ->
            val model = AvatarItemModel()
            model.id(item.id)
            model.avatarItem(item)
            // The clicked position is looked up in data. getOrNull drops positions outside the
            // list, so with 3 items, index 5 invokes nothing.
            model.clickListener { _, _, _, index ->
                data.getOrNull(index)?.let { avatarItem ->
                    onItemClicked?.invoke(avatarItem)
                }
            }
            // On each bind, the binding is invalidated and the image is loaded from the bound
            // model's url. The same slate gradient is used as both the placeholder and the error
            // image, so a failed load looks like one still in progress.
            model.onBind { boundModel, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root

                (holder.dataBinding as ItemUserAvatarBinding)
                    .avatar
                    .run {
                        ImageLoadingUtils.loadImage(
                            GlideApp
                                .with(root.context)
                                .load(boundModel.avatarItem().url)
                                .placeholder(R.drawable.gradient_slate_rectangle)
                                .error(R.drawable.gradient_slate_rectangle),
                            this,
                        )
                    }
            }
            add(model)
        }
    }
}
